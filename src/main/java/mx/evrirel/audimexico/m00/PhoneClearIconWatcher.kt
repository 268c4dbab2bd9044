/*
 * Shows a clear icon on the right side of the wrapped EditText while it holds text, and hides it
 * when the field becomes empty.
 */
package mx.evrirel.audimexico.m00

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import mx.evrirel.audimexico.R

class PhoneClearIconWatcher(private val editText: EditText) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null or zero-length editable yields 0, which means no drawable.
        val drawable = if (editable?.isNotEmpty() == true) {
            R.drawable.btn_nav_cerrar
        } else {
            0
        }

        val drawableLeft = 0
        val drawableTop = 0
        val drawableRight = drawable
        val drawableBottom = 0

        // The other three sides get 0, so any drawable there is removed.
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
