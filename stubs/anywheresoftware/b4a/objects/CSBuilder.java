package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's CSBuilder, written from this project's callers: builds styled
 * text. Color and Size open a style that covers the text appended until its Pop (or PopAll);
 * Image appends a picture. getObject() is the text, a CharSequence.
 */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    /** The open styles, each with the position where it starts. */
    private final ArrayList<Object[]> open = new ArrayList<Object[]>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    /** The text size in dip. */
    public CSBuilder Size(int size) {
        return push(new AbsoluteSizeSpan(size, true));
    }

    /**
     * Appends the bitmap drawn at width x height, on the baseline or else on the bottom of the
     * line, over a "_" in the text (labelsettings strips it to get the entry's plain text back).
     */
    public CSBuilder Image(Bitmap bitmap, int width, int height, boolean alignBaseline) {
        BitmapDrawable drawable = new BitmapDrawable(BA.applicationContext.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        int start = getObject().length();
        getObject().append("_");
        getObject().setSpan(new ImageSpan(drawable, alignBaseline ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM),
                start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    private CSBuilder push(Object span) {
        open.add(new Object[] {span, getObject().length()});
        return this;
    }

    /** Closes the style opened last. */
    public CSBuilder Pop() {
        Object[] style = open.remove(open.size() - 1);
        int start = (Integer) style[1];
        if (getObject().length() > start)
            getObject().setSpan(style[0], start, getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void PopAll() {
        while (!open.isEmpty())
            Pop();
    }
}
