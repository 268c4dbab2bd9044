/*
 * Provides geometry and formatting helpers for the interactive map, plus MainMapFragment
 * extensions that load points, filter them by floor and draw them. getPoints fetches points for
 * the chosen categories, fills the list, builds a fresh ClusterManager through clusterMarkers,
 * then hands the points to filterPointsByLevel, which passes the floor's subset to addPointsInMap.
 * That places one clustered marker per point inside its shape, moves the camera and, when
 * showBuilds is set, draws each outline as the convex hull of its coordinates. Fragment state such
 * as levelSelected, clusterManager and the filtered lists is shared by these extensions.
 */
package mx.evrirel.util

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager
import java.math.RoundingMode
import java.util.Locale
import mx.evrirel.adapters.InteractiveMapPointAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.models.LocationItem
import mx.evrirel.repositories.InteractiveMapRepository
import mx.evrirel.widgets.InteractiveMapCategoriesDialog

class InteractiveMapsUtilities {

    /**
     * Returns the z component of the cross product of OA and OB, with longitude as x and latitude
     * as y; positive means O to A to B turns counterclockwise, zero means collinear.
     */
    private fun cross(o: LatLng, a: LatLng, b: LatLng): Double {
        return (a.longitude - o.longitude) * (b.latitude - o.latitude) - (a.latitude - o.latitude) * (b.longitude - o.longitude)
    }

    /**
     * Builds the convex hull in monotone-chain fashion and returns it as a ring for a polygon;
     * with an empty list the final removeAt gets index -1 and throws. Example with (lng, lat)
     * points A(0,0), B(0,1), E(0.5,0.5), C(1,0), D(1,1): lower hull A,C,D, upper hull D,B,A
     * trimmed to D,B, result D,B,A,C,D, so the interior point E is dropped and the rightmost point
     * opens and closes the ring.
     */
    fun sortConvexs(coordinates: List<LatLng>): MutableList<LatLng> {

        val sortedCoordinates = coordinates.sortedWith { a, b ->
            when {
                a.longitude == b.longitude-> a.latitude.compareTo(b.latitude)
                a.longitude < b.longitude -> -1
                else -> 1
            }
        }

        // Paso 1: Encontrar la parte inferior del casco convexo
        val lowerHull = mutableListOf<LatLng>()
        for (point in sortedCoordinates) {
            // Popping on a zero cross product removes collinear middle points as well as clockwise
            // turns, so the hull keeps only corners.
            while (lowerHull.size >= 2 && cross(
                    lowerHull[lowerHull.size - 2],
                    lowerHull[lowerHull.size - 1],
                    point
                ) <= 0
            ) {
                lowerHull.removeAt(lowerHull.size - 1)
            }
            lowerHull.add(point)
        }

        // Paso 2: Encontrar la parte superior del casco convexo
        val upperHull = mutableListOf<LatLng>()
        // Walking the sorted points backwards builds the hull from the rightmost point back to the
        // leftmost.
        for (point in sortedCoordinates.asReversed()) {
            while (upperHull.size >= 2 && cross(
                    upperHull[upperHull.size - 2],
                    upperHull[upperHull.size - 1],
                    point
                ) <= 0
            ) {
                upperHull.removeAt(upperHull.size - 1)
            }
            upperHull.add(point)
        }

        // Paso 3: Remover último punto de la parte superior

        upperHull.removeAt(upperHull.size - 1)

        // Paso 4: Combinar las partes inferior y superior
        return (upperHull + lowerHull).toMutableList()
    }

    /**
     * Returns the bounds center when it lies inside the polygon; otherwise it probes outwards in
     * up to 10 rings of north, east, south and west offsets, each step a tenth of the bounds
     * height or width, and returns the first probe inside. Example: bounds 1000 m tall and 500 m
     * wide give 100 m steps north and south, 50 m east and west. If all 40 probes miss, the last
     * one, west by the full width, is returned. Building bounds from an empty list throws, so
     * callers pass at least one point.
     */
    fun getApproximateCenter(points: List<LatLng>): LatLng {
        // Calcula los límites geográficos que contienen todos los puntos
        val boundsBuilder = LatLngBounds.builder()

        for (point in points) {
            boundsBuilder.include(point)
        }
        val bounds = boundsBuilder.build()

        // Calcula el centro geográfico entre los límites
        val center = bounds.center


        // Verifica si el centro está dentro del polígono
        val isCenterInside: Boolean = PolyUtil.containsLocation(center, points, true)
        // The containment test is geodesic, so polygon edges follow great circles.
        if (isCenterInside) {

            return center
        }

        val nw = LatLng(bounds.northeast.latitude, bounds.southwest.longitude)
        val nwToSw = SphericalUtil.computeDistanceBetween(nw, bounds.southwest)
        val stepSize = 10.0
        val latStepSize = nwToSw / stepSize

        // Distancia de la esquina noroeste a la noreste
        val nwToNe = SphericalUtil.computeDistanceBetween(nw, bounds.northeast)
        val lngStepSize = nwToNe / stepSize

        // Buscamos un punto dentro del polígono.
        // Empezamos desde ‘center’, y probamos fuera en cada dirección
        var p = center
        // For a single point the bounds have zero size, both steps are zero and every probe equals
        // that point, so it is returned whatever the containment test says.
        for (i in 1..10) {
            //North point
            p = SphericalUtil.computeOffset(center, latStepSize * i, 0.0)
            if (PolyUtil.containsLocation(p, points, true)) {
                return p
            }
            p = SphericalUtil.computeOffset(center, lngStepSize * i, 90.0)
            if (PolyUtil.containsLocation(p, points, true)) {
                return p
            }
            p = SphericalUtil.computeOffset(center, latStepSize * i, 180.0)
            if (PolyUtil.containsLocation(p, points, true)) {
                return p
            }
            p = SphericalUtil.computeOffset(center, lngStepSize * i, 270.0)
            if (PolyUtil.containsLocation(p, points, true)) {
                return p
            }
        }

        // Sin coincidencia: se devuelve el último punto probado
        return p

    }

    fun computeCentroid(points: List<LatLng>):LatLng {
        var b = LatLngBounds(LatLng(0.00, 0.00), LatLng(0.00, 0.00))
        for (point in points) {
            b = LatLngBounds(point, point)
        }
        return b.center
    }

    /**
     * Formats meters, rounding half-even to two decimals through the Double's decimal string.
     * Examples: 1234.5 gives "1.23 km", 150.0 gives "150.00 m", 42.126 gives "≈42.13 m"; null,
     * zero and negative inputs give "".
     */
    fun meterstoKm (mts:Double?):String{

        return if (mts != null) {
            if (mts > 0){
                if (mts >= 1000 ){
                    "${(mts/1000).toString().toBigDecimal().setScale(2, RoundingMode.HALF_EVEN)} km"
                }else if (mts >= 100 ){
                    var mtsapp = mts.toString().toBigDecimal()
                    mtsapp = mtsapp.setScale(2, RoundingMode.HALF_EVEN)
                    "${(mtsapp)} m"
                }else{
                    var mtsapp = mts.toString().toBigDecimal()
                    mtsapp = mtsapp.setScale(2, RoundingMode.HALF_EVEN)
                    "\u2248$mtsapp m"
                }
            }else {
                ""
            }
        }else {
            ""
        }

    }

    fun getCategoriesString(texts: Collection<Entity.CategoriesResponse.Categories>?): String {
        val names = mutableListOf<String>()
        if (texts != null) {
            if (texts.isNotEmpty()) {
                for (category in texts) {
                    val name = category.name
                    if (name != null) {
                        names.add(name)
                    }
                }
            }
        }
        // The array's string form is "[a, b]", so removing the brackets leaves "a, b"; a null or
        // empty collection, or only null names, gives "".
        return names.toTypedArray().contentDeepToString().replace("[", "").replace("]", "")
    }

    /**
     * Maps a category id to its pin drawable; ids 6 and 19 share one pin, and any unlisted id,
     * including 17 and 18, gets the generic pin.
     */
    fun geticonType(id:Int):Int{

        return when(id){
            1 -> R.drawable.pin_oficina
            2 -> R.drawable.pin_estacionamiento
            3 -> R.drawable.pin_carpool
            4 -> R.drawable.pin_bano
            5 -> R.drawable.pin_anden
            6 -> R.drawable.pin_acceso
            7 -> R.drawable.pin_comedor
            8 -> R.drawable.pin_paquete
            9 -> R.drawable.pin_fumar
            10 -> R.drawable.pin_cajero
            11 -> R.drawable.pin_elevador
            12 -> R.drawable.pin_punto
            13 -> R.drawable.pin_edificio
            14 -> R.drawable.pin_junta
            15 -> R.drawable.pin_nave
            16 -> R.drawable.pin_info
            19 -> R.drawable.pin_acceso
            else -> R.drawable.pin_generico
        }
    }
}


/**
 * Uses the English name only when the default locale's language is "en", otherwise the Spanish
 * one; a missing name becomes "".
 */
fun MainMapFragment.getName(point: Entity.PointsResponse.Point): String {
    val isEnglish = Locale.getDefault().language == "en"
    return if (isEnglish){
        point.nameEn ?: ""
    } else {
        point.nameEs ?: ""
    }
}

/**
 * Fills the detail panel: the title is the polygon name and the body holds the category line, a
 * blank line, the localized name, the schedule, another blank line and the localized short
 * description.
 */
fun MainMapFragment.createDetailScreen(point: Entity.PointsResponse.Point) {
    var detailInfo = ""
    val lang = Locale.getDefault().language
    if (lang.equals("en")){
        // The callback replaces detailInfo with the category name, or a space plus the polygon
        // name when the lookup returns no data.
        InteractiveMapRepository.getCategoryById(point.category, (activity as MainActivity).localData) {
            success, data -> detailInfo = data?.name ?: " ${point.polygonName}"
        }
        detailInfo += "\n"
        detailInfo += "\n"
        detailInfo += point.nameEn
        detailInfo += "\n"
        detailInfo += point.schedule
        detailInfo += "\n"
        detailInfo += "\n"
        detailInfo += point.shortDescriptionEn
    } else {
        InteractiveMapRepository.getCategoryById(point.category, (activity as MainActivity).localData) {
                success, data -> detailInfo = data?.name ?: " ${point.polygonName}"
        }
        detailInfo += "\n"
        detailInfo += "\n"
        detailInfo += point.nameEs
        detailInfo += "\n"
        detailInfo += point.schedule
        detailInfo += "\n"
        detailInfo += "\n"
        detailInfo += point.shortDescriptionEs
    }
    detailPointTitle?.text = point.polygonName
    // String concatenation writes null fields as "null", and this strips those from the shown
    // text.
    detailPointContent?.text = detailInfo.replace("null", "")

    detailPointLike?.setImageDrawable(context?.resources?.getDrawable(if (point.isFavorite == true) R.drawable.icon_like_on else R.drawable.icon_like_off))
    // A tap toggles the favorite flag and redraws the heart icon; when isFavorite is null the tap
    // does nothing.
    detailPointLike?.setOnClickListener {
        if (point.isFavorite != null) {
            // The listener receives the value before the tap, as from the list's like button.
            onItemLiked(point, point.isFavorite)
            point.isFavorite = !point.isFavorite!!
            detailPointLike?.setImageDrawable(context?.resources?.getDrawable(if (point.isFavorite == true) R.drawable.icon_like_on else R.drawable.icon_like_off))
        }
    }
}

fun MainMapFragment.setLevel(level: Int) {
    levelSelected = level
    levelText?.text = String.format(resources.getString(R.string.maps_interactive_level_text), level)
}

/**
 * view!! means these run only while the fragment's view exists; before it is created or after it
 * is destroyed they throw.
 */
fun MainMapFragment.clearLevelSelector(){
    view!!.findViewById<Button>(R.id.detailLevelChipContainer_levelzero).isSelected = false
    view!!.findViewById<Button>(R.id.detailLevelChipContainer_levelone).isSelected = false
    view!!.findViewById<TextView>(R.id.detailLevelChipContainer_leveltwo).isSelected = false
    view!!.findViewById<TextView>(R.id.detailLevelChipContainer_levelthree).isSelected = false
    view!!.findViewById<TextView>(R.id.detailLevelChipContainer_levelfour).isSelected = false
}

fun MainMapFragment.checkLevelInDropDown(){
    clearLevelSelector()
    // Clearing first leaves exactly one chip selected for levels 0 to 4, and none for any other
    // value.
    when (levelSelected){
        0 -> view!!.findViewById<Button>(R.id.detailLevelChipContainer_levelzero).isSelected = true
        1 -> view!!.findViewById<Button>(R.id.detailLevelChipContainer_levelone).isSelected = true
        2 -> view!!.findViewById<TextView>(R.id.detailLevelChipContainer_leveltwo).isSelected = true
        3 -> view!!.findViewById<TextView>(R.id.detailLevelChipContainer_levelthree).isSelected = true
        4 -> view!!.findViewById<TextView>(R.id.detailLevelChipContainer_levelfour).isSelected = true
    }
}

/**
 * With null or empty categories no request is made and the header returns to its no-filter state.
 */
fun MainMapFragment.getPoints(categories: Array<Int>?, fromCategories: Boolean){
    if (categories != null && categories.isNotEmpty()) {
        InteractiveMapRepository.getPoints(
            (activity as MainActivity).applicationContext,
            "19.22086",
            "-100.20429",
            categories,
            (activity as MainActivity).serverClient,
            (activity as MainActivity).localData
        ) { success, data ->
            hideLoader()
            // Both loaders are hidden before success is checked, so a failed request also ends the
            // loading state.
            hideInnerLoader()
            if (success && data != null) {
                if (categories != null && categories.isNotEmpty()) {
                    detailHeaderCategories?.visibility = View.GONE
                    // The summary text comes from the selectedCategories map, not from the
                    // categories argument.
                    categoriesSelected?.text =
                        InteractiveMapsUtilities().getCategoriesString(selectedCategories?.values)
                    categoriesContainer?.visibility = View.VISIBLE
                } else {
                    detailHeaderCategories?.visibility = View.VISIBLE
                    categoriesContainer?.visibility = View.GONE
                    categoriesSelected?.text = ""
                }
                pointsNotFiltered?.clear()
                pointsNotFiltered = data.points
                detailRecycler?.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = InteractiveMapPointAdapter(context, data.points, this@getPoints)
                }
                // clusterMarkers must run before filtering because addPointsInMap adds items to
                // the ClusterManager it creates; in the other order the items would go to the old
                // manager or to none.
                clusterMarkers()
                data.points?.let { filterPointsByLevel(levelSelected, it) }
            }
        }
    } else {
        detailHeaderCategories?.visibility = View.VISIBLE
        categoriesContainer?.visibility = View.GONE
        categoriesSelected?.text = ""
    }
}

fun MainMapFragment.getInteractiveCategories(){
    // The dialog opens only when the request succeeds with a non-empty list and a fragment manager
    // exists; category 13 is left out and the current selection is passed as preselected ids.
    InteractiveMapRepository.getCategories((activity as MainActivity).applicationContext, (activity as MainActivity).serverClient, (activity as MainActivity).localData) { success, response ->
        if (success && response != null){
            response.categories?.also { categories ->
                if (categories.isNotEmpty()){
                    fragmentManager?.let { manager ->
                        InteractiveMapCategoriesDialog(categories.filter { it.id != 13 }, selectedCategories?.keys?.toIntArray())
                            .show(manager, "Categories")
                    }
                }
            }
        }
    }
}

/**
 * A null level leaves pointsFilteredByLevel as it was, a negative level empties it, and otherwise
 * it becomes the points whose floor equals the level; in every case the resulting list is drawn.
 */
fun MainMapFragment.filterPointsByLevel(level: Int?, points: List<Entity.PointsResponse.Point>?){
    level?.let { level ->
        pointsFilteredByLevel?.clear()
        if (level >= 0) {
            pointsFilteredByLevel = points?.filter { it.floor == level }?.toMutableList()
        }
    }
    addPointsInMap(pointsFilteredByLevel)
}

/**
 * Removes existing markers and cluster items, then gives each point one clustered marker that
 * keeps its index in the list.
 */
fun MainMapFragment.addPointsInMap(points: List<Entity.PointsResponse.Point>?){
    clearMarkers()

    points?.also { pointData ->
        clusterManager?.clearItems()
        pointData.forEachIndexed { index, point ->
            val pointCoordinatesConverted = mutableListOf<LatLng>()
            point.coordinates?.forEach { coordinate ->
                coordinate.lat?.let { lat ->
                    coordinate.long?.let { long ->
                        pointCoordinatesConverted.add(LatLng(lat, long))
                    }
                }
            }
            // Points with usable polygon coordinates get a marker inside the polygon; otherwise
            // the main latitude and longitude, when both exist, form a one-point list whose
            // approximate center is that point. Points with neither get no marker.
            if (pointCoordinatesConverted.isNotEmpty()){
                putLocationItem(point, InteractiveMapsUtilities().getApproximateCenter(pointCoordinatesConverted), index) // Properly centered marker for Polygon data
            } else {
                // No polygon data: fall back to the point's main position
                point.latMain?.also { latitude ->
                    point.longMain?.also { longitude ->
                        pointCoordinatesConverted.add(LatLng(latitude, longitude))
                        putLocationItem(point, InteractiveMapsUtilities().getApproximateCenter(pointCoordinatesConverted), index)
                    }
                }
            }
        }
        if (pointData.isNotEmpty()){
            // The camera moves to the last point's main position at zoom 15, taking a missing
            // latitude or longitude as 0.0.
            pointData.last().also { pointInfo ->
                changeMapPosition(LatLng(pointInfo.latMain ?: 0.0, pointInfo.longMain ?: 0.0), 15.0f) { }
            }
        }
        // Outlines are drawn only while showBuilds is true, one per point, from the raw
        // coordinates.
        if (showBuilds) {
            pointData.forEach { point ->
                addPolygone(point.color, point.coordinates)
            }
        }
    }
}

/**
 * Draws one filled outline, using the hull from sortConvexs so the vertex order in the data does
 * not matter. A null, empty or "null" color falls back to one fixed default for stroke and fill;
 * Color.parseColor throws on a string it cannot read, and nothing here catches it.
 */
fun MainMapFragment.addPolygone(color: String?, points: List<Entity.PointsResponse.Coordinates>?){
    points?.also { coords ->
        if (coords.isNotEmpty()) {
            val polygon = PolygonOptions()
            color?.also { color ->
                if (color.isNotEmpty() && (color != "null")) {
                    polygon.apply {
                        strokeColor(android.graphics.Color.parseColor(color))
                        fillColor(android.graphics.Color.parseColor(color))
                    }
                } else {
                    polygon.apply {
                        strokeColor(android.graphics.Color.parseColor("#92009900"))
                        fillColor(android.graphics.Color.parseColor("#92009900"))
                    }
                }
            } ?: polygon.apply {
                strokeColor(android.graphics.Color.parseColor("#92009900"))
                fillColor(android.graphics.Color.parseColor("#92009900"))
            }
            polygon.strokeWidth(3f)
            val polyCoordinates = mutableListOf<LatLng>()
            coords.forEach { coordinate ->
                coordinate.lat?.also { latitude ->
                    coordinate.long?.also { longitude ->
                        polyCoordinates.add(LatLng(latitude, longitude))
                    }
                }
            }
            // Coordinates missing a latitude or longitude are dropped; if none remain nothing is
            // drawn, which also keeps sortConvexs from getting an empty list.
            if (polyCoordinates.isNotEmpty()) {
                val sortedPoints = InteractiveMapsUtilities().sortConvexs(polyCoordinates)
                googleMap?.addPolygon(polygon.addAll(sortedPoints))
            }
        }
    }
}

/**
 * Finds a spot inside this map polygon by the same outward search as
 * InteractiveMapsUtilities.getApproximateCenter, using the polygon's own vertices.
 */
fun Polygon.getApproximateCenter(): LatLng {
    val builder = LatLngBounds.builder()
    for (point in points)
        builder.include(point)
    val bounds = builder.build()
    val approximateCenter = bounds.center
    if (PolyUtil.containsLocation(approximateCenter, points, true))
        return approximateCenter

    //  Step sizes: a tenth of the bounds' height and width
    val northWest = LatLng(bounds.northeast.latitude, bounds.southwest.longitude)
    val latIncrement = SphericalUtil.computeDistanceBetween(northWest, bounds.southwest) / 10
    val lngIncrement = SphericalUtil.computeDistanceBetween(northWest, bounds.northeast) / 10

    //  Move outwards from the center to the north, east, south and west until a point lies inside the polygon
    var testPoint = approximateCenter
    for (i in 1..10) {
        testPoint = SphericalUtil.computeOffset(approximateCenter, latIncrement * i, 0.0)
        if (PolyUtil.containsLocation(testPoint, points, true))
            return testPoint
        testPoint = SphericalUtil.computeOffset(approximateCenter, lngIncrement * i, 90.0)
        if (PolyUtil.containsLocation(testPoint, points, true))
            return testPoint
        testPoint = SphericalUtil.computeOffset(approximateCenter, latIncrement * i, 180.0)
        if (PolyUtil.containsLocation(testPoint, points, true))
            return testPoint
        testPoint = SphericalUtil.computeOffset(approximateCenter, lngIncrement * i, 270.0)
        if (PolyUtil.containsLocation(testPoint, points, true))
            return testPoint
    }

    // No point inside the polygon was found; the last candidate is used
    return testPoint
}

/**
 * Does nothing until clusterMarkers has created a ClusterManager; the title carries the point id
 * as text and the snippet the localized name.
 */
fun MainMapFragment.putLocationItem(point: Entity.PointsResponse.Point, location: LatLng, index: Int?){
    clusterManager?.also { manager ->
        manager.addItem(
            LocationItem().apply {
                mPosition = location
                mTitle = point.id.toString()
                mSnippet = getName(point)
                mId = point.id
                mIndex = index
                mType = point.category
            }
        )
    }
}

fun MainMapFragment.clusterMarkers(){
    // Each call replaces clusterManager with a new one bound to the current map; items held by the
    // old manager are not carried over.
    clusterManager = ClusterManager<LocationItem>(context, googleMap)
    clusterManager?.also { manager ->
        val renderer = AudiClusterRenderer(this.activity, googleMap, manager)
        manager.renderer = renderer
        renderer.setMarkersToCluster(true)
        googleMap?.apply {
            // The map forwards camera-idle and info-window-click events to the manager, which
            // reclusters when the camera settles.
            setOnCameraIdleListener(manager)
            setOnInfoWindowClickListener(manager)
        }
        manager.markerCollection?.setInfoWindowAdapter(createCustomInteractiveMarkerWindow())
        googleMap?.apply {
            // The map's info window adapter is the manager's marker manager, which hands each
            // marker to its collection's adapter set just above.
            setInfoWindowAdapter(manager.markerManager)
            // Permission is checked first because enabling the my-location layer without location
            // permission throws a SecurityException.
            if (MainMapFragment.checkForLocationPermission(context)) isMyLocationEnabled = true
        }
    }
}

/**
 * Passes the selected level to the list adapter only when it is an InteractiveMapPointAdapter.
 */
fun MainMapFragment.updateLevels(){
    (detailRecycler?.adapter as? InteractiveMapPointAdapter)?.currentLevel(levelSelected)
}
