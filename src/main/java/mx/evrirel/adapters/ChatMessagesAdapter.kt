/*
 * Shows a chat conversation as a RecyclerView list with three kinds of row: headers, messages from
 * the current user and messages from others. getItemViewType picks the kind from isHeader and by
 * comparing fromControl with the control number given at construction. onCreateViewHolder maps
 * that kind to a layout, and onBindViewHolder fills the row and forwards taps and long presses to
 * OnItemInteraction. Both message layouts share the messageHolder class, so each must define the
 * same chat_message_to_* and container view ids.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class ChatMessagesAdapter(private val context: Context, private val control: String, private var items: List<Entity.ChatMessage>?, private var listener: OnItemInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val TAG = "Audi-OrgInner"
    private var controlNumber = control

    override fun getItemViewType(position: Int): Int {

        // The header check comes before the sender check, and a null item or null isHeader counts
        // as not a header. For example, an item with isHeader true and fromControl equal to the
        // user still gets type 2.
        if (items?.get(position)?.isHeader ?: false) {
            return 2
        }

        // Messages without a sender are shown as sent by the current user
        if (items?.get(position)?.fromControl?.equals(controlNumber) ?: true) {
            return 0
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 uses the "from" layout and type 2 the header layout; type 1 and any other value
        // fall through to the "to" layout.
        when (viewType) {
            0 -> {
                return messageHolder(LayoutInflater.from(context).inflate(R.layout.cardview_chat_message_from, parent, false))
            }
            2 -> {
                return messageHeaderHolder(LayoutInflater.from(context).inflate(R.layout.cardview_chat_message_header, parent, false))
            }
            else -> {
                return messageHolder(LayoutInflater.from(context).inflate(R.layout.cardview_chat_message_to, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=" + position)
        val function = items?.get(position)

        // The view type is recomputed and isHeader checked again so that only header rows are cast
        // to messageHeaderHolder; every other row must have been created as a messageHolder.
        if (getItemViewType(position) == 2 && (function?.isHeader ?: false)) {
            (holder as messageHeaderHolder).setDetails(function,context)
        } else {
            (holder as messageHolder).setDetails(function,context)

            holder.itemView.setOnClickListener {
                handleClick(function,position)
            }

            // Returning true consumes the long press, so the plain click listener does not also
            // fire. Unlike handleClick, this path passes a null item on to the listener.
            holder.itemView.setOnLongClickListener {
                listener.onmessageLongClicked(function,position)
                true
            }

        }
    }

    private fun handleClick(item : Entity.ChatMessage?, position: Int){
        if (item != null) {
            listener.onmessageClicked(item,position)
        }
    }

    interface OnItemInteraction{
        fun onmessageClicked(item : Entity.ChatMessage?,position:Int)

        fun onmessageLongClicked(item : Entity.ChatMessage?, position: Int)
    }

    class messageHolder(itemView: View):RecyclerView.ViewHolder (itemView){

        private val view = itemView

        val picture = itemView.findViewById(R.id.chat_message_to_picture) as ImageView

        val text = itemView.findViewById(R.id.chat_message_to_text) as TextView

        val time = itemView.findViewById(R.id.chat_message_to_time) as TextView

        val picturetime = itemView.findViewById(R.id.chat_message_to_picturetime) as TextView

        val containerPicture = itemView.findViewById(R.id.chat_message_container_picture) as CardView

        val containerText = itemView.findViewById(R.id.chat_message_container_text) as CardView

        /**
         * Visibility is set per chat type. A null item, or a chatType that is neither "text" nor
         * the image enum name, leaves the recycled views as they were. For images, message is
         * passed to Utilies.handleImage as the image source, with place_holder as the fallback.
         */
        fun setDetails(item: Entity.ChatMessage?, context: Context){

            if(item != null){
                if(item.chatType == "text") {
                    text.text = item.message
                    containerPicture.visibility = View.GONE
                    containerText.visibility = View.VISIBLE
                    time.text = Utilies.handleServerDate_HHmm(item.messageSentAt, TimeZone.getTimeZone("CDT"))
                }
                if(item.chatType.equals(Entity.ChatType.image.name)) {
                    picture.visibility = View.VISIBLE
                    Utilies.handleImage(context,picture,item.message,R.drawable.place_holder)
                    containerPicture.visibility = View.VISIBLE
                    containerText.visibility = View.GONE
                    picturetime.text = Utilies.handleServerDate_HHmm(item.messageSentAt, TimeZone.getTimeZone("CDT"))
                }
            }
        }
    }

    class messageHeaderHolder(itemView: View):RecyclerView.ViewHolder (itemView){

        private val view = itemView

        fun setDetails(item: Entity.ChatMessage?, context: Context){

        }

        val header = itemView.findViewById(R.id.chat_message_header) as TextView
    }
}
