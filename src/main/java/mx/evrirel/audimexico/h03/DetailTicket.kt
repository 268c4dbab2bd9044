/*
 * Shows an event's tickets in a horizontal list that snaps to one ticket at a time, built from a
 * JSON list passed in the launching intent. onCreate reads the title, date, hour and share flag
 * from the intent, then builds the views, listeners and default text. On every resume it shows the
 * loader and parses the JSON off the main thread; on success it hands the list to the adapter back
 * on the main thread. Sharing a ticket opens ShareTicketEvent for a result, and a successful
 * result marks the shared ticket and writes the updated list back into this activity's own intent.
 */
package mx.evrirel.audimexico.h03

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.adapters.TicketsDetailEventAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.share.ShareTicketEvent
import mx.evrirel.util.LinePagerIndicatorDecoration
import mx.evrirel.util.Utilies

class DetailTicket : MainActivity2(), TicketsDetailEventAdapter.interaction {

    //Tickets EventTickets adapter params
    private lateinit var ticketAdapter: TicketsDetailEventAdapter
    private lateinit var ticketRecycler: RecyclerView
    private var snapHelper: LinearSnapHelper? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Stays null until getTicketsArray parses the intent JSON, and is reset to null when that
     * extra is empty or fails to parse.
     */
    var ticketItems: ArrayList<Entity.Event.Ticket>? = null

    //Params data
    private var allowShare: Boolean? = false
    /**
     * Reloaded from the intent on each getTicketsArray run, so a missing extra there clears the
     * list.
     */
    private var stringArrayTickets: String = ""
    private val gsonParses = Gson()
    private var title: String? = null
    private var date: String? = null
    private var hour: String? = null
    /**
     * Index of the ticket snapped to the centre, updated by the scroll listener each time
     * scrolling stops.
     */
    private var pos: Int? = 0

    //Views
    lateinit var headerTitle: TextView
    private var headerBackBtn: ImageView? = null
    private var closeHeaderBtn: ImageView? = null
    private var titleEvent: TextView? = null
    private var dateEvent: TextView? = null
    private var hourEvent: TextView? = null
    private var activity: Activity? = null

    companion object {
        private val TAG = "EventTicketsDetail"
        fun getTAG(): String = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail_tickets)
        val bundle = intent
        title = bundle.getStringExtra("titleEvent")
        date = bundle.getStringExtra("dateEvent")
        hour = bundle.getStringExtra("hourEvent")
        allowShare = bundle.getBooleanExtra("allowedEvent", false)
        activity = this
        // Runs after the extras are read, because initViews passes allowShare to the adapter and
        // initDefaultContent shows the title, date and hour.
        onActivityCreate()
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initListeners()
        initDefaultContent()
    }

    fun initViews() {
        Log.d(TAG, "initViews started")
        this.loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        this.headerTitle = findViewById(R.id.headerTitle)
        this.headerBackBtn = findViewById(R.id.headerBackBtn)
        this.closeHeaderBtn = findViewById(R.id.closeHeaderBtn)
        this.titleEvent = findViewById(R.id.titleEvent)
        this.dateEvent = findViewById(R.id.dateEvent)
        this.hourEvent = findViewById(R.id.hourEvent)
        this.ticketRecycler = findViewById(R.id.ticketListRecycler)

        //Tickets recycler
        val context = applicationContext
        // The event id defaults to 0 when the extra is absent; onShareClicked forwards the same
        // lookup.
        val ticketId = intent.getIntExtra(ShareTicketEvent.ID_EVENT_KEY, 0)
        // On first creation ticketItems is still null here; the parsed list reaches the adapter
        // later through setItems in showData.
        this.ticketAdapter = TicketsDetailEventAdapter(
            context = context,
            eventId = ticketId,
            allowshared = allowShare,
            items = this.ticketItems
        )
        // The snap helper makes each swipe settle on a single ticket, and the scroll listener uses
        // it to find the centred item.
        this.snapHelper = LinearSnapHelper()
        this.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val animationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        this.ticketRecycler.layoutAnimation = animationController
        this.ticketRecycler.adapter = this.ticketAdapter
        this.ticketRecycler.layoutManager = this.layoutManager
        this.snapHelper?.attachToRecyclerView(ticketRecycler)

    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        this.headerTitle.text =
            applicationContext.getString(R.string.event_tickets_detail_title)
        this.titleEvent?.text = title
        this.dateEvent?.let {
            // The raw date string is formatted by Utilies using the UTC time zone.
            it.text =
                Utilies.handleServerDate_ddMMM_yyyy(date, TimeZone.getTimeZone("UTC"))
        }
        this.hourEvent?.text = hour
        this.headerBackBtn?.visibility = View.GONE
        this.closeHeaderBtn?.visibility = View.VISIBLE
        // allowShare comes from getBooleanExtra, so it is never null here; true selects the
        // general label and false the non-transferable one.
        findViewById<TextView>(R.id.tvLabel).text = if (allowShare ?: true) {
            getString(R.string.event_tickets_label)
        } else {
            getString(R.string.event_tickets_label_intransferible)
        }
    }

    fun initListeners() {
        Log.d(TAG, "initListeners started")
        closeHeaderBtn?.setOnClickListener {
            onBackPressed()
        }
        ticketRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView: View? =
                        snapHelper?.findSnapView(ticketRecycler.layoutManager)
                    if (centerView != null) {
                        // For example, swiping from the first ticket to the second makes
                        // findSnapView return the second card, so pos becomes 1.
                        pos = ticketRecycler.layoutManager?.getPosition(centerView)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Runs on every resume, including the return from ShareTicketEvent, so the list is parsed
     * again each time.
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        showLoader()
        // Only a successful load refreshes the list; on failure the adapter keeps its old items,
        // and getTicketsArray hides the loader on both paths.
        getTicketsArray { success, _ ->
            if (success) {
                showData()
            }
        }
    }

    fun showData() {
        Log.d(TAG, "showData started")
        ticketItems?.let {
            // An empty list is passed to the adapter as null rather than as an empty list.
            if (it.isNotEmpty()) ticketAdapter.setItems(
                it,
                this
            ) else ticketAdapter.setItems(
                null,
                this
            )
            // The page indicator is added only for two or more tickets, and the decoration count
            // check keeps later resumes from adding a second one.
            if (it.size > 1 && ticketRecycler.itemDecorationCount == 0) ticketRecycler.addItemDecoration(
                LinePagerIndicatorDecoration(applicationContext, false)
            )
        }
        this.ticketAdapter.notifyDataSetChanged()
        this.ticketRecycler.scheduleLayoutAnimation()
        hideLoader()
    }

    private fun getTicketsArray(onFinish: (Boolean, ArrayList<Entity.Event.Ticket>?) -> Unit) {
        Log.d(TAG, "getArrayTicketsData started")
        // Parsing runs on the Default dispatcher, and the result is delivered on Main because
        // onFinish updates views.
        GlobalScope.async(Dispatchers.Default) {
            intent.extras?.let {
                stringArrayTickets = it.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
            }
            // A missing extra falls back to an empty string, which clears ticketItems without
            // attempting to parse.
            if (stringArrayTickets.isNotEmpty()) {
                try {
                    val tArray = object :
                        TypeToken<ArrayList<Entity.Event.Ticket>>() {}
                    val arrayType = tArray.type
                    ticketItems = gsonParses.fromJson(stringArrayTickets, arrayType)
                } catch (exception: Exception) {
                    ticketItems = null
                    exception.printStackTrace()
                    exception.message?.let {
                        Log.e(TAG, it)
                    }
                }
            } else {
                ticketItems = null
            }
            withContext(Dispatchers.Main) {
                // Any non-null list, even an empty one, counts as success; hideLoader then runs
                // again after showData has already hidden the loader.
                ticketItems?.let {
                    onFinish(true, it)
                    hideLoader()
                    return@withContext
                }
                Log.d(TAG, "getArrayTicketsData ende")
                onFinish(false, null)
                hideLoader()
            }
        }
    }

    /*****
     *
     * Interfaces Impl
     *
     */
    //Tickets detail adapter
    override fun onShareClicked(position: Int?) {
        ticketItems?.let {
            // position indexes ticketItems directly, so it relies on the adapter keeping the same
            // order as this list.
            if (it.isNotEmpty() && position != null) {
                val ticket: Entity.Event.Ticket = it[position]
                val shareIntent = Intent(this, ShareTicketEvent::class.java)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                shareIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                shareIntent.putExtra(
                    ShareTicketEvent.ID_EVENT_KEY,
                    intent.getIntExtra(ShareTicketEvent.ID_EVENT_KEY, 0)
                )
                shareIntent.putExtra(ShareTicketEvent.ID_TICKET_KEY, ticket.id)
                // A ticket without a code is sent with an empty code.
                shareIntent.putExtra(ShareTicketEvent.CODE_KEY, ticket.code ?: "")
                startActivityForResult(shareIntent, ShareTicketEvent.REQUESTCODE_ID)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to this activity's own share request is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == ShareTicketEvent.REQUESTCODE_ID) {
            val ticketId = data?.getIntExtra(ShareTicketEvent.ID_TICKET_KEY, 0) ?: 0
            // For example, a returned id of 7 sets shared to true on the ticket with id 7 and to
            // false on every other ticket.
            if (ticketId > 0) {
                ticketItems?.forEach {
                    it.shared = it.id == ticketId
                }
                ticketItems?.let {
                    // Writing the list back into this activity's intent means the next
                    // getTicketsArray, run from onResume, parses the shared state instead of the
                    // original extra.
                    intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, gsonParses.toJson(it))
                }
                ticketAdapter.notifyDataSetChanged()
            }
        }
    }
}
