// Stand-in for MPAndroidChart's PieData: one data set of slices.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet set) { super(set); }

    public IPieDataSet getDataSet() { return dataSets.isEmpty() ? null : dataSets.get(0); }
}
