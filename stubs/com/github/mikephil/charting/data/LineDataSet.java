// Stand-in for the chart library's line series: the line's width and dash, and its circles. The
// fill, curve, circle hole and highlight settings are taken and not used: the line chart draws
// straight lines and filled circles, and takes no touches.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    // Dash lengths as on and off intervals, or null for a solid line.
    private float[] dashIntervals;
    private float dashPhase;
    private int circleColor = Color.DKGRAY;
    private float circleSize = 4f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashIntervals = new float[]{lineLength, spaceLength};
        dashPhase = phase;
    }

    public void disableDashedLine() {
        dashIntervals = null;
    }

    public float[] getDashIntervals() {
        return dashIntervals;
    }

    public float getDashPhase() {
        return dashPhase;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean drawFilled) {
    }

    public void setFillColor(int fillColor) {
    }

    public void setHighLightColor(int highLightColor) {
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
    }

    public void setDrawCubic(boolean drawCubic) {
    }

    public void setCubicIntensity(float cubicIntensity) {
    }
}
