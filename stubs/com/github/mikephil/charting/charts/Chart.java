// Stand-in for the chart library's chart view: keeps the data the chart wrappers give and draws it
// plainly in onDraw: a grey plot area with grid lines, the labels of the enabled y axes, the x
// labels below it, the series' names below the chart and the values by the entries; the bar and
// line charts draw the series. The settings that would only change that look (description,
// borders, background, zoom, drag, scroll, animation, the marker of a touched entry) are taken
// and not used.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MyMarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;
import java.util.Locale;

public abstract class Chart<D extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected D data;
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    // The plot area and the y axes' range, worked out at each draw.
    protected final RectF content = new RectF();
    protected float minimum;
    protected float maximum;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Chart(Context context) {
        super(context);
    }

    /** The series are also told as text, the view's content description, for screen readers. */
    public void setData(D data) {
        this.data = data;
        StringBuilder text = new StringBuilder();
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            text.append(text.length() > 0 ? "; " : "").append(set.getLabel()).append(":");
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry entry = set.getEntries().get(i);
                text.append(i > 0 ? ", " : " ").append(data.getXVals().get(entry.getXIndex())).append(" ").append(format(entry.getVal()));
            }
        }
        setContentDescription(text);
        invalidate();
    }

    public void clearValues() {
        data = null;
        setContentDescription(null);
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarkerView(MyMarkerView markerView) {
    }

    public void setDescription(String description) {
    }

    public void setDescriptionColor(int color) {
    }

    public void setDescriptionTextSize(float size) {
    }

    public void setDescriptionPosition(float x, float y) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void disableScroll() {
    }

    public void enableScroll() {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setGridBackgroundColor(int color) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setBorderWidth(float width) {
    }

    public void setBorderColor(int color) {
    }

    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    /** Draws the series inside content, with their values. */
    protected abstract void drawData(Canvas canvas);

    /** Whether the y range reaches down (or up) to zero, as bars stand on it. */
    protected boolean rangeIncludesZero() {
        return false;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float slotWidth() {
        return content.width() / Math.max(1, data.getXVals().size());
    }

    protected float xPosition(int xIndex) {
        return content.left + (xIndex + 0.5f) * slotWidth();
    }

    protected float yPosition(float value) {
        return content.bottom - (value - minimum) / (maximum - minimum) * content.height();
    }

    protected void drawValue(Canvas canvas, DataSet<?> set, Entry entry, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor());
        canvas.drawText(format(entry.getVal()), x, y - dp(4), paint);
    }

    static String format(float value) {
        return String.format(Locale.US, "%.2f", value).replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** The data's range with a tenth of room on each side that is not at zero. */
    private void setRange() {
        float low = rangeIncludesZero() ? 0 : Float.MAX_VALUE;
        float high = rangeIncludesZero() ? 0 : -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                low = Math.min(low, entry.getVal());
                high = Math.max(high, entry.getVal());
            }
        }
        if (low > high) {
            low = 0;
            high = 1;
        }
        float room = high > low ? (high - low) / 10 : Math.max(1, Math.abs(high) / 10);
        minimum = low == 0 ? 0 : low - room;
        maximum = high == 0 ? 0 : high + room;
        if (maximum <= minimum) {
            maximum = minimum + 1;
        }
    }

    private float widest(String[] texts) {
        float widest = 0;
        for (String text : texts) {
            widest = Math.max(widest, paint.measureText(String.valueOf(text)));
        }
        return widest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float pad = dp(8);
        content.set(pad, pad, getWidth() - pad, getHeight() - pad);
        setRange();
        String[] yLabels = new String[6];
        for (int i = 0; i < yLabels.length; i++) {
            yLabels[i] = format(minimum + i * (maximum - minimum) / 5);
        }

        // Room for the legend, the y labels and the x labels, outside the plot area.
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        paint.setTextSize(dp(legend.getTextSize()));
        float formSize = dp(8);
        float rowHeight = Math.max(formSize, paint.descent() - paint.ascent());
        if (!sets.isEmpty()) {
            content.bottom -= rowHeight + dp(6);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled()) {
                paint.setTextSize(dp(axis.getTextSize()));
                float width = widest(yLabels) + dp(4);
                if (axis == axisLeft) {
                    content.left += width;
                } else {
                    content.right -= width;
                }
            }
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        content.bottom -= paint.descent() - paint.ascent() + dp(4);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(240, 240, 240));
        canvas.drawRect(content, paint);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < 6; i++) {
            float y = content.bottom - i * content.height() / 5;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        // Labels that would crowd are skipped: each takes its width and a character's room.
        List<String> xLabels = data.getXVals();
        float needed = widest(xLabels.toArray(new String[0])) + paint.measureText("m");
        int step = Math.max(1, (int) Math.ceil(needed / slotWidth()));
        for (int i = 0; i < xLabels.size(); i += step) {
            canvas.drawLine(xPosition(i), content.top, xPosition(i), content.bottom, paint);
        }

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            drawAxisLabels(canvas, axisLeft, yLabels, content.left - dp(4), Paint.Align.RIGHT);
        }
        if (axisRight.isEnabled()) {
            drawAxisLabels(canvas, axisRight, yLabels, content.right + dp(4), Paint.Align.LEFT);
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setColor(xAxis.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i < xLabels.size(); i += step) {
            canvas.drawText(String.valueOf(xLabels.get(i)), xPosition(i), content.bottom + dp(4) - paint.ascent(), paint);
        }
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);

        // The legend: a row of a square in the series' colour and its name, below on the left.
        float x = pad;
        float middle = getHeight() - pad - rowHeight / 2;
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        for (DataSet<? extends Entry> set : sets) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, middle - formSize / 2, x + formSize, middle + formSize / 2, paint);
            paint.setColor(legend.getTextColor());
            String label = String.valueOf(set.getLabel());
            canvas.drawText(label, x + formSize + dp(5), middle - (paint.ascent() + paint.descent()) / 2, paint);
            x += formSize + dp(5) + paint.measureText(label) + dp(6);
        }
    }

    private void drawAxisLabels(Canvas canvas, YAxis axis, String[] labels, float x, Paint.Align align) {
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        float middle = (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], x, content.bottom - i * content.height() / 5 - middle, paint);
        }
    }
}
