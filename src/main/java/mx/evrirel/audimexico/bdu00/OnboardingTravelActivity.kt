/*
 * Shows one bus trip's summary and lets the driver finish it, in two modes chosen by the typeView
 * extra. In board mode the trip, its seat statistics and its per-stop boarding come from the local
 * database through HelperBoarding; once they are shown, the server's copy is checked if a
 * connection exists. Any other mode loads the trip from QrAccessRepository and renders it with
 * showdata. Both paths store the result in travelData, which the finish flow then reads. Finishing
 * needs a connection: it first syncs pending boarding data, or else sends trip_end directly, and
 * on success it clears the travel preferences and local records. Views are bound in onCreate, and
 * data is reloaded on every onResume.
 */
package mx.evrirel.audimexico.bdu00

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.boarding.HelperBoarding
import mx.evrirel.repositories.QrAccessRepository
import mx.evrirel.repositories.offline.BookingOfflineRepository
import mx.evrirel.repositories.offline.UtilsOffline
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Utilies
import org.json.JSONObject
import java.io.Serializable

/**
 * loaderContainer, serverClient, preferences and localData are used here but not declared in this
 * class, and neither are showLoader and hideLoader.
 */
class OnboardingTravelActivity : MainActivity2() {


    //variables for information travel
    private var headerTitle: TextView?=null
    private var headerBackBtn: ImageView?=null
    private var txv_idViaje: TextView?=null
    private var txv_idViaje2: TextView?=null
    private var txv_ruta: TextView?=null
    private var txv_turno: TextView?=null
    private var txv_direccion: TextView?=null
    private var txv_tiempo: TextView?=null
    private var txv_codigo: TextView?=null
    /**
     * The trip id comes from the extras and stays 0 when the extra is missing; that 0 is still
     * passed to getDataTravel on each resume.
     */
    var idTravel:Int =0
    /**
     * The default is "board" when the extras lack the key, but the value stays empty when there
     * are no extras at all, which sends getDataTravel down the web-service branch.
     */
    private var typeView = ""
    private var passengersOnBoard: Int = 0

    //variables for summary travel
    var helper: HelperBoarding? = null
    /**
     * Filled by whichever load path ran, and read by rendering, by finishedTravel, by
     * goToShareScreen and by the bitacora records.
     */
    var travelData: Entity.Travel? = null
    private var linearStops : LinearLayout? = null
    private var finishTravel: Button? = null
    private var finishTravelBoard: Button? = null

    private var txv_boardWhReserv: TextView? = null
    private var txv_TotalReserved: TextView? = null
    private var txv_boardWthReserv: TextView? = null
    private var txv_Totalfree: TextView? = null
    private var txv_totalseat: TextView? = null
    private var rutaName: TextView? = null
    private var directionRoute: TextView? = null
    private var timeTravel: TextView? = null

    /**
     * Visible only outside board mode.
     */
    private var lnDataHistoric: LinearLayout? = null

    /**
     * Passengers with status notSend are appended here in onDialogDismissed; this class only adds
     * entries and never clears them.
     */
    private val arrayRequest = ArrayList<Entity.PassengersTravel>()


    companion object{
        val TAG: String = OnboardingTravelActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before onActivityCreate, because initViews looks its views up in
        // it.
        setContentView(R.layout.fragment_onboarding_travel)

        onActivityCreate()
    }

    /**
     * The order matters: views are bound before initDefaultContent toggles their visibility. Run
     * in the other order, every ?. call would hit a null field and change nothing.
     */
    fun onActivityCreate()  {
        Log.d(TAG, "onActivityCreate started")

        initViews()
        initListeners()
        initDefaultContent()
    }

    fun initViews(){
        Log.d(TAG, "initViews started")

        loaderContainer = findViewById(R.id.loaderContainer)
        headerBackBtn=findViewById(R.id.headerBackBtn)
        // Field names and layout ids differ here: rutaName, directionRoute and timeTravel are
        // bound to the employeeNumber, turnTitle and routesTitleText views.
        rutaName = findViewById(R.id.employeeNumber)
        directionRoute= findViewById(R.id.turnTitle)
        timeTravel= findViewById(R.id.routesTitleText)
        finishTravel =findViewById(R.id.finishTravel)
        linearStops= findViewById(R.id.linearStops)
        txv_totalseat= findViewById(R.id.txv_totalseat)
        txv_TotalReserved = findViewById(R.id.txv_TotalReserved)
        txv_boardWhReserv = findViewById(R.id.txv_boardWhReserv)
        txv_Totalfree = findViewById(R.id.txv_Totalfree)
        txv_boardWthReserv = findViewById(R.id.txv_boardWthReserv)
        headerTitle = findViewById(R.id.headerDate)
        txv_idViaje = findViewById(R.id.txv_idViaje)
        txv_ruta = findViewById(R.id.txv_ruta)
        txv_turno = findViewById(R.id.txv_turno)
        txv_direccion = findViewById(R.id.txv_direccion)
        txv_tiempo = findViewById(R.id.txv_tiempo)
        txv_codigo = findViewById(R.id.txv_idCodigo)
        // txv_idViaje2 is bound to txv_Fecha, and showdata writes the formatted creation time into
        // it.
        txv_idViaje2 = findViewById(R.id.txv_Fecha)
        finishTravelBoard = findViewById(R.id.finishTravelBoard)
        lnDataHistoric = findViewById(R.id.lnDataHistoric)
    }

    fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")

        // Without extras, all three fields keep their initial values: 0 passengers, id 0 and an
        // empty typeView.
        intent.extras?.let {
            passengersOnBoard = it.getInt("numberPassengers",0)
            idTravel = it.getInt("idTravel", 0)
            typeView = it.getString("typeView","board")
        }

        // Board mode hides the history block and the back button and shows finishTravelBoard; any
        // other value shows them and finishTravel instead. Both buttons lead to finishedTravel.
        if (typeView == "board") {
            headerTitle?.text =
                getString(R.string.title_summary)
            lnDataHistoric?.visibility = View.GONE
            headerBackBtn?.visibility = View.GONE
            finishTravel?.visibility = View.GONE
            finishTravelBoard?.visibility = View.VISIBLE
            // Only the local branch of getDataTravel and cleanLocalDataAndRedirect use the helper,
            // so it is built only here.
            helper = HelperBoarding(application)
        } else {
            headerTitle?.text = "Detalle de viaje"
            lnDataHistoric?.visibility = View.VISIBLE
            headerBackBtn?.visibility = View.VISIBLE
            finishTravelBoard?.visibility = View.GONE
            finishTravel?.visibility = View.VISIBLE
        }
    }

    fun initListeners(){
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        finishTravelBoard?.setOnClickListener {
            finishedTravel()
        }

        finishTravel?.setOnClickListener {
            finishedTravel()
        }
    }

    override fun onResume() {
        super.onResume()
        // The trip is reloaded on every resume, for example after coming back from the share
        // screen, and not only on first creation.
        resumeActivity()
    }

    fun resumeActivity(){
        Log.d(TAG, "resumeActivity started")
        getDataTravel(idTravel)
    }

        private fun getDataTravel(travelId: Int) {
        // The loader is shown here, and the branch that ends the load is the one that hides it.
        showLoader()

        if (typeView == "board") {
            // --- FLUJO 1: Datos locales (Abordaje) ---
            Log.e(TAG, "entro al contenido en base de datos local")

            // The database queries run on Dispatchers.IO; views are touched only inside the
            // withContext(Dispatchers.Main) blocks below.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // 1. Consultas a la base de datos (en segundo plano)
                    val resultTravel = helper?.getDetailTrip(travelId)
                    // If the trip is not found, the load stops without rendering anything.
                    if (resultTravel == null) {
                        Log.e(TAG, "El viaje es nulo")
                        hideLoader()
                        return@launch
                    }

                    // Statistics and per-stop boarding come from separate queries keyed by the
                    // trip id; the stop query also needs planningId.
                    val statics = helper?.getTripStatistics(resultTravel.id)
                    val totalList = helper?.getBoardingReservationByStop(resultTravel.id, resultTravel.planningId)

                    // 2. Preparar el objeto travelData con las estadísticas y paradas
                    travelData = resultTravel.apply {
                        boardedReservedSeats = statics?.boardedReservedSeats ?: 0
                        reservedSeats = statics?.reservedSeats ?: 0
                        boardedSeats = statics?.boardedSeats ?: 0
                        availableSeats = statics?.availableSeats ?: 0
                        listStop = totalList ?: arrayListOf()
                    }

                    // 3. Cambiar al Hilo Principal para actualizar las vistas/UI
                    withContext(Dispatchers.Main) {
                        showTravelData()
                    }

                    // 4. Validación en línea del viaje
                    val isOnline = Utilies.isConnected(context = applicationContext)
                    if (isOnline) {
                        validateTrip(travelId = resultTravel.id)
                    }

                } catch (e: Exception) {
                    // An exception from the queries, from rendering or from starting the check
                    // ends in reportTravelDataError on the main thread.
                    Log.e(TAG, "Error obteniendo datos del viaje: ${e.message}")
                    withContext(Dispatchers.Main) {
                        reportTravelDataError()
                    }
                }
            }

        } else {
            // --- FLUJO 2: Servicio Web (Historial/Online) ---
            Log.e(TAG, "entro al contenido en el servicio")

            // History mode has no local fallback: without a connection only a toast appears.
            if (Utilies.isConnected(context = applicationContext)) {
                QrAccessRepository.getDetailTravelRequest(
                    travelId = travelId,
                    applicationContext = applicationContext,
                    serverClient = serverClient,
                    onFinish = { success, responseObject ->
                        if (success) {
                            // On failure, travelData keeps its previous value and only the loader
                            // is hidden.
                            travelData = responseObject
                            showdata()
                        }
                        hideLoader()
                    },
                    onError = { code, message ->
                        hideLoader()
                    }
                )
            } else {
                Toast.makeText(
                    /* context = */applicationContext,
                    /* text = */"Por favor revisa tu conexión de internet",
                    /* duration = */Toast.LENGTH_SHORT
                ).show()
                hideLoader()
            }
        }
    }

    /**
     * Asks the server for the trip. validateTripSync runs on the main thread with the server copy
     * only when the status is Finished and UtilsOffline.haPasadoMasDeSeisHorasDesdeStringISO
     * returns true for its createdAt; every other outcome, including onError, just hides the
     * loader.
     */
    private fun validateTrip(travelId: Int) {
        QrAccessRepository.getDetailTravelRequest(
            travelId,
            applicationContext,
            serverClient,
            onFinish = { success, travel ->
                if (success && travel != null) {
                    if (travel.status == "Finished") {
                        val createdAt = travel.createdAt
                        // A null createdAt is passed as an empty string.
                        if (UtilsOffline.haPasadoMasDeSeisHorasDesdeStringISO(createdAt.orEmpty())) {

                            lifecycleScope.launch(Dispatchers.Main) {
                                validateTripSync(
                                    activity = this@OnboardingTravelActivity,
                                    tripData = travel
                                )
                            }

                        } else hideLoader()
                    } else {
                        hideLoader()
                    }
                } else {
                    hideLoader()
                }
            },
            onError = { code, message ->
                hideLoader()
            }
        )
    }

    /**
     * Shows the data of the current travel
     */
    fun showdata(){
        // The loader is hidden first, then travelData is written into the views. Because every
        // read goes through ?., a null travelData makes id.toString() show the text "null" rather
        // than throwing.
        hideLoader()
        try {
            // Lógica para historial
            if (typeView == "historic") {
                // Only historic mode switches finishTravel by status: Finished hides it and
                // Started shows it. Any other status leaves it as initDefaultContent set it.
                if (travelData?.status  == "Finished") {
                    finishTravel?.visibility = View.GONE
                } else if (travelData?.status == "Started") {
                    finishTravel?.visibility = View.VISIBLE
                    finishTravel?.text = "Finalizar viaje"
                }
            }


            txv_idViaje?.text = travelData?.id.toString()
            txv_ruta?.text = travelData?.busRouteName
            txv_turno?.text = travelData?.workingShift

            // Any busDirection other than "go" shows the return label, and a null direction leaves
            // the view unchanged.
            travelData?.busDirection?.let { direction ->
                if (direction == "go") {
                    txv_direccion?.text = getString(R.string.label_direction_go)
                } else {
                    txv_direccion?.text = getString(R.string.label_direction_back)
                }
            }

            // Calcular duración del viaje
            val createdAt = travelData?.createdAt.takeIf { !it.isNullOrEmpty() } ?: UtilsOffline.obtenerFechaActualUTC()
            val endedAt = travelData?.endedAt.takeIf { !it.isNullOrEmpty() } ?: UtilsOffline.obtenerFechaActualUTC()
            val durationStr = UtilsOffline.calculateTripDuration(createdAt, endedAt)
            timeTravel?.text = durationStr.toString()

            rutaName?.text = travelData?.busRouteName
            travelData?.busDirection?.let { direction ->
                if (direction == "go") {
                    directionRoute?.text = getString(R.string.label_direction_go)
                } else {
                    directionRoute?.text = getString(R.string.label_direction_back)
                }
            }

            // Old stop rows are removed first, because this runs on every reload and would
            // otherwise stack duplicate rows.
            linearStops?.removeAllViews()
            Log.d(TAG, "actual -> ${timeTravel?.text}")

            travelData?.listStop?.let { listStops ->
                listStops.forEachIndexed { indexStop, travel ->
                    val viewStop = LayoutInflater.from(this).inflate(
                        R.layout.item_stops_onbording,
                        linearStops,
                        false
                    )
                    val textViewStop = viewStop.findViewById<TextView>(R.id.txv_descriptionStop)
                    val textViewNumber = viewStop.findViewById<TextView>(R.id.txv_passengersOnBoard)

                    // Numbering starts at 1, so the first stop reads "1.- description:".
                    textViewStop.text = "${indexStop + 1}.- ${travel.stopDescription}:"

                    // Each row shows that stop's boardedReservedSeats through the num_seats format
                    // string.
                    val passenger = "${getString(R.string.num_seats, travel.boardedReservedSeats)}"

                    textViewNumber.text = passenger

                    linearStops?.addView(viewStop)
                    if (travel.reservedSeats != null) {
                        travel.reservedSeats!!.toInt()
                    }
                    if (travel.reservedSeats != null) {
                        travel.reservedSeats!!.toInt()
                    }
                }
            }

            // A null counter is shown as the text "null" because toString is called on the
            // nullable value.
            txv_totalseat?.text = travelData?.capacity.toString()
            txv_TotalReserved?.text = travelData?.reservedSeats.toString()
            txv_boardWhReserv?.text = travelData?.boardedReservedSeats.toString()
            txv_boardWthReserv?.text = travelData?.boardedSeats.toString()

            // Cálculo de lugares libres
            val total = travelData?.availableSeats ?: 0
            val reservados = travelData?.reservedSeats ?: 0
            val abordados = travelData?.boardedSeats ?: 0
            val totalFree = total - (reservados + abordados)

            txv_Totalfree?.text = totalFree.toString()
            // txv_tiempo shows the same duration text as timeTravel.
            txv_tiempo?.text = durationStr.toString()
            txv_idViaje2?.let { tv ->

                val createdAt =
                    travelData?.createdAt.takeIf { !it.isNullOrEmpty() }
                        ?: UtilsOffline.obtenerFechaActualUTC()

                tv.text = UtilsOffline.formatUtcToMexicoTime(createdAt)
            }
            // The completion code is shown only for finished trips and hidden otherwise.
            if (travelData?.status == "Finished") {
                txv_codigo?.visibility= View.VISIBLE
                txv_codigo?.text = travelData?.completionCode
            } else {
                txv_codigo?.visibility= View.GONE
            }

        } catch (e: Exception) {
            // An exception here is only printed, and the views stay partly filled.
            e.printStackTrace()
        }
    }

    /**
     * Handles the dialog dismissal for the finish travel option
     */
    override fun onDialogDismissed(action: String) {
        // The action is split on "-": part 1 is the incident details and part 2 the location, and
        // each is written both at the top level and under data. An action with fewer than three
        // parts throws IndexOutOfBoundsException, and a "-" inside the details shifts the parts.
        if (action.contains(ConfirmationDialog.DIALOG_FINISH_TRAVEL)) {
            showLoader()

            // 1. Request Object
            val requestJson = JSONObject()
            val dataJson = JSONObject()

            requestJson.put("type", "trip_end")
            requestJson.put("details", action.split("-")[1])
            requestJson.put("place", action.split("-")[2])
            dataJson.put("incidentReport", action.split("-")[1])
            dataJson.put("incidentUbication", action.split("-")[2])
            requestJson.put("data", dataJson)

            Log.d(TAG, "Request for: $requestJson")



            // 2. Database Operation
            val localData: LocalData? = localData

            // When localData exists, passengers still in status notSend for this trip id are
            // appended to arrayRequest.
            if (localData != null) {
                localData.getPassengerOnBoardTravelByStatus(
                    status = "notSend",
                    idTravel = travelData?.id.toString()
                ) { error, listPassangers ->

                    if (listPassangers != null) {
                        listPassangers.forEach { passenger ->
                            arrayRequest.add(passenger)
                        }
                    }

                    if (arrayRequest.isEmpty()) {
                        arrayRequest.size
                    }
                }
            }

        }
    }

    /**
     * Sends trip_end with empty incident fields for travelData's id and hides the loader on either
     * outcome. On success the travel preference keys are blanked, nameShift is removed and local
     * travel deletion starts in a coroutine. On failure a toast appears and a bitacora record is
     * written with TR01 and finishTravelUrl.
     */
    fun sendFinishTravel() {
        // 1. Construir el JSON y log
        val requestJson = JSONObject()
        val dataJson = JSONObject()

        requestJson.put("type", "trip_end")
        requestJson.put("details", "")
        requestJson.put("place", "")
        dataJson.put("incidentReport", "")
        dataJson.put("incidentUbication", "")
        requestJson.put("data", dataJson)

        Log.d(TAG, "Request for: $requestJson")

        // 2. Llamada al Repositorio
        QrAccessRepository.finishTravelRequest(
            request = requestJson,
            travelId = travelData?.id,
            applicationContext = applicationContext,
            serverClient = serverClient
        ) { isSuccess ->

            hideLoader()
            if (isSuccess) {
                // Each key gets its own edit() and apply(), so the four changes are committed
                // separately rather than in one batch.
                preferences?.apply {
                    edit().putString("dataUpdateTravel", "").apply()
                    edit().putString("createdAtTravel", "").apply()
                    edit().remove("nameShift").apply()
                    edit().putString("stepFinishBoard", "").apply()
                }
                lifecycleScope.launch {
                    deleteLocalTravel()
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    applicationContext.getString(R.string.general_error_message),
                    Toast.LENGTH_LONG
                ).show()
                val controlNumber = Utilies.getControlNumber(applicationContext)
                BitacoraRepository.guardarBitacora(
                    controlNumber,
                    travelData?.busDirection ?: "",
                    travelData?.busRouteName ?: "",
                    travelData?.id.toString(),
                    travelData?.busNumber ?: "0",
                    BitacoraRepository.obtenerFechaActual(),
                    requestJson.toString(),
                    "OnboardingTravelActivity",
                    "TR01 Error generico",
                    "",
                    "",
                    "Error",
                    QrAccessRepository.finishTravelUrl,
                    "",
                    travelData?.workingShift ?: "",
                    applicationContext?.let { Utilies.isConnected(it).toString() }
                        ?: "no se pudo obtener el valor"
                )
            }
        }
    }

    /**
     * Performs the same preference cleanup as the success path of sendFinishTravel, then deletes
     * the boarding data through the helper and the travel record through localData. The
     * deleteTravel callback is a CleanLocalDataRedirectCallback holding this activity.
     */
    fun cleanLocalDataAndRedirect() {
        preferences?.apply {
            edit().putString("dataUpdateTravel", "").apply()
            edit().putString("createdAtTravel", "").apply()
            edit().remove("nameShift").apply()
            edit().putString("stepFinishBoard", "").apply()
        }
        lifecycleScope.launch {
            // deleteBoarding returns a Result whose success or failure is only logged;
            // deleteTravel runs in both cases, and also when helper is null.
            val result = helper?.deleteBoarding()
            result?.let {
                if (it.isSuccess) {
                    Log.e(TAG, "Borrado local exitoso")
                }
                it.exceptionOrNull()?.let { e ->
                    Log.e(TAG, "Error al borrar: ${e.message}")
                }
            }
            // --- LOGICA DE DELETE TRAVEL ---
            localData?.let { localData ->
                localData.deleteTravel(
                    id = travelData?.id.toString(),
                    onFinish = CleanLocalDataRedirectCallback(this@OnboardingTravelActivity)
                )
            }
        }
    }
    /**
     * Writes the same kind of bitacora record as the failure path of sendFinishTravel, but with
     * "code message" as its text and BookingOfflineRepository's sync URL. The request is stored as
     * its JSON text.
     */
    fun logErrorToBitacora(code: String, message: String, request: JSONObject, travel: Entity.Travel?) {
        val controlNumber = Utilies.getControlNumber(applicationContext)

        BitacoraRepository.guardarBitacora(
            controlNumber,
            travel?.busDirection ?: "",
            travel?.busRouteName ?: "",
            travel?.id.toString(),
            travel?.busNumber ?: "0",
            BitacoraRepository.obtenerFechaActual(),
            request.toString(),
            "OnboardingTravelActivity",
            "$code $message",
            "",
            "",
            "Error",
            BookingOfflineRepository.sendBoardingSynchronizationTravel,
            "",
            travel?.workingShift ?: "",
            Utilies.isConnected(context = applicationContext).toString()
        )
    }

    /********************************/
    /**
     * Summary section
     *******************************/

    private fun finishedTravel() {
        // 1. Verificar Conexión
        applicationContext.let { context ->
            if (!Utilies.isConnected(context)) {
                // A connection is required even just to reach the share screen; when offline the
                // flow stops here with a toast.
                hideLoader()
                Toast.makeText(context, "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // 2. Si ya terminó, ir directo a compartir
        if (travelData?.status == "Finished") {
            // A trip already marked Finished is not finished again; the share screen opens
            // instead.
            goToShareScreen()
            return
        }

        // 3. Scope Unificado: Usamos lifecycleScope en Main.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoader()

            // requestJsonPayload runs on IO; a null result means nothing is pending, so the trip
            // is finished directly.
            val requestJson = withContext(Dispatchers.IO) {
                requestJsonPayload()
            }

            if (requestJson != null) {
                // Pending boarding data is synced first, and the next step is left to the two
                // callbacks. Both hold this activity, and the error callback also receives
                // requestJson.
                BookingOfflineRepository.sendBoardingSynchronization(
                    applicationContex = applicationContext,
                    serverClient = serverClient,
                    request = requestJson,
                    onFinish = FinishedTravelSuccessCallback(this@OnboardingTravelActivity),
                    onError = FinishedTravelErrorCallback(this@OnboardingTravelActivity, requestJson)
                )
            } else {
                Log.d(TAG, "No hay datos pendientes de sync. Finalizando viaje directo.")
                sendFinishTravel()
            }
        }
    }

    private fun goToShareScreen() {
        // Opens TravelDriverShare in historic mode with a passenger count of 0. The trip id is
        // cast to Serializable?, so a null id is sent as a null extra.
        val intent = Intent(this, TravelDriverShare::class.java)
        intent.putExtra("numberPassengers", 0)
        intent.putExtra("typeView", "historic")
        intent.putExtra("idTravel", travelData?.id as Serializable?)

        startActivity(intent)
    }


}
