/*
 * Keeps the list's items in one ArrayList behind the adapter, and each add, removal or clear
 * notifies the adapter so the list redraws. Rows are built anew on every getView from the item's
 * ItemLayout, whose labels and image are never shown themselves: their place, text style and
 * visibility are copied into each row, and a height left unset takes the row height.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for the B4A runtime's ListViewWrapper, written from this project's callers: a ListView
 * whose rows are built after one of three row layouts (single line, two lines, two lines and a
 * bitmap). Each item keeps a value, raised with ItemClick(position, value) and
 * ItemLongClick(position, value): the value given to AddTwoLines2, otherwise the first line.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<Item> items = new ArrayList<Item>();
    private ItemLayout singleLine;
    private ItemLayout twoLines;
    private ItemLayout twoLinesAndBitmap;

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            return item.layout.row(parent.getContext(), item);
        }
    };

    @Override
    protected ListView newView(Context context) {
        return new ListView(context);
    }

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        ListView v = getObject();
        Context context = v.getContext();
        singleLine = new ItemLayout(context, false, false, 50);
        twoLines = new ItemLayout(context, true, false, 60);
        twoLinesAndBitmap = new ItemLayout(context, true, true, 60);
        v.setAdapter(adapter);
        if (ba.subExists(eventName + "_itemclick")) {
            v.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent2(parent, false, eventName + "_itemclick", true, position, items.get(position).value);
                }
            });
        }
        if (ba.subExists(eventName + "_itemlongclick")) {
            v.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent2(parent, false, eventName + "_itemlongclick", true, position, items.get(position).value);
                    return true;
                }
            });
        }
    }

    public ItemLayout getSingleLineLayout() {
        return singleLine;
    }

    public ItemLayout getTwoLinesLayout() {
        return twoLines;
    }

    public ItemLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    private void add(ItemLayout layout, CharSequence first, CharSequence second, Bitmap bitmap, Object value) {
        Item item = new Item();
        item.layout = layout;
        item.first = first;
        item.second = second;
        item.bitmap = bitmap;
        item.value = value;
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void AddSingleLine(CharSequence text) {
        add(singleLine, text, null, null, text);
    }

    public void AddTwoLines(CharSequence first, CharSequence second) {
        add(twoLines, first, second, null, first);
    }

    public void AddTwoLines2(CharSequence first, CharSequence second, Object value) {
        add(twoLines, first, second, null, value);
    }

    public void AddTwoLinesAndBitmap(CharSequence first, CharSequence second, Bitmap bitmap) {
        add(twoLinesAndBitmap, first, second, bitmap, first);
    }

    public Object GetItem(int position) {
        return items.get(position).value;
    }

    public int getSize() {
        return items.size();
    }

    public void RemoveAt(int position) {
        items.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void SetSelection(int position) {
        getObject().setSelection(position);
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    private static class Item {
        ItemLayout layout;
        CharSequence first;
        CharSequence second;
        Bitmap bitmap;
        Object value;
    }

    /**
     * The look of one kind of row: the labels and image the code places and styles, copied into
     * each row of that kind. A label whose height is not set takes the row's height.
     */
    public static class ItemLayout {
        public LabelWrapper Label;
        public LabelWrapper SecondLabel;
        public ImageViewWrapper ImageView;
        private int itemHeight;

        ItemLayout(Context context, boolean secondLine, boolean bitmap, int heightDip) {
            Label = label(context);
            if (secondLine) {
                // The first line above the second, until the code places them itself.
                SecondLabel = label(context);
                Label.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(8), Common.DipToCurrent(4), BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30)));
                SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(8), Common.DipToCurrent(34), BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(22)));
            }
            if (bitmap) {
                ImageView = new ImageViewWrapper();
                ImageView.setObject(new android.widget.ImageView(context));
            }
            itemHeight = Common.DipToCurrent(heightDip);
        }

        private static LabelWrapper label(Context context) {
            LabelWrapper label = new LabelWrapper();
            label.setObject(new TextView(context));
            label.setGravity(Gravity.CENTER_VERTICAL);
            return label;
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }

        View row(Context context, Item item) {
            BALayout row = new BALayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
            addLabel(row, Label, item.first);
            if (SecondLabel != null)
                addLabel(row, SecondLabel, item.second);
            if (ImageView != null) {
                android.widget.ImageView image = new android.widget.ImageView(context);
                image.setImageBitmap(item.bitmap);
                image.setScaleType(ImageView.getObject().getScaleType());
                image.setVisibility(ImageView.getObject().getVisibility());
                row.addView(image, placeOf(ImageView));
            }
            return row;
        }

        private void addLabel(BALayout row, LabelWrapper template, CharSequence text) {
            TextView t = template.getObject();
            TextView label = new TextView(row.getContext());
            label.setText(text);
            label.setTextColor(t.getTextColors());
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
            label.setGravity(t.getGravity());
            label.setTypeface(t.getTypeface());
            label.setVisibility(t.getVisibility());
            row.addView(label, placeOf(template));
        }

        private BALayout.LayoutParams placeOf(ViewWrapper<?> template) {
            BALayout.LayoutParams p = template.place();
            return new BALayout.LayoutParams(p.left, p.top, p.width, p.height < 0 ? itemHeight : p.height);
        }
    }
}
