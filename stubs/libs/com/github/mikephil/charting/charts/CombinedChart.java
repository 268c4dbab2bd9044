// Stand-in for MPAndroidChart's CombinedChart: bars, then lines drawn over them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public CombinedChart(Context context) { super(context); init(); }
    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public CombinedChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    private void init() { mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler); }

    @Override public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    @Override protected BarData barData() { return getBarData(); }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public boolean isDrawBarShadowEnabled() { return drawBarShadow; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    @Override public boolean isDrawValueAboveBarEnabled() { return drawValueAboveBar; }

    @Override
    protected void drawChart(Canvas canvas) {
        super.drawChart(canvas);
        // Only bar and line data are drawn, whereas the library also draws the bubble, candle and
        // scatter data of a combined chart.
        if (mData.getLineData() == null) return;
        for (ILineDataSet set : mData.getLineData().getDataSets()) {
            if (set == null) continue;
            Path path = new Path();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth());
            linePaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = getPixelForValues(e.getX(), e.getY(), set.getAxisDependency());
                if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
                // Circles are stroked in the line's colour at a fixed 4 pixels, where the library
                // uses the set's circle colours and radius.
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(p.x, p.y, 4f, linePaint);
                if (set.isDrawValuesEnabled() && mRenderer != null) {
                    mRenderer.drawValue(canvas, set.getValueFormatter().getPointLabel(e), p.x, p.y - 8f, set.getColor());
                }
            }
            canvas.drawPath(path, linePaint);
        }
    }
}
