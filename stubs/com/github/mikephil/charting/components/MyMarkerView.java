// Stand-in for the chart wrappers' marker: a view inflated from one of the custom_marker_view
// layouts that shows the value of the touched entry above it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;

public class MyMarkerView extends FrameLayout {
    private final TextView content;

    public MyMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        content = findViewById(R.id.tvContent);
    }

    public void refreshContent(Entry entry) {
        content.setText(String.valueOf(entry.getVal()));
    }
}
