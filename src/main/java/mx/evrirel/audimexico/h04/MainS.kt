/*
 * An activity that shows surveys in two lists: a horizontal, snapping carousel of active quick
 * surveys inside the collapsible app bar, and a vertical list of full surveys below it. The quick
 * list is fetched once at creation through SurveyRepository into surveysQuick. The full list is
 * fetched on every resume through MarketplaceRepository and filtered by validateQuickList into
 * surveysComplete. Answering a quick survey posts the answer and marks that entry completed in
 * place. Tapping a full survey serializes it to JSON on a background dispatcher and opens
 * MainCompleteSurvey with it. A details box holding terms and history chips is toggled with fade
 * animations, and its buttons are disabled while an animation runs.
 */
package mx.evrirel.audimexico.h04

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.SurveyAllAdapter
import mx.evrirel.adapters.SurveyQuickAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m00.TermsPrivacy
import mx.evrirel.fragments.MainMarketPlaceFragment
import mx.evrirel.repositories.MarketplaceRepository
import mx.evrirel.repositories.SurveyRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.LinePagerIndicatorDecoration
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

/**
 * Acts as the click listener for both adapters: quick-survey answers arrive in onItemClicked and
 * full-survey taps arrive in onItemClickedAll.
 */
class MainS : MainActivity(),
    SurveyQuickAdapter.OnItemClicked,
    SurveyAllAdapter.OnItemClicked {
    val TAG = "Audi-MainSurvey"
    /**
     * Active quick surveys, filled by getDataSurvey and handed to SurveyQuickAdapter as the same
     * list object. onItemClicked replaces entries in it and serializateSurveyData reorders it, so
     * changes here show in the carousel after a notify.
     */
    private var surveysQuick: ArrayList<Entity.MainSurvey>? = arrayListOf()
    /**
     * Full surveys that still have pending questions. getData clears it and validateQuickList
     * refills it on each resume.
     */
    private var surveysComplete: ArrayList<Entity.MainSurvey>? = arrayListOf()
    private var surveyQuickAdapter: SurveyQuickAdapter? = null
    private var surveyAdapter: SurveyAllAdapter? = null
    /**
     * Set to true once a quick answer is posted successfully; while it is true, initDefaultContent
     * skips fetching the quick list.
     */
    private var isChange= false
    private var headerTitle: TextView? = null
    /**
     * Makes the horizontal quick carousel settle on a single item after a fling.
     */
    private var snapHelper: LinearSnapHelper? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var detailHeaderMoreBtn: ImageButton? = null
    private var detailTerms: TextView? = null
    private var detailHistory: TextView? = null
    private var surveyListRecycler: RecyclerView? = null
    private var surveyQuickListRecycler: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null
    private var surveyStringData = ""
    private val gsonParser = Gson()
    val gsonParses = Gson()



    /**
     * The layout must be set before onActivityCreate, because initViews looks the views up in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_survey)
        onActivityCreate()
    }

    /**
     * Order matters: the views must be bound before content and listeners use them, and the
     * listener setup relies on the fields that initViews fills.
     */
    override fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started!")
        initViews()
        initDefaultContent()
        initListeners()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)
        headerHelp?.visibility = View.VISIBLE
        headerBackBtn = findViewById(R.id.headerBackBtn)
        detailHeaderMoreBtn = findViewById(R.id.detailHeaderMoreBtn)
        surveyListRecycler = findViewById(R.id.surveyListRecycler)
        surveyQuickListRecycler = findViewById(R.id.quickSurveyRecycler)
        detailTerms = findViewById(R.id.detailTerms)
        detailHistory = findViewById(R.id.detailHistory)
        snapHelper= LinearSnapHelper()
        // Assigns the loader container field inherited from MainActivity.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        appBarLayout = findViewById(R.id.appBarLayout)
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerTitle?.text = getString(R.string.survey_main_title)
        // Once a quick answer has been posted, the quick list is not fetched again.
        if(!isChange) {
            getDataSurvey { status, data ->
                if (status) {
                    // Here data and surveysQuick are the same list, because getDataSurvey passes
                    // surveysQuick to its callback, so both checks test the same contents.
                    if (!data.isNullOrEmpty()) {
                        if (!surveysQuick.isNullOrEmpty()) {
                            appBarLayout?.visibility = View.VISIBLE
                            appBarLayout?.setExpanded(true, true)
                            applicationContext?.let { ctx ->
                                surveyQuickAdapter = SurveyQuickAdapter(ctx, surveysQuick, this)
                                val animation =
                                    AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_animation_fall_down)
                                // LinearSnapHelper.attachToRecyclerView throws if the RecyclerView
                                // already has an OnFlingListener, so any existing one is cleared
                                // before the snap helper attaches below.
                                surveyQuickListRecycler?.onFlingListener = null
                                surveyQuickListRecycler?.layoutAnimation = animation
                                surveyQuickListRecycler?.adapter = surveyQuickAdapter
                                surveyQuickListRecycler?.layoutManager =
                                    LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                                surveyQuickListRecycler?.addItemDecoration(LinePagerIndicatorDecoration(surveyQuickListRecycler!!.context,false,"color"))
                                snapHelper?.attachToRecyclerView(surveyQuickListRecycler)
                            }
                        }
                    } else {
                        // With no active quick surveys, or when the request fails, the app bar
                        // collapses so the empty carousel is hidden.
                        appBarLayout?.setExpanded(false, true)
                    }
                } else {
                    appBarLayout?.setExpanded(false, true)
                }
            }
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.SURVEYS)
        }
        detailHeaderMoreBtn?.setOnClickListener {
            // Clicks are ignored while handleChipBox has the button disabled during an animation.
            if (it.isEnabled) {
                handleChipBox(false)
            }
        }
        detailTerms?.setOnClickListener {
            // The chips stay clickable even when faded to invisible, so the isEnabled check is the
            // only guard here.
            if (it.isEnabled) {
                val intentNow = Intent(applicationContext, TermsPrivacy::class.java)
                intentNow.putExtra("pass", 4)
                startActivity(intentNow)
            }
        }
        detailHistory?.setOnClickListener {
            if (it.isEnabled) {
                val intentNow = Intent(applicationContext, HistorySurvey::class.java)
                startActivity(intentNow)
            }
        }
    }

    /**
     * Toggles the details box. It treats the box as open when forceClosign is true or the box is
     * visible, then runs chipAnimation in the matching direction. Both buttons are disabled until
     * the animation ends so that taps cannot start overlapping animations. Afterwards the close
     * button gets a listener that toggles again if the box ended up open, and loses its listener
     * if the box ended up closed.
     */
    private fun handleChipBox(forceClosign: Boolean) {
        val chipBoxContainer = findViewById<CardView>(R.id.detailContainer)
        chipBoxContainer?.let { chipContainer ->
            val isOpened = if (forceClosign) true else (chipContainer.visibility == View.VISIBLE)
            val detailClose = chipContainer.findViewById<ImageButton>(R.id.detailClose)
            detailHeaderMoreBtn?.isEnabled = false
            detailClose?.isEnabled = false
            chipAnimation (isOpened) {
                detailHeaderMoreBtn?.isEnabled = true
                detailClose?.isEnabled = true
                if (it) {
                    detailClose?.setOnClickListener(null)
                } else {
                    detailClose?.setOnClickListener {
                        handleChipBox(false)
                    }
                }
            }
        }
    }

    /**
     * Runs the fades and reports through onFinish whether the box ended up closed. Closing is
     * chained: the container fades out over 400 ms, then each chip over 100 ms, for about 600 ms
     * in total. Opening starts all three fade-ins together, and onFinish(false) fires when the 300
     * ms fade of the terms chip ends.
     */
    private fun chipAnimation(isOpened: Boolean, onFinish: (isClosed: Boolean) -> Unit) {
        val chipBoxContainer = findViewById<CardView>(R.id.detailContainer)
        chipBoxContainer?.let { chipContainer ->
            val chipFree = chipContainer.findViewById<TextView>(R.id.detailHistory)
            val chipTerms = chipContainer.findViewById<TextView>(R.id.detailTerms)
            if (chipFree == null || chipTerms == null) {
                // Without both chips the box is simply hidden
                Animations.fadeOut(150, chipContainer, View.GONE) {
                    onFinish(true)
                }
            } else if (isOpened) {
                Animations.fadeOut(400, chipContainer, View.GONE) {
                    Animations.fadeOut(100, chipFree, View.INVISIBLE) {
                        Animations.fadeOut(100, chipTerms, View.INVISIBLE) {
                            onFinish(true)
                        }
                    }
                }
            } else {
                Animations.fadeIn(400, chipContainer, View.VISIBLE) {}
                Animations.fadeIn(200, chipFree, View.VISIBLE) {}
                Animations.fadeIn(300, chipTerms, View.VISIBLE) {
                    onFinish(false)
                }
            }
        }
    }

    /**
     * The full survey list is reloaded every time the activity comes to the foreground, including
     * the first time, right after onCreate.
     */
    override fun onResume() {
        super.onResume()
        showLoader()
        getData()
    }

    /**
     * Fetches surveys from the surveys/getSurveys endpoint and appends only those that are quick
     * and active to surveysQuick, then hands that list to onFinish. On failure it passes false and
     * a new empty list, so callers never receive null on that path.
     */
    private fun getDataSurvey(onFinish: (isCorrect: Boolean, surveyData: ArrayList<Entity.MainSurvey>?) -> Unit) {
        Log.d(TAG, "getSectionData started")
        showLoader()
        SurveyRepository.processNewData(
                applicationContext,
                "surveys/getSurveys",
                serverClient,
                ) { status, data ->
            hideLoader()
            if (status) {
                if (data != null) {
                    data.map {
                        // The type match ignores case, so an entry marked QuickSurvey also counts
                        // as quick here.
                        if (it.isQuickSurvey.equals("quickSurvey", true)) {
                            if (it.isSurveyActive == true) {
                                surveysQuick?.add(it)
                            }
                        }
                    }
                    onFinish (true, surveysQuick)
                }
            } else {
                onFinish (false, arrayListOf())
            }
        }
    }

    private fun getData() {
        // Cleared first because validateQuickList only appends, so without this each resume would
        // add the same surveys again.
        surveysComplete?.clear()
        MarketplaceRepository.processNewData(
            applicationContext,
            serverClient,
        ) { status, data ->
                if (status) {
                    hideLoader()
                    if (!data.isNullOrEmpty()) {
                        // Filters the response into surveysComplete; the adapter below is then
                        // built from that filtered list, not from data.
                        validateQuickList(data)
                        applicationContext?.let { ctx ->
                            surveyAdapter = SurveyAllAdapter(ctx, surveysComplete, this)
                            surveyAdapter?.let { adapter ->
                                if (surveysComplete.isNullOrEmpty())adapter.setItems(null)
                                else (surveysComplete?.let { adapter.setItems(it) })
                                adapter.notifyDataSetChanged()
                            }
                            // The recycler fades to full opacity over 250 ms, starting 150 ms
                            // after this runs.
                            Handler().postDelayed({
                                Animations.alphaAnimationToOne(surveyListRecycler,250){}
                            },150)
                            val animation =
                                AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_animation_fall_down)
                            surveyListRecycler?.onFlingListener = null
                            surveyListRecycler?.layoutAnimation = animation
                            surveyListRecycler?.adapter = surveyAdapter
                            surveyListRecycler?.layoutManager =
                                LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                        }
                    }
                } else {
                    // On failure the adapter is still rebuilt from surveysComplete. It was cleared
                    // at the start of getData, so it is empty here and the adapter receives null.
                    hideLoader()
                    applicationContext?.let { ctx ->
                        surveyAdapter = SurveyAllAdapter(ctx, surveysComplete, this)
                        surveyAdapter?.let { adapter ->
                            if (surveysComplete.isNullOrEmpty())adapter.setItems(null)
                            else (surveysComplete?.let { adapter.setItems(it) })
                            adapter.notifyDataSetChanged()
                        }
                        val animation =
                            AnimationUtils.loadLayoutAnimation(ctx, R.anim.layout_animation_fall_down)
                        surveyListRecycler?.onFlingListener = null
                        surveyListRecycler?.layoutAnimation = animation
                        surveyListRecycler?.adapter = surveyAdapter
                        surveyListRecycler?.layoutManager =
                            LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                    }
                }
            }
    }

    /**
     * Posts the chosen answer for a quick survey, tagged as quick. On success the survey is marked
     * Completed at its adapter position and the carousel is redrawn. On failure a short Error
     * toast is shown. itemClick must not be null, because its id is read with a non-null
     * assertion.
     */
    override fun onItemClicked(
        itemClickQuestion: Entity.MainSurvey,
        itemClick: Entity.MainSurvey.Answer?,
        idQuestion: Int,
        position: Int
    ) {
        showLoader()
        val serverClient = serverClient
        SurveyRepository.postAnswer(
            applicationContext,
            serverClient,
            itemClick!!.id,
            idQuestion,
            "quick"
        ) { status ->
            hideLoader()
            if (status) {
                // position is the adapter position, which matches the index in surveysQuick
                // because the adapter was built on that same list.
                val replacePosition = position
                if (itemClickQuestion != null) {
                    itemClickQuestion.surveyStatus = "Completed"
                    surveysQuick?.set( replacePosition, itemClickQuestion)

                    surveyQuickAdapter?.notifyDataSetChanged()
                    isChange = true
                }
            } else {
                Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opens the full survey only when it has questions and serializes to a non-empty string. The
     * intent carries the survey's step and the JSON under SERIALIZATE_DATA_KEY.
     */
    override fun onItemClickedAll(itemClick: Entity.MainSurvey, position: Int) {
        serializateSurveyData(itemClick!!, "complete", !itemClick.questionsSurvey.isNullOrEmpty()) { status, stringData ->
            if (status && stringData.isNotEmpty()) {
                applicationContext?.let { ctx ->
                    val intentPost = Intent(ctx, MainCompleteSurvey::class.java)
                    intentPost.putExtra("step", itemClick.step)
                    intentPost.putExtra(MainActivity.SERIALIZATE_DATA_KEY, stringData)
                    startActivity(intentPost)
                }
            }
        }
    }

    /**
     * Converts a survey to JSON with Gson on Dispatchers.Default and delivers the result on the
     * main thread. With typeQuick equal to quick, the whole quick list is serialized after moving
     * the item to the front; any other value serializes only the item. When questions is false it
     * reports failure at once, on the calling thread. Any exception during serialization leaves
     * diffeData empty, and that empty value is reported as failure.
     */
    private fun serializateSurveyData(_item: Entity.MainSurvey, typeQuick: String, questions: Boolean, onFinish: (isSuccess: Boolean, itemSerialized: String) -> Unit) {
        Log.d(MainMarketPlaceFragment.TAG, "serializateNotificationData started, _item.id=${_item.surveyId}")
        val notificationItem = _item.surveyId
        var diffeData: String? = ""
        if (typeQuick == "quick") {
                if (questions){
                    GlobalScope.async(Dispatchers.Default) {
                        try {
                            if (!surveysQuick.isNullOrEmpty()){
                                // Moves the selected survey to the front before serializing the list
                                val index = surveysQuick!!.indexOf(_item)
                                surveysQuick!!.removeAt(index)
                                surveysQuick!!.add(0,_item)
                                diffeData = gsonParses.toJson(surveysQuick)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            e.message?.let { Log.e(MainMarketPlaceFragment.TAG, it) }
                        }
                        withContext(Dispatchers.Main) {
                            // An empty or null string at this point means that serialization
                            // either threw or was skipped.
                            if (diffeData.isNullOrEmpty()){
                                Log.d(TAG, "serializateSurveyData failed")
                                onFinish(false, "")
                            }else {
                                Log.d(TAG, "serializateSurveyData ended")
                                onFinish(true, diffeData!!)
                            }
                        }
                    }
                }else{
                    onFinish(false, "")
                }

        } else {
            if (questions){
                GlobalScope.async(Dispatchers.Default) {
                    try {
                        diffeData = gsonParses.toJson(_item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(MainMarketPlaceFragment.TAG, it) }
                    }
                    withContext(Dispatchers.Main) {
                        if (diffeData.isNullOrEmpty()){
                            Log.d(TAG, "serializateSurveyData failed")
                            onFinish(false, "")
                        }else {
                            Log.d(TAG, "serializateSurveyData ended")
                            onFinish(true, diffeData!!)
                        }
                    }
                }
            }else{
                onFinish(false, "")
            }
        }
    }

    // Keeps the non-quick surveys that are not completed and still have pending questions
    private fun validateQuickList(surveyList: ArrayList<Entity.MainSurvey>) {
        surveyList.size.let {
            for(i in 0 until it){
                // This match is exact and case-sensitive, unlike the ignore-case check in
                // getDataSurvey.
                if (surveyList[i].isQuickSurvey != "quickSurvey"){

                    if(!surveyList[i].surveyStatus.equals("Completed",true) ){
                        // step is converted with toInt, and a null step counts as 0; a null
                        // question list counts as size 0. Example: step 2 with 5 questions gives 2
                        // < 5, so the survey is kept. A survey with no questions gives 0 < 0, so
                        // it is dropped.
                        if((surveyList[i].step?.toInt() ?: 0) < surveyList[i].questionsSurvey?.size?:0) {
                            surveysComplete?.add(surveyList[i])
                        }
                    }
                }
            }
        }
    }

}
