/*
 * Feeds a GridView of quick-access cards from a list of Entity.Sections, one card per section,
 * showing its English name, its English description and a drawable looked up by name. getView
 * inflates the card layout only when the grid offers no recycled view. Otherwise it reuses the
 * ViewHolder kept in the view's tag, so the findViewById lookups run once per inflated card.
 * Tapping a card shows a short toast with the section's English name.
 */
package mx.evrirel.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * GridViewAdapter
 *  Adapter for GridView, this will show icons, title and description with quick access
 */
class GridViewAdapter(
        private var activity: Activity,
        private var items: ArrayList<Entity.Sections>
) : BaseAdapter() {

    /**
     * Caches the card's child views; each field is nullable, so a layout lacking one of these ids
     * just skips that field when binding.
     */
    private class ViewHolder(row: View?) {
        var title: TextView? = row?.findViewById<TextView>(R.id.tvTitle)
        var description: TextView? = row?.findViewById<TextView>(R.id.tvDescription)
        var image: ImageView? = row?.findViewById<ImageView>(R.id.ivSection)
        var cardView: CardView? = row?.findViewById<CardView>(R.id.routesHomeBtn)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val holder: ViewHolder
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.cardview_quick_access, null)
            holder = ViewHolder(view)
            // The holder travels in the tag so the else branch below can recover it from a
            // recycled view.
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val item = items[position]
        holder.let {
            it.title?.text = item.nameEn
            it.description?.text = item.descriptionEn
            it.image?.setImageResource(getImage(item.image))
            it.cardView?.setOnClickListener {v ->
                Toast.makeText(activity, item.nameEn, Toast.LENGTH_SHORT).show()
            }
        }

        return view!!
    }

    /**
     * Resolves a drawable id from its resource name in the app's package; Resources.getIdentifier
     * returns 0 when no drawable has that name.
     */
    private fun getImage(nameImage: String): Int {
        return activity.resources.getIdentifier(nameImage, "drawable", activity.packageName)
    }

    override fun getItem(position: Int): Entity.Sections {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
