/*
 * Keeps a shared list of selected category labels in step with toggle state: a checked button's
 * text is added, an unchecked button's text is removed, and null buttons are ignored.
 */
package mx.evrirel.util

import android.widget.CompoundButton

import kotlin.jvm.internal.Ref

class CategoryCheckListener(val categoriesSelected: Ref.ObjectRef<ArrayList<String>>) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isSelected: Boolean) {
        if (button != null && isSelected) {
            categoriesSelected.element?.add(button.text.toString())
        } else if (button != null) {
            categoriesSelected.element?.remove(button.text.toString())
        }
    }
}
