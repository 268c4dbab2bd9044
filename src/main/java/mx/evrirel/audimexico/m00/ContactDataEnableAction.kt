package mx.evrirel.audimexico.m00

import android.view.View

/** Action run after the editContactData button has faded in.
 *
 * This class will enable the button again.
 *
 * @param settings The [Settings] screen that holds the button
 */
internal class ContactDataEnableAction(
    private val settings: Settings): (View?) -> Unit {

    /**
     * Sets the editContactData button to enabled.
     *
     * @param view The view that finished the animation.
     */
    override fun invoke(view: View?) {
        // Runs as the callback of the button's fade in started by ContactDataRestoreAction.
        settings.editContactData.isEnabled = true
    }
}
