package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * Stand-in for the B4A runtime's Msgbox: modal dialogs. A modal call shows its dialog and runs the
 * message loop until the user closes it, so the calling code goes on with the user's answer.
 */
public class Msgbox {
    public static boolean isDismissing;
    /** The modal dialogs that are open, newest last. */
    public static final ArrayList<Dialog> openDialogs = new ArrayList<Dialog>();
    /**
     * Runs while a modal dialog waits and no message is due. On a device the loop waits for the
     * user's touch instead; a host that drives the app without a touch screen gives the user's
     * next action here.
     */
    public static Runnable whileWaiting;

    public static void dismiss(boolean addToQueue) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(openDialogs))
            d.dismiss();
    }

    /** Shows the dialog and returns when it has been closed. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                closed[0] = true;
            }
        });
        openDialogs.add(dialog);
        dialog.show();
        try {
            while (!closed[0])
                runOneStep();
        } finally {
            openDialogs.remove(dialog);
        }
    }

    /**
     * Adds the buttons that are not blank and the icon, shows the dialog and returns when it has
     * been closed: the button pressed, as DialogResponse gives it (CANCEL when none was).
     */
    public static int showAndWait(AlertDialog.Builder b, CharSequence positive, CharSequence cancel, CharSequence negative, Bitmap icon) {
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                result[0] = which;
            }
        };
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(b.getContext().getResources(), icon));
        showAndWait(b.create());
        return result[0];
    }

    /** Runs one message of the loop, or hands over to the host when the loop is idle. */
    public static void runOneStep() {
        MessageQueue queue = Looper.myQueue();
        if (whileWaiting != null && queue.isIdle()) {
            whileWaiting.run();
            return;
        }
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Message m = (Message) next.invoke(queue);
            m.getTarget().dispatchMessage(m);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
