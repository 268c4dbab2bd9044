/*
 * Builds a vertical LinearLayout in code: a bold, centred title showing the year, then four rows
 * of three equal-width month labels named in the default locale. Colours come from
 * AttributeUtil.getAttributes and are read by index. The year field is shared by the title, set
 * through setYear, and by every month's click listener, which reads it when tapped, so a later
 * setYear changes the year reported.
 */
package mx.evrirel.calendarview.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import mx.evrirel.calendarview.decor.YearViewClickListeners;
import mx.evrirel.calendarview.util.AttributeUtil;

/**
 * One year at a glance: the year as title and its twelve months in a 3-column grid. A tapped
 * month is reported to the {@link YearViewClickListeners} as (month 1-12, day 1, year).
 */
public class YearView extends LinearLayout {

    private static final int COLUMNS = 3;
    /**
     * Starts at the current calendar year; the constructor puts it in the title through setYear.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private final TextView title;
    private YearViewClickListeners yearViewClickListeners;

    public YearView(Context context) {
        this(context, null);
    }

    public YearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 colours the background, 1 and 2 the title's background and text, 4 the month
        // labels.
        int[] colors = AttributeUtil.getAttributes(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(colors[0]);

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(colors[2]);
        title.setBackgroundColor(colors[1]);
        addView(title);

        // getMonths returns a thirteenth entry, empty for the Gregorian calendar; the loop reads
        // only the first twelve.
        String[] months = new DateFormatSymbols(Locale.getDefault()).getMonths();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int month = 0; month < 12; month++) {
            // A new row starts at indexes 0, 3, 6 and 9, so row is set before the first label is
            // added.
            if (month % COLUMNS == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setPadding(padding, padding, padding, padding);
            label.setTextColor(colors[4]);
            label.setText(months[month]);
            // Index 3 becomes month number 4; this copy is final for the lambda, while year is
            // read from the field at tap time.
            final int monthNumber = month + 1;
            label.setOnClickListener(v -> {
                if (yearViewClickListeners != null) {
                    yearViewClickListeners.dateClicked(monthNumber, 1, year);
                }
            });
            // Width 0 with weight 1 splits each row into three equal columns.
            row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Must come after title is created, since it fills in the title text.
        setYear(year);
    }

    public void setYear(int year) {
        this.year = year;
        title.setText(String.valueOf(year));
    }

    public int getYear() {
        return year;
    }

    public void setOnYearViewClickListeners(YearViewClickListeners listener) {
        yearViewClickListeners = listener;
    }
}
