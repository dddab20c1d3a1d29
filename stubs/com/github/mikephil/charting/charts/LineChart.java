// Stand-in for the chart library's line chart: each series is a straight line, solid or dashed,
// through its points, with a circle at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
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
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = xPosition(entries.get(i).getXIndex());
                float y = yPosition(entries.get(i).getVal());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    // Straight segments only: the library draws a cubic curve when setDrawCubic is
                    // set, which this stub ignores.
                    line.lineTo(x, y);
                }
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
                float x = xPosition(entry.getXIndex());
                float y = yPosition(entry.getVal());
                paint.setColor(set.getCircleColor());
                // Always solid: the stub ignores setDrawCircleHole, while the library draws a hole
                // by default.
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, entry, x, y - radius);
                }
            }
        }
    }
}
