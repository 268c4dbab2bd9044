// Stand-in for MPAndroidChart's BarChartRenderer: plain bars (stacked values one above the
// other) and their value labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** The pixel box of the bar part from y0 to y1 at x. */
    protected RectF barRect(IBarDataSet set, float x, float y0, float y1) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        MPPointF a = mChart.getPixelForValues(x - half, y0, set.getAxisDependency());
        MPPointF b = mChart.getPixelForValues(x + half, y1, set.getAxisDependency());
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (set == null) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] parts = e.getYVals() != null ? e.getYVals() : new float[] {e.getY()};
                float base = 0;
                for (int k = 0; k < parts.length; k++) {
                    mRenderPaint.setColor(set.getColor(e.getYVals() != null ? k : i));
                    c.drawRect(barRect(set, e.getX(), base, base + parts[k] * mAnimator.getPhaseY()), mRenderPaint);
                    base += parts[k];
                }
            }
        }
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
                // One label per entry, showing its total y even when stacked; the library writes
                // one label for each stack part.
                RectF bar = barRect(set, e.getX(), 0, e.getY());
                boolean above = mChart.isDrawValueAboveBarEnabled();
                float y = e.getY() >= 0 == above ? bar.top - 4 : bar.bottom + set.getValueTextSize();
                drawValue(c, set.getValueFormatter().getBarLabel(e), bar.centerX(), y, Color.DKGRAY);
            }
        }
    }
}
