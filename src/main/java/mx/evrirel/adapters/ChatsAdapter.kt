package mx.evrirel.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.CircleImageView

/**
 * A single view type is used, so every row inflates cardview_user_message.
 */
class ChatsAdapter(
        private val context: Context,
        private var items: MutableList<Entity.Chats>?,
        private var listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Acme-OrgInner"
    /**
     * Read once at construction and compared against member control numbers to find the other
     * participant; a missing value becomes "".
     */
    private var controlNumber = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).getString(Constants.userControlNumber, "")?:""


    /**
     * use to expose callback to the activity for pass the clicked item.
     */
    interface OnItemInteraction {
        fun onChatClicked(item: Entity.Chats, position: Int)
        fun onChatLongClicked(item: Entity.Chats, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_user_message, parent, false)
        return chatHolder(view)
    }

    /**
     * count elements container in the list.
     * @return count of element in the list.
     */
    override fun getItemCount(): Int {
        // A null list is shown as empty.
        return if (null == items) 0 else items!!.count()
    }

    /**
     * bind the values between [items] and the view
     * @param holder [chatHolder] holder to set the values
     * @param position position of this item in the list [items]
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items?.get(position)

        val chatHolder = holder as chatHolder
        chatHolder.setDetails(item, context, controlNumber)

        //handle the click
        holder.itemView.setOnClickListener { handleClick(item, position) }
        // Returning true consumes the long press so the plain click listener does not also fire.
        holder.itemView.setOnLongClickListener { item?.let { listener.onChatLongClicked(it, position) };true }

    }

    /**
     * call the interface [OnItemInteraction] if any element are clicked in the view.
     * @param item element to pass in the interface [OnItemInteraction]
     * @param position position of this element
     */
    private fun handleClick(item: Entity.Chats?, position: Int) {
        if (item != null) listener.onChatClicked(item, position)
    }

    class chatHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val name = view.findViewById(R.id.chat_item_name) as TextView
        val org = view.findViewById(R.id.chat_item_org) as TextView
        val last = view.findViewById(R.id.chat_item_last) as TextView
        val counter = view.findViewById(R.id.chat_item_counter) as TextView
        val time = view.findViewById(R.id.chat_item_time) as TextView
        val picture = view.findViewById(R.id.chat_item_picture) as CircleImageView
        val cardViewMessage = view.findViewById(R.id.cardViewMessage) as CardView

        fun setDetails(item: Entity.Chats?, context: Context, control: String) {

            //SET NAME
            if(item?.chatType.equals(Entity.ChatType.group.name) && !item?.chatName.isNullOrEmpty()){
                name.text = item?.chatName
            }else{
                var chatMembername = ""
                var chatPicture = ""
                // Each member not matching the current user overwrites the name and picture, so
                // the last such member is the one shown.
                item?.members?.forEach { member ->
                    if(member?.controlNumber.toString() != control){
                        chatMembername = "${member?.name} ${member?.lastName}"
                        chatPicture = member?.chatPicture ?: ""
                    }
                }

                name.text = chatMembername

                // The SET PIC block below always calls handleImage again on this view, so the
                // final image also depends on chatPicture and image.
                if(!chatPicture.isNullOrEmpty()){
                    Utilies.handleImage(context!!, picture, chatPicture, R.drawable.place_holder)
                }
            }

            //SET ORG
            org.visibility = View.GONE

            //SET TIME
            val zone = TimeZone.getDefault()
            // createdAt is parsed in the device zone and shown relative to now; if parsing yields
            // null, the time text is not set here.
            val formatDateToShow = Utilies.getDateFromString(item?.createdAt, zone)
            formatDateToShow?.let {
                val time1 = Date()
                val diferenceTime = Utilies.getDiferenceTime(time1, formatDateToShow, Locale.getDefault().language)
                time.text = diferenceTime
            }

            //SET LAST MESSAGE
            if(!item?.lastMessage.isNullOrEmpty()){
                // An https link to either bucket host shows as "Imagen"; other links and plain
                // text are shown as they are.
                if (item?.lastMessage!!.contains("https://")) {
                    if (item.lastMessage!!.contains("example-qa-bucket.s3")) {
                        last.text = "Imagen"
                    } else if (item.lastMessage!!.contains("example-prod-bucket.s3")) {
                        last.text = "Imagen"
                    } else {
                        last.text = item.lastMessage
                    }
                } else {
                    last.text = item.lastMessage
                }
            }


            // Chats with no last message hide the time.
            if(item?.lastMessage.isNullOrEmpty()){
                time.visibility = View.GONE
            }

            // Only a positive counter shows the badge and tints the card.
            if(item != null && item.counter > 0){
                counter.visibility = View.VISIBLE
                counter.text = item.counter.toString()

                cardViewMessage.setBackgroundColor(Color.parseColor("#F2F2F2"))

            }


            //SET PIC
            if(!item?.chatPicture.isNullOrEmpty()){
                // Priority is chatPicture, then image, then the btn_login drawable with an empty
                // URL.
                Utilies.handleImage(context!!, picture, item?.chatPicture ?: "", R.drawable.place_holder)
            }else if(!item?.image.isNullOrEmpty()){
                Utilies.handleImage(context!!, picture, item?.image ?: "", R.drawable.place_holder)
            }else{
                Utilies.handleImage(context!!, picture, "", R.drawable.btn_login)
            }



        }
    }
}
