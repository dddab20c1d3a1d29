package com.rootsoft.rspopupmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Stand-in for the RSPopupMenu B4A library, written from its callers: a menu of items that pops
 * up over the screen (a list dialog, which the host sees among the open dialogs); picking an item
 * raises {@code <event>_menuitemclick(itemId)} and closes the menu.
 */
public class RSPopupMenu {
    private BA ba;
    private String event;
    private final ArrayList<Integer> ids = new ArrayList<Integer>();
    private final ArrayList<String> titles = new ArrayList<String>();

    /** Starts a new, empty menu; it pops up over the screen rather than at the anchor view. */
    public void Initialize(BA ba, String eventName, ConcreteViewWrapper anchor) {
        this.ba = ba;
        event = eventName.toLowerCase(BA.cul) + "_menuitemclick";
        ids.clear();
        titles.clear();
    }

    /** Items show in the order they are added; the order argument is not used. */
    public void AddMenuItem(int itemId, int order, String title) {
        ids.add(itemId);
        titles.add(title);
    }

    public void Show() {
        AlertDialog d = new AlertDialog.Builder(ba.getActivity())
                .setItems(titles.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ba.raiseEvent(RSPopupMenu.this, event, ids.get(which));
                    }
                }).create();
        d.show();
    }
}
