/*
 * Lists the user's completed diagnosis surveys and opens the detail screen for a tapped one. On
 * resume, while the list is still empty, it shows the loader and asks DiagnosisRepository for all
 * completed surveys of the control number from Utilies. showData then builds a
 * SurveyDiagnosisHistoryAdapter and binds it to the RecyclerView. Taps come back through
 * onItemClicked, which forwards the title, the type and the survey serialized with gsonParses to
 * DetailHistorySurveyDiagnosis.
 */
package mx.evrirel.audimexico.mainDiagnosis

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
import mx.evrirel.adapters.SurveyDiagnosisHistoryAdapter
import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.Main
import mx.evrirel.repositories.DiagnosisRepository
import mx.evrirel.util.Utilies

class HistorySurveyDiagnosis : MainActivity2(), SurveyDiagnosisHistoryAdapter.OnItemClicked {

    private val TAG = "Audi-HistorySurvey"

    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var surveyAdapter: SurveyDiagnosisHistoryAdapter? = null
    /**
     * Also acts as a loaded flag: onResume fetches only while this is empty, so an empty result is
     * requested again on the next resume.
     */
    private var surveys: ArrayList<DiagnosisSurvey> = ArrayList()
    private var surveyListRecycler: RecyclerView? = null
    private val gsonParses = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_survey)
        onActivityCreate()
    }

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
        loaderContainer = findViewById(R.id.loaderContainer)
    }

    private fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
        headerTitle?.text = getString(R.string.survey_history)
    }

    private fun initListeners(){
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // After a successful non-empty load, coming back from the detail screen keeps the current
        // list without a new request.
        if(surveys.isEmpty()){
            showLoader()
            DiagnosisRepository.getAllCompleteSurveyDiagnosis(applicationContext,serverClient, Utilies.getControlNumber(applicationContext)){ success, data ->
                hideLoader()
                if(success){
                    surveys = data
                    showData()
                } else {
                    // On failure surveys is still empty, so showData attaches an adapter with no
                    // items.
                    showData()
                }
            }
        }
    }

    /**
     * Creates a fresh adapter on every call; a non-empty list is passed again through setItems,
     * and an empty one is passed as null.
     */
    fun showData() {
        Log.d(Main.TAG, "showData started")
        if (applicationContext != null) {
            surveyAdapter = SurveyDiagnosisHistoryAdapter(applicationContext, surveys,this)
            if(surveys.isNotEmpty()){
                Log.e(TAG,"lista: *: "+ Gson().toJson(surveys))
                surveyAdapter!!.setItems(surveys)
            } else {
                surveyAdapter!!.setItems(null)
            }
            surveyListRecycler?.apply {
                onFlingListener = null
                val controller =
                    AnimationUtils.loadLayoutAnimation(
                        applicationContext,
                        R.anim.layout_animation_fall_down
                    )
                layoutAnimation = controller
                adapter = surveyAdapter
                layoutManager =
                    LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            }
        }
    }

    /**
     * Only surveys of type "ended" open the detail screen; taps on any other type, or a null type,
     * do nothing. The extra keys must match the ones DetailHistorySurveyDiagnosis reads.
     */
    override fun onItemClicked(itemClick: DiagnosisSurvey, title: String?, type:String?, position: Int) {
        if(type == "ended"){
            val intent = Intent(this, DetailHistorySurveyDiagnosis::class.java).apply{
                putExtra("titleAnswer", title)
                putExtra("type", type)
                putExtra(MainActivity.SERIALIZATE_DATA_KEY, gsonParses.toJson(itemClick).toString())
            }
            startActivity(intent)
        }
    }

}
