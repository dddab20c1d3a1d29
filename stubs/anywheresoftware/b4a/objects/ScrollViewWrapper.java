package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for the B4A runtime's ScrollViewWrapper, written from this project's callers: a
 * vertical ScrollView holding one panel, whose height is the height given to Initialize or set on
 * the panel later.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    public void Initialize(BA ba, int height) {
        ScrollView scrollView = new ScrollView(ba.context);
        scrollView.addView(new Panel(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        setObject(scrollView);
        innerInitialize(ba, "", false);
    }

    /** The panel that scrolls; views are added to it. */
    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }

    /** A panel that keeps its own height, which the scroll view leaves open. */
    private static class Panel extends BALayout {
        Panel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
        }
    }
}
