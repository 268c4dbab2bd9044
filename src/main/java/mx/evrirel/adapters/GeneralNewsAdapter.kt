/*
 * Renders news entries as cards showing a title, an author, a subtitle, a formatted date and a
 * banner image, and forwards each tap with its position to its own OnItemClicked listener. Each
 * bind first resets the image to the placeholder and only then tries to load the banner. As a
 * result, a recycled card never keeps the previous entry's picture when the new entry has no
 * usable banner.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class GeneralNewsAdapter(private val context: Context, private var items: ArrayList<Entity.New>,
                         private val listener: OnItemClicked):
    RecyclerView.Adapter<GeneralNewsAdapter.SwipeViewHolder>() {

    private val TAG = "Audi-GNewsAdapter"

    /**
     * Swaps the list that getItemCount and onBindViewHolder read; rows already on screen change
     * only after the adapter is notified.
     */
    fun setItems(items: ArrayList<Entity.New>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_general_news, parent, false)
        return SwipeViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder videos started position=${position}")
        val n = items[position]
        with(holder) {
            title.text = n.title
            author.text = n.author
            subtitle.text = n.subtitle
            // The raw date string from the entry is formatted by Utilies.handleServerDate_ddMMM
            // before display, not shown as received.
            date.text = Utilies.handleServerDate_ddMMM(n.date)
            // Only load the banner when it is a valid URL
            image.setImageResource(R.drawable.place_holder)
            if(!n.banner.isNullOrEmpty()) {
                // Null, empty or invalid banner strings skip handleImage entirely and keep the
                // placeholder set above.
                if (URLUtil.isValidUrl(n.banner)) {
                    Utilies.handleImage(context, image, n.banner, R.drawable.place_holder)
                }
            }
        }
        val itemView = holder.itemView
        itemView.handleClick(n, position)
    }

    /**
     * Set again on every bind, replacing the listener left on a recycled card. The tap reports the
     * entry and position captured at bind time.
     */
    private fun View.handleClick(item: Entity.New, position: Int) {

        setOnClickListener {
            item?.let { clickedNews -> listener.onItemClicked(clickedNews, position) }
        }

    }

    /**
     * Holds the five views, looked up once per inflated card.
     */
    class SwipeViewHolder(view: View): RecyclerView.ViewHolder(view){
        val title = view.findViewById<TextView>(androidx.media.R.id.title)
        val subtitle = view.findViewById<TextView>(R.id.subtitle)
        val author = view.findViewById<TextView>(R.id.author)
        val date = view.findViewById<TextView>(R.id.date)
        val image = view.findViewById<ImageView>(com.airbnb.lottie.R.id.image)
    }

    interface OnItemClicked{
        fun onItemClicked(item: Entity.New, position: Int)
    }
}
