package anywheresoftware.b4a.objects;

import android.widget.TextView;

/**
 * Stand-in for what the B4A runtime's text views share (labels, buttons, edit texts, toggle
 * buttons), written from this project's callers. Text sizes are in sp, as setTextSize gives them.
 */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    /** Takes an android.graphics.Typeface, as Common.Typeface gives one. */
    public void setTypeface(Object typeface) {
        getObject().setTypeface((android.graphics.Typeface) typeface);
    }
}
