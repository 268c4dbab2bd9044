/*
 * Shows a list of topic rows, each holding its own nested vertical RecyclerView of subtopics that
 * starts hidden. addAll replaces the whole topic list and redraws every row. onCreateViewHolder
 * stores the parent's context, and onBindViewHolder later uses it for the nested layout manager,
 * so context is set only after the first holder is created. Tapping a row with subtopics shows or
 * hides its child list and fills it from listSubTopic; tapping a row without subtopics passes the
 * item and the value 1 to the listener.
 */
package mx.evrirel.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.ItemLevel1Binding

class ExpandableTopicsICAdapter(
    private val listener: OnItemClicked
) : RecyclerView.Adapter<ExpandableTopicsICAdapter.MainViewHolder>() {

    /**
     * Null until addAll is first called; until then getItemCount falls back to 0, so no rows are
     * shown.
     */
    private var list: ArrayList<GenericItem>? = null
    lateinit var context: Context

    class MainViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = ItemLevel1Binding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_level_1, parent, false)
        // Overwritten on every holder creation; each bind reads it when building the nested layout
        // manager.
        context = parent.context
        return MainViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val binding = holder.binding

        val item = list?.get(position)

        item?.let { genericItem ->
            binding.txvTitleItem.text = genericItem.title
            // A new child adapter is built and the child list is set to GONE on every bind, so a
            // recycled row never keeps another topic's subtopics or expanded state.
            val childExpAdapter = ChildExpandableAdapter(listener)

            binding.rvSubcategorie.adapter = childExpAdapter
            binding.rvSubcategorie.visibility = View.GONE
            binding.rvSubcategorie.layoutManager = LinearLayoutManager(
                this.context,
                RecyclerView.VERTICAL, false
            )

            // Items with subtopics toggle their child list; leaf items notify the listener
            binding.root.setOnClickListener {
                if (!genericItem.listSubTopic.isNullOrEmpty()) {
                    // isShown is true only while the view and all its ancestors are visible, so
                    // the first tap on a collapsed row sets VISIBLE and the next tap sets GONE.
                    binding.rvSubcategorie.visibility =
                        if (binding.rvSubcategorie.isShown) View.GONE else View.VISIBLE

                    // Runs on both expand and collapse taps; the isNullOrEmpty check above is what
                    // makes the !! hold here.
                    childExpAdapter.addAll(genericItem.listSubTopic!!)
                } else {
                    listener.onItemClicked(genericItem, 1)
                }

            }
        }
    }

    fun addAll(topicList: ArrayList<GenericItem>) {
        list = topicList
        notifyDataSetChanged()
    }
}
