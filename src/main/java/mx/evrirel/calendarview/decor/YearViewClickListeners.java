/*
 * Callback contract whose dateClicked receives month, day and year as separate ints.
 */
package mx.evrirel.calendarview.decor;

public interface YearViewClickListeners {
    void dateClicked(int month, int day, int year);
}
