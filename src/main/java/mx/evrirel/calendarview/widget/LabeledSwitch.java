/*
 * Draws an on/off switch with Canvas calls and flips it on a tap. The constructor reads the
 * initial state, both labels and both track colours from XML attributes, onMeasure asks for 64 by
 * 28 dp, and onDraw paints track, thumb and label from the isOn field inherited from
 * ToggleableView. onTouchEvent turns a finger lift into performClick, where the state changes and
 * the listener hears the new value.
 */
package mx.evrirel.calendarview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import mx.evrirel.audimexico.R;

/**
 * A switch drawn as a rounded track with a round thumb and a label on the free side. A tap while
 * enabled flips it and calls the {@link mx.evrirel.calendarview.decor.OnToggledListener} with the
 * new state.
 */
public class LabeledSwitch extends ToggleableView {

    /**
     * One Paint serves track, thumb and text; onDraw sets its colour before each shape, so the
     * label is drawn in the thumb's white.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private String textOn;
    private String textOff;
    private int colorOn;
    private int colorOff;

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes absent from XML fall back to off, null labels, black for on and grey for off;
        // recycle runs in finally even if a read throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabeledSwitch, defStyleAttr, 0);
        try {
            isOn = array.getBoolean(R.styleable.LabeledSwitch_on, false);
            textOn = array.getString(R.styleable.LabeledSwitch_textOn);
            textOff = array.getString(R.styleable.LabeledSwitch_textOff);
            colorOn = array.getColor(R.styleable.LabeledSwitch_colorOn, Color.BLACK);
            colorOff = array.getColor(R.styleable.LabeledSwitch_colorOff, Color.GRAY);
        } finally {
            array.recycle();
        }
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 is scaled by scaledDensity, so the label follows the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps 64 by 28 dp unless the parent's spec is exact or caps it lower; at
        // density 2 the wish is 128 by 56 px.
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(isEnabled() ? (isOn ? colorOn : colorOff) : Color.LTGRAY);
        canvas.drawRoundRect(track, h / 2, h / 2, paint);

        paint.setColor(Color.WHITE);
        float radius = h / 2 - h / 10;
        // Worked for 64 by 28: radius 14 minus 2.8 is 11.2, the thumb centre sits at 50 when on
        // and 14 when off, and the label centre at 18 or 46, the half away from the thumb.
        float thumbX = isOn ? w - h / 2 : h / 2;
        canvas.drawCircle(thumbX, h / 2, radius, paint);

        String label = isOn ? textOn : textOff;
        if (label != null) {
            float labelX = isOn ? (w - h) / 2 : h + (w - h) / 2;
            // Subtracting half of descent plus ascent moves the baseline so the glyphs are centred
            // vertically on h/2.
            canvas.drawText(label, labelX, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener; true is returned even when disabled and
        // nothing flips.
        super.performClick();
        if (isEnabled()) {
            isOn = !isOn;
            invalidate();
            if (onToggledListener != null) {
                onToggledListener.onSwitched(this, isOn);
            }
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch does not consume touches; otherwise every event is consumed so the
        // gesture's ACTION_UP arrives, and only that event clicks.
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
