/*
 * Shows a list of time strings, one TextView row per string. A null list counts as zero rows, so
 * onBindViewHolder, which reads the list with !!, is not reached while the list is null.
 */
package mx.evrirel.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.audimexico.R

class TimesAdapter(private val context: Context, private var items: List<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "Audi-OrgInner"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.cardview_time, parent, false)
        return timeHolder(view)
    }

    override fun getItemCount(): Int {
        return if (items != null) {
            items!!.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=$position")

        // The holder cast holds because onCreateViewHolder only creates timeHolder instances.
        val item = items!![position]
        (holder as timeHolder).title.text = item
    }

    class timeHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.time_text)
    }
}
