// Stand-in for the chart library's x axis settings. The chart draws the labels below the plot
// area, with their grid lines and the axis line, in the axis's text size and colour; the other
// settings are taken and not used.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public void setPosition(XAxisPosition position) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public void setSpaceBetweenLabels(int characters) {
    }
}
