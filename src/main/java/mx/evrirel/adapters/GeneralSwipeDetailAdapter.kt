/*
 * Fills swipe-style detail cards from Entity.GeneralInfo.Extra.Data with a title, an HTML body and
 * a cover image. No click handling is registered, so these cards only display content.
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

class GeneralSwipeDetailAdapter(private val context: Context, private var items: ArrayList<Entity.GeneralInfo.Extra.Data>):
    RecyclerView.Adapter<GeneralSwipeDetailAdapter.SwipeViewHolder>() {

    private val TAG = "Audi-SwipeAdapter"

    /**
     * Swaps the list that getItemCount and onBindViewHolder read; cards already drawn change only
     * after the adapter is notified.
     */
    fun setItems(items: ArrayList<Entity.GeneralInfo.Extra.Data>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_detail_general_swipe_type, parent, false)
        return SwipeViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SwipeViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder videos started position=${position}")
        val data = items[position]
        with(holder) {
            title.text = data.title
            // The body string is handed to Utilies.handleHTMLText together with the target view,
            // rather than assigned to the view as plain text.
            Utilies.handleHTMLText(body,data.body)
            Utilies.handleImage(context, image, data.cover, R.drawable.place_holder)
        }
    }

    /**
     * Caches the title, body and image views once per inflated card.
     */
    class SwipeViewHolder(view: View): RecyclerView.ViewHolder(view){
        val title = view.findViewById<TextView>(androidx.media.R.id.title)
        val body = view.findViewById<TextView>(R.id.body)
        val image = view.findViewById<ImageView>(com.airbnb.lottie.R.id.image)
    }
}
