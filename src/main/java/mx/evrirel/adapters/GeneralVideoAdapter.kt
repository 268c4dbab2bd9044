/*
 * Shows Entity.GeneralInfo entries as video cards with a title, a subtitle and a cover image. Taps
 * go to a listener of type GeneralAdapter.OnItemClicked rather than an interface declared here.
 * The item list is a val fixed at construction and this class has no setter, so rows change only
 * when that same ArrayList is edited and the adapter is notified.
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
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class GeneralVideoAdapter(private val context: Context, private val items: ArrayList<Entity.GeneralInfo>,
                          private val listener: GeneralAdapter.OnItemClicked):
    RecyclerView.Adapter<GeneralVideoAdapter.ClassInnerViewHolder>() {

    private val TAG = "Audi-GeneralInner"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassInnerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_general_videos_inside_type, parent, false)
        return ClassInnerViewHolder(view)
    }

    /**
     * Reads the constructor list directly, so its current size is the row count.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ClassInnerViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder videos started position=${position}")
        val info = items[position]
        with(holder) {
            title.text = info.title
            subtitle.text = info.subtitle
            // The cover is loaded through Utilies.handleImage, with the place_holder drawable
            // passed along with it.
            Utilies.handleImage(context, image, info.cover, R.drawable.place_holder)
        }
        val itemView = holder.itemView
        itemView.handleClick(info, position)
    }

    /**
     * Attached on every bind, so a recycled card reports the entry and position of its latest
     * bind.
     */
    private fun View.handleClick(item: Entity.GeneralInfo, position: Int) {

        setOnClickListener {
            item?.let { clickedInfo -> listener.onItemClicked(clickedInfo, position) }
        }

    }

    /**
     * Caches the title, subtitle and image views once per inflated card.
     */
    class ClassInnerViewHolder(view: View): RecyclerView.ViewHolder(view){
        val title = view.findViewById<TextView>(androidx.media.R.id.title)
        val subtitle = view.findViewById<TextView>(R.id.subtitle)
        val image = view.findViewById<ImageView>(com.airbnb.lottie.R.id.image)
    }
}
