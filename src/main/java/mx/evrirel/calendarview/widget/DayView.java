/*
 * Calendar cell text view that shows a day number and, when enabled, draws up to two colored dots
 * for that day's categories. bind stores the date, a map from yyyy-MM-dd keys to category lists,
 * and a map from category to color string. onDraw later reads all three, so bind must run before
 * the view draws with indicators on.
 */
package mx.evrirel.calendarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DayView extends AppCompatTextView {

    private Date mDate;

    private HashMap<String, ArrayList<String>> mDayDecoratorList;

    /**
     * Off by default; showIndicator turns on dot drawing in onDraw.
     */
    private boolean drawIndicator = false;

    private HashMap<String, String> localizedCategories = new HashMap<>();


    /** Constructor during layout */
    public DayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        isInEditMode();
    }

    /** Constructor during layout with a single argument */
    public DayView(Context context) {
        this(context, null, 0);
    }

    /** Constructor during layout with two arguments */
    public DayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public void showIndicator(boolean show){
        drawIndicator = show;
    }


    public void bind(Date date, HashMap<String, ArrayList<String>> dayDecorator, HashMap<String, String> localizedCategories) {
        mDate = date;
        mDayDecoratorList = dayDecorator;
        this.localizedCategories = localizedCategories;
        // Formats with pattern d and parses the result to an int, so the text is the plain day of
        // month, e.g. 7.
        setText(String.valueOf(Integer.parseInt(
                new SimpleDateFormat("d", Locale.getDefault()).format(date)
        )));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawIndicator) {
            if (mDayDecoratorList != null && !mDayDecoratorList.isEmpty()) {
                // This key format must match the keys the caller put in dayDecorator, or no dots
                // are drawn.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mDate.getTime());
                for (int i = 0; mDayDecoratorList.get(date) != null && i < mDayDecoratorList.get(date).size(); i++) {
                    // Only the first two categories get a dot; later ones are skipped.
                    if (i < 2) {
                        Paint circlePaint = new Paint();
                        circlePaint.setColor(Color.parseColor(getCategorycolor(mDayDecoratorList.get(date).get(i))));
                        Log.d("color", "color " + mDayDecoratorList.get(date).get(i));
                        circlePaint.setStrokeWidth(10);
                        // Dots sit 20 px above the bottom with radius 10, and their centers are at
                        // x 50, then 80.
                        canvas.drawCircle((i * 30) + 50, getHeight() - 20, 10, circlePaint);
                    }
                }
            }
        }
    }

    public Date getDate() {
        return mDate;
    }

    /**
     * Override your custom decoration here.
     */
    public void decorate() {

    }

    /**
     * An unknown category maps to fully transparent #00000000, so its dot is drawn invisible.
     */
    private String getCategorycolor(String category) {
        if (localizedCategories.get(category) == null) {
            return "#00000000";
        } else {
            return localizedCategories.get(category);
        }
    }
}
