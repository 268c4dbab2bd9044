// Stand-in for MPAndroidChart's CombinedData: bars and lines in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;

    public CombinedData() { super(); }

    public void setData(BarData data) { barData = data; }
    public void setData(LineData data) { lineData = data; }
    public BarData getBarData() { return barData; }
    public LineData getLineData() { return lineData; }

    /**
     * Joins only bar and line sets; MPAndroidChart also includes scatter, candle and bubble data.
     */
    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        if (barData != null) sets.addAll(barData.getDataSets());
        if (lineData != null) sets.addAll(lineData.getDataSets());
        return sets;
    }
}
