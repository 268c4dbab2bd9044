/*
 * Shows map points as cards in a RecyclerView list, fills each card in English or Spanish
 * depending on the device locale, and marks one selected point by its id. Callers set the
 * selection and the current floor through currentIndex and currentLevel, and each of these rebinds
 * every row. onBindViewHolder reads both values to pick the row background and the bold level
 * label. Card taps and like toggles go to the OnItemInteraction listener, and a like flips
 * isFavorite on the point object itself before the listener is told. The adapter keeps the list it
 * was given, so removeall and changeToTop change the caller's list as well.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.Locale
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.InteractiveMapsUtilities
import mx.evrirel.util.Utilies

class InteractiveMapPointAdapter(private val context: Context,
                                 private var items: MutableList<Entity.PointsResponse.Point>?,
                                 private val listener: OnItemInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-Interactivemap"

    /**
     * Holds a point id, not a row position. A value of -1, or any other negative value, highlights
     * no row.
     */
    private var currentIndex = -1
    private var currentLevel = 0

    /**
     * For example, currentIndex(12) redraws every row and gives the general_skeleton_background
     * colour to the row whose point.id is 12.
     */
    fun currentIndex(Index: Int) {
        currentIndex = Index
        notifyDataSetChanged()
    }

    fun currentLevel(level : Int) {
        currentLevel= level
        notifyDataSetChanged()
    }

    interface OnItemInteraction {
        fun onItemClicked(item: Entity.PointsResponse.Point, position : Int)
        fun onItemLiked(item: Entity.PointsResponse.Point, isFavorite : Boolean?)
    }

    /**
     * Clears the list object in place. When items is null, nothing happens and no refresh is sent.
     */
    fun removeall(){
        items?.let {
            it.clear()
            notifyDataSetChanged()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return pointHolder(LayoutInflater.from(context).inflate(R.layout.cardview_detail_map_point, parent, false))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0

    }

    /**
     * Swaps two rows and reports the swap as two moves. With from=3 and to=0, notifyItemMoved(3,0)
     * pushes old row 0 down to 1, and notifyItemMoved(1,3) then sends it to 3, which matches the
     * swap. Throws if items is null.
     */
    fun changeToTop(from:Int,to:Int){
        Collections.swap(items!!,from,to)
        notifyItemMoved(from,to)
        if (from < to) notifyItemMoved(to - 1, from) else if (from > to) notifyItemMoved(to + 1, from)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        // Binding only runs when items is set, because getItemCount returns 0 for a null list.
        val point = items!![position]
        val pointViewHolder = holder as pointHolder
        pointViewHolder.itemView.tag = position


        pointViewHolder.setDetails(point,currentLevel)

        if (point.isFavorite == true) {
            pointViewHolder.like.setImageDrawable(context.resources.getDrawable(R.drawable.icon_like_on))
        } else {
            pointViewHolder.like.setImageDrawable(context.resources.getDrawable(R.drawable.icon_like_off))
        }

        pointViewHolder.like.setOnClickListener {
            // Null and false both become true, and true becomes false. The listener receives the
            // previous value, which may be null.
            val oldIsFavoriteValue = point.isFavorite
            point.isFavorite = point.isFavorite != true
            // Uses the position captured at bind time, so the redraw targets the row this listener
            // was attached to.
            this.notifyItemChanged(position)
            listener.onItemLiked(point,oldIsFavoriteValue)
        }


        pointViewHolder.itemView.setOnClickListener {
            listener.onItemClicked(point, position)

        }

        // Highlight the point whose id matches the selected index
        if(currentIndex >= 0 && point.id != null && currentIndex == point.id){
            pointViewHolder.itemView.setBackgroundColor(context.resources.getColor(R.color.general_skeleton_background))
        }else{
            pointViewHolder.itemView.setBackgroundColor(context.resources.getColor(R.color.white))
        }
    }

    class pointHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.pointname)
        val detail: TextView = view.findViewById(R.id.pointdescription)
        val distance: TextView = view.findViewById(R.id.distance)
        val level: TextView = view.findViewById(R.id.level)
        var like: ImageView = view.findViewById(R.id.like)

        fun setDetails(item: Entity.PointsResponse.Point,currentLevel:Int) {
            // Only the language code "en" selects the English fields; every other locale uses the
            // Spanish ones.
            if(Locale.getDefault().language == "en"){
                name.text = item.nameEn
                distance.text = InteractiveMapsUtilities().meterstoKm( item.distance)
                level.text = "${"Level"} ${item.floor}"
                // A missing description or schedule is concatenated as the text null, which the
                // last replace removes, so the card keeps only the separator and line break.
                detail.text = (item.shortDescriptionEn?.replace("null","")+" \n "+item.schedule?.replace("null","")).toString().replace("null","")
                Utilies.setTextWithSpan(level,"${"Level"} ${item.floor}","${"Level"} $currentLevel",StyleSpan(Typeface.BOLD) )

            }
            else{

                name.text = item.nameEs
                distance.text = InteractiveMapsUtilities().meterstoKm( item.distance)
                level.text = "${"Nivel"} ${item.floor}"
                detail.text = (item.shortDescriptionEs?.replace("null","")+" \n "+item.schedule?.replace("null","")).toString().replace("null","")

                Utilies.setTextWithSpan(level,"${"Nivel"} ${item.floor}","${"Nivel"} $currentLevel",StyleSpan(Typeface.BOLD) )
            }
        }

    }
}
