/*
 * Lets a driver set up a bus trip and sends them to the right travel screen. On resume it checks
 * local storage for a saved travel and opens onboarding, the main travel screen or the travel flow
 * screen from the saved step and the travel status. With no saved travel, it fills the shift
 * spinner from local data. Picking a shift filters the server route list into the route spinner.
 * The shift, route, bus number and direction are kept in fields, checked on the create button,
 * confirmed by a popup, and sent by createTravelServer, which saves the result locally and moves
 * on to FlowTravelActivity. Location updates run while the fragment is visible, so coordinates can
 * be attached to the request. A WorkManager sync job runs automatically or from a button, and its
 * progress is shown in a loader.
 */
package mx.evrirel.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Date
import java.util.Locale

import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.BitacoraRepository
import mx.evrirel.audimexico.bdu00.FlowTravelActivity
import mx.evrirel.audimexico.bdu00.OnboardingTravelActivity
import mx.evrirel.audimexico.bdu00.ValidateSynnc
import mx.evrirel.audimexico.bdu00.boarding.MainTravelActivity
import mx.evrirel.audimexico.databinding.FragmentMainDriverBinding
import mx.evrirel.audimexico.p.Model
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.models.SpinnerModel
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.BookingRepository
import mx.evrirel.repositories.QrAccessRepository
import mx.evrirel.repositories.offline.SyncWorker
import mx.evrirel.repositories.offline.UtilsOffline
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_ALERT_CREATE_TRAVEL
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_ALERT_REQUEST_PERMISSION
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_ALERT_SETTING_PERMISSION
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_BTN_CONFIRM_TYPE
import mx.evrirel.util.ConfirmationDialog.Companion.DIALOG_ERROR_TYPE
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

import org.json.JSONObject

/**
 * Implements ErrorCodeListener so it can pass itself to the ServerClient it builds in initViews.
 */
class MainDriverFragment : MainSectionFragment(), ServerClient.ErrorCodeListener {
    /**
     * Holds the access token read from preferences in initViews; it stays empty when no token is
     * stored, and that empty value is what reaches ServerClient.
     */
    private var authoritation = ""
    /**
     * Set in initViews to MainActivity2.es, then to MainActivity2.en when the lowercased device
     * display language equals MainActivity2.english.
     */
    private var lenguaje = "es"
    private var templateLoader: FrameLayout? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Latest fix from the location callback or from getLastKnownLocation; while it is null a
     * travel is created with null latitude and longitude.
     */
    private var currentLocation: Location? = null
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    /**
     * Name of the selected shift; it keeps this initial value until the shift spinner first fires,
     * and the placeholder text "Selecciona un turno" blocks creation in the create button check.
     */
    private var workingShift = "Central"
    /**
     * Set from the route spinner or, when openRoute is visible, from its text; the create button
     * rejects the route placeholder text.
     */
    private var busRouteName = ""
    /**
     * Only copied from the edit text inside createTravelServer, and then used for the error log
     * entries.
     */
    private var busNumber = ""
    private var customSpinnerRoutes: CustomSpinnerAdapter? = null
    private var customSpinnerWorkShifts: CustomSpinnerAdapter? = null
    /**
     * Either "go" or "back", set by the switch listener; initDefaultContent resets it to "go".
     */
    private var busDirection = ""

    /**
     * Built in initViews, but both createTravel and getListRoutes use the host activity's
     * serverClient, not this one.
     */
    private lateinit var serverClient: ServerClient


    /**
     * Backing list for the shift spinner; index 0 is always the placeholder, so a spinner position
     * maps straight to an index here.
     */
    private var arrayWorkingShiftsSpinnerModel = ArrayList<SpinnerModel>()
    /**
     * Replaced as a whole by getListPlanning and filtered by shift name each time a shift is
     * picked; if routes arrive after a shift was picked, the route spinner only reflects them when
     * a shift is picked again.
     */
    private var listRoutes: MutableList<Entity.ListRouteResponse.Route> = ArrayList<Entity.ListRouteResponse.Route>()

    /**
     * The same list instance is handed to the route adapter, so clearing it here also changes what
     * that adapter holds; position 0 is the route placeholder with an empty id.
     */
    private var arraySpinnerModelRoutes = ArrayList<SpinnerModel>()
    private var localData: LocalData? = null
    private var preferences: SharedPreferences? = null

    /**
     * Set in onCreateView; the binding getter below throws a NullPointerException if it is read
     * while this is null.
     */
    private var _binding: FragmentMainDriverBinding? = null
    private val binding: FragmentMainDriverBinding
        get() = _binding!!

    companion object {
        val TAG: String = "Audi-${MainDriverFragment::class.java.simpleName}"

        @JvmStatic
        fun newInstance(arg: Bundle): MainDriverFragment {
            val fragment = MainDriverFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * View initializers
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //must be configured for each fragment
        _binding = FragmentMainDriverBinding.inflate(inflater, container, false)
        // Assigned before createFragmentView so the base class and initViews can look up views in
        // this root.
        currentFragmentView = binding.root
        createFragmentView(currentFragmentView)
        // Build.VERSION_CODES.O is API 26; on older devices the create button is disabled and a
        // popup explains the version requirement, so no travel can be started there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.createTravel.isEnabled = true
        } else {
            binding.createTravel.isEnabled = false
            showVersionDialog()
        }

        return binding.root
    }

    override fun initViews() {
        Log.e(TAG, "este metodo funciona?")
        templateLoader = currentFragmentView?.findViewById(R.id.template_loader)

        // implement the language
        lenguaje = MainActivity2.es

        // Stays null when there is no context, and then every localData?. call in this class
        // silently does nothing.
        localData = this.context?.let { LocalData.getInstance(it) }
        // Compares the display language name, not a code, against MainActivity2.english after
        // lowercasing it with the default locale.
        var currentLanguage = Locale.getDefault().displayLanguage
        currentLanguage = currentLanguage.lowercase(Locale.getDefault())
        if (currentLanguage == MainActivity2.english) {
            lenguaje = MainActivity2.en
        }

        preferences = context?.getSharedPreferences(
            Constants.appPreferences,
            Context.MODE_PRIVATE
        )

        if (preferences != null) {
            // getString may still return null, so the elvis falls back to empty; only a non-empty
            // token replaces authoritation.
            val token = preferences!!.getString(Constants.accessToken, "") ?: ""
            if (token.isNotEmpty()) {
                authoritation = token
            }
        }


        // Passes this fragment as the error code listener; the integer argument and the
        // resource-derived constant are handed through unchanged.
        this.serverClient = ServerClient(
            context,
            authoritation,
            Utilies.getConstant(getContext()?.getString(R.string.a)),
            lenguaje,
            409,
            this
        )

        // fusedLocationClient is lateinit and is only assigned here, so startLocationUpdates and
        // stopLocationUpdates need this to have run with a non-null context.
        context?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }

        // Builds locationRequest and locationCallback, which startLocationUpdates and
        // stopLocationUpdates require before any use.
        initLocationServices()

    }

    override fun initListeners() {
        super.initListeners()
        // Stores the selected route's display name; the empty-list guard keeps an early callback
        // from indexing an empty list.
        binding.spinnerRoutes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (arraySpinnerModelRoutes.isNotEmpty()){
                    val spinnerModel = arraySpinnerModelRoutes.get(position)
                    busRouteName = spinnerModel.name
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Selecting a shift either hides the route section (placeholder) or rebuilds the route
        // list for that shift by matching each route's shiftName against the selected name.
        binding.spinnerTurn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (arrayWorkingShiftsSpinnerModel.isNotEmpty()) {
                    val spinnerModel = arrayWorkingShiftsSpinnerModel.get(position)
                    workingShift = spinnerModel.name
                    // The placeholder string must match the one getDataListRoutes inserts at index
                    // 0; setSelection(0) there lands here and hides the routes.
                    if (workingShift == "Selecciona un turno"){
                        binding.linearSpinnerRoutes.visibility = View.GONE
                    }else{
                        Log.d("workingShoft",workingShift)
                        binding.linearSpinnerRoutes.visibility = View.VISIBLE

                        // Rebuilds the route list from scratch. For example, routes with shiftName
                        // A, B, A and shift A selected give [placeholder, route 1, route 3].
                        arraySpinnerModelRoutes.clear()
                        arraySpinnerModelRoutes.add(SpinnerModel("","Selecciona una ruta",""))
                        if (listRoutes.isNotEmpty()){
                            listRoutes.forEach { route ->
                                if (route.shiftName ==  spinnerModel.name){
                                    // The planning id is stored as the spinner item id;
                                    // createTravelServer reads it back from the adapter as
                                    // idPlaning.
                                    arraySpinnerModelRoutes.add(SpinnerModel(route.planning_id.toString(),route.routeName.toString(),""))
                                }

                                // setSelection(0) puts the route spinner back on the placeholder,
                                // so busRouteName becomes "Selecciona una ruta" until the driver
                                // picks a route.
                                customSpinnerRoutes = CustomSpinnerAdapter(activity!!, R.layout.custom_spinner_item, arraySpinnerModelRoutes)
                                binding.spinnerRoutes.adapter = customSpinnerRoutes
                                binding.spinnerRoutes.setSelection(0)
                            }
                        }else{
                            // With no routes loaded, the route list already holds the new
                            // placeholder, but no adapter is built here.
                            Log.e(TAG,"esta vacia la lista"+listRoutes.size)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        // Checked means "back" and makes noLabel bold; unchecked means "go" and makes yesLabel
        // bold, so the bold label marks the current direction.
        binding.switcher.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked){
                busDirection = "back"
                binding.yesLabel.setTypeface(null, Typeface.NORMAL)
                binding.noLabel.setTypeface(null, Typeface.BOLD)
            }else{
                busDirection = "go"
                binding.noLabel.setTypeface(null, Typeface.NORMAL)
                binding.yesLabel.setTypeface(null, Typeface.BOLD)
            }
        }

        // Checks in order: bus number present, a real shift chosen, then a route, taken either
        // from the free-text openRoute when it is visible or from the spinner selection. Any
        // failure shows the same toast. Success only opens the confirmation popup; the travel is
        // created later in onDialogDismissed.
        binding.createTravel.setOnClickListener { view: View? ->
            if (binding.busNumberEdit.text.isNullOrEmpty()){
                Toast.makeText(context, "Llena todos los datos para poder continuar", Toast.LENGTH_SHORT).show()
            }else{
                if (workingShift == "Selecciona un turno"){
                    Toast.makeText(context, "Llena todos los datos para poder continuar", Toast.LENGTH_SHORT).show()
                }else{
                    if (binding.openRoute.visibility == View.VISIBLE){
                        busRouteName = binding.openRoute.text.toString()
                        if (busRouteName.length == 0){
                            Toast.makeText(context, "Llena todos los datos para poder continuar", Toast.LENGTH_SHORT).show()
                        }else{
                            showDialog()
                        }
                    }else{
                        // If the route spinner never fired, busRouteName is still empty and passes
                        // this check; createTravelServer then stops on the empty planning id
                        // instead.
                        if (busRouteName == "Selecciona una ruta"){
                            Toast.makeText(context, "Llena todos los datos para poder continuar", Toast.LENGTH_SHORT).show()
                        }else{
                            showDialog()
                        }
                    }
                }
            }
        }


        // Toggles the host activity's drawer from the start edge; nothing happens if the activity
        // has no mainDrawer view.
        binding.headerMenu.setOnClickListener { v: View? ->
            val drawerLayout: DrawerLayout? = activity?.findViewById(R.id.mainDrawer)
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }

        // Manual sync; syncData disables this button until the work finishes.
        binding.btnSync.setOnClickListener { syncData() }
    }

    /**
     * Fills the name and employee number from stored preferences; missing parts become empty
     * strings.
     */
    override fun initDefaultContent() {
        super.initDefaultContent()

        val name = preferences?.getString(Constants.userName, "") ?: ""
        val lastName = preferences?.getString(Constants.userLastName, "") ?: ""
        val motherLastName = preferences?.getString(Constants.userMothersLastName, "") ?: ""
        val employeeNumber = preferences?.getString(Constants.userControlNumber, "") ?: ""
        // Parts are joined with single spaces, so an empty mother's last name leaves a trailing
        // space, e.g. "A B ".
        val fullName = "$name $lastName $motherLastName"

        binding.editTextName.setText(fullName)
        binding.employeeNumber.setText(employeeNumber)
        busDirection = "go"


    }

    /**
     * Every resume runs the full route, sync, location and saved-travel check in resumeActivity.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        resumeActivity()
    }

    /**
     * Pairs with startLocationUpdates in resumeActivity, so updates only run while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun getFragmentData() {
        super.getFragmentData()
    }

    override fun showFragmentData() {
        super.showFragmentData()
    }

    /**
     * Runs on each resume. When online it shows the loader, fetches today's routes and checks the
     * sync state; offline it only toasts. It always registers for location without prompting. It
     * then either loads the shift spinner (no saved travel) or opens the screen that matches the
     * saved travel.
     */
    fun resumeActivity() {
        //if the fragment needs to refresh data base on activity status update
        Log.d(innerTag, "onResume started")

        // requireContext throws if the fragment is detached; the route fetch and sync both need a
        // connection, so offline the route list keeps whatever it held before.
        if (requireContext().let { Utilies.isConnected(it) }){
            showLoader()
            getListPlanning(requireContext())
            startSyncWorker()
        }else{
            hideLoader()
            Toast.makeText(requireContext(), "Por favor revisa tu conexión de internet", Toast.LENGTH_SHORT).show()
        }

        // false means that without permission no update is registered and no prompt is shown.
        startLocationUpdates(false)

        // An empty or null travel list means no trip is in progress, so the driver is shown the
        // creation form data instead.
        localData?.getTravels { status, corridorsLocalResponse ->
            if (corridorsLocalResponse.isNullOrEmpty()) {
                getDataListRoutes()

            } else {
                // forEach overwrites the model on each element, so the last stored travel wins;
                // for [t1, t2] the screen opens for t2.
                var travelModel = Entity.Travel()

                corridorsLocalResponse?.forEach { corridor ->
                    travelModel = corridor!!

                }
                context?.let { context ->
                    val stepActivity = preferences?.getString("stepFinishBoard", "")
                    // The loader is shown before branching, so a travel whose status is neither
                    // "Started" nor "Created" leaves the loader visible with no navigation.
                    showLoader()
                    if (stepActivity=="1"){
                        val intent = Intent(getContext(), OnboardingTravelActivity::class.java)
                        intent.putExtra("numberPassengers", 0)
                        intent.putExtra("idTravel",travelModel.id )
                        intent.putExtra("typeView", "board")
                        this.startActivity(intent)
                    }else{

                        // "Started" opens MainTravelActivity with the route name; "Created" opens
                        // FlowTravelActivity; both receive the travel serialized as JSON under
                        // "travelRequest".
                        if (travelModel.status == "Started") {
                            val intent = Intent(getContext(), MainTravelActivity::class.java)
                            intent.putExtra("idRoute", travelModel.id)
                            intent.putExtra("routeName", travelModel.busRouteName)
                            intent.putExtra("travelRequest", Gson().toJson(travelModel))
                            startActivity(intent)
                        } else if (travelModel.status == "Created") {
                            val intent = Intent(getContext(), FlowTravelActivity::class.java)
                            intent.putExtra("idRoute", travelModel.id)
                            intent.putExtra("travelRequest", Gson().toJson(travelModel))
                            startActivity(intent)
                        }
                    }


                }

            }
        }
    }

    /**
     * Loads shifts from local data into the shift spinner; when the status is false the spinner
     * keeps its previous content.
     */
    private fun getDataListRoutes(){

        localData?.getShiftTransport(true, arrayOf(1,2)) { status, corridorsLocalResponse ->
            if (status) {

                Log.e(TAG,Gson().toJson(corridorsLocalResponse))
                arrayWorkingShiftsSpinnerModel.clear()

                // The placeholder at index 0 is what the shift listener and the create button
                // compare against; a null shift id or name becomes the text "null" through
                // toString.
                arrayWorkingShiftsSpinnerModel.add(SpinnerModel("", "Selecciona un turno",""))

                corridorsLocalResponse?.forEach { shifts ->
                    arrayWorkingShiftsSpinnerModel.add(SpinnerModel(shifts?.id.toString(),shifts?.shift_name.toString(),""))
                }

                // activity!! throws if the callback arrives after the fragment has been detached.
                customSpinnerWorkShifts = CustomSpinnerAdapter(activity!!, R.layout.custom_spinner_item, arrayWorkingShiftsSpinnerModel)
                binding.spinnerTurn.adapter = customSpinnerWorkShifts
                // Selecting position 0 triggers the shift listener with the placeholder, which
                // hides the route section.
                binding.spinnerTurn.setSelection(0)


            }
        }
    }


    /**
     * General callbacks
     */

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        //receive callbacks from mainActivity
        when (fragmentInteraction.action) {
            // Only a successful permission result matters, and updates are only started when there
            // is no fix yet and both location permissions are now granted.
            PERMISSION_REQUEST_ACTION -> {
                //permission result
                if (fragmentInteraction.actionSucceded) {
                    if (currentLocation == null && checkForLocationPermission(context)) {
                        //someone else asked for the permissions, registering for updates
                        startLocationUpdates(false)
                    }
                }
            }
            else -> {
                //event not identified
                hideInnerLoader()
            }
        }
    }


    /**
     * Only the create-travel popup is handled here; every action, including that one, is then
     * passed on to the base class.
     */
    override fun onDialogDismissed(action: String) {
        //when pop up is dismissed, works in conjunction with same method in MainSectionFragment class
        when (action) {
            DIALOG_ALERT_CREATE_TRAVEL -> {
                // The connection is checked again because the popup may be dismissed well after
                // the create button was pressed.
                if (Utilies.isConnected(requireContext())) {
                    createTravelServer()
                } else {
                    hideLoader()
                    Toast.makeText(
                        requireContext(),
                        "Por favor revisa tu conexión de internet",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        super.onDialogDismissed(action)
    }



    /**
     * Sends the travel to the server, persists the returned travel, and navigates on success.
     * Errors show a popup and write a log entry through BitacoraRepository.
     */
    private fun createTravelServer() {
        showLoader()
        context?.let { context ->
            val selectedItemPosition = binding.spinnerRoutes.selectedItemPosition
            // The planning id comes from the route adapter at the spinner's current position;
            // position 0 is the placeholder with id "", so it is rejected below, just like a
            // missing adapter.
            val idPlaning = customSpinnerRoutes?.getItem(selectedItemPosition)?.id
            Log.e(TAG, "idPlaning $idPlaning")
            if (idPlaning == null || idPlaning.isEmpty()) {
                hideLoader()
                Toast.makeText(getContext(), "Selecciona una ruta para poder continuar", Toast.LENGTH_SHORT).show()
            }else{
            // Read before the request so it can also be used in the error log inside onError.
            val controlNumber = Utilies.getControlNumber(context)
                val dataCreateTravel = Entity.TravelRequest()
                dataCreateTravel.workingShift = workingShift
                dataCreateTravel.busDirection = busDirection
                dataCreateTravel.busRouteName = busRouteName
                // Stored in the field so the error log entry carries the bus number that was sent.
                busNumber = binding.busNumberEdit.text.toString()
                dataCreateTravel.busNumber = binding.busNumberEdit.text.toString()
                dataCreateTravel.planning_id = idPlaning
                dataCreateTravel.controlNumber = controlNumber
                // Coordinates are sent as decimal strings from the last known fix, or as null when
                // no fix has arrived yet.
                if (currentLocation != null) {
                    dataCreateTravel.latitude = currentLocation!!.latitude.toString()
                    dataCreateTravel.longitude = currentLocation!!.longitude.toString()
                } else {
                    dataCreateTravel.latitude = null
                    dataCreateTravel.longitude = null
                }


                // This cast throws ClassCastException if the fragment is hosted by any activity
                // other than MainActivity2.
                val activity = activity as MainActivity2
                QrAccessRepository.createTravel(
                    context,
                    activity.serverClient,
                    dataCreateTravel,
                    onFinish = { status, travelResponse ->
                        if (status) {
                            // On success the creation time and shift name are saved in preferences
                            // before the travel is stored.
                            preferences?.edit()?.putString("createdAtTravel", Utilies.serverSimpleDateFormatter.format(Date()))?.apply()
                            preferences?.edit()?.putString("nameShift", workingShift)?.apply()
                            // idPlaning came from planning_id.toString(); toInt throws
                            // NumberFormatException if that text is not a whole number.
                            travelResponse!!.planningId = idPlaning.toInt()
                            // The alarm id is the travel's creation time in milliseconds, so
                            // createdAt must be non-null here.
                            val idAlarm = UtilsOffline.getDateToMiliseconds(travelResponse.createdAt!!)
                            UtilsOffline.setUpAlarms(requireContext(), idAlarm)
                            // Only after the local save succeeds does it open FlowTravelActivity
                            // and finish the host activity, so back does not return to this form.
                            localData?.saveTravel(travelResponse) { saved ->
                                if (saved) {
                                    hideLoader()
                                    val intent = Intent(getContext(), FlowTravelActivity::class.java)
                                    intent.putExtra("travelRequest", Gson().toJson(travelResponse))
                                    startActivity(intent)
                                    requireActivity().finish()
                                } else {
                                    hideLoader()
                                    Toast.makeText(getActivity(), "Algo salio mal, intentalo mas tarde.", Toast.LENGTH_SHORT).show()

                                }
                            }
                        } else {
                            hideLoader()
                            Toast.makeText(getActivity(), "Algo salio mal, intentalo mas tarde.", Toast.LENGTH_SHORT).show()

                        }
                    },
                    onError = { error, message ->
                        hideLoader()
                        Log.e(error, message)
                        if (error.isNotBlank() && message.isNotBlank()) {
                            // The error popup only appears when both error and message are
                            // non-blank, but the log entry below is written for every error, with
                            // the request serialized as JSON.
                            mainListener?.onFragmentViewInteraction(
                                FragmentInteraction(
                                    "",
                                    SHOW_POPUP_ACTION,
                                    0,
                                    DIALOG_ERROR_TYPE,
                                    PoUpContent("", message, "", getString(R.string.general_accet_label), DIALOG_ERROR_TYPE),
                                    TAG
                                )
                            )
                        }
                        val fechaActual = BitacoraRepository.obtenerFechaActual()

                        val dataLog = Gson().toJson(dataCreateTravel) ?: "-"

                        BitacoraRepository.guardarBitacora(
                            controlNumber,
                            busDirection,
                            busRouteName,
                            "",
                            busNumber,
                            fechaActual,
                            dataLog,
                            "MainDriverFragment",
                            "$error $message",
                            "",
                            "",
                            "Error",
                            QrAccessRepository.createTravelUrl,
                            "",
                            workingShift,
                            getContext()?.let { Utilies.isConnected(it).toString() } ?: "no se pudo obtener el valor"
                        )

                    }
                )
            }
        }
    }

    /**
     * Shown from onCreateView on devices below API 26, alongside the disabled create button.
     */
    private fun showVersionDialog() {
        mainListener?.onFragmentViewInteraction(
            FragmentInteraction(
                "",
                SHOW_POPUP_ACTION,
                0,
                "",
                PoUpContent(
                    "",
                    resources.getString(R.string.payroll_version_oreo),
                    "",
                    resources.getString(R.string.general_accet_label),
                    DIALOG_BTN_CONFIRM_TYPE
                ),
                MainCalendarFragment.TAG
            )
        )
    }

    /**
     * The action type DIALOG_ALERT_CREATE_TRAVEL is what onDialogDismissed matches to start
     * createTravelServer.
     */
    private fun showDialog() {
        Log.d(TAG, "showMapDestinationDialog started")
        mainListener?.onFragmentViewInteraction(FragmentInteraction("",
            SHOW_POPUP_ACTION,
            0,
            DIALOG_ALERT_CREATE_TRAVEL,
            PoUpContent(
                getString(R.string.notification_detail_subtitle_1),
                getString(R.string.qr_access_confirmation_travel_label),
                "Revisar información",
                "Crear viaje",
                DIALOG_ALERT_CREATE_TRAVEL
            ),
            TAG
        )
        )
    }

    override fun onPushReceived(pushData: Model) {
    }


    //<----------------------------------------LOCATION METHODS----------------------------------->
    private fun requestLocationPermissions() {
        // Asks the host activity to request location permission; the outcome comes back through
        // onDataReceivedFromActivity with PERMISSION_REQUEST_ACTION.
        Log.d(TAG, "requestLocationPermissions")
        mainListener?.onFragmentLogicInteraction(
            FragmentInteraction(
                null,
                PERMISSION_REQUEST_ACTION,
                PermissionManager.LOCATION_PERMISSION_TYPE,
                "",
                "",
                TAG
            )
        )
    }

    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is cancelled, counts as denied. When Android
        // says a rationale should be shown, an explanation popup appears; otherwise, the case
        // after a permanent denial, a popup pointing to settings appears.
        if (requestCode == PermissionManager.LOCATION_PERMISSION_TYPE) {
            if (!(grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermisionDialog()
                } else {
                    showSettingsPermisionDialog()
                }
            }
        }
    }

    private fun showPermisionDialog() {
        Log.d(TAG, "showMapScheduleDialog started")
        mainListener?.onFragmentViewInteraction(FragmentInteraction("",
            SHOW_POPUP_ACTION,
            0,
            DIALOG_ALERT_REQUEST_PERMISSION,
            PoUpContent(
                "Solicitud de permisos",
                "Se necesita permisos de ubicacion para la correcta funcionalidad del modulo",
                "",
                getString(R.string.general_accet_label),
                DIALOG_ALERT_REQUEST_PERMISSION
            ),
            TAG
        )
        )
    }

    private fun showSettingsPermisionDialog() {
        Log.d(TAG, "showMapScheduleDialog started")
        mainListener?.onFragmentViewInteraction(FragmentInteraction("",
            SHOW_POPUP_ACTION,
            0,
            DIALOG_ALERT_SETTING_PERMISSION,
            PoUpContent(
                "Permiso denegado",
                "has denegado elpermiso. Se necesita permisos de ubicacion para la correcta funcionalidad del modulo",
                "",
                "Configuracion",
                DIALOG_ALERT_SETTING_PERMISSION
            ),
            TAG
        )
        )
    }

    /**
     * Initialize the components necessary for use Location Services (FuseLocationProvider)
     */
    private fun initLocationServices() {
        // Updates come at most every 50 seconds and only after at least 10 meters of movement,
        // with high accuracy priority.
        Log.d(TAG, "initLocationServices started")
        locationRequest = LocationRequest()
        locationRequest.interval = (50 * 1000).toLong()
        locationRequest.fastestInterval = (50 * 1000).toLong()
        locationRequest.smallestDisplacement = 10f
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object : LocationCallback() {
            // Null or empty results are ignored; otherwise the newest fix replaces currentLocation
            // and is passed on non-null, so handleLocalization only logs it.
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult == null) {
                    return
                }
                if (locationResult.locations.isNotEmpty()) {
                    Log.d(TAG, "onLocationResult = " + locationResult.lastLocation)
                    currentLocation = locationResult.lastLocation
                    handleLocalization(locationResult.lastLocation,false)
                }
            }
        }
    }

    /**
     * Start a location update requests, before call, make sure your user has accepted the required permissions
     */
    private fun startLocationUpdates(requestPermissionsIfFailed: Boolean) {
        Log.d(TAG, "startLocationUpdates")
        // A null looper makes the provider deliver callbacks on the calling thread's looper, here
        // the main thread.
        if (checkForLocationPermission(context)) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        } else if (requestPermissionsIfFailed) {
            requestLocationPermissions()
        }
    }

    /**
     * Stops this fragment from receiving location updates
     */
    private fun stopLocationUpdates() {
        Log.d(TAG, "stopLocationUpdates")
        // Uses the same callback instance that was registered, which is required for removal to
        // take effect.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * With permission it also registers for updates and then reads the provider's cached location,
     * returning null when there is none or on failure. Without permission it returns null right
     * away and then asks the host for permission.
     */
    private fun getLastKnownLocation(onFinish: (location: Location?) -> Unit) {
        Log.d(TAG, "getLastKnownLocation")

        //fused location provider method
        val hasPermissions = checkForLocationPermission(context)
        if (hasPermissions) {
            //get last location
            startLocationUpdates(true)

            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    Log.d(TAG, "getLastKnownLocation finish, location=$location")
                    if (location != null) {
                        // Got last known location. In some rare situations this can be null.
                        onFinish(location)
                    } else {
                        Log.e(TAG, "getLastKnownLocation finish, FAILED")
                        onFinish(null)
                    }
                }
                .addOnFailureListener { ex ->
                    ex.printStackTrace()
                    ex.message?.let { Log.d(TAG, it) }
                    onFinish(null)
                }
        } else {
            //permissions are not granted
            onFinish(null)
            requestLocationPermissions()
        }
    }

    /**
     * A non-null location is only logged. A null one triggers a cached-location lookup that stores
     * the result in currentLocation, or shows a permissions toast when nothing is found.
     */
    private fun handleLocalization(location: Location?,changePosition:Boolean) {
        Log.d(TAG, "handleLocalization started")
        if (location != null) {
            //we have a current location available
            Log.d(TAG, "location exists! location=$location")
        } else {
            //we dont have a current location available, requesting a single location update
            Log.e(TAG, "location exists! location=NULL")
            getLastKnownLocation { location ->
                if (location != null) {
                    currentLocation = location
                    Log.d(TAG, "location exists! location=$location")
                } else {
                    Toast.makeText(
                        context,
                        R.string.general_necessary_permissions_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Check if "Location" permissions are granted
     * @param context context to check permissions
     * @return "permission granted" [true] or "permission denied" [false]
     */
    fun checkForLocationPermission(context: Context?): Boolean {
        // Returns true only when both fine and coarse location are granted; with a null context no
        // check runs and the result is true.
        Log.d(TAG, "checkForLocationPermission")
        var result = true
        if (context != null) {
            //check for location services permissions
            var check: Int = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (check != PackageManager.PERMISSION_GRANTED) {
                Log.e(
                    TAG, "checkForLocationPermission, " +
                            "${Manifest.permission.ACCESS_FINE_LOCATION} DENIED"
                )
                result = false
            }
            // Coarse location is checked even after fine was denied, so each denied permission
            // gets its own log line.
            check = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (check != PackageManager.PERMISSION_GRANTED) {
                Log.e(
                    TAG, "checkForLocationPermission, " +
                            "${Manifest.permission.ACCESS_COARSE_LOCATION} DENIED"
                )
                result = false
            }
        }
        Log.d(TAG, "checkForLocationPermission, result=$result")
        return result
    }
    //<--------------------------------------------ENDS LOCATION METHODS-------------------------------->

    private fun startSyncWorker() {
        // With no saved sync date it syncs immediately. Otherwise it shows the elapsed time and
        // reacts to ValidateSynnc. It auto-syncs only when that reports valid, no sync is running,
        // the last sync is not recent within the limit of 5 passed to isRecentSync, and no travel
        // is stored.
        val lastDateSync = UtilsOffline.getDateSync(requireContext())
        if (lastDateSync != null){
            val simpleDateFormat = "Hace ${UtilsOffline.formatDateSycn(lastDateSync!!)}"
            binding.txvLastSyncDate.text = simpleDateFormat

            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // and fires again on each new value.
            ValidateSynnc(requireContext()).observe(viewLifecycleOwner) { isValid ->
                val isLoading = binding.templateLoaderSync.root.visibility == View.VISIBLE
                val isRecentSync = UtilsOffline.isRecentSync(
                    UtilsOffline.getDateSync(requireContext()) ?: "",
                    5
                )

                if (isValid && !isLoading && !isRecentSync) {
                    // An ongoing stored travel blocks automatic sync, and in that branch the sync
                    // button's enabled state is left as it was.
                    localData?.getTravels { status, corridorsLocalResponse ->
                        if (corridorsLocalResponse.isNullOrEmpty()) {
                            Log.e(TAG, "No existe un viaje, iniciando sincronización automática.")
                            binding.btnSync.isEnabled =false
                            syncData()
                        } else {
                            var travelModel = Entity.Travel()
                            corridorsLocalResponse?.forEach { corridor ->
                                travelModel = corridor!!
                            }
                            Log.e(TAG, "Existe un viaje en curso: ${Gson().toJson(travelModel)}")
                        }

                    }
                } else if (!isLoading) {
                    // Si no aplica la sincronización automática, habilita el botón
                    binding.btnSync.isEnabled = true
                }
            }
        }else{
            syncData()
        }
    }

    fun syncData() {
        // Resets the UI before enqueuing: loader shown, button disabled, progress at 0.
        binding.templateLoaderSync.root.visibility = View.VISIBLE
        binding.btnSync.isEnabled = false
        binding.templateLoaderSync.lnProgressBar.progress = 0

        // Each call enqueues a new one-time SyncWorker request that only runs with a network
        // connection; the tag is shared by all of them.
        val syncWork = OneTimeWorkRequestBuilder<SyncWorker>()
            .addTag("SyncWorkerTag")
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        val workManager = WorkManager.getInstance(requireContext())
        workManager.enqueue(syncWork)

        // Observamos el estado del trabajo
        workManager.getWorkInfoByIdLiveData(syncWork.id)
            .observe(viewLifecycleOwner) { workInfo ->
                if (workInfo != null) {
                    // The worker's progress is read from the "PROGRESS" key, defaulting to 0 when
                    // it has not been reported.
                    val progress = workInfo.progress.getInt("PROGRESS", 0)
                    binding.templateLoaderSync.lnProgressBar.progress = progress

                    // SUCCEEDED, FAILED and CANCELLED are terminal states and end the loader;
                    // ENQUEUED, RUNNING and BLOCKED leave it showing.
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> handleSyncFinished(success = true)
                        WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                            handleSyncFinished(success = false)
                        }
                        else -> {
                            // RUNNING o ENQUEUED: No hacer nada, dejar que siga cargando
                            Log.i(TAG, "RUNNING o ENQUEUED: No hacer nada, dejar que siga cargando")
                        }
                    }
                }
            }
    }

    // Función única para manejar todos los resultados y estados finales
    private fun handleSyncFinished(success: Boolean) {
        // Runs for every terminal state: it hides the loader and re-enables the button before
        // reporting the result.
        binding.templateLoaderSync.root.visibility = View.GONE
        binding.btnSync.isEnabled = true

        // Only a successful run saves the sync date, so after a failure the next resume still sees
        // the old date and may sync automatically again.
        if (success) {
            val date = UtilsOffline.getDateSyncNow()
            UtilsOffline.saveDateSync(requireContext(),date)
            val simpleDateFormat = "Hace un momento"
            binding.txvLastSyncDate.text = simpleDateFormat
            Toast.makeText(context, "Sincronización exitosa", Toast.LENGTH_SHORT).show()
        } else {
            Log.e(TAG, "Error al sincronizar. Reintentando...")
            Toast.makeText(context, "Error al sincronizar. Reintentando...", Toast.LENGTH_LONG).show()
        }
    }

    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
        TODO("Not yet implemented")
    }


    /**
     * Requests routes for one day only: dateFrom and dateTo get the same formatted day string, and
     * only enabled routes are asked for.
     */
    private fun getListPlanning(context: Context){
        val json = JSONObject()
        var filters = JSONObject()
        val date = Utilies.handleCalendarDate(Date(), "yyyy/MM/dd")
        filters.put("dateFrom", date)
        filters.put("dateTo", date)
        filters.put("enabled", true)

        json.put("action", "driver_list_routes")
        json.put("filters", filters)

        val activity = activity as MainActivity2
        // On success a non-null data list replaces listRoutes, which the shift listener filters
        // later; on error the loader is hidden and a log entry with the request JSON and endpoint
        // is written.
        BookingRepository.getListRoutes(context, activity.serverClient,json,
            onFinish = { status, listRoutes ->
                hideLoader()
                if (status) {
                    listRoutes.data?.let {
                        this.listRoutes.clear()
                        this.listRoutes = it
                        Log.e(TAG, "lista rutas "+Gson().toJson(this.listRoutes))
                    }


                } else {
                    // A false status leaves listRoutes as it was and only shows a toast.
                    Toast.makeText(context, "Algo salio mal, intentalo mas tarde.", Toast.LENGTH_SHORT).show()

                }
            },
            onError = { error, message ->
                hideLoader()
                val controlNumber = Utilies.getControlNumber(context)
                val fechaActual = BitacoraRepository.obtenerFechaActual()

                val dataLog = json.toString()

                BitacoraRepository.guardarBitacora(
                    controlNumber,
                    busDirection,
                    busRouteName,
                    "",
                    busNumber,
                    fechaActual,
                    dataLog,
                    "MainDriverFragment",
                    "$error $message",
                    "",
                    "",
                    "Error",
                    BookingRepository.listRoutesEndPoint,
                    "",
                    workingShift,
                    context?.let { Utilies.isConnected(context).toString() }
                        ?: "no se pudo obtener el valor"
                )
            }
        )
    }
}
