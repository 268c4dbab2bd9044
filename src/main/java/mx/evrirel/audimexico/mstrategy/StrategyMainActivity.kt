/*
 * Shows strategy notes fetched through StrategyNoteRepository in a RecyclerView, with a category
 * spinner filter, pull-to-refresh and a delayed empty-state fade. onCreate runs onActivityCreate,
 * which finds views, then attaches listeners, then loads categories. onResume fetches the list
 * while newsData is still null. Every fetch goes through requestDataFromServer, whose callbacks
 * store the result in newsData, stop both loaders and call showData to push it into the adapter.
 * Spinner position 0 is a label inserted ahead of the server categories, so it maps to no filter.
 */
package mx.evrirel.audimexico.mstrategy

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import mx.evrirel.adapters.StrategyNoteAdapter
import mx.evrirel.android.localcontentmanager.strategy.StrategyNote
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.StrategyNoteRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

open class StrategyMainActivity : MainActivity2(), StrategyNoteAdapter.OnItemInteraction, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        val TAG: String = StrategyMainActivity::class.java.simpleName
    }

    private var recyclerNew: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var strategyAdapter: StrategyNoteAdapter? = null
    /**
     * Null until a fetch returns at least one note; onResume uses null to decide whether to fetch.
     */
    private var newsData: ArrayList<StrategyNote>? = null
    private var notContentContainer: View? = null
    private var spFiltterStrategy: Spinner? = null
    private var headerBackBtn: ImageButton? = null
    private var headerHelp: ImageView? = null
    /**
     * Backs the spinner; once loaded, index 0 is the "all" label and every later index holds a
     * category name sent as the filter.
     */
    private var categories: ArrayList<String> = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_strategy_main)
        onActivityCreate()
    }

    /**
     * The order matters: initListeners attaches to views that initViews looked up, and any view
     * that was not found is skipped through the safe calls.
     */
    open fun onActivityCreate() {
        Log.d(TAG, "initViews")
        initViews()
        initListeners()
        initDefaultContent()
    }

    open fun initViews() {
        recyclerNew = findViewById(R.id.recyclerNews)
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        refreshLayout = findViewById(R.id.refreshLayout)
        notContentContainer = findViewById(R.id.lnEmpty)
        spFiltterStrategy = findViewById(R.id.spFiltterStrategy)

        val layoutAnimationController =
            AnimationUtils.loadLayoutAnimation(applicationContext, R.anim.layout_animation_fall_down)
        // The adapter starts empty and showData later replaces its items; the fall-down layout
        // animation set here is replayed by scheduleLayoutAnimation in showData.
        applicationContext?.let { context ->
            strategyAdapter = StrategyNoteAdapter(context, arrayListOf(), this)
            recyclerNew?.let {
                it.layoutAnimation = layoutAnimationController
                it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                it.adapter = strategyAdapter
                it.setHasFixedSize(true)
                it.invalidate()
            }
        }

        val title = findViewById<TextView>(R.id.headerTitle)
        if (title != null) {
            title.text = title.context.getString(R.string.estrategia)
        }

        headerHelp = findViewById(R.id.headerHelp)
        // Hidden here, so the tutorial click listener attached in initListeners only matters if
        // something shows this view again.
        headerHelp?.visibility = View.GONE
        headerBackBtn = findViewById(R.id.headerBackButton)
    }

    open fun initDefaultContent() {
        // Also called from requestDataFromServer when a list fetch fails while no categories are
        // loaded.
        categories.clear()
        initStrategyCategories()
    }

    open fun initListeners() {
        refreshLayout?.setOnRefreshListener(this)
        // This lambda replaces the listener registered on the line above, so a swipe calls
        // requestDataFromServer(true, null) directly.
        refreshLayout?.setOnRefreshListener {
            requestDataFromServer(true, null)
        }
        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.NEWS)
        }
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
        spFiltterStrategy?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView <*>?, view: View?, position: Int, id: Long) {
                // For example, with categories ["Todas las categorías", "A", "B"], position 2
                // requests "B", while position 0 requests with a null filter.
                if (position != 0){
                    requestDataFromServer(true, categories[position])
                }
                else {
                    requestDataFromServer(true, null)
                }
            }
            override fun onNothingSelected(parent: AdapterView <*>?) { }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the list until one arrives, also when no categories load; a later resume keeps
        // the list shown and the category it was picked for.
        if (newsData == null) resumeActivity()
    }

    open fun resumeActivity() {
        Log.d(TAG, "onResume started")
        requestDataFromServer(true, null)
    }

    /**
     * Items reach the adapter only when newsData is non-null, but the loader is hidden and the
     * empty-state check is scheduled in every case.
     */
    open fun showData() {
        Log.d(TAG, "showData started")
        newsData?.let { news ->
            strategyAdapter?.let {
                it.setItems(news)
                it.notifyDataSetChanged()
                recyclerNew?.scheduleLayoutAnimation()
            }
        }
        hideLoader()
        handleNoContentView()
    }

    private fun initStrategyCategories() {
        StrategyNoteRepository.getAllCategoriesStrategy(applicationContext, serverClient) { status: Boolean, response: ArrayList<String>? ->
            if (status && response != null && response.isNotEmpty()) {
                categories.clear()
                // The server's own list becomes the spinner's backing list, so inserting the label
                // at index 0 shifts each server category up by one position.
                categories = response
                categories.add(0, "Todas las categorías")
                val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, categories)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spFiltterStrategy?.setAdapter(adapter)
            } else {
                categories.clear()
            }
        }
    }

    private fun hideRefreshLoader() {
        refreshLayout?.let {
            // Only a running pull-to-refresh resets the spinner to position 0, so a refresh always
            // returns to the unfiltered entry.
            if (it.isRefreshing) {
                it.isRefreshing = false
                spFiltterStrategy?.setSelection(0)
            }
        }
    }

    private fun handleNoContentView() {
        // Waits 500 ms, then fades the empty view in over 250 ms when newsData is null or empty,
        // or fades it out to GONE when it holds notes.
        Handler().postDelayed({
            if (newsData == null) {
                Animations.fadeIn(250, notContentContainer, View.VISIBLE) { }
            } else if (newsData != null) {
                if (newsData!!.isEmpty()) {
                    Animations.fadeIn(250, notContentContainer, View.VISIBLE) { }
                } else {
                    Animations.fadeOut(250, notContentContainer, View.GONE) { }
                }
            }
        }, 500)
    }

    override fun onItemClicked(item: StrategyNote, containerView: View, position: Int) {
        applicationContext?.let {
            val newsDescriptionActivity = Intent(it, StrategyDetailActivity::class.java)
            // The detail screen receives only the slug, so item.slug must be non-null here.
            newsDescriptionActivity.putExtra(MainActivity.SERIALIZATE_DATA_KEY, item.slug!!)
            startActivity(newsDescriptionActivity)
        }
    }

    override fun onItemLiked(item: StrategyNote) {
        Log.d(TAG, "onItemLiked, item=${item.title}")
        item.slug?.let {
            // Notes without a slug are skipped. The stored liked flag is sent as-is and must be
            // non-null. The completion callback is empty, so nothing on screen changes when the
            // request ends.
            val liked = item.liked!!
            StrategyNoteRepository.likeNew(liked, it, applicationContext, serverClient) {
            }
        }
    }

    override fun onRefresh() {
        requestDataFromServer(true, null)
    }

    private fun requestDataFromServer(forceRefresh: Boolean, categories: String?) {
        // Every call site in this class passes true, so each call fetches again whatever newsData
        // holds.
        if (forceRefresh || newsData == null) {
            showLoader()
            // The categories parameter shadows the field, which is why the empty-response branch
            // uses this.categories to check the spinner list.
            StrategyNoteRepository.getAllListStrategy(
                applicationContext,
                serverClient,
                categories,
                { status: Boolean, response: ArrayList<StrategyNote>? ->
                    if (status && response != null && response.isNotEmpty()) {
                        newsData = response
                        hideRefreshLoader()
                        hideLoader()
                        showData()
                    } else {
                        // An empty or failed response leaves newsData as an empty list rather than
                        // null. If no categories are loaded, it then reloads them, which resets the
                        // spinner adapter.
                        newsData?.clear()
                        hideLoader()
                        hideRefreshLoader()
                        showData()
                        if (this.categories.isEmpty()) {
                            initDefaultContent()
                        }
                    }
                },
                { errorCode: String, errorDescription: String ->
                    Log.e(TAG, errorDescription)
                    hideRefreshLoader()
                    hideLoader()
                    showData()
                }

            )
        }
    }

}
