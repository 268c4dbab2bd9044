package mx.evrirel.audimexico.m16

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.TransporAdapter
import mx.evrirel.android.localcontentmanager.Entity.PlaceTransPort
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainBookingFragment
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.MapRouteRepositiry
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class MainTransporte : MainActivity2(), OnMapReadyCallback,
    TransporAdapter.OnItemInteraction, SearchView.OnQueryTextListener {

    /** Constantes de vista **/
    var searchView: SearchView? = null
    var detailContainer: ConstraintLayout? = null
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageView? = null
    var detailRecycler: RecyclerView? = null
    var scheduleBtn: ImageView? = null //boton de turnos
    private lateinit var googleMap: GoogleMap

    /** Constantes de mapa **/
    private var mapView: View? = null

    /** Adaptador principal de los resultados de búsqueda **/
    internal lateinit var mapAdapter: TransporAdapter

    /** Bottom sheet behavior, para mostrar u ocultar el contenido de resultados de busqueda de paradas **/
    var sheetBehavior: BottomSheetBehavior<View>? = null

    /** Guarda el tipo de destino seleccionado por el usuario **/
    var destinationType: String = ""

    /** Arreglo de paradas de transporte **/
    var placesData: ArrayList<PlaceTransPort> = arrayListOf() //utilizada para contener los datos principales

    /** Sub-arreglo de paradas de transporte filtradas de "placesData" **/
    var filteredPlacesData:  ArrayList<PlaceTransPort> = arrayListOf()//utilizada para mapear los datos filtrados

    /*callbacks para las peticiones de pemisos de localización*/
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    /*objeto provisional del último loacation obtenido*/
    var currentLocation: Location? = null

    /** Turno actual  **/
    private var scheduleType = ""

    /**Item de paradas actualmente seleccionado**/
    private var currentItemSelected: PlaceTransPort? = null

    /** callbacks del ciclo de vida del activity **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_transporte)

        /** se inicializa el observador de de actualizacion de posición para el jetpack maps**/
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.applicationContext)

        /** se inicializan los objetos de interfaz **/
        initViews()

        /** default view states y contenido inicial**/
        initDefaultContent()

        /** se inicializa el control del mapa **/
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapView = mapFragment.view

        /** seinicializa el mapa en el fragment **/
        mapFragment.getMapAsync(this)


    }

    override fun onResume() {
        super.onResume()
        // locationRequest and locationCallback are created in onCreate through initDefaultContent,
        // so they are ready before this first runs.
        startLocationUpdates(true)
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    /**
     * Definir las vistas iniciales
     * - Título
     * - animación de interaccion con la lista
     * - Icono de horario/turno
     * - servicios de localización
     * */
    fun initDefaultContent(){

        //títutlo de la pantalla
        headerTitle?.text = applicationContext.getString(R.string.title_transporte)

        //se activan animaciones en la vista del detalle
        detailRecycler?.scheduleLayoutAnimation()

        //boton de turnos
        scheduleBtn?.setImageResource(R.drawable.icon_turno)
        scheduleBtn?.visibility = View.VISIBLE

        //inicializa los servicios de localizacion
        initLocationServices()
    }

    /**
     * Inicializador de vistas, aqui se instancian los elementos del layout
     * */
    fun initViews(){
        //buscador
        searchView = findViewById(R.id.searchView)

        //detalle recyckler
        detailContainer = findViewById(R.id.detailContainer)


        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn =  findViewById(R.id.headerBackBtn)

        // Sub detalle del item seleccionado
        detailRecycler = findViewById(R.id.detailRecycler)

        //boton de turnos
        scheduleBtn = findViewById(R.id.scheduleBtn)

        //barra de progreso
        loaderContainer = findViewById(R.id.loaderContainer)

        //bottom Sheet Behavior para el detalle
        detailContainer?.let { sheetBehavior = BottomSheetBehavior.from(it) }

        //Se instancia un adaptador con un arreglo default, vacio. Este se utilzara para contener los resultados
        //de la lista principal de paradas
        val recyclerAnimationController: LayoutAnimationController =  AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)

        // currentLocation is still null here because no location result can have arrived yet. The
        // adapter receives it later through setLocation.
        mapAdapter = TransporAdapter(this, filteredPlacesData, currentLocation, this)
        detailRecycler?.let {
            it.adapter = mapAdapter

            //se configuran de manera manual el layout manager vertical y la animación de la lista
            it.layoutManager  = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.layoutAnimation = recyclerAnimationController
        }
    }

    /**
     * Configuración del mapa
     * InfoWindowAdapter: adaptador utilizado para las ventanas de información sobre los marcadores del mapa
     * interactionListeners: listeners de interacción con el mapa
     * Geolocalización: si se cuenta con permisos se habilita la capa de ubicación del usuario
     * */
    override fun onMapReady(gMap: GoogleMap) {

        // googleMap is lateinit. Every method that touches it needs this assignment first or
        // throws, and that includes marker and camera calls triggered by a location result.
        googleMap = gMap
        //Vista de la ventanita con detalles cuando se selecciona un punto del mapa
        googleMap.setInfoWindowAdapter(createCustomMarkerWindow())
        moveMapToDefaultPosition()
        initListeners()

        // Either fine or coarse permission is enough to enable the location layer here.
        // checkForLocationPermission requires both.
        if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // sin permisos de localización no se habilita la capa de ubicación
            return
        }
        googleMap.isMyLocationEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = true
        buttonMapPosition()
    }

    private fun buttonMapPosition() {
        // Get the button view
        val locationButton =
            mapView!!.findViewWithTag<View>("GoogleMapMyLocationButton")
        // and next place it, on top right
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // position on right top
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, 60)
        // setMargins takes raw pixels, so the offset changes with screen density.
        layoutParams.setMargins(0, 200, 20, 0)
        locationButton.layoutParams = layoutParams
    }


    private fun requestBusStops(){
        Log.d(TAG, "requestBusStops started $currentLocation")

        showLoader()
        showInnerLoader()

        val companyPlant = Utilies.getControlNumber(this@MainTransporte)
        // This local shadows the scheduleType field. It is read from preferences under
        // ID_TURNO, a different store and key from getScheduleType().
        var scheduleType = preferences?.let { "${it.getString(Constants.ID_TURNO, "")}" } ?: ""
        val location = currentLocation
        val planningType = getScheduleType()
        // The departure date is always today, formatted as DATEFORMAT_YYYY_MM_DD_2.
        val departureDate = Utilies.handleCalendarDate(Date(), Utilies.DATEFORMAT_YYYY_MM_DD_2)

        MapRouteRepositiry.searchAndProcessRoutesAll(  location,
                                                                        "",
                                                                        planningType,
                                                                        companyPlant,
                                                                        departureDate,
                                                                        scheduleType, this@MainTransporte.applicationContext, serverClient){ result, endpoint ->

            if(result){

                // When result is true but endpoint is null, prepareData is not called and the
                // previous stops stay on the map and in the list.
                if(endpoint!= null){
                    if(!endpoint.stops.isNullOrEmpty()){
                        prepareData(endpoint.stops!!){
                        }
                    }else{
                        prepareData( arrayListOf<PlaceTransPort>() ){
                        }
                    }
                }
            }else{

                prepareData( arrayListOf<PlaceTransPort>() ){
                }
            }

            // The loaders shown at the start are hidden on every path of the callback.
            hideLoader()
            hideInnerLoader()
        }
    }

    /**
     * prepara el arreglo que contiene el JSON con contenido de las paradas
     * para ello primero limpia el arreglo de datos filtrados, para luego insertar
     * el contenido del original mediante un bucle
     * */

    private fun prepareData(data: ArrayList<PlaceTransPort>, onFinish: () -> Unit){
        Log.d(TAG, "prepareData started")

        // placesData and filteredPlacesData are only cleared and refilled in this class, never
        // reassigned.
        placesData.clear()
        placesData.addAll(data)

        //para mantener la consistencia de tipos de vista
        for (item in placesData){
            // Every loaded stop gets BUS_TO_PLANT_LIST_TYPE, whatever the server sent.
            item.viewType = MainMapFragment.BUS_TO_PLANT_LIST_TYPE
        }

        //mapea los marcadores sobre el mapa
        clearMarkers()
        for (item in placesData){
            // Markers are added here after the old ones are removed with clearMarkers.
            putMarkerOnMap(item, LatLng(item.lat, item.long))
        }

        //se limpia el arreglo
        filteredPlacesData.clear()

        //Llena el arreglo de elementos ya filtrados
        //En la fase inicial todos se colocan
        filteredPlacesData.addAll(placesData)

        //coloca el centro del mapa a todos
        centerMap(filteredPlacesData, 200)

        //notifica al adaptador del cambio
        mapAdapter.notifyDataSetChanged()

        onFinish()
    }


    /**
     * Obtiene el tipo de turno seleccionado por el usuario
     * */
    private fun getScheduleType(): String {
        val context = applicationContext
        val sharedPreferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

        val response = if (sharedPreferences != null) {
            sharedPreferences.getString(Constants.userScheduleType, "")
        } else {
            ""
        }

        // A missing or null preference becomes "", which initParadas and handleDestinyAndSchedule
        // treat as "no schedule chosen".
        return if(response!=null){
            if(response.isNotEmpty()){
                response
            }else{
                ""
            }
        }else{
            ""
        }

    }

    /**
     *  Se salva en preferencias de la aplicación que tipo de turno ha selccionado el usuario
     */
    private fun setScheduleType(userScheduleType: String){
        Log.d(TAG, "setScheduleType = $userScheduleType")
        val context = applicationContext
        val sharedPreferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        sharedPreferences?.let {
            val editor = it.edit()
            editor?.putString(Constants.userScheduleType, userScheduleType)?.apply()
            editor?.commit()
        }
    }

    /**
     * Muestra un popup para seleccionar el turno
     * */
    private fun showMapScheduleDialog() {
        Log.d(TAG, "showMapScheduleDialog started")
        val intent = Intent(applicationContext, MainTurno::class.java)
        // TAG tells MainTurno where it was opened from. The reply comes back to onActivityResult
        // under MainTurno.CODE.
        intent.putExtra(MainTurno.PUTORIGIN, TAG)
        startActivityForResult(intent, MainTurno.CODE)
    }

    /**
     * Re direccional el payload de otros actividades padre (activities)
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if(requestCode == MainTurno.CODE && resultCode == RESULT_OK){

            // Both extras are required. A missing one throws at the !!, so the screen that returns
            // MainTurno.CODE must always put them.
            scheduleType = data?.getStringExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE)!!
            val originLogicIntent = data?.getStringExtra(MainTurno.PUTDESTINATION_TYPE)!!

            //limpia los marcadores del mapa
            clearMarkers()
            //mueve el mapa a su posición original
            moveMapToDefaultPosition()
            //el item seleccionado actual pasa a ser null
            currentItemSelected = null
            //guarda el planing type
            setScheduleType(scheduleType)
            //realiza la consulta web de las paradas
            requestBusStops()
            //abre la vista de detalle
            openDetail()
        }


    }


    private fun isUserInsidePlant(): Boolean {

        // True only when destinationType equals DIALOG_TO_PLAN_OPTION. destinationType starts as
        // "".
        val userIsNearToPlant = (destinationType == ConfirmationDialog.DIALOG_TO_PLAN_OPTION)
        Log.d(TAG, "userIsNearToPlant $userIsNearToPlant")
        return userIsNearToPlant
    }

    /**
     * Limpia los marcadores del mapa
     * */
    fun clearMarkers(){
        googleMap.clear()
        Log.d(TAG, "clearMarkers,  cleared")
    }

    /**
     * This runs on every location result. Each update therefore toggles the card through
     * handleCard and reloads the stops.
     */
    fun initParadas(){

        if(getScheduleType().isNotEmpty()){
            if(checkForLocationPermission(applicationContext)){

                if(isUserInsidePlant()){
                    handleCard()
                }else{
                    handleCard()
                }

                requestBusStops()

            }else{
                requestLocationPermissions()
            }
        }else{

            handleDestinyAndSchedule()
        }
    }

    /**
     * Muestra el popup de turno si el usuario aún no lo ha indicado
     * */
    private fun handleDestinyAndSchedule() {
        Log.d(TAG, "handleDestinyAndSchedule started")

        //si no se ha indicado el tipo de turno, entonces se muestra el popup
        if(getScheduleType().isEmpty()){
            showMapScheduleDialog()
        }

    }

    /**
     * Abre o cierra el detalle de las paradas según el estado del bottom sheet
     */

    private fun handleCard(){
        Log.d(TAG, "handleCard started")
        // Any state other than collapsed, including expanded or dragging, closes the detail.
        if(sheetBehavior?.state == STATE_COLLAPSED){
            openDetail()
        }else{
            closeDetail()
        }
    }

    /**
     * Abre el detalle de las paradas
     */
    private fun openDetail(){
        Log.d(TAG, "openDetail started")
        // Expanding happens about 750 ms after the call: a 400 ms delay, then a 350 ms fade-in,
        // then the state change.
        Handler(mainLooper).postDelayed({
            Animations.fadeIn(350,
                detailContainer,
                View.VISIBLE
            ){
                sheetBehavior?.state = STATE_EXPANDED
            }
        }, 400)
    }

    /**
     * Cierra el detalle de las paradas
     * */
    private fun closeDetail(){
        Log.d(TAG, "closeDetail started")
        // Collapses at once and fades the container out 400 ms later, which is the reverse order
        // of openDetail.
        sheetBehavior?.state = STATE_COLLAPSED
        Handler(mainLooper).postDelayed({
            Animations.fadeOut(350,
                detailContainer,
                View.GONE
            ){
            }
        }, 400)
    }

    /**
     * Vista de los marcadores del mapa
     * - Nombre de la parada
     * - icono seleccion del tipo de tranporte de aruerdo al turno
     * */

    fun createCustomMarkerWindow(): GoogleMap.InfoWindowAdapter {

        return object: GoogleMap.InfoWindowAdapter{

            /**
             * Returning null keeps the default window frame, so the map then asks getInfoContents
             * for the inner view.
             */
            override fun getInfoWindow(placeMarker: Marker?): View? {
                return null
            }

            override fun getInfoContents(placeMarker: Marker?): View? {

                val context = applicationContext
                val activity = this@MainTransporte
                // Inflated with no parent, so the root's layout attributes are not applied.
                val customView =  LayoutInflater.from(context).inflate(R.layout.cardview_custom_marker, null)

                customView?.let {

                    //título
                    val titleField = it.findViewById(R.id.title) as TextView
                    val imgField = it.findViewById(R.id.image) as ImageView

                    try {
                        if(placeMarker != null){
                            //elemento seleccionado
                            val placeTapped: PlaceTransPort? = placeMarker.tag as? PlaceTransPort

                            if(placeTapped !=null){

                                //Obtiene el nombre de la imagen
                                if(placeTapped.name.isNullOrEmpty()){
                                    titleField.visibility = View.INVISIBLE
                                }else{
                                    titleField.text = placeTapped.name
                                    titleField.visibility = View.VISIBLE
                                }


                                    //primero verifica si existe el campo con el contenido del logo
                                    if(placeTapped.logo.isNullOrEmpty()){
                                        imgField.visibility = View.INVISIBLE

                                        //de no estar disponible verifica si es alguna de las paradas para mostrar
                                        //su icono
                                        placeTapped.routeId?.let {
                                            //Si el identicador de ruta existe, se requiere usura el icono del bus
                                            if(it.isNotEmpty()){

                                                activity.applicationContext?.let { ctx ->
                                                    imgField.visibility = View.VISIBLE
                                                    imgField.setImageDrawable(ctx.getDrawable(R.drawable.icon_map_transporte))

                                                    // scheduleType falls back to the btn2 text, so a
                                                    // place without one gets the production color. The
                                                    // match is against localized strings, so the server
                                                    // value must equal the current-language text.
                                                    var scheduleType = ctx.getString(R.string.maps_schedule_popup_btn2)
                                                    if(!placeTapped.scheduleType.isNullOrEmpty()){
                                                        placeTapped.scheduleType?.let {
                                                            scheduleType = it
                                                        }
                                                    }

                                                    when(scheduleType){
                                                        ctx.getString(R.string.maps_schedule_popup_btn1) ->{
                                                            // MULTIPLY tints the drawable's pixels with the
                                                            // schedule color and keeps its transparency.
                                                            imgField.setColorFilter(ContextCompat.getColor(ctx, R.color.map_central_color), PorterDuff.Mode.MULTIPLY)
                                                        }
                                                        ctx.getString(R.string.maps_schedule_popup_btn2) ->{
                                                            imgField.setColorFilter(ContextCompat.getColor(ctx, R.color.map_production_color), PorterDuff.Mode.MULTIPLY)
                                                        }
                                                        else -> {
                                                            imgField.setColorFilter(ctx.getColor(R.color.black), PorterDuff.Mode.MULTIPLY)
                                                        }
                                                    }

                                                }

                                            }else{
                                                //en caso de que el id este en vacío significa que se abordará para
                                                //al autobús sin embargo nunca pasa a abordar al autobus sino al muelle
                                                imgField.visibility = View.VISIBLE
                                                imgField.setImageDrawable(context.getDrawable(R.drawable.img_andenes_audimexico))
                                            }
                                        }

                                    }else{
                                        imgField.visibility = View.VISIBLE
                                        Utilies.handleImage(context, imgField, placeTapped.logo, R.drawable.place_holder )

                                    }

                            }

                            // With a null title the view is returned as built above. Otherwise the
                            // title and icon_logo below replace what the branches above set.
                            titleField.text = placeMarker.title ?: return customView
                            imgField.setImageDrawable(activity.applicationContext?.getDrawable(R.drawable.icon_logo))
                            titleField.visibility = View.VISIBLE
                            imgField.visibility = View.VISIBLE
                        }

                    }catch (ex: Exception){
                        ex.printStackTrace()
                        ex.message?.let { Log.e(TAG, it) }
                    }
                }

                return customView
            }
        }
    }

    /**
     * Al acceder a esta actividad, se manda a inicializar la busqueda de localización
     * */
    private fun initLocationServices(){
        Log.d(TAG, "initLocationServices started")
        // Create the location request to start receiving updates
        locationRequest = LocationRequest()
        // 50 000 ms is 50 s. With fastestInterval equal, updates come at most once every 50 s.
        // Moves under 10 m produce none.
        locationRequest.interval = 50000
        locationRequest.fastestInterval = 50000
        locationRequest.smallestDisplacement = 10f // 10 m
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY // demander une precision maximale

        locationCallback = object : LocationCallback(){

            override fun onLocationResult(locationResult: LocationResult?) {

                // A null result is ignored. An empty one is also skipped, so currentLocation keeps
                // its last value.
                locationResult ?: return

                if(locationResult.locations.isNotEmpty()){
                    Log.d(TAG, "onLocationResult = ${locationResult.lastLocation}")
                    // currentLocation is set before handleLocalization, so the adapter already
                    // receives this location through setLocation(currentLocation) there.
                    currentLocation = locationResult.lastLocation
                    handleLocalization(locationResult.lastLocation, false)
                }

            }
        }

    }

    /**
     * Obtiene la última localización guardada por el jetpack de Google maps
     * */
    private fun getLastKnownLocation(onFinish: (location: Location?) -> Unit) {
        Log.d(TAG, "getLastKnownLocation")
        val hasPermission = checkForLocationPermission(this)
        if(hasPermission){
            // Also starts the periodic updates, so a later result can still arrive through
            // onLocationResult after a null here.
            startLocationUpdates(true)
            fusedLocationClient.lastLocation
                .addOnSuccessListener {location->
                    Log.d(TAG, "getLastKnownLocation finish, location=$location")

                    if(location!= null) {
                        onFinish(location)
                    }else {
                        Log.e(TAG, "getLastKnownLocation finish, FAILED")
                        onFinish(null)
                    }
                }
                .addOnFailureListener{ex ->
                    ex.printStackTrace()
                    ex.message?.let { Log.d(TAG, it) }
                    onFinish(null)
                }
        }else{
            // With no permission the caller gets null first, so handleLocalization shows the
            // destination dialog before the permission request.
            onFinish(null)
            requestLocationPermissions()
        }
    }

    /**
     * Actualiza la localización actual del usuario y carga las paradas;
     * si no hay localización intenta obtener la última conocida
     * */
    private fun handleLocalization(location: Location?, changePosition: Boolean) {
        Log.d(TAG, "handleLocalization started")
            if(location!= null) {
                Log.d(TAG, "location exists! location=$location")
                mapAdapter.location = currentLocation
                currentLocation = location
                mapAdapter.notifyDataSetChanged()
                initParadas()
            }else{
                Log.e(TAG, "location exists! location=NULL")
                getLastKnownLocation {

                    // In this branch the map always returns to the default position, whether or
                    // not a last location was found.
                    moveMapToDefaultPosition()

                    if (it != null) {

                        mapAdapter.location = currentLocation
                        currentLocation = it
                        mapAdapter.notifyDataSetChanged()
                        Log.d(TAG, "location exists! location=$location")
                    } else {
                        //se muestra el popup de seleccion de destino
                        moveMapToDefaultPosition()
                        showMapDestinationDialog()
                        Toast.makeText(applicationContext, R.string.general_necessary_permissions_error, Toast.LENGTH_SHORT).show()


                    }
                }
            }
    }



    /**********************************************************************************
     *************************** LÓGICA DE MAPA ***************************************
     * */

    private fun requestLocationPermissions(){
        Log.d(TAG, "requestLocationPermissions")
        permissionManager?.requestPemissionByType(
            PermissionManager.LOCATION_PERMISSION_TYPE,
            object : PermissionManager.OnPermissionResult{
                // The grant is only logged. Updates start at the next startLocationUpdates call,
                // such as the one in onResume.
                override fun onPermissionResult(
                    permissionCode: Int,
                    permissionGranted: Boolean
                ) {
                    Log.d(TAG, "requestPermissions permissionCode=$permissionCode, permissionGranted=$permissionGranted")
                }
            })
    }

    /**
     * Listeners para los controles interactuvos
     * 1.- Botón de back
     * 2.- Lister para deteccion de cambios de texto por parte del usuario
     * 3.- Focus para detectar cuando el usuario tiene activo el search editor
     * 4.- Listener de tap para el mapa
     *
     * */

    fun initListeners(){
        //botón de back
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        //lógica de interacción con el filtro
        searchView?.setOnQueryTextListener(this)

        scheduleBtn?.setOnClickListener{
            if(checkForLocationPermission(this)){
                showMapScheduleDialog()
            }else{
                requestLocationPermissions()
            }


        }

        searchView?.setOnQueryTextFocusChangeListener { view, hasfocus ->
            if(hasfocus){
                // Search focus hides the stop list so the keyboard and results don't overlap it.
                // Leaving the field shows it again.
                closeDetail()
            }else{
                openDetail()
            }
        }

        //al tocar el mapa se colapsa el detalle
        googleMap.setOnMapClickListener { position ->

            if(sheetBehavior == null || sheetBehavior?.state != STATE_COLLAPSED){

                sheetBehavior?.state = STATE_COLLAPSED
            }
        }

        //al tocar la ventana de información se colapsa el detalle y se abre la aplicación de mapas
        googleMap.setOnInfoWindowClickListener { marker ->

            if(sheetBehavior == null || sheetBehavior?.state != STATE_COLLAPSED){
                sheetBehavior?.state = STATE_COLLAPSED

            }

            marker?.let {
                it.tag?.let{tag ->
                    startMapsIntent(tag as PlaceTransPort)
                }
            }
        }

        //al tocar un marcador se muestra su información y se ubica en la lista
        googleMap.setOnMarkerClickListener { marker ->

            /**** La lógica de mostrar el infowindos y cambio de vistra se encuentra en el objeto createCustomMarkerWindow ***/

            //coloca el marker seleccionado por el usuario
            marker.showInfoWindow()
            // The cast throws if a marker has no PlaceTransPort tag. Every marker added through
            // putMarkerOnMap carries one, including the default marker.
            val selectedPlace = marker.tag as PlaceTransPort
            handleMarkerClick(selectedPlace)
            // Info windows are drawn as a static image, so calling showInfoWindow again after 500
            // ms redraws the contents once the camera move and list update have run. Handler()
            // binds to this thread's looper, the main one.
            Handler().postDelayed({
                if (marker.isInfoWindowShown) {
                    marker.showInfoWindow()
                }
            }, 500)
            // Returning true consumes the click, so the map neither centers on the marker nor
            // opens its info window by itself; both are done by hand here and in
            // handleMarkerClick.
            true
        }
    }

    /**
     * Funcion que itera sobre el arreglo de elementos para identificar el id del elemento
     * pasado eb placeToFind
     * placeToFind PlaceTransPort
     * onFinish función callback que devuelve un elemento y el indice de posición del elemento encontrado
     * */
    private fun findItem(placeToFind: PlaceTransPort, onFinish: (PlaceTransPort?, position: Int) -> Unit) {

        Log.d(TAG, "findItem started, placeToFind=${placeToFind.name}")

        var elementFound: PlaceTransPort? = null
        var elementPosition = -1

        // Runs off the main thread and hands the result back on Main. With no match the callback
        // gets null and -1.
        val placesSnapshot = ArrayList(filteredPlacesData)
        GlobalScope.async(Dispatchers.Default) {

            //se mueve por el contenido del arreglo en busca del elemento seleccionado
            //si encuentra pone el elemento en elementFound y la posición
            for (i in 0 until placesSnapshot.size){
                val item = placesSnapshot[i]

                // Only places whose benefit is null can match, and matching is by stopId. A place
                // with a benefit always yields null and -1.
                if(placeToFind.benefit == null && item.stopId == placeToFind.stopId){
                    elementFound = item
                    elementPosition = i
                    break
                }
            }

            //ejecuta el callback marcando el resultado final de la busqueda
            withContext(Dispatchers.Main){
                Log.d(TAG, "findItem finish, placeToFind founded =${placeToFind.name}, position=$elementPosition")
                onFinish(elementFound, elementPosition)
            }
        }
    }

    /**
     * Manejador de marcadores, el mapa se mueve al punto seleccionado
     * por el usuario y además se coloca en el detalle la información
     * del punto seleccionado
     * */
    private fun handleMarkerClick(place: PlaceTransPort?) {

        place?.let {placeMarker->
            //moverse a la nueva posición del marcador seleccionado
            changeMapPosition(LatLng(placeMarker.lat, placeMarker.long), 15f){}

            // The selected item only changes which branch runs. Both branches search for the
            // tapped marker in filteredPlacesData.
            if(currentItemSelected != null){

                findItem(placeMarker){item, index->
                    if(item!= null && index >=0 && index < mapAdapter.itemCount){

                        mapAdapter.focusedItemPosition = index
                        mapAdapter.notifyDataSetChanged()
                        detailRecycler?.scheduleLayoutAnimation()
                        //desplegar el recycler en la celda seleccionada
                        if(placeMarker.viewType == MainMapFragment.ROUTES_DETAIL_TYPE){
                            detailRecycler?.apply {
                                // The 250 ms delay lets the relayout from notifyDataSetChanged
                                // happen before scrolling.
                                postDelayed({
                                    scrollToPosition(index)
                                }, 250)
                            }
                        }
                    }else{
                        val prevSelected = currentItemSelected
                    }
                }

            }else{
                findItem(placeMarker){item, index->
                    if(item!= null && index >=0 && index < mapAdapter.itemCount){

                        mapAdapter.focusedItemPosition = index
                        mapAdapter.notifyDataSetChanged()
                        detailRecycler?.scheduleLayoutAnimation()
                        //desplegar el recycler en la celda seleccionada
                        detailRecycler?.apply {
                            postDelayed({
                                scrollToPosition(index)
                            }, 250)
                        }


                    }
                }
            }

        }
    }

    /**
     * Coloca el mapa en la posición por default
     * */
    private fun moveMapToDefaultPosition(){
        //Coordenadas default del mapa
        val defaultAudiLocation = LatLng(19.2148816, -97.7724466)
        Log.d(TAG, "moveMapToDefaultPosition, AUDI $defaultAudiLocation")
        changeMapPosition(defaultAudiLocation, 10f){
        }

        // The default marker is a PlaceTransPort with only a name and coordinates, so tapping its
        // window still opens the maps app. Each call adds another default marker, and only
        // clearMarkers removes them.
        PlaceTransPort().apply {
            this.name = getString(R.string.maps_default_maker_title)
            this.lat = defaultAudiLocation.latitude
            this.long = defaultAudiLocation.longitude
        }.also {

            // Resets any bottom padding left by centerMap, so the default position is centered on
            // the full map.
            googleMap.setPadding(0, 0, 0,0)
            putMarkerOnMap(it, defaultAudiLocation)
        }
    }


    /**
     Permisos obtenidos, se inicia actualizaciones de ubicacion
     * */

    private fun startLocationUpdates(requestPermissionsIfFailed: Boolean) {
        Log.d(TAG, "startLocationUpdates")
        if(checkForLocationPermission(this)){
            // A null looper delivers the callback on the calling thread's looper, here the main
            // thread, so currentLocation and the adapter are touched on the UI thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }else{
            if(requestPermissionsIfFailed){
                requestLocationPermissions()
            }

        }

    }

    /**
     * Mueve el mapa a la localización especificada
     * currentLocation posición a la que se movera
     * zoom nivel de acercamiento
     * */
    fun changeMapPosition(currentLocation: LatLng,
                          zoom: Float,
                          onFinishMovement: () -> Unit){

        Log.d(TAG, "changeMapPosition started, currentLocation=$currentLocation")
        val position = CameraPosition.Builder().target(
            LatLng(
                currentLocation.latitude,
                currentLocation.longitude
            )
        ).zoom(zoom).build()
        googleMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                position
            )
        )
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Coloca la información de los marcadores de las paradas sobre el mapa
     * place: PLaceTransport con la información del marcador
     * currentLocation: punto geógrafico donde se colocara el marcador sobre el mapa
     * */

    fun putMarkerOnMap(place: PlaceTransPort, currentLocation: LatLng){
        Log.d(TAG, "putMarkerOnMap started, currentLocation=$currentLocation")

        // A null icon gives the map's default marker icon.
        val markerOptions = MarkerOptions().position(currentLocation)
            .title(place.name)
            .icon(null)


        // The tag set here is what the marker, info-window and info-window-click listeners read
        // back, so every marker must be added through this method.
        googleMap.addMarker(markerOptions)?.tag = place
    }


    /**********************************************************************************
     ******************************* VALIDACIOR DE PERMISOS ***************************
     * */

    /**
     * Valida si se cuenta con los permisos localización
     * devuelve un booleano true si se cuenta con ellos
     */
    fun checkForLocationPermission(context: Context?): Boolean{
        Log.d(TAG, "checkForLocationPermission")
        // Starts as true, so a null context reports permission as granted. Otherwise both fine and
        // coarse must be granted.
        var result = true

        context?.let { cntx ->

            //valida si se cuenta con permisos de localización precisa
            if (ContextCompat.checkSelfPermission(cntx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                result = false
                Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_FINE_LOCATION DENIED")
            }

            //valida si se cuenta con permisos de localización aproximada
            if (ContextCompat.checkSelfPermission(cntx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                result = false
                Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_COARSE_LOCATION DENIED")
            }
        }
        Log.d(TAG, "checkForLocationPermission, result=$result")
        return  result
    }

    /**
     * Muestra el popup para elusuario identifique su destino de su ubicación actual
     * */
    private fun showMapDestinationDialog() {
        Log.d(TAG, "showMapDestinationDialog started")

        val type = ConfirmationDialog.DIALOG_DESTINATION_MAP_TYPE
        val title = getString(R.string.maps_popup_destination_title)
        val body = getString(R.string.maps_popup_destination_body)
        val buttonOption1Text = getString(R.string.aps_popup_destination_home_option)
        val buttonOption2Text = getString(R.string.maps_popup_destination_plant_option)

        showMessageDialog(type, title, body, buttonOption1Text, buttonOption2Text)
    }

    /********************************************** LISTENERS DEL MENÚ **************************************************
     */
    override fun onItemSelected(item: PlaceTransPort) {
        // This selection decides which branch handleMarkerClick takes. onActivityResult resets it
        // to null.
        currentItemSelected = item
    }

    override fun onItemLiked(item: PlaceTransPort, position: Int) {

        Log.d(TAG, "onItemLiked, ${item.name}, id= ${item.id} ")
        //objeto
        if (!item.isFavorite){
            item.favoriteId?.let {
                // A null favoriteId, or one of zero or less, sends nothing.
                if (it > 0) {
                    //se elimina de los favoritos
                    MapRouteRepositiry.removeLike(this, it, serverClient){ result->
                        if(result){
                            item.isFavorite = false
                            mapAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }

        }else{

            // A null or empty routeId is sent as an empty string.
            val routeId: String = if(item.routeId.isNullOrEmpty()) ""  else item.routeId!!
            MapRouteRepositiry.saveLikeTransport(this,
                                                                    item.stopId,
                                                                    routeId,
                                                                    Utilies.getControlNumber(this),
                                                                    false,
                                                                    serverClient){ result, _ ->
                if(result){
                    item.isFavorite = true
                    mapAdapter.notifyItemChanged(position)
                }
            }
        }

    }

    override fun onItemBtnPressed(item: PlaceTransPort, viewID: Int) {

        // Any view id other than btnReservation opens the maps app.
        if(viewID == R.id.btnReservation){

            reserveTrip(item)
        }else{
            startMapsIntent(item)
        }
    }

    /**
     * Aplicaciones para manejar el mapa
     * */
    private fun startMapsIntent(place: PlaceTransPort?) {
        place?.let {
            Log.d(TAG, "startMapsIntent started, place=${place.name}")
            // A place with exactly 0.0 in either coordinate opens nothing.
            if(it.long!= 0.0 && it.lat != 0.0){

                // The geo URI centers on the point, and q= with the name in parentheses asks the
                // maps app to label the pin.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${it.lat},${it.long}?q=${it.lat},${it.long}(${it.name})"))
                startActivity(intent)
            }
        }

    }

    /**
     * Detiene las actualizaciones de ubicación
     * */
    private fun stopLocationUpdates() {
        Log.d(TAG, "stopLocationUpdates")
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    private fun reserveTrip(place: PlaceTransPort){
        val intent = Intent(applicationContext, MainTrips::class.java)

        intent.putExtra(MainBookingFragment.ARG_EXTRA_KEY_IDROUTE, place.routeId)
        intent.putExtra(MainBookingFragment.ARG_EXTRA_KEY_IDSTOP, place.stopId)
        intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, MainBookingFragment.FRAGMENT_BOOKING)
        // The booking screen always gets the central schedule option, whatever schedule the user
        // chose.
        intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION)
        intent.putExtra(MainBookingFragment.ARG_EXTRA_KEY_IDPLANING, "${place.id}")

        startActivity(intent)
    }

    /********************************************** EVENTOS DEL SEARCH VIEW **********************************************************/

    private fun onFilterChanged(filterQuery: String): ArrayList<PlaceTransPort> {
        val filteredList = arrayListOf<PlaceTransPort>()
        val query = filterQuery.toLowerCase()
        placesData.forEach {place->
            //se busca en el título y en la descripción de la parada
            val itemText: String = (place.name ?: "").toLowerCase()
            if(itemText.contains(query) || place.description?.toLowerCase()?.contains(query) == true){
                filteredList.add(place)
            }
        }
        return filteredList
    }


    private fun mapMarket(places: ArrayList<PlaceTransPort>){
        clearMarkers()
        for (item in places){
            putMarkerOnMap(item, LatLng(item.lat, item.long))
        }
        // Centers on filteredPlacesData, not on the argument. When called from onQueryTextChange
        // they are the same list.
        centerMap(filteredPlacesData, 200)
    }

    /**
    Evento disparador de tipeo en la caja de busqueda
     * */
    override fun onQueryTextChange(newText: String?): Boolean {

        // A null or empty query restores the full list and all markers.
        if(newText == null || newText.isEmpty()){
            filteredPlacesData.clear()
            filteredPlacesData.addAll(placesData)
        }else{
            val items =  onFilterChanged(newText)
            filteredPlacesData.clear()
            filteredPlacesData.addAll(items)
        }

        mapMarket(filteredPlacesData)
        mapAdapter.notifyDataSetChanged()

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting does nothing more because the list is already filtered on every keystroke.
        return true
    }

    /**Esconde el teclado, utilizase generlamete despues de editar el filtro**/
    private fun hideKeyboard(){
        val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((this.currentFocus ?: View(this)).windowToken, 0)

    }


    /**
     * Mueve el mapa en base a las mundas pasadas
     * */
    private fun centerMap(currentPlaces: ArrayList<PlaceTransPort>?, padding: Int){
        //coloca el focus despues de la carga de los archivos
        Log.d(TAG, "centerMap started")
        // LatLngBounds.Builder.build throws when no point was included, so a null or empty list
        // leaves the camera and padding untouched.
        if(!currentPlaces.isNullOrEmpty()){

            val builder = LatLngBounds.Builder()
            for (place in currentPlaces) {
                builder.include(LatLng(place.lat,place.long))
            }
            // Collapsed sheet: no padding. Otherwise the bottom padding is the sheet height minus
            // half the header size in pixels. For example, a 1000 px container and a header of
            // 100 px gives 1000 - 50 = 950 px.
            if(sheetBehavior != null && sheetBehavior?.state == STATE_COLLAPSED){
                googleMap.setPadding (0, 0, 0,0);
            }else{
                detailContainer?.let {
                    //establece el nuevo contenido
                    var heightScreen = it.height
                    applicationContext?.let {
                        heightScreen -= it.resources.getDimension(R.dimen.general_header_size).toInt() / 2
                    }
                    googleMap.setPadding (0, 0, 0, heightScreen)
                }
            }
            // newLatLngBounds with padding needs the map view to have been laid out, or the call
            // throws. The 200 passed by callers is the edge padding in pixels.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
        }
    }

    companion object{
        /**
         * Also sent as the origin extra when MainTurno is opened.
         */
        val TAG = "Audi-MainTransporte"
    }
}
