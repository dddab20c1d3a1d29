package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's CanvasWrapper, written from this project's callers: only its BitmapWrapper is used. */
public class CanvasWrapper {

    /** A bitmap: loaded by Common.LoadBitmap, or a blank one to draw on. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        /** A transparent bitmap of width x height pixels. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
    }
}
