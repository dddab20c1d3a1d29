// Stand-in for the chart library's bar chart data.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<String> xValues, List<BarDataSet> dataSets) {
        super(xValues, dataSets);
    }
}
