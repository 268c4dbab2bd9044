/*
 * Binds a list of chat members into cardview_user_member cards, each showing the member's name,
 * organisation unit description and picture. At construction the adapter reads the current user's
 * control number from shared preferences. On each bind it passes the member, the owner's control
 * number and the caller's blocks list to chatHolder.setDetails, which decides whether the owner
 * label or the options button is shown. Taps on the options button reach the OnItemInteraction
 * listener through handleClick, which drops null members.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatUtilities
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.CircleImageView

/**
 * blocksbyMe defaults to an empty list, but it must not be null at bind time because
 * onBindViewHolder unwraps it with !!.
 */
class ChatMemberAdapter(private val ownerControl: String,private val context: Context, private var items: List<Entity.User>?, private var listener: OnItemInteraction, private var blocksbyMe: List<Entity.Blocks>? = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val TAG = "Audi-OrgInner"
    private var controlNumber = ""
    private var ownerNumber = ownerControl

    init {
        val prefs = context.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        controlNumber = prefs.getString(Constants.userControlNumber,"") ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return chatHolder(LayoutInflater.from(context).inflate(R.layout.cardview_user_member,parent,false))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=" + position)
        val function = items?.get(position)

        (holder as chatHolder).setDetails(function,context,controlNumber, ownerControl, blocksbyMe!!)
        // The listener is set again on every bind so that the lambda captures the item and
        // position of the row now shown, not those left over in a recycled holder.
        holder.options.setOnClickListener {
            handleClick(function,position)
        }
    }

    private fun handleClick(item : Entity.User?, position: Int){
        if (item != null) {
            listener.onOptionsClicked(item,position)
        }
    }

    interface OnItemInteraction{
        fun onOptionsClicked(item : Entity.User,position:Int)
    }

    class chatHolder(itemView: View):RecyclerView.ViewHolder (itemView){

        private val view = itemView

        val name = itemView.findViewById(R.id.chat_member_name) as TextView

        val org =  itemView.findViewById(R.id.chat_member_uo) as TextView

        val owner = itemView.findViewById(R.id.chat_member_owner) as TextView

        val picture =  itemView.findViewById(R.id.chat_member_picture) as CircleImageView

        /**
         * Visibilities are reset first because holders are recycled; without this, a hidden
         * options button from an owner or blocked row would carry over to the next member bound
         * here. A null member never equals ownerControl, so its row keeps the options button.
         */
        fun setDetails(chatMember: Entity.User?, context: Context, control:String,ownerControl: String, blocks: List<Entity.Blocks>){
            name.text = chatMember?.fullname
            org.text = chatMember?.uoDescription

            options.visibility = View.VISIBLE
            owner.visibility = View.GONE
            if(chatMember?.controlNumber.equals(ownerControl)){
                options.visibility = View.GONE
                owner.visibility = View.VISIBLE
            }

            // A blocked member loses the options button even when it is not the owner; a null
            // member or control number is checked as an empty string.
            if(ChatUtilities.isBlockedByMe(blocks.toMutableList(), chatMember?.controlNumber ?: "")){
                options.visibility = View.GONE
            }

            if(!chatMember?.chatPicture.isNullOrEmpty()){
                Utilies.handleImage(context,picture,chatMember?.chatPicture,R.drawable.btn_login)
            }else{
                Utilies.handleImage(context,picture,"",R.drawable.btn_login)
            }

            // picture takes precedence over chatPicture. If picture is empty and chatPicture is
            // set, the block above loads chatPicture and this one loads nothing, so chatPicture
            // stays shown. If both are empty, the btn_login placeholder is used.
            if(!chatMember?.picture.isNullOrEmpty()){
                Utilies.handleImage(context,picture,chatMember?.picture,R.drawable.btn_login)
            }else if(chatMember?.chatPicture.isNullOrEmpty()){
                Utilies.handleImage(context,picture,"",R.drawable.btn_login)
            }
        }

        val options = itemView.findViewById(R.id.chat_member_options) as ImageButton
    }
}
