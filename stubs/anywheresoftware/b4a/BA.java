package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA, written from this project's callers: the context of a module
 * (activity, service or class), its table of subs, and the raising of events by sub name. A sub
 * named {@code _btnsave_click} is raised as the event "btnsave_click".
 */
public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** The module's process BA; null for a process BA itself. */
    public final BA processBA;
    public final String className;
    /** The class instance whose subs are raised; null for activities, services and code modules. */
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    public Service service;

    private boolean activityPaused;
    private Exception lastException;
    private final ArrayList<Runnable> whilePaused = new ArrayList<Runnable>();
    private final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<String, ArrayList<Object[]>>();
    private final HashMap<Integer, IOnActivityResult> onActivityResults = new HashMap<Integer, IOnActivityResult>();

    /** Holds the current activity BA of a module, shared by its process BA and activity BAs. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** Receives the result of an activity started for a result through {@link #startActivityForResult}. */
    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        applicationContext = context.getApplicationContext();
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
        if (context instanceof Service)
            service = (Service) context;
    }

    public BA(BA parent, Object classInstance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.className = className;
        this.eventsTarget = classInstance;
        this.htSubs = htSubs;
        this.sharedProcessBA = parent.sharedProcessBA;
    }

    /** The BA that holds the module's pause state, waits and last exception. */
    private BA root() {
        return processBA != null && eventsTarget == null ? processBA : this;
    }

    /** The current activity of the module, or the activity of this BA. */
    public Activity getActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Raises the event: a Wait For that waits for it resumes first and takes the event; otherwise
     * the sub of that name runs with the parameters. A missing sub is skipped.
     */
    public Object raiseEvent2(Object sender, boolean throwErrorIfMissingSub, String event, boolean allowDuringPause, Object... params) {
        String key = event.toLowerCase(cul);
        ArrayList<Object[]> w = root().waiting.get(key);
        if (w != null && !w.isEmpty()) {
            Object[] waiter = w.remove(0);
            resumeSub((ResumableSub) waiter[0], (BA) waiter[1], params);
            return null;
        }
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(key, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(key);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    LogInfo("Sub not found: " + key + " (" + className + ")");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    private static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, throwErrorIfMissingSub, event, true, params);
            }
        });
    }

    /** Parks a resumable sub until the event is raised on this module (Wait For). */
    public void waitFor(String event, ResumableSub rs, BA ba) {
        ArrayList<Object[]> w = root().waiting.get(event.toLowerCase(cul));
        if (w == null)
            root().waiting.put(event.toLowerCase(cul), w = new ArrayList<Object[]>());
        w.add(new Object[] {rs, ba});
    }

    /** Resumes the sub now, or when the module's activity resumes if it is paused. */
    public static void resumeSub(final ResumableSub rs, final BA ba, final Object[] result) {
        Runnable r = new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, result);
                } catch (Exception e) {
                    throw asRuntime(e);
                }
            }
        };
        ba.runWhenActive(r);
    }

    /** Runs the job now, or keeps it until the module's activity is no longer paused. */
    public void runWhenActive(Runnable job) {
        BA r = root();
        if (r.activityPaused)
            r.whilePaused.add(job);
        else
            job.run();
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
        while (!activityPaused && !whilePaused.isEmpty())
            whilePaused.remove(0).run();
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** Starts an activity for a result, which arrives through the module's onActivityResult. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        Activity a = getActivity();
        int requestCode = root().onActivityResults.size() + 1;
        root().onActivityResults.put(requestCode, callback);
        a.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult callback = root().onActivityResults.remove(requestCode);
        if (callback != null)
            callback.ResultArrived(resultCode, intent);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    /**
     * The code's hidden strings had their bytes taken out. Each one stands as a placeholder made
     * from its number alone: stable, distinct and usable as a file name, never the hidden text.
     */
    public static String __b(byte[] bytes, int n) {
        return String.valueOf(n);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    /** Whole numbers show without a decimal part, others with up to 15 significant digits. */
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        String s = new java.math.BigDecimal(value).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
        return s;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return "true".equalsIgnoreCase(String.valueOf(o));
    }

    public static Object ObjectToChar(String s) {
        return s.charAt(0);
    }

    public static String TypeToString(Object o, boolean isClass) {
        return "[" + o.getClass().getSimpleName() + "]";
    }

    /** The index of the first value equal to the tested one, or -1. Numbers compare by value. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (java.util.Objects.equals(test, v)) {
                return i;
            }
        }
        return -1;
    }

    /** A list that B4A code can iterate with For Each. */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    /** Lets a class module answer a sub call itself. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /**
     * A sub that can wait: {@code state} tells where it goes on when {@link #resume} is called
     * again, after a Sleep or when the event it waits for is raised.
     */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ActivityObject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Pixel {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }
}
