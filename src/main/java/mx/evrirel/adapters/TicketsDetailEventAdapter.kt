/*
 * Shows an event's tickets in a RecyclerView, each as its code and a QR image built from the code
 * and the event id, with a share button. While the ticket list is null, the adapter reports one
 * row of a skeleton view type that shows an empty-tickets message. setItems swaps in the list and
 * the listener together and updates the skeleton flag, but it does not notify the RecyclerView, so
 * the new rows only appear after a later notify call. Share taps go to the listener with the row's
 * position.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class TicketsDetailEventAdapter(
        private val context: Context,
        private val eventId: Int?,
        private val allowshared: Boolean?,
        private var items: ArrayList<Entity.Event.Ticket>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-TicketDAdapter"
    /**
     * Derived from items and kept in step by setItems; getItemViewType reads this flag while
     * onBindViewHolder tests items directly, so both must change together or a holder cast fails.
     */
    private var isSkeleton = items == null
    private val SKELETON_TYPE = -1
    private var listener: interaction? = null

    fun setItems(items: ArrayList<Entity.Event.Ticket>?, listener: interaction) {
        this.isSkeleton = items == null
        this.items = items
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return if (this.isSkeleton) {
            SKELETON_TYPE
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SKELETON_TYPE) {
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            ViewHolderSeleton(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_tickets_event, parent, false)
            ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields one row, the skeleton placeholder, rather than zero rows.
        return (items?.size) ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder TicketDetailAdapter started position=$position")
        if (this.items == null) {
            onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        } else {
            onBindViewSurveyHolder(holder as ViewHolder, position)
        }
    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        holder.title.text = context.getString(R.string.event_tickets_empty)
    }

    private fun onBindViewSurveyHolder(holder: ViewHolder, position: Int) {
        if (items != null) {
            val item = items!![position]
            holder.title.text = item.code
            // The QR encodes the code with the event id appended as a query, so code ABC and event
            // 7 give ABC?eventId=7; the image is generated again on every bind.
            holder.ivQR.setImageDrawable(bitmapToDrawable(Utilies.generateQR(context, item.code + "?eventId=" + eventId)))
            // Both branches set the visibility of the title, the QR and the used label, so a
            // recycled holder never keeps the previous ticket's state.
            if (item.shared == true) {
                holder.btnShare.visibility = View.GONE
                holder.title.visibility = View.GONE
                holder.ivQR.visibility = View.GONE
                holder.tvUsed.visibility = View.VISIBLE
            } else {
                holder.title.visibility = View.VISIBLE
                holder.ivQR.visibility = View.VISIBLE
                holder.tvUsed.visibility = View.GONE
            }
            // Runs after the shared branch, so it decides the share button's final visibility; a
            // null allowshared counts as allowed.
            if (allowshared ?: true) {
                holder.btnShare.visibility = View.VISIBLE
            } else {
                holder.btnShare.visibility = View.GONE
            }
            // The position is captured at bind time and passed to the listener as it is.
            holder.btnShare.setOnClickListener { listener?.onShareClicked(position) }
        }
    }

    private fun bitmapToDrawable(bitmap: Bitmap?): BitmapDrawable {
        return BitmapDrawable(context.resources, bitmap)
    }

    class ViewHolderSeleton(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.title)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.stringQR)
        val tvUsed: TextView = view.findViewById(R.id.ticket_used)
        val ivQR: ImageView = view.findViewById(R.id.ivQr)
        val btnShare: AppCompatButton = view.findViewById(R.id.btnShare)
    }

    interface interaction {
        fun onShareClicked(position: Int?)
    }

}
