/*
 * Shows a list of selected users, each row with a full name, an organization description and a
 * round picture. The list is changed in place through addItem and removeItem, and both notify the
 * RecyclerView so that the visible rows refresh.
 */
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
import mx.evrirel.widgets.CircleImageView

class ChatGroupSelectedAdapter (private val context: Context, private  var items: MutableList<Entity.User?>?,) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val TAG: String = "Audi-OrgInner"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.cardview_chat_member,parent, false)
         return chatHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun addItem(item: Entity.User?) {
        items?.add(item)
        // Every row is rebound after an append, not only the new one.
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        val item = items?.removeAt(position)
        // Rows after the removed one shift up by one place. The range from position onward is
        // therefore rebound so that those rows are refreshed. A position outside the list makes
        // removeAt throw.
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items?.get(position)
        (holder as chatHolder).setDetails(item,context)
    }

    class chatHolder(private val view: View): RecyclerView.ViewHolder(view){
        val name : TextView = view.findViewById(R.id.chat_item_name)
        val org : TextView = view.findViewById(R.id.chat_item_org)
        val picture : CircleImageView = view.findViewById(R.id.chat_item_picture)

        fun setDetails(chat: Entity.User?, context: Context){
            name.text = "${chat?.name} ${chat?.lastName} ${chat?.mothersLastName}"
            org.text = chat?.uoDescription

            // Without a chatPicture, no image is loaded and the picture view shows the default
            // user icon.
            if(!chat?.chatPicture.isNullOrEmpty()){
                // The picture is fetched from the chatPicture URL through the AWSClient instance.
                // The user icon is passed as the drawable for that call.
                AWSClient.getInstance(context).manageURLImage(chat?.chatPicture ?: "",picture,context.getDrawable(R.drawable.ic_icon_user));
            } else {
                picture.setImageDrawable(context.getDrawable(R.drawable.ic_icon_user))
            }


        }
    }
}
