package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for the B4A runtime's ActivityWrapper: the activity's own panel. LoadLayout reads the
 * layout {@code res/layout/<lower-case name>.xml}, adds its views to the panel at their margins and
 * binds each view with an id to the module's field {@code _<lower-case id>}, wiring the events whose
 * subs exist.
 */
public class ActivityWrapper extends ViewWrapper<BALayout> {

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
        this.ba = ba;
        this.eventName = eventName;
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(ba.activity.getIntent());
        return iw;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Adds the layout's views to the panel and binds them to the module that ba belongs to. */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        Context context = ba.context;
        int id = context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", context.getPackageName());
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null, false);
        java.util.ArrayList<View> added = new java.util.ArrayList<View>();
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            root.removeViewAt(0);
            // The layout's margins are the view's place, as a designer layout gives each view its left and top.
            getObject().addView(child, new BALayout.LayoutParams(lp.leftMargin, lp.topMargin, lp.width, lp.height));
            added.add(child);
        }
        for (View v : added)
            bind(v, ba, ba.activity);
    }

    private static void bind(View v, BA ba, Object module) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Object target = module.getClass().getField("_" + name).get(module);
            if (target instanceof Common.DesignerCustomView) {
                Common.DesignerCustomView cv = (Common.DesignerCustomView) target;
                cv._initialize(ba, module, name);
                cv.DesignerCreateView(basePanel(v), new LabelWrapper(), new Map());
                return;
            }
            if (target instanceof ViewWrapper) {
                @SuppressWarnings("unchecked")
                ViewWrapper<View> w = (ViewWrapper<View>) target;
                w.setObject(v);
                w.innerInitialize(ba, name, true);
            } else {
                createClassView(target, v, ba, module, name);
                return;
            }
        }
        if (v instanceof BALayout) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(g.getChildAt(i), ba, module);
        }
    }

    private static PanelWrapper basePanel(View v) {
        PanelWrapper base = new PanelWrapper();
        base.setObject((ViewGroup) v);
        return base;
    }

    /** A custom view written as a B4A class: its _initialize and then its _designercreateview. */
    private static void createClassView(Object target, View v, BA ba, Object module, String name) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals("_initialize") && m.getParameterTypes().length == 3) {
                m.invoke(target, ba, module, name);
            }
        }
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals("_designercreateview")) {
                m.invoke(target, basePanel(v), new LabelWrapper(), new Map());
            }
        }
    }
}
