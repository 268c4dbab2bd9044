// Stand-in for MPAndroidChart's Chart: a View that keeps its data, description, legend, x axis
// and listener, and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlighted;
    private boolean drawMarkers = true;
    /**
     * Touch, marker and drag-friction settings are only stored, because this view handles no touch
     * input and draws no markers, unlike the library.
     */
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All text uses this 24-pixel size; the components' own text sizes are never applied, as
        // they are in the library.
        mTextPaint.setTextSize(24f);
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public void clear() { setData(null); }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; invalidate(); }

    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }
    public boolean isDrawMarkersEnabled() { return drawMarkers; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }

    public Highlight[] getHighlighted() { return highlighted; }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Selects the entry at x in the given data set, telling the listener, as a tap on it does. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry found = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSets().size()) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(dataSetIndex);
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getX() == x) found = set.getEntryForIndex(i);
            }
        }
        if (found == null) {
            highlighted = null;
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            Highlight h = new Highlight(found.getX(), found.getY(), dataSetIndex);
            highlighted = new Highlight[] {h};
            if (selectionListener != null) selectionListener.onValueSelected(found, h);
        }
        invalidate();
    }

    /** Left, top, right and bottom room around the data area, in pixels. */
    protected float[] offsets() {
        // Fixed margins, where the library measures the legend and labels to lay them out.
        return new float[] {10f, 10f, 10f, mLegend.isEnabled() ? 40f : 10f};
    }

    /** Draws the data (axes included) inside the view port. */
    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] o = offsets();
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), o[0], o[1], o[2], o[3]);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
        if (mLegend.isEnabled()) drawLegend(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - 10f, getHeight() - 10f, mTextPaint);
        }
    }

    /**
     * Draws one row at the bottom left with 16-pixel squares, whatever alignment, orientation,
     * form or form size the legend holds, whereas the library honours those settings.
     */
    private void drawLegend(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(mLegend.getTypeface());
        float x = 10f, y = getHeight() - 12f, size = 16f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set == null || set.getLabel() == null || set.getLabel().isEmpty()) continue;
            mTextPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, mTextPaint);
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x + size + 6f, y, mTextPaint);
            x += size + 18f + mTextPaint.measureText(set.getLabel()) + mLegend.getXEntrySpace();
        }
    }
}
