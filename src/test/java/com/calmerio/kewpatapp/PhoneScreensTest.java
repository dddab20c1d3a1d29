package com.calmerio.kewpatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.BALayout;

/**
 * A phone of 360 by 740 dp, walked by touch from the first screen: on each screen passed, every
 * control and text of the layout has a size and lies on the screen (or in its scrolled content),
 * and each control has a place and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {
    /** The touches from the first screen ("long" a long touch; the key, answers and typing by the host), and the screen they end on. */
    static final String[][] WAYS = {
        {"btnClassI", "long txtNotes"}, {"listitems"},
        {"btnClassI", "btnCableCalc"}, {"resistancecalc"},
        {"btnClassI", "btnRisk"}, {"riskassess"},
        {"btnClassI", "btnPhoto", "answer Allow"}, {"photo"},
        {"btnClassII"}, {"classiimanual"},
        {"btnIEC"}, {"iecmanual"},
        {"btnPRCD"}, {"rcdmanual"},
        {"btnAutoTests", "btnAdd", "lblConDuration"}, {"testcodepopup"},
        {"btnAutoTests", "btnList"}, {"autotestlist"},
        {"btnReview", "btnFilter", "btnDateFrom"}, {"filter"},
        {"btnCustomers", "btnAdd"}, {"customerdetails"},
        {"btnCustomers", "btnList"}, {"customerlist"},
        {"btnCustomers", "btnAdd", "type txtCompany ACME LTD", "btnSave", "btnSign"}, {"customersmenu"},
        {"btnSetup", "btnLabelSettings"}, {"labelsettings"},
        {"btnSetup", "btnTestSettings"}, {"testsettings"},
        {"btnSetup", "btnPatSettings"}, {"patsettings"},
        {"btnSetup", "btnMemoryOptions", "btnListCSV"}, {"listfiles"},
        {"btnSetup", "btnSystemSettings", "tglExtraInfo", "tglVisualCOP4", "btnOK", "back", "btnClassI", "btnPriceRepair"}, {"pricerepair"},
        {"btnClassI", "btnOK"}, {"visualquestions"}, // the two settings are kept from the way before
    };

    @Test
    public void eachScreenOnTheWayShowsItsControlsWhereATouchReachesThem() {
        for (int w = 0; w < WAYS.length; w += 2) {
            AppHost host = StartTest.host().run("type txtAppId 1001");
            check(host, "");
            String way = "";
            for (String step : WAYS[w]) {
                way += " " + step;
                if (step.equals("back") || step.contains(" ") && !step.startsWith("long "))
                    host.run(step);
                else
                    touch(host, step.replace("long ", ""), step.startsWith("long "));
                check(host, way);
            }
            assertEquals(way, WAYS[w + 1][0], host.current().getClass().getSimpleName());
            if (host.topDialog() != null)
                host.topDialog().dismiss(); // it would stay open over the next start
        }
    }

    /** A finger down at the centre of the view and up again, through the window. */
    private static void touch(AppHost host, String name, boolean longTouch) {
        Rect r = rect(host.view(name));
        float x = r.exactCenterX(), y = r.exactCenterY();
        long down = SystemClock.uptimeMillis();
        host.current().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(longTouch ? ViewConfiguration.getLongPressTimeout() + 100 : 50));
        host.current().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    /** The screen, and the dialog open on it. */
    private static void check(AppHost host, String way) {
        check(host.current().getWindow().getDecorView(), host.current().getClass().getSimpleName() + " by" + way);
        if (host.topDialog() != null)
            check(host.topDialog().getWindow().getDecorView(), "its dialog by" + way);
    }

    private static void check(View root, String screen) {
        List<View> views = new ArrayList<>();
        shown(root, views);
        for (View v : views) {
            boolean control = v.isClickable() || v.isLongClickable() || v instanceof EditText;
            if (!control && !(v instanceof TextView && ((TextView) v).getText().length() > 0))
                continue;
            String where = screen + ": " + v.getResources().getResourceEntryName(v.getId());
            assertTrue(where + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            Rect r = rect(v);
            View scroll = v;
            while (scroll != null && !(scroll instanceof ScrollView))
                scroll = scroll.getParent() instanceof View ? (View) scroll.getParent() : null;
            if (scroll != null) {
                assertTrue(where + " lies in a scroll view of 0 px", scroll.getWidth() > 0 && scroll.getHeight() > 0);
                assertTrue(where + " lies outside the scrolled content", rect(((ScrollView) scroll).getChildAt(0)).contains(r.centerX(), r.centerY()));
                if (!rect(scroll).contains(r.centerX(), r.centerY()))
                    continue; // reached by scrolling
            } else
                assertTrue(where + " is off the screen", rect(root).contains(r.centerX(), r.centerY()));
            if (!control)
                continue;
            assertTrue(where + " is not reached by a touch", within(hit(root, r.centerX(), r.centerY()), v));
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            assertTrue(where + " has no place: its layout and the code leave it at the corner in its own size",
                    !(lp instanceof BALayout.LayoutParams) || lp.width != ViewGroup.LayoutParams.WRAP_CONTENT || lp.height != ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The views that show, with their ids. */
    private static void shown(View v, List<View> views) {
        if (!v.isShown())
            return;
        if (v.getId() > 0)
            views.add(v);
        if (v instanceof ViewGroup && !(v instanceof AdapterView))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                shown(((ViewGroup) v).getChildAt(i), views);
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The view is the container or lies in it. */
    private static boolean within(View v, View container) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p == container)
                return true;
        return false;
    }

    /** The view a touch at this point reaches: the top one, as Android orders children by their height above the screen. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !rect(v).contains(x, y))
            return null;
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                children.add(((ViewGroup) v).getChildAt(i));
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View c = hit(children.get(i), x, y);
                if (c != null)
                    return c;
            }
        }
        return v;
    }
}
