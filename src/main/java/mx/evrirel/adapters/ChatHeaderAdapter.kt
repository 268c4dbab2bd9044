/*
 * Groups chat messages under header rows. Each map key becomes a header, and its message list is
 * shown in a nested RecyclerView driven by ChatMessagesAdapter. The control number and the click
 * listener are passed unchanged to every nested adapter.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.android.localcontentmanager.Entity.ChatMessage
import mx.evrirel.audimexico.R

class ChatHeaderAdapter(private val context: Context, private val control: String,private val listener : ChatMessagesAdapter.OnItemInteraction, private var items: Map<String,List<ChatMessage>?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val TAG: String = "Audi-OrgInner"
    private var controlNumber: String = ""

    init {
        this.controlNumber = control
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.cardview_chat_message_header,parent, false)
        return headerChatHolder(viewHolder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")
        // The key at a position follows the map's iteration order, so row order depends on the map
        // implementation passed in. The key list is rebuilt on every bind. Example: a
        // LinkedHashMap with keys "Hoy" then "Ayer" puts "Ayer" at position 1.
        val item = items.keys.toMutableList()[position]
        (holder as headerChatHolder).setDetails(context, control, item, items[item]?.toMutableList(), listener)
    }

    class headerChatHolder(private val view: View): RecyclerView.ViewHolder(view){
        val header : TextView = view.findViewById(R.id.chat_message_header)
        val recycler : RecyclerView = view.findViewById(R.id.chat_message_content)

        /**
         * A null key leaves the header text as it was. A null or empty list clears the nested
         * recycler's adapter.
         */
        fun setDetails(context: Context, control: String, key: String?, items: MutableList<ChatMessage>?, listener: ChatMessagesAdapter.OnItemInteraction){
            key?.let {
                header.text = key
            }
            // The adapter is cleared first, so a reused holder never keeps the previous key's
            // messages when the new list is null or empty.
            recycler.adapter = null
            items?.let {
                if (items.isNotEmpty()){
                    // This tells the nested RecyclerView that changes in its adapter do not change
                    // its own size.
                    recycler.setHasFixedSize(true);
                    recycler.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
                    recycler.adapter = ChatMessagesAdapter(context, control,items,listener)

                }
            }

        }
    }
}
