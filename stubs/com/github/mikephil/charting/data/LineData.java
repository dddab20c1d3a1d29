// Stand-in for the chart library's line chart data.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xValues, List<LineDataSet> dataSets) {
        super(xValues, dataSets);
    }
}
