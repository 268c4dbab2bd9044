// Stand-in for MPAndroidChart's ChartData: the data sets one chart shows.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> dataSets;

    public ChartData() { dataSets = new ArrayList<>(); }

    @SafeVarargs
    public ChartData(T... sets) { dataSets = new ArrayList<>(Arrays.asList(sets)); }

    public ChartData(List<T> sets) { dataSets = new ArrayList<>(sets); }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public void addDataSet(T set) { dataSets.add(set); }

    public void setValueTextSize(float size) { for (T s : getDataSets()) if (s != null) s.setValueTextSize(size); }
    public void setValueTypeface(Typeface typeface) { for (T s : getDataSets()) if (s != null) s.setValueTypeface(typeface); }
    public void setValueFormatter(ValueFormatter f) { for (T s : getDataSets()) if (s != null) s.setValueFormatter(f); }
    public void setDrawValues(boolean enabled) { for (T s : getDataSets()) if (s != null) s.setDrawValues(enabled); }

    public int getEntryCount() {
        int n = 0;
        for (T s : getDataSets()) if (s != null) n += s.getEntryCount();
        return n;
    }

    /**
     * These bounds are scanned from the sets on each call, while MPAndroidChart caches them and
     * recalculates them in notifyDataChanged or addDataSet. Either way, a chart with no entries
     * gives Float.MAX_VALUE.
     */
    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T s : getDataSets()) if (s != null && s.getEntryCount() > 0) m = Math.min(m, s.getYMin());
        return m;
    }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T s : getDataSets()) if (s != null && s.getEntryCount() > 0) m = Math.max(m, s.getYMax());
        return m;
    }

    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T s : getDataSets()) if (s != null && s.getEntryCount() > 0) m = Math.min(m, s.getXMin());
        return m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T s : getDataSets()) if (s != null && s.getEntryCount() > 0) m = Math.max(m, s.getXMax());
        return m;
    }
}
