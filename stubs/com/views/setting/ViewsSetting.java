package com.views.setting;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for the ViewsSetting library, written from this project's callers: the colour of an
 * EditText's text cursor. Android lets an app set the cursor from API 29; older devices keep the
 * default cursor.
 */
public class ViewsSetting {
    public static void setCursorDrawableColor(EditText edit, int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            cursor.setSize(Common.DipToCurrent(2), 0);
            edit.setTextCursorDrawable(cursor);
        }
    }
}
