/*
 * Shows one trip-history record passed in as JSON, and lets the user rate a boarding once.
 * onCreate parses the intent extra into trip, fills the statuses map, then binds views, fills them
 * and wires the back button, in that order. Boarding records show a single leg plus a rating
 * panel; other records show the go leg, the back leg or both, chosen by bookingType. The rating
 * reasons fetched at startup are stored in listReason and handed to the rating dialog as JSON.
 * onDialogDismissed parses the dialog's result, posts the rating and redraws the rating panel from
 * the server reply.
 */
package mx.evrirel.audimexico.m16

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.google.gson.Gson
import java.util.TimeZone
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import mx.evrirel.repositories.BookingRatingRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Utilies
import org.json.JSONObject

/**
 * Inherits loaderContainer, serverClient, showLoader, hideLoader and showMessageDialog from
 * MainActivity2, and overrides its onDialogDismissed hook.
 */
class DetailHistory() : MainActivity2() {

    companion object {
        val TAG: String = DetailHistory::class.java.simpleName
    }

    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageView? = null
    var tvIdaDate: TextView? = null
    var tvIdaHour: TextView? = null
    var tvIdaIni: TextView? = null
    var tvIdaFin: TextView? = null
    var tvIdaStatus: TextView? = null
    var tvIdaDescription: TextView? = null
    var tvRegDate: TextView? = null
    var tvRegHour: TextView? = null
    var tvRegIni: TextView? = null
    var tvRegFin: TextView? = null
    var tvRegStatus: TextView? = null
    var tvRegDescription: TextView? = null
    var tvTrip: TextView? = null
    var linearGo: LinearLayout? = null
    var linearBack: LinearLayout? = null
    var txvDescDirection: TextView? = null
    var trip: Response.DetailTrip? = null
    /**
     * Maps raw status codes to display strings. Lookups are case-sensitive, so "Finished" and
     * "finished" are different keys. It stays empty until initStatus runs.
     */
    var statuses = HashMap<String, String>()

    /// calificacion
    var lnDataQualification: LinearLayout? = null
    var qualificationTravel: Button? = null
    var idBus: TextView? = null
    var routeDescription: TextView? = null
    var rtQualification: RatingBar? = null
    var reasonQualification: TextView? = null

    /**
     * Replaced as a whole by the reply of geListRatingReason, so a dialog opened before that reply
     * arrives gets an empty list.
     */
    var listReason = ArrayList<Entity.ListRouteResponse.ReasonTrip>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_history)

        val extras = intent.extras
        var datos: String? = null
        if (extras != null) {
            datos = extras.getString("history")
        }
        Log.e(TAG, "datos $datos")
        // Gson returns null for a null string, so a missing "history" extra leaves trip null, and
        // initDefaultContent then only starts the reason fetch.
        trip = Gson().fromJson(datos, Response.DetailTrip::class.java)
        // Must run before onActivityCreate, because the status text set while filling the views
        // comes from getStatus, which reads statuses.
        initStatus()
        onActivityCreate()
    }

    private fun onActivityCreate() {
        initView()
        initDefaultContent()
        initListener()
    }
    @SuppressLint("SetTextI18n")
    private fun initView() {

        loaderContainer = this.findViewById(R.id.loaderContainer)
        headerTitle = this.findViewById(R.id.title) as TextView
        headerBackBtn = this.findViewById(R.id.backBtn) as ImageView
        tvIdaDate = this.findViewById(R.id.tv_ida_date) as TextView
        tvIdaHour = this.findViewById(R.id.tv_ida_hour) as TextView
        tvIdaIni = this.findViewById(R.id.tv_ida_inicia) as TextView
        tvIdaFin = this.findViewById(R.id.tv_ida_termina) as TextView
        tvIdaStatus = this.findViewById(R.id.tv_ida_status) as TextView
        tvIdaDescription = this.findViewById(R.id.tv_ida_description) as TextView
        tvRegDate = this.findViewById(R.id.tv_return_date) as TextView
        tvRegHour = this.findViewById(R.id.tv_return_hour) as TextView
        tvRegIni = this.findViewById(R.id.tv_return_inicia) as TextView
        tvRegFin = this.findViewById(R.id.tv_return_termina) as TextView
        tvRegStatus = this.findViewById(R.id.tv_status) as TextView
        tvRegDescription = this.findViewById(R.id.tv_description) as TextView
        linearGo = this.findViewById(R.id.ida) as LinearLayout
        linearBack = this.findViewById(R.id.regreso) as LinearLayout
        txvDescDirection = this.findViewById(R.id.txvDescDirection) as TextView


        ///para cargar estrellas
        lnDataQualification =findViewById(R.id.lnDataQualification)
        qualificationTravel= findViewById(R.id.qualificationTravel)
        idBus= findViewById(R.id.idBus)
        routeDescription= findViewById(R.id.routeDescription)
        rtQualification= findViewById(R.id.rtQualification)
        reasonQualification= findViewById(R.id.reasonQualification)

    }

    @SuppressLint("SetTextI18n")
    private fun initDefaultContent() {
        // The rating button listener is attached for every record, but only boarding records ever
        // make the rating panel visible.
        headerTitle?.text = applicationContext.getString(R.string.title_detail_trips)
        qualificationTravel?.setOnClickListener { showAlertQualification()}
        if (trip != null) {
            // Any typeBoarding other than "boarding", including null, takes the else branch.
            when (trip?.typeBoarding) {
                "boarding" -> {
                    if(trip?.busDirection == "go")
                    {
                        txvDescDirection?.text="Ida"
                    }else{
                        txvDescDirection?.text="Regreso"
                    }

                    // This is a provisional value: showDataQualification at the end of this branch
                    // hides the panel again when the trip has no rating yet.
                    lnDataQualification?.visibility=View.VISIBLE
                    routeDescription?.text=getString(R.string.ruta_booking, trip?.routeDescription)
                    // Falls back to checkinDate only when bookingDate is null. An empty
                    // bookingDate is kept, and changeFormatDate turns it into "".
                    tvIdaDate?.text = changeFormatDate(if(trip?.bookingDate !=null) trip?.bookingDate else  trip?.checkinDate)
                    tvIdaHour?.text = trip?.createdAt?.let { Utilies.extractTimeFromISO(it) }
                    // The !! throws if isReservation is missing from the JSON. When it is false,
                    // the line shows the route text instead of the stop.
                    tvIdaIni?.text = if(trip?.isReservation!!) trip?.stopDescription else getString(R.string.route,trip?.routeDescription)
                    tvIdaFin?.text = if(trip?.isReservation!!) getString(R.string.detail_anden,trip?.platformName) else getString(R.string.plant)

                    // True when bookingDate or bookingType is a non-empty string. The second
                    // clause alone already implies the first. It is passed to bordingText as the
                    // reservation flag in place of isReservation.
                    val goReservation = (trip?.bookingDate != null || trip?.bookingType != null) &&
                            (trip!!.bookingDate?.isNotEmpty() == true || trip!!.bookingType?.isNotEmpty() == true)


                    tvIdaStatus?.text = getString(R.string.status_trip, getStatus(trip?.tripStatus, trip?.cancellationReason))

                    // A cancellation that has a cancellationReason maps to status_cancelSystem,
                    // and in that case the description is hidden instead of filled.
                    if (getStatus(trip?.tripStatus, trip?.cancellationReason) == getString(R.string.status_cancelSystem)) {
                        tvIdaDescription?.visibility = View.GONE
                    } else {
                        // Compares tripStatus, but the emptiness test reads status, so both fields
                        // have to be set for the cancelled text to appear.
                        if(!trip?.status.isNullOrEmpty() && trip?.tripStatus =="cancelled"){
                            tvIdaDescription?.text = getString(R.string.reservation_cancelled)
                        }else{
                            trip?.checkinType?.let {
                                tvIdaDescription?.text = bordingText(it, goReservation)
                            }
                        }


                    }
                    showDataQualification()
                }
                else -> {
                    lnDataQualification?.visibility=View.GONE
                    // Records with a null or empty bookingType show neither leg section and no
                    // date.
                    if (!trip?.bookingType.isNullOrEmpty() ) {
                        tvIdaDate?.text = changeFormatDate(trip?.bookingDate)
                        if (trip?.bookingType.equals("go")) {
                            linearGo?.visibility = View.VISIBLE
                            linearBack?.visibility = View.GONE
                            // showGoTrip sets linearGo visibility again from trip.status, so the
                            // VISIBLE set just above only lasts when the status is non-empty and
                            // not "reserved".
                            showGoTrip(trip!!)
                        } else if (trip?.bookingType.equals("back")) {
                            linearGo?.visibility = View.GONE
                            linearBack?.visibility = View.VISIBLE
                            showBackTrip(trip!!)
                        } else {
                            linearGo?.visibility = View.VISIBLE
                            linearBack?.visibility = View.VISIBLE
                            showGoTrip(trip!!)
                            showBackTrip(trip!!)
                        }
                    }
                }
            }
        }

        // Runs for every record, even when trip is null, and shows the loader until the reply
        // arrives.
        geListRatingReason()

    }

    @SuppressLint("SetTextI18n")
    private fun showGoTrip(trip: Response.DetailTrip) {
        // A null, empty or "reserved" status hides the go section, even when it was chosen for
        // display.
        linearGo?.visibility = if (trip.status.isNullOrEmpty() || trip.status == "reserved") View.GONE else View.VISIBLE
        tvIdaHour?.text = trip.codeData?.stop?.time?.let { Utilies.hour(it) }
        tvIdaIni?.text = if(trip.isReservation!!) trip.stopDescription else getString(R.string.route,trip.stopDescription)
        tvIdaFin?.text = if(trip.isReservation!!) getString(R.string.detail_anden,trip.platformName) else getString(R.string.plant)
        tvIdaStatus?.text = getString(R.string.status_trip, getStatus(trip.status, trip.cancellationReason))
        if (getStatus(trip.status, trip.cancellationReason) == getString(R.string.status_cancelSystem)) {
            tvIdaDescription?.visibility = View.GONE
        } else {
            if(!trip.status.isNullOrEmpty() && trip.status =="cancelled"){
                tvIdaDescription?.text = getString(R.string.reservation_cancelled)
            }else{
                // Whatever is written here is replaced below when checkinType is non-null, even in
                // the cancelled case.
                tvIdaDescription?.text = getString(R.string.bording_reservation)
            }

        }
        trip.checkinType?.let {
            tvIdaDescription?.text = bordingText(it, trip.isReservation!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBackTrip(trip: Response.DetailTrip) {
        // Uses the same hiding rule as showGoTrip: a null, empty or "reserved" status hides the
        // back section.
        linearBack?.visibility = if (trip.status.isNullOrEmpty() || trip.status == "reserved") View.GONE else View.VISIBLE
        tvRegDate?.text = changeFormatDate(trip.bookingDate)
        trip.codeData?.platform?.platformTime?.let {
            tvRegHour?.text = Utilies.hour(it)
        }
        // The back leg starts at the platform and ends at the stop, the reverse of the go leg's
        // order.
        tvRegIni?.text= getString(R.string.detail_anden,trip.platformName)
        tvRegFin?.text = if(trip.isReservation!!) trip.stopDescription else getString(R.string.route,trip.stopDescription)
        tvRegStatus?.text = getString(R.string.status_trip, getStatus(trip.status, trip.cancellationReason))
        if (getStatus(trip.status, trip.cancellationReason) == getString(R.string.status_cancelSystem)) {
            tvRegDescription?.visibility = View.GONE
        } else {
            if(!trip.status.isNullOrEmpty() && trip.status =="cancelled"){
                tvRegDescription?.text = getString(R.string.reservation_cancelled)
            }else{
                tvRegDescription?.text = getString(R.string.bording_reservation)
            }
        }
        trip.checkinType?.let {
            tvRegDescription?.text = bordingText(it, trip.isReservation!!)
        }
    }

    private fun initListener() {
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun changeFormatDate(stringDate: String?): String {
        var dateFormat = ""
        if (stringDate != null && stringDate.isNotEmpty()) {
            val dateString = Utilies.getDateFromStringWithFormat(stringDate,TimeZone.getDefault(),
                    Utilies.DATEFORMAT_YYYY_MM_DD)
            dateFormat = Utilies.handleCalendarDate(dateString, Utilies.DATEFORMAT_dd_MM_YYYY)
        }
        return dateFormat
    }

    private fun initStatus() {
        statuses["cancelled"] = getString(R.string.status_cancelled)
        statuses["used"] = getString(R.string.status_success)
        statuses["reserved"] = getString(R.string.status_reserved)
        statuses["expired"] = getString(R.string.status_expired)
        // "used" and "Finished" both map to the success text.
        statuses["Finished"] = getString(R.string.status_success)
    }

    /**
     * Picks one of three string pairs by check-in type, using the "with reservation" variant when
     * reservation is true. An unrecognised type keeps the bording_reservation default.
     */
    private fun bordingText(bordingType: String, reservation: Boolean): String {
        var description = getString(R.string.bording_reservation)
        when (bordingType) {
            "manual" -> {
                description = if (reservation) getString(R.string.bording_manual) else getString(R.string.bording_manual_without)
            }
            "booking" -> {
                description = if (reservation) getString(R.string.bording_booking) else getString(R.string.bording_booking_without)
            }
            "automatic" -> {
                description = if (reservation) getString(R.string.bording_automatic) else getString(R.string.bording_automatic_without)
            }
        }
        return description
    }

    /**
     * Known status codes map through statuses. A null or unknown code falls back to the success
     * text. For example, ("cancelled", "") gives status_cancelled, ("cancelled", "x") gives
     * status_cancelSystem, and ("pending", null) gives status_success.
     */
    private fun getStatus(status: String?, cancelReason: String?): String {
        var statusDescription = statuses[status]
        if (statusDescription != null) {
            if(!cancelReason.isNullOrEmpty()) {
                if (!status.isNullOrEmpty() && status == "cancelled") {
                    statusDescription = getString(R.string.status_cancelSystem)
                }
            }
        } else {
            statusDescription = getString(R.string.status_success)
        }
        return statusDescription
    }

    private fun geListRatingReason(){
        showLoader()
        BookingRatingRepository.getListReasonRating(applicationContext, serverClient){
            success,reasonList->
            run {
                // The list is cleared on every reply, so on failure it ends up empty. On success a
                // null list is replaced by an empty one.
                hideLoader()
                listReason.clear()
                if(success)
                    listReason=reasonList ?: arrayListOf()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private  fun showDataQualification(){

        // A rating id above 0 means the trip is already rated. In that case the panel is shown and
        // the button hidden, so a trip can be rated only once.
        if((trip?.rating?.id ?: 0) >0) {
            lnDataQualification?.visibility = View.VISIBLE
            qualificationTravel?.visibility= View.GONE
        }
        else {
            lnDataQualification?.visibility = View.GONE

            // When createdAt is null or does not parse, dateTime is null and 0 is used. Elapsed
            // hours are then measured from the epoch, which hides the button.
            val dateTime = Utilies.getDateFromStringWithFormat(trip?.createdAt, TimeZone.getDefault(), Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z)
            val actualDate = System.currentTimeMillis()
            // This is integer division of milliseconds into whole hours, so 23 h 59 min gives 23
            // (button shown) and 24 h 0 min gives 24 (button hidden).
            val result = (actualDate - (dateTime?.time ?: 0L))/(1000*60*60)
            if(result<24) {

                qualificationTravel?.visibility= View.VISIBLE
            }
            else
                qualificationTravel?.visibility= View.GONE
        }

        routeDescription?.text=getString(R.string.ruta_booking, trip?.routeDescription)
        // Shows the bus number, as the dialog and the server reply do.
        idBus?.text=getString(R.string.no_de_autob_s_booking, trip?.busNumber ?: "0")

        if(!trip?.rating?.reason.isNullOrEmpty()){
            reasonQualification?.visibility= View.VISIBLE
            reasonQualification?.text=getString(R.string.raz_n_booking, trip?.rating?.reason)
        }
        else reasonQualification?.visibility= View.GONE


        // An unrated trip shows zero stars.
        rtQualification?.rating =trip?.rating?.rating ?: 0f
    }

    private fun showAlertQualification() {
        val busNumber = trip?.busNumber ?: "0"
        val message = getString(R.string.no_de_autob_s_booking, busNumber)
        val description = getString(R.string.ruta_booking, trip?.routeDescription)
        // Serializes listReason as it is at click time. It is passed as the last argument of
        // showMessageDialog.
        val listReasonResponse : String =  Gson().toJson(listReason)

        showMessageDialog(ConfirmationDialog.DIALOG_BOOKING_ALERT_QUALIFICATION_TRIP, message, description,"Enviar","",listReasonResponse)

    }

    /**
     * Reacts only to actions that contain "bookingAlertQualificationTrip". Any other action is
     * only logged.
     */
    override fun onDialogDismissed(action: String) {
        var reason =""
        var ratingRate =0f

        Log.e(TAG,"action -> $action")
        if (action.contains("bookingAlertQualificationTrip")) {

            // With "*", the second and third fields are the reason and the rating, so
            // "...Trip*Late*2.5" gives reason "Late" and rating 2.5. Without "*", the field after
            // the first "-" is the rating, so "...Trip-4" gives 4.0 with no reason. If the fields
            // are missing, or the rating is not a number, these lines throw.
            if(action.contains("*")) {
                reason = action.split("*")[1]
                ratingRate= action.split("*")[2].toFloat()
            }
            else  ratingRate= action.split("-")[1].toFloat()
            val dataSend= JSONObject()
            // Sends the record's id as boardingId, while the request call below is keyed by
            // tripID. These are two different fields of trip.
            dataSend.put("boardingId", trip?.id)
            if(reason.isNotEmpty()){
                dataSend.put("reason", reason)
            }
            else
                dataSend.put("reason", "")
            dataSend.put("rating", ratingRate )
            Log.e(TAG,"datos a enviar $dataSend")
            val tripID: Int? = trip?.tripID
            // When tripID is null, nothing is sent and no loader or dialog appears.
            tripID?.let {
                showLoader()
                BookingRatingRepository.sendRatingTrip(applicationContext, serverClient, it, dataSend,{
                    success, reasonTripResponse -> run {
                    hideLoader()
                    if(success){
                        if(reasonTripResponse!=null) {
                            // The panel is redrawn from the server reply, not from the values just
                            // sent. A reply id above 0 marks the trip as rated.
                            if (reasonTripResponse.id > 0) {
                                lnDataQualification?.visibility = View.VISIBLE
                                qualificationTravel?.visibility= View.GONE
                            }
                            else {
                                lnDataQualification?.visibility = View.GONE
                                qualificationTravel?.visibility= View.VISIBLE
                            }
                            routeDescription?.text=getString(R.string.ruta_booking, trip?.routeDescription)
                            idBus?.text=getString(R.string.no_de_autob_s_booking, reasonTripResponse.busNumber ?: "0")
                            if(reasonTripResponse.reason.isEmpty())  reasonQualification?.visibility= View.GONE
                            else {
                                reasonQualification?.visibility = View.VISIBLE
                                reasonQualification?.text =
                                    getString(R.string.raz_n_booking, reasonTripResponse.reason.toString())
                            }
                            rtQualification?.rating =reasonTripResponse.rating
                        }

                        // The threshold is inclusive, so a rating of 3 gets the contact message
                        // and 3.5 gets the thanks message. The dialog is shown on success even
                        // when the reply body is null.
                        val msgAlert=if(ratingRate<=3)
                                "\n\nEn caso de tener comentarios adicionales\ncontactar a ayuda@empresa.example"
                            else  "¡Gracias por tu participación!"

                        showMessageDialog(ConfirmationDialog.DIALOG_VALIDATE_PASSENGER_TRAVEL, "", msgAlert, "Salir", "")

                    }

                } },{
                    // The failure callback ignores its first argument and shows the
                    // server-supplied message in an error dialog.
                    _, message -> run {
                    hideLoader()
                    showMessageDialog(ConfirmationDialog.DIALOG_ERROR_BOOKING, "¡Gracias por tu participación!", message, getString(R.string.general_accet_label), "")
                }
                })
            }
        }else{
            Log.e(TAG,"salir")
        }
    }
}
