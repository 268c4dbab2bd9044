/*
 * Shows a group chat as a RecyclerView list with two row layouts: messages whose sender control
 * number matches the one given at construction, and messages from other members. getItemViewType
 * picks the layout, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * it. For other members' messages it then hides the avatar and name when the previous message came
 * from the same sender. Member name, color and avatar come from the members list passed in. Taps
 * and long presses go to the OnGroupItemInteraction listener with the message and its position.
 */
package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.Entity.ChatMessage
import mx.evrirel.android.localcontentmanager.Entity.ChatType
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class ChatGroupMessagesAdapter(private val data: LocalData?,private val context: Context, private val control: String, private  var items: MutableList<ChatMessage>?, private var members: MutableList<Entity.User>?, private var listener : OnGroupItemInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val TAG: String = "Audi-OrgInner"
    private var controlNumber: String = ""

    init {
        this.controlNumber = control
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is an own message and type 1 is another member's. A null list, null item or null
        // fromControl counts as own, so such rows get the own-message layout.
        val isOwnMessage = items?.get(position)?.fromControl?.equals(controlNumber) ?: true

        return if (isOwnMessage){
            0
        }else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var acceptHolder : RecyclerView.ViewHolder

        if (viewType == 0){
            val viewHolder = LayoutInflater.from(context).inflate(R.layout.cardview_chat_message_from,parent, false)
             // Type 0 rows always get messageMemberHolder and type 1 rows get messageGroupHolder.
             // onBindViewHolder casts back by the same type value, so these two branches must stay
             // paired with the ones there.
             acceptHolder = messageMemberHolder(viewHolder)
        }else {
            val viewHolder = LayoutInflater.from(context).inflate(R.layout.cardview_chat_message_group_to,parent, false)
             acceptHolder = messageGroupHolder(viewHolder)
        }

        return acceptHolder
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are not recycled, so visibility changes made while binding, such as the hidden
        // avatar below, cannot carry over to a row at another position.
        holder.setIsRecyclable(false)
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items?.get(position)

        when (getItemViewType(position)) {
            0 -> {
                (holder as messageMemberHolder).setDetails(item,context)
            }
            1 ->{
                (holder as messageGroupHolder).setDetails(item,context,data,members)
                // The previous message is checked only when the list holds at least two items and
                // the row is not the first. A previous message with a null or empty fromControl
                // never hides anything. Example: other-member senders A, B, B show the avatar on
                // rows 0 and 1 and hide it on row 2.
                if (items?.count() ?: 0 >= 2){
                    if (position != 0){
                        if (items?.get(position-1) != null){
                            if (items?.get(position-1)?.fromControl != null && items?.get(position-1)?.fromControl!!.count() >0){
                                // Consecutive messages from the same sender hide the avatar and name
                                if (items?.get(position-1)?.fromControl == item?.fromControl){
                                    holder.picture.visibility = View.INVISIBLE
                                    holder.user.visibility = View.GONE
                                }
                            }
                        }

                    }
                }
            }
        }

        // A tap is dropped when the item is null. A long press reaches the listener even with a
        // null item and always consumes the event.
        holder.itemView.setOnClickListener {
            handleClick(item, position)
        }

        holder.itemView.setOnLongClickListener {
            listener.onGroupMessageLongClicked(item, position)
            true
        }
    }

    private fun handleClick(item: ChatMessage?, position: Int) {
        item?.let {
            listener.onGroupMessageClicked(item, position)
        }
    }

    class messageMemberHolder(private val view: View): RecyclerView.ViewHolder(view){
        val picture : ImageView = view.findViewById(R.id.chat_message_to_picture)
        val text : TextView = view.findViewById(R.id.chat_message_to_text)
        val time : TextView = view.findViewById(R.id.chat_message_to_time)
        val picturetime : TextView = view.findViewById(R.id.chat_message_to_picturetime)
        val containerPicture : CardView = view.findViewById(R.id.chat_message_container_picture)
        val containerText : CardView = view.findViewById(R.id.chat_message_container_text)

        /**
         * Only the "text" type and the image type change the views. Any other type leaves the
         * layout's own visibility. Times are formatted as hours and minutes using the time zone
         * looked up by the "CDT" id.
         */
        fun setDetails(message: ChatMessage?, context: Context){
            if (message != null){
                if (message.chatType == "text"){
                    text.text = message.message
                    containerPicture.visibility = View.GONE
                    containerText.visibility = View.VISIBLE
                    time.text = Utilies.handleServerDate_HHmm(message.messageSentAt, TimeZone.getTimeZone("CDT") )
                }
                if (message.chatType.equals(ChatType.image.name)){
                    picture.visibility = View.VISIBLE
                    Utilies.handleImage(context, picture, message.message, R.drawable.place_holder)
                    containerPicture.visibility = View.VISIBLE
                    containerText.visibility = View.GONE
                    picturetime.text = Utilies.handleServerDate_HHmm(message.messageSentAt, TimeZone.getTimeZone("CDT") )
                }
            }
        }
    }

    class messageGroupHolder(private val view: View): RecyclerView.ViewHolder(view){
        val containerpicture : CardView = view.findViewById(R.id.chat_group_message_container_picture)
        val picture : ImageView = view.findViewById(R.id.chat_group_message_picture)
        val image : ImageView = view.findViewById(R.id.chat_group_message_image)
        val container : LinearLayout = view.findViewById(R.id.chat_group_message_container)
        val header : TextView = view.findViewById(R.id.chat_group_message_header)
        val text : TextView = view.findViewById(R.id.chat_group_message_text)
        val time : TextView = view.findViewById(R.id.chat_group_message_time)
        val user : TextView = view.findViewById(R.id.chat_group_message_username)

        /**
         * "leaveGroup" and "addGroup" hide the message container and show a header built from the
         * message text instead. After the type-specific part, every non-null message gets its
         * time, sender name, name color and avatar set.
         */
        fun setDetails(message: ChatMessage?, context: Context,data: LocalData?, members: MutableList<Entity.User>?){
            if (message != null){
                if (message.chatType == "text"){
                    text.text = message.message

                }
                if (message.chatType == "leaveGroup"){
                    container.visibility = View.GONE
                    header.text = "Se elimino del grupo a ${message.message}"
                    header.visibility = View.VISIBLE
                }
                if (message.chatType == "addGroup"){
                    container.visibility = View.GONE
                    header.text = "Se añadió al grupo a ${message.message}"
                    header.visibility = View.VISIBLE
                }
                if (message.chatType.equals(ChatType.image.name)){
                    image.visibility = View.VISIBLE
                    containerpicture.visibility = View.VISIBLE
                    Utilies.handleImage(context, image, message.message, R.drawable.place_holder)
                }
                time.text = Utilies.handleServerDate_HHmm(message.messageSentAt, TimeZone.getTimeZone("CDT") )
                // The sender is found by matching each member's controlNumber with fromControl. If
                // several members match, the last one wins. With no match, an empty Entity.User
                // stays in place.
                var userGroup = Entity.User()
                if (members != null){
                    for (item in members){
                        if (item?.controlNumber == message.fromControl && item != null) {
                            userGroup = item
                        }
                    }
                }

                user.text = userGroup.fullname
                // A null color falls back to black before Color.parseColor reads it.
                user.setTextColor(Color.parseColor(userGroup?.color ?: "#000000" ))

                // picture takes precedence over chatPicture: with both set, chatPicture is loaded
                // first and then replaced by picture. With neither set, handleImage is called with
                // an empty string and the place_holder drawable.
                if(!userGroup?.chatPicture.isNullOrEmpty()){
                    Utilies.handleImage(context,picture,userGroup?.chatPicture, R.drawable.place_holder)
                }
                if(!userGroup?.picture.isNullOrEmpty()){
                    Utilies.handleImage(context,picture,userGroup?.picture, R.drawable.place_holder)
                } else if(userGroup?.chatPicture.isNullOrEmpty()){
                    Utilies.handleImage(context,picture,"", R.drawable.place_holder)
                }
            }
        }
    }

    /**
     * Both callbacks are set up in onBindViewHolder. position is the adapter position captured
     * when the row was bound, not read again at click time.
     */
    interface OnGroupItemInteraction {
        fun onGroupMessageClicked(item: ChatMessage?, position: Int)
        fun onGroupMessageLongClicked(item: ChatMessage?, position: Int)
    }
}
