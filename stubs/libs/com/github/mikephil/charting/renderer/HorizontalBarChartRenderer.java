// Stand-in for MPAndroidChart's HorizontalBarChartRenderer: bars grow sideways (the chart maps
// x down the side and y across); values are written at the bar's end.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer extends BarChartRenderer {
    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (set == null || !set.isDrawValuesEnabled()) continue;
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setTypeface(set.getValueTypeface());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // As in the bar renderer here, a stacked entry gets one label at its total, not
                // one per stack part as in the library.
                RectF bar = barRect(set, e.getX(), 0, e.getY());
                mValuePaint.setTextAlign(e.getY() >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = e.getY() >= 0 ? bar.right + 4 : bar.left - 4;
                drawValue(c, set.getValueFormatter().getBarLabel(e), x, bar.centerY() + set.getValueTextSize() / 3, Color.DKGRAY);
            }
        }
    }
}
