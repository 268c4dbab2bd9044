/*
 * Shows a list of trip bookings in a RecyclerView, one item_my_trips row per Response.DetailTrip.
 * The adapter holds a nullable list. setItems replaces that list and redraws every row, and a null
 * list counts as zero rows. onBindViewHolder passes each item to the holder's setDetails, which
 * uses bookingType and busDirection to choose the title, the date, the hour and the order of the
 * stop and platform text. It also wires the QR text view to send the item and its position to the
 * OnItemInteraction listener. Booking dates are reparsed from a year-month-day pattern into a
 * day-month-year pattern through Utilies helpers.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import mx.evrirel.audimexico.R
import mx.evrirel.net.Response
import mx.evrirel.util.Utilies

class MyTripsAdapter(
    private val context: Context,
    private var items: List<Response.DetailTrip>?,
    private var listener: OnItemInteraction
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-MyTripsAdapter"

    interface OnItemInteraction {
        fun onViewQrClicked(item : Response.DetailTrip, position: Int)
    }

    /**
     * notifyDataSetChanged makes RecyclerView ask for getItemCount again and rebind every visible
     * row. Without it, the old rows and count would stay on screen.
     */
    fun setItems(items: List<Response.DetailTrip>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(R.layout.item_my_trips, parent, false)
        return viewHolder(
            view
        )
    }

    /**
     * Every row uses the same layout, so the single view type 0 lets any recycled holder be reused
     * for any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is not called while the list is null.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items?.get(position)
        // The cast holds because onCreateViewHolder only ever creates viewHolder instances.
        val viewHold = holder as viewHolder
        viewHold.setDetails(item, context)
        // The listener is set again on each bind and replaces the one on a recycled view, so a tap
        // reports the item and position from the latest bind.
        viewHold.tvView.setOnClickListener {
            handleClick(item, position)
        }
    }

    /**
     * A null item is ignored, so the listener only ever receives a non-null DetailTrip.
     */
    private fun handleClick(item: Response.DetailTrip?, position: Int) {
        item?.let {
            listener.onViewQrClicked(item, position)
        }
    }

    class viewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val tvRoute = view.findViewById<TextView>(R.id.tvRoute)
        val lnDate = view.findViewById<LinearLayout>(R.id.date)
        val tvIdaDate = view.findViewById<TextView>(R.id.tv_ida_date)
        val tvIdaHour = view.findViewById<TextView>(R.id.tv_ida_hour)
        val tvIdaIni = view.findViewById<TextView>(R.id.tv_ida_inicia)
        val tvIdaFin = view.findViewById<TextView>(R.id.tv_ida_termina)
        val tvView = view.findViewById<TextView>(R.id.tv_view_qr)
        val ida = view.findViewById<LinearLayout>(R.id.ida)
        val separador = view.findViewById<View>(R.id.separador)
        val txvTitleTrip = view.findViewById<TextView>(R.id.txvTitleTrip)
        var txvTypeBusDirection = view.findViewById<TextView>(R.id.txvTypeBusDirection)
        /**
         * When bookingType is null, only the route text is written and the other views keep what
         * they showed before. Otherwise exactly one of four branches fills the date row, title,
         * hour, direction label and the start and end texts.
         */
        fun setDetails(item: Response.DetailTrip?, context: Context) {
            tvRoute.text = item?.routeDescription
            item?.bookingType?.let {
                // The hour is cleared first so that a recycled row does not keep an earlier hour
                // when the null-checked chain below finds no time.
                tvIdaHour.text = ""
                // For "go", the hour comes from codeData.stop.time, the label is Entrada, and the
                // stop is listed first with the platform second.
                if (item.bookingType.equals("go")) {
                    lnDate.visibility = View.VISIBLE
                    txvTitleTrip.text = "Viaje de ida"
                    tvIdaDate.text = changeFormatDate(item?.bookingDate)

                    // The hour is left empty if any link in this chain is null.
                    item.codeData?.let {
                        it.stop?.let {
                            it.time?.let {
                                tvIdaHour.text = it
                            }
                        }
                    }
                    txvTypeBusDirection.text = "Entrada"
                    tvIdaIni.text = item.stopDescription
                    tvIdaFin.text = context.getString(R.string.detail_anden, item.platformName)
                } else if (item.bookingType.equals("back")) {
                    lnDate.visibility = View.VISIBLE
                    txvTitleTrip.text = "Viaje de regreso"
                    tvIdaDate.text = changeFormatDate(item?.bookingDate)
                    item.codeData?.let {
                        it.platform?.let {
                            it.platformTime?.let {
                                tvIdaHour.text = it
                            }
                        }
                    }
                    txvTypeBusDirection.text = "Salida"
                    tvIdaIni.text = context.getString(R.string.detail_anden, item.platformName)
                    tvIdaFin.text = item.stopDescription
                } else {
                    // Any other bookingType is split on busDirection. Only "back" gets the return
                    // layout. Any other value, null included, gets the outbound layout, so a null
                    // busDirection shows "Viaje redondo ida". Only these two branches make the QR
                    // view visible.
                    if (item.busDirection == "back") {
                        txvTitleTrip.text = "Viaje redondo regreso"
                        lnDate.visibility = View.VISIBLE
                        tvView.visibility = View.VISIBLE
                        tvIdaDate.text = changeFormatDate(item?.bookingDate)
                        item.codeData?.let {
                            it.platform?.let {
                                it.platformTime?.let {
                                    tvIdaHour.text = it
                                }
                            }
                        }
                        txvTypeBusDirection.text = "Salida"
                        tvIdaIni.text = context.getString(R.string.detail_anden, item.platformName)
                        tvIdaFin.text = item.stopDescription
                    } else {
                        txvTitleTrip.text = "Viaje redondo ida"
                        tvView.visibility = View.VISIBLE
                        lnDate.visibility = View.VISIBLE
                        tvIdaDate.text = changeFormatDate(item?.bookingDate)
                        item.codeData?.let {
                            it.stop?.let {
                                it.time?.let {
                                    tvIdaHour.text = it
                                }
                            }
                        }
                        txvTypeBusDirection.text = "Entrada"
                        tvIdaIni.text = item.stopDescription
                        tvIdaFin.text = context.getString(R.string.detail_anden, item.platformName)
                    }
                }
            }
        }

        /**
         * A null or empty string gives "". Any other string is parsed in the device's default time
         * zone with the year-month-day format and then rendered with the day-month-year format.
         */
        private fun changeFormatDate(stringDate: String?): String {
            return if (stringDate.isNullOrEmpty()) {
                ""
            } else {
                val timeZone = TimeZone.getDefault()
                val dateConverted = Utilies.getDateFromStringWithFormat(stringDate, timeZone, Utilies.DATEFORMAT_YYYY_MM_DD)
                Utilies.handleCalendarDate(dateConverted, Utilies.DATEFORMAT_dd_MM_YYYY)
            }
        }
    }
}
