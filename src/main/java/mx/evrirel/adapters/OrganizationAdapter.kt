package mx.evrirel.adapters

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.android.localcontentmanager.Entity.OrganizationResponse
import mx.evrirel.android.localcontentmanager.Entity.OrganizationResponse.OrganizationChart.User
import mx.evrirel.android.localcontentmanager.Entity.organizationType
import mx.evrirel.audimexico.R

// Display item container for organization
class OrganizationAdapter(
        private val context: Context,
        private var items: List<OrganizationResponse.OrganizationChart.User>?, //Data source of the array that is to be displayed
        private var listener: OnItemInteraction,
        private var isCurrent: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "Audi-OrgInner"
    private var enableCliek = true
    private var isfocus: Boolean = false

    /**
     * This holds the constructor's list only. setItems does not update it, so it keeps the initial
     * list.
     */
    var allItems : List<OrganizationResponse.OrganizationChart.User>? = items

    /**
     * Set items
     */
    fun setItems(items: List<OrganizationResponse.OrganizationChart.User>){
        // This does not notify the RecyclerView. The caller must call a notify method before the
        // new list is shown.
        this.items = items
    }

    /**
     * Implement the onCreateViewHolder() method to inflate the item view and return the
     * view holder. Pass the item view in the constructor of your view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // getItemViewType returns the literals 0, 1 and 2. These branches line up only while O and
        // S are the first and second constants of organizationType. Any other value falls to the
        // personal card.
        return when (viewType) {
            organizationType.O.ordinal -> {
                val inflater = LayoutInflater.from(context)
                // isCurrent picks the full-size layout. Otherwise the compact variant is used, and
                // the same applies to the personal card.
                val view = inflater.inflate(if (isCurrent) R.layout.cardview_org_type_organization else R.layout.cardview_org_type_organization_small, parent, false)
                organizationHolder(view)
            }
            organizationType.S.ordinal -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.cardview_org_type_position, parent, false)
                positionHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(if (isCurrent) R.layout.cardview_org_type_personal else R.layout.cardview_org_type_personal_small, parent, false)
                personalHolder(view)
            }
        }
    }

    /**
     * Implement the getItemCount() method to return the size of the data set,
     * which is the size of the Array that you passed in the constructor
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Implement onBindViewHolder() to load display the item for the given index
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d(TAG, "onBindViewHolder news started position=" + position)
        // Get the current user from the items Array
        val item = items!![position]

        // This branch must match the one in onCreateViewHolder for the same view type, or the
        // holder casts throw ClassCastException.
        when (getItemViewType(position)) {
            organizationType.O.ordinal -> {
                (holder as organizationHolder).setDetails(item, isCurrent, context.resources)
            }
            organizationType.S.ordinal -> {
                (holder as positionHolder).setDetails(item)
            }
            else -> {
                (holder as personalHolder).setDetails(item, isCurrent, context.resources)
                // Only personal rows get a click listener. Organization and position rows are
                // bound without one.
                if (isCurrent) {
                    handleClick(holder.itemView,holder.itemView,item, position)
                } else {
                    handleSearchClick(holder.itemView,holder.itemView,item, position)
                }
            }
        }
    }


    /**
     * Function to handle the click on the item
     */
    private fun handleClick(containerView: View, mainClickedView: View, item: User?, position:Int) {
        mainClickedView.setOnClickListener {
            // Make sure the item is not null and
            // call the corresponding function
            item?.let { listener.onItemClicked(item, containerView, position) }
        }
    }

    private fun handleSearchClick(containerView: View,mainClickedView: View,item: User?, position:Int) {
        // isCurrent is checked again here. When clicks are disabled, this bind clears the listener.
        if(!isCurrent && enableCliek) {
            mainClickedView.setOnClickListener {
                // Make sure the item is not null and
                // call the corresponding function
                item?.let { listener.onItemClickedToSearch(item, containerView, position) }
            }
        } else {
            mainClickedView.setOnClickListener(null)
        }
    }

    /**
     * These are the ViewHolders for the item types of this adapter.
     * They store the item view for easy access. They also provide a function to bind the data
     * with the view.
     */

    class organizationHolder(view : View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView> (R.id.org_type_org_name)
        val container = view.findViewById<CardView> (R.id.org_type_org_container)

        fun setDetails(user: User, isCurrent: Boolean, resources: Resources) {
            name.text = user.denomination
            val coorManagerOfset = resources.getDimensionPixelOffset(R.dimen.card_elevation)
            // isCurrent is fixed per adapter here, so every holder of one adapter takes the same
            // branch. Current cards keep the layout's elevation.
            if (!isCurrent) {
                container.cardElevation = 0f
            }
        }
    }

    class positionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<TextView> (R.id.org_type_position_title)
        val staffGroup = view.findViewById<TextView> (R.id.org_type_position_staffgroup)
        val staffArea = view.findViewById<TextView> (R.id.org_type_position_staffarea)



        fun setDetails(user: User) {
            name.text = user.denomination
            staffArea.text = user.uo
            staffGroup.text = user.uoDescription
        }
    }

    class personalHolder(private val view : View) : RecyclerView.ViewHolder(view) {
        val container = view.findViewById<CardView> (R.id.org_type_personal_container)
        val name = view.findViewById<TextView> (R.id.org_type_personal_name)
        val uo = view.findViewById<TextView> (R.id.org_type_personal_uo)
        val uoDescription = view.findViewById<TextView> (R.id.org_type_personal_uodescription)
        val positionText = view.findViewById<TextView> (R.id.org_type_personal_position)
        val options = view.findViewById<ImageView> (R.id.org_type_personal_options)
        val widthConstraint = view.findViewById<ConstraintLayout> (R.id.container_constraint)



        fun setDetails(user: User,  isCurrent: Boolean, resources: Resources) {
            // Name, last name and mother's last name are joined with single spaces, for example
            // "Ana López Ruiz".
            name.text = user.name + " " + user.lastName + " " + user.mothersLastName
            uo.text = user.uo
            uoDescription.text = user.uoDescription
            positionText.text = user.position
            // Only the options icon is shown for current rows. The UO description is hidden in the
            // non-current view.
            if (isCurrent) {
                options.visibility = View.VISIBLE
            } else {
                uoDescription.visibility = View.GONE
            }
        }
    }

    /**
     * This is the interface required to interact with the recycler view.
     * It is implemented by the adapter's owner to communicate
     * with this adapter.
     */
    interface OnItemInteraction{

        // For clicking on the held item
        fun onItemClicked(item: User, containerView: View, position:Int)

        // For search
        fun onItemClickedToSearch(item: User, containerView: View, position:Int)
    }

    /**
     * This takes effect only for rows bound afterwards. Rows already on screen keep the listener
     * they were given.
     */
    fun enableClick(enable: Boolean) {
        enableCliek = enable
    }

    /**
     * Example: a type named "S" gives 1 and a position card. A null type, or any name but "O" or
     * "S", gives 2 and a personal card.
     */
    override fun getItemViewType(position: Int): Int {
        // Map the organization type of the item to its view type
        return when(items!![position].type?.name){
            "O" -> {
                0
            } "S" -> {
                1
            }
            else -> {
                2
            }
        }
    }
}
