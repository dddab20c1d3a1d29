// Stand-in for the chart library's chart data: the x-axis labels and the series drawn over them.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<String> xValues;
    private final List<T> dataSets;

    protected ChartData(List<String> xValues, List<T> dataSets) {
        this.xValues = xValues;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xValues;
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}
