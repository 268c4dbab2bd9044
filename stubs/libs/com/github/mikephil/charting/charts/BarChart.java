// Stand-in for MPAndroidChart's BarChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) { super(context); init(); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    /**
     * Only the renderer is set here, while MPAndroidChart's init also installs a bar highlighter
     * and half-bar x-axis space.
     */
    protected void init() { mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler); }

    @Override public BarData getBarData() { return mData; }
    @Override protected BarData barData() { return mData; }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public boolean isDrawBarShadowEnabled() { return drawBarShadow; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    @Override public boolean isDrawValueAboveBarEnabled() { return drawValueAboveBar; }
}
