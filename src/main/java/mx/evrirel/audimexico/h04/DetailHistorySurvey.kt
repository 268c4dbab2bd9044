/*
 * Shows the detail of one past survey: the header title, status text and status icon come from
 * intent extras, and the list of questions is parsed from a JSON extra. onCreate sets up views and
 * the back listener, then onResume starts the parse only while surveys is null or empty.
 * getDataSurvey parses on a background dispatcher, writes surveys and then passes the result to a
 * callback on the main thread. That callback builds the adapter and attaches it to the
 * RecyclerView.
 */
package mx.evrirel.audimexico.h04

import android.graphics.drawable.Drawable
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
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.SurveyDetailHistoryAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

class DetailHistorySurvey : MainActivity2() {

    //SCREEN VIEWS
    private var headerTitle: TextView? = null
    private var headerStatus: TextView? = null
    private var headerIcon: ImageView? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var surveyListRecycler: RecyclerView? = null
    private var surveyAdapter: SurveyDetailHistoryAdapter? = null


    //SCREEN VARIABLES
    private val TAG = "Audi-HistoryDetSurvey"
    /**
     * Raw JSON for the question list; it stays empty unless the intent carries
     * MainActivity.SERIALIZATE_DATA_KEY, in which case getDataSurvey fills it.
     */
    private var surveyStringData: String = ""
    private val gsonParser = Gson()
    /**
     * Starts as an empty list rather than null so the first onResume sees it as empty and loads.
     * It is set to null when the extra is missing or parsing fails, and then each later onResume
     * tries again.
     */
    var surveys : ArrayList<Entity.MainSurvey.Question>? = arrayListOf()

    /**
     * Sets the layout and runs the creation sequence.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_history_survey)
        onActivityCreate()
    }

    /**
     * Sequence of methods related to activity creation life-cycle.
     *
     * Called by onCreate
     */
    private fun onActivityCreate() {
        android.util.Log.d(TAG, "onActivityCreate started!")
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Finds the screen views and hides the help icon.
     *
     * Called by onActivityCreate
     */
    private fun initViews() {
        android.util.Log.d(TAG, "initViews started")
        headerTitle = findViewById<TextView>(R.id.header_title)
        headerHelp = findViewById<ImageView>(R.id.header_help)
        headerHelp?.visibility = View.GONE
        headerBackBtn = findViewById<ImageButton>(R.id.header_back_button)
        surveyListRecycler = findViewById(R.id.surveyListRecycler)
        headerStatus = findViewById(R.id.detailhistory_survey_status)
        headerIcon = findViewById(R.id.detailhistory_survey_icon)
    }

    /**
     * Called by onActivityCreate
     *
     * Fills the header with the title, status text and status icon from the intent extras.
     */
    private fun initDefaultContent() {
        android.util.Log.d(TAG, "initDefaultContent started")
        val bundle = intent.extras

        if (bundle != null) {
            headerTitle?.text = bundle?.getString("titleAnswer", "")
            headerStatus?.text = getStatusText(bundle.getString("type", ""))
            // Both lookups read the same type extra but map it differently: for "Pending" the text
            // falls back to survey_expired while the icon is icon_encuestas_incompleta.
            headerIcon?.setImageDrawable(getStatusIcon(bundle.getString("type", "")))
        }
    }

    /**
     * Called by onActivityCreate
     *
     * Define all listeners here.
     */
    private fun initListeners() {
        android.util.Log.d(TAG, "initListeners started")

        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
    * Loads the survey list when it has not been loaded yet.
    */
    override fun onResume() {
        super.onResume()

        if(surveys.isNullOrEmpty()){
            // The callback runs on the main thread; when status is false nothing here changes, so
            // the list stays empty on screen.
            getDataSurvey { status, data ->
                if(status){
                    surveys = data
                    val ctx = applicationContext
                    ctx?.run {
                        surveyAdapter = SurveyDetailHistoryAdapter(ctx, surveys)
                        surveyListRecycler?.run {
                            // Clears any fling listener on the RecyclerView before the animation
                            // and adapter are attached.
                            onFlingListener = null;
                            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                                ctx,
                                R.anim.layout_animation_fall_down
                            )
                            adapter = surveyAdapter
                            // Vertical and not reversed, so questions appear top to bottom in
                            // their parsed order.
                            layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the question list off the main thread and reports it through onFinish: status true
     * with the list when parsing produced a non-null value, otherwise false with null.
     */
    private fun getDataSurvey(onFinish: (status: Boolean, surveys: ArrayList<Entity.MainSurvey.Question>?) -> Unit){
        android.util.Log.d(TAG, "getSectionData started")
        GlobalScope.async(Dispatchers.Default) {
                val bundle = intent.extras

                if (bundle != null) {
                    surveyStringData = bundle.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
                }

                if (surveyStringData.isNotEmpty()) {
                    try {
                        // The TypeToken subclass keeps the generic element type, which Gson needs
                        // in order to build Question objects rather than plain maps.
                        val type = object : TypeToken<ArrayList<Entity.MainSurvey.Question>>() {}.type
                        surveys = gsonParser.fromJson(surveyStringData, type)
                    } catch (ex: Exception) {
                        surveys = null
                        ex.printStackTrace()
                        ex.message?.let { Log.e(TAG, it) }
                    }
                }else{
                    surveys = null
                }

            // Switches back to the main thread before calling onFinish, because the callback
            // touches views.
            withContext(Dispatchers.Main) {
                if (surveys != null) {
                    onFinish(true, surveys)
                    // hideLoader is called only on success, after onFinish has run.
                    hideLoader()
                }else{
                    android.util.Log.d(TAG, "getSurveyData ende")
                    onFinish(false, null)
                }
            }
        }
    }

    /**
     * Only "Completed" maps to survey_completed; every other value, including an empty or missing
     * type, gets survey_expired.
     */
    private fun getStatusText(type: String): String {
        return when(type){
            "Completed" -> applicationContext.getString(R.string.survey_completed)
            else -> applicationContext.getString(R.string.survey_expired)
        }
    }

    /**
     * Three known types get their own drawable; any other value falls back to icon_tache_error.
     */
    private fun getStatusIcon(type: String): Drawable? {
        return when(type){
            "Pending" -> applicationContext.getDrawable(R.drawable.icon_encuestas_incompleta)
            "Completed" -> applicationContext.getDrawable(R.drawable.icon_encuestas_respondida)
            "Omitted" -> applicationContext.getDrawable(R.drawable.icon_encuestas_omitida)
            else -> applicationContext.getDrawable(R.drawable.icon_tache_error)
        }
    }
}
