/*
 * Lists the attachments of an event as buttons, or a single placeholder row while no list is set.
 * A null list turns on skeleton mode. In that mode getItemViewType reports SKELETON_TYPE,
 * getItemCount reports 1, and onBindViewHolder fills that one row with the empty-events label.
 * Once a list is set, each row shows a trimmed form of the attachment url and forwards clicks to
 * the OnItemClicked listener given at construction.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

/**
 * Adapter used to show the attachments of an event
 */
class EventAttachmentAdapter(private val context: Context, private var items: ArrayList<Entity.Event.Attachment>?, private var listener: OnItemClicked) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-SurveyAdapt"
    /**
     * setItems keeps this flag in step with items, because view type selection reads the flag
     * while binding reads items directly.
     */
    private var isSkeleton: Boolean = items == null
    private val SKELETON_TYPE = -1

    /**
     * Only reassigns the data, so the caller must notify the adapter for the rows to be rebuilt
     * with the right view type.
     */
    public fun setItems(items: ArrayList<Entity.Event.Attachment>?){
        this.isSkeleton = items == null
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        return if (isSkeleton) {
            SKELETON_TYPE
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SKELETON_TYPE) {
            val v = LayoutInflater.from(context).inflate(R.layout.cardview_survey_main_skeleton, parent, false)
            return ViewHolderSeleton(v)
        }else {
            val v = LayoutInflater.from(context).inflate(R.layout.cardview_events_attachment, parent, false)
            return ViewHolder(v)
        }
    }

    override fun getItemCount(): Int {
        // Example: null gives one skeleton row, an empty list gives no rows, and three attachments
        // give three rows.
        return if (items != null) { this.items?.size ?: 0 } else { 1 }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder SurveyAdapter started position=$position")
        if (this.items == null){
            this.onBindViewSkeletonHolder(holder as ViewHolderSeleton)
        }else{
            this.onBindViewEventHolder(holder as ViewHolder, position)
        }
    }

    private fun onBindViewSkeletonHolder(holder: ViewHolderSeleton) {
        holder.title.text =  context.getString(R.string.events_empty_label)
    }

    private fun onBindViewEventHolder(holder: ViewHolder, position: Int) {
        val currentItems = items
        if (currentItems != null) {
            val attachment = currentItems[position]
            // A null url makes the whole replace chain null, which leaves the button with empty
            // text.
            val url = attachment.url

            // Strip the server prefix and the generated attachment name prefix from the url
            holder.btnAttachment.text = url
                ?.replace(Utilies.getConstant("aHR0cDovLzEyNy4wLjAuMTo4NzY1L3MzL2V2ZW50cy9hdHRhY2htZW50cy8="), "")
                ?.replace("^[0-9]{13}.*(attachment).*[0-9]{1,5}.*$[_]{1}".toRegex(),"")

            // Each bind replaces the listener, so a recycled row reports the attachment and
            // position from its latest bind.
            handleClick(holder.itemView, attachment, position)
        }
    }

    private fun handleClick(maimClickedView: View, item: Entity.Event.Attachment, position: Int) {
        maimClickedView.setOnClickListener {
            if (item != null)
                listener.onItemClicked(item, position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val btnAttachment: AppCompatButton = view.findViewById(R.id.btnAttachment)
    }

    class ViewHolderSeleton(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
    }

    interface OnItemClicked {
        fun onItemClicked(itemClick: Entity.Event.Attachment, position: Int)
    }
}
