/*
 * Feeds Entity.AreaSecundaria items into an ArrayAdapter for a spinner-style list and shows each
 * item's cUSecundaria value, both in the selected view and in the dropdown rows. The count,
 * position and item lookups are answered from the adapter's own items field. Because of this,
 * setItems changes what these overrides return, while ArrayAdapter keeps the list it was
 * constructed with.
 */
package mx.evrirel.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class SecondaryUbicationsAdapter (context: Context,   textViewResourceId: Int, private var items: ArrayList<Entity.AreaSecundaria>): ArrayAdapter<Entity.AreaSecundaria>(context, textViewResourceId, items) {

    override fun getCount(): Int {
        return this.items.size
    }

    /**
     * indexOf compares with equals and returns -1 when the item is not in the current list.
     */
    override fun getPosition(item: Entity.AreaSecundaria?): Int {
        return this.items.indexOf(item)
    }

    /**
     * A position outside 0 until count throws IndexOutOfBoundsException rather than returning
     * null.
     */
    override fun getItem(position: Int): Entity.AreaSecundaria? {
        return this.items[position]
    }

    fun setItems(items: ArrayList<Entity.AreaSecundaria>){
        this.items = items
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super inflates textViewResourceId, so that layout's root must be a TextView or this cast
        // throws.
        val view = super.getDropDownView(position,convertView,parent) as TextView
        val curItem = getItem(position)
        // cUSecundaria is shown instead of the item's toString.
        view.text = if (curItem != null) curItem.cUSecundaria.toString() else ""
        // Every dropdown row gets the underscore drawable as its background, replacing the one the
        // inflated layout set.
        view.background = context.getDrawable(R.drawable.underscore)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        // Get the current item
        val curItem = getItem(position)
        view.text = if (curItem != null) curItem.cUSecundaria.toString() else ""
        return view
    }

}
