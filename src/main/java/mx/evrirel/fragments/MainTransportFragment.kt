/*
 * Shows the bus stops for one direction (to the plant or home), a date and the user's shift, lets
 * the user search them by text, and keeps the favourite stops in a second, horizontal list. The
 * fragment never fetches data itself. requestRoutes packs the query into a JSON model and hands it
 * to the host through mainListener, and the host's answer comes back in
 * onDataReceivedFromActivity, which fills both lists through showStops. placesList and
 * favoritesList are shared with the two TransporAdapters, so they are refilled in place. The
 * lateinit views are assigned in initViews, so initDefaultContent, initListeners and showDate
 * depend on it having run first.
 */
package mx.evrirel.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.json.JSONObject

import mx.evrirel.adapters.MainBookingPageAdapter
import mx.evrirel.adapters.TransporAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.MainTransporte
import mx.evrirel.audimexico.m16.MainTrips
import mx.evrirel.audimexico.m16.MainTurno
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.MapRouteRepositiry
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

/**
 * MainTrips, tab "search route": the bus stops of the routes to the plant or home for a date and
 * the user's shift, searched by text, with the user's favourite stops apart. The host
 * (MainTrips) sends the searches (MapRouteRepositiry.searchAndProcessRoutesAll) and opens what
 * the fragment asks for: the shift choice (MainTurno), the gates, the booking tab of a stop.
 */
class MainTransportFragment : MainSectionFragment(), TransporAdapter.OnItemInteraction, SearchView.OnQueryTextListener {

    companion object {
        val TAG = "Audi-MainTransportFragment"
        val FRAGMENT_TRANSPORT = "TransportFragment"
        val ANDEN_DETAIL_TYPE = "andenDetailType"

        /**
         * The bundle may carry MainTrips.ARG_PARAM_DESTINATION_TYPE, which onCreate reads to pick
         * the starting direction.
         */
        fun newInstance(arg: Bundle): MainTransportFragment {
            return MainTransportFragment().apply { arguments = arg }
        }
    }

    override var innerTag: String = TAG

    /**
     * Starts as the plant option and is flipped by txv_changeRoute; it only decides listType, not
     * the request's destinationType field.
     */
    private var destinationType: String = ConfirmationDialog.DIALOG_TO_PLAN_OPTION
    /**
     * Defaults to the moment of creation and is always shown, compared and sent formatted with
     * Utilies.DATEFORMAT_YYYY_MM_DD_2.
     */
    private var searchDate: Date = Date()
    /**
     * An empty keyWord means no text filter: requestRoutes then sends action 0 instead of
     * SEARCH_ACTION.
     */
    private var keyWord: String = ""
    private var currentLocation: Location? = null
    private val favoritesList: ArrayList<Entity.PlaceTransPort> = ArrayList()
    private lateinit var favAdapter: TransporAdapter
    /**
     * Reassigned in initDefaultContent just before adapterList is built, so the field and the
     * adapter share the same instance.
     */
    private var placesList: ArrayList<Entity.PlaceTransPort> = ArrayList()
    private lateinit var adapterList: TransporAdapter

    private lateinit var searchView: SearchView

    private lateinit var container_btnmap: LinearLayout
    private lateinit var container_btnAnden: LinearLayout
    private lateinit var ediText_date: TextInputEditText
    private lateinit var inputLayout_date: TextInputLayout
    private lateinit var txv_descRoute: TextView
    private lateinit var txv_changeRoute: TextView


    private lateinit var stopsRecyclerView: RecyclerView
    private lateinit var favRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty argument keeps the plant default.
        arguments?.getString(MainTrips.ARG_PARAM_DESTINATION_TYPE)?.takeIf { it.isNotEmpty() }?.let { destinationType = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored before createFragmentView because initViews reads currentFragmentView and returns
        // early when it is null.
        currentFragmentView = inflater.inflate(R.layout.fragment_main_transport, container, false)
        createFragmentView(currentFragmentView)
        return currentFragmentView
    }

    override fun initViews() {
        super.initViews()
        val view = currentFragmentView ?: return
        searchView = view.findViewById(R.id.searchView)
        container_btnmap = view.findViewById(R.id.container_btnmap)
        container_btnAnden = view.findViewById(R.id.container_btnAnden)
        ediText_date = view.findViewById(R.id.ediText_date)
        inputLayout_date = view.findViewById(R.id.inputLayout_date)
        txv_descRoute = view.findViewById(R.id.txv_descRoute)
        txv_changeRoute = view.findViewById(R.id.txv_changeRoute)
        stopsRecyclerView = view.findViewById(R.id.stopsRecyclerView)
        favRecyclerView = view.findViewById(R.id.favRecyclerView)
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        val context = context ?: return
        // A fresh list is paired with each new adapter; later updates only clear and refill it,
        // never replace it.
        placesList = ArrayList()
        adapterList = TransporAdapter(context, placesList, currentLocation, this)
        stopsRecyclerView.layoutManager = LinearLayoutManager(context)
        stopsRecyclerView.adapter = adapterList
        favAdapter = TransporAdapter(context, favoritesList, currentLocation, this)
        favRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        favRecyclerView.adapter = favAdapter
        // showDate calls updateSameDate on both adapters, so it must come after they are created;
        // requestRoutes then triggers the first load.
        showDate()
        requestRoutes()
    }

    override fun initListeners() {
        super.initListeners()
        searchView.setOnQueryTextListener(this)
        ediText_date.setOnClickListener { showDatePicker() }
        txv_changeRoute.setOnClickListener {
            // Any value other than the plan option becomes the plan option, so plan becomes home,
            // and home or an unknown value becomes plan.
            destinationType = if (destinationType == ConfirmationDialog.DIALOG_TO_PLAN_OPTION)
                ConfirmationDialog.DIALOG_TO_HOME_OPTION else ConfirmationDialog.DIALOG_TO_PLAN_OPTION
            requestRoutes()
        }
        container_btnmap.setOnClickListener {
            startActivity(Intent(context, MainTransporte::class.java))
        }
        container_btnAnden.setOnClickListener {
            // The host opens the gates screen itself; this fragment only names the detail type.
            mainListener?.onFragmentViewInteraction(FragmentInteraction(null, OPEN_ACTIVITY_ACTION, 0, MainMapFragment.GATES_FULL_DETAIL_TYPE, null, TAG))
        }
    }

    /**
     * Only the home option yields the home list type; every other value, including an unexpected
     * argument, yields the plant list type.
     */
    private fun listType(): String =
        if (destinationType == ConfirmationDialog.DIALOG_TO_HOME_OPTION) MainMapFragment.BUS_TO_HOME_LIST_TYPE else MainMapFragment.BUS_TO_PLANT_LIST_TYPE

    private fun showDate() {
        ediText_date.setText(Utilies.handleCalendarDate(searchDate, Utilies.DATEFORMAT_YYYY_MM_DD_2))
        val today = Utilies.handleCalendarDate(Date(), Utilies.DATEFORMAT_YYYY_MM_DD_2)
        // Formatted strings are compared, so the time of day is ignored: today at 09:00 and today
        // at 18:00 count as the same date.
        val sameDate = today == Utilies.handleCalendarDate(searchDate, Utilies.DATEFORMAT_YYYY_MM_DD_2)
        adapterList.updateSameDate(sameDate)
        favAdapter.updateSameDate(sameDate)
    }

    private fun showDatePicker() {
        val context = context ?: return
        val calendar = Calendar.getInstance().apply { time = searchDate }
        val dialog = DatePickerDialog(context, R.style.datepicker, { _, year, month, day ->
            searchDate = Calendar.getInstance().apply { set(year, month, day) }.time
            showDate()
            requestRoutes()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // Trips are searched from today on.
        dialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dialog.show()
    }

    /** Asks the host for the stops of the current direction, date and shift (filtered by keyWord when set). */
    private fun requestRoutes() {
        // When the fragment has no context, preferences is null and the schedule type is sent as
        // an empty string.
        val preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val model = JSONObject()
        model.put("keyWord", keyWord)
        // The destinationType key carries the stored schedule type from preferences, not the
        // destinationType field.
        model.put("destinationType", preferences?.getString(Constants.userScheduleType, "") ?: "")
        model.put("date", Utilies.handleCalendarDate(searchDate, Utilies.DATEFORMAT_YYYY_MM_DD_2))
        // The shift is read only when the host is MainActivity2; any other host sends an empty
        // shift.
        model.put("shift", (activity as? MainActivity2)?.preferences?.getString(Constants.ID_TURNO, "") ?: "")
        // For example, keyWord "norte" sends SEARCH_ACTION, while an empty keyWord sends 0.
        val action = if (keyWord.isNotEmpty()) MainMapFragment.SEARCH_ACTION else 0
        // This loader is hidden only when a NEW_INFO_REQUEST_ACTION answer arrives in
        // onDataReceivedFromActivity.
        showInnerLoader()
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(currentLocation, NEW_INFO_REQUEST_ACTION, action, listType(), model, TAG))
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        super.onDataReceivedFromActivity(fragmentInteraction)
        Log.d(TAG, "onDataReceivedFromActivity action=${fragmentInteraction.action}, stringData=${fragmentInteraction.stringData}")
        when (fragmentInteraction.action) {
            NEW_INFO_REQUEST_ACTION -> {
                hideInnerLoader()
                hideRefreshLoader()
                // Data of another type, or null stops, becomes an empty list, which clears both
                // the stop list and the favourites.
                val stops = (fragmentInteraction.data as? Entity.BussTransportEndpoint)?.stops ?: ArrayList()
                showStops(stops)
            }
            // General requests with any other stringData are ignored.
            GENERAL_REQUEST_ACTION -> if (fragmentInteraction.stringData == MainTrips.EXTRA_EVENT_SCHEDULE) {
                // The host's schedule button: choose the shift again (MainTurno answers MainTrips).
                val intent = Intent(context, MainTurno::class.java)
                intent.putExtra(MainTurno.PUTORIGIN, TAG)
                mainListener?.onFragmentViewInteraction(FragmentInteraction(intent, OPEN_ACTIVITY_ACTION, 0, "", null, TAG))
            }
            // Reloads only when location permission was granted; a denial changes nothing.
            PERMISSION_REQUEST_ACTION -> if (fragmentInteraction.intData == PermissionManager.LOCATION_PERMISSION_TYPE && fragmentInteraction.actionSucceded) {
                requestRoutes()
            }
        }
    }

    private fun showStops(stops: ArrayList<Entity.PlaceTransPort>) {
        val type = listType()
        // Every stop is tagged with the current list type so the adapters can render it for the
        // chosen direction.
        stops.forEach { it.viewType = type }
        // The list is cleared in place because adapterList holds this same instance. Passing
        // placesList itself as stops would empty it before addAll, so callers pass a copy.
        placesList.clear()
        placesList.addAll(stops)
        adapterList.notifyDataSetChanged()
        favoritesList.clear()
        // Favourites are derived only from the stops just received, so a text search that excludes
        // a favourite stop also hides it from the favourites row.
        favoritesList.addAll(stops.filter { it.isFavorite })
        favAdapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        super.onRefresh()
        requestRoutes()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Input is trimmed, so a query of only spaces becomes empty and requests the unfiltered
        // list.
        keyWord = query?.trim() ?: ""
        mainListener?.onFragmentViewInteraction(FragmentInteraction(null, CLOSE_KEYBOARD_ACTION, 0, "", null, TAG))
        requestRoutes()
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Clearing the search shows every stop again.
        if (newText.isNullOrEmpty() && keyWord.isNotEmpty()) {
            keyWord = ""
            requestRoutes()
        }
        // Returning false leaves the SearchView's default handling of text changes in place.
        return false
    }

    override fun onItemSelected(item: Entity.PlaceTransPort) {
        Log.d(TAG, "onItemSelected ${item.name}")
    }

    /** Reservation opens the booking tab for the stop's route and planning; any other button opens the stop in a maps app. */
    override fun onItemBtnPressed(item: Entity.PlaceTransPort, viewID: Int) {
        if (viewID == R.id.btnReservation) {
            val params = Bundle()
            params.putString(MainBookingFragment.ARG_EXTRA_KEY_IDROUTE, item.routeId)
            params.putString(MainBookingFragment.ARG_EXTRA_KEY_IDSTOP, item.stopId)
            // The planning id is sent as the string form of item.id.
            params.putString(MainBookingFragment.ARG_EXTRA_KEY_IDPLANING, "${item.id}")
            // The booking tab gets the date currently searched, not today's date.
            params.putString(MainBookingFragment.ARG_EXTRE_KEY_DATE, Utilies.handleCalendarDate(searchDate, Utilies.DATEFORMAT_YYYY_MM_DD_2))
            mainListener?.onFragmentViewInteraction(
                FragmentInteraction(params, OPEN_FRAGMENT_ACTION, MainBookingPageAdapter.BOOKING_FRAGMENT_POSITION, "", null, TAG)
            )
        } else if (item.lat != 0.0 && item.long != 0.0) {
            // The geo URI centres on the stop and labels the pin with its name, for example
            // geo:19.4,-99.1?q=19.4,-99.1(Stop).
            val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("geo:${item.lat},${item.long}?q=${item.lat},${item.long}(${item.name})"))
            try {
                startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                Log.e(TAG, "no maps app: ${e.message}")
            }
        }
    }

    /** As in MainTransporte: the adapter has already flipped isFavorite; the server is told. */
    override fun onItemLiked(item: Entity.PlaceTransPort, position: Int) {
        val activity = activity as? MainActivity2 ?: return
        // A false isFavorite here means the user just removed the like.
        if (!item.isFavorite) {
            // A null or non-positive favoriteId sends nothing to the server, and the item keeps
            // the unfavourited state the adapter gave it.
            item.favoriteId?.takeIf { it > 0 }?.let { id ->
                MapRouteRepositiry.removeLike(activity, id, activity.serverClient) { result ->
                    if (result) {
                        item.isFavorite = false
                        // A copy is passed because showStops clears placesList before refilling
                        // it.
                        showStops(ArrayList(placesList))
                    }
                }
            }
        } else {
            MapRouteRepositiry.saveLikeTransport(activity, item.stopId, item.routeId, Utilies.getControlNumber(activity), false, activity.serverClient) { result, _ ->
                if (result) {
                    item.isFavorite = true
                    showStops(ArrayList(placesList))
                }
            }
        }
    }
}
