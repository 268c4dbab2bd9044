/*
 * Shows the signed-in user's survey history as a vertical list and opens the detail screen for
 * completed surveys. onCreate binds the header and list views, sets the title and wires the back
 * button. onResume fetches surveys through SurveyRepository only while nothing is cached in
 * memory. The fetched surveys are filtered into surveysComplete, and showData builds a fresh
 * adapter over that list. A tap on a "Completed" item serializes its questions with Gson and
 * passes them to DetailHistorySurvey.
 */
package mx.evrirel.audimexico.h04

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import mx.evrirel.adapters.SurveyHistoryAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Main
import mx.evrirel.repositories.SurveyRepository

class HistorySurvey : MainActivity2(), SurveyHistoryAdapter.OnItemClicked {
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var surveyAdapter: SurveyHistoryAdapter? = null
    private var surveyListRecycler: RecyclerView? = null
    private val TAG = "Audi-HistorySurvey"
    /**
     * Raw result of the last successful fetch; while it holds any survey, onResume skips the
     * network call, so returning to this screen reuses it.
     */
    private var surveys = ArrayList<Entity.MainSurvey>()
    /**
     * Filled only by validateQuickList, which rebuilds it from each result.
     */
    private var surveysComplete = ArrayList<Entity.MainSurvey>()
    private val gsonParses = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_survey)
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started!")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)
        // The help icon in the shared header has no use on this screen, so it is removed from
        // layout.
        headerHelp?.visibility = View.GONE
        headerBackBtn = findViewById(R.id.headerBackBtn)
        surveyListRecycler = findViewById(R.id.surveyListRecycler)
        // loaderContainer is not declared in this class, so it is a MainActivity2 member; it is
        // assigned during onCreate, which runs before onResume calls showLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerTitle?.text = getString(R.string.survey_history)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // A failed or empty fetch leaves surveys empty, so the next onResume tries again.
        if (surveys.isEmpty()) {
            showLoader()
            // hideLoader runs on both outcomes; on failure showData still runs with whatever
            // surveysComplete holds, which is empty on a first load.
            SurveyRepository.processNewData(applicationContext, "surveys/getSurveysUser",serverClient) { success, data ->
                hideLoader()
                if (success) {
                    surveys = data
                    validateQuickList(surveys)
                    showData()
                } else {
                    showData()
                }
            }
        }
    }

    /**
     * Each call builds a new adapter over surveysComplete with this activity as click listener; an
     * empty list is handed to setItems as null.
     */
    fun showData() {
        Log.d(Main.TAG, "showData started")
        applicationContext?.let { _ ->
            surveyAdapter = SurveyHistoryAdapter(applicationContext, surveysComplete, this)
            if (surveysComplete.isNotEmpty())
                surveyAdapter?.setItems(surveysComplete)
            else
                surveyAdapter?.setItems(null)

            surveyListRecycler?.apply {
                // Clearing the fling listener and setting the fall-down layout animation before
                // attaching the adapter lets the new rows animate in.
                onFlingListener = null
                layoutAnimation = AnimationUtils.loadLayoutAnimation(applicationContext, R.anim.layout_animation_fall_down)
                adapter = surveyAdapter
                layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            }
        }
    }

    // Keeps only the surveys that are not quick surveys
    private fun validateQuickList(surveyList: ArrayList<Entity.MainSurvey>) {
        surveysComplete.clear()
        for (i in 0 until surveyList.size) {
            // Only the exact string "quickSurvey" drops a survey; any other value, a different
            // letter case included, keeps it.
            if (surveyList.get(i).isQuickSurvey != "quickSurvey") {
                surveysComplete.add(surveyList.get(i))
            }
        }
    }

    override fun onItemClicked(itemClick: ArrayList<Entity.MainSurvey.Question>, title: String?, type: String?, position: Int) {
        // Items of any other type ignore the tap. The title, the type and the questions serialized
        // as JSON under SERIALIZATE_DATA_KEY are what DetailHistorySurvey receives.
        if (type == "Completed") {
            var intent = Intent(this, DetailHistorySurvey::class.java)
            intent.putExtra("titleAnswer", title)
            intent.putExtra("type", type)
            intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, gsonParses.toJson(itemClick).toString())
            startActivity(intent)
        }
    }
}
