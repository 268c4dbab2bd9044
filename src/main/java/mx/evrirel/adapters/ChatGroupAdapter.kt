/*
 * Shows a list of users in which entries flagged isHeader become section titles (view type 0) and
 * all other entries become user rows with a name, org description, picture and a toggle icon. A
 * tap on a row's icon flips isSelected on the user entity itself, reports the user to
 * OnItemInteraction and swaps the icon. The selection lives on the entities, so setDetails redraws
 * the correct icon whenever a row is rebound.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.CircleImageView

/**
 * RecyclerView Adapter for Chat Group
 *
 */

class ChatGroupAdapter(private val context: Context, private var items : List<Entity.User?>?, private var listener: OnItemInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-OrgInner"


    /**
     * A null entry is treated as a user row (type 1). This method is not reached with a null list,
     * because getItemCount then returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items?.get(position)?.isHeader == true)
            0
        else
            1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): RecyclerView.ViewHolder {
        return if (viewType == 0 ) {
            val inflatedView = LayoutInflater.from(context).inflate(R.layout.cardview_chat_header, parent, false)
            groupHeaderHolder(inflatedView)
        } else {
            val inflatedView = LayoutInflater.from(context).inflate(R.layout.cardview_user_group, parent, false)
            chatHolder(inflatedView)
        }

    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        val item = items?.get(position)

        // The type is recomputed from the item with the same mapping that onCreateViewHolder used,
        // so the casts below match the holder that was created.
        if (getItemViewType(position) == 0) {
            val viewHolder = holder as groupHeaderHolder
            viewHolder.setDetails(item, context)
        } else {
            val viewHolder = holder as chatHolder
            viewHolder.setDetails(item, context)
            // The listener is replaced on each bind, so it always uses this bind's item and
            // position.
            viewHolder.icon.setOnClickListener {
                // The flag is flipped before handleClick, so the listener already sees the new
                // selection state.
                item?.isSelected = !item.isSelected
                handleClick(item, position)
                if (item?.isSelected == true) {
                    viewHolder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_user_selected))
                } else {
                    viewHolder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_user_add))
                }
            }
        }


    }

    /**
     * Null entries are skipped and no callback is sent for them.
     */
    private fun handleClick(item : Entity.User?, position: Int) {

        item?.let {
            listener.onUserClicked(it, position)
        }


    }

    class groupHeaderHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.chat_header_title)

        fun setDetails(chat : Entity.User?, context : Context) {
            name.text = chat?.header
        }

    }

    class chatHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val name : TextView = view.findViewById(R.id.chat_item_name)

        val org : TextView = view.findViewById(R.id.chat_item_org)

        val picture: CircleImageView = view.findViewById(R.id.chat_item_picture)

        val icon : ImageView = view.findViewById(R.id.chat_item_add)

        fun setDetails(chat : Entity.User?, context : Context) {
            // The full name joins the three name fields with single spaces, so "Ana", "Ruiz" and
            // "Lopez" give "Ana Ruiz Lopez".
            name.text = chat?.name + " " + chat?.lastName + " " + chat?.mothersLastName
            org.text = chat?.uoDescription
            // The icon follows the entity's flag, so a recycled row shows the current selection
            // and matches the click handler's swap.
            if (chat?.isSelected!!) {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_user_selected))
            } else {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_user_add))
            }

            //set chatPicture
            if (chat?.chatPicture == null || chat.chatPicture!!.isEmpty()) {
                // A missing or empty picture is passed to Utilies.handleImage together with the
                // btn_login drawable.
                Utilies.handleImage(context, picture, "", R.drawable.btn_login)
            } else {
                // A picture that is present is loaded through AWSClient with the ic_icon_user
                // drawable.
                val picUrl = chat.chatPicture ?: ""
                AWSClient.getInstance(context).manageURLImage(picUrl, picture, context.getDrawable(R.drawable.ic_icon_user))
            }

        }

    }

    interface OnItemInteraction {
        fun onUserClicked(item: Entity.User, position: Int)
    }

}//end of ChatGroupAdapter
