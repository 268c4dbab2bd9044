/*
 * Shows transport stops in a RecyclerView as cards grouped under header rows, and reports row
 * taps, button presses and favorite toggles to an OnItemInteraction listener. Each item's viewType
 * picks the layout: "Stops" and "Favorito" rows become headers, the bus-to-home list type becomes
 * a home card, and any other value becomes a plant card. The adapter and its owner share one
 * mutable items list, which deleteData, deteleItem, addFavorite and setLike change in place before
 * notifying RecyclerView. Favorite state lives in each item's isFavorite: setLike flips it and
 * handleLike draws it on each bind. getItemViewType reads a flag that getItemCount sets.
 */
package mx.evrirel.adapters

import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.util.Animations
import mx.evrirel.util.AppConfigUtils
import mx.evrirel.util.Constants

/**
 * items is the caller's own ArrayList, stored as given, so changes made here are seen by the
 * caller and the reverse. sameDate switches the central reservation button between "Ver" and
 * "Reservar", and it can be changed later through updateSameDate.
 */
class TransporAdapter (private val context: Context,
                       var items:ArrayList<Entity.PlaceTransPort>,
                       var location: Location?,
                       private val listener: OnItemInteraction,
                       var sameDate:Boolean=false)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        /**
         * These are the integer view types returned by getItemViewType and matched in
         * onCreateViewHolder and onBindViewHolder. Every header row uses HEADER_TITLE (5).
         */
        var NO_CONTENT_TYPE = 1
        var BUSS_PLANT_TYPE = 2
        var BUSS_HOME_TYPE = 3
        var FAV = 4
        val PROD_TYPE = "PRODUCCIÓN"
        val CENTRAL_TYPE = "CENTRAL"
        var HEADER_TITLE = 5
        /**
         * These two strings are matched against an item's viewType. Rows with these values are
         * drawn as headers, and addFavorite searches for the "Stops" header.
         */
        val HEADER_FAV_TYPE = "Favorito"
        val HEADER_STOPS_TYPE = "Stops"
        /**
         * An item id of -1 marks a header row. bindHeaderContentHolder and addFavorite both test
         * for it.
         */
        val HEADER_TYPE = -1
    }

    /**
     * getItemCount sets this flag and getItemViewType reads it. A type is therefore only correct
     * once the count has been taken after the list last changed.
     */
    private var hasContent = false
    private val TAG = "Audi-TransporAdapter"
    /**
     * This holds the position of the last row tapped through updateSelectedPosition. It stays -1
     * until the first tap.
     */
    var focusedItemPosition = -1
    private val route_type_extraordinary = "extraordinary"

    interface OnItemInteraction{
        fun onItemSelected(item: Entity.PlaceTransPort)
        fun onItemBtnPressed(item:Entity.PlaceTransPort, viewID:Int)
        fun onItemLiked(item: Entity.PlaceTransPort, position:Int)
    }

    /**
     * Reads the user's schedule type from the app preferences. A missing or empty value becomes
     * "", and the result is upper-cased with the default locale.
     */
    private fun getScheduleType():String{

        val pref = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        return pref?.getString(Constants.userScheduleType, "")
            .let {
                if(!it.isNullOrEmpty())it else ""
            }.uppercase(Locale.getDefault())
    }

    fun updateSameDate(value:Boolean){
        sameDate = value
    }

    /**
     * Only the plant and home types get route layouts. HEADER_TITLE and any other type,
     * NO_CONTENT_TYPE included, get the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder:RecyclerView.ViewHolder
        if (viewType == HEADER_TITLE) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.cardview_transport_header_content, parent, false)
            holder = HeaderContentHolder(view)
        }else if(viewType == BUSS_PLANT_TYPE){
            val view = LayoutInflater.from(context)
                .inflate(R.layout.cardview_detail_map_route, parent, false)
            holder =
                RouteViewHolder(
                    view
                )
        }else if(viewType == BUSS_HOME_TYPE) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.cardview_detail_map_route_home, parent, false)
            holder =
                RouteHomeViewHolder(
                    view
                )
        }else{
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.cardview_transport_header_content, parent, false)
            holder = HeaderContentHolder(view)
        }
        return holder
    }

    /**
     * A holder of any type other than these three is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER_TITLE -> bindHeaderContentHolder(holder as HeaderContentHolder, position)
            BUSS_PLANT_TYPE -> bindRouteHolder(holder as RouteViewHolder, position)
            BUSS_HOME_TYPE -> bindRouteHomeHolder(holder as RouteHomeViewHolder, position)
        }
    }

    /**
     * The item count is also where hasContent is refreshed, so an empty list gives 0 rows and
     * never reaches getItemViewType with a position.
     */
    override fun getItemCount(): Int {
        hasContent = items.isNotEmpty()
        return if(hasContent)items.size else 0
    }

    /**
     * The mapping is "Stops" or "Favorito" to HEADER_TITLE, the home list type to BUSS_HOME_TYPE,
     * and everything else, the plant list type included, to BUSS_PLANT_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return if(hasContent){

            val scheduleType:String = items[position].viewType

            when {
                scheduleType == HEADER_STOPS_TYPE -> HEADER_TITLE
                scheduleType == HEADER_FAV_TYPE -> HEADER_TITLE
                scheduleType == MainMapFragment.BUS_TO_HOME_LIST_TYPE -> BUSS_HOME_TYPE
                scheduleType == MainMapFragment.BUS_TO_PLANT_LIST_TYPE -> BUSS_PLANT_TYPE
                else -> BUSS_PLANT_TYPE
            }
        }else{
            NO_CONTENT_TYPE
        }
    }

    /**
     * Fills a plant card with the stop name, distance, description and last schedule, then sets up
     * the reservation button and the listeners.
     */
    private fun bindRouteHolder(holder: RouteViewHolder, position: Int){
        val item = items[position]
        Log.d(TAG, "bindRouteHolder position=$position, scheduleType=${holder.itemViewType}, item ID=${items[position].id}")

        // Rows with an empty stopId are not filled; their card is hidden, so a recycled holder does
        // not show or act on the stop it held before.
        if(item.stopId.isNotEmpty()){

            holder.container.visibility  = View.VISIBLE
            holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))

            val schedules:ArrayList<String>? = item.schedules
            val placeName = item.name
            // This is true when the stored schedule type equals "scheduleCentral", ignoring case,
            // so upper-casing does not affect the match.
            val scheduleType = getScheduleType().equals("scheduleCentral", true)
            val distance = calculateDistance(item)
            val detailRuteName = item.description
            var schedule4 = ""
            var schedule3 = ""

            // Only the last schedule is shown, and it goes to one of two fields. For example,
            // ["06:00","06:30"] puts "06:30" in detail4roText for a central user or in
            // detail3roText otherwise, and the other field is set to "".
            if(schedules?.isNotEmpty() == true){
                if(scheduleType){
                    schedule4 = schedules.last()
                }else{
                    schedule3 = schedules.last()
                }
            }

            holder.detailPlaceName.text = placeName
            holder.distance.text = distance
            holder.detailRuteName.text = detailRuteName
            holder.detail3roText.text = schedule3
            holder.detail4roText.text = schedule4

            if(scheduleType){
                holder.detail4roText.visibility = View.VISIBLE
                // With sameDate, a central card always shows "Ver". Otherwise it shows "Reservar",
                // but only when the booking module enables "reserved".
                if(sameDate){
                    holder.btnReservation.text = "Ver"
                    holder.btnReservation.visibility = View.VISIBLE
                }else {
                    holder.btnReservation.text = "Reservar"
                    val configFile = AppConfigUtils.getInstance()?.getModule("booking")
                    // If there is no config instance, no "booking" module or no "reserved" key,
                    // the value falls back to false and the button is hidden.
                    val isBookON = configFile?.optBoolean("reserved", false) ?: false
                    if(isBookON) {
                        holder.btnReservation.visibility = View.VISIBLE
                    }
                    else holder.btnReservation.visibility = View.GONE
                }
            }else{
                holder.detail4roText.visibility = View.GONE
                holder.btnReservation.visibility = View.GONE
                holder.contentHRSProd.visibility = View.VISIBLE
            }

            // On extraordinary routes the favorite button is made INVISIBLE rather than GONE, so
            // it keeps its space in the layout.
            if (route_type_extraordinary == item.routeType) {
                holder.detailFavBtn.visibility = View.INVISIBLE
            } else {
                holder.detailFavBtn.visibility = View.VISIBLE
            }

            // Listeners are set again on every bind because holders are recycled. Each listener
            // keeps the item from this bind and reads the row's position when tapped.
            handleItemClick(holder.itemView, item, holder)
            handleFavClick(holder.detailFavBtn, item, holder)
            // This only draws the heart from the item's current isFavorite. The click listener on
            // the same button was set on the line before.
            handleLike(holder.detailFavBtn, item, position)
            handleInnerBtnClick(holder.btnGetTo, item, holder)
            handleInnerBtnClick(holder.btnReservation, item, holder)
        }else holder.container.visibility = View.GONE
    }

    /**
     * Fills a home card the same way as a plant card, but uses scheduleLeaving and platform
     * numbers in place of distance. It shows no buttons other than the favorite.
     */
    private fun bindRouteHomeHolder(holder: RouteHomeViewHolder, position: Int){
        val item = items[position]
        Log.d(TAG, "bindRouteHolder position=$position, scheduleType=${holder.itemViewType}, item ID=${items[position].id}")

        if(item.stopId.isNotEmpty()){

            holder.container.visibility  = View.VISIBLE
            holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))

            val placeName = item.name
            if(!item.routeId.isNullOrEmpty()){
                // route number without the "R" prefix; computed but not shown
                item.routeId?.let { if(it.contains("R")) it.replace("R", "") else it }?.length
            }
            val detailRuteDir = item.description
            val schedules:ArrayList<String>? = item.scheduleLeaving
            // The last leaving time is shown, or "" when the list is null or empty.
            val schedule1 = if(schedules?.isNotEmpty() == true)schedules.last() else ""

            val numAnden:ArrayList<String>? = item.andenes
            // Platforms are joined with commas, so ["3","4"] becomes "3,4". A stop without platforms
            // shows none, not those of the stop a recycled holder held before.
            if (numAnden != null) {
                holder.txv_numAnden.text = context.getString(R.string.detail_anden, TextUtils.join(",", numAnden))
            }else holder.txv_numAnden.text = ""

            holder.detailPlaceName.text = placeName
            holder.detailRuteName.text = detailRuteDir
            holder.detail1roText.text = schedule1

            if (route_type_extraordinary == item.routeType) {
                holder.detailFavBtn.visibility = View.INVISIBLE
            } else {
                holder.detailFavBtn.visibility = View.VISIBLE
            }

            handleItemClick(holder.itemView, item, holder)
            handleFavClick(holder.detailFavBtn, item, holder)
            handleLike(holder.detailFavBtn, item, position)
        }else holder.container.visibility = View.GONE
    }

    /**
     * Only rows whose id is HEADER_TYPE are filled. The empty-section message shows when the next
     * row is also a header, or when this header is the last row.
     */
    private fun bindHeaderContentHolder(holder: HeaderContentHolder, position: Int){
        holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
        val item = items[position]
        val contentType = holder.itemViewType

        Log.d(TAG, "bindHeaderContentHolder position=$position, Type=$contentType, item ID=${items[position].id}")

        if(item.id == HEADER_TYPE){
            holder.titleText.text = item.detailContent


            // For example, with [Favorito header, Stops header, stop], position 0 looks at
            // position 1, finds a header, and shows text_no_content_fav. Position 1 looks at the
            // stop and hides the message.
            val nextIndex = position  + 1
            var simulatorIndex = if(nextIndex <= items.size - 1){
                nextIndex
            }else{
                // On the last row the header compares with itself, so a trailing header always
                // shows its empty message.
                position
            }

            if(items[simulatorIndex].id == HEADER_TYPE){
                holder.description_no_content.visibility = View.VISIBLE

                if(HEADER_FAV_TYPE == item.viewType){
                    holder.description_no_content.text = context.getString(R.string.text_no_content_fav)
                }else{
                    holder.description_no_content.text = context.getString(R.string.text_not_content)
                }
            }else{
                holder.description_no_content.visibility = View.GONE
            }
        }
    }

    /**
     * Formats item.distance to two decimals. 1500.0 becomes "1.50 Km" and 250.0 becomes "250.00
     * m", while null, zero or negative gives "". String.format uses the default locale, so the
     * decimal separator can be a comma.
     */
    private fun calculateDistance(item:Entity.PlaceTransPort):String{
        Log.d(TAG, "calculateDistance started")

        var distance:String = ""
        val itemDistance = item.distance

        if(itemDistance != null && itemDistance > 0.0){
            if(itemDistance >= 1000.0){
                val dis =itemDistance / 1000
                val distFormated =  String.format("%.2f", dis)
                distance = "$distFormated Km"
            }else{
                val distFormated =  String.format("%.2f", itemDistance)
                distance = "$distFormated m"
            }
        }

        return distance
    }

    /**
     * The position is read from the holder at tap time, not captured at bind time, so it follows
     * rows that have moved.
     */
    private fun handleItemClick(maimClickedView:View, item:Entity.PlaceTransPort?, holder:RecyclerView.ViewHolder){
        maimClickedView.setOnClickListener {
            if(item != null){
                // The id check keeps the favorite button from being handled here, since it has its
                // own listener.
                if(maimClickedView.id != R.id.detailFavBtn){
                    updateSelectedPosition(holder.bindingAdapterPosition)
                    listener.onItemSelected(item)
                }
            }
        }
    }

    /**
     * The pressed view's id is passed on so the listener can tell btnGetTo from btnReservation.
     * Only plant cards wire these buttons.
     */
    private fun handleInnerBtnClick(maimClickedView:View, item:Entity.PlaceTransPort?, holder:RecyclerView.ViewHolder){
        maimClickedView.setOnClickListener {
            if(item != null){
                if(maimClickedView.id != R.id.detailFavBtn){
                    updateSelectedPosition(holder.bindingAdapterPosition)
                    listener.onItemBtnPressed(item, maimClickedView.id)
                }
            }
        }
    }

    /**
     * setLike flips isFavorite before the listener runs, so the listener receives the item already
     * toggled. A row whose position is not known (NO_POSITION, as while it is removed) ignores the
     * tap.
     */
    private fun handleFavClick(favBtn: ImageButton, item:Entity.PlaceTransPort?, holder:RecyclerView.ViewHolder){
        favBtn.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if(item != null && position != RecyclerView.NO_POSITION){
                setLike(favBtn, position)
                listener.onItemLiked(item, position)
            }
        }
    }

    /**
     * When the item is a favorite, the "on" icon is shown and any color filter is cleared.
     * Otherwise the "off" icon is shown. A null item leaves the button unchanged.
     */
    fun handleLike(favBtn: ImageButton, item:Entity.PlaceTransPort?, position:Int){
        if(item != null) {
            if (item.isFavorite){
                favBtn.colorFilter = null
                favBtn.setImageResource(R.drawable.icon_like_on)
            }else favBtn.setImageResource(R.drawable.icon_like_off)
        }
    }

    /**
     * The previously focused row is notified before focusedItemPosition is replaced, so that both
     * the old row and the new row get rebound.
     */
    private fun updateSelectedPosition(selectedPosition:Int){
        notifyItemChanged(focusedItemPosition)
        focusedItemPosition = selectedPosition
        notifyItemChanged(selectedPosition)
    }

    /**
     * Flips isFavorite on the item at selectedPosition in the list and swaps the icon to match. A
     * position at or past the end of the list is ignored.
     */
    fun setLike(favBtn: ImageButton, selectedPosition:Int){
        if(items.size > selectedPosition) {
            val obj = items[selectedPosition]
            if (obj.isFavorite) {
                favBtn.setImageResource(R.drawable.icon_like_off)
                obj.isFavorite = false
            } else {
                favBtn.setImageResource(R.drawable.icon_like_on)
                obj.isFavorite = true
            }

            // A bounce animation plays on the button, and its completion callback does nothing.
            Animations.bounce(favBtn, 0.07, 15.0) {}
        }
    }

    /**
     * This empties the list shared with the caller and redraws the whole list.
     */
    fun deleteData(){
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * The position must be a valid index, because removeAt throws otherwise. Only the removed row
     * is animated out.
     */
    fun deteleItem(position:Int){
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Inserts the item just before the "Stops" header, which places it at the end of the rows
     * above that header. For example, [Favorito header, fav1, Stops header, stop] gets the new
     * item at index 2. Without a Stops header nothing is added, but the list is still redrawn.
     */
    fun addFavorite(item: Entity.PlaceTransPort){
        var index = -1
        for ((i, emt) in items.withIndex()) {
            if(emt.id == HEADER_TYPE && HEADER_STOPS_TYPE == emt.viewType){
                index = i
                break
            }
        }

        if (index >= 0) items.add(index, item)

        notifyDataSetChanged()
    }

    /**
     * Looks up the plant card's views once per holder, so binding does no searches.
     */
    class RouteViewHolder(view: View): RecyclerView.ViewHolder(view){
        val container: CardView = view.findViewById(R.id.container)
        val detailPlaceName: TextView = view.findViewById(R.id.detailPlaceName)
        val distance: TextView = view.findViewById(R.id.distance)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detail3roText: TextView = view.findViewById(R.id.detail3roText)
        val detail4roText: TextView = view.findViewById(R.id.detail4roText)
        val detailFavBtn: ImageButton = view.findViewById(R.id.detailFavBtn)
        val detailIcon: ImageView = view.findViewById(R.id.detailIcon)
        val btnGetTo: Button = view.findViewById(R.id.btnGetTo)
        val btnReservation: Button = view.findViewById(R.id.btnReservation)
        val contentHRSProd: LinearLayout = view.findViewById(R.id.contentHRSProd)
    }

    /**
     * Looks up the home card's views once per holder. It adds the platform field and has no
     * distance or buttons.
     */
    class RouteHomeViewHolder(view: View): RecyclerView.ViewHolder(view){
        val container: CardView = view.findViewById(R.id.container)
        val detailPlaceName: TextView = view.findViewById(R.id.detailPlaceName)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detailFavBtn: ImageButton = view.findViewById(R.id.detailFavBtn)
        val detail1roText: TextView = view.findViewById(R.id.detail1roText)
        val detailIcon: ImageView = view.findViewById(R.id.detailIcon)
        val txv_numAnden: TextView = view.findViewById(R.id.txv_numAnden)
        val contentHRSProd: LinearLayout = view.findViewById(R.id.contentHRSProd)
    }

    class DetailRouteViewHolder(view: View): RecyclerView.ViewHolder(view){
        val container: CardView = view.findViewById(R.id.container)
        val detailPlaceName: TextView = view.findViewById(R.id.detailPlaceName)
        val gate: TextView = view.findViewById(R.id.gate)
        val detailIcon: ImageView = view.findViewById(R.id.detailIcon)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detail1roText: TextView = view.findViewById(R.id.detail1roText)
        val detail2doText: TextView = view.findViewById(R.id.detail2doText)
        val detail3roText: TextView = view.findViewById(R.id.detail3roText)
        val detailFavBtn: ImageButton = view.findViewById(R.id.detailFavBtn)
        val detailDivLeft: View = view.findViewById(R.id.detailDivLeft)
    }

    /**
     * The header holder has a title and the empty-section message that bindHeaderContentHolder
     * shows or hides.
     */
    class HeaderContentHolder(view: View): RecyclerView.ViewHolder(view){
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val titleText: TextView = view.findViewById(R.id.title_header)
        val description_no_content: TextView = view.findViewById(R.id.defaul_description_empty)
    }
}
