/*
 * Ten constants, one per colour attribute, each an index into the array obtained for the
 * CustomCalendarView styleable.
 */
package mx.evrirel.calendarview;

import mx.evrirel.audimexico.R;

/**
 * Indexes into R.styleable.CustomCalendarView (res/values/attrs_calendarview.xml), in the order
 * AttributeUtil reads them.
 */
public interface Styleables {
    /**
     * Most names follow their attribute, except where the attribute differs: TITLE_TEXT_COLOR
     * reads calendarTitleTextColor, the DISABLE_ entries read disabledDay attributes, and
     * CURRENT_DAY_COLOR reads currentDayOfMonthColor.
     */
    int CALENDAR_BACKGROUND_COLOR = R.styleable.CustomCalendarView_calendarBackgroundColor;
    int TITLE_BACKGROUND_COLOR = R.styleable.CustomCalendarView_titleBackgroundColor;
    int TITLE_TEXT_COLOR = R.styleable.CustomCalendarView_calendarTitleTextColor;
    int WEEK_BACKGROUND_COLOR = R.styleable.CustomCalendarView_weekBackgroundColor;
    int DAY_TEXT_COLOR = R.styleable.CustomCalendarView_dayTextColor;
    int DISABLE_DAY_BACKGROUND_COLOR = R.styleable.CustomCalendarView_disabledDayBackgroundColor;
    int DISABLE_DAY_TEXT_COLOR = R.styleable.CustomCalendarView_disabledDayTextColor;
    int SELECTED_DAY_BACKGROUND_COLOR = R.styleable.CustomCalendarView_selectedDayBackgroundColor;
    int SELECTED_DAY_TEXT_COLOR = R.styleable.CustomCalendarView_selectedDayTextColor;
    int CURRENT_DAY_COLOR = R.styleable.CustomCalendarView_currentDayOfMonthColor;
}
