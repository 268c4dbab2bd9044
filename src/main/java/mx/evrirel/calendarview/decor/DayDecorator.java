package mx.evrirel.calendarview.decor;

import mx.evrirel.calendarview.widget.DayView;

/**
 * DayDecorator
 * <p>
 * Sometimes we might want to add custom actions to views when drawing them. This interface
 * allows us to *decorate* the *DayView* in a type-safe and efficient way.
 */
public interface DayDecorator {

    /**
     * Decorate the *DayView* by modifying it in the interface implementation.
     */
    void decorate(DayView dayView);
}
