// Stand-in for the chart library's chart view: keeps the data and the settings the chart wrappers
// give, and draws them plainly in onDraw (grid, axis labels, legend, description, the marker of a
// touched entry); the bar and line charts draw the series. There is no animation, zoom or drag:
// those settings are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MyMarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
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
    private MyMarkerView markerView;
    private String description = "";
    private int descriptionColor = Color.BLACK;
    private float descriptionTextSize = 9f;
    private float descriptionX = Float.NaN;
    private float descriptionY = Float.NaN;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean scrollDisabled;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private float borderWidth = 1f;
    private int borderColor = Color.BLACK;
    // The touched entry and the index of its series, or null.
    protected Entry highlighted;
    protected int highlightedSet;
    // The plot area and the left axis's range, worked out at each draw.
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
        highlighted = null;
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
        highlighted = null;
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
        this.markerView = markerView;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    public void setDescriptionTextSize(float size) {
        descriptionTextSize = size;
    }

    /** Where the description's right end stands, in pixels; by default the bottom right corner. */
    public void setDescriptionPosition(float x, float y) {
        descriptionX = x;
        descriptionY = y;
    }

    /** Values are written beside the entries only while there are no more entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** While a finger is on the chart, the parent (a scroll view) does not take the touch. */
    public void disableScroll() {
        scrollDisabled = true;
    }

    public void enableScroll() {
        scrollDisabled = false;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Draws the series inside content, with their values when showValues. */
    protected abstract void drawData(Canvas canvas, boolean showValues);

    /** The x position of an entry of the given series. */
    protected abstract float entryX(int setIndex, Entry entry);

    /** Whether the automatic y range reaches down (or up) to zero, as bars stand on it. */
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

    /** The axis's limits where set, else the data's range with a tenth of room on each side. */
    private float[] range(YAxis axis) {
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
        low = !Float.isNaN(axis.getAxisMinValue()) ? axis.getAxisMinValue() : low == 0 ? 0 : low - room;
        high = !Float.isNaN(axis.getAxisMaxValue()) ? axis.getAxisMaxValue() : high == 0 ? 0 : high + room;
        return new float[]{low, high > low ? high : low + 1};
    }

    private String[] axisLabels(float[] range) {
        String[] labels = new String[6];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = format(range[0] + i * (range[1] - range[0]) / 5);
        }
        return labels;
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
        float[] leftRange = range(axisLeft);
        minimum = leftRange[0];
        maximum = leftRange[1];
        String[] leftLabels = axisLabels(leftRange);
        String[] rightLabels = axisLabels(range(axisRight));

        // Room for the legend, the y labels and the x labels, outside the plot area.
        List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
        paint.setTextSize(dp(legend.getTextSize()));
        float formSize = dp(legend.getFormSize());
        float rowHeight = Math.max(formSize, paint.descent() - paint.ascent());
        float[] entryWidths = new float[sets.size()];
        float rowWidth = 0;
        float columnWidth = 0;
        for (int i = 0; i < sets.size(); i++) {
            entryWidths[i] = formSize + dp(5) + paint.measureText(String.valueOf(sets.get(i).getLabel()));
            rowWidth += entryWidths[i] + (i > 0 ? dp(legend.getXEntrySpace()) : 0);
            columnWidth = Math.max(columnWidth, entryWidths[i]);
        }
        float columnHeight = sets.size() * rowHeight + Math.max(0, sets.size() - 1) * dp(legend.getYEntrySpace());
        Legend.LegendPosition legendPosition = legend.getPosition();
        boolean showLegend = legend.isEnabled() && !sets.isEmpty();
        if (showLegend) {
            switch (legendPosition) {
                case BELOW_CHART_LEFT: case BELOW_CHART_RIGHT: case BELOW_CHART_CENTER:
                    content.bottom -= rowHeight + dp(6);
                    break;
                case RIGHT_OF_CHART: case RIGHT_OF_CHART_CENTER:
                    content.right -= columnWidth + dp(6);
                    break;
                case LEFT_OF_CHART: case LEFT_OF_CHART_CENTER:
                    content.left += columnWidth + dp(6);
                    break;
                default:
                    break;
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            content.left += widest(leftLabels) + dp(4);
        }
        if (axisRight.isEnabled()) {
            paint.setTextSize(dp(axisRight.getTextSize()));
            content.right -= widest(rightLabels) + dp(4);
        }
        XAxisPosition xPosition = xAxis.getPosition();
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = paint.descent() - paint.ascent() + dp(4);
        if (xAxis.isEnabled() && (xPosition == XAxisPosition.TOP || xPosition == XAxisPosition.BOTH_SIDED)) {
            content.top += xLabelHeight;
        }
        if (xAxis.isEnabled() && (xPosition == XAxisPosition.BOTTOM || xPosition == XAxisPosition.BOTH_SIDED)) {
            content.bottom -= xLabelHeight;
        }
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.LTGRAY);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                for (int i = 0; i < 6; i++) {
                    float y = content.bottom - i * content.height() / 5;
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
        }
        List<String> xLabels = data.getXVals();
        int step = 1;
        if (xAxis.isEnabled()) {
            float needed = widest(xLabels.toArray(new String[0])) + xAxis.getSpaceBetweenLabels() * paint.measureText("m");
            step = Math.max(1, (int) Math.ceil(needed / slotWidth()));
            if (xAxis.isDrawGridLinesEnabled()) {
                for (int i = 0; i < xLabels.size(); i += step) {
                    canvas.drawLine(xPosition(i), content.top, xPosition(i), content.bottom, paint);
                }
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(borderWidth));
            paint.setColor(borderColor);
            canvas.drawRect(content, paint);
        }

        int entryCount = 0;
        for (DataSet<? extends Entry> set : sets) {
            entryCount += set.getEntries().size();
        }
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas, entryCount <= maxVisibleValueCount);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            drawAxisLabels(canvas, axisLeft, leftLabels, content.left - dp(4), Paint.Align.RIGHT);
        }
        if (axisRight.isEnabled()) {
            drawAxisLabels(canvas, axisRight, rightLabels, content.right + dp(4), Paint.Align.LEFT);
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setStrokeWidth(dp(1));
            boolean top = xPosition == XAxisPosition.TOP || xPosition == XAxisPosition.TOP_INSIDE || xPosition == XAxisPosition.BOTH_SIDED;
            boolean bottom = xPosition == XAxisPosition.BOTTOM || xPosition == XAxisPosition.BOTTOM_INSIDE || xPosition == XAxisPosition.BOTH_SIDED;
            boolean inside = xPosition == XAxisPosition.TOP_INSIDE || xPosition == XAxisPosition.BOTTOM_INSIDE;
            for (int i = 0; i < xLabels.size(); i += step) {
                String label = String.valueOf(xLabels.get(i));
                if (top) {
                    canvas.drawText(label, xPosition(i), inside ? content.top + dp(4) - paint.ascent() : content.top - dp(4) - paint.descent(), paint);
                }
                if (bottom) {
                    canvas.drawText(label, xPosition(i), inside ? content.bottom - dp(4) - paint.descent() : content.bottom + dp(4) - paint.ascent(), paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                if (top) {
                    canvas.drawLine(content.left, content.top, content.right, content.top, paint);
                }
                if (bottom) {
                    canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
                }
            }
        }

        if (showLegend) {
            float x;
            float y;
            switch (legendPosition) {
                case BELOW_CHART_LEFT: x = pad; y = getHeight() - pad - rowHeight; break;
                case BELOW_CHART_RIGHT: x = getWidth() - pad - rowWidth; y = getHeight() - pad - rowHeight; break;
                case BELOW_CHART_CENTER: x = (getWidth() - rowWidth) / 2; y = getHeight() - pad - rowHeight; break;
                case RIGHT_OF_CHART: x = getWidth() - pad - columnWidth; y = pad; break;
                case RIGHT_OF_CHART_CENTER: x = getWidth() - pad - columnWidth; y = (getHeight() - columnHeight) / 2; break;
                case RIGHT_OF_CHART_INSIDE: x = content.right - dp(4) - columnWidth; y = content.top + dp(4); break;
                case LEFT_OF_CHART: x = pad; y = pad; break;
                case LEFT_OF_CHART_CENTER: x = pad; y = (getHeight() - columnHeight) / 2; break;
                default: x = content.left + dp(4); y = content.top + dp(4); break;
            }
            boolean row = legendPosition.name().startsWith("BELOW");
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < sets.size(); i++) {
                drawLegendEntry(canvas, sets.get(i), x, y, formSize, rowHeight);
                if (row) {
                    x += entryWidths[i] + dp(legend.getXEntrySpace());
                } else {
                    y += rowHeight + dp(legend.getYEntrySpace());
                }
            }
        }

        if (description != null && !description.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(descriptionTextSize));
            paint.setColor(descriptionColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            boolean placed = !Float.isNaN(descriptionX);
            canvas.drawText(description, placed ? descriptionX : getWidth() - pad,
                    placed ? descriptionY : getHeight() - pad - paint.descent(), paint);
        }

        if (markerView != null && highlighted != null) {
            markerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            canvas.save();
            canvas.translate(entryX(highlightedSet, highlighted) - markerView.getWidth() / 2f,
                    yPosition(highlighted.getVal()) - markerView.getHeight() - dp(4));
            markerView.draw(canvas);
            canvas.restore();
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

    private void drawLegendEntry(Canvas canvas, DataSet<?> set, float x, float y, float formSize, float rowHeight) {
        float middle = y + rowHeight / 2;
        paint.setColor(set.getColor());
        paint.setStyle(Paint.Style.FILL);
        switch (legend.getForm()) {
            case CIRCLE:
                canvas.drawCircle(x + formSize / 2, middle, formSize / 2, paint);
                break;
            case LINE:
                paint.setStrokeWidth(dp(3));
                canvas.drawLine(x, middle, x + formSize, middle, paint);
                break;
            default:
                canvas.drawRect(x, middle - formSize / 2, x + formSize, middle + formSize / 2, paint);
                break;
        }
        paint.setColor(legend.getTextColor());
        canvas.drawText(String.valueOf(set.getLabel()), x + formSize + dp(5), middle - (paint.ascent() + paint.descent()) / 2, paint);
    }

    /** A touch picks the entry nearest the finger in the touched column, for the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || content.width() <= 0) {
            return super.onTouchEvent(event);
        }
        if (scrollDisabled && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int xIndex = (int) Math.floor((event.getX() - content.left) / slotWidth());
            highlighted = null;
            float nearest = Float.MAX_VALUE;
            List<? extends DataSet<? extends Entry>> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry entry : sets.get(i).getEntries()) {
                    float distance = Math.abs(yPosition(entry.getVal()) - event.getY());
                    if (entry.getXIndex() == xIndex && distance < nearest) {
                        nearest = distance;
                        highlighted = entry;
                        highlightedSet = i;
                    }
                }
            }
            if (highlighted != null && markerView != null) {
                markerView.refreshContent(highlighted);
            }
            invalidate();
        }
        return true;
    }
}
