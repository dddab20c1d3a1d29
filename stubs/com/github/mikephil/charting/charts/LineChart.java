// Stand-in for the chart library's line chart: each series is a line (straight or curved, solid
// or dashed, filled below when asked) through its points, with a circle at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    @Override
    protected float entryX(int setIndex, Entry entry) {
        return xPosition(entry.getXIndex());
    }

    @Override
    protected void drawData(Canvas canvas, boolean showValues) {
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = linePath(set);
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(entryX(i, entries.get(entries.size() - 1)), content.bottom);
                fill.lineTo(entryX(i, entries.get(0)), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            float[] dash = set.getDashIntervals();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(set.getDashPhase())));
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);

            float radius = dp(set.getCircleSize());
            paint.setStyle(Paint.Style.FILL);
            for (Entry entry : entries) {
                float x = entryX(i, entry);
                float y = yPosition(entry.getVal());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
                if (showValues && set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, entry, x, y - radius);
                }
            }
            if (highlighted != null && highlightedSet == i) {
                paint.setStrokeWidth(dp(1));
                paint.setColor(set.getHighLightColor());
                float x = entryX(i, highlighted);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
    }

    /** Straight segments, or a curve whose bend at each point follows its neighbours. */
    private Path linePath(LineDataSet set) {
        List<Entry> entries = set.getEntries();
        int count = entries.size();
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = xPosition(entries.get(i).getXIndex());
            ys[i] = yPosition(entries.get(i).getVal());
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        float intensity = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            if (set.isDrawCubicEnabled()) {
                int before = Math.max(0, i - 2);
                int after = Math.min(count - 1, i + 1);
                path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * intensity, ys[i - 1] + (ys[i] - ys[before]) * intensity,
                        xs[i] - (xs[after] - xs[i - 1]) * intensity, ys[i] - (ys[after] - ys[i - 1]) * intensity,
                        xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }
}
