/*
 * Shows a prepared travel (route, bus, direction, numbered stops) next to the user's stored
 * profile, then starts that travel on the server and hands over to MainTravelActivity. onCreate
 * runs initViews, initListeners, initDefaultContent and initLocationServices in that order.
 * Between onResume and onPause, fused location updates keep currentLocation fresh, and its
 * coordinates are copied into the request when the travel starts. If permissions or GPS are
 * missing, a dialog leads to a permission request or the app settings, and
 * onRequestPermissionsResult retries through initTravel. A server error is written to
 * BitacoraRepository along with the travel's details.
 */
package mx.evrirel.audimexico.bdu00

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson

import mx.evrirel.android.localcontentmanager.Entity.StopTravel
import mx.evrirel.android.localcontentmanager.Entity.Travel
import mx.evrirel.android.localcontentmanager.Entity.TypeRoute
import mx.evrirel.android.localcontentmanager.Entity.UpdateTravelRequest
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.bdu00.boarding.MainTravelActivity
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.repositories.QrAccessRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

/**
 * Its setup steps are open methods, so a subclass can replace any of them while onCreate keeps
 * calling them in the same order.
 */
open class FlowTravelActivity: MainActivity2() {
    private var busNumberEdit: TextView? = null
    private var directionText: TextView? = null
    private var employeeNumber: TextView? = null
    private var nameEditText: TextView? = null
    private var response: ArrayList<TypeRoute>? = null
    /**
     * Receives the latitude and longitude at the moment the travel is started; the error log
     * stores it as JSON.
     */
    private var request: UpdateTravelRequest? = null
    private var turnTitleText: TextView? = null
    private var routesTitleText: TextView? = null
    /**
     * Starts empty, but initDefaultContent always overwrites it with travelData?.id.toString(),
     * which is the text "null" when no travel was passed.
     */
    private var idTravel = ""
    private var nameTravel = ""
    private var travelData: Travel? = null
    /**
     * These three lateinit fields are assigned during onActivityCreate, which runs in onCreate
     * before onResume and onPause use them.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    /**
     * Stays null until the callback delivers its first fix, so a travel started before that sends
     * null coordinates.
     */
    var currentLocation: Location? = null
    private var startTravel: AppCompatButton? = null
    private var layoutSetStops: LinearLayout? = null
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageView? = null
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private val MY_PERMISSIONS = 100

    companion object {
        val TAG = "FlowTravelActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before onActivityCreate, because initViews looks up views inside
        // it.
        setContentView(R.layout.fragment_create_travel)
        // Created before the setup steps so that updateStartTravel always has an object to fill.
        request = UpdateTravelRequest()
        onActivityCreate()
    }

    /**
     * Views come first so that the listeners and the default content have targets; the location
     * request and callback are built last, ready for resumeActivity.
     */
    open fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initListeners()
        initDefaultContent()
        initLocationServices()
    }

    open fun initViews(){
        Log.d(TAG, "initViews started")
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        this.nameEditText = findViewById(R.id.editTextName)
        this.employeeNumber = findViewById(R.id.employeeNumber)
        this.turnTitleText = findViewById(R.id.turnTitleText)
        this.routesTitleText = findViewById(R.id.routesTitleText)
        this.busNumberEdit = findViewById(R.id.busNumberEdit)
        this.directionText = findViewById(R.id.directionText)
        this.startTravel = findViewById(R.id.startTravel)
        this.headerTitle = findViewById(R.id.txtHeader)
        this.headerBackBtn = findViewById(R.id.backArrow)
        this.layoutSetStops = findViewById(R.id.layoutSetStops)
        // The location client is created here rather than in initLocationServices, so overriding
        // initViews must keep this line.
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.applicationContext)
    }

    open fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
        // The travel arrives as JSON in the "travelRequest" extra; without extras travelData stays
        // null and the route, bus and stop fields stay empty.
        var bundle: Bundle? = intent.extras
        if(bundle != null){
            this.travelData = Gson().fromJson(bundle.getString("travelRequest"), Travel::class.java)
        }
        val pref = preferences

        // User data
        val nameUser = pref?.getString(Constants.userName,"") ?: ""
        val lastNameUser = pref?.getString(Constants.userLastName,"")  ?: ""
        val motherLastName = pref?.getString(Constants.userMothersLastName,"") ?: ""
        val controlNumber = pref?.getString(Constants.userControlNumber,"") ?: ""
        val turnName = pref?.getString("nameShift","") ?: ""
        // Missing preference values become empty strings, so a profile with only a first name
        // shows that name followed by two spaces.
        val fullName = "$nameUser $lastNameUser $motherLastName"

        this.idTravel = this.travelData?.id.toString()
        this.nameTravel = this.travelData?.busRouteName.toString()

        this.nameEditText?.text = fullName
        this.employeeNumber?.text = controlNumber
        this.turnTitleText?.text = turnName

        this.routesTitleText?.text =  this.travelData?.busRouteName
        this.busNumberEdit?.text = this.travelData?.busNumber
        // Only the exact value "go" picks the go label; any other value shows the back label, and
        // a null direction leaves the text as it is.
        this.travelData?.busDirection?.let {
            if(it == "go"){
                this.directionText?.text = getString(R.string.label_direction_go)
            }else{
                this.directionText?.text = getString(R.string.label_direction_back)
            }
        }
        this.headerTitle?.text = "Nuevo viaje"
        // The back arrow is hidden, and onBackPressed is empty, so this screen can only be left by
        // starting the travel.
        this.headerBackBtn?.visibility = View.GONE
        this.createTextViews(this.travelData?.listStop)
    }

    open fun initListeners() {
        Log.d(TAG, "initListeners started")
        // The loader is shown before the check and hidden only on the permission path;
        // updateStartTravel hides it on success or error.
        startTravel?.setOnClickListener {
            showLoader()
            // Passes only when fine and coarse location are granted and the GPS provider is on, so
            // turning GPS off also leads to the dialog.
            if (checkForLocationPermission(applicationContext)) {
                if(this.currentLocation != null){
                    this.updateStartTravel(idTravel)
                }else{
                    this.updateStartTravel(idTravel)
                }
            } else {
                hideLoader()
                this.showMessageDialog(
                    ConfirmationDialog.DIALOG_ALERT_PERMISSION_TRAVEL,
                    resources.getString(R.string.travel_popup_atention),
                    resources.getString(R.string.travel_popup_body),
                    resources.getString(R.string.travel_popup_accept),
                    resources.getString(R.string.travel_popup_cancel)
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for any grant outcome with this code; initTravel checks again, so a denial ends in
        // the toast.
        if(MY_PERMISSIONS == requestCode){
            initTravel()
        }
    }

    /**
     * Repeats the start-button logic, but reports a failure with a toast instead of a dialog.
     */
    private fun initTravel(){
        showLoader()
        if (checkForLocationPermission(applicationContext)) {
            if(this.currentLocation != null){
                this.updateStartTravel(this.idTravel)
            }else{
                this.updateStartTravel(this.idTravel)
            }
        } else{
            hideLoader()
            Toast.makeText(applicationContext, "Para iniciar el viaje es necesario habilitar los permisos de ubicación", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the screen is hidden; resumeActivity starts them again.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    open fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        // With false, a failed check only skips updates and asks for nothing.
        startLocationUpdates(false)
    }

    override fun onBackPressed() {
    }

    /**
     * The loader is hidden for any dismissed dialog; only the two permission actions below lead on
     * to another step.
     */
    override fun onDialogDismissed(action: String){
        hideLoader()
        if(action == ConfirmationDialog.DIALOG_PERMISSION_AVOID_TRAVEL){
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            // The answer comes back through onRequestPermissionsResult with MY_PERMISSIONS.
            this.requestPermissions(permissions, MY_PERMISSIONS)
        }else if (action==ConfirmationDialog.DIALOG_PERMISSION_TRAVEL){
            // Checked again because the user may have granted access meanwhile; if it still fails,
            // the app's system settings page is opened instead of starting.
            if (!checkForLocationPermission(applicationContext)) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri
                        .parse("package:" + applicationContext.packageName)
                )
                startActivity(intent)
            } else{
                showLoader()
                updateStartTravel(this.idTravel)
            }
        }
    }

    /**
     * Copies the last known coordinates, null if no fix has arrived yet, before calling the
     * repository with the travel id.
     */
    private fun updateStartTravel(idTravel: String){
        this.request?.latitude = this.currentLocation?.latitude
        this.request?.longitude = this.currentLocation?.longitude
        QrAccessRepository.updateTravel(
            this.applicationContext,
            this.serverClient,
            idTravel,
            onFinish = { success, result ->
                if (success && result != null) {
                    // Saves startedAt from the server response in local storage; the completion
                    // callback is empty, so the screen does not wait for it.
                    this.localData?.updateTravel(idTravel, result.data.startedAt) { }
                    this.hideLoader()
                    // Passes the route name, id and the same travel JSON on to the next screen,
                    // then finishes so this screen is not returned to.
                    val i = Intent(this.applicationContext, MainTravelActivity::class.java)
                    i.putExtra("routeName", this.nameTravel)
                    i.putExtra("idRoute", idTravel)
                    i.putExtra("travelRequest", Gson().toJson(this.travelData))
                    this.startActivity(i)
                    this.finish()
                }
            },
            onError = { service, message->
                this.hideLoader()
                val controlNumber = Utilies.getControlNumber(applicationContext)
                val busDirection = this.travelData?.busDirection ?: "No se pudo obtener"
                val busRouteName = this.travelData?.busRouteName ?: "No se pudo obtener"
                val id = this.travelData?.id.toString()
                val numautobus = this.travelData?.busNumber ?: "No se pudo obtener"
                val currentDate = BitacoraRepository.obtenerFechaActual()
                val request = Gson().toJson(this.request) ?: "-"
                val response = "$service $message"
                val url = QrAccessRepository.updateTravelUrl
                val shift = this.travelData?.workingShift ?: "No se pudo obtener"
                val status_conexion = applicationContext?.let { Utilies.isConnected(it).toString() } ?: "no se pudo obtener el valor"
                BitacoraRepository.guardarBitacora(
                    controlNumber,
                    busDirection,
                    busRouteName,
                    id,
                    numautobus,
                    currentDate,
                    request,
                    "FlowTravelActivity",
                    response,
                    "",
                    "",
                    "Error",
                    url,
                    "",
                    shift,
                    status_conexion
                )
            }
        )
    }

    /**
     * The 1 ms intervals ask for updates as often as possible, but the 10 m smallest displacement
     * lets a fix through only after the device has moved at least 10 meters.
     */
    private fun initLocationServices(){
        Log.d(TAG, "initLocationServices started")
        this.locationRequest = LocationRequest()
        this.locationRequest.setInterval(1)
        this.locationRequest.setFastestInterval(1)
        this.locationRequest.setSmallestDisplacement(10.0f)
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        this.locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result is ignored, and an empty list leaves the previous location in
                // place.
                if (locationResult == null) {
                    return
                }
                if (locationResult != null && locationResult.locations.isNotEmpty()) {
                    Log.d(TAG, "onLocationResult = ${locationResult.lastLocation}")
                    currentLocation = locationResult.lastLocation
                }
            }
        }
    }

    /**
     * Returns true only when both permissions are granted and GPS is enabled. For example, with
     * both granted but GPS off it returns false. With a null context all three checks are skipped
     * and it returns true.
     */
    fun checkForLocationPermission(context: Context?): Boolean {
        Log.d(TAG, "checkForLocationPermission")
        var result = true
        // The LocationManager comes from the activity itself, not from the context argument.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_FINE_LOCATION DENIED")
                result = false
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_COARSE_LOCATION DENIED")
                result = false
            }
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                result = false
            }
        }
        Log.d(TAG, "checkForLocationPermission, result=${result}")
        return result
    }

    private fun showVersionDialog() {
        this.showMessageDialog(
            ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
            getString(R.string.login_signup_popup_control_title),
            getString(R.string.payroll_version_oreo),
            getString(R.string.login_signup_popup_control_user_error_btn),
            ""
        )
    }

    /**
     * With the flag set, a failed check only runs checkForLocationPermission again, which logs and
     * returns.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(requestPermissionsIfFailed: Boolean){
        Log.d(MainMapFragment.TAG, "startLocationUpdates")
        if (checkForLocationPermission(applicationContext)) {
            // No looper is passed, so callbacks arrive on the calling thread's looper, the main
            // thread when called from resumeActivity.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }else {
            if (requestPermissionsIfFailed) {
                checkForLocationPermission(applicationContext)
            }
        }
    }

    /**
     * Reports the fused client's cached location through onFinish. It passes null when there is no
     * permission, when no location is cached, or when the task fails. Live updates are started
     * first so later fixes reach currentLocation.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(onFinish: (location: Location?) -> Unit) {
        Log.d(MainMapFragment.TAG, "getLastKnownLocation")
        val hasPermission = MainMapFragment.checkForLocationPermission(applicationContext)
        if (hasPermission) {
            startLocationUpdates(true)
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    Log.d(MainMapFragment.TAG, "getLastKnownLocation finish, location=${location}")
                    if (location != null) {
                        onFinish(location)
                    } else {
                        Log.e(MainMapFragment.TAG, "getLastKnownLocation finish, FAILED")
                        onFinish(null)
                    }
                }
                .addOnFailureListener { e ->
                    e.printStackTrace()
                    e.message?.let { Log.d(MainMapFragment.TAG, it) }
                    onFinish(null)
                }
        } else {
            onFinish(null)
            checkForLocationPermission(applicationContext)
        }
    }

    /**
     * Rebuilds the stop list each time: old views are removed, then one full-width black TextView
     * is added per stop. For example, stops A and B become "1.- A" and "2.- B". A null or empty
     * list leaves the layout empty.
     */
    private fun createTextViews(listStops: List<StopTravel>?) {
        this.layoutSetStops?.removeAllViews()
        if (listStops!= null && listStops.isNotEmpty()){
            for (i in listStops.withIndex()){
                val textView = TextView(applicationContext)
                val number = i.index+1
                textView.text = "$number.- ${i.value.stopDescription}"
                textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                textView.setTextColor(getColor(R.color.black))
                this.layoutSetStops?.addView(textView)
            }
        }
    }

}
