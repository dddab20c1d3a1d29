package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;

import java.io.File;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's RuntimePermissions, written from this project's callers: checks
 * and requests dangerous permissions, and gives folders in the app's external files dir. The
 * answer to a request arrives as the module's activity_permissionresult(permission, granted).
 */
public class RuntimePermissions {
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_READ_CALENDAR = Manifest.permission.READ_CALENDAR;
    public static final String PERMISSION_WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;

    /** The folder sub in the app's external files dir, created if missing. */
    public String GetSafeDirDefaultExternal(String sub) {
        File dir = new File(BA.applicationContext.getExternalFilesDir(null), sub);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A permission that is granted is reported at once (after the caller's Wait For is set up);
     * otherwise the current activity asks the user, and its onRequestPermissionsResult reports.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission))
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
        else
            ba.getActivity().requestPermissions(new String[] {permission}, 1);
    }
}
