/*
 * Shows the general information screen: a two-column grid of sections, each item opening a detail
 * screen by its render type. When the screen resumes with no data, getSectionData first tries the
 * local store. If that is empty, it calls requestGeneralInfo, sends the JSON through prepareData
 * and saves the result with storeDataOnDB, and only then assigns arrayInfo and calls showData. A
 * swipe refresh always goes to the server and follows the same prepare, store and show chain.
 * prepareData and serializeData work on a background dispatcher and return their results on the
 * main thread.
 */
package mx.evrirel.audimexico.m07

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.GeneralAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.Animations
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

import org.json.JSONObject

class List : MainActivity2(), GeneralAdapter.OnItemClicked, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag shared by every log call in the class.
     */
    internal var TAG = "Audi-" + List::class.simpleName

    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var generalAdapter: GeneralAdapter? = null
    /**
     * Click guard: set on the first accepted click and cleared on resume or whenever no screen
     * gets opened, so a fast double tap opens only one detail screen.
     */
    internal var itemClicked = false
    /**
     * The list the adapter shows and the span lookup reads. Empty means nothing has loaded yet,
     * and resumeActivity fetches data only in that state.
     */
    internal var arrayInfo: ArrayList<Entity.GeneralInfo>? = ArrayList()
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var headerHelp: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general)
        // The below line is for shared transition animations between activities
        window.setSharedElementsUseOverlay(false)
        loaderContainer = findViewById<View>(R.id.loaderContainer) as FrameLayout
        // Views are found before the listeners are attached, because initListeners only sets
        // listeners on views that initViews has already assigned.
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews  started")
        // Finding views
        refreshLayout = findViewById(R.id.refreshLayout) as SwipeRefreshLayout?
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        headerBackBtn = findViewById(R.id.headerBackBtn)
        headerHelp = findViewById(R.id.headerHelp)
        headerTitle = findViewById(R.id.headerTitle)
        loaderContainer = findViewById<View>(R.id.loaderContainer) as FrameLayout
        // The activity itself handles the pull gesture through onRefresh.
        refreshLayout?.setOnRefreshListener(this)
        headerTitle?.text = getString(R.string.generalinfo_unlock_widget)
        // Class/Global variable initialization
        arrayInfo = ArrayList<Entity.GeneralInfo>()
        if (arrayInfo != null) {
            generalAdapter = GeneralAdapter(
                applicationContext,
                arrayInfo!!,
                ArrayList<Entity.GeneralInfo>(),
                this@List
            )
        }
        var layoutManager = GridLayoutManager(applicationContext, 2, GridLayoutManager.VERTICAL, false)
        layoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // The grid has two columns: ship items take one column so two sit side by
                    // side, and every other known category fills the whole row. A category not
                    // listed keeps the default of 2. The position indexes arrayInfo, which
                    // showData hands to the adapter as its item list.
                    override fun getSpanSize(position: Int): Int {
                        var columns = 2

                        this@List.arrayInfo?.let {
                            when (it[position].category) {
                                GeneralAdapter.HEADER_TYPE_STRING -> columns = 2
                                GeneralAdapter.LOCATION_TYPE_STRING -> columns = 2
                                GeneralAdapter.SHIP_TYPE_STRING -> columns = 1
                                GeneralAdapter.VIDEOS_TYPE_STRING -> columns = 2
                                GeneralAdapter.INFO_TYPE_STRING -> columns = 2
                                GeneralAdapter.LABEL_TITLE_TYPE_STRING -> columns = 2
                            }
                        }

                        return columns
                    }
                }

        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = generalAdapter
        // Lets the RecyclerView skip its own re-measure when its content changes.
        recyclerView?.setHasFixedSize(true)
        headerHelp?.visibility = View.VISIBLE
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        // Both header buttons use the view fields found in initViews; if a view is missing, its
        // safe call skips the listener.
        headerBackBtn?.setOnClickListener(View.OnClickListener { onBackPressed() })
        headerHelp?.setOnClickListener(View.OnClickListener {
            showTutorialVideo(
                VIDEO_TUTORIAL_SECTION.INFO
            )
        })
    }

    internal fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        // Showing default content here only removes the loader and leaves whatever the list
        // already holds.
        hideLoader()
    }

    override fun onAppPaused(handleUpdate: Boolean) {
        // Passes the opposite of the received flag to the base implementation.
        super.onAppPaused(!handleUpdate)
    }

    override fun onResume() {
        super.onResume()
        // The data load runs 800 ms after resume and not at once. The click guard is reset
        // straight away, so items respond again after coming back from a detail screen.
        Handler().postDelayed({ resumeActivity() }, 800)
        itemClicked = false
    }

    private fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        // Already loaded data is kept when returning from a detail screen; only an empty list
        // starts a load with the loader shown.
        if (arrayInfo.isNullOrEmpty()) {
            showLoader()
            getSectionData { success, result ->
                if (success && result != null) {
                    // getSectionData has already assigned arrayInfo by the time success is
                    // reported, so showData renders the new list.
                    showData()
                } else {
                    initDefaultContent()
                }
            }
        }
    }

    internal fun showData() {
        Log.d(TAG, "showData started")
        // The grid fades out over 350 ms, the adapter gets the items and the video list, then it
        // fades in over 350 ms and the loader is hidden only when the fade-in ends.
        arrayInfo?.let { formattedInfo ->
            Animations.alphaAnimationToZero(recyclerView, 350) {
                generalAdapter?.let { adapter ->
                    adapter.setItems(formattedInfo, getVideosFromArrayInfo(formattedInfo))
                    adapter.notifyDataSetChanged()
                    Animations.alphaAnimationToOne(recyclerView, 350) { hideLoader() }
                }
            }
        }
    }

    /**
     * Returns the nested list of the VIDEOS item. If several VIDEOS items exist, the last one with
     * a non-null list wins; with none, an empty list is returned.
     */
    private fun getVideosFromArrayInfo(formattedInfo: ArrayList<Entity.GeneralInfo>) : ArrayList<Entity.GeneralInfo>{
        var videoArray: ArrayList<Entity.GeneralInfo> = ArrayList()
        formattedInfo.forEach {
            if(it.category == GeneralAdapter.VIDEOS_TYPE_STRING) it.arrayExtra?.let { video -> videoArray = video }
        }
        return videoArray
    }

    /**
     * Get the local or server data
     */
    private fun getSectionData(completion: (success: Boolean, result: ArrayList<Entity.GeneralInfo>?) -> Unit) {
        Log.d(TAG, "getSectionData started")
        // First check if we have the data in local
        getLocalGeneralInfo { success, result ->
            if (success && !result.isNullOrEmpty()) {
                // Local data is already prepared, so it goes to arrayInfo without passing through
                // prepareData or being stored again.
                arrayInfo = result
                completion(true, result)
            } else {
                requestGeneralInfo { success_2, result_2 ->
                    if (success_2 && result_2 != null) {
                        prepareData(result_2) { success_3, result_3 ->
                            if (!success_3 || result_3.isNullOrEmpty()) {
                                Log.e(TAG, "requestGeneralInfo ended")
                                completion(false, null)
                            } else {
                                // arrayInfo is replaced only after the database save succeeds. A
                                // failed save leaves the screen's current list as it was.
                                storeDataOnDB(result_3!!) { success_4 ->
                                    if (success_4) {
                                        arrayInfo = result_3
                                        Log.d(TAG, "requestGeneralInfo ended")
                                        completion(true, result_3)
                                    } else {
                                        Log.e(TAG, "requestGeneralInfo ended")
                                        completion(false, null)
                                    }

                                }
                            }
                        }
                    } else {
                        // Both a network failure and a missing connection end here with no data.
                        completion(false, null)
                    }
                }
            }
        }
    }

    /**
     * This method is to call the server endpoint
     */
    private fun requestGeneralInfo(onReady: (success: Boolean, result: JSONObject?) -> Unit) {
        Log.d(TAG, "requestGeneralInfo started")
        var success = false
        var jsonData: JSONObject? = null
        // With no connection, no request is made: a connection toast is shown and failure is
        // reported at once.
        if (ServerClient.appHasInternet(applicationContext)) {
            // The request uses the endPoint constant from the companion object.
            serverClient.jsonRequest(endPoint, 0, "jsonObject", null, false) {
                if (it != null) {
                    if (it.result == "success") {
                        success = true
                        Log.d(TAG, "requestGeneralInfo ended")
                        jsonData = it.data
                    } else {
                        Log.e(TAG, "requestGeneralInfo failed")
                        success = false
                        // A failed response shows the generic error toast unless its code is 409,
                        // which fails without a toast.
                        if (it.code != 409) Toast.makeText(
                            applicationContext,
                            getString(R.string.general_error_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // One report for both outcomes: success with the response data, or failure
                    // with a null JSON.
                    onReady(success, jsonData)
                }
            }
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.general_internet_error_message),
                Toast.LENGTH_SHORT
            ).show()
            Log.e(TAG, "requestGeneralInfo ended, !appHasInternet")
            onReady(false, null)
        }
    }

    /**
     * This method is to store the arrayData to the local data base
     */
    internal fun storeDataOnDB(PreparedData: ArrayList<Entity.GeneralInfo>, onReady: (success: Boolean) -> Unit) {
        Log.d(TAG, "storeDataOnDB started")
        // The stored data is cleared before the new list is saved. A failed clear reports false
        // to the caller without saving.
        localData?.nukeGeneralInfo { nukeSuccess ->
            if (nukeSuccess) {
                localData?.saveGeneralInfo(PreparedData) { success ->
                    Log.d(TAG, "storeDataOnDB ended, success=$success")
                    onReady(success)
                }
            } else {
                onReady(false)
            }
        }
    }

    /**
     * We prepare data to a defined order and separate headers, location, videos, ships etc
     */
    internal fun prepareData(jsonData: JSONObject, onReady: (success: Boolean, result: ArrayList<Entity.GeneralInfo>?) -> Unit) {
        Log.d(TAG, "prepareData started")
        // Stays empty if parsing fails or no section has items, and an empty result is reported as
        // failure on the main thread.
        val parsedResult: ArrayList<Entity.GeneralInfo>? = ArrayList()
        val gsonParser: Gson = Gson()

        GlobalScope.async(Dispatchers.Default) {
            var parsedData: Entity.GeneralInfoLayout? = null
            var endpointData: Entity.GeneralInfoLayout.GeneralInfoEndpoint? = null

            try {
                // Any parse exception is logged and leaves endpointData null, so the section step
                // below is skipped.
                parsedData = gsonParser.fromJson(jsonData.toString(), Entity.GeneralInfoLayout::class.java)
                parsedData?.let { endpointData = it.layout }
                Log.d(TAG, "prepareData, parse success! from Entity.GeneralInfoEndpoint::class.java")

            } catch (ex: Exception) {
                ex.printStackTrace()
                ex.message?.let { Log.e(TAG, it) }
            }

            endpointData?.let {
                val header = it.header
                val location = it.location
                val ship = it.ship
                val videos = it.videos
                val info = it.info
                val endpointSortedData = arrayListOf<Entity.GeneralInfoLayout.GeneralInfoEndpoint.GeneralInfoSection>()

                // Sections are collected in a fixed order: header, location, ship, videos, info. A
                // section is skipped when it or its item list is null.
                header?.let { section ->
                    section.datas?.let {
                        Log.d(TAG, "prepareData, adding headers=${section.datas?.size}, on position=${section.order}")
                        endpointSortedData.add(section)
                    }
                }
                location?.let { section ->
                    section.datas?.let {
                        Log.d(TAG, "prepareData, adding locations=${section.datas?.size}, on position=${section.order}")
                        endpointSortedData.add(section)
                    }
                }
                ship?.let { section ->
                    section.datas?.let {
                        Log.d(TAG, "prepareData, adding ships=${section.datas?.size}, on position=${section.order}")
                        endpointSortedData.add(section)
                    }
                }
                videos?.let { section ->
                    if(section.datas != null && !section.datas.isNullOrEmpty()){
                        section.datas?.let {
                            Log.d(TAG, "prepareData, adding videos=${section.datas?.size}, on position=${section.order}")
                            val video = Entity.GeneralInfoLayout.GeneralInfoEndpoint.GeneralInfoSection()
                            video.label = section.label
                            video.order = section.order
                            val videoArray = arrayListOf<Entity.GeneralInfo>()
                            val generalInfo = Entity.GeneralInfo()
                            generalInfo.category = GeneralAdapter.VIDEOS_TYPE_STRING
                            generalInfo.arrayExtra = section.datas
                            videoArray.add(generalInfo)
                            video.datas = videoArray
                            endpointSortedData.add(video)
                        }
                    }
                }
                info?.let { section ->
                    section.datas?.let {
                        Log.d(TAG, "prepareData, adding infos=${section.datas?.size}, on position=${section.order}")
                        endpointSortedData.add(section)
                    }
                }

                // Sections are sorted by their order value. The sort is stable, so sections with
                // equal order keep the collection order above. Example: header order 2, ship order
                // 1, info order 2 gives ship, header, info.
                if (endpointSortedData.size > 1) endpointSortedData.sortWith(Comparator { o1: Entity.GeneralInfoLayout.GeneralInfoEndpoint.GeneralInfoSection, o2: Entity.GeneralInfoLayout.GeneralInfoEndpoint.GeneralInfoSection -> compareValues(o1.order, o2.order) })
                Log.d(TAG, "prepareData, endpointSortedData.size=${endpointSortedData.size}")

                // This is the final content data we need to show on screen and save on DB
                endpointSortedData.forEach { section ->
                    var labelItem: Entity.GeneralInfo? = null

                    // A non-empty section label becomes a full-width title item placed just before
                    // that section's items. A null or empty label adds no title.
                    section.label?.let {
                        if (it.isNotEmpty()) {
                            labelItem = Entity.GeneralInfo()
                            labelItem!!.title = section.label
                            labelItem!!.category = GeneralAdapter.LABEL_TITLE_TYPE_STRING
                        }
                    }

                    section.datas?.let { itemList ->
                        // Ship items alternate between the start and the end of the grid row
                        var isStartGrid = true
                        // The flag is reset for each section and flips only on ship items.
                        // Example: ship, info, ship, ship get START, no change, END, START, so
                        // ship cells in a row get alternating margins.
                        itemList.forEach { item ->
                            if (item.category == GeneralAdapter.SHIP_TYPE_STRING) {
                                if (isStartGrid) {
                                    isStartGrid = false
                                    item.innerMarginType = GeneralAdapter.START_GRID_TYPE
                                } else {
                                    isStartGrid = true
                                    item.innerMarginType = GeneralAdapter.END_GRID_TYPE
                                }
                            }
                        }

                        // The label is added only when the section has an item list, so a label
                        // never appears on its own.
                        labelItem?.let { label -> parsedResult?.add(label) }
                        parsedResult?.addAll(itemList)
                    }
                }

                Log.d(TAG, "prepareData, result.size=${parsedResult?.size ?: 0}")
            }

            // The callback always runs on the main thread, so callers can touch views and start
            // activities from it.
            withContext(Dispatchers.Main) {
                if (parsedResult.isNullOrEmpty()) {
                    Log.e(TAG, "prepareData ended and failed")
                    onReady(false, arrayListOf())
                } else {
                    Log.d(TAG, "prepareData ended")
                    onReady(true, parsedResult)
                }
            }
        }
    }

    private fun serializeData(itemSelected: Entity.GeneralInfo, onReady: (result: Boolean, data: String) -> Unit) {
        Log.d(TAG, "serializeData started")
        GlobalScope.async(Dispatchers.Default) {
            val gsonParser: Gson = Gson()
            var stringData: String? = null

            try {
                // The whole selected item is turned into JSON, and this string is what each detail
                // screen receives under DETAIL_KEY.
                stringData = gsonParser.toJson(itemSelected)
                Log.d(TAG, "gsonParser.toJson(itemSelected) completed")
            } catch (ex: Exception) {
                ex.printStackTrace()
                ex.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main) {
                if (stringData != null) {
                    Log.d(TAG, "serializeData ended, result=$stringData")
                    onReady(true, stringData)
                } else {
                    Log.e(TAG, "serializeData ended, result = null")
                    // Failure is reported with an empty string, which onItemClicked also treats as
                    // a failure.
                    onReady(false, "")
                }
            }
        }
    }

    // Database util method
    private fun getLocalGeneralInfo(onReady: (success: Boolean, result: ArrayList<Entity.GeneralInfo>) -> Unit) {
        // The result is passed through unchanged; getSectionData treats an empty list like a
        // failure and falls back to the server.
        localData?.getGeneralInfo { success, result ->
            onReady(success, result)
        }
    }

    internal fun hideRefreshLoader() {
        // Stops the pull-to-refresh spinner only if it is still showing.
        if (refreshLayout != null && refreshLayout!!.isRefreshing) refreshLayout!!.isRefreshing =
            false
    }

    /**
     * This method is for the generalAdapter.OnItemClicked
     * Child list click
     */
    override fun onItemClicked(item: Entity.GeneralInfo, position: Int) {
        Log.d(TAG, "onItemClicked, item.title=${item.title}, position=$position")
        // This validation is for the user to don't be able to click same item multiple times
        if (!itemClicked) {
            itemClicked = true
            serializeData(item) { result, serializedData ->
                if (result && serializedData.isNotEmpty()) {
                    // Selected item switch
                    when (item.renderType) {
                        // Post, list, swipe and video items each open their own detail screen with
                        // the serialized item. The list screen also gets the item title under
                        // TITLE_KEY.
                        POST_RENDER_TYPE -> {
                            val intent = Intent(applicationContext, DetailPost::class.java)
                            intent.putExtra(DETAIL_KEY, serializedData)
                            startActivity(intent)
                        }
                        MAP_RENDER_TYPE -> {
                            // A map item without coordinates, or with either coordinate equal to
                            // 0.0, opens nothing and clears the guard.
                            if (item.extra == null) itemClicked = false
                            item.extra?.let {
                                if (it.`lat` != 0.0 && it.`long` != 0.0) {
                                    // Builds a geo URI for any app that handles ACTION_VIEW.
                                    // Example: lat 19.4 and long -99.1 give geo:19.4,-99.1.
                                    val uri = String.format("geo:%s,%s", it.`lat`, it.`long`)
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.data =
                                            Uri.parse(uri)
                                    GlobalScope.async(Dispatchers.Default) {
                                        try {
                                            System.gc()
                                        } catch (exception: Exception) {
                                            exception.printStackTrace()
                                        }

                                        // startActivity must run on the main thread, so the
                                        // coroutine switches back to it before launching the map.
                                        withContext(Dispatchers.Main) {
                                            startActivity(intent)
                                        }
                                    }
                                } else {
                                    itemClicked = false
                                }
                            }
                        }
                        LIST_RENDER_TYPE -> {
                            val intent = Intent(applicationContext, DetailList::class.java)
                            intent.putExtra(DETAIL_KEY, serializedData)
                            intent.putExtra(TITLE_KEY, item.title)
                            startActivity(intent)
                        }
                        SWIPE_RENDER_TYPE -> {
                            val intent = Intent(applicationContext, DetailSwipe::class.java)
                            intent.putExtra(DETAIL_KEY, serializedData)
                            startActivity(intent)
                        }
                        VIDEO_RENDER_TYPE -> {
                            val intent = Intent(applicationContext, DetailVideo::class.java)
                            intent.putExtra(DETAIL_KEY, serializedData)
                            startActivity(intent)
                        }
                        else -> itemClicked = false
                    }
                } else {
                    itemClicked = false
                }
            }
        }
    }

    override fun onLowMemory() {
        Log.w(TAG, "onLowMemory")
    }

    // SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        Log.d(TAG, "onRefresh started")
        // A refresh skips the local store and always asks the server, so the stored list is
        // replaced with new data.
        requestGeneralInfo { success, result ->
            if (success && result != null) {
                prepareData(result) { success_2, result_2 ->
                    if (!success_2 || result_2.isNullOrEmpty()) {
                        Log.e(TAG, "requestGeneralInfo ended")
                        hideRefreshLoader()
                        initDefaultContent()
                    } else {
                        // The spinner is hidden whether the save succeeds or not. Only a
                        // successful save updates arrayInfo and redraws the grid, so a failure
                        // keeps the current list on screen.
                        storeDataOnDB(result_2!!) { success_3 ->
                            hideRefreshLoader()
                            if (success_3) {
                                arrayInfo = result_2
                                Log.d(TAG, "requestGeneralInfo ended")
                                showData()
                            } else {
                                Log.e(TAG, "requestGeneralInfo ended")
                                initDefaultContent()
                            }

                        }
                    }
                }
            } else {
                hideRefreshLoader()
                initDefaultContent()
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read by the detail screens: DETAIL_KEY carries the serialized item
         * JSON and TITLE_KEY the item title.
         */
        val DETAIL_KEY: String = "detailsKey"
        val TITLE_KEY: String = "titleKey"

        /**
         * Values compared with each item's renderType in onItemClicked; any other value opens
         * nothing and clears the click guard.
         */
        val POST_RENDER_TYPE = "post"
        val LIST_RENDER_TYPE = "list"
        val SWIPE_RENDER_TYPE = "swipe"
        val MAP_RENDER_TYPE = "map"
        val VIDEO_RENDER_TYPE = "video"

        val endPoint = "plant/layout/generalInfo?format=html"

        val urlMapsEndpointPart1 = "http://maps.google.com/maps?q=loc:"
        val packageNameMaps = "com.google.android.apps.maps"
        val packageNameMapsClassName = "com.google.android.maps.MapsActivity"
    }
}
