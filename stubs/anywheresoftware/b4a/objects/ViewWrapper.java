package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the B4A runtime's ViewWrapper: what every view wrapper shares. Places the view in
 * its parent panel by left, top, width and height, and raises the Click and LongClick events of
 * the view's event name when the module has their subs.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Makes the view of a wrapper created in code; each wrapper makes its own kind. */
    protected T newView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot be created in code");
    }

    public void Initialize(BA ba, String eventName) {
        setObject(newView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Binds the wrapper to its module: keeps the BA and event name and sets the event listeners. */
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        View v = getObject();
        if (v.getId() == View.NO_ID)
            v.setId(++lastId);
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent2(view, false, eventName + "_click", true);
                }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent2(view, false, eventName + "_longclick", true);
                    return true;
                }
            });
        }
    }

    /** The view's place in its parent, made a {@link BALayout.LayoutParams} if it is not yet one. */
    protected BALayout.LayoutParams place() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = lp == null ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
        v.setLayoutParams(p);
        return p;
    }

    /** The view's layout params for its size: its own when it has some, whatever its parent's kind. */
    private ViewGroup.LayoutParams size() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null ? lp : place();
    }

    private void placed() {
        getObject().requestLayout();
    }

    public void setLeft(int left) {
        place().left = left;
        placed();
    }

    public int getLeft() {
        return place().left;
    }

    public void setTop(int top) {
        place().top = top;
        placed();
    }

    public int getTop() {
        return place().top;
    }

    public void setWidth(int width) {
        size().width = width;
        placed();
    }

    public int getWidth() {
        int w = size().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public void setHeight(int height) {
        size().height = height;
        placed();
    }

    public int getHeight() {
        int h = size().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }

    public void SendToBack() {
        View v = getObject();
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            parent.removeView(v);
            parent.addView(v, 0);
        }
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() != null)
            ((ViewGroup) v.getParent()).removeView(v);
    }
}
