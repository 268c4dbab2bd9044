/*
 * Feeds a RecyclerView with cards for a list of places on the map: reward and favorite cards,
 * route stop cards with schedules, and one placeholder card when the list is empty. getItemCount
 * records whether there is content. getItemViewType maps each place's viewType to an adapter type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands off to a bind method
 * per holder class. The bind methods share helpers that format the distance to the current
 * location, color text and icons by schedule type, and wire click handlers. Clicks move the single
 * highlighted row held in focusedItemPosition and report to the OnItemInteraction listener. The
 * like button flips isFavorite on the item in items before the listener is told.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.util.Animations
import mx.evrirel.util.Constants

/**
 * items, location and isLikeActive are public and can be replaced from outside. None of them
 * notifies the RecyclerView when set, so rows pick up a change only when they are bound again.
 */
class MapRouteAdapter(
    private val context: Context,
    var items: ArrayList<Entity.Place>,
    var location: Location?,
    private val listener: OnItemInteraction
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Acme-MapRouteAdap"
    /**
     * -1 means no row is highlighted. Each bind compares this value with the bound position to
     * choose the highlighted or the normal background. updateSelectedPosition changes it on
     * clicks.
     */
    var focusedItemPosition = -1
    /**
     * Backs isLikeActive and starts true. When false, reward and favorite cards hide their like
     * button and attach no like handlers to it.
     */
    private var isLiked = true
    /**
     * Written by getItemCount and read by getItemViewType, so each row's type follows the list
     * state seen at the last count.
     */
    private var hasContent: Boolean = false
    var isLikeActive: Boolean
        get() = isLiked
        set(active) {
            isLiked = active
        }

    /**
     * The Int values are RecyclerView view types, and getItemViewType only ever returns
     * NO_CONTENT_TYPE, BUSS_PLANT_TYPE, REWARDS or FAV. PROD_TYPE and CENTRAL_TYPE are matched
     * against Place.scheduleType to pick colors.
     */
    companion object {
        var NO_CONTENT_TYPE = 1
        var BUSS_PLANT_TYPE = 2
        var BUSS_HOME_TYPE = 7
        var BUSS_TYPE_DETAIL_ROUTES = 3
        var REWARDS = 4
        var FAV = 6
        var GATE_TYPE = 5
        val PROD_TYPE = "Producción"
        val CENTRAL_TYPE = "Central"
        val HEADER_TITLE = "header_title"
    }

    /**
     * Callbacks to the host. onItemSelected fires when a card is tapped, and onItemBtnPressed
     * fires for an inner button with that button's view id. onItemLiked fires after the item's
     * favorite flag has already been flipped.
     */
    interface OnItemInteraction {
        fun onItemSelected(item: Entity.Place)
        fun onItemLiked(item: Entity.Place)
        fun onItemBtnPressed(
            item: Entity.Place,
            viewID: Int
        )
    }

    /**
     * Holds the views of the cardview_detail_map_route layout, which is created for
     * BUSS_PLANT_TYPE rows and filled by bindRouteHolder.
     */
    class RouteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: CardView = view.findViewById(R.id.container)
        val detailPlaceName: TextView = view.findViewById(R.id.detailPlaceName)
        val gate: TextView = view.findViewById(R.id.gate)
        val distance: TextView = view.findViewById(R.id.distance)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detail1erLabel: TextView = view.findViewById(R.id.detail1erLabel)
        val detail2doLabel: TextView = view.findViewById(R.id.detail2doLabel)
        val detail3erLabel: TextView = view.findViewById(R.id.detail3erLabel)
        val detail1roText: TextView = view.findViewById(R.id.detail1roText)
        val detail2doText: TextView = view.findViewById(R.id.detail2doText)
        val detail3roText: TextView = view.findViewById(R.id.detail3roText)
        val detail4roText: TextView = view.findViewById(R.id.detail4roText)
        val detailFavBtn: ImageButton = view.findViewById(R.id.detailFavBtn)
        val detailIcon: ImageView = view.findViewById(R.id.detailIcon)
        val btnGetTo: Button = view.findViewById(R.id.btnGetTo)
        val btnReservation: Button = view.findViewById(R.id.btnReservation)
        val contentHRSProd: LinearLayout = view.findViewById(R.id.contentHRSProd)
    }
    /**
     * Views filled by bindRouteHomeHolder. Unlike RouteViewHolder it has no schedule labels, no
     * inner buttons and no fourth schedule slot.
     */
    class RouteHomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: CardView = view.findViewById(R.id.container)
        val detailPlaceName: TextView = view.findViewById(R.id.detailPlaceName)
        val gate: TextView = view.findViewById(R.id.gate)
        val distance: TextView = view.findViewById(R.id.distance)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detailFavBtn: ImageButton = view.findViewById(R.id.detailFavBtn)
        val detailDivBottom: View = view.findViewById(R.id.detailDivBottom)
        val detailDivLeft: View = view.findViewById(R.id.detailDivLeft)
        val detail1roText: TextView = view.findViewById(R.id.detail1roText)
        val detail2doText: TextView = view.findViewById(R.id.detail2doText)
        val detail3roText: TextView = view.findViewById(R.id.detail3roText)
        val detailIcon: ImageView = view.findViewById(R.id.detailIcon)
    }

    /**
     * Views filled by bindDetailRouteHolder. The left divider takes the route color.
     */
    class DetailRouteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val detailPlaceName: TextView = view.findViewById(R.id.detailPlaceName)
        val gate: TextView = view.findViewById(R.id.gate)
        val detailIcon: ImageView = view.findViewById(R.id.detailIcon)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detail1erLabel: TextView = view.findViewById(R.id.detail1erLabel)
        val detail2doLabel: TextView = view.findViewById(R.id.detail2doLabel)
        val detail3erLabel: TextView = view.findViewById(R.id.detail3erLabel)
        val detail1roText: TextView = view.findViewById(R.id.detail1roText)
        val detail2doText: TextView = view.findViewById(R.id.detail2doText)
        val detail3roText: TextView = view.findViewById(R.id.detail3roText)
        val detailFavBtn: ImageButton = view.findViewById(R.id.detailFavBtn)
        val detailDivBottom: View = view.findViewById(R.id.detailDivBottom)
        val detailDivLeft: View = view.findViewById(R.id.detailDivLeft)
    }

    /**
     * Views filled by bindRouteHomeDetailHolder, where gatesBtn is wired as an inner button.
     */
    class DetailHomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val detailscheduleName: TextView = view.findViewById(R.id.detailscheduleName)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detailGateNumber: TextView = view.findViewById(R.id.detailGateNumber)
        val ruteName: TextView = view.findViewById(R.id.ruteName)
        val gatesBtn: TextView = view.findViewById(R.id.gatesBtn)

    }


    /**
     * Views of the cardview_reward_detail layout, which serves both REWARDS and FAV rows.
     */
    class RewardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val detailPlaceName: TextView = view.findViewById(R.id.detailPlaceName)
        val distance: TextView = view.findViewById(R.id.distance)
        val detailRuteName: TextView = view.findViewById(R.id.detailRuteName)
        val detailFavBtn: ImageButton = view.findViewById(R.id.detailFavBtn)
        val detailIcon: ImageView = view.findViewById(R.id.detailIcon)
        val detailDivBottom: View = view.findViewById(R.id.detailDivBottom)
    }

    /**
     * Placeholder card, shown as the only row when items is empty.
     */
    class NoContentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
    }

    /**
     * Returns "" when the preference is absent or empty, so callers never get null.
     */
    private fun getScheduleType(): String {
        // Reads the stored schedule type from the app's private preferences. bindRouteHolder
        // compares the result to choose between the three-slot and the single-slot schedule
        // layout.
        val preference = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        return if (preference != null) {
            val schedule = preference.getString(Constants.userScheduleType, "")
            if (schedule != null && schedule.isNotEmpty()) {
                schedule
            } else ""
        } else ""
    }

    /**
     * REWARDS and FAV share one layout and one holder class. Any other value, including
     * BUSS_HOME_TYPE, BUSS_TYPE_DETAIL_ROUTES and GATE_TYPE, falls back to the placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NO_CONTENT_TYPE) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.cardview_detail_map_no_content, parent, false)
            NoContentHolder(view)
        }else if (viewType == BUSS_PLANT_TYPE) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.cardview_detail_map_route, parent, false)
            RouteViewHolder(view)
        } else if(viewType == REWARDS){
            val view =
                LayoutInflater.from(context).inflate(R.layout.cardview_reward_detail, parent, false)
            RewardViewHolder(view)
        } else if(viewType == FAV){
            val view =
                LayoutInflater.from(context).inflate(R.layout.cardview_reward_detail, parent, false)
            RewardViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.cardview_detail_map_no_content, parent, false)
            NoContentHolder(view)
        }
    }

    /**
     * An empty list still reports one row so that the placeholder card appears. For example, 0
     * items give a count of 1 and 5 items give a count of 5.
     */
    override fun getItemCount(): Int {
        hasContent = items.isNotEmpty()
        return  if(hasContent){items.size}else{ 1}
    }

    override fun getItemViewType(position: Int): Int {

        // With no content, position 0 becomes the placeholder. Indexing items here would throw on
        // the empty list.
        return if(hasContent) {
            val viewType= items[position].viewType
            if (viewType == MainMapFragment.REWARD_LIST_TYPE) {
                REWARDS
            } else if ( viewType == MainMapFragment.FAV_DETAIL_TYPE) {
                FAV
            } else if( viewType == MainMapFragment.INTERACTIVE_DETAIL_TYPE){
                BUSS_PLANT_TYPE
            } else {
                REWARDS
            }
        }else {
            NO_CONTENT_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the type the holder was created with, so each cast matches the class built
        // in onCreateViewHolder for that type. Any other type binds nothing.
        val viewType = holder.itemViewType

        if(viewType == NO_CONTENT_TYPE) {
            val vHolder: NoContentHolder = holder as NoContentHolder
            bindNoContentHolder(vHolder)
        }else if (viewType == BUSS_PLANT_TYPE) {
            val vHolder: RouteViewHolder = holder as RouteViewHolder
            bindRouteHolder(vHolder, position)
        } else if (viewType == REWARDS) {
            val vHolder: RewardViewHolder = holder as RewardViewHolder
            bindRewardHolder(vHolder, position)
        } else if (viewType == FAV) {
            val vHolder: RewardViewHolder = holder as RewardViewHolder
            bindRewardHolder(vHolder, position)
        }
    }

        /**
         * Fills a route stop card, and only when the place has a stop id. The stored schedule type
         * decides the layout. When it equals scheduleCentral, ignoring case, only the last
         * schedule is shown, in the fourth slot, together with the reservation button. Otherwise
         * up to the first three schedules go into the labeled slots and the reservation button is
         * hidden.
         */
        private fun bindRouteHolder(holder: MapRouteAdapter.RouteViewHolder, position: Int) {
            val item = items[position]
            Log.d(TAG, "bindRouteHolder position=$position, scheduleType=" + holder.itemViewType + ", item ID=" + item.id)
            var schedule1 = ""
            var schedule2 = ""
            var schedule3 = ""
            var schedule4 = ""
            var value1= ""
            var value2= ""
            var value3= ""
            if(item.stopId.isNotEmpty()){
                holder.container.visibility = View.VISIBLE
                holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
                val schedule = item.schedules
                val name = item.name
                var routeName = ""
                val currentSchedule = getScheduleType()
                // Route ids are shown with every R removed and padded to two characters when one
                // character remains: R5 becomes 05 and R12 becomes 12. A null or empty route id
                // leaves the gate text empty.
                if (item.routeId != null && item.routeId.isNotEmpty()) {
                    routeName = item.routeId
                    if (routeName.contains("R")) {
                        routeName = routeName.replace("R", "")
                    }
                    if (routeName.length == 1) {
                        routeName = "0$routeName"
                    }
                }

                val isProduction = currentSchedule.equals("scheduleCentral", ignoreCase = true)
                val distance = calculateDistance(item)
                val block = item.description
                // Example: for schedules [07:00, 08:00, 09:00, 10:00], slots 1 to 3 show 07:00,
                // 08:00 and 09:00 in the three-slot case, and only 10:00 in the central case. With
                // a single schedule, the second and third labels and texts stay empty.
                if (schedule != null && schedule.size > 0) {
                    if(!isProduction) {
                        val size = schedule.size
                        // The loop visits every entry but stores only indices 0, 1 and 2, so the
                        // fourth and later schedules are dropped in this branch.
                        for (i in 0 until size) {
                            if (i == 0) {
                                value1 = "1º"
                                schedule1 = schedule[0]
                            }
                            if (i == 1) {
                                value2 = "2º"
                                schedule2 = schedule[1]
                            }
                            if (i == 2) {
                                value3 = "3º"
                                schedule3 = schedule[2]
                            }
                        }
                    } else {
                        // the central schedule only shows its last entry
                        schedule4 = schedule.last()
                    }

                }

                holder.detailPlaceName.text = name
                holder.gate.text = routeName
                holder.distance.text = distance
                holder.detailRuteName.text = block
                holder.detail1erLabel.text = value1
                holder.detail2doLabel.text = value2
                holder.detail3erLabel.text = value3
                holder.detail1roText.text = schedule1
                holder.detail2doText.text = schedule2
                holder.detail3roText.text = schedule3
                holder.detail4roText.text = schedule4

                // Visibility is set in both branches because holders are recycled and would
                // otherwise keep the previous row's state.
                if(isProduction){
                    holder.detail4roText.visibility = View.VISIBLE
                    holder.btnReservation.visibility = View.VISIBLE
                    holder.contentHRSProd.visibility = View.GONE
                } else {
                    holder.detail4roText.visibility = View.GONE
                    holder.btnReservation.visibility = View.GONE
                    holder.contentHRSProd.visibility = View.VISIBLE
                }

                // The icon and the gate text take the schedule type's color. A null or empty
                // schedule type counts as production.
                handleScheduleIconColor(holder.detailIcon, item, context.getColor(R.color.black))
                handleScheduleTypeTextColor(holder.gate, item, context.getColor(R.color.black))
                handleItemClick(holder.itemView, item, position)
                handleFavClick(holder.detailFavBtn, item, position)
                handleLike(holder.detailFavBtn, item, position)
                // Both inner buttons report through onItemBtnPressed with their own view id, so
                // the listener tells them apart by that id.
                handleInnerBtnClick(holder.btnGetTo,item,position)
                handleInnerBtnClick(holder.btnReservation,item,position)
                // Runs after the neutral background set earlier, so a focused row ends up
                // highlighted.
                if (focusedItemPosition == position) {
                    holder.itemView.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))

                } else {
                    holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
                }
            }
    }

    /**
     * Fills a compact route card with up to three schedules and no labels, and only when the place
     * has a stop id. The first text view shows the second schedule and the second shows the first:
     * [07:00, 08:00] displays 08:00, then 07:00.
     */
    private fun bindRouteHomeHolder(holder: MapRouteAdapter.RouteHomeViewHolder, position: Int) {
        val item = items[position]
        Log.d(TAG, "bindRouteHolder position=$position, scheduleType=" + holder.itemViewType + ", item ID=" + item.id)
        var schedule1 = ""
        var schedule2 = ""
        var schedule3 = ""
        val name : String?
        val block: String?
        val distance: String?
        var routeName=""
        if(item.stopId.isNotEmpty()){
            holder.container.visibility = View.VISIBLE
            holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
            name = item.name
            if (item.routeId != null && item.routeId.isNotEmpty()) {
                routeName = item.routeId
                if (routeName.contains("R")) {
                    routeName = routeName.replace("R", "")
                }
                if (routeName.length == 1) {
                    routeName = "0$routeName"
                }
            }
            distance = calculateDistance(item)
            block = item.description
            val schedule = item.schedules
            if (schedule != null && schedule.size > 0) {
                    val size = schedule.size
                    for (i in 0 until size) {
                        if (i == 0) {
                            schedule1 = schedule[0]
                        }
                        if (i == 1) {
                            schedule2 = schedule[1]
                        }
                        if (i == 2) {
                            schedule3 = schedule[2]
                        }
                    }
            }
            holder.detailPlaceName.text = name
            holder.gate.text = routeName
            holder.distance.text = distance
            holder.detailRuteName.text = block
            holder.detail1roText.text = schedule2
            holder.detail2doText.text = schedule1
            holder.detail3roText.text = schedule3

            val routeColor: String? = item.color
            // A non-empty route color is parsed as hex for the gate text. An unparsable string
            // falls back to black inside getColorFromHex.
            if (routeColor != null && routeColor.isNotEmpty()) {
                holder.gate.setTextColor(getColorFromHex(item.color, context.getColor(R.color.black)))
            }else {
                handleScheduleTypeTextColor(holder.gate, item, context.getColor(R.color.black))
            }
                handleScheduleIconColor(holder.detailIcon, item, context.getColor(R.color.black))
                handleScheduleTypeTextColor(holder.gate, item, context.getColor(R.color.black))
                handleItemClick(holder.itemView, item, position)
                handleFavClick(holder.detailFavBtn, item, position)
                handleLike(holder.detailFavBtn, item, position)
                // The bottom divider gets the same light color whether or not the row is focused.
                // Only the card background changes.
                if (focusedItemPosition == position) {
                    holder.itemView.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))
                    holder.detailDivBottom.setBackgroundColor(context.getColor(R.color.general_background_light))
                } else {
                    holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
                    holder.detailDivBottom.setBackgroundColor(context.getColor(R.color.general_background_light))
                }

        }
    }

    /**
     * Fills the route detail header, and only when the place has a stop id. It shows the
     * description in ruteName, the place name in detailRuteName, the raw schedule type, and the
     * normalized route id as the gate number.
     */
    private fun bindRouteHomeDetailHolder(holder: MapRouteAdapter.DetailHomeViewHolder, position: Int) {
        val item = items[position]
        Log.d(TAG, "bindRouteHolder position=$position, scheduleType=" + holder.itemViewType + ", item ID=" + item.id)
        val name : String?
        val block: String?
        var routeName = ""
        if(item.stopId.isNotEmpty()){
            holder.container.visibility = View.VISIBLE
            holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
            name = item.name
            block = item.description
            if (item.routeId != null && item.routeId.isNotEmpty()) {
                routeName = item.routeId
                if (routeName.contains("R")) {
                    routeName = routeName.replace("R", "")
                }
                if (routeName.length == 1) {
                    routeName = "0$routeName"
                }
            }
            val stopNumber= item.stopNumber
            val scheduleName= item.scheduleType
            holder.ruteName.text = block
            holder.detailRuteName.text = name
            holder.detailscheduleName.text = scheduleName
            holder.detailGateNumber.text = routeName
            // gatesBtn reports through onItemBtnPressed with its own view id.
            handleInnerBtnClick(holder.gatesBtn, item,holder.gatesBtn.id)

        }

    }

    /**
     * Works like bindRouteHolder but ignores the stored preference. It always uses the three-slot
     * layout, with labels 1ra, 2do and 3ro, and swaps the first two schedule texts the same way
     * bindRouteHomeHolder does.
     */
    private fun bindDetailRouteHolder(holder: DetailRouteViewHolder, position: Int) {
        val item = items[position]
        Log.d(TAG, "bindDetailRouteHolder position=$position, scheduleType=" + holder.itemViewType + ", item ID=" + item.id)
        var schedule1 = ""
        var schedule2 = ""
        var schedule3 = ""
        var value1= ""
        var value2= ""
        var value3= ""
        if(item.stopId.isNotEmpty()){
            holder.container.visibility = View.VISIBLE
            val schedule = item.schedules
            val name = item.name
            var routeName = ""
            if (item.routeId != null && item.routeId.isNotEmpty()) {
                routeName = item.routeId
                if (routeName.contains("R")) {
                    routeName = routeName.replace("R", "")
                }
                if (routeName.length == 1) {
                    routeName = "0$routeName"
                }
            }
            val block = item.description
            if (schedule != null && schedule.size > 0) {
                val size = schedule.size
                for (i in 0 until size) {
                    if (i == 0) {
                        value1 = "1ra"
                        schedule1 = schedule[0]
                    }
                    if (i == 1) {
                        value2 = "2do"
                        schedule2 = schedule[1]
                    }
                    if (i == 2) {
                        value3 = "3ro"
                        schedule3 = schedule[2]
                    }
                }
            }

            // The left divider shows the route color when one is set. A missing or unparsable
            // color leaves it white.
            val routeColor: String? = item.color
            if (routeColor != null && routeColor.isNotEmpty()) {
                holder.detailDivLeft?.setBackgroundColor(getColorFromHex(item.color, context.getColor(R.color.white)))
            }else {
                holder.detailDivLeft?.setBackgroundColor(context.getColor(R.color.white))
            }
                holder.detailPlaceName.text = name
                holder.gate.text = routeName
                holder.detailRuteName.text = block
                holder.detail1erLabel.text = value1
                holder.detail2doLabel.text = value2
                holder.detail3erLabel.text = value3
                holder.detail1roText.text = schedule2
                holder.detail2doText.text = schedule1
                holder.detail3roText.text = schedule3
                handleItemClick(holder.itemView, item, position)
                handleFavClick(holder.detailFavBtn, item, position)
                handleLike(holder.detailFavBtn, item, position)
                handleScheduleIconColor(holder.detailIcon, item, context.getColor(R.color.black))
                handleScheduleTypeTextColor(holder.gate, item, context.getColor(R.color.black))
                if (focusedItemPosition == position) {
                    holder.itemView.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))
                    holder.detailDivBottom.setBackgroundColor(context.getColor(R.color.general_background_light))
                } else {
                    holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
                    holder.detailDivBottom.setBackgroundColor(context.getColor(R.color.general_background_light))
                }

        }

    }


    /**
     * Fills reward and favorite cards. A place whose id is 0 is not bound at all.
     */
    private fun bindRewardHolder(holder: RewardViewHolder, position: Int) {
        val item = items[position]
        Log.d(TAG, "bindRewardHolder position=$position, scheduleType=" + holder.itemViewType + ", item ID=" + item.id)
        if(item.id != 0){
            holder.container.visibility = View.VISIBLE
            val name = item.name
            val distance = calculateDistance(item)
            val block = item.description
            holder.detailPlaceName.text = name
            holder.distance.text = distance
            holder.detailRuteName.text = block
            handleItemClick(holder.itemView,item,position)
            // isLiked is read at bind time, so a change to isLikeActive reaches only rows bound
            // after it.
            if(isLiked) {
                holder.detailFavBtn.visibility = View.VISIBLE
                handleFavClick(holder.detailFavBtn, item, position)
                handleLike(holder.detailFavBtn, item, position)
            } else{
                holder.detailFavBtn.visibility = View.GONE
            }

            if (focusedItemPosition == position) {
                holder.itemView.setBackgroundColor(context.getColor(R.color.general_lines_spaces_disable))
                holder.detailDivBottom.setBackgroundColor(context.getColor(R.color.general_background_light))
            } else {
                holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
                holder.detailDivBottom.setBackgroundColor(context.getColor(R.color.general_background_light))
            }
        }
    }


    /**
     * The placeholder only needs its background reset.
     */
    private fun bindNoContentHolder(holder: NoContentHolder) {
        holder.itemView.setBackgroundColor(context.getColor(R.color.general_background_light))
    }

    /**
     * Returns a readable distance from the place to location. It returns an empty string when
     * either coordinate is 0.0, when location is null, or when the measured distance truncates to
     * 0 m. Meters are truncated to Int and kilometers use integer division: 999.7 m gives 999 m,
     * 1500 m gives 1 km and 2999 m gives 2 km.
     */
    private fun calculateDistance(item: Entity.Place): String {
        Log.d(TAG, "calculateDistance started")
        var distance = 0
        var result = ""
        if (item.lat != 0.0 && item.long != 0.0 && location != null) {
            val locA = Location("")
            locA.latitude = item.lat
            locA.longitude = item.long
            // Any exception from the distance call is logged and leaves distance at 0, which
            // produces the empty result.
            try {
                distance = locA.distanceTo(location!!).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.d(TAG, it) }
            }
        }
        if (distance > 0) {
            result = if (distance >= 1000) {
                "${distance / 1000} km"
            } else {
                "$distance m"
            }
        }
        Log.d(TAG, "calculateDistance ended, result =$result")
        return result
    }

    /**
     * Parses strings such as #FF0000 with Color.parseColor. Null, empty or unparsable input
     * returns defaultColor, because the parse exception is caught.
     */
    private fun getColorFromHex(colorString: String?, defaultColor: Int): Int {
        var colorInt = defaultColor
        try {
            if (colorString != null && colorString.isNotEmpty()) {
                colorInt = Color.parseColor(colorString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return colorInt
    }

    private fun handleScheduleTypeTextColor(textView: TextView, item: Entity.Place,defaultColor:Int){
        // Null and empty schedule types both become PROD_TYPE, so only a non-empty value that
        // matches neither constant uses defaultColor.
        val scheduleType = item.scheduleType?.ifEmpty {  PROD_TYPE } ?: PROD_TYPE
        if(scheduleType == CENTRAL_TYPE){
            textView.setTextColor(context.getColor(R.color.map_central_color))
        } else if(scheduleType == PROD_TYPE){
            textView.setTextColor(context.getColor(R.color.map_production_color))
        } else {
            textView.setTextColor(defaultColor)
        }
    }

    /**
     * Colors the bottom divider by schedule type only for the focused row, with the same fallback
     * to PROD_TYPE. Every other row gets defaultUnSelectedColor.
     */
    private fun handleSelctedDivColor(detailDivBottom: View,item: Entity.Place,position: Int,defaultSelectedColor:Int,defaultUnSelectedColor:Int){
        val scheduleType = item.scheduleType?.ifEmpty {  PROD_TYPE } ?: PROD_TYPE
        if (focusedItemPosition == position) {
            if(scheduleType == CENTRAL_TYPE){
                detailDivBottom.setBackgroundColor(context.getColor(R.color.map_central_color))
            } else if(scheduleType == PROD_TYPE){
                detailDivBottom.setBackgroundColor(context.getColor(R.color.map_production_color))
            } else{
                detailDivBottom.setBackgroundColor(defaultSelectedColor)
            }
        } else {
            detailDivBottom.setBackgroundColor(defaultUnSelectedColor)
        }
    }

    /**
     * MULTIPLY tints the icon's drawn pixels with the type color. It uses the same mapping and
     * fallback as handleScheduleTypeTextColor.
     */
    private fun handleScheduleIconColor(imageView: ImageView,item: Entity.Place,defaultColor:Int){
        val scheduleType = item.scheduleType?.ifEmpty {  PROD_TYPE } ?: PROD_TYPE
        if(scheduleType == CENTRAL_TYPE){
             imageView.setColorFilter(ContextCompat.getColor(context, R.color.map_central_color), PorterDuff.Mode.MULTIPLY)
        } else if(scheduleType == PROD_TYPE){
             imageView.setColorFilter(ContextCompat.getColor(context, R.color.map_production_color), PorterDuff.Mode.MULTIPLY)
        } else {
             imageView.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * The listener is replaced on each bind and captures that bind's item and position. A tap
     * first moves the highlight, then tells the listener. The id check stops this path from firing
     * when the view passed in is the fav button itself.
     */
    private fun handleItemClick(maimClickedView: View, item: Entity.Place?,position: Int) {
        maimClickedView.setOnClickListener {
            run {
                if (item != null && maimClickedView.id != R.id.detailFavBtn) {
                    updateSelectedPosition(position)
                    listener.onItemSelected(item)
                }
            }
        }
    }
    /**
     * Works like handleItemClick, but reports through onItemBtnPressed and passes the clicked
     * view's id.
     */
    private fun handleInnerBtnClick(maimClickedView: View, item: Entity.Place?, position: Int) {
        maimClickedView.setOnClickListener {
            run {
                if (item != null && maimClickedView.id != R.id.detailFavBtn) {
                    updateSelectedPosition(position)
                    listener.onItemBtnPressed(item, maimClickedView.id)
                }
            }
        }
    }
    /**
     * setLike runs first, so the item's isFavorite is already flipped when onItemLiked is called.
     * A like tap does not move the row highlight.
     */
    private fun handleFavClick(favBtn: ImageButton, item: Entity.Place?, position: Int) {
        favBtn.setOnClickListener {
            item?.run {
                setLike(favBtn, position)
                listener.onItemLiked(item)
            }
        }
    }

    /**
     * Shows the icon for the current isFavorite state without changing it. The color filter is
     * cleared only for the on icon; the off icon keeps whatever filter the button already has.
     */
    fun handleLike(favBtn: ImageButton, item: Entity.Place?, position: Int) {
        item?.run {
            if (item.isFavorite) {
                favBtn.setColorFilter(null)
                favBtn.setImageResource(R.drawable.icon_like_on)
            } else {
                favBtn.setImageResource(R.drawable.icon_like_off)
            }
        }
    }

    /**
     * Redraws the old and the new focused rows so that only one row keeps the highlighted
     * background. The old position must be notified before focusedItemPosition is overwritten, or
     * the previous row would keep its highlight.
     */
    private fun updateSelectedPosition(selectedPosition: Int) {
        notifyItemChanged(focusedItemPosition)
        focusedItemPosition = selectedPosition
        notifyItemChanged(selectedPosition)
    }

    /**
     * Flips isFavorite on the item at selectedPosition in items, swaps the icon to match, then
     * plays the bounce animation. A position at or past the end of the list does nothing.
     */
    fun setLike(favBtn: ImageButton,selectedPosition: Int) {
        if(items.size > selectedPosition) {
            val item = items[selectedPosition]
            if (item.isFavorite) {
                favBtn.setImageResource(R.drawable.icon_like_off)
                item.isFavorite = false
            } else {
                favBtn.setImageResource(R.drawable.icon_like_on)
                item.isFavorite = true
            }
            Animations.bounce(favBtn, 0.07, 15.0) {}
        }
    }

    /**
     * After clearing, getItemCount reports 1 and the placeholder card is shown.
     */
    fun deleteData(){
        items.clear()
        notifyDataSetChanged()
    }

}
