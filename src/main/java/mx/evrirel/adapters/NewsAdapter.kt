/*
 * Lists news entries as cards with an image, title, subtitle, date and a like heart. isUser is
 * worked out once at construction, from whether the stored access token is non-empty. It decides
 * whether the heart is shown and whether taps on the count are acted on. Each bind wires the
 * clicks: the card calls onItemClicked, while the heart and the count go through setLike, which
 * flips the item's liked flag and count in place, redraws the row and then reports onItemLiked.
 * setItems swaps the list without notifying, so the caller must trigger a redraw.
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

import java.util.ArrayList
import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Animations
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class NewsAdapter(
    private val context: Context,
    private var items: ArrayList<Entity.New>,
    private var listener: OnItemInteraction
) :
    RecyclerView.Adapter<NewsAdapter.ListViewHolder>() {

    private val TAG = "Audi-NewsInner"
    private var isUser: Boolean = false
    private var flag = "1"

    interface OnItemInteraction {

        fun onItemClicked(item: Entity.New, view: View, position: Int)

        fun onItemLiked(item: Entity.New)
    }

    /**
     * No notify call is made here, so the rows shown do not change until the caller notifies the
     * adapter.
     */
    fun setItems(items: ArrayList<Entity.New>) {
        this.items = items
    }

    init {
        val prefs = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // A missing preference file, a missing token or an empty token all leave isUser false.
        isUser = !prefs?.getString(Constants.accessToken, "").isNullOrEmpty()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(R.layout.cardview_general_news_element, parent, false)
        return ListViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items[position]
        holder.title.text = item.title
        holder.body.text = item.subtitle
        holder.heartIcon.setImageResource(getLikeIcon(item.liked))
        handlerImageNew(holder, item)
        handleFavClick(holder.heartIcon, holder.heartCount, item, position)
        handleDate(holder.date, item)
        // A null heartCount shows empty text and stays visible. Only an actual 0 hides the count.
        holder.heartCount.text = item.heartCount?.toString() ?: ""
        if(item.heartCount != null && item.heartCount == 0){
            // INVISIBLE rather than GONE keeps the count's space, so the row layout does not shift
            // when likes drop to zero.
            holder.heartCount.visibility = View.INVISIBLE
        }else{
            holder.heartCount.visibility = View.VISIBLE
        }
        // The whole row is both the container and the clicked view, so a tap anywhere outside
        // views with their own listeners opens the item.
        handleClick(holder.itemView, holder.itemView, item, position)

        // Guests do not see the heart, but the count text can still be shown to them.
        if(isUser){
            holder.heartIcon.visibility = View.VISIBLE
        }else{
            holder.heartIcon.visibility = View.GONE
        }
    }

    private fun handleDate(dateView: TextView, item: Entity.New) {
        val stringDate = item.date?.let {
            val timeZone = TimeZone.getTimeZone("CDT")
            Utilies.handleServerDate_ddMMM_yyyy(it, timeZone)
        } ?: run { "" }
        dateView.text = stringDate
        dateView.visibility = if(stringDate.isNotEmpty()) View.VISIBLE else View.GONE
    }
    private fun handlerImageNew(holder: ListViewHolder, item: Entity.New) {
        // A null cover becomes an empty string and the place_holder drawable is passed to
        // handleImage.
        Utilies.handleImage(context, holder.image, item.cover ?: "", R.drawable.place_holder)
    }

    private fun handleFavClick(favBtn: ImageView, heartCount : TextView, item: Entity.New, position: Int) {
        heartCount.setOnClickListener {
            // Guest taps on the count are ignored. The heart needs no such check because it is
            // GONE for guests.
            if (!isUser) return@setOnClickListener
            item?.let {
                setLike(favBtn, heartCount, position)
                listener.onItemLiked(item)
            }
        }

        favBtn.setOnClickListener {
            item?.let {
                setLike(favBtn, heartCount, position)
                listener.onItemLiked(item)
            }
        }
    }

    /**
     * A position outside the list is ignored. The toggle changes the stored item itself: for
     * example, a liked item with 5 hearts becomes unliked with 4. A null count stays null.
     */
    fun setLike(favBtn : ImageView, heartCount : TextView, selectedPosition: Int){
        if(items.size > selectedPosition){
            val currentNew = items[selectedPosition]
            if(currentNew.liked){
                favBtn.setImageResource(R.drawable.icon_like_off)
                currentNew.liked = false
                currentNew.heartCount = if(currentNew.heartCount != null) currentNew.heartCount?.minus(
                    1
                ) else null
                heartCount.text = currentNew.heartCount.toString()
            }else{
                favBtn.setImageResource(R.drawable.icon_like_on)
                currentNew.liked = true
                currentNew.heartCount = if(currentNew.heartCount != null) currentNew.heartCount?.plus(
                    1
                ) else null
                heartCount.text = currentNew.heartCount.toString()
            }
            Animations.bounce(favBtn, 0.07, 15.0) {}
            // Rebinding the row reapplies the visibility rules. For example, unliking an item with
            // 1 heart sets the count to 0, and the bind then makes the count INVISIBLE.
            notifyItemChanged(selectedPosition)
        }
    }

    private fun handleClick(containerView: View, mainClickedView: View, item: Entity.New, position: Int) {
        mainClickedView.setOnClickListener {
            // This only skips the call when the clicked view itself has the heart id. Taps on the
            // heart are handled by the heart's own listener.
            if(mainClickedView.id != R.id.heartIconNew){
                item?.let {
                    listener.onItemClicked(item, containerView, position)
                }
            }
        }
    }

    private fun getLikeIcon(like: Boolean): Int {
        return if (like) R.drawable.icon_like_on
        else R.drawable.icon_like_off
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.iconNew)
        val title = view.findViewById<TextView>(R.id.titleNew)
        val body = view.findViewById<TextView>(R.id.bulletNew)
        val date = view.findViewById<TextView>(R.id.dateNew)
        val heartIcon = view.findViewById<ImageView>(R.id.heartIconNew)
        val heartCount = view.findViewById<TextView>(R.id.heartCountNew)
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
