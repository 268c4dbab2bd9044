/*
 * Supplies the drawer's expandable list with group titles and the options under each one, which it
 * finds by looking up the title in the details map. It can also size the list to the exact height
 * of the rows it shows. When no recycled view is given, both view getters inflate a fresh row, and
 * setMenuDynamicHeight relies on that to measure every row apart from the list. The height changes
 * only when setMenuDynamicHeight runs, so it must be called again after each expand or collapse.
 */
package mx.evrirel.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import mx.evrirel.audimexico.R

/**
 * The drawer's expandable groups (the booking group of MainActivity): group titles
 * (item_group_booking, with an arrow that turns when open) and their options (item_booking).
 */
class MenuExpandableListAdapter(
    private val context: Context,
    private val titles: MutableList<String>?,
    private val details: HashMap<String, MutableList<String>>?
) : BaseExpandableListAdapter() {

    /**
     * Finds a group's options through its title. A null title list, a null map, an index out of
     * range, or a title with no entry all give an empty list. Two groups with the same title share
     * one option list.
     */
    private fun children(groupPosition: Int): List<String> =
        titles?.getOrNull(groupPosition)?.let { details?.get(it) } ?: emptyList()

    override fun getGroupCount(): Int = titles?.size ?: 0

    override fun getChildrenCount(groupPosition: Int): Int = children(groupPosition).size

    override fun getGroup(groupPosition: Int): Any? = titles?.getOrNull(groupPosition)

    override fun getChild(groupPosition: Int, childPosition: Int): Any? = children(groupPosition).getOrNull(childPosition)

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * The id is the position within the group only, and hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as it is, so the title and the arrow rotation are set again on
        // every call. The arrow is turned 180 degrees while the group is open and 0 while it is
        // closed.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_group_booking, parent, false)
        view.findViewById<TextView>(R.id.listTitle)?.text = getGroup(groupPosition) as String?
        view.findViewById<ImageView>(R.id.arrow_booking)?.rotation = if (isExpanded) 180f else 0f
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_booking, parent, false)
        // A missing expandedListItem view is skipped instead of throwing, as is a missing
        // listTitle in the group row.
        view.findViewById<TextView>(R.id.expandedListItem)?.text = getChild(groupPosition, childPosition) as String?
        return view
    }

    /**
     * Sizes the list (it sits in the scrolling drawer) to show every group, and the options of
     * `group` when `expanded` is true.
     */
    fun setMenuDynamicHeight(listView: ExpandableListView?, group: Int, expanded: Boolean) {
        listView ?: return
        // Each row may be at most as wide as the list and as tall as it likes, so text that wraps
        // adds to the total height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var height = 0
        for (i in 0 until groupCount) {
            // A null convert view makes each row a new inflation, so measuring never disturbs the
            // rows on screen. Only the chosen group is drawn open, with its arrow turned.
            val groupView = getGroupView(i, expanded && i == group, null, listView)
            groupView.measure(widthSpec, heightSpec)
            height += groupView.measuredHeight
            if (expanded && i == group) {
                for (j in 0 until getChildrenCount(i)) {
                    val childView = getChildView(i, j, j == getChildrenCount(i) - 1, null, listView)
                    childView.measure(widthSpec, heightSpec)
                    height += childView.measuredHeight
                }
            }
        }
        // There is one divider between each pair of visible rows. Example: 3 groups, the open one
        // with 2 options, 48px rows and 2px dividers give 5 × 48 + 4 × 2 = 248. coerceAtLeast
        // stops an empty list from subtracting a divider.
        val visibleRows = groupCount + if (expanded) getChildrenCount(group) else 0
        val params = listView.layoutParams
        params.height = height + listView.dividerHeight * (visibleRows - 1).coerceAtLeast(0)
        listView.layoutParams = params
        listView.requestLayout()
    }
}
