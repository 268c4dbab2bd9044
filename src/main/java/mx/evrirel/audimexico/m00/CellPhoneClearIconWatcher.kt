/*
 * After each edit, shows a clear icon on the right edge of the wrapped EditText while it holds
 * text and removes it once the field is empty.
 */
package mx.evrirel.audimexico.m00

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import mx.evrirel.audimexico.R

class CellPhoneClearIconWatcher(private val editText: EditText) : TextWatcher {
    /**
     * Shows the clear icon on the right while the field has text.
     * @param editable editable
     */
    override fun afterTextChanged(editable: Editable?) {
        // A null editable counts as empty, so it gets no icon.
        val drawable = if (editable?.isNotEmpty() == true) {
            R.drawable.btn_nav_cerrar
        } else {
            0
        }

        val drawableLeft = 0
        val drawableTop = 0
        val drawableRight = drawable
        val drawableBottom = 0

        // Resource id 0 means no drawable, and all four sides are set on every call, so any other
        // compound drawable on this field is cleared.
        editText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) { }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) { }
}
