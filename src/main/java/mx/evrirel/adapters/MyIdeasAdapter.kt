/*
 * Renders a list of Entity.Idea in a RecyclerView, picking one of two card layouts per idea from
 * that idea's own viewType field. Standby cards show the problem, the campaign name and the days
 * left, where days left come from the end date of the matching campaign in the campaigns list,
 * parsed with the shared dateFormater. Status cards show the problem, the status and a server date
 * formatted by Utilies. Both card kinds forward clicks to the OnItemInteraction listener with the
 * idea and its bind-time position. The campaigns list starts empty, so setCampaings must run
 * before standby cards can show days left.
 */
package mx.evrirel.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies

class MyIdeasAdapter(
    private val context: Context,
    var ideaItem: ArrayList<Entity.Idea>,
    var campaigns: ArrayList<Entity.Campaign>,
    private val listener: OnItemInteraction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Campaigns are supplied later through setCampaings
        this.campaigns = ArrayList()
    }

    /**
     * One parser shared by calculateDaysLeft, calculateMaxTime and formateDate for both createdAt
     * and endsAt strings.
     */
    private var dateFormater: SimpleDateFormat? = SimpleDateFormat(
        Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z,
        Locale.getDefault()
    )

    companion object {
        val TAG = "CampaignAdapter"
        // Values matched against Entity.Idea.viewType, which getItemViewType returns unchanged.
        val STANDBY_TYPE = 1
        val STATUS_TYPE = 2

    }

    fun setItems(items: ArrayList<Entity.Idea>) {
        this.ideaItem = items
    }

    /**
     * Replaces the list searched by findCampaignById; cards already bound keep their old days-left
     * text until rebound.
     */
    fun setCampaings(items: ArrayList<Entity.Campaign>) {
        this.campaigns = items

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        when (viewType) {
            STANDBY_TYPE -> {
                val layoutInflater = LayoutInflater.from(context)
                val view =
                    layoutInflater.inflate(R.layout.cardview_my_ideas_list, parent, false)
                holder = StandbyHolder(view)
            }
            STATUS_TYPE -> {
                val layoutInflater = LayoutInflater.from(context)
                val view =
                    layoutInflater.inflate(R.layout.cardview_my_idea_status, parent, false)
                holder = StatusHolder(view)
            }
            else -> {
                val layoutInflater = LayoutInflater.from(context)
                val view =
                    layoutInflater.inflate(R.layout.cardview_my_ideas_list, parent, false)
                holder = StatusHolder(view)
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        return ideaItem.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            STANDBY_TYPE -> onBindStandbyViewHolder(holder as StandbyHolder, position)
            STATUS_TYPE -> onBindStatusHolder(holder as StatusHolder, position)
        }
    }

    private fun onBindStatusHolder(holder: StatusHolder, position: Int) {
        val idea = ideaItem.get(position)
        holder.let {
            it.description.text = idea.problem
            it.status.text = idea.status
            it.date.text =
                Utilies.handleServerDate_ddMM_yy(idea.createdAt, TimeZone.getDefault())
            it.icon.setImageDrawable(context.getDrawable(R.drawable.icon_ideas))
            handleClick(it.itemView, idea, position)
        }
    }

    /**
     * Setting a listener on each bind replaces the one from the card's previous use, so a click
     * reports the idea and position bound last.
     */
    private fun handleClick(holder: View, item: Entity.Idea, position: Int) {
        holder.setOnClickListener { view ->
            listener.onItemClick(item, position)
        }
    }


    private fun onBindStandbyViewHolder(holders: StandbyHolder, position: Int) {
        val idea = ideaItem.get(position)
        holders.let {
            handleClick(it.itemView, idea, position)
            it.description.text = idea.problem
            // A campaingId of zero or less means no campaign, and the default name is shown.
            if (idea.campaingId > 0) {
                it.campaing.text = idea.campaignName
            } else it.campaing.text = context.getString(R.string.default_camaing_name)
            // Both fields are reset to empty and hidden first, so a recycled card never shows the
            // previous idea's date or countdown.
            it.date.text = ""
            it.dayLeft.text = ""

            it.dayLeft.visibility = View.GONE
            it.date.visibility = View.GONE


            if (idea.createdAt.isNullOrEmpty().not()) {
                val quantity = calculateDaysLeft(idea)
                var createdString = ""
                createdString = formateDate(idea.createdAt)
                // Truncation means that under 24 hours left gives 0, which, like -1 for a missing
                // or ended campaign, falls to the else branch and replaces the campaign name with
                // the default.
                if (quantity > 0) {
                    it.dayLeft.visibility = View.VISIBLE
                    it.dayLeft.text = "Quedan " + quantity + "\ndías"
                    // Counts from 1 to 4 use the accent colour and 5 or more the line colour; for
                    // example, 4 shows "Quedan 4" over "días" in the accent colour.
                    if (quantity < 5) {
                        it.dayLeft.setTextColor(context.getColor(R.color.colorAccent))
                    } else it.dayLeft.setTextColor(context.getColor(R.color.general_lines_spaces))
                } else {
                    it.campaing.text = context.getString(R.string.default_camaing_name)
                }
                if (createdString.isNullOrEmpty().not()) {
                    it.date.visibility = View.VISIBLE
                    it.date.text = createdString
                }


            }

        }
    }

    private fun findCampaignById(campignId: Int): Entity.Campaign? {
        // findLast means that when several campaigns share an id, the last one in the list wins;
        // returns null if none match.
        return  this.campaigns.findLast { camping -> camping.id == campignId }
    }

    /**
     * Whole days from now to the campaign end, truncated. Example: now 1 Mar 10:00 and ending
     * 3 Mar 09:00 is 47 hours, giving 1. Returns -1 when either date is missing or unparseable,
     * or when the end is not after now.
     */
    private fun calculateDaysLeft(item: Entity.Idea): Int {
        // createdAt must parse for a result: a parse failure throws into the catch and the method
        // returns -1.
        val createdDate = item.createdAt
        // A null expiration, from no matching campaign or an unparseable endsAt, leaves diff null
        // and the method returns -1.
        val expirationDateTime = calculateMaxTime(findCampaignById(item.campaingId))
        createdDate?.let {
            try {
                val createdDateTime = dateFormater?.parse(createdDate)
                createdDateTime?.let {
                    var diff = expirationDateTime?.let { expiration -> expiration.time - System.currentTimeMillis() }
                    if (diff != null && diff > 0)
                        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        return -1
    }

    /**
     * Returns null when the campaign is null, when endsAt is null or empty, or when parsing fails.
     */
    private fun calculateMaxTime(campaign: Entity.Campaign?): Date? {
        var date: Date? = null
        if (campaign != null) {
            if (campaign.endsAt.isNullOrEmpty().not()) {

                try {
                    date = dateFormater?.parse(campaign.endsAt!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return date
    }

    private fun formateDate(createdAt: String?): String {
        var result = ""
        createdAt?.let {
            try {
                val date = dateFormater?.parse(it)
                val cal = Calendar.getInstance()
                cal.time = date
                // Calendar.MONTH is zero-based, hence the +1; there is no zero padding, so 5 March
                // in the default time zone gives "3/5".
                result = "${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.DAY_OF_MONTH)}"
                return result
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Null input or a parse failure yields an empty string, which the standby binder treats as
        // no date.
        return result
    }


    interface OnItemInteraction {
        fun onItemClick(item: Entity.Idea, position: Int)
    }

    override fun getItemViewType(position: Int): Int {
        return ideaItem.get(position).viewType

    }

    class StandbyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val description: TextView = view.findViewById(R.id.description)
        val campaing: TextView = view.findViewById(R.id.campaing)
        val dayLeft: TextView = view.findViewById(R.id.dayLeft)
        val date: TextView = view.findViewById(R.id.date)
    }

    class StatusHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.container)
        /**
         * icon is looked up with the id from androidx.media's R class rather than the app's own R.
         */
        val icon: ImageView = view.findViewById(androidx.media.R.id.icon)
        val description: TextView = view.findViewById(R.id.description)
        val status: TextView = view.findViewById(R.id.status)
        val date: TextView = view.findViewById(R.id.date)
    }
}
