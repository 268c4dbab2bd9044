/*
 * Builds the contents of a Google Maps info window for a marker by inflating a card layout and
 * filling its title and image. When the marker's tag is an Entity.Place, the place name fills the
 * title. The image comes from the place logo or, with no logo, from the routeId rules below. A
 * non-null marker title then overrides both title and image. Because getInfoWindow returns null,
 * the map keeps its default frame and puts this view inside it.
 */
package mx.evrirel.fragments

import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class CustomInfoAdapter(private val fragment: MainMapFragment) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(placeMarker: Marker?): View? {
        // Without a context nothing can be inflated, and the null return makes the map use its
        // default contents.
        fragment.context?.let{ context ->
            val infoWindow = LayoutInflater.from(context).inflate(R.layout.cardview_custom_marker, null)
            infoWindow?.let {window->
                val title: TextView = window.findViewById(R.id.title)
                val image: ImageView = window.findViewById(R.id.image)
                // An exception while filling the views is logged, and the partly filled window is
                // still returned.
                try {
                    placeMarker?.let {resultMarker->
                        val place = resultMarker.tag

                        when(place){
                            is Entity.Place -> {
                                //Render as Place
                                place.let {placeItem ->
                                    // setup text
                                    if (placeItem.name.isNullOrEmpty())
                                        // INVISIBLE rather than GONE keeps the title's space in
                                        // the card layout.
                                        title.visibility = View.INVISIBLE
                                    else {
                                        title.text = placeItem.name
                                        title.visibility = View.VISIBLE
                                    }
                                    //setup Image
                                    if (placeItem.logo.isNullOrEmpty()) {
                                        // With no logo the image stays hidden unless routeId is
                                        // non-null. A null routeId leaves it hidden.
                                        image.visibility = View.INVISIBLE
                                        placeItem.routeId?.also {
                                            if (it.isNotEmpty()) {
                                                // transport
                                                fragment.context?.also{fContext ->
                                                    image.visibility = View.VISIBLE
                                                    image.setImageDrawable(fContext.getDrawable(
                                                        R.drawable.icon_map_transporte))
                                                    val type = placeItem.scheduleType
                                                    // A null or empty scheduleType falls back to the
                                                    // btn2 string, so for example scheduleType = "" gets
                                                    // the map_production_color tint.
                                                    val finalType =
                                                        if (type?.isNotEmpty() == true){ type}
                                                        else { fContext.getString(R.string.maps_schedule_popup_btn2)}
                                                    // The type is compared with the localized button
                                                    // strings. Any other text gets a black MULTIPLY
                                                    // tint.
                                                    when(finalType){
                                                        fContext.getString(R.string.maps_schedule_popup_btn1) -> {
                                                            image.setColorFilter(ContextCompat.getColor(
                                                                fContext, R.color.map_central_color),
                                                                PorterDuff.Mode.MULTIPLY)
                                                        }
                                                        fContext.getString(R.string.maps_schedule_popup_btn2) -> {
                                                            image.setColorFilter(ContextCompat.getColor(
                                                                fContext, R.color.map_production_color),
                                                                PorterDuff.Mode.MULTIPLY)
                                                        }
                                                        else -> {
                                                            image.setColorFilter(fContext.getColor(R.color.black),
                                                                PorterDuff.Mode.MULTIPLY)
                                                        }
                                                    }

                                                }
                                            } else {
                                                // An empty (non-null) routeId shows the fixed
                                                // drawable with no tint set.
                                                image.visibility = View.VISIBLE
                                                image.setImageDrawable(context.getDrawable(
                                                    R.drawable.img_andenes_audimexico))
                                            }
                                        }

                                    }
                                    else {
                                        image.visibility = View.VISIBLE
                                        // The logo string and the place_holder drawable are both
                                        // handed to Utilies.handleImage.
                                        Utilies.handleImage(context,image, placeItem.logo,R.drawable.place_holder)
                                    }
                                }

                            }
                        }
                        // a marker title overrides the text and shows the app logo
                        resultMarker.title?.let{
                            // This runs after the Place branch and for any tag type. A non-null
                            // marker title therefore replaces the name and always shows icon_logo.
                            title.text = resultMarker.title
                            title.visibility = View.VISIBLE
                            image.setImageDrawable(
                                fragment.context?.let { context ->
                                    context.getDrawable(R.drawable.icon_logo)
                                }
                            )
                            image.visibility = View.VISIBLE
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ex.message?.also { Log.e(MainMapFragment.TAG,it) }
                }
            }
            return infoWindow
        }

        return null
    }

    override fun getInfoWindow(placeMarker: Marker?): View? {
        return null
    }

}
