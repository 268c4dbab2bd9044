/*
 * Backs a grid of category toggle buttons for an interactive map, letting the user pick categories
 * under a cap checked on each tap. The selection lives in selectedCategories, keyed by category
 * id. It is seeded from selectedIds at construction and updated by each button's click listener.
 * getSelectedCategories returns that same map after adding or removing an extra entry under key
 * 13, depending on the showBuilds flag, so its result depends on the last showBuilds call.
 */
package mx.evrirel.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class InteractiveCategoriesAdapter(
    private val context: Context,
    private var items : List<Entity.CategoriesResponse.Categories>?,
    private val selectedIds: IntArray?
) : BaseAdapter() {

    private val TAG = "Audi-OrgInner"

    private var showBuilds: Boolean = true

    private var selectedCategories: HashMap<Int, Entity.CategoriesResponse.Categories> = HashMap()
    private var list: List<String> = ArrayList()

    init {
        // Preselected categories enter the map once, so a later deselection stays.
        items?.forEach { item -> if (selectedIds?.contains(item.id) == true) selectedCategories[item.id] = item }
    }

    interface OnItemInteraction {
        fun onItemClicked(item: Entity.CategoriesResponse.Categories, position: Int)
    }

    /**
     * A null argument counts as true, the same as the field's default.
     */
    fun showBuilds(show : Boolean?) { this.showBuilds = show ?: true }

    /**
     * Mutates and returns the live map rather than a new one, so once the key 13 entry is added it
     * also counts toward the three-entry limit checked by the button clicks in getView.
     */
    fun getSelectedCategories() : HashMap<Int, Entity.CategoriesResponse.Categories> {
        if (showBuilds) {
            val item = Entity.CategoriesResponse.Categories()
            item.name = context.getString(R.string.maps_interactive_builds)
            item.id = 13
            selectedCategories[13] = item
        } else {
            selectedCategories.remove(13)
        }

        return selectedCategories
    }

    fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.cardview_interactivemap_category, parent, false)
        val btn = view.findViewById<View>(R.id.interactivemap_category_btn) as AppCompatButton

        val item = getItem(position)

        btn.text = item.name

        //Verify selections: a recycled button takes this row's state
        btn.isSelected = selectedCategories.containsKey(item.id)
        btn.setBackgroundDrawable(context.resources.getDrawable(if (btn.isSelected) R.drawable.background_category_select else R.drawable.background_category_unselect))
        btn.setTextColor(context.resources.getColor(if (btn.isSelected) R.color.white else R.color.black))

        btn.setOnClickListener {

            // The cap counts map entries, not visible selections. With two entries, tapping an
            // unselected button adds a third. With three, any tap lands in the else branch, which
            // deselects the tapped button, removes it from the map if present and shows the error
            // toast.
            if (selectedCategories.size < 3) {
                if (!btn.isSelected) {
                    btn.setBackgroundDrawable(context.resources.getDrawable(R.drawable.background_category_select))
                    btn.setTextColor(context.resources.getColor(R.color.white))
                    selectedCategories[item.id!!] = item
                } else {
                    btn.setBackgroundDrawable(context.resources.getDrawable(R.drawable.background_category_unselect))
                    btn.setTextColor(context.resources.getColor(R.color.black))
                    selectedCategories.remove(item.id)
                }
                // The branch above reads isSelected before it is flipped here: an unselected
                // button gets selected.
                btn.isSelected = !btn.isSelected
            } else {
                btn.setBackgroundDrawable(context.resources.getDrawable(R.drawable.background_category_unselect))
                btn.setTextColor(context.resources.getColor(R.color.black))
                selectedCategories.remove(item.id)
                btn.isSelected = false
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.maps_interactive_categories_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return view
    }

    /**
     * A null items list yields an empty Categories, so getView and getItemId still have an object
     * to read.
     */
    override fun getItem(position: Int): Entity.CategoriesResponse.Categories {
        return items?.get(position) ?: Entity.CategoriesResponse.Categories()
    }

    /**
     * Uses the category id as the row id, or 0 when the id is null.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id?.toLong() ?: 0
    }

    override fun getCount(): Int {
        return getItemCount()
    }
}
