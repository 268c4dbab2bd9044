/*
 * Shows the answered questions of one completed diagnosis survey picked from the history list. The
 * activity receives a title, a status type and a JSON-encoded DiagnosisSurvey as intent extras.
 * onCreate fills the header from the title and type. Every onResume decodes the JSON, fetches that
 * survey's detail through DiagnosisRepository by its mainIdSurvey, and binds the returned
 * questions and answers to a vertical RecyclerView. Loader handling, serverClient and
 * loaderContainer are inherited from MainActivity2.
 */
package mx.evrirel.audimexico.mainDiagnosis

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
import mx.evrirel.adapters.SurveyDiagnosisDetailHistoryAdapter
import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.android.localcontentmanager.entity.QuestionsDiagnosis
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.DiagnosisRepository

class DetailHistorySurveyDiagnosis : MainActivity2() {

    private val TAG = "Audi-HistoryDetSurvey"

    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var surveyAdapter: SurveyDiagnosisDetailHistoryAdapter? = null
    /**
     * Replaced wholesale by the fetched question list; it starts empty, so no rows render until
     * the request answers with questions.
     */
    private var surveys: ArrayList<QuestionsDiagnosis> = ArrayList()
    private var surveyListRecycler: RecyclerView? = null
    private var headerStatus: TextView? = null
    private var headerIcon: ImageView? = null
    /**
     * Raw JSON of the selected DiagnosisSurvey, copied from the intent each time data is loaded;
     * it stays empty if the activity was started without extras.
     */
    private var surveyStringData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_history_survey)
        onActivityCreate()
    }

    /**
     * Order matters: views are looked up first because the later steps write text into them and
     * attach listeners to them.
     */
    private fun onActivityCreate(){
        Log.d(TAG, "onActivityCreate started!")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews(){
        Log.d(TAG, "initViews started")
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)
        headerHelp?.visibility = View.GONE
        headerBackBtn = findViewById(R.id.headerBackButton)
        surveyListRecycler = findViewById(R.id.surveyListRecycler)
        headerStatus = findViewById(R.id.detailhistory_survey_status)
        headerIcon = findViewById(R.id.detailhistory_survey_icon)
        // loaderContainer is an inherited field; it is assigned here, before onResume calls
        // showLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
    }

    private fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
        // Both status helpers receive the same "type" extra; a missing key yields the empty
        // string, which falls to their else branches, giving the expired text and the error icon.
        var extras: Bundle? = (intent.extras);
        if (extras != null) {
            headerTitle?.text = extras.getString("titleAnswer","")
            if(headerStatus!=null){
                headerStatus?.text = getStatusText(extras.getString("type",""))
            }
            if(headerIcon!=null){
                headerIcon?.setImageDrawable(getStatusIcon(extras.getString("type","")))
            }

        }
    }

    private fun initListeners(){
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        getDataSurvey()
    }

    /**
     * Runs on every resume, so returning to this screen repeats the request and rebuilds the
     * adapter.
     */
    private fun getDataSurvey(){
        Log.d(TAG, "getSectionData started")
        val extras: Bundle? = intent.extras
        if (extras != null) {
            surveyStringData = extras.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
        }
        showLoader()
        // The decoded object is used only for its mainIdSurvey, which identifies the survey whose
        // detail is requested.
        val detail = Gson().fromJson(surveyStringData, DiagnosisSurvey::class.java)
        // hideLoader runs first, so the loader goes away whether or not content arrives; the list
        // is built only when data, its survey and the survey's questions are all non-null and the
        // questions are not empty.
        DiagnosisRepository.getDetailSurveyDiagnosis(this.applicationContext, serverClient, detail.mainIdSurvey) { success, data ->
            hideLoader()
            if(data != null){
                Log.e(TAG,"data¡ * "+ Gson().toJson(data))
                data.survey?.let { survey ->
                    survey.questions?.let {
                        surveys = it
                        val answers = survey.answers
                        if(surveys.isNotEmpty()) {
                            if (applicationContext != null) {
                                surveyAdapter = SurveyDiagnosisDetailHistoryAdapter(applicationContext, surveys, answers)
                                surveyListRecycler?.apply {
                                    // Clears any fling listener left on the RecyclerView before
                                    // the adapter and layout manager are attached.
                                    onFlingListener = null
                                    val controller =
                                        AnimationUtils.loadLayoutAnimation(
                                            applicationContext,
                                            R.anim.layout_animation_fall_down
                                        )
                                    // The fall-down layout animation is set before the adapter, so
                                    // it plays when the new rows are first laid out.
                                    layoutAnimation = controller
                                    adapter = surveyAdapter
                                    layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
                                }
                            }
                        } else {
                            Log.e(TAG, "no trae nada de contenido")
                        }
                    }
                }
            }
        }

    }

    /**
     * Only "ended" maps to the completed text; "Omitted", "Pending" and any other value, including
     * the empty default, map to the expired text.
     */
    private fun getStatusText(type:String):String{
        var status: String = when (type) {
            "ended" -> {
                applicationContext.getString(R.string.survey_completed)
            }
            "Omitted","Pending" ->{
                applicationContext.getString(R.string.survey_expired)
            } else -> {
                applicationContext.getString(R.string.survey_expired)
            }
        }
        return status
    }

    /**
     * Unlike getStatusText, each known status has its own icon: "ended", "Omitted" and "Pending"
     * get separate drawables, and any other value, for example "", gets the error icon.
     */
    private fun getStatusIcon(type:String): Drawable? {
        return when (type) {
            "ended" -> {
                applicationContext.getDrawable(R.drawable.icon_encuestas_respondida)
            }
            "Omitted" ->{
                applicationContext.getDrawable(R.drawable.icon_encuestas_omitida)
            }
            "Pending" ->{
                applicationContext.getDrawable(R.drawable.icon_encuestas_incompleta)
            } else -> {
                applicationContext.getDrawable(R.drawable.icon_tache_error)
            }
        }
    }

}
