package mx.evrirel.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatUtilities

/**
 * One row per status string. The label and icon are both derived from that string.
 */
class ChatStatusAdapter(val context : Context, var listItemsTxt: Array<String>) : BaseAdapter() {

    val mInflater : LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        val holder: ItemRowHolder

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the view supplied by ListView is null.
        var convertView = convertView
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cardview_chat_status, parent, false)

            // Creates a ViewHolder and store references to the two children views
            // we want to bind data to.
            holder = ItemRowHolder(convertView)
            // The tag lets a recycled convertView give back its holder without calling
            // findViewById again.
            convertView?.tag = holder
        } else {
            // Get the ViewHolder back to get fast access to the TextView
            // and the ImageView.
            holder = convertView.tag as ItemRowHolder
        }

        // position is below listItemsTxt.size, because getCount reports exactly that size.
        val item = listItemsTxt[position]

        // Bind the data efficiently with the holder.
        holder.label.text = item
        holder.icon.setImageDrawable(ChatUtilities.getChatstatusIcon(item,context))
        // convertView is non-null here, because it was either inflated above or supplied by the
        // list.
        return convertView as View
    }

    override fun getCount(): Int {
        return listItemsTxt.size
    }

    /**
     * Rows expose no item object or distinct id. Callers read listItemsTxt by position instead.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    private class ItemRowHolder(row: View?) {
        val label: TextView
        val icon: ImageView

        init {
            label = row?.findViewById<View>(R.id.chat_status_title) as TextView
            icon = row?.findViewById<View>(R.id.chat_status_icon) as ImageView
        }
    }
}
