/*
 * A View callback object; its empty invoke ignores the given view.
 */
package mx.evrirel.fragments

import android.view.View

internal object GatesDetailViewAction: (View)->Unit{
    override fun invoke(view: View) {
    }
}
