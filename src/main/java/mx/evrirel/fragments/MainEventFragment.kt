/*
 * Shows a tabbed list of events for the host activity and opens other screens with a chosen event,
 * or with the confirmed events, passed along as JSON. Selecting a tab or resuming on the first tab
 * calls getDataEvents, which asks EventsRepository for the events matching that tab's filter and
 * puts the result into eventAdapter and the RecyclerView. Clicking an item or the tickets button
 * turns the events into JSON off the main thread, then starts DetailEvent or Main with that JSON
 * under MainActivity.SERIALIZATE_DATA_KEY. eventItems holds the list from the last successful
 * fetch and is read by the tickets button.
 */
package mx.evrirel.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.adapters.EventsTabAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.DetailEvent
import mx.evrirel.audimexico.h03.Main
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.EventsRepository

/**
 * Passes itself to EventsTabAdapter as the click listener, so taps on list rows arrive in
 * onItemClicked.
 */
class MainEventFragment: MainSectionFragment(), EventsTabAdapter.OnItemClicked {

    private lateinit var eventAdapter: EventsTabAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays null until the first successful fetch, then is replaced with each fetched list;
     * getDataEvents clears it before every new request.
     */
    private var eventItems: ArrayList<Entity.Event>? = null
    private var tabView: TabLayout? = null
    private var btnOpenTickets: Button? = null
    /**
     * Index of the last selected tab; it starts at 0 so onFragmentResume loads upcoming events
     * before any tab is chosen, and becomes null if a null tab is reported.
     */
    private var positionList: Int? = 0
    private var gsonParser = Gson()

    companion object {
        val TAG = "Audi-MainEventFragment"

        @JvmStatic
        fun newInstance(arg: Bundle): MainEventFragment {
            val eventsFragment = MainEventFragment()
            eventsFragment.arguments = arg
            return eventsFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery.
        currentFragmentView = inflater.inflate(R.layout.fragment_main_events, container, false)
        createFragmentView(currentFragmentView)

        innerTag = TAG
        return currentFragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")

        initViews()
        initListeners()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let {
            recyclerView = it.findViewById(R.id.eventListRecycler) as RecyclerView
            // context!! throws if the fragment is not attached; the adapter starts with
            // eventItems, which is null before the first fetch.
            eventAdapter = EventsTabAdapter(context!!, eventItems, this)
            tabView = it.findViewById(R.id.tabLayout) as TabLayout?
            btnOpenTickets = it.findViewById(R.id.btnOpenTickets) as Button?
        }

        // Requires currentFragmentView to be set before this runs, since recyclerView is only
        // assigned inside the let above and reading it unassigned throws.
        recyclerView.onFlingListener = null
        // The fall-down animation plays each time scheduleLayoutAnimation is called after new data
        // is set.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_fall_down)
        recyclerView.adapter = eventAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        tabView?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { }

            override fun onTabUnselected(tab: TabLayout.Tab?) { }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG, "mainTabLayout onTabSelected changed")

                // Stored so onFragmentResume can tell whether the first tab is showing.
                positionList = tab?.position

                tab?.let { tabLayout ->
                    context?.let { context ->
                        when(tabLayout.position) {
                            0 -> {
                                getDataEvents(context, "event/app?filter=upcomingEvents")
                            }
                            1 -> {
                                getDataEvents(context, "event/app?filter=confirmedEvents")
                            }
                            else -> {
                                getDataEvents(context, "event/app?filter=eventHistory")
                            }
                        }
                    }
                }
            }
        })

        // Sends only events with status "confirmed" to Main; with a null or empty list a toast is
        // shown instead. If events are loaded but none is confirmed, Gson still yields the
        // non-empty text "[]", so Main opens with an empty array.
        btnOpenTickets?.let {
            it.setOnClickListener {
                eventItems?.let {
                    if (eventItems!!.isNotEmpty() && eventItems!!.size > 0) {
                        eventItems?.let {
                            serializateData(validateEventsConfirm(it)) { result, stringData ->
                                if (result && stringData.isNotEmpty()) {
                                    context?.let {
                                        val intent = Intent(it, Main::class.java)
                                        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, stringData)
                                        activity?.startActivity(intent)
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(this@MainEventFragment.context, getString(R.string.event_tickets_empty), Toast.LENGTH_SHORT).show()
                    }
                } ?: run {
                    Toast.makeText(this@MainEventFragment.context, getString(R.string.event_tickets_empty), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")

        context?.let { context ->
            if(positionList != null && positionList!! == 0) {
                getDataEvents(context, "event/app?filter=upcomingEvents")
            }
        }
    }

    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity, action=${fragmentInteraction.action}, stringData=${fragmentInteraction.stringData}, intData=${fragmentInteraction.intData} success=${fragmentInteraction.actionSucceded}")
    }

    override fun onPause() {
        Log.d(TAG, "onPause")
        super.onPause()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onLowMemory() {
        Log.d(TAG, "onLowMemory")
        super.onLowMemory()
    }

    /**
     * The host activity must be a MainActivity2, since its serverClient is read through an
     * unchecked cast, and urlFilter must not be null.
     */
    private fun getDataEvents(context: Context, urlFilter: String?) {
        // Clearing here empties the current list in place while the new request is running.
        eventItems?.clear()
        EventsRepository.getEvents(context, urlFilter!!, (activity as MainActivity2).serverClient) { success, models ->
            if (success) {
                // The callback can arrive after the fragment has left its activity; then the
                // result is dropped and the views are not touched.
                if (activity != null) {
                    eventItems = models
                    if (eventItems!!.isNotEmpty()) {
                        eventAdapter.setItems(eventItems)
                    } else {
                        // An empty result is passed to the adapter as null rather than as an empty
                        // list.
                        eventAdapter.setItems(null)
                    }
                    eventAdapter.notifyDataSetChanged()
                    recyclerView.scheduleLayoutAnimation()
                }
            } else {
                activity?.let { Toast.makeText(it, "Algo salio mal, intentalo mas tarde.", Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Serializes the tapped event and opens DetailEvent with it once the JSON is ready on the main
     * thread.
     */
    override fun onItemClicked(itemClick: Entity.Event, position: Int) {
        itemClick?.let {
            serializateData(it) { result, stringData ->
                if(result && stringData.isNotEmpty()) {
                    context?.let {
                        val intent = Intent(it, DetailEvent::class.java)
                        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, stringData)
                        activity?.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * For "nextEvents" the given list is shown as is; for any other value only events whose status
     * equals typeEvent are kept, e.g. "confirmed" over statuses [confirmed, cancelled] keeps one.
     */
    private fun getItemsEvents(arrayEvents: ArrayList<Entity.Event>?, typeEvent: String) {
        var currentEvents = ArrayList<Entity.Event>()
        currentEvents.clear()
        when(typeEvent) {
            "nextEvents" -> {
                // Uses the caller's list object itself when it is not null, not a copy.
                currentEvents = arrayEvents ?: currentEvents
            }
            else -> {
                arrayEvents?.let {
                    for (event in it) {
                        if(event.status == typeEvent) {
                            currentEvents.add(event)
                        }
                    }
                }
            }
        }

        // As in getDataEvents, an empty result is given to the adapter as null.
        if (currentEvents.isEmpty()) {
            eventAdapter.setItems(null)
        } else {
            eventAdapter.setItems(currentEvents)
        }
        eventAdapter.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Gson runs on Dispatchers.Default in GlobalScope, so the work is not tied to this fragment's
     * lifecycle; onFinish is always called on the main thread. An empty string stands for failure,
     * and a thrown exception is logged and reported as (false, "").
     */
    private fun serializateData(event: Entity.Event, onFinish: (Boolean, String) -> Unit) {
        Log.d(TAG, "serializateData started")

        var serializatedData = ""

        // The Deferred is never awaited, so the method returns at once and results arrive only
        // through onFinish.
        GlobalScope.async(Dispatchers.Default) {
            try {
                serializatedData = gsonParser.toJson(event)
            } catch (ex: Exception) {
                serializatedData = ""
                ex.printStackTrace()
                ex.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main) {
                if (serializatedData.isNotEmpty()) {
                    Log.d(TAG, "serializateData ended")
                    onFinish(true, serializatedData)
                } else {
                    Log.d(TAG, "serializateData failed")
                    onFinish(false, "")
                }
            }
        }
    }

    /**
     * Same flow as the single-event version, but Gson writes the whole list as one JSON array.
     */
    private fun serializateData(event: ArrayList<Entity.Event>, onFinish: (Boolean, String) -> Unit) {
        Log.d(TAG, "serializateData started")

        var serializatedData = ""

        GlobalScope.async(Dispatchers.Default) {
            try {
                serializatedData = gsonParser.toJson(event)
            } catch (ex: Exception) {
                serializatedData = ""
                ex.printStackTrace()
                ex.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main) {
                if (serializatedData.isNotEmpty()) {
                    Log.d(TAG, "serializateData ended")
                    onFinish(true, serializatedData)
                } else {
                    Log.d(TAG, "serializateData failed")
                    onFinish(false, "")
                }
            }
        }
    }

    /**
     * Returns a new list of the events whose status is exactly "confirmed", in their original
     * order; an empty input gives an empty list.
     */
    private fun validateEventsConfirm(arrayEvents: ArrayList<Entity.Event>): ArrayList<Entity.Event> {
        var currentEvents = ArrayList<Entity.Event>()
        currentEvents.clear()

        for (event in arrayEvents) {
            if(event.status == "confirmed") {
                currentEvents.add(event)
            }
        }

        return currentEvents
    }

}
