/*
 * Runs the plant map tab: a Google MapView with markers, a bottom sheet list of places and
 * full-screen HTML or PDF panels. Menu buttons set currentListType and call updateListContent,
 * which asks the host activity through mainListener for that list; the answer returns in
 * onDataReceivedFromActivity, lands in placesData and is pushed by showPlaces to both the
 * MapRouteAdapter and the map markers. Taps on list items or markers read the place's viewType to
 * choose a detail. The MapView's lifecycle is forwarded by hand, and location updates run from
 * onMapReady or onResume until onPause.
 */
package mx.evrirel.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.launch
import mx.evrirel.adapters.InteractiveMapPointAdapter
import mx.evrirel.adapters.MapRouteAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.LocationItem
import mx.evrirel.models.PoUpContent
import mx.evrirel.models.SpinnerModel
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.InteractiveMapRepository
import mx.evrirel.repositories.MapRouteRepositiry
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Utilies
import mx.evrirel.util.addPointsInMap
import mx.evrirel.util.checkLevelInDropDown
import mx.evrirel.util.createDetailScreen
import mx.evrirel.util.filterPointsByLevel
import mx.evrirel.util.getInteractiveCategories
import mx.evrirel.util.getPoints
import mx.evrirel.util.setLevel
import mx.evrirel.util.updateLevels
import mx.evrirel.widgets.InteractiveMapCategoriesDialog

/**
 * Home tab "map": the plant map. Its menu shows, on the map and in a bottom sheet list, the bus
 * stops to the plant or home (after the destination dialog), the rewards (benefits) by category,
 * the user's favourites and the interactive map (points by category and level, with their detail
 * and like). The schedule button opens the chips for the schedules PDF, the FAQ and the rules.
 * Data comes through the host (MainActivity): INFO_LOCAL_ACTION for the stored general info,
 * NEW_INFO_REQUEST_ACTION with the list type for the lists; the interactive map through the
 * InteractiveMapsUtilities extensions.
 */
class MainMapFragment : MainSectionFragment(), OnMapReadyCallback, MapRouteAdapter.OnItemInteraction,
    InteractiveMapPointAdapter.OnItemInteraction, InteractiveMapCategoriesDialog.onFilterCategories {

    companion object {
        val TAG = "Audi-MainMapFragment"

        /** intData of a search request (and of its answer). */
        const val SEARCH_ACTION = 1

        // List and detail types: stringData of the requests, viewType of the places.
        val BUS_TO_PLANT_LIST_TYPE = "busToPlantList"
        val BUS_TO_HOME_LIST_TYPE = "busToHomeList"
        val REWARD_LIST_TYPE = "rewardList"
        val ROUTES_DETAIL_TYPE = "routesDetail"
        val FAV_DETAIL_TYPE = "favDetail"
        val INTERACTIVE_DETAIL_TYPE = "interactiveDetail"
        val GATE_DETAIL_TYPE = "gateDetail"
        val REWARDS_SPINNER_TYPE = "rewardsSpinner"

        // Full-screen details.
        val RULES_FULL_DETAIL_TYPE = "rulesFullDetail"
        val GATES_FULL_DETAIL_TYPE = "gatesFullDetail"
        val FAQ_FULL_DETAIL_TYPE = "faqFullDetail"
        val SHCHEDULE_FULL_DETAIL_TYPE = "scheduleFullDetail"

        // Keys of the like request (MapRouteRepositiry.saveLikeRewards).
        val destinationTypeKey = "destinationType"
        val stopId = "stopId"
        val benefitId = "benefitId"

        /** Plant's default camera position. */
        private val DEFAULT_LOCATION = LatLng(19.2148816, -97.7724466)

        /**
         * The bundle becomes the fragment's arguments, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(arg: Bundle): MainMapFragment {
            return MainMapFragment().apply { arguments = arg }
        }

        /**
         * Checked before enabling the my-location layer and before each request for updates or the
         * last location, since those calls need the permission.
         */
        fun checkForLocationPermission(context: Context?): Boolean = Utilies.checkForLocationPermission(context)
    }

    override var innerTag: String = TAG

    // Map
    var googleMap: GoogleMap? = null
    private var mapView: MapView? = null
    var clusterManager: ClusterManager<LocationItem>? = null
    var currentLocation: Location? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Null until initDefaultContent creates it; onPause must remove updates with this same
     * instance.
     */
    private var locationCallback: MainMapFragmentLocationCallback? = null

    // Bottom sheet with the list
    var sheetBehavior: BottomSheetBehavior<View>? = null
    var detailRecycler: RecyclerView? = null
    /**
     * Created in initDefaultContent; showPlaces checks isInitialized before using it.
     */
    lateinit var mapAdapter: MapRouteAdapter
    /**
     * The whole list last received from the host; the local search filters a copy and onItemLiked
     * finds positions in it.
     */
    var placesData: ArrayList<Entity.Place> = ArrayList()
    var detailBackBtn: ImageView? = null
    var detailHeaderSpinner: Spinner? = null
    var detailHeaderMoreBtn: ImageButton? = null
    private var detailTitle: TextView? = null
    private var detailSearch: EditText? = null
    private var detailChipContainer: View? = null
    private var detailChipSchedule: TextView? = null
    private var detailChipFAQ: TextView? = null
    private var detailChipRules: TextView? = null
    private var detailChipClose: ImageButton? = null
    private var detailLocationBtn: ImageButton? = null
    var headerSpinnerContent: ArrayList<SpinnerModel> = ArrayList()
    /**
     * Sent as rawData when reward or favourite lists are requested.
     */
    var currentCategorySelected: String = ""
    var currentItemSelected: Entity.Place? = null
    /**
     * Empty until the destination dialog is answered, and the bus button shows that dialog while
     * it stays empty; afterwards it holds the chosen dialog option, which busListType maps to a
     * list type and which goes along with bus requests and likes.
     */
    var destinationType: String = ""
    /**
     * Which list the sheet shows: empty before any, a type from openList, ROUTES_DETAIL_TYPE after
     * a stop with a route is tapped, or INTERACTIVE_DETAIL_TYPE; updateListContent and startSearch
     * branch on it.
     */
    private var currentListType: String = ""

    // Full-screen detail (FAQ, rules) and the data of the stored general info
    private var fullDetailContainer: View? = null
    private var fullDetailTitle: TextView? = null
    private var fullDetailWebView: WebView? = null
    /**
     * Empty until the stored general info arrives; showHtml then does nothing and openPdf shows an
     * error toast.
     */
    var FAQ: String = ""
    var rules: String = ""
    var schedulesURL_PDF: String = ""
    var gatesURL_PDF_Prod: String = ""
    var gatesURL_PDF_Central: String = ""

    // Interactive map
    var levelSelected: Int = 0
    var levelText: TextView? = null
    private var levelChipContainer: View? = null
    var detailPointContainer: View? = null
    var detailPointTitle: TextView? = null
    var detailPointContent: TextView? = null
    var detailPointLike: ImageView? = null
    var detailHeaderCategories: View? = null
    var categoriesSelected: TextView? = null
    var categoriesContainer: View? = null
    /**
     * Keys are the category ids sent to getPoints; openInteractiveMap reuses them, so categories
     * are asked for only while none are chosen.
     */
    var selectedCategories: HashMap<Int, Entity.CategoriesResponse.Categories>? = null
    /**
     * Points before the level filter; changeLevel filters this list again for each level.
     */
    var pointsNotFiltered: MutableList<Entity.PointsResponse.Point>? = null
    var pointsFilteredByLevel: MutableList<Entity.PointsResponse.Point>? = null
    var showBuilds: Boolean = false

    /**
     * A MapView needs its host's lifecycle calls: onCreate gets the saved state here, and
     * onResume, onPause, onDestroyView and onLowMemory forward the rest. getMapAsync answers later
     * in onMapReady.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        currentFragmentView = inflater.inflate(R.layout.fragment_main_map, container, false)
        mapView = currentFragmentView?.findViewById(R.id.mapView)
        mapView?.onCreate(savedInstanceState)
        createFragmentView(currentFragmentView)
        mapView?.getMapAsync(this)
        return currentFragmentView
    }

    override fun initViews() {
        super.initViews()
        // Without an inflated view nothing is looked up and the fields stay null.
        val view = currentFragmentView ?: return
        val detailContainer = view.findViewById<View>(R.id.detailContainer)
        // BottomSheetBehavior.from throws when the container is not a CoordinatorLayout child
        // carrying that behaviour.
        detailContainer?.let { sheetBehavior = BottomSheetBehavior.from(it) }
        detailRecycler = view.findViewById(R.id.detailRecycler)
        detailBackBtn = view.findViewById(R.id.detailBackBtn)
        detailHeaderSpinner = view.findViewById(R.id.detailHeaderSpinner)
        detailHeaderMoreBtn = view.findViewById(R.id.detailHeaderMoreBtn)
        detailTitle = view.findViewById(R.id.detaIlTitle)
        detailSearch = view.findViewById(R.id.detailHeaderSerach)
        detailChipContainer = view.findViewById(R.id.detailChipContainer)
        detailChipSchedule = view.findViewById(R.id.detailChipSchedule)
        detailChipFAQ = view.findViewById(R.id.detailChipFAQ)
        detailChipRules = view.findViewById(R.id.detailChipRules)
        detailChipClose = view.findViewById(R.id.detailChipClose)
        detailLocationBtn = view.findViewById(R.id.detailLocationBtn)
        detailHeaderCategories = view.findViewById(R.id.detailHeaderCategories)
        categoriesContainer = view.findViewById(R.id.detailheaderCategoriesInfo)
        categoriesSelected = view.findViewById(R.id.detailheaderCategoriesInfo_categories)
        fullDetailContainer = view.findViewById(R.id.fullDetailContainer)
        fullDetailTitle = view.findViewById(R.id.fullDetailTitle)
        fullDetailWebView = view.findViewById(R.id.fullDetailWebView)
        levelText = view.findViewById(R.id.interactivelevel_text)
        levelChipContainer = view.findViewById(R.id.detailLevelChipContainer)
        detailPointContainer = view.findViewById(R.id.detailPointContainer)
        detailPointTitle = view.findViewById(R.id.pointdetail_title)
        detailPointContent = view.findViewById(R.id.pointdetail_content)
        detailPointLike = view.findViewById(R.id.pointdetail_like)
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        val context = context ?: return
        // The adapter starts on placesData and whatever location is known, often null;
        // handleLocalization and showPlaces update both later.
        mapAdapter = MapRouteAdapter(context, placesData, currentLocation, this)
        detailRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        detailRecycler?.adapter = mapAdapter
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        fullDetailContainer?.visibility = View.GONE
        detailPointContainer?.visibility = View.GONE
        levelChipContainer?.visibility = View.GONE
        detailChipContainer?.visibility = View.GONE
        // Applies the stored level, 0 on first creation.
        setLevel(levelSelected)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Created here, so startLocationUpdates skips any request made before this point.
        locationCallback = MainMapFragmentLocationCallback(this)
        // The stored general info: rewards categories, FAQ, rules and the PDFs.
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(null, INFO_LOCAL_ACTION, 0, "", null, TAG))
    }

    override fun initListeners() {
        super.initListeners()
        val view = currentFragmentView ?: return
        sheetBehavior?.addBottomSheetCallback(MainMapFragmentBottomSheetCallback(this))
        detailHeaderSpinner?.onItemSelectedListener = MainMapFragmentSpinnerListener(this)
        detailSearch?.let {
            it.addTextChangedListener(MainMapFragmentSearchTextWatcher(it))
            it.setOnEditorActionListener(MainMapFragmentEditorActionListener(this))
        }
        detailBackBtn?.setOnClickListener { closeDetail() }
        // Passing the current visibility toggles the chip box: visible collapses it, hidden opens
        // it. The schedule button toggles the same box.
        detailHeaderMoreBtn?.setOnClickListener { handleChipBox(detailChipContainer?.visibility == View.VISIBLE) }
        detailLocationBtn?.setOnClickListener { handleLocalization(currentLocation, true) }
        view.findViewById<View>(R.id.scheduleBtn)?.setOnClickListener { handleChipBox(detailChipContainer?.visibility == View.VISIBLE) }
        detailChipSchedule?.setOnClickListener { openFullDetail(SHCHEDULE_FULL_DETAIL_TYPE) }
        detailChipFAQ?.setOnClickListener { openFullDetail(FAQ_FULL_DETAIL_TYPE) }
        detailChipRules?.setOnClickListener { openFullDetail(RULES_FULL_DETAIL_TYPE) }
        view.findViewById<View>(R.id.fullDetailBackBtn)?.setOnClickListener { fullDetailContainer?.visibility = View.GONE }

        view.findViewById<View>(R.id.busMapBtn)?.setOnClickListener {
            // The first tap opens the destination dialog; its answer reaches onDialogDismissed,
            // which stores the choice and opens the list, and later taps open it directly.
            if (destinationType.isEmpty()) showMapDestinationDialog() else openList(busListType())
        }
        view.findViewById<View>(R.id.rewardMapBtn)?.setOnClickListener { openList(REWARD_LIST_TYPE) }
        view.findViewById<View>(R.id.favMapBtn)?.setOnClickListener { openList(FAV_DETAIL_TYPE) }
        view.findViewById<View>(R.id.interactiveMapBtn)?.setOnClickListener { openInteractiveMap() }
        detailHeaderCategories?.setOnClickListener { getInteractiveCategories() }
        categoriesContainer?.setOnClickListener { getInteractiveCategories() }

        // Interactive map levels: the arrows move one level; a long press on the level opens the chips.
        levelText?.setOnLongClickListener(MainMapFragmentLevelLongClickListener(this))
        // Out-of-range steps are ignored by changeLevel, e.g. up at level 4 asks for 5 and nothing
        // changes.
        view.findViewById<View>(R.id.interactivelevel_btn_up)?.setOnClickListener { changeLevel(levelSelected + 1) }
        view.findViewById<View>(R.id.interactivelevel_btn_down)?.setOnClickListener { changeLevel(levelSelected - 1) }
        // The position in this list is the level, from levelzero as 0 to levelfour as 4; a chip
        // applies its level and closes the chip box.
        listOf(R.id.detailLevelChipContainer_levelzero, R.id.detailLevelChipContainer_levelone, R.id.detailLevelChipContainer_leveltwo,
            R.id.detailLevelChipContainer_levelthree, R.id.detailLevelChipContainer_levelfour).forEachIndexed { level, id ->
            view.findViewById<View>(id)?.setOnClickListener {
                changeLevel(level)
                handleLevelChipBox(true)
            }
        }
        view.findViewById<View>(R.id.detailLevelChipContainer_levelclose)?.setOnClickListener { handleLevelChipBox(true) }
        view.findViewById<View>(R.id.pointdetail_close)?.setOnClickListener { detailPointContainer?.visibility = View.GONE }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setInfoWindowAdapter(CustomInfoAdapter(this))
        map.setOnMarkerClickListener { marker -> onMarkerClicked(marker) }
        // The camera goes to the default position before any location is known.
        moveMapToDefaultPosition()
        // Enabling the my-location layer without the location permission throws SecurityException,
        // hence the check.
        if (checkForLocationPermission(context)) {
            map.isMyLocationEnabled = true
            startLocationUpdates()
        }
    }

    // ----- lifecycle of the map view -----

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // Paired with the removal in onPause; it returns early without the callback or the
        // permission.
        startLocationUpdates()
    }

    override fun onPause() {
        mapView?.onPause()
        // The same callback instance must be passed to stop its updates, otherwise they go on
        // while the fragment is paused.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        super.onPause()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    // ----- location -----

    private fun startLocationUpdates() {
        val callback = locationCallback ?: return
        if (!checkForLocationPermission(context)) return
        val request = LocationRequest()
        // Intervals are in ms, so updates come at most every 50 s, and the 10 m smallest
        // displacement holds back updates until the user has moved that far.
        request.interval = 50000
        request.fastestInterval = 50000
        request.smallestDisplacement = 10f
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        fusedLocationClient?.requestLocationUpdates(request, callback, null)
    }

    /**
     * Takes a new location (list distances, the map); without one it tries the last known location
     * and, without permission, asks for it (the host answers with PERMISSION_REQUEST_ACTION).
     */
    fun handleLocalization(location: Location?, changePosition: Boolean) {
        // The location button passes changePosition true and moves the camera to zoom 15; updates
        // through onLocationChanged pass false and only refresh the distances in the list.
        if (location != null) {
            currentLocation = location
            mapAdapter.location = location
            mapAdapter.notifyDataSetChanged()
            if (changePosition) changeMapPosition(LatLng(location.latitude, location.longitude), 15f) {}
        } else if (checkForLocationPermission(context)) {
            // Asynchronous: the last known location, if any, arrives in the success listener.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { last ->
                MainMapFragmentHandleLocalizationLambda(this, location).invoke(last)
            }
        } else {
            // The host's answer comes back as PERMISSION_REQUEST_ACTION; on success that branch
            // calls handleLocalization(null, false) again, which then takes the last-location
            // path.
            mainListener?.onFragmentLogicInteraction(
                FragmentInteraction(null, PERMISSION_REQUEST_ACTION, PermissionManager.LOCATION_PERMISSION_TYPE, "", null, TAG)
            )
        }
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        handleLocalization(location, false)
    }

    // ----- camera and markers -----

    fun changeMapPosition(position: LatLng, zoom: Float, onFinishMovement: () -> Unit) {
        val camera = CameraPosition.Builder().target(position).zoom(zoom).build()
        // Before onMapReady googleMap is null and no camera move happens.
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(camera))
        onFinishMovement()
    }

    fun moveMapToDefaultPosition() {
        // Clears padding set elsewhere so the default position is centred in the whole map.
        googleMap?.setPadding(0, 0, 0, 0)
        changeMapPosition(DEFAULT_LOCATION, 10f) {}
    }

    fun clearMarkers() {
        // GoogleMap.clear removes every marker, including the interactive map's.
        googleMap?.clear()
    }

    /** Shows all the places on the map (padding px around them). */
    fun centerMap(places: ArrayList<Entity.Place>?, padding: Int) {
        if (places.isNullOrEmpty()) return
        // The bounds grow to hold each place; padding keeps markers off the edges, 200 px when
        // called from putPlacesOnMap.
        val builder = LatLngBounds.Builder()
        places.forEach { builder.include(LatLng(it.lat, it.long)) }
        try {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
        } catch (e: IllegalStateException) {
            // The map view has not been laid out yet.
            Log.d(TAG, "centerMap: ${e.message}")
        }
    }

    private fun putPlacesOnMap(places: ArrayList<Entity.Place>) {
        clearMarkers()
        // Places with latitude or longitude exactly 0.0 count as unplaced: one at 19.2, 0.0 gets
        // no marker and does not widen the bounds.
        val located = ArrayList(places.filter { it.lat != 0.0 && it.long != 0.0 })
        // Each marker carries its place as tag so onMarkerClicked can find it again.
        located.forEach { place ->
            googleMap?.addMarker(MarkerOptions().position(LatLng(place.lat, place.long)))?.tag = place
        }
        centerMap(located, 200)
    }

    private fun onMarkerClicked(marker: Marker): Boolean {
        // Markers without a Place tag are left to the map's default handling.
        val place = marker.tag as? Entity.Place ?: return false
        changeMapPosition(LatLng(place.lat, place.long), 15f) {}
        // The lookup runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            findPlaceItem(this@MainMapFragment, place, kotlin.jvm.internal.Ref.ObjectRef(), kotlin.jvm.internal.Ref.IntRef().apply { element = -1 }) { found, position ->
                MainMapFragmentMarkerClickPlaceLambda(this@MainMapFragment, place).invoke(found, position)
            }
        }
        // Returning false lets the map apply its default click behaviour too: centre on the marker
        // and open its info window.
        return false
    }

    /** Info window for the interactive map's points (their name). */
    fun createCustomInteractiveMarkerWindow(): GoogleMap.InfoWindowAdapter = object : GoogleMap.InfoWindowAdapter {
        // A null window makes the map draw its default frame around getInfoContents.
        override fun getInfoWindow(marker: Marker): View? = null

        override fun getInfoContents(marker: Marker): View? {
            val context = context ?: return null
            val window = LayoutInflater.from(context).inflate(R.layout.cardview_custom_marker, null)
            // The snippet is shown when present, else the title; the image is hidden.
            window.findViewById<TextView>(R.id.title)?.text = marker.snippet ?: marker.title
            window.findViewById<ImageView>(R.id.image)?.visibility = View.GONE
            return window
        }
    }

    // ----- lists -----

    private fun busListType(): String =
        if (destinationType == ConfirmationDialog.DIALOG_TO_HOME_OPTION) BUS_TO_HOME_LIST_TYPE else BUS_TO_PLANT_LIST_TYPE

    fun showMapDestinationDialog() {
        // The popup is shown by the host; the chosen option comes back through onDialogDismissed.
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                null, SHOW_POPUP_ACTION, 0, "",
                PoUpContent(
                    getString(R.string.maps_popup_destination_title),
                    getString(R.string.maps_popup_destination_body),
                    getString(R.string.maps_popup_destination_plant_option),
                    getString(R.string.aps_popup_destination_home_option),
                    ConfirmationDialog.DIALOG_DESTINATION_MAP_TYPE
                ), TAG
            )
        )
    }

    override fun onDialogDismissed(action: String) {
        super.onDialogDismissed(action)
        // Any other action, such as cancelling, leaves destinationType as it was, so while it is
        // empty the next bus tap asks again.
        if (action == ConfirmationDialog.DIALOG_TO_PLAN_OPTION || action == ConfirmationDialog.DIALOG_TO_HOME_OPTION) {
            destinationType = action
            openList(busListType())
        }
    }

    private fun openList(listType: String) {
        // Opening a list drops the selected place and any route detail.
        currentListType = listType
        currentItemSelected = null
        detailRecycler?.adapter = mapAdapter   // the list in place of the interactive map's points (getPoints gives them their adapter)
        detailPointContainer?.visibility = View.GONE
        (view?.findViewById<View>(R.id.interactivelevel))?.visibility = View.GONE
        detailHeaderCategories?.visibility = View.GONE
        categoriesContainer?.visibility = View.GONE
        // Only the rewards list has a category spinner.
        detailHeaderSpinner?.visibility = if (listType == REWARD_LIST_TYPE) View.VISIBLE else View.GONE
        detailSearch?.setText("")
        // Data is requested before the sheet expands; the list fills when the host answers.
        updateListContent()
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Asks the host again for the list shown (its type, the location, the destination or category). */
    fun updateListContent() {
        // The interactive map loads its points through getPoints, so refresh and reload stop here.
        if (currentListType.isEmpty() || currentListType == INTERACTIVE_DETAIL_TYPE) return
        // Worked case: tapping a stop with a route id turns the list into ROUTES_DETAIL_TYPE, so
        // data is that route id and rawData the destinationType; a rewards request sends the
        // current location and the selected category.
        val data: Any? = if (currentListType == ROUTES_DETAIL_TYPE) currentItemSelected?.routeId else currentLocation
        val rawData: Any = when (currentListType) {
            REWARD_LIST_TYPE, FAV_DETAIL_TYPE -> currentCategorySelected
            else -> destinationType
        }
        // The loader is hidden when NEW_INFO_REQUEST_ACTION answers, whether it succeeded or not.
        showInnerLoader()
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(data, NEW_INFO_REQUEST_ACTION, 0, currentListType, rawData, TAG))
    }

    /** A search in the list shown (bus stops and favourites are searched by the server). */
    fun startSearch(keyWord: String) {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, CLOSE_KEYBOARD_ACTION, 0, "", null, TAG))
        when (currentListType) {
            // Server search: data is destinationType, intData SEARCH_ACTION, rawData the keyword;
            // the answer arrives like any list.
            BUS_TO_PLANT_LIST_TYPE, BUS_TO_HOME_LIST_TYPE, FAV_DETAIL_TYPE -> {
                showInnerLoader()
                mainListener?.onFragmentLogicInteraction(
                    FragmentInteraction(destinationType, NEW_INFO_REQUEST_ACTION, SEARCH_ACTION, currentListType, keyWord, TAG)
                )
            }
            else -> {
                // Other lists are filtered locally by a case-insensitive substring of name or
                // description; placesData keeps the full list, so each search starts from all
                // items, e.g. gate finds North Gate.
                val query = keyWord.lowercase()
                showPlaces(ArrayList(placesData.filter { it.name.lowercase().contains(query) || it.description.lowercase().contains(query) }))
            }
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        super.onDataReceivedFromActivity(fragmentInteraction)
        Log.d(TAG, "onDataReceivedFromActivity action=${fragmentInteraction.action}, success=${fragmentInteraction.actionSucceded}")
        when (fragmentInteraction.action) {
            INFO_LOCAL_ACTION -> (fragmentInteraction.data as? Entity.InfoGenerals)?.let { info ->
                lifecycleScope.launch {
                    // showRewardsCategories runs after prepareLocalData returns in the same
                    // coroutine, so the spinner adapter is built from headerSpinnerContent as that
                    // call left it.
                    prepareLocalData(this@MainMapFragment, info)
                    showRewardsCategories()
                }
            }
            NEW_INFO_REQUEST_ACTION -> {
                // Loaders close on failure too; a failed answer keeps the current list.
                hideInnerLoader()
                hideRefreshLoader()
                if (fragmentInteraction.actionSucceded) {
                    // Elements that are not places are dropped; data that is not a list gives an
                    // empty list, which clears the list and the markers.
                    val places = (fragmentInteraction.data as? ArrayList<*>)?.filterIsInstance<Entity.Place>() ?: emptyList()
                    // rewards and favourites are benefits: they get the rewards' view type, as the app's reward and favourite parsers give it;
                    // stops get the list's type (as MainTransporte.prepareData gives it), which onItemSelected and the marker taps read
                    val type = if (currentListType == REWARD_LIST_TYPE || currentListType == FAV_DETAIL_TYPE) REWARD_LIST_TYPE else currentListType
                    places.forEach { it.viewType = type }
                    placesData = ArrayList(places)
                    showFragmentData()
                }
            }
            // After the permission is granted: my-location layer, updates, and a try for the last
            // known location without moving the camera.
            PERMISSION_REQUEST_ACTION -> if (fragmentInteraction.actionSucceded) {
                googleMap?.isMyLocationEnabled = true
                startLocationUpdates()
                handleLocalization(null, false)
            }
        }
    }

    override fun showFragmentData() {
        super.showFragmentData()
        showPlaces(placesData)
    }

    private fun showPlaces(places: ArrayList<Entity.Place>) {
        // Before initDefaultContent creates the adapter nothing is shown.
        if (!this::mapAdapter.isInitialized) return
        // Resets the focused row, since positions in the old list no longer apply.
        mapAdapter.focusedItemPosition = -1
        mapAdapter.items = places
        mapAdapter.location = currentLocation
        mapAdapter.notifyDataSetChanged()
        detailRecycler?.scheduleLayoutAnimation()
        // Markers are replaced with this list's, so a locally filtered list also filters the map.
        putPlacesOnMap(places)
    }

    private fun showRewardsCategories() {
        val context = context ?: return
        // The spinner keeps the SpinnerModels (MainMapFragmentSpinnerListener reads the selected one) and shows their names.
        val adapter = object : ArrayAdapter<SpinnerModel>(context, android.R.layout.simple_spinner_item, headerSpinnerContent) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)?.name }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                (super.getDropDownView(position, convertView, parent) as TextView).apply { text = getItem(position)?.name }
        }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        detailHeaderSpinner?.adapter = adapter
    }

    private fun closeDetail() {
        // Back steps out one layer at a time: full-screen panel, then route detail back to its bus
        // list, then an expanded sheet to collapsed, and only then the host's back action.
        when {
            fullDetailContainer?.visibility == View.VISIBLE -> fullDetailContainer?.visibility = View.GONE
            currentListType == ROUTES_DETAIL_TYPE -> openList(busListType())
            sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED -> sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            else -> mainListener?.onFragmentViewInteraction(FragmentInteraction(null, BACK_PRESS_ACTION, 0, "", null, TAG))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeDetail()
    }

    override fun onRefresh() {
        super.onRefresh()
        // A pull-to-refresh reloads the list shown; nothing happens for the interactive map or
        // before any list.
        updateListContent()
    }

    // ----- chips (schedules, FAQ, rules) and levels -----

    fun handleChipBox(collapse: Boolean) {
        detailChipContainer?.visibility = if (collapse) View.GONE else View.VISIBLE
        ChipBoxCallback(this, detailChipClose).invoke(collapse)
    }

    fun handleLevelChipBox(collapse: Boolean) {
        levelChipContainer?.visibility = if (collapse) View.GONE else View.VISIBLE
    }

    private fun changeLevel(level: Int) {
        // 0 to 4 matches the five level chips; other values are ignored.
        if (level !in 0..4) return
        // Order: the level is stored and shown, the dropdown and level controls updated, then the
        // unfiltered points are filtered for it.
        setLevel(level)
        checkLevelInDropDown()
        updateLevels()
        filterPointsByLevel(level, pointsNotFiltered)
    }

    private fun openFullDetail(type: String) {
        // The chip box closes before any panel opens.
        handleChipBox(true)
        when (type) {
            FAQ_FULL_DETAIL_TYPE -> showHtml(getString(R.string.maps_questions_panel_title), FAQ)
            RULES_FULL_DETAIL_TYPE -> showHtml(getString(R.string.maps_rules_panel_title), rules)
            SHCHEDULE_FULL_DETAIL_TYPE -> openPdf(schedulesURL_PDF)
            // The central gates PDF is used when known, otherwise the production one.
            GATES_FULL_DETAIL_TYPE -> openPdf(gatesURL_PDF_Central.ifEmpty { gatesURL_PDF_Prod })
        }
    }

    private fun showHtml(title: String, html: String) {
        // Nothing opens while the HTML is empty, e.g. the FAQ before the stored info arrived.
        if (html.isEmpty()) return
        fullDetailTitle?.text = title
        fullDetailContainer?.visibility = View.VISIBLE
        fullDetailWebView?.let {
            it.settings.javaScriptEnabled = true
            it.webChromeClient = FullScreenWebChromeClient(this)
            // With a null base URL the WebView uses about:blank as the document's base.
            it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }

    private fun openPdf(url: String) {
        val context = context ?: return
        // An empty URL shows the general error toast instead of a download.
        if (url.isEmpty()) {
            Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show()
            return
        }
        showLoader()
        // The file is fetched through AWSClient and handed to PdfOpenCallback with this fragment
        // and context.
        AWSClient.getInstance(context).downLoadFile(url, PdfOpenCallback(this, context))
    }

    /** The gate (platform) of a bus place: its PDF of gates. */
    fun handleGatesDetail(place: Entity.Place) {
        Log.d(TAG, "handleGatesDetail ${place.name}")
        // The place is only logged; any place opens the same gates PDF.
        openFullDetail(GATES_FULL_DETAIL_TYPE)
    }

    /** A reward (benefit) place: its detail text in the full-screen view. */
    fun handleBenefitDetail(place: Entity.Place) {
        currentItemSelected = place
        // Without detail content the description is shown.
        showHtml(place.name, place.detailContent ?: place.description)
    }

    // ----- interactive map -----

    private fun openInteractiveMap() {
        // This list type makes updateListContent ignore refreshes, since points come from
        // getPoints.
        currentListType = INTERACTIVE_DETAIL_TYPE
        detailHeaderSpinner?.visibility = View.GONE
        (view?.findViewById<View>(R.id.interactivelevel))?.visibility = View.VISIBLE
        // Old list markers go before the points are drawn.
        clearMarkers()
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        val categories = selectedCategories?.keys?.toTypedArray()
        // Without chosen categories the categories are fetched first; once chosen, their points
        // load straight away.
        if (categories.isNullOrEmpty()) getInteractiveCategories() else getPoints(categories, false)
    }

    /** The categories chosen in InteractiveMapCategoriesDialog (through the host). */
    override fun onFilter(categories: HashMap<Int, Entity.CategoriesResponse.Categories>, showBuilds: Boolean) {
        // Stored so the next openInteractiveMap reuses them.
        selectedCategories = categories
        this.showBuilds = showBuilds
        showInnerLoader()
        getPoints(categories.keys.toTypedArray(), true)
    }

    override fun onItemClicked(item: Entity.PointsResponse.Point, position: Int) {
        (detailRecycler?.adapter as? InteractiveMapPointAdapter)?.currentIndex(position)
        createDetailScreen(item)
        detailPointContainer?.visibility = View.VISIBLE
        // Only this point is passed to addPointsInMap.
        addPointsInMap(listOf(item))
    }

    override fun onItemLiked(item: Entity.PointsResponse.Point, isFavorite: Boolean?) {
        val activity = activity as? MainActivity2 ?: return
        // A failed save or removal is only logged.
        val onFinish: (Boolean) -> Unit = { success -> if (!success) Log.e(TAG, "like of point ${item.id} not saved") }
        // isFavorite is the state before the tap (InteractiveMapPointAdapter): a liked point is unliked.
        if (isFavorite == true) {
            // A null isFavorite is not true, so such a point goes to saveLike.
            InteractiveMapRepository.removeLike(activity.applicationContext, item.id, activity.serverClient, activity.localData, onFinish)
        } else {
            InteractiveMapRepository.saveLike(activity.applicationContext, item.id, activity.serverClient, activity.localData, onFinish)
        }
    }

    // ----- list items (MapRouteAdapter) -----

    override fun onItemSelected(item: Entity.Place) {
        currentItemSelected = item
        // The camera moves only for placed items.
        if (item.lat != 0.0 && item.long != 0.0) changeMapPosition(LatLng(item.lat, item.long), 15f) {}
        when (item.viewType) {
            REWARD_LIST_TYPE -> handleBenefitDetail(item)
            GATE_DETAIL_TYPE -> handleGatesDetail(item)
            // A stop with a route id turns the sheet into that route's detail; a stop without one
            // only moves the camera, as do other view types not listed here.
            BUS_TO_PLANT_LIST_TYPE, BUS_TO_HOME_LIST_TYPE -> if (item.routeId.isNotEmpty()) {
                currentListType = ROUTES_DETAIL_TYPE
                updateListContent()
            }
        }
    }

    override fun onItemLiked(item: Entity.Place) {
        val activity = activity as? MainActivity2 ?: return
        // Rewards send their numeric id; stops send stopId parsed to Int, null when it is not
        // numeric.
        val id = if (item.viewType == REWARD_LIST_TYPE) item.id else item.stopId.toIntOrNull()
        MapRouteRepositiry.saveLikeRewards(activity, id, item.viewType, destinationType, activity.serverClient) { success ->
            if (success) {
                // The position is looked up when the request finishes; -1 means the item is no
                // longer in the list, and the update is skipped.
                val position = placesData.indexOf(item)
                if (position >= 0) MainMapFragmentFavoritePlaceLambda(this, item).invoke(item, position)
            }
        }
    }

    /** The place's "get there" button opens it in a maps app. */
    override fun onItemBtnPressed(item: Entity.Place, viewID: Int) {
        // Places without coordinates are ignored.
        if (item.lat == 0.0 || item.long == 0.0) return
        // The geo URI centres on the place and its q part drops a pin labelled with the name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${item.lat},${item.long}?q=${item.lat},${item.long}(${item.name})"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "no maps app: ${e.message}")
        }
    }
}
