// Stands in for the device's camera. There is no camera here: what it sees is an image file that
// the user holds up to it (the start command's action `camera FILE`, or a test, gives it).
package devices;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Camera {
    /** The image file in front of the camera, or null. setFrame tells the listeners of a new one. */
    public static String framePath;
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private Camera() {
    }

    /** Holds a new image up to the camera and tells the listeners (started scanners) of it. */
    public static void setFrame(String path) {
        framePath = path;
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public static void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** The picture the camera sees now: the frame file decoded, or null when there is none. */
    public static Bitmap takePicture() {
        if (framePath == null) {
            return null;
        }
        try (InputStream frame = new FileInputStream(framePath)) {
            return BitmapFactory.decodeStream(frame);
        } catch (IOException unreadable) {
            return null;
        }
    }
}
