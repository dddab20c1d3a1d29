// Stand-in for the chart library's y axis settings: its labels, grid and fixed limits.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    private boolean drawGridLines = true;
    // NaN while a limit is not set, so that the data sets it.
    private float axisMinValue = Float.NaN;
    private float axisMaxValue = Float.NaN;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisMinValue(float axisMinValue) {
        this.axisMinValue = axisMinValue;
    }

    public float getAxisMinValue() {
        return axisMinValue;
    }

    public void setAxisMaxValue(float axisMaxValue) {
        this.axisMaxValue = axisMaxValue;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }
}
