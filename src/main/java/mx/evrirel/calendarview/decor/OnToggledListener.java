package mx.evrirel.calendarview.decor;

import mx.evrirel.calendarview.widget.ToggleableView;

/**
 * Fired when a toggle flips; toggleIsLeft tells which side it now rests on.
 */
public interface OnToggledListener {

    /**
     * Called when the toggle is switched.
     *
     * @param view         is the corresponding view
     * @param toggleIsLeft the new toggle state
     */
    void onSwitched(ToggleableView view, boolean toggleIsLeft);
}
