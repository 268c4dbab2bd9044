/*
 * Feeds a spinner-style list with Entity.AreaDenominacion entries and shows each entry's
 * cUDenominacion as the row text. The adapter keeps its own reference to the list, and getCount,
 * getItem and getPosition all read from it. That way setItems changes what the widget sees without
 * touching the list that ArrayAdapter holds, but the caller then has to call notifyDataSetChanged.
 * Both view methods let ArrayAdapter inflate or recycle the row and only rewrite its text;
 * drop-down rows also get an underline background.
 */
package mx.evrirel.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class EspecificUbicationsAdapter(
    context: Context,
    textViewResourceId: Int,
    private var items: ArrayList<Entity.AreaDenominacion>
) :
    ArrayAdapter<Entity.AreaDenominacion>(context, textViewResourceId, items) {

    /*
     * Return the size of the data list.
     */
    override fun getCount(): Int {
        return this.items.size
    }

    override fun getPosition(item: Entity.AreaDenominacion?): Int {
        // Matching goes through indexOf and equality, so an absent or null item gives -1.
        return items.indexOf(item)
    }

    /*
     * Return a specific item on the list selected by its index position.
     */
    override fun getItem(position: Int): Entity.AreaDenominacion? {
        return items[position]
    }

    fun setItems(items: ArrayList<Entity.AreaDenominacion>){
        this.items = items
    }

    /*
     * @see android.widget.ArrayAdapter#getDropDownView(int, android.view.View, android.view.ViewGroup)
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The cast assumes the row layout passed as textViewResourceId is itself a TextView.
        val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)
        view.text = if (item != null) item.cUDenominacion.toString()
            else ""
        view.background = context.getDrawable(R.drawable.underscore)
        return view
    }

    /*
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    override fun getView(position: Int, convertView: View?,
                         parent: ViewGroup
    ): View {
        val view = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)

        view.text = if (item != null) item.cUDenominacion.toString() else ""
        return view
    }
}
