/*
 * Lists lost-item categories in a RecyclerView. Each row shows the category name, a divider tinted
 * from the category's colour string, and an icon handed to AWSClient by its image URL together
 * with the ic_categoria drawable. A tap on a row goes through handleClick to the listener, along
 * with the category and the position it was bound at.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * A null list shows no rows, and the adapter only reads the list.
 */
class LostCategoriesAdapter(private val context: Context,
                                  private var items: List<Entity.LostCategoriesResponse.LostCategory>?, private var listener: OnItemInteraction) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-OrgInner"

    interface OnItemInteraction {
        fun onItemClicked(item: Entity.LostCategoriesResponse.LostCategory, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return categoryHolder(LayoutInflater.from(context).inflate(R.layout.cardview_lostthings_category, parent, false))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        // This line is reached only when items is set, because getItemCount returns 0 for a null
        // list.
        val category = items!![position]
        val categoryViewHolder = holder as categoryHolder
        categoryViewHolder.setDetails(category, context)


        categoryViewHolder.itemView.setOnClickListener {
            // The position is captured when the row is bound and is passed unchanged to the
            // listener.
            handleClick(category, position)
        }
    }

    private fun handleClick(item: Entity.LostCategoriesResponse.LostCategory?, position: Int) {
        if (item != null) {
            listener.onItemClicked(item, position)
        }
    }

    class categoryHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.category_name)
        val icon: ImageView = view.findViewById(R.id.category_icon)
        val divider: View = view.findViewById(R.id.category_divider)
        fun setDetails(item: Entity.LostCategoriesResponse.LostCategory?, context: Context) {
            name.text = item?.name
            // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722". It throws
            // IllegalArgumentException for text it cannot parse, which ends this bind.
            divider.setBackgroundColor(Color.parseColor(item?.color))
            // A missing img is passed as an empty string, alongside the ic_categoria drawable.
            AWSClient.getInstance(context).manageURLImage(item?.img?:"",icon, context.resources.getDrawable(R.drawable.ic_categoria))
        }

    }

}
