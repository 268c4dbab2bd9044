// Stand-in for MPAndroidChart's BarDataProvider: what a bar renderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.MPPointF;

public interface BarDataProvider {
    BarData getBarData();
    boolean isDrawValueAboveBarEnabled();
    /** The pixel where value (x, y) is drawn against the given axis. */
    MPPointF getPixelForValues(float x, float y, YAxis.AxisDependency axis);
}
