package mx.evrirel.calendarview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Span to draw a dot.
 */
public class DotSpan implements LineBackgroundSpan {
    public static final float DEFAULT_RADIUS = 3;

    private final float radius;
    private final int color;

    /**
     * Creates a {@link mx.evrirel.calendarview.widget.DotSpan} with a dot of the specified radius and color.
     *
     * @param radius radius for the dot.
     * @param color  color for the dot.
     */
    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    /**
     * Creates a {@link mx.evrirel.calendarview.widget.DotSpan} with a dot of the specified color and default radius.
     *
     * @param color color for the dot.
     */
    public DotSpan(int color) {
        this.radius = DEFAULT_RADIUS;
        this.color = color;
    }

    /**
     * Creates a {@link mx.evrirel.calendarview.widget.DotSpan} with a dot of the specified radius and default color.
     *
     * @param radius radius for the dot.
     */
    public DotSpan(float radius) {
        this.radius = radius;
        // A color of 0 can't request transparent black explicitly; it always means keep the
        // paint's color.
        this.color = 0; // 0 keeps the paint's own color.
    }

    /**
     * Creates a {@link mx.evrirel.calendarview.widget.DotSpan} with a dot of the default color and radius.
     */
    public DotSpan() {
        this.radius = DEFAULT_RADIUS;
        this.color = 0; // 0 keeps the paint's own color.
    }

    @Override
    public void drawBackground(
            Canvas c, Paint p,
            int left, int right,
            int top, int baseline, int bottom,
            CharSequence charSequence,
            int start, int end, int lineNumber
    ) {
        // The Paint is shared with the text drawing, so its color is saved here and restored after
        // the dot is drawn.
        final int previousColor = p.getColor();
        if (color != 0) {
            p.setColor(color);
        }

        // Draw the dot
        c.drawCircle((left + right) / 2, baseline + radius, radius, p);

        p.setColor(previousColor);
    }
}
