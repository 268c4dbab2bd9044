package mx.evrirel.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel

/**
 * Esta clase actua como adaptador para el componente spinner en una vista.
 * @property context El contexto de este componente.
 * @property items Lista de mensajes a agregar en el spinner.
 */
class CustomSpinnerAdapter(context: Context, textViewResourceId: Int, items: List<SpinnerModel>) :
    ArrayAdapter<SpinnerModel>(context, textViewResourceId, items) {
    /**
     * The adapter keeps its own list, and getCount, getItem and getPosition read from it. setItems
     * can therefore swap the data that the spinner shows.
     */
    private var items: List<SpinnerModel>

    init {
        this.items = items
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Returns -1 when the item is not in the list.
     */
    override fun getPosition(item: SpinnerModel?): Int {
        return items.indexOf(item)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    override fun getItem(position: Int): SpinnerModel? {
        return items.get(position)
    }

    /**
     * Este método es utilizado para establecer los elementos al componente.
     * @param items La lista de elementos a mostrar en el componente.
     */
    public fun setItems(items: ArrayList<SpinnerModel>) {
        this.items = items
    }

    /**
     * Este método es utilizado para establecer los elementos a mostrar.
     * @param position La posición del elemento.
     * @param convertView La vista del elemento.
     * @param parent El componente padre de la vista de los elementos.
     * @see View
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The layout's root must be a TextView for this cast to succeed.
        val textView = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)
        textView.text = item?.name ?: ""
        textView.background = context.getDrawable(R.drawable.underscore)
        return textView

    }

    /**
     * Este método es utilizado para personalizar la vista de un elemento.
     * @param position La posición del elemento.
     * @param convertView La vista del elemento.
     * @param parent El componente padre de la vista de los elementos.
     * @see View
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The closed spinner view is built the same way as a drop-down row, but without the
        // underscore background.
        val textView = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)
        textView.text = item?.name ?: ""

        return textView
    }
}
