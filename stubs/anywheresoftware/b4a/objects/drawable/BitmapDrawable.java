package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's BitmapDrawable, written from this project's callers: a bitmap as a drawable. */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {

    public void Initialize(Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap));
    }

    /** Where the bitmap goes in its bounds, as android.view.Gravity (FILL stretches it). */
    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
