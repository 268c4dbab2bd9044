// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and two y axes; maps
// values to pixels over the data's range and draws axis lines and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom, drawGridBackground;
    private boolean highlightPerDragEnabled = true, doubleTapToZoomEnabled = true, scaleYEnabled = true;
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    /** The bars of this chart, if any (their width widens the x range). */
    protected BarData barData() { return null; }

    /** True when x runs down the side and y across (horizontal bars). */
    protected boolean horizontal() { return false; }

    @Override
    protected float[] offsets() {
        float[] o = super.offsets();
        // Fixed margins for the axes, where the library measures the label text to size them.
        o[0] += mAxisLeft.isEnabled() ? 50f : 0f;
        o[2] += mAxisRight.isEnabled() ? 50f : 0f;
        o[3] += mXAxis.isEnabled() ? 30f : 0f;
        return o;
    }

    private void calcRanges() {
        xMin = mData.getXMin();
        xMax = mData.getXMax();
        // The y range always includes zero, gets no top or bottom padding, and serves both y axes,
        // whereas the library pads each axis by a percentage and keeps a separate range for each.
        yMin = Math.min(0f, mData.getYMin());
        yMax = Math.max(0f, mData.getYMax());
        BarData bars = barData();
        if (bars != null) {
            xMin -= bars.getBarWidth() / 2f;
            xMax += bars.getBarWidth() / 2f;
        }
        xMin -= mXAxis.getSpaceMin();
        xMax += mXAxis.getSpaceMax();
        if (mAxisLeft.isAxisMinCustom()) yMin = mAxisLeft.getAxisMinimum();
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
    }

    public MPPointF getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        RectF r = mViewPortHandler.getContentRect();
        // The axis argument is ignored here, whereas the library maps through a separate
        // transformer for each y axis.
        float fx = (x - xMin) / (xMax - xMin), fy = (y - yMin) / (yMax - yMin);
        return horizontal() ? new MPPointF(r.left + fy * r.width(), r.top + fx * r.height())
                : new MPPointF(r.left + fx * r.width(), r.bottom - fy * r.height());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcRanges();
        drawAxes(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
        }
    }

    private void drawAxes(Canvas canvas) {
        RectF r = mViewPortHandler.getContentRect();
        Paint p = mTextPaint;
        p.setColor(Color.GRAY);
        p.setStrokeWidth(2f);
        if (mXAxis.isEnabled()) {
            MPPointF a = getPixelForValues(xMin, Math.max(yMin, 0f), YAxis.AxisDependency.LEFT);
            MPPointF b = getPixelForValues(xMax, Math.max(yMin, 0f), YAxis.AxisDependency.LEFT);
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(a.x, a.y, b.x, b.y, p);
            if (mXAxis.isDrawLabelsEnabled()) {
                float step = mXAxis.isGranularityEnabled() ? Math.max(mXAxis.getGranularity(), 1e-3f) : 1f;
                while ((xMax - xMin) / step > 30) step *= 2;
                for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
                    MPPointF at = getPixelForValues(x, yMin, YAxis.AxisDependency.LEFT);
                    label(canvas, mXAxis, x, horizontal() ? r.left - 4f : at.x, horizontal() ? at.y : r.bottom + 24f,
                            horizontal() ? Paint.Align.RIGHT : Paint.Align.CENTER);
                }
            }
        }
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            boolean left = axis == mAxisLeft;
            // Each y axis gets five evenly spaced labels, not the library's rounded intervals, and
            // grid lines are never drawn, whatever the grid flags say.
            for (int i = 0; i <= 4; i++) {
                float y = yMin + (yMax - yMin) * i / 4f;
                MPPointF at = getPixelForValues(xMin, y, axis.getAxisDependency());
                if (horizontal()) {
                    label(canvas, axis, y, at.x, left ? r.top - 4f : r.bottom + 24f, Paint.Align.CENTER);
                } else {
                    label(canvas, axis, y, left ? r.left - 4f : r.right + 4f, at.y, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                }
            }
        }
    }

    private void label(Canvas canvas, AxisBase axis, float value, float x, float y, Paint.Align align) {
        mTextPaint.setTextAlign(align);
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
        canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), x, y, mTextPaint);
    }
}
