// Stand-in for MPAndroidChart's ViewPortHandler: the chart's size and the area inside it where
// data is drawn.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float chartWidth, chartHeight;

    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        chartWidth = width;
        chartHeight = height;
        content.set(left, top, width - right, height - bottom);
    }

    public RectF getContentRect() { return content; }
    public float getChartWidth() { return chartWidth; }
    public float getChartHeight() { return chartHeight; }
}
