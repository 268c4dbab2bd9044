/*
 * Shows bus stops in a RecyclerView, one card per stop, with the distance from the current
 * location and a schedule shown only for active stops. addAll stores both the list and the
 * location, then refreshes every row. Each row is drawn by RouteViewHolder.bind. The distance
 * comes from the companion's locationCurrent, which all instances share. Taps on the card and on
 * its "get to" button both go to OnItemInteraction, with a different operation code for each.
 */
package mx.evrirel.adapters

import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.gps_data.Feature
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.CardviewDetailGpsOnRouteBinding

class BusStopGPSAdapter(
    var location: Location?,
    private val listener: OnItemInteraction) :
    RecyclerView.Adapter<BusStopGPSAdapter.RouteViewHolder>() {

    /**
     * Null until addAll is called, and getItemCount reports 0 while it is null.
     */
    var list: ArrayList<Feature>? = null

    companion object {
        /**
         * Lives in the companion object, so every adapter instance and holder shares it; addAll
         * writes it and bind reads it to measure distance.
         */
        var locationCurrent: Location? = null
        val TAG: String = BusStopGPSAdapter::class.java.simpleName

    }

    class RouteViewHolder(val binding: CardviewDetailGpsOnRouteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(get: Feature) {
            binding.detailPlaceName.text = get.properties.desBusStop!!

            // Index 1 is read as latitude and index 0 as longitude; if the coordinates are not a
            // list, both fall back to 0.0.
            val coordinatesArray = castAnyToArray(get.geometry.coordinates)

            val locationTo = Location("A").apply {
                latitude = coordinatesArray?.get(1) ?: 0.0
                longitude = coordinatesArray?.get(0) ?: 0.0
            }
            // With no current location the distance becomes 0, and calculateDistance then returns
            // an empty string.
            val distance = locationCurrent?.distanceTo(locationTo)
            binding.distance.text = calculateDistance(distance ?: 0.0f)

            // An active stop shows the icon, button, schedule and estimate; an inactive one hides
            // them and shows the unavailable label instead.
            if(get.status){
                binding.detailIcon.setImageResource(R.drawable.ic_bus_enable)
                binding.btnGetTo.visibility = View.VISIBLE
                binding.hourSchedule.visibility = View.VISIBLE
                binding.contentHRSProgram.visibility = View.VISIBLE
                binding.hourSchedule.text = get.scheduleTime
                binding.hourEstimate.text = get.arrivalTime
                binding.hourEstimate.visibility = View.VISIBLE
                binding.txvDescHourEstimate.text = "Hora estimada:"
            }else{
                binding.detailIcon.setImageResource(R.drawable.ic_bus_disable)
                binding.btnGetTo.visibility = View.GONE
                binding.hourSchedule.visibility = View.GONE
                binding.contentHRSProgram.visibility = View.INVISIBLE
                binding.hourEstimate.visibility = View.GONE
                binding.txvDescHourEstimate.text = "Parada no disponible"
            }

        }

        /**
         * Uses metres below 1000 and kilometres from 1000 up, with two decimals in the default
         * locale, so 1234.5 gives "1.23 Km" and 850 gives "850.00 m"; 0 or less gives "".
         */
        private fun calculateDistance(distance: Float): String {
            Log.d(TAG, "calculateDistance started")
            return if (distance > 0f) {
                if (distance >= 1000) {
                    val resultado = distance / 1000
                    val distanceInKm = resultado.toDouble()
                    val format = String.format("%.2f", distanceInKm)
                    "$format Km"
                } else {
                    val format = String.format("%.2f", distance)
                    "$format m"
                }
            } else ""
        }

        /**
         * Returns the value only when it is an ArrayList, without checking the type of its
         * elements.
         */
        fun castAnyToArray(value: Any): ArrayList<Double>? {
            return when (value) {
                is ArrayList<*> -> value as ArrayList<Double>
                else -> null
            }
        }
    }

    // Inflate the layout and create the ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val binding = CardviewDetailGpsOnRouteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RouteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    // Bind data to the ViewHolder
    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        val item = list?.get(position)
        item?.let { get ->
            holder.bind(get)
            // Operation code 1 means the whole card was tapped and 2 means the "get to" button was
            // tapped.
            holder.itemView.setOnClickListener { listener.onItemSelected(get, 1) }
            holder.binding.btnGetTo.setOnClickListener { listener.onItemSelected(get, 2) }
        }
    }

    // Method to add all items to the adapter
    fun addAll(list: ArrayList<Feature>, location: Location?) {
        // Keeps a reference to the caller's list and rebinds every row with the new shared
        // location.
        this.list = list
        locationCurrent = location
        notifyDataSetChanged()
    }

    interface OnItemInteraction{
        fun onItemSelected(item: Feature, typeOpe: Int)
    }
}
