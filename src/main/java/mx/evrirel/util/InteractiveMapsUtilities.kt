package mx.evrirel.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import java.math.RoundingMode
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class InteractiveMapsUtilities {

    /**
     * Uses longitude as x and latitude as y. The result is positive for a counter-clockwise turn
     * o→a→b, negative for clockwise, and zero when the points are collinear.
     */
    private fun cross(o: LatLng, a: LatLng, b: LatLng): Double {
        return (a.longitude - o.longitude) * (b.latitude - o.latitude) - (a.latitude - o.latitude) * (b.longitude - o.longitude)
    }

    /**
     * Builds a monotone-chain hull. The result starts and ends with the last sorted point, so the
     * ring is closed. An empty list throws, because the final removal runs on an empty upperHull.
     */
    fun sortConvexs(coordinates: List<LatLng>): MutableList<LatLng> {

        val sortedCoordinates = coordinates.sortedWith { a, b ->
            when {
                a.longitude == b.longitude-> if (a.latitude < b.latitude) 1 else 0
                a.longitude < b.longitude -> -1
                else -> 0
            }
        }

        // Paso 1: Encontrar la parte inferior del casco convexo
        val lowerHull = mutableListOf<LatLng>()
        for (point in sortedCoordinates) {
            // Because "<= 0" also pops collinear points, only corner points remain in the hull.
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
        // The same scan over the points in reverse order produces the opposite side of the hull.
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
     * Returns the bounds centre if it lies inside the polygon. Otherwise it probes outward from
     * the centre in growing steps.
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
        if (isCenterInside) {

            return center
        }

        // This point takes the north latitude and the west longitude, so nwToSw is the north-south
        // span of the bounds in metres.
        val sw = LatLng(bounds.northeast.latitude, bounds.southwest.longitude)
        val nwToSw = SphericalUtil.computeDistanceBetween(sw, bounds.southwest)
        val stepSize = 10.0
        // The step is one tenth of the span. For a 2000 m span, the probes move 200 m, 400 m and
        // so on, up to 2000 m from the centre.
        val latStepSize = nwToSw / stepSize

        // Distancia de la esquina noroeste a la noreste
        val nwToNe = SphericalUtil.computeDistanceBetween(sw, bounds.northeast)
        val lngStepSize = nwToNe / stepSize

        // Buscamos un punto dentro del polígono.
        // Empezamos desde ‘center’, y probamos fuera en cada dirección
        var p = center
        // At each distance the probes go north, east, south and west in that order, so a closer
        // ring wins. If nothing matches, the returned point may lie outside the polygon.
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

    /**
     * Each pass replaces b, so the result equals the last point. An empty list gives LatLng(0.0,
     * 0.0).
     */
    fun computeCentroid(points: List<LatLng>):LatLng {
        var b = LatLngBounds(LatLng(0.00, 0.00), LatLng(0.00, 0.00))
        for (point in points) {
            b = LatLngBounds(point, point)
        }
        return b.center
    }

    /**
     * Returns an empty string for null, zero or negative input. Going through toString before
     * BigDecimal rounds the printed digits: 1534.0 becomes "1.53 km" and 42.5 becomes "≈42.50 m".
     */
    fun meterstoKm (mts:Double?):String{

        return if (mts != null) {
            if (mts > 0){
                if (mts >= 1000 ){
                    "${(mts/1000).toString().toBigDecimal().setScale(2, RoundingMode.HALF_EVEN)} km"
                }else if (mts >= 100 ){
                    var mtsapp = (mts/100).toString().toBigDecimal()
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
        // contentDeepToString gives "[a, b]"; removing the brackets leaves "a, b". Brackets inside
        // names are removed too. Null or empty input gives "".
        return names.toTypedArray().contentDeepToString().replace("[", "").replace("]", "")
    }

    fun geticonType(id:Int):Int{

        // Ids 6 and 19 share the access pin, and any id not listed, such as 17 or 18, gets the
        // generic pin.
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
