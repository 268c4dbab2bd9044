/*
 * Shows one bus route on a Google map, with a bottom sheet that lists the route's stops. onCreate
 * reads the route summary from the "data" intent extra as JSON, checks location permission and
 * requests the map. Once onMapReady stores the map, getDetailRoute fetches the route detail, draws
 * its MultiLineString features as a polyline, marks each stop, fills the stop list and sets the
 * follow button from the trip status. The follow button and the stop rows lead to dialogs, camera
 * moves or an external map app, and dialog results return through onDialogDismissed. Every map
 * call depends on googleMap having been set by onMapReady.
 */
package mx.evrirel.audimexico.m20

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import mx.evrirel.adapters.BusStopGPSAdapter
import mx.evrirel.android.localcontentmanager.gps_data.DetailRoutesGPS
import mx.evrirel.android.localcontentmanager.gps_data.Feature
import mx.evrirel.android.localcontentmanager.gps_data.RoutesGPS
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.ActivityMainDetailGpsBinding
import mx.evrirel.repositories.GPSMapRouteRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog

/**
 * Gets the map through onMapReady and stop-row taps through onItemSelected, and overrides
 * onDialogDismissed to react to the alerts that showMessageAlert raises.
 */
class DetailGPS : MainActivity2(), OnMapReadyCallback, BusStopGPSAdapter.OnItemInteraction {

    companion object {
        val TAG: String = DetailGPS::class.java.simpleName
    }

    private lateinit var binding: ActivityMainDetailGpsBinding
    /**
     * Route summary parsed from the intent extra; onMapReady uses its id to fetch the detail, and
     * getDetailRoute falls back to its tripStatus.
     */
    var routesGPS: RoutesGPS? = null
    /**
     * Set only by a successful getDetailRoute; onMapReady checks it for null so the detail is not
     * fetched twice, and the follow-button flow reads its positions.
     */
    var dataRoute: DetailRoutesGPS? = null
    var sheetBehavior: BottomSheetBehavior<View>? = null
    private var mapView: View? = null
    /**
     * Assigned in onMapReady; reading it earlier throws, which is why route loading waits for the
     * map.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Request code that onRequestPermissionsResult matches before retrying getCurrentLocation.
     */
    val LOCATION_PERMISSION_REQUEST = 1001
    /**
     * Filled asynchronously by the lastLocation success listener, so it can still be null when the
     * adapter is built or a geo URI is made.
     */
    private var currentLocation: Location? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var busStopGPSAdapter: BusStopGPSAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDetailGpsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The client must exist before getCurrentLocation, which runs next.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(applicationContext)

        // Starts the location lookup first, so the location may already be known when stops are
        // listed later.
        getCurrentLocation()
        initListener()
        initDefault()
    }

    private fun initListener(){
        // Assigned here, before any showLoader call can run.
        loaderContainer = findViewById(R.id.loaderContainer)
        binding.include.headerBackBtn.setOnClickListener {
            finish()
        }

        binding.detailContainer.btnFollowRoute.setOnClickListener {
            // The button text doubles as the trip state: only the "EN VIAJE" branch of
            // getDetailRoute sets this exact text.
            if(binding.detailContainer.btnFollowRoute.text.toString().equals("Sigue tu ruta")){
                dataRoute?.let {
                    // Dismissing this dialog reaches onDialogDismissed, which places the vehicle
                    // marker.
                    showMessageAlert("¡Atención!", "El tiempo de llegada es una estimación y puede variar.\n\nActualiza para ver los cambios.", ConfirmationDialog.DIALOG_GPS_ALERT_ADVERTENSING)
                }
            }else{
                Log.e(TAG, "Esta oción no es valida")
            }
        }

    }

    private fun initDefault(){
        val extras: Bundle? = intent.extras
        extras?.let {
            val gson = Gson()
            // A missing key yields the empty default; Gson then returns null for an empty string,
            // so routeData?.let skips the header and the fetch.
            val rg = extras.getString("data", "")!!
            val routeData = gson.fromJson<RoutesGPS>(rg, RoutesGPS::class.java)
            routeData?.let {
                // The !! throws if the JSON has no descBusLine.
                binding.include.headerTitle.text = it.descBusLine!!
                routesGPS = it

                val idRoute : Int = it.id!!
                // Normally false at this point, because getMapAsync is only called below;
                // onMapReady then performs the fetch instead.
                if (::googleMap.isInitialized) getDetailRoute(idRoute)
            }
        }

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        mapView = mapFragment.view
        // The map arrives later in onMapReady, which starts the route fetch.
        mapFragment.getMapAsync(this)

        sheetBehavior = BottomSheetBehavior.from(binding.detailContainer.root as View)
        val resId = R.anim.layout_animation_fall_down
        val animation = AnimationUtils.loadLayoutAnimation(this, resId)
        // The adapter gets whatever currentLocation holds now; getDetailRoute passes it again
        // through addAll.
        busStopGPSAdapter = BusStopGPSAdapter(currentLocation, this)
        binding.detailContainer.detailRecycler.apply {
            adapter = busStopGPSAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutAnimation = animation
        }
        binding.detailContainer.detailRecycler.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

    }




    /**
     * Shows the loader, fetches the route detail by id and rebuilds the screen in the success
     * callback, hiding the loader at the end. The error callback instead shows a server alert
     * whose dismissal finishes the activity.
     */
    private fun getDetailRoute(idRoute : Int){
        showLoader()
        GPSMapRouteRepository.getDetailRoutesById(idRoute, applicationContext, serverClient, { success, routesGPSList ->
            if(success){
                routesGPSList?.let {
                    dataRoute = it
                    // An empty status from the detail is replaced by the summary's status; if that
                    // is null, toString gives "null", which falls to the final else and shows "Por
                    // iniciar".
                    if(it.tripStatus.length == 0){
                        it.tripStatus = routesGPS?.tripStatus.toString()
                    }
                    if(it.tripStatus == "EN VIAJE"){
                        binding.detailContainer.btnFollowRoute.text = "Sigue tu ruta"
                        binding.detailContainer.btnFollowRoute.isEnabled = true
                    }else if(it.tripStatus == "TERMINADO"){
                        binding.detailContainer.btnFollowRoute.text = "Viaje terminado"
                        binding.detailContainer.btnFollowRoute.setTextColor(Color.BLACK)
                        binding.detailContainer.btnFollowRoute.setBackgroundColor(Color.TRANSPARENT)
                    }else if(it.tripStatus == "PRE VIAJE" || it.tripStatus == "PROGRAMADO" || it.tripStatus == "GENERADO"){
                        binding.detailContainer.btnFollowRoute.text = "Por iniciar"
                        binding.detailContainer.btnFollowRoute.isEnabled = false
                    }else{
                        binding.detailContainer.btnFollowRoute.text = "Por iniciar"
                        binding.detailContainer.btnFollowRoute.isEnabled = false
                    }
                    var listBusStop : ArrayList<Feature> = ArrayList()
                    //  pinta lineas
                    var placesData: java.util.ArrayList<LatLng> = java.util.ArrayList()
                    val dataRoutGeneral = it.outTrip
                    val dataRoutDetail = dataRoutGeneral.features
                    // Features are split by geometry type: MultiLineString features feed the
                    // polyline, and every other feature is treated as a bus stop.
                    if(dataRoutDetail.isNotEmpty()){
                        for (i in dataRoutDetail){
                            if(i.geometry.type.equals("MultiLineString")){
                                val data = i.geometry.coordinates
                                // Only the first line of the MultiLineString is drawn; further
                                // lines are ignored.
                                val objectArray = data[0]
                                if (objectArray is ArrayList<*>) {
                                    for(item in objectArray){
                                        // Each item is a GeoJSON pair in [longitude, latitude]
                                        // order, so index 1 is latitude. For example, [-99.13,
                                        // 19.43] becomes LatLng(19.43, -99.13).
                                        val array = castAnyToArray(item as Any)
                                        if (array != null) {
                                            println("Successfully casted to array:")
                                            val lotitud = array[1]
                                            val longitud = array[0]
                                            placesData.add(LatLng(lotitud.toDouble(), longitud.toDouble()))
                                        } else {
                                            println("Failed to cast to array.")
                                        }
                                    }
                                }
                            }else{
                                // With an empty position list, the stop keeps the status and times
                                // it was parsed with.
                                if(it.position.isNotEmpty()){
                                    val fiterIdBusStop = it.position.filter {
                                        it.busStop.idBusStop == i.properties.idBusStop
                                    }
                                    if(fiterIdBusStop.isNotEmpty()){
                                        // single throws unless exactly one timetable stop has this
                                        // id, so a matched live position requires a matching
                                        // timetable entry.
                                        val filterTimeTAbleDayBusStop = it.timeTableDayBusStop.busStop.single {
                                            it.idBusStop == i.properties.idBusStop
                                        }
                                        if(fiterIdBusStop[0].traffics.isNotEmpty()){
                                            // Only the first traffic entry's arrival time is used;
                                            // "Sin horario" stands in when there is none.
                                            i.arrivalTime = fiterIdBusStop[0].traffics[0].arrivalTime
                                        }else{
                                            i.arrivalTime = "Sin horario"
                                        }
                                        if(filterTimeTAbleDayBusStop.days.schedules.isNotEmpty()){
                                            i.scheduleTime = filterTimeTAbleDayBusStop.days.schedules[0]
                                        }else{
                                            i.scheduleTime = "Sin horario"
                                        }

                                        i.status = true

                                    }else{
                                        i.status = false
                                        i.scheduleTime = "Sin horario"
                                    }
                                }
                                // The adapter gets the whole list built so far after each stop, so
                                // its last call holds every stop feature in feature order.
                                listBusStop.add(i)
                                busStopGPSAdapter?.addAll(
                                    listBusStop,
                                    currentLocation
                                )

                                // Scrolls to the first stop marked true and centres the map on it
                                // at zoom 15; the break keeps any later active stop from moving
                                // the camera again.
                                for (ii in listBusStop.indices){
                                    val data = listBusStop[ii]
                                    if(data.status){
                                        binding.detailContainer.detailRecycler.smoothScrollToPosition(ii)
                                        binding.detailContainer.detailRecycler.scrollToPosition(ii)
                                        // The unchecked cast reads a stop's coordinates as a
                                        // single [longitude, latitude] pair; a non-list value
                                        // gives null, and the fallback is 0.0.
                                        val array = castAnyToArray(data.geometry.coordinates)
                                        val latitud = array?.get(1) ?: 0.0
                                        val longitud = array?.get(0) ?: 0.0
                                        changeMapPosition(LatLng(latitud, longitud), 15f)
                                        break
                                    }
                                }


                                // Runs once per stop feature, each time posting another delayed
                                // fade-in and sheet expansion.
                                openDetail()

                                //  para pintar posiciones
                                val array = castAnyToArray(i.geometry.coordinates)
                                if (array != null) {
                                    // Stops matched to a live position get the available icon; all
                                    // others get the used icon.
                                    if(i.status){
                                        val lotitud = array[1]
                                        val longitud = array[0]
                                        putMarkerOnMapStop(LatLng(lotitud.toDouble(), longitud.toDouble()))
                                    }else{
                                        val lotitud = array[1]
                                        val longitud = array[0]
                                        putMarkerOffMapStop(LatLng(lotitud.toDouble(), longitud.toDouble()))
                                    }
                                }
                            }
                        }
                    }


                    // This camera request comes after the per-stop one, so the route's first point
                    // at zoom 12 is the last camera target asked for.
                    if(placesData.isNotEmpty()){
                        changeMapPosition(LatLng(placesData[0].latitude, placesData[0].longitude), 12f)
                        putArrayPolylineOnMap(placesData)
                    }
                }
            }
            // Reached on every success, including a null result, so the loader is always hidden
            // after a successful call.
            hideLoader()
        }, { error, message ->
            Log.e(TAG, "error $message")
            showMessageAlert("Estimado usuario", "No podemos recuperar la información en este momento.\n\nInténtalo en un minuto.", ConfirmationDialog.DIALOG_GPS_ALERT_ERROR_SERVER)
        })
    }

    /**
     * Because of type erasure, as? succeeds for any ArrayList whatever its elements hold; a wrong
     * element type only fails when an element is read as Double.
     */
    fun castAnyToArray(value: Any): ArrayList<Double>? {
        return if (value is ArrayList<*>) {
            value as? ArrayList<Double>
        } else {
            null
        }
    }

    /**
     * The same erasure-based cast as castAnyToArray, typed for string elements.
     */
    fun castAnyToArrayString(value: Any): ArrayList<String>? {
        return if (value is ArrayList<*>) {
            value as? ArrayList<String>
        } else {
            null
        }
    }


    private fun putArrayPolylineOnMap(placesData: ArrayList<LatLng>) {
        Log.d(TAG, "putArrayPolylineOnMap started")
        Log.d(TAG, placesData.joinToString(", "))
        Log.d(TAG, placesData.joinToString(", "))
        // googleMap is lateinit; the route is requested only once onMapReady has run.
        googleMap.addPolyline(
            PolylineOptions()
                .addAll(placesData)
                .color(Color.parseColor("#000000"))
                .width(5f)
        )
    }

    fun putMarkerOnMapStop(currentLocation: LatLng) {
        Log.d(TAG, "putMarkerOnMap started, currentLocation=$currentLocation")
        // The vector drawable is converted to a bitmap because map markers take a
        // BitmapDescriptor.
        val icon = bitmapDescriptorFromVector(this, R.drawable.ic_parada_disponible)
        googleMap.addMarker(
            MarkerOptions().position(currentLocation).icon(icon)
        )
    }

    fun putMarkerOffMapStop(currentLocation: LatLng) {
        Log.d(TAG, "putMarkerOnMap started, currentLocation=$currentLocation")
        val icon = bitmapDescriptorFromVector(this, R.drawable.ic_parada_usada)
        googleMap.addMarker(
            MarkerOptions().position(currentLocation).icon(icon)
        )
    }


    /**
     * Without fine-location permission, this only asks for it and returns;
     * onRequestPermissionsResult calls it again when the permission is granted. With permission,
     * the last known location is stored when it arrives, and a null result leaves currentLocation
     * unchanged.
     */
    private fun getCurrentLocation() {
        // Check if location permissions are granted
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            // Request location permissions if not granted
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST
            )
            return
        }

        // Get the current location
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            location?.let {
                currentLocation = it
            }
        }
    }



    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap of the same size; the !!
     * throws if the resource yields no drawable.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }



    override fun onMapReady(gMap: GoogleMap?) {
        googleMap = gMap!!
        // The route is fetched here, once the map exists, unless a detail has already been loaded.
        if (dataRoute == null) routesGPS?.id?.let { getDetailRoute(it) }
        // Check if location permissions are granted
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Enable location layer on the map
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = true
    }



    override fun onItemSelected(item: Feature, typeOpe : Int) {

        // Type 1 centres the map on the tapped stop at zoom 15; any other type hands the stop to
        // an external map app.
        if(typeOpe == 1){
            val array = castAnyToArray(item.geometry.coordinates)
            val latitud = array?.get(1) ?: 0.0
            val longitud = array?.get(0) ?: 0.0
            changeMapPosition(LatLng(latitud, longitud), 15f)
        }else{
            startMapsIntent(item)
        }

    }


    /**
     * Builds a geo URI from the user's position to the stop, labelled with the stop description,
     * and opens it with ACTION_VIEW.
     */
    private fun startMapsIntent(place: Feature) {
        Log.d(TAG, "startMapsIntent started, place=${place.properties.desBusStop}")

        val array = castAnyToArray(place.geometry.coordinates)

        val lat = array?.get(1) ?: 0.0
        val long = array?.get(0) ?: 0.0

        // If either coordinate is 0.0, nothing is opened; that covers missing coordinates but also
        // any stop lying exactly on the equator or the prime meridian.
        if (lat != 0.0 && long != 0.0) {

            // An unknown current location puts 0.0,0.0 in the URI's first part; the query carries
            // the stop as latitude,longitude.
            val geoUri = Uri.parse(
                "geo:${currentLocation?.latitude ?: 0.0},${currentLocation?.longitude ?: 0.0}?q=${array?.get(1)},${array?.get(0)}(${place.properties.desBusStop})"
            )

            // Create an Intent with the ACTION_VIEW action and the URI
            val mapIntent = Intent(Intent.ACTION_VIEW, geoUri)

            // Start the activity
            startActivity(mapIntent)
        }

    }


    private fun openDetail(){
        Log.d(TAG, "openDetail started")

        // Waits 400 ms on the main looper; the callback given to Animations.fadeIn then expands
        // the bottom sheet.
        val h = Handler(this.mainLooper)
        h.postDelayed({

            Animations.fadeIn(350, binding.detailContainer.root as View, 0) { animation ->
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }


        }, 400)
    }


    private fun changeMapPosition(currentLocation: LatLng, zoom: Float){
        Log.d(TAG, "changeMapPosition started, currentLocation=$currentLocation")
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(currentLocation.latitude, currentLocation.longitude))
            .zoom(zoom)
            .build()
        // The camera animates to the new target instead of jumping, and the target is rebuilt from
        // the given latitude and longitude.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which matches the single permission requested.
        // The map's location layer was decided in onMapReady and is not revisited here.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Location permission granted, get current location
            getCurrentLocation()
        }
    }


    override fun onDialogDismissed(action: String) {
        // Dismissing the plain error alert does nothing beyond logging, so the screen stays open.
        if(action == ConfirmationDialog.DIALOG_GPS_ALERT_ERROR){
            Log.e(TAG, "solo hacer dismis")
        }else if(action == ConfirmationDialog.DIALOG_GPS_ALERT_ADVERTENSING){
            val icon = bitmapDescriptorFromVector(this, R.drawable.ic_map_transporte)
            // This dialog is raised only when dataRoute is set; with no position in the response,
            // the error alert is shown.
            val data = dataRoute!!.position.firstOrNull()
            if(data == null || data.traffics.isEmpty()){
                showMessageAlert("Estimado usuario", "No podemos recuperar la información en este momento.\n\nInténtalo en un minuto.", ConfirmationDialog.DIALOG_GPS_ALERT_ERROR)
            }else{
                val latLong = LatLng(data.traffics[0].latitude.toDouble(), data.traffics[0].longitude.toDouble())
                changeMapPosition(latLong, 15f)
                val markerOptions = MarkerOptions()
                    .icon(icon)
                    .position(latLong)
                googleMap.addMarker(markerOptions)
            }

        }else if(action == ConfirmationDialog.DIALOG_GPS_ALERT_ERROR_SERVER){
            // A failed route fetch closes the screen once its alert is dismissed.
            finish()
        }
    }


    /**
     * Arguments reach showMessageDialog in this order: the alert type, the second argument, the
     * first argument, "Continuar" and an empty string.
     */
    private fun showMessageAlert(message:String,
                                 title:String,
                                 tyepAlert:String
    ) {
        showMessageDialog(
            tyepAlert,
            title,
            message,
            "Continuar", "")
    }


}
