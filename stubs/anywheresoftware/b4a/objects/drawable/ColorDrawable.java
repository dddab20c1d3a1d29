package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's ColorDrawable, written from this project's callers: a plain
 * colour with rounded corners and, from Initialize2, a border.
 */
public class ColorDrawable extends AbsObjectWrapper<Drawable> {

    public void Initialize(int color, int cornerRadius) {
        android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(cornerRadius);
        setObject(d);
    }

    public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
        Initialize(color, cornerRadius);
        ((android.graphics.drawable.GradientDrawable) getObject()).setStroke(borderWidth, borderColor);
    }
}
