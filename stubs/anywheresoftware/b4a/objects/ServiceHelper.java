package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's ServiceHelper. Its StarterHelper holds each activity's first
 * layout until the starter service has run Service_Create: an activity that starts before it asks
 * for the service and waits; the service's create then lets the waiting layouts run.
 */
public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        /** True once the starter has run Service_Create in this process. */
        public static boolean starterCreated;
        public static boolean starterAskedFor;
        private static final ArrayList<Runnable> waitingForLayout = new ArrayList<Runnable>();

        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            if (starterCreated)
                return true;
            waitingForLayout.add(waitForLayout);
            if (!starterAskedFor) {
                starterAskedFor = true;
                try {
                    Class<?> starter = Class.forName(activity.getPackageName() + ".starter");
                    activity.startService(new Intent(activity, starter));
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            return false;
        }

        public static void runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : waitingForLayout)
                BA.handler.post(r);
            waitingForLayout.clear();
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitingForLayout.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean addToQueue, Class<BA> cls) {
            context.startService(intent);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }
    }
}
