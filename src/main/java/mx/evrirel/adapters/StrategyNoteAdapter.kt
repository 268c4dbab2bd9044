/*
 * Binds a list of strategy notes into news cards, showing title, subtitle, banner image or
 * placeholder, a formatted creation date and a like heart with its count. A stored access token is
 * read once at construction to decide whether the heart is shown at all. Tapping the heart or the
 * count flips the note's like state in place through setLike, which rebinds the row, and then
 * reports the note to the listener. Tapping elsewhere on the card reports the note, card view and
 * position through onItemClicked.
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

import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.strategy.StrategyNote
import mx.evrirel.audimexico.R
import mx.evrirel.util.Animations
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class StrategyNoteAdapter(
        private val context: Context,
        private var items: ArrayList<StrategyNote>,
        private var listener: OnItemInteraction) : RecyclerView.Adapter<StrategyNoteAdapter.ListViewHolder>() {
    private val TAG = "Audi-NewsInner"
    private var flag = "1"
    /**
     * Fixed in init; every bind reads it to show or hide the heart, so a later sign-in only shows
     * up in a newly built adapter.
     */
    private var isUser: Boolean


    /**
     * Swaps the list reference only; no change notification is sent from here.
     */
    fun setItems(items: ArrayList<StrategyNote>) {
        this.items = items
    }

    init {
        // A stored access token means a signed-in user, who may like notes
        val preferencesMain = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val token = preferencesMain?.getString(Constants.accessToken, "")
        // A missing key yields the empty default, so both a missing and an empty token leave
        // isUser false.
        isUser = !(token == null || token.isEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.cardview_general_news_element, parent, false)
        return ListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items[position]
        holder.title.text = item.title
        holder.body.text = item.subtitle
        // liked must be non-null for every bound note, or the !! throws during binding.
        holder.heartIcon.setImageResource(getLikeIcon(item.liked!!))

        handlerImageNew(holder, item)
        // Listeners are set again on every bind because holders are recycled, and each one
        // captures this bind's note and position.
        handleFavClick(holder.heartIcon, holder.heartCount, item, position)
        handleDate(holder.date, item)

        holder.heartCount.text = item.likes.toString()
        if (item.likes == 0) {
            // INVISIBLE keeps the count's space in the layout, so the heart does not shift when
            // the count changes between zero and nonzero.
            holder.heartCount.visibility = View.INVISIBLE
        } else {
            holder.heartCount.visibility = View.VISIBLE
        }
        handleClick(holder.itemView, holder.itemView, item, position)

        if (isUser)
            holder.heartIcon.visibility = View.VISIBLE
        else
            holder.heartIcon.visibility = View.GONE
    }

    /**
     * A null created_at, or a helper result that is empty, hides the date view with GONE instead
     * of showing blank space.
     */
    private fun handleDate(dateNew: TextView, item: StrategyNote) {
        val stringDate = if (item.created_at != null) {
            val tiempo = TimeZone.getTimeZone("CDT")
            Utilies.handleServerDate_ddMMM_yyyy(item.created_at!!,tiempo)
        } else ""
        dateNew.text = stringDate
        dateNew.visibility = if (stringDate.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun handlerImageNew(holder: ListViewHolder, item: StrategyNote) {
        if (!item.banner.isNullOrEmpty()) {
            Utilies.handleImageFromAWS(context, holder.image, item.banner, R.drawable.place_holder)
        } else {
            holder.image.setImageResource(R.drawable.place_holder)
        }
    }

    /**
     * setLike runs before the listener, so while the list still holds the bound note at that
     * position, the listener gets it with liked and likes already flipped.
     */
    private fun handleFavClick(favBtn: ImageView, hearCount: TextView, item: StrategyNote?, position: Int) {
        hearCount.setOnClickListener {
            item?.let {
                setLike(favBtn, hearCount, position)
                listener.onItemLiked(it)
            }
        }
        favBtn.setOnClickListener {
            item?.let {
                setLike(favBtn, hearCount, position)
                listener.onItemLiked(it)
            }
        }
    }

    /**
     * Toggles the model and the visible heart and count; for example, liked true with 5 likes
     * becomes liked false with 4. A position at or beyond the list size is ignored.
     * notifyItemChanged then rebinds the row, so the icon and the count's visibility are redrawn
     * from the updated model.
     */
    fun setLike(favBtn: ImageView, heartCount: TextView, selectedPosition: Int) {
        if (items.size > selectedPosition) {
            val item: StrategyNote = items[selectedPosition]

            if (item.liked == true) {
                favBtn.setImageResource(R.drawable.icon_like_off)
                item.liked = false
                item.likes = item.likes?.minus(1)
                heartCount.text = item.likes.toString()
            } else {
                favBtn.setImageResource(R.drawable.icon_like_on)
                item.liked = true
                item.likes = item.likes?.plus(1)
                heartCount.text = item.likes.toString()
            }

            Animations.bounce(favBtn, 0.07, 15.0) {}

            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * The container view is passed to the listener together with the note and position so the
     * caller can refer to the tapped card.
     */
    private fun handleClick(containerView: View, mainClickedView: View, item: StrategyNote?, position: Int) {
        mainClickedView.setOnClickListener {
            // Taps on the heart are handled as likes, not as opening the note
            if (mainClickedView.id != R.id.heartIconNew) {
                item?.let { listener.onItemClicked(it, containerView, position) }
            }
        }
    }

    private fun getLikeIcon(like: Boolean) = if (like) R.drawable.icon_like_on else R.drawable.icon_like_off

    /**
     * Looks up each child view once per holder so rebinding only sets values.
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iconNew)
        val title: TextView = view.findViewById(R.id.titleNew)
        val body: TextView = view.findViewById(R.id.bulletNew)
        val date: TextView = view.findViewById(R.id.dateNew)
        val heartIcon: ImageView = view.findViewById(R.id.heartIconNew)
        val heartCount: TextView = view.findViewById(R.id.heartCountNew)
    }

    interface OnItemInteraction {
        fun onItemClicked(item: StrategyNote, containerView: View, position: Int)
        fun onItemLiked(item: StrategyNote)
    }


    companion object {
        val ALERT_TYPE: String = "alert"
        val NOTICE_TYPE: String = "notice"

        val DAY_HEADER_CASE: String = "today"
        val WEEK_HEADER_CASE: String = "week"
        val MONTH_HEADER_CASE: String = "month"
        val OLDER_HEADER_CASE: String = "older"
    }

}
