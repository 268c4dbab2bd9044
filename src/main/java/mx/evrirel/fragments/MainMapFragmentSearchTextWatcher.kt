/*
 * Shows a close icon at the right of the search field while it holds text, and removes the icon
 * when the field is empty.
 */
package mx.evrirel.fragments

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import mx.evrirel.audimexico.R

// Shows the clear icon on the search field while it has text
class MainMapFragmentSearchTextWatcher (private val editText: EditText) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        editText.apply {
            // Null or empty text gives 0, which clears the right-hand drawable.
            val drawable = if (s?.length.let { it != null && it > 0 }) R.drawable.btn_nav_cerrar else 0
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
