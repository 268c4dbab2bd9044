/*
 * A selection callback that logs the chosen numbers and enables the accept button only while at
 * least one is selected.
 */
package mx.evrirel.util

import android.util.Log
import android.widget.Button

class QualificationSelectionListener(val acceptBtn: Button?):Function1<List<Int>,Unit>{
    override fun invoke(seleccionados: List<Int>) {
        Log.d("Seleccionados", seleccionados.toString())
        if (seleccionados.size > 0) {
            acceptBtn?.isEnabled=true
        } else {
            acceptBtn?.isEnabled=false
        }
    }
}
