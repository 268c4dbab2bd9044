package mx.evrirel.calendarview.decor;

import android.view.View;

/**
 * Listener for a view state change; newState's values are defined by the view that calls it.
 */
public interface OnStateChangedListener {

    /**
     * Called when the state changes.
     *
     * @param view     corresponding view
     * @param newState the new state
     */
    void onStateChanged(View view, int newState);
}
