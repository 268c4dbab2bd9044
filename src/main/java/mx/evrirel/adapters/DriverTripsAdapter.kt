/*
 * Lists a driver's trip history in a RecyclerView using a single row layout. onBindViewHolder
 * hands each HistoryTravel to the holder, which picks a direction label and reformats the travel
 * date. It then wires the view text so a tap reports that trip and its position to
 * OnItemInteraction. setItems replaces the list and redraws every row.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.offline.entitie.HistoryTravel
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class DriverTripsAdapter(private val context: Context,
                         private var items: List<HistoryTravel>?,
                         private var listener: OnItemInteraction)

    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "Audi-MyTripsAdapter"


    fun setItems(items: List<HistoryTravel>?) {
        this.items = items
        notifyDataSetChanged()
    }

    interface OnItemInteraction {

        fun onViewClicked(item: HistoryTravel, position: Int)
    }

    class viewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val view: View = view
        val tvView: TextView = view.findViewById(R.id.tv_view_qr)
        val tvIdaDate: TextView = view.findViewById(R.id.tv_ida_date)
        var txvTypeBusDirection: TextView = view.findViewById(R.id.txvTypeBusDirection) as TextView

        /**
         * A trip whose busDirection is exactly "back" gets the return-trip label. Anything else,
         * including a null trip, gets the outbound label.
         */
        fun setDetails(trip: HistoryTravel?, context: Context) {
            if (trip?.busDirection == "back"){
                txvTypeBusDirection.setText("Viaje de regreso")
            } else {
                txvTypeBusDirection.setText("Viaje de ida")
            }
            tvIdaDate.setText(changeFormatDate(trip?.travelDate))
        }
        /**
         * Parses the text with DATEFORMAT_YYYY_MM_DD in the device's default time zone and
         * rewrites it with DATEFORMAT_dd_MM_YYYY. Null or empty input gives an empty string.
         */
        private fun changeFormatDate(stringDate: String?): String {
            if (!stringDate.isNullOrEmpty()) {
                val zoneTO = TimeZone.getDefault()
                val date = Utilies.getDateFromStringWithFormat(
                    stringDate,
                    zoneTO,
                    Utilies.DATEFORMAT_YYYY_MM_DD
                )
                return Utilies.handleCalendarDate(date, Utilies.DATEFORMAT_dd_MM_YYYY)
            } else {
                return ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_driver_trips, parent, false)
        return viewHolder(view)
    }

    /**
     * A null list gives 0 rows, since this adapter has no placeholder row.
     */
    override fun getItemCount(): Int = if (items != null) items!!.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=" + position)
        var item = items?.get(position)
        (holder as viewHolder).setDetails(item, context)
        // Only the tvView text reacts to taps, not the whole row. The trip and position are
        // captured when the row is bound.
        holder.tvView.setOnClickListener { handleClick(item, position) }
    }

    private fun handleClick(item: HistoryTravel?, position: Int) {
        item?.let {
            listener.onViewClicked(
                it, position
            )
        }
    }

    /**
     * A single row type, matching the one layout that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
