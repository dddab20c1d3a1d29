package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable.Orientation;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's GradientDrawable, written from this project's callers: a colour
 * gradient in the given direction (a GradientDrawable.Orientation, from BA.getEnumFromString).
 */
public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {

    public void Initialize(Object orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable((Orientation) orientation, colors));
    }

    public void setCornerRadius(int radius) {
        getObject().setCornerRadius(radius);
    }
}
