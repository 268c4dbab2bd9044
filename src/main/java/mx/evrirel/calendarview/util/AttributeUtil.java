/*
 * Reads the CustomCalendarView styleable colors from a layout's attributes and returns them as a
 * positional int array. Any attribute that is not set falls back to an app color resource. Callers
 * must index the array in the order built at the return. The attribute indexes, such as
 * CALENDAR_BACKGROUND_COLOR, come from Styleables, which this class implements.
 */
package mx.evrirel.calendarview.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import mx.evrirel.audimexico.R;
import mx.evrirel.calendarview.Styleables;

public class AttributeUtil implements Styleables {
    public static int[] getAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView, 0, 0);
        try {
            // Each getColor returns the resolved resource color when the attribute is absent from
            // attrs.
            int calendarBackground = array.getColor(CALENDAR_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.white));
            int titleBackground = array.getColor(TITLE_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.white));
            int titleTextColor = array.getColor(TITLE_TEXT_COLOR, ContextCompat.getColor(context, R.color.black));
            int weekTextColor = array.getColor(WEEK_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.white));
            int dayTextColor = array.getColor(DAY_TEXT_COLOR, ContextCompat.getColor(context, R.color.black));
            int disableDaBackground = array.getColor(DISABLE_DAY_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.day_disabled_background_color));
            int disableDayTextColor = array.getColor(DISABLE_DAY_TEXT_COLOR, ContextCompat.getColor(context, R.color.day_disabled_text_color));
            int selectedDayBackground = array.getColor(SELECTED_DAY_BACKGROUND_COLOR, ContextCompat.getColor(context, R.color.selected_day_background));
            int selectedDayTextColor = array.getColor(SELECTED_DAY_TEXT_COLOR, ContextCompat.getColor(context, R.color.white));
            int currentDayColor = array.getColor(CURRENT_DAY_COLOR, ContextCompat.getColor(context, R.color.current_day_of_month));

            // Slot order is the contract, from 0 for the calendar background to 9 for the
            // current-day color; inserting a value shifts every later index.
            return new int[]{calendarBackground, titleBackground, titleTextColor, weekTextColor, dayTextColor,
                    disableDaBackground, disableDayTextColor, selectedDayBackground, selectedDayTextColor, currentDayColor};
        } finally {
            // recycle runs in finally, so the TypedArray is released even if a getColor call
            // throws.
            array.recycle();
        }
    }
}
