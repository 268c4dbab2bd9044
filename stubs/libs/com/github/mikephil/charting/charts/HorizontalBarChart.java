// Stand-in for MPAndroidChart's HorizontalBarChart: bars grow sideways.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) { super(context); }
    public HorizontalBarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * Only the renderer changes; MPAndroidChart also replaces axis renderers and the highlighter.
     */
    @Override protected void init() { mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler); }

    @Override protected boolean horizontal() { return true; }
}
