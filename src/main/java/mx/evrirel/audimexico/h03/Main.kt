/*
 * Shows a list of events that arrives as a JSON string in the launching intent, and opens a ticket
 * detail screen when one is tapped. On resume, if no items are loaded yet, getEventData reads and
 * parses the intent extra on a background coroutine and hands the list back on the main thread.
 * resumeActivity then stores it in ticketItems and calls showData to refill the adapter. A pull to
 * refresh waits one second and runs that same resume path. A tap serializes the event's tickets
 * back to JSON and passes them, with the event's name, date and id, to DetailTicket.
 */
package mx.evrirel.audimexico.h03

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.TicketsEventAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class Main : MainActivity2(),
    SwipeRefreshLayout.OnRefreshListener,
    TicketsEventAdapter.OnItemClicked {

    companion object {
        val TAG = "EventTicketsMain"
    }

    lateinit var headerTitle: TextView
    lateinit var refreshLayout: SwipeRefreshLayout

    // Content views and references
    private var headerBackBtn: ImageView? = null
    private lateinit var ticketRecycler: RecyclerView
    private lateinit var ticketAdapter: TicketsEventAdapter
    /**
     * Starts empty, not null, so the first onResume triggers a load. The adapter is built with
     * this initial list, and a later reassignment is pushed to it through setItems in showData.
     */
    var ticketItems: ArrayList<Entity.Event>? = arrayListOf()
    val gsonParses = Gson()
    /**
     * Holds the last JSON read from the intent extra and stays empty when the intent has no
     * extras.
     */
    private var eventStringData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_tickets)
        // Runs after setContentView because initViews looks up views from that layout, and it must
        // run before the listeners and the header text use those views.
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

        /*  INDICATOR VARS  */
        loaderContainer = findViewById(R.id.loaderContainer)

        /* HEADER VARS */
        headerTitle = findViewById(R.id.headerTitle)
        refreshLayout = findViewById(R.id.refreshLayout)

        /* HEADER VARS */
        headerBackBtn = findViewById(R.id.headerMenuBtn)

        /* CONTENT VARS */
        ticketRecycler = findViewById(R.id.ticketListRecycler)
        // Passing this as the click callback routes row taps to onItemClicked.
        ticketAdapter = TicketsEventAdapter(
            applicationContext,
            ticketItems,
            this
        )

        // Pull to refresh and animation resources
        refreshLayout.setOnRefreshListener(this)
        val controller =
            AnimationUtils.loadLayoutAnimation(
                applicationContext,
                R.anim.layout_animation_fall_down
            )

        // Recycler settings
        ticketRecycler.layoutAnimation = controller

        ticketRecycler.adapter = ticketAdapter
        // A vertical list that is not reversed, so the first parsed event appears at the top.
        ticketRecycler.layoutManager = LinearLayoutManager(applicationContext, LinearLayout.VERTICAL, false)
    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        headerTitle.text = applicationContext.getString(R.string.event_tickets_title)
    }

    fun initListeners() {
        Log.d(TAG, "initListeners started")

        // Uses a safe call because headerBackBtn is nullable, so the listener is only set when the
        // view was found.
        headerBackBtn?.setOnClickListener {
            this.onBackPressed()
        }

    }

    /**
     * Manage the lifecycle of the activity
     *
     */
    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Load the content when there is none yet
     *
     */
    fun resumeActivity() {

        Log.d(TAG, "resumeActivity started")

        // Loads only when nothing is shown. Returning from DetailTicket therefore keeps the
        // current list, and a refresh with items already present only stops the spinner.
        if (ticketItems.isNullOrEmpty()) {

            showLoader()
            getEventData { success, response ->

                hideLoader()

                // On failure ticketItems keeps its previous value and the user sees no message,
                // only the hidden loader.
                if (success && response != null) {
                    ticketItems = response
                    showData()

                }

            }

        }

    }

    /**
     * With data, pass them to the content views,
     * and hide the loader.
     *
     */
    fun showData() {

        Log.d(TAG, "showData started")

        // The whole list is replaced and redrawn, and scheduleLayoutAnimation replays the
        // fall-down animation on the new rows.
        ticketItems?.let { items -> ticketAdapter.setItems(items) }
        ticketAdapter.notifyDataSetChanged()
        ticketRecycler.scheduleLayoutAnimation()
         hideLoader()
    }

    /**
     * Manage the pull to refresh gesture
     *
     */
    override fun onRefresh() {

        Log.d(TAG, "onRefresh started")

        // After 1000 ms the resume path runs and the refresh spinner is cleared, whether or not a
        // load was needed.
        Handler().postDelayed({

            resumeActivity()
            refreshLayout.isRefreshing = false

        }, 1000)

    }

    /**
     * Serialize the tickets of the tapped event and open its detail screen
     *
     * @param item - Item
     * @param position - Int
     */
    override fun onItemClicked(item: Entity.Event, position: Int) {
        // The callback runs on the main thread, so starting the activity or showing the toast from
        // it is allowed.
        serializableTicketsEvent(item) {_success, stringData ->

                if (_success && stringData.count() > 0) {
                        val intent = Intent(
                             applicationContext,
                            DetailTicket::class.java
                        )
                        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY,stringData)
                        intent.putExtra("titleEvent", item.name)
                        intent.putExtra("dateEvent", item.date)
                        intent.putExtra("idEvent", item.id)
                        intent.putExtra("hourEvent", "")
                         startActivity(intent)


                } else {
                    Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()
                }
            }
        }


    fun getEventData(onFinish: (success: Boolean, response: ArrayList<Entity.Event>?) -> Unit) {

        Log.d(DetailEvent.TAG, "getSectionData started")

        // Parsing runs on Dispatchers.Default to keep it off the UI thread. The returned Deferred
        // is not kept, so nothing awaits or cancels it.
        GlobalScope.async(Dispatchers.Default) {


             val extras = intent.extras
            if (extras != null) {
                // The "" default means a missing key leaves eventStringData empty, which leads to
                // the failure branch below.
                eventStringData = extras.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
            }
            var parsedItems: ArrayList<Entity.Event>? = null
            // Check variable state and do deserializing
            if (eventStringData.isNotEmpty()) {

                try {
                    // The anonymous TypeToken subclass keeps the generic type
                    // ArrayList<Entity.Event>, so Gson builds Event objects instead of generic
                    // maps.
                    val myType: Type = object : TypeToken<ArrayList<Entity.Event>>() {}.type
                    parsedItems = gsonParses.fromJson<ArrayList<Entity.Event>>(
                        eventStringData,
                        myType
                    )
                } catch (e: Exception) {
                    // Any malformed JSON ends up as null here and is reported as failure to the
                    // caller.
                    parsedItems = null
                    e.printStackTrace()
                    e.message?.let { Log.e(DetailEvent.TAG, it) }
                }

            } else {

                parsedItems = null
            }


            // Switches to the main thread so onFinish can touch views.
            withContext(Dispatchers.Main) {

                // Success is decided only by the parsed list being non-null, so an empty parsed array
                // still counts as success.
                parsedItems?.let {

                    onFinish(true, it)

                } ?: run {

                    Log.d(DetailEvent.TAG, "getEventData ended and pailed")
                    onFinish(false, null)
                }
            }

        }

    }


    /**
     * Serializes an event's tickets to JSON in the background and reports the result on the main
     * thread. Success requires a non-empty tickets list and a non-empty JSON string. For a null
     * item, onFinish is never called.
     */
    private fun serializableTicketsEvent(
        item: Entity.Event?,
        onFinish: (success: Boolean, stringData: String) -> Unit
    ) {

        item?.let {
            if (!it.tickets.isNullOrEmpty()) {

                var stringData = ""

                GlobalScope.async(Dispatchers.Default) {

                    try {
                        // If toJson throws, stringData stays "" and the empty check below reports
                        // failure.
                        stringData = gsonParses.toJson(item.tickets)
                    } catch (e: Exception) {

                        // Verbose description in the terminal
                        e.printStackTrace()

                        // Helpful logger message
                        e.message?.let { Log.e(TAG, it) }

                    }

                    // Back to the UI thread contents
                    withContext(Dispatchers.Main) {

                        if (stringData.isNotEmpty()) {

                            Log.d(TAG, "serializateTicketData ended")

                            onFinish(true, stringData)

                        } else {

                            Log.d(TAG, "serializateTicketData failed")

                            onFinish(false, "")

                        }

                    }

                }


            } else {

                // An empty or null tickets list fails right away on the calling thread, without
                // starting a coroutine.
                Log.d(TAG, "serializateTicketData failed, _item invalid")

                onFinish(false, "")

            }
        }


    }


}
