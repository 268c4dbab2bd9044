/*
 * Shows a detail screen whose body is a vertical list of the extra data items in detailData, under
 * a header title taken from the launching intent. onCreate stores that title before calling
 * onActivityCreate from the Detail base. initViews builds the empty adapter and its click handler,
 * and showData later fills the title, subtitle and list. Tapping an item serializes it to JSON off
 * the main thread and, for post items, starts DetailPost with that JSON and the same title. The
 * itemClicked flag is shared by the click handler, the serialization callback and resumeActivity,
 * so only one tap acts at a time.
 */
package mx.evrirel.audimexico.m07

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.adapters.GeneralListDetailAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class DetailList : Detail() {
    internal val TAG = "Audi-ListDetail"

    private var detailRecycler: RecyclerView? = null
    private var title: TextView? = null
    private var subtitle: TextView? = null

    /**
     * Header text used when the intent carries no non-empty title extra; it is also passed on to
     * DetailPost.
     */
    internal var titleString = "Audi Planta"

    private var listAdapter: GeneralListDetailAdapter? = null
    /**
     * Set by the first accepted tap and cleared on resume, on failed serialization or for items
     * that are not posts; while it is true, later taps are ignored, so a quick double tap cannot
     * start two DetailPost screens.
     */
    internal var itemClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_general_list_detail)

        Log.d(TAG, "onCreate started")
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        // A null or empty extra keeps the default titleString.
        val titleIntent = intent.getStringExtra(List.TITLE_KEY)
        if (!titleIntent.isNullOrEmpty()) {
            titleString = titleIntent
        }

        // Called after setContentView and the title read, because initViews uses titleString and
        // the layout's views.
        onActivityCreate()
    }

    override fun initViews() {
        super.initViews()

        Log.d(TAG, "initViews started")
        // This local shadows the title field: it is the base class header view, not the title
        // TextView bound below.
        var title = headerTitle
        title?.text = if (titleString.isNotEmpty()) titleString else getString(R.string.generalinfo_unlock_widget)

        val layoutManager = LinearLayoutManager(applicationContext,
                LinearLayoutManager.VERTICAL,
                false)

        val onItemClicked = object : GeneralListDetailAdapter.OnItemClicked {
            override fun onItemClicked(item: Entity.GeneralInfo.Extra.Data, position: Int) {
                Log.d(TAG, "onItemClicked, item.title=${item.title}, position=$position")
                if (!itemClicked) {
                    itemClicked = true

                    // serializeData invokes this callback on the main thread, so starting an
                    // activity and changing itemClicked here both happen on the UI thread.
                    serializeData(item) { success, stringData ->
                        if (success && stringData.isNotEmpty()) {
                            // Other render types open nothing here and clear itemClicked at once.
                            when (item.renderType) {
                                List.POST_RENDER_TYPE -> {
                                    val detailActivity = Intent(applicationContext, DetailPost::class.java)
                                    detailActivity.putExtra(List.DETAIL_KEY, stringData)
                                    detailActivity.putExtra(List.TITLE_KEY, titleString)
                                    startActivity(detailActivity)
                                }
                                else -> { itemClicked = false }
                            }
                        } else {
                            itemClicked = false
                        }
                    }
                }
            }
        }
        // Starts with an empty list; showData fills it through setItems once detailData is
        // available.
        listAdapter = GeneralListDetailAdapter(applicationContext, ArrayList<Entity.GeneralInfo.Extra.Data>(), onItemClicked)

        detailRecycler = findViewById(R.id.detailRecycler)
        this.title = findViewById(R.id.title)
        this.subtitle = findViewById(R.id.subtitle)

        detailRecycler?.apply {
            adapter = listAdapter
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            invalidate()
        }

    }

    override fun initListeners() {
        super.initListeners()

        headerBackBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

    }

    override fun resumeActivity() {
        super.resumeActivity()
        // Clearing the flag here lets the list accept taps again after the user returns from
        // DetailPost.
        itemClicked = false
    }

    override fun showData() {
        Log.d(TAG, "showData started")

        detailData?.let {
            // Each view is hidden first and shown only for a non-empty string, so a null or empty
            // title or subtitle leaves no blank space.
            title?.visibility = View.GONE
            it.title?.let { titleStr ->
                if(titleStr.isNotEmpty()) {
                    title?.visibility = View.VISIBLE
                    title?.text = titleStr
                }
            }

            subtitle?.visibility = View.GONE
            it.subtitle?.let { subTitleStr ->
                if(subTitleStr.isNotEmpty()) {
                    subtitle?.visibility = View.VISIBLE
                    subtitle?.text = subTitleStr
                }
            }

            it.extra?.data?.let { extraArray ->
                if(extraArray.isNotEmpty()) {
                    extraArray.let { array ->
                        if (array.size > 1) {
                            // Sorts the detailData list in place by author in descending order, so
                            // authors A, C, B end up as C, B, A; a single-item list skips the
                            // sort.
                            array.sortWith(compareByDescending(Entity.GeneralInfo.Extra.Data::author))
                        }
                        listAdapter?.let { adapter ->
                            adapter.setItems(array)
                            // notifyDataSetChanged redraws every row after the new items are set.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the item to JSON with Gson on the Default dispatcher, then switches to Main and
     * calls onFinish once: with (true, json) on success, or with (false, "") if toJson threw.
     */
    private fun serializeData(itemSelected: Entity.GeneralInfo.Extra.Data, onFinish: (success: Boolean, data:String) -> Unit) {
        Log.d(TAG, "serializeData started")
        GlobalScope.async(Dispatchers.Default) {

            val gsonParser = Gson()
            var stringData: String? = null
            try {
                stringData = gsonParser.toJson(itemSelected)
                Log.d(TAG, "gsonParser.toJson(itemSelected) completed")
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let {
                    Log.e(TAG, it)
                }
            }

            withContext(Dispatchers.Main) {
                stringData?.let {
                    Log.d(TAG, "serializeData ended, result=$stringData")
                    onFinish(true, it)
                } ?: run {
                    Log.e(TAG, "serializeData ended, result = null")
                    onFinish(false, "")
                }
            }
        }
    }
}
