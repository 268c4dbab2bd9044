/*
 * A view callback that ignores its argument and does nothing.
 */
package mx.evrirel.audimexico.m02

import android.view.View

internal object MainNewUpdateLayout1 : Function1<View?, Unit> {
    override fun invoke(view: View?) {}
}
