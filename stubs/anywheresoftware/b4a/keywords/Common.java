package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Stand-in for the B4A runtime's Common keywords, written from this project's callers: the
 * converters, dialogs, activity and service starts, Sleep and Wait For, and the screen metrics.
 */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Colors Colors = new Colors();
    public static final DateTime DateTime = new DateTime();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final File File = new File();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    /**
     * Density is fixed at 1 in this stub, whereas B4A gives the device's display scale (for
     * example 2 on a screen at twice the base density); DipToCurrent below still uses the real
     * scale.
     */
    public static final Object Density = 1f;
    private static ProgressDialog progressDialog;

    /** A custom view that a layout creates: the view is made in _initialize, placed in DesignerCreateView. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object tag, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static class Typeface {
        public static final Object SERIF = android.graphics.Typeface.SERIF;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static int Asc(Object c) {
        return (Character) c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static CharSequence ObjectToCharSequence(Object value) {
        return BA.ObjectToCharSequence(value);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The number with thousands separators, at least minimumIntegers digits and at most maximumFractions decimals. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.DecimalFormat f = new java.text.DecimalFormat();
        f.setGroupingUsed(true);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    /**
     * The format is ignored in this stub and the value is only turned into a string, whereas B4A
     * applies the number or date format written in a smart string.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
        return new String(data, start, length, charset);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        for (Object item : array)
            list.Add(item);
        return list;
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    private static float scale() {
        return BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * scale());
    }

    private static android.view.View screen(BA ba) {
        if (ba.vg != null)
            return ba.vg;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a == null ? null : a.vg;
    }

    /** A percentage of the activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * screen(ba).getWidth());
    }

    /** A percentage of the activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100f * screen(ba).getHeight());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    /** Loads the image, sampled down while it stays at least as large as the given size. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (maxWidth > 0 && maxHeight > 0) {
            o.inJustDecodeBounds = true;
            decode(dir, fileName, o);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
                o.inSampleSize *= 2;
        }
        Bitmap b = decode(dir, fileName, o);
        if (b == null)
            throw new RuntimeException("Error loading bitmap: " + fileName);
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(b);
        return bw;
    }

    private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws Exception {
        InputStream in = File.OpenInput(dir, fileName).getObject();
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            in.close();
        }
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A modal message box; returns DialogResponse.POSITIVE, NEGATIVE or CANCEL. Blank buttons are left out. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        return Msgbox.showAndWait(new AlertDialog.Builder(ba.getActivity()).setTitle(title).setMessage(message),
                positive, cancel, negative, icon);
    }

    /** Shows the list; the choice (or DialogResponse.CANCEL) is raised as inputlist_result(index). */
    public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        final int[] chosen = {DialogResponse.CANCEL};
        AlertDialog d = new AlertDialog.Builder(ba.getActivity()).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        chosen[0] = which;
                        dialog.dismiss();
                    }
                }).create();
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                ba.raiseEvent(null, "inputlist_result", chosen[0]);
            }
        });
        d.show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.getActivity(), "", text, true, false);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    private static Intent intentFor(BA ba, Object target) throws ClassNotFoundException {
        if (target instanceof Intent)
            return (Intent) target;
        Context c = BA.applicationContext;
        Class<?> cls = target instanceof Class ? (Class<?>) target
                : Class.forName(c.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul));
        return new Intent(c, cls);
    }

    public static void StartActivity(BA ba, Object activity) throws Exception {
        Intent i = intentFor(ba, activity);
        Activity current = ba.getActivity();
        if (current != null) {
            current.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(i);
        }
    }

    /** Stops the service that ba belongs to: the code only gives an empty name. */
    public static void StopService(BA ba, Object service) {
        // The service argument is ignored: the stub stops the service that ba belongs to, whereas
        // B4A stops the service it is given.
        ba.service.stopSelf();
    }

    /** The BA whose subs a module raises, given as its class or an instance of it. */
    private static BA moduleBA(Object component) throws Exception {
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        return (BA) cls.getField("processBA").get(null);
    }

    public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
        return moduleBA(component).subExists(sub);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) throws Exception {
        callDelayed(component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) throws Exception {
        callDelayed(component, sub, argument);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
        callDelayed(component, sub, argument1, argument2);
    }

    /** Raises the sub later, once the module's activity is running. */
    private static void callDelayed(Object component, final String sub, final Object... arguments) throws Exception {
        final BA target = moduleBA(component);
        BA.handler.post(new Runnable() {
            public void run() {
                target.runWhenActive(new Runnable() {
                    public void run() {
                        target.raiseEvent2(null, false, sub, true, arguments);
                    }
                });
            }
        });
    }

    /** The resumable sub goes on when the event is raised on the module of ba. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        // The senderFilter argument is ignored in this stub, so any sender of the event resumes
        // the sub, whereas B4A resumes only on events from that sender.
        ba.waitFor(event, rs, ba);
    }

    /** The resumable sub goes on after the given milliseconds, once the module's activity runs. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resumeSub(rs, ba, null);
            }
        }, milliseconds);
    }

    /** Closes the current activity and ends the process. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
