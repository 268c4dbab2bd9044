// Stand-in for MPAndroidChart's PieChart: slices around a centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }
    public void setCenterTextSize(float size) { centerTextSize = size; }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF r = mViewPortHandler.getContentRect();
        float radius = Math.min(r.width(), r.height()) / 2f;
        RectF oval = new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
        IPieDataSet set = mData.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getValue());
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getValue()) / total;
            slicePaint.setColor(set.getColor(i));
            // The slice space is cut from the sweep in degrees, whereas the library takes it as a
            // gap width in dp.
            canvas.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace()), true, slicePaint);
            // Only values are drawn, whereas the library also draws each entry's label by default.
            if (set.isDrawValuesEnabled()) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float value = usePercentValues ? 100f * e.getValue() / total : e.getValue();
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(set.getValueFormatter().getPieLabel(value, e),
                        (float) (r.centerX() + Math.cos(mid) * radius * 0.75), (float) (r.centerY() + Math.sin(mid) * radius * 0.75), mTextPaint);
            }
            angle += sweep;
        }
        slicePaint.setColor(Color.WHITE);
        canvas.drawCircle(r.centerX(), r.centerY(), radius * 0.5f, slicePaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        float size = mTextPaint.getTextSize();
        // The size is used as pixels here, where the library converts it from dp.
        mTextPaint.setTextSize(centerTextSize);
        canvas.drawText(centerText.toString(), r.centerX(), r.centerY() + centerTextSize / 3f, mTextPaint);
        mTextPaint.setTextSize(size);
    }
}
