/*
 * Runs the booking screen: a date field, three dependent spinners (route, stop, trip type) and a
 * list of bookable trips, and it submits a reservation for the trip the user picks. Setting the
 * date text fires a TextWatcher that asks BookingRepository for the routes on that date. The reply
 * fills the route spinner, the chosen route fills the stop spinner, and choosing a trip type turns
 * the stored route list into Booking rows. Tapping a row opens a confirmation popup through
 * mainListener, and confirming it posts a "create" request and, on success, opens DetailTrip.
 * Arguments or activity messages can carry route, stop, planning and date ids, which preselect
 * spinner entries once the matching data arrives.
 */
package mx.evrirel.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import mx.evrirel.adapters.BookingAdapter
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity.Booking
import mx.evrirel.android.localcontentmanager.Entity.ListRouteResponse
import mx.evrirel.android.localcontentmanager.Entity.ListRouteResponse.Route
import mx.evrirel.android.localcontentmanager.Entity.ListRouteResponse.StopsId
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.DetailTrip
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.models.SpinnerModel
import mx.evrirel.net.Response.CreateTripBoobking
import mx.evrirel.repositories.BookingRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

import org.json.JSONObject

/**
 * Serves as the ServerClient error listener and as the BookingAdapter item callback. The lifecycle
 * hooks it overrides drive setup: onViewCreated builds the views and listeners, and onResume
 * writes the date that starts the first route request.
 */
class MainBookingFragment : MainSectionFragment(), ServerClient.ErrorCodeListener, BookingAdapter.onItemInteration {
    private var spinnerRoutes: Spinner? = null
    private var spinnerStops: Spinner? = null
    private var spinnerTypeTrip: Spinner? = null
    /**
     * Backing lists for the three spinner adapters. Index 0 of each is always the placeholder
     * written by its setData function, so a position of 0 means nothing is chosen.
     */
    private val arraySpinnerModelStops: ArrayList<SpinnerModel> =
        ArrayList<SpinnerModel>()
    private val arraySpinnerModelRoutes: ArrayList<SpinnerModel> =
        ArrayList<SpinnerModel>()
    private val arraySpinnerModelTypeTrip: ArrayList<SpinnerModel> =
        ArrayList<SpinnerModel>()
    private var editextFecha: EditText? = null
    private var adapterSpinnerRoutes: CustomSpinnerAdapter? = null
    private var adapterSpinnerStops: CustomSpinnerAdapter? = null
    private var adapterSpinnerTypeTrip: CustomSpinnerAdapter? = null
    /**
     * Holds the last route list returned for the current date. The route listener reads it to find
     * stops, and the trip-type listener reads it to build Booking rows, so it must come from the
     * same request that filled the spinners.
     */
    var listRoutes: MutableList<Route>? = null
    /**
     * Handed to BookingAdapter as its initial data, which is why it is forced non-null in
     * initDefaultContent.
     */
    private var mutableList: ArrayList<Booking>? = ArrayList<Booking>()
    private var recyclerReservas: RecyclerView? = null
    private var bookingAdapter: BookingAdapter? = null
    /**
     * Sent to ServerClient as the language. Nothing in this class changes it.
     */
    var lenguaje: String = "es"
    private var preferences: SharedPreferences? = null
    /**
     * Bearer value passed to ServerClient. It is replaced only when the stored access token is
     * non-empty.
     */
    private var authoritation: String = ""
    /**
     * Maps server error codes to localized messages. fillErrors fills it, and the createBooking
     * error popup reads it.
     */
    var errors: HashMap<String, String> = HashMap<String, String>()
    /**
     * The row last tapped in onItemclick. createBooking reads every stop and planning field from
     * it.
     */
    private var currentBooking: Booking? = null
    lateinit var serverClient: ServerClient
    private var textInputFecha: TextInputLayout? = null
    /**
     * Set only by showdialogNotfound, and nothing here resets it. The not-found popup therefore
     * appears at most once for the life of this fragment instance.
     */
    private var dialogshow = false

    /**
     * Preselection ids and date taken from arguments or from onDataReceivedFromActivity. onPause
     * clears all four, and onDetach clears the two ids.
     */
    private var idStopFind: String? = ""
    private var idRouteFind: String? = ""
    private var datePlaning = ""
    private var idPlanning = ""

    /**
     * Route and stop picked in the spinners, written by the stop listener. The trip-type listener
     * forces both non-null when it builds bookings.
     */
    private var idStop: String? = null
    private var idRouter: String? = null
    private var txvTitle: TextView? = null

    /**
     * Starts as "round" and takes the id of the chosen trip-type item ("go", "back" or "round").
     * showdialog and createBooking read it, so until the user picks a type, a round trip is
     * assumed.
     */
    private var typeTrip = "round"

    /**
     * A tap is ignored whenever validateDate(datePlaning) is true. In that case no booking popup
     * opens and currentBooking keeps its previous value.
     */
    override fun onItemclick(item: Booking, position: Int) {
        if (!validateDate(datePlaning)) {
            currentBooking = item
            showdialog(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the preselection values from the arguments, with "" when a key is missing.
        // onResume and the spinner fillers then read them.
        arguments?.let {
            idRouteFind = (it.getString(ARG_EXTRA_KEY_IDROUTE, ""))
            idStopFind = (it.getString(ARG_EXTRA_KEY_IDSTOP, ""))
            idPlanning = (it.getString(ARG_EXTRA_KEY_IDPLANING, ""))
            Log.e(TAG, "fecha " + it.getString(ARG_EXTRE_KEY_DATE, ""))
            datePlaning = (it.getString(ARG_EXTRE_KEY_DATE, ""))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_main_booking,
            container,
            false
        )

        // Kept in the base class field so that initViews can find the child views after inflation.
        currentFragmentView = view
        return view
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")

        textInputFecha =
            currentFragmentView?.findViewById<TextInputLayout?>(R.id.textInputLayout)

        spinnerRoutes = currentFragmentView?.findViewById<Spinner?>(R.id.spinnerRoutes)
        spinnerStops = currentFragmentView?.findViewById<Spinner?>(R.id.spinnerStops)
        spinnerTypeTrip = currentFragmentView?.findViewById<Spinner?>(R.id.spinnerTypeTrip)

        recyclerReservas = currentFragmentView?.findViewById<RecyclerView?>(
            R.id.recyclerReservas
        )
        editextFecha = currentFragmentView?.findViewById<EditText?>(R.id.EditextFecha)
        txvTitle = currentFragmentView?.findViewById<TextView?>(R.id.txvTitle)
    }

    /**
     * Must run after initViews and with an attached context, because the context!! calls throw
     * otherwise. clearViews and onDataReceivedFromActivity call it again, and each call rebuilds
     * the adapters, the ServerClient and the error map.
     */
    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        // The stop spinner stays disabled until the route listener sees a real route selected.
        spinnerStops?.isEnabled = false
        // On the first call the adapters are still null, so these calls only fill the backing
        // lists with their placeholders, and the adapters built below then display them.
        setDataSpinnerRouters(ArrayList())
        setDataSpinnerStops(ArrayList())

        setDataTypeTrip()

        adapterSpinnerRoutes = CustomSpinnerAdapter(
            context!!,
            R.layout.custom_spinner_item,
            arraySpinnerModelRoutes
        )
        spinnerRoutes?.setAdapter(adapterSpinnerRoutes)

        adapterSpinnerStops = CustomSpinnerAdapter(
            context!!,
            R.layout.custom_spinner_item,
            arraySpinnerModelStops
        )
        spinnerStops?.setAdapter(adapterSpinnerStops)


        adapterSpinnerTypeTrip = CustomSpinnerAdapter(
            context!!,
            R.layout.custom_spinner_item,
            arraySpinnerModelTypeTrip
        )
        spinnerTypeTrip?.setAdapter(adapterSpinnerTypeTrip)




        // When no preselection is pending, all three spinners return to their placeholders.
        // Otherwise the selections made by setDataSpinnerRouters are kept.
        if (!searchID()) {
            spinnerRoutes?.setSelection(0)
            spinnerStops?.setSelection(0)
            spinnerTypeTrip?.setSelection(0)
        }

        bookingAdapter = BookingAdapter(context!!, mutableList!!, this)
        recyclerReservas?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = bookingAdapter
            setHasFixedSize(true)
        }

        preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

        preferences?.let {
            val accessToken = it.getString(Constants.accessToken, "")
            // If the stored token is missing or empty, the earlier value stays, which is "" on
            // first use.
            if (accessToken != null && accessToken.isNotEmpty()) this.authoritation = accessToken
        }




        // The ServerClient is rebuilt with the current token on every call, and clearViews runs
        // this again before each route request.
        serverClient =
            ServerClient(
                context,
                authoritation,
                Utilies.getConstant(context?.getString(R.string.a)),
                lenguaje, 409, this@MainBookingFragment
            )
        fillErrors()
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        // The end icon of the date field opens the date picker. A picked date then reaches the
        // TextWatcher below through setText.
        textInputFecha?.setEndIconOnClickListener {
            context?.let { showDataPicker(it) }
        }




        // This watcher is the single trigger for loading routes. onResume, the date picker and
        // onDataReceivedFromActivity all set this text, and any non-empty text starts a request.
        editextFecha?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.e(TAG, "onTextChanged")
                if (s != null) {
                    if (s.isNotEmpty()) {
                        context?.let {
                            showLoader()
                            // Resets the spinners, clears the list and rebuilds the adapters and
                            // client before the new request, so stale routes from another date
                            // cannot stay selectable.
                            clearViews()

                            val preferences =
                                it.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
                            // The shift comes from preferences, with the default given here when
                            // the key is missing.
                            val turno = if (preferences != null) {
                                preferences.getString(Constants.ID_TURNO, "4").toString()
                            } else ""

                            val dataObject = JSONObject()

                            val filterObject = JSONObject()
                            // Both ends of the filter are the same day, converted by
                            // changeformatDate from the dd/MM/yyyy text shown in the field.
                            filterObject.put("dateFrom", changeformatDate(s.toString()))
                            filterObject.put("dateTo", changeformatDate(s.toString()))
                            filterObject.put("shift", turno)
                            filterObject.put("enabled", true)


                            dataObject.put("action", "list_routes")
                            dataObject.put("filters", filterObject)

                            // The first lambda receives the result flag and the parsed response.
                            // The trailing lambda receives a code and message on a request error,
                            // and it only hides the loader and logs.
                            BookingRepository.getListRoutes(
                                it,
                                serverClient,
                                dataObject,
                                { result: Boolean, response: ListRouteResponse ->
                                    Log.e(TAG, result.toString())
                                    Log.e(TAG, response.toString())
                                    hideLoader()
                                    if (result) {
                                        // The route list is replaced only on a successful result.
                                        // A failure leaves the earlier list, which is shown only
                                        // as a toast of the server message, if one is present.
                                        listRoutes = response.data!!
                                        if (listRoutes!!.isNotEmpty()) {
                                            setDataSpinnerRouters(listRoutes)
                                        } else {
                                            // An empty route list shows a popup tagged
                                            // DIALOG_ACTION_BOOKING_EMPTY, and onDialogDismissed
                                            // takes no action for that tag.
                                            mainListener?.onFragmentViewInteraction(FragmentInteraction(
                                                "",
                                                SHOW_POPUP_ACTION,
                                                0,
                                                "",
                                                PoUpContent(
                                                    getString(R.string.dialog_results_planningTitle),
                                                    getString(R.string.dialog_results_planningBody),
                                                    "",
                                                    getString(R.string.general_accet_label),
                                                    ConfirmationDialog.DIALOG_ERROR_BOOKING,
                                                    ConfirmationDialog.DIALOG_ACTION_BOOKING_EMPTY
                                                ),
                                                TAG
                                            ))
                                        }
                                    } else {
                                        response.message?.let { data ->
                                            Toast.makeText(context, data, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }) { code: String, message: String ->
                                hideLoader()
                                Log.e(code, message)
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        spinnerRoutes?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // A non-placeholder route loads that route's stops. Selecting the placeholder
                // resets and disables the stop spinner.
                if (position != 0) {
                    context?.let {
                        listRoutes
                        // Finds the stored route whose routeId equals the spinner item's id, and
                        // passes that route's stopsIds to the stop spinner.
                        val routesData = listRoutes?.filter { data ->
                            data.routeId == adapterSpinnerRoutes?.getItem(position)?.id
                        }

                        setDataSpinnerStops(routesData?.first()?.stopsIds)

                    }
                    spinnerStops?.isEnabled = true
                } else {
                    spinnerStops?.setSelection(0)
                    spinnerStops?.isEnabled = false
                    // The not-found popup is shown only if a preselection is pending, the route
                    // list holds more than the placeholder, and the popup has not been shown
                    // before. This case arises when setDataSpinnerRouters found no match and left
                    // the spinner at 0.
                    if (searchID() && (adapterSpinnerRoutes?.count!! > 1) && !dialogshow) {
                        showdialogNotfound()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        spinnerStops?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // A real stop records idRouter and idStop for the trip-type listener. The
                // placeholder empties the booking list and may report a preselected stop as not
                // found.
                if (position != 0) {

                    var routerPosition = spinnerRoutes?.selectedItemPosition
                    routerPosition?.let { routePosition ->
                        idRouter = adapterSpinnerRoutes?.getItem(routePosition)?.id
                        idStop = adapterSpinnerStops?.getItem(position)?.id
                    }
                } else {
                    showData(ArrayList())
                    if (searchID() && (adapterSpinnerRoutes?.count!! > 1) && !dialogshow) {
                        showdialogNotfound()
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // The booking rows are built only here, when a trip type other than the placeholder is
        // selected. The route and stop must therefore already be chosen.
        spinnerTypeTrip?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                if (position != 0) {

                    var typePosition = spinnerTypeTrip?.selectedItemPosition
                    typePosition?.let { selectedPosition ->

                        this@MainBookingFragment.typeTrip =
                            adapterSpinnerTypeTrip?.getItem(selectedPosition)?.id!!

                        context?.let {
                            showLoader()
                            val bookings = ArrayList<Booking>()

                            // Builds one Booking for each stored route with the selected routeId.
                            // The date comes from the text field, and the stop name, time and
                            // coordinates come from the stop whose id equals idStop.
                            listRoutes?.filter { route -> route.routeId == idRouter }
                                ?.forEach { routes ->
                                    val booking = Booking()
                                    booking.id = (routes.routeId!!)
                                    booking.idRoute = (idRouter!!)
                                    booking.idStop = (idStop!!)
                                    booking.dateLeaving = (editextFecha!!.text.toString())
                                    booking.typeTrip = typeTrip


                                    // A round trip offers the smaller seat count of both legs
                                    if (typeTrip == "back") {
                                        booking.placesAvailable = (routes.availableSeatsBack ?: 0)
                                    } else if (typeTrip == "go") {
                                        booking.placesAvailable = (routes.availableSeatsGo ?: 0)
                                    } else if ((routes.availableSeatsBack ?: 0) < (routes.availableSeatsGo ?: 0)) {
                                        // For example, with availableSeatsBack 3 and
                                        // availableSeatsGo 5, a round trip offers 3 seats. A
                                        // missing count is treated as 0.
                                        booking.placesAvailable = routes.availableSeatsBack ?: 0
                                    } else {
                                        booking.placesAvailable = routes.availableSeatsGo ?: 0
                                    }

                                    booking.planning_id = (routes.planning_id!!)
                                    booking.hourReturn = (routes.shiftEndTime!!)


                                    routes.stopsIds?.firstOrNull { data ->
                                        data.id == idStop
                                    }.let { data ->
                                        booking.stopDescription = (data?.stopName!!)
                                        booking.hourLeaving = (data.time!!)
                                        booking.coordenates = (data.coordenates)
                                    }

                                    bookings.add(booking)
                                }
                            // showData also marks the adapter as same-date or not, using
                            // validateDate(datePlaning).
                            showData(bookings)
                            hideLoader()
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

    }

    /**
     * Each resume of the fragment, as reported through the base class, asks the activity again for
     * local info.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        getFragmentData()
    }

    /**
     * Dropping the preselection here means the next onResume writes tomorrow's date unless new
     * arguments arrive through onDataReceivedFromActivity.
     */
    override fun onPause() {
        super.onPause()
        idStopFind = ""
        idRouteFind = ""
        datePlaning = ""
        idPlanning = ""
    }

    /**
     * Sends INFO_LOCAL_ACTION to the activity. The reply is expected to arrive in
     * onDataReceivedFromActivity.
     */
    override fun getFragmentData() {
        super.getFragmentData()
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(null, INFO_LOCAL_ACTION, 0, "", null, TAG))
    }

    /**
     * Order matters: views must be found before content binds adapters to them, and listeners are
     * attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Writing the date here fires the TextWatcher, so every resume reloads the routes for that
     * date.
     */
    override fun onResume() {
        Log.e(TAG, "onResume")
        super.onResume()
        context?.let {

            if (datePlaning.isEmpty()) {
                val today = Date()
                // One day in milliseconds is 1000 × 60 × 60 × 24 = 86,400,000, computed in Int,
                // which fits below 2,147,483,647.
                val oneDay: Long = 1000 * 60 * 60 * 24
                val tomorrow = Date(today.time + oneDay)
                editextFecha?.setText(Utilies.handleCalendarDate(tomorrow, "dd/MM/yyyy"))
                txvTitle?.visibility = View.GONE
            } else {
                editextFecha?.setText(datePlaning)
                // The title view is shown only when validateDate accepts the date from the
                // arguments.
                if (validateDate(datePlaning)) {
                    txvTitle?.visibility = View.VISIBLE
                } else txvTitle?.visibility = View.GONE
            }
            Log.d(TAG, "date= " + editextFecha?.text.toString())
        }
    }

    /**
     * True only when both a route id and a stop id are waiting to be preselected. This gates the
     * automatic selection and the not-found popup.
     */
    private fun searchID(): Boolean {
        return idStopFind.isNullOrEmpty().not() && idRouteFind.isNullOrEmpty().not()
    }

    /**
     * Spinner positions are 1-based here because index 0 is the placeholder, so a route's position
     * is its place among the listed routes. A match needs both planning_id and routeId.
     */
    private var positionRouteFind = 0
    /**
     * Rebuilds the route entries in place, so the existing adapter only needs
     * notifyDataSetChanged. Routes without an id or a name get no entry.
     */
    fun setDataSpinnerRouters(routes: List<Route>?) {

        //Limpiar lista del spinner
        arraySpinnerModelRoutes?.clear()
        positionRouteFind = 0

        //agregar algun texto por defecto
        arraySpinnerModelRoutes.add(SpinnerModel("", "Selecciona una ruta", ""))

        if (!routes.isNullOrEmpty()) {
            // The match position is recorded before the route is appended, so it equals the index
            // the route takes in the spinner, counting the placeholder at 0.
            for (i in routes.indices) {
                //buscar el id para seleccionarlo en el spinner
                if (idPlanning == routes[i].planning_id && idRouteFind == routes[i].routeId && !routes[i].routeName.isNullOrEmpty()) positionRouteFind =
                    arraySpinnerModelRoutes.size


                if (!routes[i].routeId.isNullOrEmpty() && !routes[i].routeName.isNullOrEmpty()) {
                    arraySpinnerModelRoutes.add(
                        SpinnerModel(routes[i].routeId.toString(), routes[i].routeName!!, "")
                    )
                }
            }
        }

        adapterSpinnerRoutes?.notifyDataSetChanged()

        // Selecting the found position fires the route listener, which loads that route's stops
        // and lets setDataSpinnerStops preselect the stop in turn.
        if (searchID() && positionRouteFind > 0) spinnerRoutes?.setSelection(positionRouteFind)
        else spinnerRoutes?.setSelection(0)
    }

    private var positionStopFind = 0

    /**
     * Works like setDataSpinnerRouters, but for stops. A match on idStopFind needs a non-empty
     * stop name, and stops without an id or a name are skipped.
     */
    private fun setDataSpinnerStops(stops: List<StopsId>?) {

        //Limpiar lista del spinner

        arraySpinnerModelStops?.clear()
        // Reset on each call so that a match from an earlier route cannot select a stop in the new
        // list.
        positionStopFind = 0

        //agregar algun texto por defecto
        arraySpinnerModelStops.add(SpinnerModel("", "Selecciona una parada", ""))

        if (stops.isNullOrEmpty().not()) {
            for (i in stops!!.indices) {


                if (stops[i] != null) {
                    //buscar el id para seleccionarlo en el spinner
                    if (idStopFind == stops[i].id && stops[i].stopName.isNullOrEmpty().not()) positionStopFind = arraySpinnerModelStops.size


                    if ((stops[i].id.isNullOrEmpty().not()) && (stops[i].stopName.isNullOrEmpty()
                            .not())
                    ) {
                        arraySpinnerModelStops.add(
                            SpinnerModel(stops[i].id.toString(), stops[i].stopName!!, "")
                        )
                    }
                }
            }
        }

        adapterSpinnerStops?.notifyDataSetChanged()

        // The stop is selected automatically only while both preselection ids are present.
        // Otherwise the spinner goes back to the placeholder, which clears the booking list
        // through the stop listener.
        if (searchID() && positionStopFind > 0) spinnerStops?.setSelection(positionStopFind)
        else spinnerStops?.setSelection(0)
    }

    /**
     * Fills a fixed list: placeholder, then "go", "back" and "round". The trip-type listener
     * stores these ids in typeTrip.
     */
    private fun setDataTypeTrip() {

        //Limpiar lista del spinner
        arraySpinnerModelTypeTrip.clear()

        //agregar algun texto por defecto
        arraySpinnerModelTypeTrip.add(SpinnerModel("", "Selecciona un tipo de viaje", ""))

        arraySpinnerModelTypeTrip.add(SpinnerModel("go", "Viaje sencillo ida", ""))

        arraySpinnerModelTypeTrip.add(SpinnerModel("back", "Viaje sencillo regreso", ""))

        arraySpinnerModelTypeTrip.add(SpinnerModel("round", "Viaje redondo", ""))

        adapterSpinnerTypeTrip?.notifyDataSetChanged()

        spinnerTypeTrip?.setSelection(0)
    }

    /**
     * Replaces the adapter data and passes the same-date flag. Without an adapter, nothing
     * happens.
     */
    private fun showData(data: ArrayList<Booking>) {
        Log.d(innerTag, "showData started")
        bookingAdapter?.let { adapter ->
            adapter.setData(data)
            // The flag is true only when datePlaning parses to a value equal to
            // Utilies.getStringCurrentDate().
            if (validateDate(datePlaning)) {
                adapter.updateSameDate(true)
            } else adapter.updateSameDate(false)

            recyclerReservas?.scheduleLayoutAnimation()
        }
    }

    /**
     * Only the route and stop ids are cleared here. The date and planning id keep their values
     * until onPause.
     */
    override fun onDetach() {
        Log.e(TAG, "onDetach")
        super.onDetach()
        idStopFind = ""
        idRouteFind = ""
    }


    /**
     * The picker opens on the current day and cannot go earlier, because minDate is set to the
     * same Calendar instant.
     */
    private fun showDataPicker(context: Context) {
        val calendar = Calendar.getInstance()
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val month: Int = calendar.get(Calendar.MONTH)
        val year: Int = calendar.get(Calendar.YEAR)

        val dialog = DatePickerDialog(
            context, R.style.datepicker,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

                val day = String.format("%02d", dayOfMonth)
                // The listener's month is zero-based, so it is shifted by one and zero-padded. Day
                // 5 with month index 2 gives "05/03/" followed by the year.
                val month = String.format("%02d", month + 1)
                // datePlaning is also updated, so validateDate and the title visibility follow the
                // picked date, and setText triggers a new route request.
                datePlaning = "$day/$month/$year"
                editextFecha?.setText(datePlaning)


                if (validateDate(datePlaning)) {
                    txvTitle?.visibility = View.VISIBLE
                } else txvTitle?.visibility = View.GONE
            }, year, month, day
        )

        dialog.datePicker.minDate = calendar.getTimeInMillis()
        dialog.datePicker.spinnersShown = false
        dialog.setTitle("")
        dialog.setCustomTitle(null)
        dialog.show()


        // The dialog buttons exist only after show(), so they are styled after that call.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setBackgroundColor(Color.WHITE)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setBackgroundColor(Color.WHITE)
    }

    /**
     * Builds the confirmation popup for a tapped row. Confirming it returns
     * DIALOG_ACTION_BOOKING_RESERVE to onDialogDismissed, which calls createBooking.
     */
    fun showdialog(item: Booking) {
        Log.d(TAG, "showBookingDialog started")
        var message = ""
        var dateTitle = ""
        spinnerRoutes?.let {

            // The title uses the name of the selected route and falls back to the row's stop
            // description, then to "".
            dateTitle = adapterSpinnerRoutes?.getItem(it.selectedItemPosition)?.name ?: item.stopDescription ?: ""
        }

        // One of three string resources is chosen by typeTrip: "go", "back", or any other value,
        // which includes the default "round".
        message =
            if (typeTrip == "go") getString(R.string.dialog_reservation_body_go, dateTitle, item.dateLeaving)
            else if (typeTrip == "back") getString(R.string.dialog_reservation_body_return, dateTitle, item.dateLeaving)
            else getString(R.string.dialog_reservation_body, dateTitle, item.dateLeaving)

        mainListener?.onFragmentViewInteraction(FragmentInteraction(
                "",
                SHOW_POPUP_ACTION,
                0,
            "",
            PoUpContent(
                getString(R.string.reservation_dialog_subtitle),
                message,
                getString(R.string.general_cancel_label),
                "Reservar",
                ConfirmationDialog.DIALOG_GENERAL_BOOKING,
                ConfirmationDialog.DIALOG_ACTION_BOOKING_RESERVE
            ),
                TAG
        ))
    }

    /**
     * Only the reserve action starts a request. It relies on currentBooking having been set by
     * onItemclick beforehand.
     */
    override fun onDialogDismissed(action: String) {
        if (action == ConfirmationDialog.DIALOG_ACTION_BOOKING_RESERVE) context?.let { createBooking(it) }
        else if (action == ConfirmationDialog.DIALOG_ACTION_BOOKING_EMPTY) {
        }
    }

    /**
     * Handles new preselection data sent by the activity for this fragment. The data payload is
     * cast to Bundle, so any other payload type throws here.
     */
    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.e(TAG, "onDataReceivedFromActivity ${fragmentInteraction.fragmentName} ${fragmentInteraction.action} ${fragmentInteraction.stringData} ${fragmentInteraction.rawData}")
        if (fragmentInteraction.action == NEW_INFO_REQUEST_ACTION) {
            if (fragmentInteraction.stringData.isNullOrEmpty().not()) {
                if (fragmentInteraction.stringData == FRAGMENT_BOOKING) {
                    val argumentos = fragmentInteraction.data as Bundle
                    Log.e(TAG, "argumentos:->>$argumentos")
                    idRouteFind = argumentos.getString(ARG_EXTRA_KEY_IDROUTE, "")
                    idStopFind = argumentos.getString(ARG_EXTRA_KEY_IDSTOP, "")
                    datePlaning = (argumentos.getString(ARG_EXTRE_KEY_DATE, ""))
                    idPlanning = (argumentos.getString(ARG_EXTRA_KEY_IDPLANING, ""))

                    // setText fires the TextWatcher, which reloads the routes. The preselection
                    // fields are assigned first so the spinner fillers can match against them.
                    context?.let {
                        if (datePlaning.isEmpty()) {
                            val today = Date()
                            val oneDay: Long = 1000 * 60 * 60 * 24
                            val tomorrow = Date(today.time + oneDay)
                            editextFecha?.setText(Utilies.handleCalendarDate(tomorrow, "dd/MM/yyyy"))
                        } else editextFecha?.setText(datePlaning)
                        Log.d(TAG, "date= " + editextFecha?.text.toString())
                    }

                    if (validateDate(datePlaning)) {
                        txvTitle?.visibility = View.VISIBLE
                    } else txvTitle?.visibility = View.GONE

                    // Rebuilds the spinners and adapters with the new preselection ids in place.
                    initDefaultContent()

                }
            }
        }
    }
    /**
     * The parameter shadows the field of the same name. Callers pass datePlaning, not the text in
     * the date field.
     */
    private fun validateDate(datePlaning: String): Boolean {
        val date_actual = Utilies.getStringCurrentDate()
        val date_event = Utilies.getDateFromStringWithFormat(datePlaning, TimeZone.getDefault(), Utilies.DATEFORMAT_dd_MM_YYYY)
        // A null current date gives false. Otherwise the result depends only on compareTo
        // returning 0.
        return date_actual != null && date_actual.compareTo(date_event) == 0
    }

    /**
     * Posts {action:"create", data:{planningId, controlNumber, bookingType, bookingDate,
     * stop:{stopId, stopDescription, stopCoordenates, stopTime}}}. Nothing is sent when no row has
     * been tapped.
     */
    private fun createBooking(context: Context) {

        if (currentBooking != null) {
            showLoader()

            val mainObject = JSONObject()
            val dataObject = JSONObject()


            val stopsObject = JSONObject()
            stopsObject.put("stopId", currentBooking!!.idStop)
            stopsObject.put("stopDescription", currentBooking!!.stopDescription)
            stopsObject.put("stopCoordenates", currentBooking!!.coordenates)
            stopsObject.put("stopTime", currentBooking!!.hourLeaving)

            // The control number comes from the same preferences opened in initDefaultContent. It
            // is null if they were never loaded.
            val controlNumber = preferences?.getString(Constants.userControlNumber, "")

            dataObject.put("planningId", currentBooking!!.planning_id)
            dataObject.put("controlNumber", controlNumber)

            // The booking date is read again from the date field, not taken from
            // currentBooking.dateLeaving.
            val dateBooking = changeformatDate(editextFecha?.text.toString())
            dataObject.put("bookingType", typeTrip)
            dataObject.put("bookingDate", dateBooking)
            dataObject.put("stop", stopsObject)

            mainObject.put("action", "create")
            mainObject.put("data", dataObject)

            // The first lambda handles success with the parsed trip response, and the trailing
            // lambda receives an error code and body.
            BookingRepository.generateBooking(context,  serverClient,  mainObject,
                 { booking: CreateTripBoobking? ->

                     hideLoader()
                     val gson = Gson()
                     val intent = Intent(context, DetailTrip::class.java)

                     try {
                         booking?.data?.let { trip ->
                             val json = gson.toJson(trip[0]!!)
                             Log.e(TAG, "json resultante " + json)

                             clearViews()
                             // A round booking passes the whole trip list as "round_trip" only
                             // when the server returned more than one entry. A single round entry
                             // sets neither extra. Any other type passes the first entry as
                             // "simple_trip".
                             if (trip[0]!!.bookingType == "round") {
                                 if (trip.size > 1) {
                                     intent.putExtra(DetailTrip.PUTEXTRAJSON_BOOKINGTRIP, Gson().toJson(trip))
                                     intent.putExtra(DetailTrip.PUTEXTRA_TYPE_TRIP, "round_trip")
                                 }
                             } else {
                                 intent.putExtra(DetailTrip.PUTEXTRAJSON_BOOKINGTRIP, json)
                                 intent.putExtra(DetailTrip.PUTEXTRA_TYPE_TRIP, "simple_trip")
                             }

                             // The origin and CODE_RESULT extras are added in every case, and the
                             // activity is asked to open the intent.
                             intent.putExtra(DetailTrip.PUTEXTRA_ORIGIN, FRAGMENT_BOOKING)
                             intent.putExtra("CODE", CODE_RESULT)

                             mainListener?.onFragmentViewInteraction(FragmentInteraction(intent, OPEN_ACTIVITY_ACTION, 0, "", "", TAG))
                         }
                     } catch (error: Exception) {
                         // Failures while reading the response, such as an empty data list at
                         // index 0, end up here and are only logged.
                         Log.e(TAG, error.localizedMessage)
                     }
                 }) { code: String, response: String ->
                hideLoader()
                Log.e(code, response)
                // A blank code or body shows nothing.
                if (code.isBlank() || response.isBlank()) return@generateBooking

                // The popup body is the message stored for the code. Codes missing from errors
                // give an empty body.
                mainListener?.onFragmentViewInteraction(FragmentInteraction(
                    "",
                    SHOW_POPUP_ACTION,
                    0,
                    "",
                    PoUpContent(
                        "Reserva",
                        errors.get(code)?.let {
                            errors.get(code)
                        } ?: "",
                        "",
                        getString(R.string.general_accet_label),
                        ConfirmationDialog.DIALOG_ERROR_BOOKING
                    ),
                    TAG
                ))
            }
        }
    }

    /**
     * Clears both spinner adapters and the booking list. It then calls initDefaultContent, which
     * creates new adapters, a new client and placeholder-only spinners.
     */
    fun clearViews() {
        adapterSpinnerRoutes?.clear()
        adapterSpinnerRoutes?.notifyDataSetChanged()

        adapterSpinnerStops?.clear()
        adapterSpinnerStops?.notifyDataSetChanged()

        bookingAdapter?.let { adapter ->
            adapter.clear()
            recyclerReservas?.scheduleLayoutAnimation()
        }

        initDefaultContent()
    }

    /**
     * Parses dd/MM/yyyy in the default time zone and formats the result with
     * Utilies.DATEFORMAT_YYYY_MM_DD_2 for the request filters.
     */
    private fun changeformatDate(date: String): String {
        return Utilies.handleCalendarDate(
            Utilies.getDateFromStringWithFormat(date, TimeZone.getDefault(), "dd/MM/yyyy"),
            Utilies.DATEFORMAT_YYYY_MM_DD_2
        )
    }

    /**
     * Loads the localized messages for each error code that the booking error popup can show. It
     * needs an attached context for getString.
     */
    private fun fillErrors() {
        errors["DB01"] = getString(R.string.DB01)
        errors["DB02"] = getString(R.string.DB02)
        errors["RES03"] = getString(R.string.RES03)
        errors["RES05"] = getString(R.string.RES05)
        errors["RES"] = getString(R.string.RES)
        errors["RES101"] = getString(R.string.RES101)
        errors["RES100"] = getString(R.string.RES101)
    }

    /**
     * ServerClient reports error codes here, and this fragment ignores them.
     */
    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
    }

    /**
     * Shows a dismiss-only popup saying the preselected route or stop was not found, then sets
     * dialogshow so the spinner listeners do not show it again.
     */
    private fun showdialogNotfound() {
        mainListener?.onFragmentViewInteraction(FragmentInteraction(
            "",
            SHOW_POPUP_ACTION,
            0,
            "",
            PoUpContent(
                getString(R.string.reservation_dialog_subtitle),
                getString(R.string.dialog_reservation_notfound),
                "",
                getString(R.string.general_accet_label),
                ConfirmationDialog.DIALOG_GENERAL_BOOKING,
                ConfirmationDialog.DIALOG_DISMISS_ACTION
            ),
            TAG
        ))
        dialogshow = true
    }

    /**
     * Holds the argument keys read in onCreate and onDataReceivedFromActivity, the result code
     * placed on the DetailTrip intent, and the tag used in logs and popups.
     */
    companion object {
        val FRAGMENT_BOOKING: String = "BookingFragment"
        val ARG_EXTRA_KEY_IDROUTE: String = "arg_IdRoute"
        val ARG_EXTRA_KEY_IDSTOP: String = "arg_IdStop"
        val ARG_EXTRA_KEY_IDPLANING: String = ""
        val ARG_EXTRE_KEY_DATE: String = "arg_Date"

        val CODE_RESULT: Int = 2345

        @JvmStatic
        fun newInstance(args: Bundle): MainBookingFragment {
            val fragment: MainBookingFragment = MainBookingFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Also passed as the sender name in every FragmentInteraction sent from here.
         */
        val TAG: String = "Audi-BookingFragment"

        /**
         * Exposed as a static property to Java callers. This class does not read it.
         */
        @JvmStatic
        var position = 1
    }
}
