package com.rootsoft.rspopupmenu;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Stand-in for the RSPopupMenu B4A library, written from its callers: an android PopupMenu at a
 * view; a click raises {@code <event>_menuitemclick(itemId)}, whose boolean result tells whether
 * the click was handled.
 */
public class RSPopupMenu {
    private PopupMenu popup;

    /** Starts a new, empty menu anchored at the view. */
    public void Initialize(final BA ba, String eventName, ConcreteViewWrapper anchor) {
        final String event = eventName.toLowerCase(BA.cul) + "_menuitemclick";
        popup = new PopupMenu(ba.context, (View) anchor.getObject());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                return Boolean.TRUE.equals(ba.raiseEvent(RSPopupMenu.this, event, item.getItemId()));
            }
        });
    }

    public void AddMenuItem(int itemId, int order, String title) {
        popup.getMenu().add(Menu.NONE, itemId, order, title);
    }

    public void Show() {
        popup.show();
    }
}
