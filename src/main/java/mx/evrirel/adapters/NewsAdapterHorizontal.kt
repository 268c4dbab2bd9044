/*
 * Binds a list of news entries into card rows showing title, subtitle, cover image, formatted
 * date, like icon and like count. onCreateViewHolder inflates a card and onBindViewHolder fills
 * it, then attaches listeners that send taps to an OnItemInteraction host. A like tap goes through
 * setLike, which toggles the entry's liked flag and count in place and rebinds the row, and only
 * then tells the host. Whether the viewer is logged in is read once when the adapter is built, and
 * that decides whether the heart icon is shown.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.TimeZone
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Animations
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class NewsAdapterHorizontal(private val context: Context,
                            private var items: ArrayList<Entity.New>,
                            private var listener: OnItemInteraction
                            ) : RecyclerView.Adapter<NewsAdapterHorizontal.ListViewHolder>() {

    private val TAG = "Audi-NewsInner"

    private var flag = "1"
    private var bottomMargin: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, context.resources.displayMetrics)

    companion object{
        val ALERT_TYPE = "alert"
        val NOTICE_TYPE = "notice"
        val DAY_HEADER_CASE   = "today"
        val WEEK_HEADER_CASE  = "week"
        val MONTH_HEADER_CASE = "month"
        val OLDER_HEADER_CASE = "older"
    }

    /**
     * Computed once in init, so a login or logout after construction does not change it until a
     * new adapter is created.
     */
    private var isUser: Boolean

    init {

        val sharedPref = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

        // a stored access token means a logged-in user
        isUser = !sharedPref?.getString(Constants.accessToken, "").isNullOrEmpty()

    }

    /**
     * Swaps the backing list without any notify call, so the caller must trigger a refresh;
     * positions already captured by click listeners will then index into the new list.
     */
    fun setItems(items: ArrayList<Entity.New>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsAdapterHorizontal.ListViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.cardview_home_news_element, parent, false)
        return ListViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    //region ListViewHolder
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iconNew)
        val title: TextView = view.findViewById(R.id.titleNew)
        val body: TextView = view.findViewById(R.id.bulletNew)
        val date: TextView = view.findViewById(R.id.dateNew)
        val heartIcon: ImageView = view.findViewById(R.id.heartIconNew)
        val heartCount: TextView = view.findViewById(R.id.heartCountNew)
        val container: ConstraintLayout = view.findViewById(R.id.container)
    }
    //endregion

    override fun onBindViewHolder(holder: NewsAdapterHorizontal.ListViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=${position}")

        (holder.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 80)
        holder.container.requestLayout()

        val item = items[position]

        holder.title.text = item.title

        holder.body.text = item.subtitle

        holder.heartIcon.setImageResource(getLikeIcon(item.liked))


        handlerImageNew(holder, item)

        handleFavClick(holder.heartIcon, holder.heartCount, item, position)

        handleDate(holder.date, item)

        // A null heart count shows an empty label instead of the text "null".
        holder.heartCount.text = "${item.heartCount ?: ""}"

        handleClick(holder.itemView, holder.itemView, item, position)

        // Both branches are needed because a recycled holder keeps the visibility set by its
        // previous bind.
        if (isUser) {
            holder.heartIcon.visibility = View.VISIBLE
        } else {
            holder.heartIcon.visibility = View.GONE
        }
    }

    /**
     * The date is formatted only when item.date is present, using the "CDT" time zone id; a null
     * date leaves the text empty, and an empty text hides the view so no blank line remains.
     */
    private fun handleDate(dateView: TextView, item: Entity.New) {
        var newsDate: String = ""

        item.date?.let {
            val timeZone = TimeZone.getTimeZone("CDT")
            newsDate = Utilies.handleServerDate_ddMMM_yyyy(it, timeZone)
        }

        dateView.text = newsDate

        dateView.visibility = if (newsDate.count()>0) View.VISIBLE else View.GONE
    }

    private fun handlerImageNew(holder: ListViewHolder, item: Entity.New) {

        Utilies.handleImage(context, holder.image, item.cover ?: "", R.drawable.place_holder)
    }

    /**
     * The count label reacts only for logged-in users, while the icon reacts to every tap,
     * although for guests the icon is hidden (GONE) in onBindViewHolder.
     */
    private fun handleFavClick(favBtn: ImageView, heartCount: TextView, item: Entity.New, position: Int) {
        heartCount.setOnClickListener{

            if (isUser) item?.let {
                // x.   highlight the liked button, and update the items and count the like
                setLike(favBtn, heartCount, position)
                // xii. notify the listener
                listener.onItemLiked(item)
            }
        }

        favBtn.setOnClickListener {
            item?.let {
                // x.   highlight the liked button, and update the items and count the like
                setLike(favBtn, heartCount, position)
                // xii. notify the listener
                listener.onItemLiked(item)
            }
        }
    }

    /**
     * Edits the entry at selectedPosition in place and flips its state. For example, liked with a
     * count of 5 becomes not liked with 4, and a null count stays null.
     */
    fun setLike(favBtn: ImageView, heartCount: TextView, selectedPosition: Int) {
        //x.1   avoid the errors if the adapter was changed and there is a delayed processes
        if (items.count() > selectedPosition) {
            val item: Entity.New = items.get(selectedPosition)
            if (item.liked) {
                favBtn.setImageResource(R.drawable.icon_like_off)
                item.liked = false
                item.heartCount = item.heartCount?.minus(1)
                heartCount.text = item.heartCount.toString()
            } else {
                favBtn.setImageResource(R.drawable.icon_like_on)
                item.liked = true
                item.heartCount = item.heartCount?.plus(1)
                heartCount.text = item.heartCount.toString()
            }
            Animations.bounce(favBtn, 0.07, 15.0, {})
            // Rebinding runs onBindViewHolder again, which reapplies the icon and count from the
            // updated entry and attaches fresh listeners.
            notifyItemChanged(selectedPosition)
        }
    }

    /**
     * onBindViewHolder passes itemView as both views, so the id check compares itemView's id. A
     * view with id heartIconNew is ignored here, and any other view forwards the entry, the
     * container and the position to the host.
     */
    private fun handleClick(containerView: View, mainClickedView: View, item: Entity.New, position: Int) {
        mainClickedView.setOnClickListener {

            when (mainClickedView.id) {
                // az.i.    the like button was pressed, so we should have tha main view
                R.id.heartIconNew -> {
                }
                else -> {
                    if (item != null) {
                        listener.onItemClicked(item, containerView, position)
                    }
                }
            }
        }
    }

    /**
     * onItemLiked is called after the local toggle, so the entry it receives already holds the new
     * liked flag and count.
     */
    interface OnItemInteraction {
        fun onItemClicked(item: Entity.New, containerView: View, position: Int)
        fun onItemLiked(item: Entity.New)
    }

    /**
     * Maps the liked flag to the on or off heart drawable used when a row is bound.
     */
    private fun getLikeIcon(like: Boolean): Int {
        return if (like) {
            R.drawable.icon_like_on
        } else {
            R.drawable.icon_like_off
        }
    }


}
