/*
 * Wraps an Android Spinner in the designer's base panel and shows the texts held in _items, so
 * adding or clearing items changes that list and then tells the adapter to redraw. _initialize(BA,
 * module, event) must run first, because it sets up the BA, the event target and the list.
 * _designercreateview then builds the spinner and adapter, and every method after _clear needs
 * them. When the user picks an item, the callback module's handler is called later; when code
 * picks one, _lastindex is updated first, so no event is raised. Text colors and size are kept in
 * fields that the adapter reads each time it draws a row.
 */
package com.calmerio.kewpatapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The spinner custom view of the screens' layouts: a drop-down list of texts inside the designer's
 * base panel. A selection made by the user raises {@code <EventName>_ItemClick(Position, Value)} on
 * the module that holds it; a selection made by code raises nothing.
 */
public class slspinner extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub table shared by all instances; the first instance to initialize fills it, and later ones
     * reuse it.
     */
    private static HashMap<String, Method> htSubs;

    public Object _callback = null;
    public String _eventname = "";
    public PanelWrapper _base = null;
    public Spinner _spinner = null;
    public java.util.ArrayList<String> _items = null;
    public ArrayAdapter<String> _adapter = null;
    /**
     * Last position seen or set; the selection listener compares against it to skip repeats and
     * selections made by code.
     */
    public int _lastindex = 0;
    public int _textcolor = 0;
    public float _textsize = 0f;
    public int _dropdowntextcolor = 0;
    public int _dropdownbackgroundcolor = 0;

    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.calmerio.kewpatapp.slspinner");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Runs _class_globals, which resets every field to its default, including a new empty
        // _items; the adapter built later holds this same list.
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        _callback = new Object();
        _eventname = "";
        _base = new PanelWrapper();
        _items = new java.util.ArrayList<String>();
        _lastindex = 0;
        _textcolor = android.graphics.Color.BLACK;
        _textsize = 14f;
        _dropdowntextcolor = android.graphics.Color.BLACK;
        _dropdownbackgroundcolor = android.graphics.Color.WHITE;
        return "";
    }

    public String _initialize(BA _ba, Object _callbackmodule, String _event) throws Exception {
        innerInitialize(_ba);
        _callback = _callbackmodule;
        _eventname = _event;
        return "";
    }

    /** The screens call this after loading the layout, before they fill the list: it empties it. */
    public String _initialize() throws Exception {
        _clear();
        return "";
    }

    public String _designercreateview(PanelWrapper _designerbase, LabelWrapper _lbl, Map _props) throws Exception {
        _base = _designerbase;
        _spinner = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
        // The adapter is backed by _items itself, so list changes appear after
        // notifyDataSetChanged without any copying.
        _adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item, _items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView t = (TextView) super.getView(position, convertView, parent);
                // Colors and size are read at draw time, so the setters only need to trigger a
                // redraw.
                t.setTextColor(_textcolor);
                t.setTextSize(_textsize);
                return t;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView t = (TextView) super.getDropDownView(position, convertView, parent);
                t.setTextColor(_dropdowntextcolor);
                t.setBackgroundColor(_dropdownbackgroundcolor);
                t.setTextSize(_textsize);
                return t;
            }
        };
        _adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        _spinner.setAdapter(_adapter);
        _spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stops on the position already recorded. Example: _setselectedindex(2) sets
                // _lastindex to 2, so the listener's later call with position 2 raises nothing;
                // the first selection of position 0 after layout is skipped the same way.
                if (position == _lastindex)
                    return;
                _lastindex = position;
                try {
                    // Queues the handler on the callback module with the position and its text, so
                    // it runs after this listener returns.
                    Common.CallSubDelayed3(ba, _callback, _eventname + "_itemclick", position, _items.get(position));
                } catch (Exception e) {
                    // The listener interface cannot throw checked exceptions, so failures surface
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The spinner fills the base panel, so the position and size setters below act on the
        // panel alone.
        _base.AddView(_spinner, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return "";
    }

    public String _additem(String _item) throws Exception {
        _items.add(_item);
        _adapter.notifyDataSetChanged();
        // The spinner settles its selection only when laid out; until then it reads as none.
        if (_spinner.getSelectedItemPosition() < 0)
            _spinner.setSelection(_lastindex);
        return "";
    }

    public String _additems(List _list) throws Exception {
        // Each element is converted to its string form; the adapter is notified once, after all
        // are added.
        for (int i = 0; i < _list.getSize(); i++)
            _items.add(BA.ObjectToString(_list.Get(i)));
        _adapter.notifyDataSetChanged();
        if (_spinner.getSelectedItemPosition() < 0)
            _spinner.setSelection(_lastindex);
        return "";
    }

    public String _clear() throws Exception {
        _items.clear();
        // Resetting to 0 together with setSelection(0) keeps the listener from raising an event
        // for position 0.
        _lastindex = 0;
        // _clear may run before the view is created; in that case only the list and the index are
        // reset.
        if (_adapter != null) {
            _adapter.notifyDataSetChanged();
            _spinner.setSelection(0);
        }
        return "";
    }

    public String _setselectedindex(int _index) throws Exception {
        // Set before setSelection, so the listener finds the position equal and raises no event.
        _lastindex = _index;
        _spinner.setSelection(_index);
        return "";
    }

    public int _getselectedindex() throws Exception {
        // Returns -1 when nothing is selected, for example when the list is empty.
        return _spinner.getSelectedItemPosition();
    }

    public String _getselecteditem() throws Exception {
        int _index = _spinner.getSelectedItemPosition();
        // Returns an empty string when nothing is selected or the position lies outside the list.
        if (_index < 0 || _index >= _items.size())
            return "";
        return _items.get(_index);
    }

    public String _showdropdown() throws Exception {
        _spinner.performClick();
        return "";
    }

    public String _setenabled(boolean _enabled) throws Exception {
        _spinner.setEnabled(_enabled);
        return "";
    }

    public String _settextcolor(int _color) throws Exception {
        _textcolor = _color;
        _adapter.notifyDataSetChanged();
        return "";
    }

    public String _settextsize(float _size) throws Exception {
        _textsize = _size;
        _adapter.notifyDataSetChanged();
        return "";
    }

    public String _setbackgroundcolor(int _color) throws Exception {
        _base.setColor(_color);
        return "";
    }

    public String _setdropdowntextcolor(int _color) throws Exception {
        _dropdowntextcolor = _color;
        // No redraw is forced; drop-down rows pick up the new color the next time they are built.
        return "";
    }

    public String _setdropdownbackgroundcolor(int _color) throws Exception {
        _dropdownbackgroundcolor = _color;
        // The popup background is set as well, so the area around the rows matches the row color.
        _spinner.setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(_color));
        return "";
    }

    public String _setdropdownheight(int _height) throws Exception {
        // Reads the Spinner's private popup field by reflection, and throws NoSuchFieldException
        // if the field is absent. The height is applied only when the popup is a ListPopupWindow;
        // otherwise nothing changes.
        java.lang.reflect.Field _popup = Spinner.class.getDeclaredField("mPopup");
        _popup.setAccessible(true);
        if (_popup.get(_spinner) instanceof android.widget.ListPopupWindow)
            ((android.widget.ListPopupWindow) _popup.get(_spinner)).setHeight(_height);
        return "";
    }

    public String _settop(int _top) throws Exception {
        _base.setTop(_top);
        return "";
    }

    public String _setleft(int _left) throws Exception {
        _base.setLeft(_left);
        return "";
    }

    public String _setwidth(int _width) throws Exception {
        _base.setWidth(_width);
        return "";
    }

    public String _setheight(int _height) throws Exception {
        _base.setHeight(_height);
        return "";
    }

    public int _gettop() throws Exception {
        return _base.getTop();
    }

    public int _getheight() throws Exception {
        return _base.getHeight();
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender and reports every sub name as not found here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
