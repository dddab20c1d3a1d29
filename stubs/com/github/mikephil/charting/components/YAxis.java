// Stand-in for the chart library's y axis settings. The chart draws the labels of an enabled axis
// beside the plot area, in its text size and colour, over the data's range, with grid lines; the
// other settings are taken and not used.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setAxisMinValue(float axisMinValue) {
    }

    public void setAxisMaxValue(float axisMaxValue) {
    }
}
