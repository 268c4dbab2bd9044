/*
 * Turns a list of Entity.GeneralInfo into a mixed RecyclerView, choosing each row's layout from
 * the item's category string and binding it with the matching holder. getItemViewType maps the
 * category to an Int code, onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder casts the holder back and calls one handleBind method per type. A second list
 * of video items feeds a single nested horizontal GeneralVideoAdapter shown inside any "video"
 * row; that adapter exists only once a non-empty video list has been given. Location rows hold a
 * MapView whose position waits in the view's tag until the map is ready, and the map is cleared on
 * recycling. Clicks on header, ship and info rows, and on the location button, all reach the one
 * OnItemClicked listener with the bound item and position.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class GeneralAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The Int codes are what getItemViewType returns and what both onCreateViewHolder and
     * onBindViewHolder branch on; the strings are matched against item.category with exact,
     * case-sensitive equals, and a category matching none of them yields UNDEFINED (0).
     */
    companion object {
        // Section Types
        var UNDEFINED: Int = 0
        var HEADER_TYPE: Int = 1
        var LOCATION_TYPE: Int = 2
        var SHIP_TYPE: Int = 3
        var VIDEOS_TYPE: Int = 4
        var INFO_TYPE: Int = 5
        var LABEL_TITLE_TYPE: Int = 6

        var HEADER_TYPE_STRING: String = "header"
        var LOCATION_TYPE_STRING: String = "location"
        var SHIP_TYPE_STRING: String = "ship"
        var VIDEOS_TYPE_STRING: String = "video"
        var INFO_TYPE_STRING: String = "info"
        var LABEL_TITLE_TYPE_STRING: String = "label"

        // Ship type grid related
        var END_GRID_TYPE: String = "end"
        /**
         * These two values are matched against item.innerMarginType in handleBindShipHolder:
         * "start" picks startLayoutParms, "end" picks endLayoutParms, and any other value leaves
         * the container's layout params as inflated.
         */
        var START_GRID_TYPE: String = "start"
    }

    /**
     * The rows themselves; getItemCount and every position lookup read this list, which setItems
     * replaces whole.
     */
    private var items: ArrayList<Entity.GeneralInfo>
    /**
     * Not rows of this list: these items appear only through the nested adapter inside rows whose
     * category is "video".
     */
    private var videoItems: ArrayList<Entity.GeneralInfo>
    /**
     * Stays null until a non-empty video list arrives; while null, every videos row binds as GONE.
     * The one instance is set on the RecyclerView of every videos row.
     */
    private var videoAdapter: GeneralVideoAdapter? = null
    /**
     * Only its orientation is read, when a videos row needs a layout manager; this instance is
     * never attached to a RecyclerView.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Wide margin on the end side, mini margin on the start side; the same object is assigned to
     * every ship container marked "end".
     */
    private var endLayoutParms: FrameLayout.LayoutParams? = null
    /**
     * Mirror of endLayoutParms: wide margin on the start side, mini margin on the end side, used
     * for ship items marked "start".
     */
    private var startLayoutParms: FrameLayout.LayoutParams? = null
    private var listener: OnItemClicked
    private val TAG: String = "Audi-GeneralAdapter"
    /**
     * Converted to pixels in the constructor by display density, e.g. 10 dp at density 2.0 gives
     * 20 px; toInt then drops any fraction.
     */
    private val marginDPI: Float = 10F
    /**
     * At 0 dp the mini margin is 0 px on every display.
     */
    private var miniMarginDPI: Float = 0F
    val context: Context

    constructor(context: Context, items: ArrayList<Entity.GeneralInfo>, videoItems: ArrayList<Entity.GeneralInfo>, listener : OnItemClicked) : super() {
        this.context = context
        this.items = items
        this.videoItems = videoItems
        this.listener = listener

        // With no videos, the video adapter and layout manager both stay null until setItems
        // supplies a non-empty list.
        if (videoItems.isNullOrEmpty() == false) {
            this.videoAdapter = GeneralVideoAdapter(this@GeneralAdapter.context, this@GeneralAdapter.videoItems, this@GeneralAdapter.listener)
            this.linearLayoutManager = LinearLayoutManager(this@GeneralAdapter.context, RecyclerView.HORIZONTAL, false)
        }

        var displayMetrics = context.getResources().getDisplayMetrics()
        var widthPixel : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDPI, displayMetrics)
        var miniWidthPixel : Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, miniMarginDPI, displayMetrics)

        // The margins are fixed here once, so a change to marginDPI or miniMarginDPI after
        // construction has no effect on them.
        this.endLayoutParms = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = widthPixel.toInt()
        }
        endLayoutParms?.marginStart = miniWidthPixel.toInt()
        this.startLayoutParms = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = widthPixel.toInt()
        }
        startLayoutParms?.marginEnd = miniWidthPixel.toInt()
    }

    /**
     * viewType comes from getItemViewType. LABEL_TITLE_TYPE and UNDEFINED both get the label
     * layout and a SimpleViewHolder, which is what the else branch of onBindViewHolder casts to.
     * Only location holders receive the context, which they need to initialize the map.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType : Int): RecyclerView.ViewHolder {
        var viewHolder : RecyclerView.ViewHolder
        if (viewType == HEADER_TYPE) {
            var itemView = LayoutInflater.from(this@GeneralAdapter.context).inflate(R.layout.cardview_general_header_type, viewGroup, false)
            viewHolder = HeaderViewHolder(itemView)
        } else if (viewType == LOCATION_TYPE) {
            val itemView = LayoutInflater.from(this@GeneralAdapter.context).inflate(R.layout.cardview_general_location_type, viewGroup, false)
            viewHolder = LocationViewHolder(itemView, this@GeneralAdapter.context)
        } else if (viewType == SHIP_TYPE) {
            var itemView = LayoutInflater.from(this@GeneralAdapter.context).inflate(R.layout.cardview_general_ship_type, viewGroup, false)
            viewHolder = ShipViewHolder(itemView)
        } else if (viewType == VIDEOS_TYPE) {
            var itemView = LayoutInflater.from(this@GeneralAdapter.context).inflate(R.layout.cardview_general_videos_type, viewGroup, false)
            viewHolder = VideosViewHolder(itemView)
        } else if (viewType == INFO_TYPE) {
            var itemView = LayoutInflater.from(this@GeneralAdapter.context).inflate(R.layout.cardview_general_info_type, viewGroup, false)
            viewHolder = InfoViewHolder(itemView)
        } else if (viewType == LABEL_TITLE_TYPE) {
            val itemView = LayoutInflater.from(this@GeneralAdapter.context).inflate(R.layout.cardview_general_label_type, viewGroup, false)
            viewHolder = SimpleViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(this@GeneralAdapter.context).inflate(R.layout.cardview_general_label_type, viewGroup, false)
            viewHolder = SimpleViewHolder(itemView)
        }

        return viewHolder
    }

    /**
     * For location rows, clears markers and sets the map type to none if the map is ready;
     * setMapLocation restores the normal type when the holder is bound again with a location. Any
     * failure in the cast or the map calls is logged instead of thrown, and the super call runs in
     * every case.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        var viewType : Int = holder.getItemViewType()
        if (viewType == LOCATION_TYPE) {
            try {
                var locationHolder: LocationViewHolder
                locationHolder = holder as LocationViewHolder
                locationHolder.googleMap?.let {
                    it.clear()
                    it.setMapType(GoogleMap.MAP_TYPE_NONE)
                    Log.d(TAG, "onViewRecycled, googleMap cleared");
                }
            } catch (e : Exception) {
                e.printStackTrace()
                e.message?.let {
                    Log.e(TAG, it)
                }
            }
        }
        super.onViewRecycled(holder);
    }

    interface OnItemClicked {
        fun onItemClicked(item : Entity.GeneralInfo, position : Int)
    }

    /**
     * Counts only items; video items add no rows of their own.
     */
    override fun getItemCount(): Int = items.size

    /**
     * An empty videoItems keeps the previous video list and adapter. Videos given here get their
     * horizontal layout manager when the constructor had none. Callers must notify the adapter
     * after this, since nothing here does.
     */
    fun setItems(items: ArrayList<Entity.GeneralInfo>, videoItems: ArrayList<Entity.GeneralInfo>) {
        if (videoItems.isNullOrEmpty() == false) {
            this.videoItems = videoItems
            this.videoAdapter = GeneralVideoAdapter(this@GeneralAdapter.context, this@GeneralAdapter.videoItems, this@GeneralAdapter.listener)
            if (linearLayoutManager == null) linearLayoutManager = LinearLayoutManager(this@GeneralAdapter.context, RecyclerView.HORIZONTAL, false)
        }
        this.items = items
    }

    /**
     * Example: category "video" gives VIDEOS_TYPE (4) and the videos layout, while "Video" matches
     * none of the strings and gives UNDEFINED (0), so the row shows as a plain label. position
     * must be a valid index into items.
     */
    override public fun getItemViewType(position : Int) : Int {
        var item: Entity.GeneralInfo = items.get(position)
        var type : Int
        if (item.category.equals(HEADER_TYPE_STRING)) {
            type = HEADER_TYPE
        } else if (item.category.equals(LOCATION_TYPE_STRING)) {
            type = LOCATION_TYPE
        } else if (item.category.equals(SHIP_TYPE_STRING)) {
            type = SHIP_TYPE
        } else if (item.category.equals(VIDEOS_TYPE_STRING)) {
            type = VIDEOS_TYPE
        } else if (item.category.equals(INFO_TYPE_STRING)) {
            type = INFO_TYPE
        } else if (item.category.equals(LABEL_TITLE_TYPE_STRING)) {
            type = LABEL_TITLE_TYPE
        } else {
            type = UNDEFINED
        }

        return type
    }

    /**
     * Branches on the holder's own view type rather than reading the category again, so each cast
     * matches the holder that onCreateViewHolder built for it. Header, ship and info rows are
     * clickable as a whole; location rows only through their button; videos and label rows get no
     * click handler here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        var type : Int = holder.getItemViewType()

        if (type == HEADER_TYPE) {
            var headerHolder : HeaderViewHolder = holder as HeaderViewHolder
            handleBindHeaderHolder(headerHolder, item)
            var mainView : View = headerHolder.itemView
            handleClick(mainView, item, position)
        } else if (type == LOCATION_TYPE) {
            var locationHolder : LocationViewHolder = holder as LocationViewHolder
            handleBindLocationHolder(locationHolder, item, position)
        }else if (type == SHIP_TYPE) {
            var shipHolder : ShipViewHolder = holder as ShipViewHolder
            handleBindShipHolder(shipHolder, item, position)
            var mainView : View = shipHolder.itemView
            handleClick(mainView, item, position)
        } else if (type == VIDEOS_TYPE) {
            var videosHolder : VideosViewHolder = holder as VideosViewHolder
            handleBindVideosHolder(videosHolder)
        } else if (type == INFO_TYPE) {
            Log.d(TAG, "onBindViewHolder ${item.category}, holder.itemViewType=${holder.getItemViewType()}")
            var infoHolder : InfoViewHolder = holder as InfoViewHolder
            handleBindInfoHolder(infoHolder, item)
            var mainView : View = infoHolder.itemView
            handleClick(mainView, item, position)
        } else {
            var simpleHolder : SimpleViewHolder = holder as SimpleViewHolder
            handleBindTitleHolder(simpleHolder, item)
        }
    }

    /**
     * The button text is a fixed string resource, not item data; the cover is passed to
     * Utilies.handleImage along with the place_holder drawable.
     */
    private fun handleBindHeaderHolder(holder : HeaderViewHolder, item : Entity.GeneralInfo) {
        Log.d(TAG, "handleBindHeaderHolder started")
        holder.title.setText(item.title)
        holder.subtitle.setText(item.subtitle)
        holder.btn.setText(context.getString(R.string.generalinfo_committee_panel_btn))

        Utilies.handleImage(context, holder.image, item.cover, R.drawable.place_holder)
    }

    /**
     * The subtitle view shows item.title. Only an item with extra moves the map, using extra's lat
     * and long as the LatLng.
     */
    private fun handleBindLocationHolder(holder : LocationViewHolder, item : Entity.GeneralInfo, position: Int) {
        Log.d(TAG, "handleBindLocationHolder started")
        holder.subtitle.setText(item.title)

        handleClick(holder.btn, item, position)

        item.extra?.let {
            var latitude : Double = it.lat
            var longitude : Double = it.`long`
            Log.d(TAG, "handleBindLocationHolder addMarker on: latitude=${latitude}, longitude=${longitude}")
            holder.bindMapInfo(LatLng(latitude, longitude))
        }
    }

    /**
     * Example: innerMarginType "start" gives the container a 10 dp start margin and a 0 dp end
     * margin; "end" gives the reverse.
     */
    private fun handleBindShipHolder(holder: ShipViewHolder, item: Entity.GeneralInfo, position: Int) {
        Log.d(TAG, "handleBindShipHolder started")
        holder.title.setText(item.title)
        holder.subtitle.setText(item.subtitle)

        if (item.innerMarginType.equals(START_GRID_TYPE)) {
            this@GeneralAdapter.startLayoutParms?.let {
                holder.container.setLayoutParams(it)
            }
        } else if (item.innerMarginType.equals(END_GRID_TYPE)) {
            this@GeneralAdapter.endLayoutParms?.let {
                holder.container.setLayoutParams(it)
            }
        }

        Utilies.handleImage(context, holder.image, item.cover, R.drawable.place_holder)
    }

    /**
     * The row shows only when a video adapter exists and videoItems is non-empty, and it is set
     * back to VISIBLE each time because a recycled holder may have been hidden. A layout manager
     * is added only when the recycler has none, so a reused row keeps its first one.
     */
    private fun handleBindVideosHolder(holder: VideosViewHolder) {
        Log.d(TAG, "handleBindVideosHolder started")
        if (this@GeneralAdapter.videoAdapter != null && this@GeneralAdapter.videoItems.isNullOrEmpty() == false) {
            Log.d(TAG, "handleBindVideosHolder started, videoItems.size=${this@GeneralAdapter.videoItems.size}")
            holder.container.setVisibility(View.VISIBLE)
            var localRecycler : RecyclerView = holder.recycler
            // A LayoutManager can serve one RecyclerView at a time, so each videos row gets its
            // own instance with the shared one's orientation.
            localRecycler.setAdapter(videoAdapter)
            if (this@GeneralAdapter.linearLayoutManager != null) {
                this@GeneralAdapter.linearLayoutManager?.let {
                    if (localRecycler.layoutManager == null) {
                        localRecycler.setLayoutManager(LinearLayoutManager(this@GeneralAdapter.context, it.orientation, false))
                    }
                }
            }
            localRecycler.setHasFixedSize(true)
            localRecycler.invalidate()
        } else {
            Log.d(TAG, "handleBindVideosHolder started, videoItems.size=\$0")
            holder.container.setVisibility(View.GONE)
        }
    }

    /**
     * Sets the title, a fixed button string and the cover image, plus the subtitle handling
     * described below.
     */
    private fun handleBindInfoHolder(holder: InfoViewHolder, item: Entity.GeneralInfo) {
        Log.d(TAG, "handleBindInfoHolder started")
        holder.title.setText(item.title)
        // A null subtitle clears the text and leaves visibility as it was. An empty one hides the
        // view, and any other value shows it.
        holder.subtitle.setText(item.subtitle)
        item.subtitle?.let { it ->
            if (it.length == 0) {
                holder.subtitle.setVisibility(View.GONE)
            } else {
                holder.subtitle.setVisibility(View.VISIBLE)
                holder.subtitle.setText(item.subtitle)
            }
        }

        holder.btn.setText(context.getString(R.string.generalinfo_committee_panel_btn))

        Utilies.handleImage(context, holder.image, item.cover, R.drawable.place_holder)
    }

    /**
     * Label rows and rows with an unknown category show only their title.
     */
    private fun handleBindTitleHolder(holder: SimpleViewHolder, item: Entity.GeneralInfo) {
        Log.d(TAG, "handleBindTitleHolder started")
        holder.title.setText(item.title)
    }

    /**
     * Setting a new listener on every bind replaces the one left by the holder's previous item, so
     * a reused view reports the item and position from its latest binding.
     */
    private fun handleClick(maimClickedView : View, item : Entity.GeneralInfo, position: Int) {
        maimClickedView.setOnClickListener {
            item?.let {
                listener?.onItemClicked(it, position)
            }
        }
    }


    /**
     * Looks up the header layout's views once by id, so binding does no lookups.
     */
    class HeaderViewHolder : RecyclerView.ViewHolder {
        val container: ConstraintLayout
        val image: ImageView
        val title: TextView
        val subtitle: TextView
        val btn: TextView

        constructor(view: View) : super(view) {
            container = view.findViewById(R.id.container)
            image = view.findViewById(R.id.image)
            title = view.findViewById(R.id.title)
            subtitle = view.findViewById(R.id.subtitle)
            btn = view.findViewById(R.id.btn)
        }
    }

    /**
     * Creates the MapView and asks for the map in the constructor, so the map may not be ready at
     * the first bind. bindMapInfo stores the LatLng in map.tag and onMapReady reads it back; both
     * call setMapLocation, and whichever runs once both the map and the tag are present draws the
     * location.
     */
    class LocationViewHolder : RecyclerView.ViewHolder, OnMapReadyCallback {
        val container: ConstraintLayout
        val subtitle: TextView
        val btn: Button
        val map: MapView
        private var context: Context
        private val TAG: String = "Audi-GeneralAdapter"
        /**
         * Null until onMapReady runs; onViewRecycled and setMapLocation skip map work while it is
         * null.
         */
        var googleMap: GoogleMap? = null

        constructor(view: View, context: Context) : super(view) {
            this.context = context
            container = view.findViewById(R.id.container)
            subtitle = view.findViewById(R.id.subtitle)
            btn = view.findViewById(R.id.btn)
            map = view.findViewById(R.id.map)

            Log.d(TAG, "LocationViewHolder init");
            map.onCreate(null)
            map.getMapAsync(this)
        }

        /**
         * Turning off the toolbar and all gestures makes the map a static picture inside the
         * scrolling list.
         */
        override fun onMapReady(map: GoogleMap?) {
            Log.d(TAG, "onMapReady started")
            MapsInitializer.initialize(this.context);
            googleMap = map
            googleMap?.let {
                it.uiSettings.setMapToolbarEnabled(false)
                it.uiSettings.setAllGesturesEnabled(false)
            }

            setMapLocation()
        }

        /**
         * A tag that is not a LatLng makes the cast throw; the error is logged and treated as no
         * location. Otherwise the camera moves to zoom 13, a marker is added, and the map type
         * returns to normal after onViewRecycled set it to none.
         */
        fun setMapLocation() {
            Log.d(TAG, "setMapLocation")
            var location : LatLng?
            try {
                location = map.tag as LatLng?
            } catch (e : Exception) {
                location = null
                e.printStackTrace()
                e.message?.let {
                    Log.e(TAG, it)
                }
            }

            location?.let { latLng ->
                if(googleMap != null) {
                    googleMap?.let {
                        it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
                        it.addMarker(MarkerOptions().position(latLng))
                        it.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                    }
                }
            }
        }

        /**
         * The tag keeps the location on the view so onMapReady can still apply it if the map
         * arrives after binding.
         */
        fun bindMapInfo(latLng: LatLng) {
            Log.d(TAG, "bindMapInfo lat=${latLng.latitude}, long=${latLng.longitude}")
            map.tag = latLng
            setMapLocation()
        }
    }

    /**
     * container is the view whose layout params handleBindShipHolder swaps for start or end
     * margins.
     */
    class ShipViewHolder : RecyclerView.ViewHolder {
        val container: LinearLayoutCompat
        val image: ImageView
        val title: TextView
        val subtitle: TextView

        constructor(view: View) : super(view) {
            container = view.findViewById(R.id.container)
            image = view.findViewById(R.id.image)
            title = view.findViewById(R.id.title)
            subtitle = view.findViewById(R.id.subtitle)
        }
    }

    /**
     * container is shown or hidden as a whole; recycler hosts the nested horizontal video list.
     */
    class VideosViewHolder : RecyclerView.ViewHolder {
        val container: ConstraintLayout
        val recycler: RecyclerView

        constructor(view: View) : super(view) {
            container = view.findViewById(R.id.container)
            recycler = view.findViewById(R.id.recycler)
        }
    }

    /**
     * Same views as the header holder; InfoViewHolder is kept as a separate type so the info
     * layout can be bound on its own.
     */
    class InfoViewHolder : RecyclerView.ViewHolder {
        val container: ConstraintLayout
        val title: TextView
        val subtitle: TextView
        val btn: TextView
        val image: ImageView

        constructor(view: View) : super(view) {
            container = view.findViewById(R.id.container)
            title = view.findViewById(R.id.title)
            subtitle = view.findViewById(R.id.subtitle)
            btn = view.findViewById(R.id.btn)
            image = view.findViewById(R.id.image)
        }
    }

    /**
     * Serves both labels and unknown categories, so the label layout must provide both the
     * container and title ids.
     */
    class SimpleViewHolder : RecyclerView.ViewHolder {
        val container: ConstraintLayout
        val title: TextView

        constructor(view: View) : super(view) {
            container = view.findViewById(R.id.container)
            title = view.findViewById(R.id.title)
        }
    }
}
