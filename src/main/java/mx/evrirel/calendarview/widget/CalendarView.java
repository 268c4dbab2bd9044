/*
 * The constructor reads ten colours, then builds the title row with its two navigation buttons,
 * the week-day header and 42 DayViews in six rows, and renders once. currentCalendar holds the
 * month shown; selectedDate, the indicator maps and the decorators are shared with
 * refreshCalendar. refreshCalendar rebinds all 42 cells on every call. The indicator and decorator
 * setters do not refresh, so reload must follow them before the change shows.
 */
package mx.evrirel.calendarview.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mx.evrirel.calendarview.decor.DayDecorator;
import mx.evrirel.calendarview.decor.MonthViewClickListeners;
import mx.evrirel.calendarview.util.AttributeUtil;

/**
 * A month grid: a title with the month and year and buttons to the previous and next month, a row
 * of week-day names and six weeks of {@link DayView}s (days of the neighbouring months shown
 * disabled). A tapped day is selected and reported to the {@link OnDateSelectedListener}; a month
 * change (buttons, {@link #updateMonth} or {@link #updateYear}) to the {@link OnMonthChangedListener}.
 * Days that have an entry in the indicators map ("yyyy-MM-dd" to categories) show dots in the
 * colours of the categories map.
 */
public class CalendarView extends LinearLayout {

    /**
     * Called after a tap on an enabled day, with that day's date, and before
     * MonthViewClickListeners.dateClicked.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    /**
     * Receives the first of the new month, with the time of day kept from when the view was
     * created.
     */
    public interface OnMonthChangedListener {
        void onMonthChanged(Date date);
    }

    /**
     * 6 × 7 = 42 cells fit any month. A 31-day month whose 1st falls in the last column needs 6 +
     * 31 = 37 cells.
     */
    private static final int WEEKS = 6;
    private static final int DAYS_IN_WEEK = 7;

    // Colours in the order of AttributeUtil.getAttributes.
    private final int calendarBackground, titleBackground, titleTextColor, weekBackground, dayTextColor,
            disabledDayBackground, disabledDayTextColor, selectedDayBackground, selectedDayTextColor, currentDayColor;

    /**
     * After any month change the day of month is 1, but until then this holds today.
     */
    private final Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
    /**
     * This is null until a day is tapped. It survives month changes, so the day is highlighted
     * again when its month returns.
     */
    private Date selectedDate;
    private final TextView title;
    /**
     * The constructor fills this in row order, and refreshCalendar walks it in the same order, one
     * day per cell.
     */
    private final List<DayView> dayViews = new ArrayList<>();
    private HashMap<String, ArrayList<String>> daysIndicators = new HashMap<>();
    private HashMap<String, String> categoriesColors = new HashMap<>();
    private List<DayDecorator> decorators = new ArrayList<>();
    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangedListener onMonthChangedListener;
    private MonthViewClickListeners monthViewClickListeners;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is read at indexes 0 to 9, so it must hold at least ten colours.
        int[] colors = AttributeUtil.getAttributes(context, attrs);
        calendarBackground = colors[0];
        titleBackground = colors[1];
        titleTextColor = colors[2];
        weekBackground = colors[3];
        dayTextColor = colors[4];
        disabledDayBackground = colors[5];
        disabledDayTextColor = colors[6];
        selectedDayBackground = colors[7];
        selectedDayTextColor = colors[8];
        currentDayColor = colors[9];

        setOrientation(VERTICAL);
        setBackgroundColor(calendarBackground);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setBackgroundColor(titleBackground);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = navigationButton(context, "<", -1);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(titleTextColor);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        Button next = navigationButton(context, ">", 1);
        titleRow.addView(previous);
        titleRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titleRow.addView(next);
        addView(titleRow);

        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setBackgroundColor(weekBackground);
        // The array is 1-based, indexed by Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
        String[] weekDays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int first = currentCalendar.getFirstDayOfWeek();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(dayTextColor);
            // The header starts at the locale's first weekday. With first = 2 (Monday), i = 0
            // gives (1 + 0) % 7 + 1 = 2, Monday, and i = 6 gives (1 + 6) % 7 + 1 = 1, Sunday.
            name.setText(weekDays[(first - 1 + i) % DAYS_IN_WEEK + 1]);
            weekRow.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekRow);

        for (int w = 0; w < WEEKS; w++) {
            LinearLayout week = new LinearLayout(context);
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                DayView day = new DayView(context);
                day.setGravity(Gravity.CENTER);
                // 44 dp converted to pixels, for example 88 px at density 2.0.
                day.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
                // All cells share one handler, which skips cells that are disabled.
                day.setOnClickListener(this::onDayClicked);
                dayViews.add(day);
                week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(week);
        }
        // This first render runs before any indicators, decorators or listeners can be set.
        refreshCalendar();
    }

    private Button navigationButton(Context context, String text, int months) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(titleTextColor);
        button.setBackgroundColor(titleBackground);
        button.setOnClickListener(v -> changeMonth(months));
        return button;
    }

    private void onDayClicked(View view) {
        DayView day = (DayView) view;
        // A disabled calendar ignores every tap, and cells outside the shown month are disabled by
        // refreshCalendar.
        if (!isEnabled() || !day.isEnabled()) {
            return;
        }
        selectedDate = day.getDate();
        // The refresh runs before the listeners so that, when they are called, the new day already
        // shows as selected.
        refreshCalendar();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selectedDate);
        }
        if (monthViewClickListeners != null) {
            monthViewClickListeners.dateClicked(selectedDate);
        }
    }

    private void changeMonth(int months) {
        // Calendar.add clamps the day: Jan 31 plus one month gives Feb 28 or 29, and monthChanged
        // then moves to day 1.
        currentCalendar.add(Calendar.MONTH, months);
        monthChanged();
    }

    private void monthChanged() {
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        refreshCalendar();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(currentCalendar.getTime());
        }
    }

    /** Shows the given month (0 = January) of the year shown. */
    public void updateMonth(int month) {
        // The same month gives no refresh and no callback. The default lenient Calendar rolls a
        // value outside 0 to 11 into the neighbouring year.
        if (currentCalendar.get(Calendar.MONTH) == month) {
            return;
        }
        // The day is set to 1 before the month so that, for example, today's 31 March does not
        // become 1 May when set to April.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar.set(Calendar.MONTH, month);
        monthChanged();
    }

    /** Shows the month shown in the given year. */
    public void updateYear(int year) {
        if (currentCalendar.get(Calendar.YEAR) == year) {
            return;
        }
        // Day 1 first avoids rollover: 29 Feb set to a non-leap year would become 1 March.
        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
        currentCalendar.set(Calendar.YEAR, year);
        monthChanged();
    }

    public void setDaysIndicators(HashMap<String, ArrayList<String>> indicators, HashMap<String, String> categoriesColors) {
        // A null argument becomes an empty map. The maps are kept by reference and nothing is
        // redrawn until reload.
        this.daysIndicators = indicators != null ? indicators : new HashMap<>();
        this.categoriesColors = categoriesColors != null ? categoriesColors : new HashMap<>();
    }

    public void reload() {
        refreshCalendar();
    }

    public void setDecorators(List<DayDecorator> decorators) {
        this.decorators = decorators != null ? decorators : new ArrayList<>();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    public void setOnMonthViewClickListeners(MonthViewClickListeners listener) {
        monthViewClickListeners = listener;
    }

    public Date getCurrentMonth() {
        // This gives the first of the shown month, or today's date and time before any month
        // change.
        return currentCalendar.getTime();
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    private void refreshCalendar() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentCalendar.getTime()));

        // A clone is used so walking the days does not move the shown month.
        Calendar day = (Calendar) currentCalendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // offset is the number of cells before the 1st. With Monday first (2) and the 1st on a
        // Sunday (1): (1 − 2 + 7) % 7 = 6 cells from the previous month. Adding 7 keeps the value
        // non-negative.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        day.add(Calendar.DAY_OF_MONTH, -offset);

        int month = currentCalendar.get(Calendar.MONTH);
        SimpleDateFormat keyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Today and the selection are compared as "yyyy-MM-dd" keys, so the time of day does not
        // matter.
        String today = keyFormat.format(new Date());
        String selected = selectedDate != null ? keyFormat.format(selectedDate) : null;
        for (DayView dayView : dayViews) {
            Date date = day.getTime();
            String key = keyFormat.format(date);
            dayView.bind(date, daysIndicators, categoriesColors);
            // DayView draws dots only for days that have an entry in the map.
            dayView.showIndicator(daysIndicators.containsKey(key));
            // Cells from other months are disabled and get the disabled colours, even if they are
            // today or selected.
            boolean inMonth = day.get(Calendar.MONTH) == month;
            dayView.setEnabled(inMonth);
            if (!inMonth) {
                dayView.setBackgroundColor(disabledDayBackground);
                dayView.setTextColor(disabledDayTextColor);
            } else if (key.equals(selected)) {
                dayView.setBackgroundColor(selectedDayBackground);
                dayView.setTextColor(selectedDayTextColor);
            } else {
                dayView.setBackgroundColor(calendarBackground);
                dayView.setTextColor(key.equals(today) ? currentDayColor : dayTextColor);
            }
            // The decorators run last, so they can override the colours set above.
            for (DayDecorator decorator : decorators) {
                decorator.decorate(dayView);
            }
            dayView.invalidate();
            // Each step moves to the next cell and the next day, so the grid shows 42 consecutive
            // days.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
