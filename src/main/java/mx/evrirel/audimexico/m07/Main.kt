/*
 * Shows public news as a horizontally paged carousel with arrow buttons, links to a list screen,
 * and a login or close button. On each resume with no news held, resumeActivity runs
 * getSectionData, which chains requestNotifications, prepareData and storeDataOnDB; it tries twice
 * before giving up, and on success showData fills the adapter. Parsing and serializing run on
 * Dispatchers.Default and report back on Dispatchers.Main, so the callbacks that touch views run
 * on the main thread. All navigation handlers share the itemClicked flag to block double launches.
 * The flag is cleared only in resumeActivity or after a failed serialization.
 */
package mx.evrirel.audimexico.m07

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.GeneralNewsAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.m00.Detail1
import mx.evrirel.audimexico.m01.Detail
import mx.evrirel.util.Animations
import mx.evrirel.util.Constants
import mx.evrirel.util.LinePagerIndicatorDecoration

import org.json.JSONObject

/**
 * Registered as the adapter's click listener in initViews, so taps on carousel cards arrive in
 * onItemClicked.
 */
class Main : MainActivity2(), GeneralNewsAdapter.OnItemClicked {
    private var recyclerView: RecyclerView? = null
    private var generalAdapter: GeneralNewsAdapter? = null
    private var moreBtn: TextView? = null
    private var loginBtn: ImageView? = null
    private var container: ConstraintLayout? = null
    private var nextBtn: ImageView? = null
    private var prevBtn: ImageView? = null
    private var btn: ImageView? = null
    private var title: TextView? = null
    private var subtitle: TextView? = null
    /**
     * Set in onCreate before onActivityCreate runs, because initViews picks the login button icon
     * from it.
     */
    private var isUser = false
    /**
     * Set true by the first tap on any navigating control, so later taps are ignored until
     * onResume clears it.
     */
    private var itemClicked = false
    /**
     * Null or empty means resumeActivity will fetch again. Its size also bounds the target
     * position in handleScrollTo.
     */
    private var newsData: ArrayList<Entity.New>? = null
    private val TAG = "Audi-Main"

    /**
     * The first three strings are used as shared-element transition names in initListeners.
     */
    companion object {
        val headerTransition = "headerTransition"
        val headerTitle = "headerTitle"
        val headerBtn = "headerBtn"
        val prev = "prev"
        val next = "next"
        /**
         * Passed to serverClient.jsonRequest by requestNotifications.
         */
        val endPoint = "blog/public?format=html"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mx.evrirel.audimexico.R.layout.activity_general_main)

        val preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        val accessToken: String? = preferences?.getString(Constants.accessToken, "")

        // A missing token and an empty token both default to "", so either one leaves isUser
        // false.
        isUser = !(accessToken.isNullOrEmpty())

        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")

        this.preferences?.getString(Constants.accessToken, "")?.length

        loginBtn = findViewById(mx.evrirel.audimexico.R.id.loginBtn)
        recyclerView = findViewById(mx.evrirel.audimexico.R.id.recycler)
        moreBtn = findViewById(mx.evrirel.audimexico.R.id.moreBtn)
        container = findViewById(mx.evrirel.audimexico.R.id.container)
        loaderContainer = findViewById<FrameLayout>(mx.evrirel.audimexico.R.id.loaderContainer)
        nextBtn = findViewById(mx.evrirel.audimexico.R.id.nextBtn)
        prevBtn = findViewById(mx.evrirel.audimexico.R.id.prevBtn)
        btn = findViewById(mx.evrirel.audimexico.R.id.btn)
        title = findViewById(mx.evrirel.audimexico.R.id.title)
        subtitle = findViewById(mx.evrirel.audimexico.R.id.subtitle)

        // The adapter starts with an empty list, and showData later replaces its items.
        generalAdapter = GeneralNewsAdapter(applicationContext, ArrayList(), this)
        val snapHelper: PagerSnapHelper = PagerSnapHelper()
        recyclerView?.let { recyclerView ->
            recyclerView.onFlingListener = null
            recyclerView.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = generalAdapter
            recyclerView.addItemDecoration(LinePagerIndicatorDecoration(applicationContext, false))
            // The snap helper settles each fling on one card, which is what makes the carousel
            // page like a pager.
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.setHasFixedSize(true)
            recyclerView.invalidate()
        }

        serverClient

        // Both arrows stay hidden until showData or the scroll listener decides which ones apply.
        nextBtn?.visibility = View.GONE
        prevBtn?.visibility = View.GONE

        // For a logged-in user the button shows a close icon, matching the onBackPressed branch in
        // its click handler.
        if (!isUser) loginBtn?.setImageDrawable(applicationContext.getDrawable(mx.evrirel.audimexico.R.drawable.btn_login))
        else loginBtn?.setImageDrawable(applicationContext.getDrawable(android.R.drawable.ic_menu_close_clear_cancel))
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")

        // This handler and the one on btn are identical: each opens List and animates the header,
        // title and button as shared elements.
        moreBtn?.setOnClickListener {
            if (!itemClicked) {
                itemClicked = true

                val options = ActivityOptions.makeSceneTransitionAnimation(this,
                        android.util.Pair.create(findViewById<RelativeLayout>(mx.evrirel.audimexico.R.id.moreContainer),
                                Main.headerTransition),
                        android.util.Pair.create(moreBtn, Main.headerTitle),
                        android.util.Pair.create(btn, Main.headerBtn))

                val intent = Intent(applicationContext, List::class.java)
                startActivity(intent, options.toBundle())
            }
        }

        btn?.setOnClickListener {
            if (!itemClicked) {
                itemClicked = true

                val options = ActivityOptions.makeSceneTransitionAnimation(this,
                        android.util.Pair.create(findViewById<RelativeLayout>(mx.evrirel.audimexico.R.id.moreContainer),
                                Main.headerTransition),
                        android.util.Pair.create(moreBtn, Main.headerTitle),
                        android.util.Pair.create(btn, Main.headerBtn))

                val intent = Intent(applicationContext, List::class.java)
                startActivity(intent, options.toBundle())
            }
        }

        loginBtn?.setOnClickListener {
            if (!itemClicked) {
                itemClicked = true

                // A logged-in user leaves the screen through this button. A guest opens Detail1
                // instead.
                if (isUser) onBackPressed()
                else startActivity(Intent(applicationContext, Detail1::class.java))
            }
        }

        recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Arrows are updated only when scrolling stops, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A positive direction asks whether the list can move toward later items, and
                    // a negative one toward earlier items. When neither is possible, as with a
                    // single card, no branch runs and the arrows keep their current state.
                    if (recyclerView.canScrollHorizontally(1) && recyclerView.canScrollHorizontally(-1)) {
                        // somewhere in the middle: show both arrows
                        Animations.fadeIn(250, nextBtn, View.VISIBLE) {}
                        Animations.fadeIn(250, prevBtn, View.VISIBLE) {}
                    } else if (!recyclerView.canScrollHorizontally(1) && recyclerView.canScrollHorizontally(-1)) {
                        // at the last item: only the previous arrow
                        Animations.fadeIn(250, prevBtn, View.VISIBLE) {}
                        Animations.fadeOut(250, nextBtn, View.GONE) {}
                    } else if (recyclerView.canScrollHorizontally(1) && !recyclerView.canScrollHorizontally(-1)) {
                        // at the first item: only the next arrow
                        Animations.fadeOut(250, prevBtn, View.GONE) {}
                        Animations.fadeIn(250, nextBtn, View.VISIBLE) {}
                    }
                }

                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        nextBtn?.setOnClickListener { handleScrollTo(next) }

        prevBtn?.setOnClickListener { handleScrollTo(prev) }

        // Unlike the two buttons, this passes only the container as a shared element, named
        // headerTransition.
        findViewById<RelativeLayout?>(mx.evrirel.audimexico.R.id.moreContainer)?.setOnClickListener {
            if (!itemClicked) {
                itemClicked = true
                val options: ActivityOptionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                                findViewById<RelativeLayout?>(mx.evrirel.audimexico.R.id.moreContainer), headerTransition)
                val intent: Intent = Intent(applicationContext, List::class.java)
                startActivity(intent, options.toBundle())
            }
        }
    }

    /**
     * For example, with 5 items and card 2 fully visible, next targets 3. With card 4 visible,
     * next gives 5, which fails the bound check, so nothing scrolls.
     */
    private fun handleScrollTo(positionTo: String) {
        Log.d(TAG, "getRecyclerPosition started")

        var newPosition: Int = 0
        val itemsCount: Int? = newsData?.size
        recyclerView?.let { rv ->
            rv.layoutManager?.let { lm ->
                val currentPosition: Int = (lm as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (currentPosition >= 0) {
                    newPosition = if (positionTo == next) currentPosition + 1 else currentPosition - 1
                    // A null newsData counts as zero items, so no position passes.
                    if (newPosition >= 0 && newPosition < (itemsCount ?: 0)) {
                        // Posting defers the scroll to the next pass of the view's message queue.
                        rv.post {
                            Log.d(TAG, "getRecyclerPosition ended " + "newPosition=" + newPosition)
                            rv.smoothScrollToPosition(newPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Also used as the final fallback when both fetch attempts fail, leaving an empty carousel
     * with the loader hidden.
     */
    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        hideLoader()
    }

    override fun onResume() {
        super.onResume()

        resumeActivity()
    }

    private fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        // Returning from any launched screen re-enables the navigation controls.
        itemClicked = false

        // Data already held is kept across resumes, so the server is queried only until one fetch
        // succeeds.
        if (this.newsData.isNullOrEmpty()) {
            showLoader()
            getSectionData { success, data ->
                if (success && data != null) {
                    this.newsData = data
                    showData()
                }
                else
                    getSectionData { _success, _data ->
                        if (_success && _data != null) { showData() }
                        else { initDefaultContent() }
                    }
            }
        }
    }

    fun showData() {
        Log.d(TAG, "showData started")

        hideLoader()

        newsData?.let { items ->
            if (items.size == 0) {
                nextBtn?.visibility = View.GONE
                prevBtn?.visibility = View.GONE
            }
            else
                if (items.size > 1) Animations.fadeIn(250, nextBtn, View.VISIBLE) {}

            // The carousel fades out, swaps its items while invisible, then fades back in, so the
            // old and new content never appear together.
            Animations.alphaAnimationToZero(recyclerView, 350) {
                generalAdapter?.let { adapter ->
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()

                    Animations.alphaAnimationToOne(recyclerView, 350) {}
                }
            }
        }
    }

    private fun getSectionData(onFinish: (Boolean, ArrayList<Entity.New>?) -> Unit) {
        Log.d(TAG, "getSectionData started")

        // Each step reports through a callback, and this method calls onFinish(true) only after
        // the data has been parsed into a non-empty list and saved.
        requestNotifications { success, jsonData ->
            if (success && jsonData != null) {
                prepareData(jsonData) { _success, dataArray ->
                    if (_success && !dataArray.isNullOrEmpty()) {
                        // newsData is assigned before saving, so it is already set while
                        // storeDataOnDB runs.
                        newsData = dataArray
                        storeDataOnDB(dataArray) {
                            if (it) {
                                Log.d(TAG, "requestNotifications ended")
                                onFinish(true, dataArray)
                            }
                            else {
                                Log.e(TAG, "requestNotifications ended")
                                // When saving fails, the parsed list is discarded, so the next
                                // resume fetches again.
                                newsData = null
                                onFinish(false, null)
                            }
                        }
                    }
                    else {
                        Log.e(TAG, "requestNotifications ended")
                        onFinish(false, null)
                    }
                }
            }
            else
                onFinish(false, null)
        }
    }

    private fun requestNotifications(onFinish: (Boolean, JSONObject?) -> Unit) {
        Log.d(TAG, "requestNotifications started")

        var success: Boolean

        val appHasInternet = ServerClient.appHasInternet(applicationContext)
        if (appHasInternet) {
            // Only a non-null result whose result field equals "success" reports success, and it
            // passes result.data on as the JSON.
            serverClient.jsonRequest(endPoint, 0, "jsonObject", null, true) { result ->
                result?.let {
                    Log.d(TAG, "requestNotifications ended")
                    success = (result.result == "success")
                    if (success) { onFinish(true, result.data) }
                    else { onFinish(false, null) }
                }
            }
        }
        else {
            // When the device is offline, resumeActivity's retry reaches here twice, so the toast
            // is shown twice.
            Toast.makeText(applicationContext, getString(mx.evrirel.audimexico.R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
            Log.e(TAG, "requestNotifications ended, !appHasInternet")
            onFinish(false, null)
        }
    }

    private fun storeDataOnDB(resultArray: ArrayList<Entity.New>?, onFinish: (Boolean) -> Unit) {
        Log.d(TAG, "storeDataOnDB started")

        var success: Boolean

        localData?.let {
            // The only caller passes a list it has already checked is non-empty.
            it.savePublicNews(resultArray!!) { _success ->
                success = _success
                Log.d(TAG, "storeDataOnDB ended" + ", success=" + success)
                onFinish(success)
            }
        }
    }

    private fun prepareData(jsonData: JSONObject, onFinish: (Boolean, ArrayList<Entity.New>?) -> Unit) {
        Log.d(TAG, "prepareData started")

        var resultArray: ArrayList<Entity.New>? = ArrayList()
        // Gson parsing runs off the main thread, and the outcome is delivered back on
        // Dispatchers.Main.
        GlobalScope.async(Dispatchers.Default) {
            try {
                val gsonParser: Gson = Gson()
                // The whole JSON object is mapped onto Entity.NewsArrayList, and only its news
                // list is kept.
                val dataToProcess = gsonParser.fromJson(jsonData.toString(), Entity.NewsArrayList::class.java)
                resultArray = dataToProcess?.news

                resultArray?.let { news ->
                    if (news.size > 1) { news.sortByDescending { it.date } }
                }

                Log.d(TAG, "prepareData, parse success! from Entity.NewsEndpoint::class.java")
            }
            catch (e: Exception) {
                // Any parse failure becomes null, which the check below treats the same as an
                // empty result.
                resultArray = null
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main) {
                if (!resultArray.isNullOrEmpty()) {
                    Log.d(TAG, "prepareData ended")
                    onFinish(true, resultArray)
                }
                else {
                    Log.e(TAG, "prepareData ended and failed")
                    // This passes an empty list rather than null, but getSectionData treats both
                    // as failure.
                    onFinish(false, ArrayList())
                }
            }
        }
    }

    private fun serializeData(itemSelected: Entity.New?, onFinish: (Boolean, String) -> Unit) {
        Log.d(TAG, "serializeData started")

        // Serializes the tapped item to a JSON string off the main thread for the Detail intent.
        GlobalScope.async(Dispatchers.Default) {
            val gsonParser: Gson = Gson()
            var result: String? = null
            try {
                result = gsonParser.toJson(itemSelected)
                Log.d(TAG, "gsonParser.toJson(itemSelected) completed")
            }
            catch(e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }

            withContext(Dispatchers.Main) {
                result?.let { data ->
                    Log.d(TAG, "serializeData ended, result=" + data)
                    onFinish(true, data)
                } ?: kotlin.run{
                    Log.e(TAG, "serializeData ended, result = null")
                    // An empty string marks failure, and onItemClicked checks its length as well
                    // as the flag.
                    onFinish(false, "")
                }
            }
        }
    }

    override fun onItemClicked(item: Entity.New, position: Int) {
        Log.d(TAG, "onItemClicked"
                + ", item.title=" + item.title
                + ", position=" + position)

        // A second tap while serialization is still pending, or before onResume, is dropped.
        if (itemClicked) return
        itemClicked = true

        serializeData(item) { success, stringData ->
            if (success && stringData.length > 0) {
                val intent = Intent(applicationContext, Detail::class.java)
                // Detail receives the item as a JSON string under
                // MainActivity.SERIALIZATE_DATA_KEY.
                intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, stringData)
                startActivity(intent)
            }
            else itemClicked = false
        }
    }

}
