/*
 * Binds a list of Benefit objects to item_benefit rows. Each row shows an icon found by drawable
 * name, plus the benefit's name. Every row uses the same view type and the same Holder. A tap on a
 * row is passed to the OnItemInteraction listener together with the item and its position.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m18.Benefit

class BenefitAdapter(
        private val context: Context,
        private var items: MutableList<Benefit>?,
        private var listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-OrgInner"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layView = LayoutInflater.from(context).inflate(R.layout.item_benefit, parent, false)
        return Holder(layView)
    }

    override fun getItemCount(): Int {
        // A null list gives 0 rows, so the non-null assertion in onBindViewHolder is only reached
        // when the list exists.
        return items?.size ?: return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item: Benefit = items!![position]
        val myHolder: Holder = holder as Holder
        // The icon comes from a drawable in the app package whose name equals item.image. The
        // empty colour argument has no effect on which drawable is chosen.
        myHolder.icon.setImageResource(getImage(item.image, ""))
        myHolder.title.setText(item.name)
        // The listener is reset on each bind, so the position it captures matches the row's
        // current data.
        holder.itemView.setOnClickListener { handleClick(item, position) }
    }

    private fun handleClick(item: Benefit?, position: Int) {
        item?.let {
            listener.onItemClicked(it, position)
        }
    }

    /**
     * Both branches make the same getIdentifier lookup, so the color argument never changes the
     * result. The method returns 0 when no drawable with that name exists.
     */
    private fun getImage(nameImage: String?, color: String?): Int {
        val resourceId: Int
        resourceId = if (color?.isEmpty() == true) {
            context.resources.getIdentifier(nameImage, "drawable", context.packageName)
        } else {
            context.resources.getIdentifier(nameImage, "drawable", context.packageName)
        }
        return resourceId
    }



    interface OnItemInteraction {

        fun onItemClicked(item: Benefit, position: Int)

    }

    class Holder(private val view: View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(R.id.icon)
        val title = view.findViewById<TextView>(R.id.title)

    }
}
