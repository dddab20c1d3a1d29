package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for the B4A runtime's ActivityWrapper: the activity's own panel. LoadLayout reads the
 * layout {@code res/layout/<lower-case name>.xml}, adds its views to the panel and binds each view
 * with an id to the module's field {@code _<lower-case id>}, wiring the events whose subs exist.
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

    @Override
    public int getWidth() {
        return getObject().getWidth();
    }

    @Override
    public int getHeight() {
        return getObject().getHeight();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(ba.activity.getIntent());
        return iw;
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        loadLayout(layoutFile, ba, getObject());
    }

    /** Adds the layout's views to the panel and binds them to the module that ba belongs to. */
    public static void loadLayout(String layoutFile, BA ba, ViewGroup parent) throws Exception {
        Context context = ba.context;
        int id = context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout file not found: " + layoutFile);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null, false);
        java.util.ArrayList<View> added = new java.util.ArrayList<View>();
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            root.removeViewAt(0);
            parent.addView(child, new BALayout.LayoutParams(0, 0, lp.width, lp.height));
            added.add(child);
        }
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        for (View v : added)
            bind(v, ba, module);
    }

    private static void bind(View v, BA ba, Object module) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            Field f = findField(module.getClass(), "_" + name);
            Object target = f == null ? defaultWrapper(v) : f.get(module);
            if (f != null && target == null) {
                target = f.getType().getDeclaredConstructor().newInstance();
                f.set(module, target);
            }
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
            } else if (target != null) {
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

    private static Field findField(Class<?> cls, String name) {
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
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

    /** A view with an id but no field still raises its events, through the wrapper of its kind. */
    private static ViewWrapper<?> defaultWrapper(View v) {
        if (v instanceof EditText)
            return new EditTextWrapper();
        if (v instanceof CompoundButton)
            return new CompoundButtonWrapper.ToggleButtonWrapper();
        if (v instanceof Button)
            return new ButtonWrapper();
        if (v instanceof TextView)
            return new LabelWrapper();
        if (v instanceof ImageView)
            return new ImageViewWrapper();
        if (v instanceof ListView)
            return new ListViewWrapper();
        if (v instanceof BALayout)
            return new PanelWrapper();
        return null;
    }
}
