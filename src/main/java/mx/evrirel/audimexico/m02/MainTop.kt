/*
 * Shows a pager of ideas loaded through IdeasRepository.processNewData, with pull-to-refresh and a
 * header. onCreate binds the views, sets the header title and wires the click listeners. onResume
 * fetches only while ideaItems is empty and shows the loader until the callback runs showData.
 * showData rebuilds the pager adapter from ideaItems and fades a no-content view in or out. A
 * failed or empty fetch never overwrites ideaItems, so the last good list stays on screen.
 */
package mx.evrirel.audimexico.m02

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.adapters.TopIdeaAdapter
import mx.evrirel.android.localcontentmanager.Entity.Idea
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.IdeasRepository
import mx.evrirel.util.Animations

class MainTop :
    MainActivity2(), SwipeRefreshLayout.OnRefreshListener, MainSectionFragment.OnMainFragmentListener {

    private var container: ConstraintLayout? = null
    private lateinit var topPager: ViewPager
    private var btn: AppCompatButton? = null
    private lateinit var topIdeaAdapter: TopIdeaAdapter
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Replaced, never appended to, by each successful fetch. Its emptiness decides whether
     * onResume fetches again.
     */
    var ideaItems = ArrayList<Idea>()

    companion object {
        val TAG = "Audi-MainTop"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_ideas)
        onActivityCreate()
    }

    private fun onActivityCreate() {
        initViews()
        initDefaultContent()
        initListeners()
    }


    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    private fun initViews() {
        // loaderContainer is inherited from MainActivity2. It is assigned here so it is set before
        // onResume calls showLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
        topPager = findViewById<View>(R.id.topPager) as ViewPager
        refreshLayout = findViewById(R.id.refreshLayout)
        // Registering this activity makes the swipe gesture call onRefresh.
        refreshLayout.setOnRefreshListener(this)
        container = findViewById(R.id.container)
        btn = findViewById(R.id.menu_button)
    }

    private fun initDefaultContent() {
        findViewById<TextView>(R.id.headerTitle)?.let {
            it.text = applicationContext.getString(R.string.ideasprogram_top_ideas_card_title)
        }
    }

    private fun initListeners() {
        findViewById<ImageButton>(R.id.headerBackBtn)?.setOnClickListener {
            onBackPressed()
        }

        btn?.setOnClickListener {
            startActivity(Intent(applicationContext, MainNew::class.java))
        }
    }

    private fun resumeActivity() {
        // Once a load succeeds, returning to the screen does not fetch again. A failed or empty
        // result leaves the list empty, so every later resume retries.
        if (ideaItems.isEmpty()) {
            showLoader()
            IdeasRepository.processNewData(
                applicationContext,
                serverClient,
                localData
            ) { success: Boolean, list: ArrayList<Idea>? ->
                refreshLayout.isRefreshing = false
                // showData still runs when this is false, which hides the loader and reveals the
                // no-content view.
                if (success && !list.isNullOrEmpty()) {
                    ideaItems = list
                }
                showData()
            }
        }
    }



    fun showData() {
        hideLoader()
        // A fresh adapter is built on every call, so the pager always reflects the current
        // ideaItems.
        topIdeaAdapter = TopIdeaAdapter(supportFragmentManager, 1, ideaItems, topPager)
        topPager.adapter = topIdeaAdapter
        topPager.invalidate()
        // Chooses which fade to run. For example, zero ideas fades the no-content view in, while
        // five ideas fades it out and sets it to GONE.
        if (ideaItems.isEmpty()) {
            showNoContentLayout()
        } else {
            hideNoContentLayout()
        }
    }


    /**
     * Builds five Ideas with ids 1 to 5 on the Default dispatcher, then hands them to the callback
     * on the main thread with success set to true. It shows the loader but leaves hiding it to the
     * callback.
     */
    private fun getData(function: (data: Boolean, ideas: ArrayList<Idea>) -> Unit) {
        showLoader()
        val list = ArrayList<Idea>()
        GlobalScope.async(Dispatchers.Default) {
            for (i in 1..5) {
                val idea =
                    Idea().apply {
                        id = i
                    }
                list.add(idea)
            }
            withContext(Dispatchers.Main) {
                function(true, list)
            }
        }
    }


    private fun showNoContentLayout() {
        findViewById<View>(R.id.not_content_include)?.let {
            Animations.fadeIn(250, it, View.VISIBLE) {
            }
        }
    }

    private fun hideNoContentLayout() {
        findViewById<View>(R.id.not_content_include)?.let {
            Animations.fadeOut(250, it, View.GONE) {

            }
        }
    }

    /**
     * The fragment listener callbacks are implemented as no-ops.
     */
    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {}

    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {}

    private fun refreshContent(viewType: Int) {

    }

    override fun onRefresh() {
        // The fetch starts 2000 ms after the swipe. On success, showData follows 1000 ms later. On
        // failure or an empty list, only the spinner stops and the pager keeps its old content.
        Handler().postDelayed({

            IdeasRepository.processNewData(
                applicationContext,
                serverClient,
                localData
            ) { success: Boolean, list: ArrayList<Idea>? ->
                refreshLayout.isRefreshing = false
                if (success && !list.isNullOrEmpty()) {
                    ideaItems = list
                    Handler().postDelayed({

                        hideLoader()
                        showData()
                    }, 1000)

                }
            }
        }, 2000)
    }

}
