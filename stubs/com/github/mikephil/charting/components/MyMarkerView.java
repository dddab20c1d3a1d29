// Stand-in for the chart wrappers' marker, which would show the value of a touched entry from one
// of the custom_marker_view layouts. The stand-in chart takes no touches, so it shows no marker.
package com.github.mikephil.charting.components;

import android.content.Context;

public class MyMarkerView {
    public MyMarkerView(Context context, int layoutResource) {
    }
}
