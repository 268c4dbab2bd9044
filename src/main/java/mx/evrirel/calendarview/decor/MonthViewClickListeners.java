/*
 * Callback contract whose one method, dateClicked, receives a single Date.
 */
package mx.evrirel.calendarview.decor;

import java.util.Date;

public interface MonthViewClickListeners {
    void dateClicked(Date date);
}
