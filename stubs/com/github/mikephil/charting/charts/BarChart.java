// Stand-in for the chart library's bar chart: the series' bars stand side by side in each x
// index's column, from zero to the value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class BarChart extends Chart<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    @Override
    protected boolean rangeIncludesZero() {
        return true;
    }

    private float barWidth() {
        return slotWidth() * 0.8f / Math.max(1, data.getDataSets().size());
    }

    private float barLeft(int setIndex, Entry entry) {
        return content.left + entry.getXIndex() * slotWidth() + slotWidth() * 0.1f + setIndex * barWidth();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float base = yPosition(0);
        List<BarDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            for (BarEntry entry : set.getEntries()) {
                float left = barLeft(i, entry);
                float y = yPosition(entry.getVal());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(y, base), left + barWidth(), Math.max(y, base), paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, entry, left + barWidth() / 2, y);
                }
            }
        }
    }
}
