/*
 * Shows the extra data items of detailData as horizontally swiped pages, with one page snapping
 * into place at a time, under a fixed header title. Unlike the other detail screens, it reads no
 * title extra and binds the header views itself in initViews. showData hands the data list to the
 * adapter without sorting it.
 */
package mx.evrirel.audimexico.m07

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.GeneralSwipeDetailAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

class DetailSwipe: Detail() {
    private val TAG = "Audi-SwipeDetail"

    private var detailRecycler: RecyclerView? = null
    private var swipeAdapter: GeneralSwipeDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate started")
        setContentView(R.layout.activity_general_swipe_detail)

        onActivityCreate()
    }

    override fun initViews() {
        super.initViews()

        Log.d(TAG, "initViews started")

        headerBackBtn = findViewById(R.id.header_back_btn)
        headerTitle = findViewById(R.id.header_title)
        headerTitle?.text = "Sustentabilidad"

        val layoutManager = LinearLayoutManager(applicationContext,
            LinearLayoutManager.HORIZONTAL,
            false)
        val helper = PagerSnapHelper()

        swipeAdapter = GeneralSwipeDetailAdapter(applicationContext, ArrayList<Entity.GeneralInfo.Extra.Data>())

        detailRecycler = findViewById(R.id.detailRecycler)
        detailRecycler?.apply {
            // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
            // OnFlingListener, so any existing one is cleared first.
            onFlingListener = null
            adapter = swipeAdapter
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            invalidate()
            // The snap helper makes each fling or drag settle on a single page.
            helper.attachToRecyclerView(this);
        }
    }

    override fun initListeners() {
        super.initListeners()

    }

    override fun showData() {
        Log.d(TAG, "showData started")

        detailData?.let {
            it.extra?.data?.let { extraArray ->
                if(extraArray.isNotEmpty()) {
                    swipeAdapter?.let { adapter ->
                        extraArray.let { array ->
                            adapter.setItems(array)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
