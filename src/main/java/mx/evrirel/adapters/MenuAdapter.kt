/*
 * Displays a list of Entity.Menu records as RecyclerView cards inflated from cardview_menu, one
 * card per menu. onCreateViewHolder inflates a card and ListViewHolder caches its nine TextViews;
 * onBindViewHolder then copies each dish field of the menu at that position into them. The list
 * may be null, in which case no rows exist, and setItems replaces it wholesale.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class MenuAdapter(private val context: Context, private var items: List<Entity.Menu>?) : RecyclerView.Adapter<MenuAdapter.ListViewHolder>() {

    private var TAG = "Audi-MenuInner"


    /**
     * Only swaps the reference; no notify call happens here, so rows show the new list once the
     * RecyclerView rebinds them.
     */
    fun setItems(items: List<Entity.Menu>?){
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        if(parent.isFocused){
            Log.d(TAG, "is focusable")
        }
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because the RecyclerView attaches the card itself.
        val view = layoutInflater.inflate(R.layout.cardview_menu, parent, false)
        return MenuAdapter.ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never asked to bind against it.
        return  if (items != null) items!!.size else 0
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        Log.d(TAG, "onBindViewHolder comments started position=$position")

        items?.let {
            var item = it[position]
            holder.textdrySoap.text = item.drySoup
            holder.textwaterySoap.text = item.waterySoup
            holder.textSalad.text =  item.salad
            holder.textBeef.text = item.beefStew
            holder.textVegetarian.text = item.vegetarianStew
            holder.textGarnish.text = item.garnish
            holder.textFruit.text = item.fruitBar
            holder.textSauce.text = item.sauce

            // Each dessert is followed by a space and a newline, so Flan and Arroz become "Flan
            // \nArroz \n"; null desserts leave the text empty, clearing any value left on a
            // recycled card.
            var dessert = ""

            item.desserts?.let {
                for( d in it)
                    dessert+= d+" \n"
            }

            holder.textDesserts.text = dessert
        }

    }



    /**
     * Looks up the card's views once per inflated card, so each bind only assigns text.
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val textdrySoap: TextView = view.findViewById(R.id.menu_dish_drysoap)
        val textwaterySoap: TextView = view.findViewById(R.id.menu_dish_waterySoup)
        val textSalad: TextView = view.findViewById(R.id.menu_dish_salad)
        val textBeef: TextView = view.findViewById(R.id.menu_dish_beef)
        val textVegetarian: TextView = view.findViewById(R.id.menu_dish_vegetarian)
        val textGarnish: TextView = view.findViewById(R.id.menu_dish_garnish)
        val textFruit: TextView = view.findViewById(R.id.menu_dish_fruit)
        val textSauce: TextView = view.findViewById(R.id.menu_dish_sauce)
        val textDesserts: TextView = view.findViewById(R.id.menu_dish_desserts)

    }

    interface OnItemClicked {
        fun onItemClicked(item: Entity.Calendar.Event, position: Int)
    }

}
