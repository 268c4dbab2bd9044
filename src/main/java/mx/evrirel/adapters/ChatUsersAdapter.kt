package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.CircleImageView

/**
 * Rows are either section headers or users, told apart by isHeader; only user rows respond to
 * clicks.
 */
class ChatUsersAdapter(
        private val context: Context,
        private var items: MutableList<Entity.User>?,
        private var listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Acme-OrgInner"

    /**
     * use to expose callback to the activity for pass the clicked item.
     */
    interface OnItemInteraction {
        fun onUserClicked(item: Entity.User, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 must match the header value returned by getItemViewType, or the casts in
        // onBindViewHolder fail.
        return if(viewType == 0){
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_chat_header, parent, false)
            headerHolder(view)
        }else{
            val view = LayoutInflater.from(context).inflate(R.layout.cardview_user_message, parent, false)
            chatHolder(view)
        }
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

        // The type is recomputed from the same item, so the cast matches the holder built in
        // onCreateViewHolder.
        if(getItemViewType(position) == 0){
            val headerHolder = holder as headerHolder
            headerHolder.setDetails(item, context)
        }else {
            // Only user rows get a click listener; header rows stay unclickable.
            val chatHolder = holder as chatHolder
            chatHolder.setDetails(item, context)
            //handle the click
            holder.itemView.setOnClickListener { handleClick(item, position) }
        }

    }

    /**
     * 0 marks a header row, 1 a user row; a null entry counts as a user row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        return if(item?.isHeader == true){
            0
        }else{
            1
        }
    }

    /**
     * call the interface [OnItemInteraction] if any element are clicked in the view.
     * @param item element to pass in the interface [OnItemInteraction]
     * @param position position of this element
     */
    private fun handleClick(item: Entity.User?, position: Int) {
        // Null entries are never passed to the listener.
        if (item != null) listener.onUserClicked(item, position)
    }

    /**
     * set the list of [Entity.User] to display in the view.
     * @param items list of elements to show.
     */
    fun setItems(items: MutableList<Entity.User>?) {
        this.items = items
        // Every row is rebound, since no diff between old and new lists is computed.
        notifyDataSetChanged()

    }

    class chatHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val name = view.findViewById(R.id.chat_item_name) as TextView
        val org = view.findViewById(R.id.chat_item_org) as TextView
        val time = view.findViewById(R.id.chat_item_time) as TextView
        val picture = view.findViewById(R.id.chat_item_picture) as CircleImageView

        fun setDetails(item: Entity.User?, context: Context) {

            //SET NAME
            name.text = "${item?.name} ${item?.lastName} ${item?.mothersLastName}"

            //SET ORG
            org.text = item?.uoDescription

            //SET PIC
            if(!item?.chatPicture.isNullOrEmpty()){
                // A stored picture is loaded through AWSClient with ic_icon_user as the fallback;
                // without one, btn_login is shown instead.
                val mangager = AWSClient.getInstance(context)
                mangager.manageURLImage(item?.chatPicture ?: "", picture, context.getDrawable(R.drawable.ic_icon_user))
            }else{
                Utilies.handleImage(context!!, picture, "", R.drawable.btn_login)
            }



        }
    }



    class headerHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        val name = view.findViewById(R.id.chat_header_title) as TextView

        fun setDetails(item: Entity.User?, context: Context) {

            //SET HEADER NAME
            name.text = item?.header


        }
    }

}
