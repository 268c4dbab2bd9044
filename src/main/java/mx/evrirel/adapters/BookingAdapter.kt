/*
 * Lists Entity.Booking trips as cards that show outbound and/or return dates and hours, the stop
 * description and the number of places left. A sameDate flag, set in the constructor or through
 * updateSameDate, greys out and disables every card at once. Otherwise the cards are enabled, and
 * a tap is passed to onItemInteration only when the booking still has places. setData and clear
 * change the list object given to the constructor in place, so the caller sees the same edits.
 * Each bind sets colours, enablement and visibility in both branches, because holders are
 * recycled.
 */
package mx.evrirel.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class BookingAdapter(
    private val context: Context,
    private var listReservas: MutableList<Entity.Booking>,
    private var listener: onItemInteration,
    var sameDate: Boolean = false
) :
    RecyclerView.Adapter<BookingAdapter.viewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val layView = LayoutInflater.from(context)
            .inflate(R.layout.item_cardviewreservaciones, parent, false)
        return viewHolder(layView)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        holder.bin(position, listReservas[position], context, listener, sameDate)
        // The click listener is attached to the MaterialCardView, not to itemView, and is replaced
        // on every bind.
        handleClick(holder.cardViewItem, listReservas[position], position)
    }

    override fun getItemCount() = listReservas.size

    /**
     * Changing the flag rebinds every row, so all cards switch between disabled grey and enabled
     * together.
     */
    fun updateSameDate(value: Boolean) {
        sameDate = value
        notifyDataSetChanged()
    }

    /**
     * The contents are copied into the existing list rather than replacing it, so the
     * constructor's list must be mutable. The argument must be a different list object, because
     * clearing first would empty it before the copy.
     */
    fun setData(list: MutableList<Entity.Booking>) {
        listReservas.clear()
        listReservas.addAll(list)
        notifyDataSetChanged()
    }

    interface onItemInteration {

        fun onItemclick(item: Entity.Booking, position: Int)
    }


    class viewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val textviewDatego = itemview.findViewById<TextView>(R.id.textviewDatego)
        val textviewhourGo = itemview.findViewById<TextView>(R.id.textviewhourGo)
        val textviewDescription = itemview.findViewById<TextView>(R.id.textviewDescription)
        val textviewDateReturn = itemview.findViewById<TextView>(R.id.textviewDateReturn)
        val textviewHourReturn = itemview.findViewById<TextView>(R.id.textviewHourReturn)
        val textview_placesAvailable = itemview.findViewById<TextView>(R.id.textview_placesAvailable)
        val cardViewItem = itemview.findViewById<MaterialCardView>(R.id.MaterialCardViewItem)
        val clData = itemview.findViewById<ConstraintLayout>(R.id.clData)
        val txvTitleIda = itemview.findViewById<TextView>(R.id.txvTitleIda)
        val txvTitleRegreso = itemview.findViewById<TextView>(R.id.txvTitleRegreso)
        val lnGoCard = itemview.findViewById<LinearLayout>(R.id.Lineartopcard)
        val lnBackCard = itemview.findViewById<LinearLayout>(R.id.Linearbottomcard)


        /**
         * In both branches the card's checkable and enabled state, background and text colours are
         * all set, so a recycled holder never keeps the look of its previous booking.
         */
        fun bin(position: Int, item: Entity.Booking, context: Context, listener: onItemInteration, sameDate: Boolean) {
            if (sameDate == true) {
                cardViewItem.setCheckable(false)
                cardViewItem.isEnabled = false
                cardViewItem.setBackgroundColor(ContextCompat.getColor(context, R.color.button_disabled_gray))
                changeColorText(true, context)
            } else {
                cardViewItem.isEnabled = true
                cardViewItem.setCheckable(true)
                cardViewItem.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light))
                changeColorText(false, context)
            }

            // The typeTrip value chooses the layout. With "go", only the top block is shown, with
            // title "Ida" and the raw hourLeaving. With "back", the same top block is retitled
            // "Regreso" and shows hourReturn formatted by Utilies.hour. Any other value shows both
            // blocks.
            if (item.typeTrip.equals("go")) {
                txvTitleIda.setText("Ida")
                textviewDatego.setText(item.dateLeaving)
                textviewhourGo.setText(item.hourLeaving)
                lnBackCard.visibility = View.GONE

            } else if (item.typeTrip.equals("back")) {
                txvTitleIda.setText("Regreso")
                textviewDatego.setText(item.dateLeaving)
                textviewhourGo.setText(Utilies.hour(item.hourReturn))
                lnBackCard.visibility = View.GONE
            } else {
                // The bottom block is made visible again here because a recycled holder may have
                // hidden it while showing a one-way trip. Its date is also taken from dateLeaving.
                lnBackCard.visibility = View.VISIBLE
                txvTitleIda.setText("Ida")
                textviewDatego.setText(item.dateLeaving)
                textviewhourGo.setText(item.hourLeaving)
                textviewDateReturn.setText(item.dateLeaving)
                textviewHourReturn.setText(Utilies.hour(item.hourReturn))
            }
            textviewDescription.setText(item.stopDescription)
            val placesAvailable = item.placesAvailable
            // The count is inserted into the reservas_places_available format string. Its colour
            // is set separately below, since changeColorText does not touch this view.
            textview_placesAvailable.setText(
                context.getString(
                    R.string.reservas_places_available,
                    placesAvailable
                )
            )
            // Only exactly 0 turns the count red: for example 0 shows red and 3 shows black. Taps
            // are gated separately in handleClick with placesAvailable > 0.
            if (placesAvailable == 0) {
                textview_placesAvailable.setTextColor(context.getColor(R.color.red))
            } else textview_placesAvailable.setTextColor(context.getColor(R.color.black))
        }

        /**
         * When true, the seven trip text views get the background_qr colour. When false, they get
         * text_normal. The places-available view is left to bin.
         */
        fun changeColorText(value: Boolean, context: Context) {
            if (value) {
                txvTitleIda.setTextColor(ContextCompat.getColor(context, R.color.background_qr))
                txvTitleRegreso.setTextColor(ContextCompat.getColor(context, R.color.background_qr))
                textviewDatego.setTextColor(ContextCompat.getColor(context, R.color.background_qr))
                textviewhourGo.setTextColor(ContextCompat.getColor(context, R.color.background_qr))
                textviewDescription.setTextColor(ContextCompat.getColor(context, R.color.background_qr))
                textviewDateReturn.setTextColor(ContextCompat.getColor(context, R.color.background_qr))
                textviewHourReturn.setTextColor(ContextCompat.getColor(context, R.color.background_qr))
            } else {
                txvTitleIda.setTextColor(ContextCompat.getColor(context, R.color.text_normal))
                txvTitleRegreso.setTextColor(ContextCompat.getColor(context, R.color.text_normal))
                textviewDatego.setTextColor(ContextCompat.getColor(context, R.color.text_normal))
                textviewhourGo.setTextColor(ContextCompat.getColor(context, R.color.text_normal))
                textviewDescription.setTextColor(ContextCompat.getColor(context, R.color.text_normal))
                textviewDateReturn.setTextColor(ContextCompat.getColor(context, R.color.text_normal))
                textviewHourReturn.setTextColor(ContextCompat.getColor(context, R.color.text_normal))
            }
        }
    }

    private fun handleClick(view: View, item: Entity.Booking, position: Int) {
        // The check runs when the tap happens, using the item captured at bind time. A booking
        // with 0 or fewer places never reaches the listener.
        view.setOnClickListener { if (item.placesAvailable > 0) listener.onItemclick(item, position) }

    }

    /**
     * Empties the shared list object itself, so the list passed to the constructor becomes empty
     * too.
     */
    fun clear() {
        listReservas.clear()
        notifyDataSetChanged()
    }
}
