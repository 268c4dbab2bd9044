/*
 * Lists trip history entries in a RecyclerView using one row layout that shows a trip type label,
 * a reformatted date and a view-more link. The list may be null, which counts as empty, and
 * setItems swaps it and redraws every row. onBindViewHolder fills the row through
 * viewHolder.setDetails and wires the link to handleClick. handleClick forwards non-null trips,
 * with their position, to the OnItemInteraction listener supplied by the caller.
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

import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import mx.evrirel.util.Utilies

/**
 * HistoriesAdapter
 *
 *  Adapter for RecyclerView, this will show Histories information
 */

class HistoriesAdapter(
    private val context: Context,
    private var items: List<Response.DetailTrip>?,
    private var listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG: String = "Audi-MyTripsAdapter"

    interface OnItemInteraction {
        fun onViewMoreClicked(item: Response.DetailTrip, position: Int)
    }

    fun setItems(items: List<Response.DetailTrip>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * All rows share one layout, so every position reports view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view : View = LayoutInflater.from(context).inflate(R.layout.item_histories_trips, parent, false)
        return viewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val trip : Response.DetailTrip?= items?.get(position)

        (holder as viewHolder).setDetails(trip, context)
        // The listener is reattached on every bind so a recycled row reports its current trip and
        // position.
        holder.tvView.setOnClickListener { handleClick(trip, position) }
    }

    private fun handleClick(item: Response.DetailTrip?, position: Int) {
        item?.let {
            listener.onViewMoreClicked(item , position)
        }
    }

    class viewHolder(private val view: View):RecyclerView.ViewHolder(view){

        val tvTypeTrip : TextView = view.findViewById(R.id.tv_type_trip)
        val tvDateHour : TextView = view.findViewById(R.id.tv_dateHour)
        val tvView : TextView = view.findViewById(R.id.tv_view_more)

        fun setDetails(trip: Response.DetailTrip?, context: Context){
            // The elvis falls back to checkinDate only when bookingDate is null; an empty
            // bookingDate is kept and yields an empty date text.
            tvDateHour.text = changeFormatDate(trip?.bookingDate ?: trip?.checkinDate)
            // A trip counts as a reservation if either bookingDate or bookingType is non-empty;
            // for example, a null bookingDate with a non-empty bookingType still gets
            // trip_reservation.
            var text = !trip?.bookingDate.isNullOrEmpty() || !trip?.bookingType.isNullOrEmpty()
            if(text ) tvTypeTrip.text = context.getString(R.string.trip_reservation)
            else tvTypeTrip.text = context.getString(R.string.trip_reservation_without)
        }

        /**
         * Parses the text with DATEFORMAT_YYYY_MM_DD in the device's default time zone and renders
         * it with DATEFORMAT_dd_MM_YYYY; null or empty input returns an empty string without
         * parsing.
         */
        private fun changeFormatDate(stringDate: String?): String {
            return if (!stringDate.isNullOrEmpty()) {
                val zone = TimeZone.getDefault()
                val date = Utilies.getDateFromStringWithFormat(
                    stringDate,
                    zone,
                    Utilies.DATEFORMAT_YYYY_MM_DD
                )
                Utilies.handleCalendarDate(date, Utilies.DATEFORMAT_dd_MM_YYYY)
            } else {
                ""
            }
        }
    }
}
