/*
 * Runs one diagnosis survey as a sequence of single-question pages inside a non-swipeable pager.
 * initDefaultContent parses the survey passed in the intent extras and fetches its detail from
 * DiagnosisRepository. The result is stored as surveysComplete[0], and most later methods index
 * that entry directly, so they assume the fetch succeeded. The next button first leaves the intro
 * through startSurveyFromIntro. After that, each press posts the answer with
 * updateProgressQuestion and, on success, changeStep advances currentPosition and stepProgress
 * together, reports status and rebuilds the page through changeFragment and getNextSurvey. The
 * question state (currentSurvey, selectedId, openAnswer, lastAnswers, textViewUrl) is exposed
 * through public accessors.
 */
package mx.evrirel.audimexico.mainDiagnosis

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.gson.Gson

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import mx.evrirel.adapters.SurveyDiagnosisFlowPageAdapter
import mx.evrirel.android.localcontentmanager.entity.AnswersDiagnosis
import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.android.localcontentmanager.entity.FLOW_SURVEY
import mx.evrirel.android.localcontentmanager.entity.MainSurveyDiagnosis
import mx.evrirel.android.localcontentmanager.entity.QuestionsDiagnosis
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h04.BinaryFragment
import mx.evrirel.audimexico.h04.MainCompleteSurvey
import mx.evrirel.audimexico.h05.WebViewActivity
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.DiagnosisRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.widgets.NonSwippeableViewPager

class MainDiagnosisFlowSurvey: MainActivity2(), MainSectionFragment.OnMainFragmentListener{
    private lateinit var flowPageViewer: NonSwippeableViewPager
    private lateinit var mainPageAdapter: SurveyDiagnosisFlowPageAdapter

    private lateinit var headerTitle: TextView
    private lateinit var surveyFlowStep: TextView
    private lateinit var titleSurvey: TextView
    private lateinit var nextBtn: Button
    private lateinit var surveyFlowBackBtn: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * The question on screen. getNextSurvey replaces it, and the next button reads its id and
     * typeQuestion to build the answer.
     */
    internal var currentSurvey:QuestionsDiagnosis? = QuestionsDiagnosis()
    /**
     * For question types other than "open" and "emoji", element 0 is sent as the answer text. It
     * is cleared on every back step and every forward step.
     */
    internal var selectedId: ArrayList<Int> = arrayListOf()
    /**
     * Element 0 is the answer text sent for "open" and "emoji" questions.
     */
    internal var openAnswer: ArrayList<String> = arrayListOf()
    private var curSurveyParent: DiagnosisSurvey? = null
    /**
     * The next button resets this to false on each press; the getter exposes it.
     */
    private var comeToBack = false
    /**
     * Opened in startWebViewActivity when a dialog is dismissed with the DIALOG_URL action.
     */
    internal var textViewUrl = ""
    private var isJustOneAnimation = true
    private var surveyStringData = ""
    /**
     * When non-null in changeFragment, it overwrites or appends an entry in
     * surveysComplete[0].answers. It is reset to null only in the overwrite branch.
     */
    internal var lastAnswers: AnswersDiagnosis? = null
    /**
     * Index of the question shown. It moves in step with stepProgress, and both start from the
     * "step" extra.
     */
    private var currentPosition = 0
    /**
     * Drives the "n/total" label, the progress bar and the end-of-survey label. The back paths
     * decrement it and changeStep increments it.
     */
    private var stepProgress: Int? = 0
    /**
     * While true, the next button only leaves the intro and sends no answer.
     */
    private var isIntroScreen = true
    /**
     * The only add is in the detail callback, so every other method reads index 0 and needs that
     * fetch to have succeeded.
     */
    private var surveysComplete: ArrayList<DiagnosisSurvey> = arrayListOf()
    /**
     * Server detail used to resolve the answerId of each question before it is posted.
     */
    private var surveyDetail: MainSurveyDiagnosis? = null
    /**
     * Once set by changeStep, any dialog dismissal closes the activity.
     */
    private var isSurveyFinished = false

    companion object {
        val TAG: String = MainDiagnosisFlowSurvey::class.java.simpleName
    }

    fun getCurrentSurveyParent(): DiagnosisSurvey?{
        return curSurveyParent
    }

    fun setCurrentSurveyParent(surveyParent: DiagnosisSurvey?){
        curSurveyParent = surveyParent
    }

    fun getCurrentSurvey(): QuestionsDiagnosis?{
        return currentSurvey
    }

    fun setCurrentSurvey(curSurvey: QuestionsDiagnosis?){
        currentSurvey = curSurvey
    }

    fun getSelectedId(): ArrayList<Int>{
        return selectedId
    }

    fun setSelectedId(id: ArrayList<Int>){
        selectedId = id
    }

    fun getOpenAnswer(): ArrayList<String>{
        return openAnswer
    }

    fun setOpenAnswer(openText: ArrayList<String>){
        openAnswer = openText
    }

    fun getComeToBack(): Boolean{
        return comeToBack
    }

    fun setComeToBack(goToBack: Boolean){
        comeToBack = goToBack
    }

    fun getTextViewUrl(): String{
        return textViewUrl
    }

    fun setTextViewUrl(url: String){
        textViewUrl = url
    }

    fun isIntroScreen(): Boolean{
        return isIntroScreen
    }

    fun getLastAnswers(): AnswersDiagnosis?{
        return lastAnswers
    }

    fun setLastAnswers(answers: AnswersDiagnosis?){
        lastAnswers = answers
    }

    /**
     * The optional SURVEY_DATA extra only fills curSurveyParent and the logs. The flow itself is
     * built from the extra read in initDefaultContent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_diagnosis_flow)
        val surveyData =  intent.getStringExtra("SURVEY_DATA")
        if(surveyData != null) {
            setCurrentSurveyParent(Gson().fromJson(surveyData, DiagnosisSurvey::class.java))
            Log.d(TAG, "Survey name: ${getCurrentSurveyParent()?.name}")
            Log.d(TAG, "Survey details: ${getCurrentSurveyParent()?.details}")
        }
        onActivityCreate()
    }

    fun onActivityCreate(){
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews(){
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        surveyFlowStep = findViewById(R.id.surveyStep)
        titleSurvey = findViewById(R.id.titleSurvey)
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)

        headerTitle = findViewById(R.id.mainSectionHeaderTitleLabel)
        nextBtn = findViewById(R.id.nextBtn)
        surveyFlowBackBtn = findViewById(R.id.surveyBackBtn)
        progressBar = findViewById(R.id.progressBar)
        flowPageViewer = findViewById(R.id.flowPageViewer)
        flowPageViewer.invalidate()
    }

    /**
     * Seeds both position counters from the same "step" extra, then shows the loader until the
     * detail request answers.
     */
    fun initDefaultContent(){
        Log.e(TAG, "initDefaultContent started")
        headerTitle.text = applicationContext.getString(R.string.survey_title_completed)
        titleSurvey.text = intent.getStringExtra("surveyTitle")
        currentPosition = intent.getIntExtra("step", 0)
        stepProgress = intent.getIntExtra("step", 0)
        val surveyData = intent.extras
        if (surveyData != null) {
            surveyStringData = surveyData.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
        }

        val serSurvey = surveyStringData

        // ...................................................
        // Fetch the survey details before starting the flow
        // ...................................................
        showLoader()
        val survey = Gson().fromJson(serSurvey, DiagnosisSurvey::class.java)

        DiagnosisRepository.getDetailSurveyDiagnosis(applicationContext, serverClient, survey.mainIdSurvey) {
            error, result ->
            hideLoader()
            // Serializing the result and parsing it back turns it into a MainSurveyDiagnosis
            // object, separate from result.
            surveyDetail = Gson().fromJson(Gson().toJson(result),MainSurveyDiagnosis::class.java)
            if (result != null) {
                // The intro is shown only when the server returns a survey. Otherwise the
                // activity closes.
                if(result.survey != null){
                    surveysComplete.add(result.survey!!)
                    showIntroScreen()

                }
            }
            // Covers both a null result and a result without a survey: the error is only logged
            // and the activity closes.
            if (result?.survey == null) {
                Log.e(TAG, "Survey detail not loaded: $error")
                finish()
            }
        }
    }

    fun initListeners(){
        Log.d(MainCompleteSurvey.TAG, "initListeners started")
        val closeBtn: ImageView? = findViewById(R.id.closeHeaderBtn)
        closeBtn?.apply{
            visibility = View.VISIBLE

            // The dismissal of this save-and-exit dialog reaches onDialogDismissed, where the
            // accept option finishes the activity.
            setOnClickListener{
                showMessageDialog(
                    ConfirmationDialog.DIALOG_BTNS_SAVE_IDEA_CONFIRM_TYPE,
                    getString(R.string.popup_attention),
                    getString(R.string.survey_popup_body_label), getString(R.string.survey_popup_save_and_exit),
                    "")
            }
        }
        val headerBack: ImageButton? = findViewById(R.id.headerBackBtn)
        headerBack?.apply {
            visibility = View.GONE
        }

        // A disabled button is ignored, so DISABLE_NEXT_BTN_ACTION blocks submission while the
        // button stays visible.
        nextBtn.setOnClickListener{ view ->
            if(isIntroScreen){
                startSurveyFromIntro()
                return@setOnClickListener
            }
            setComeToBack(false)
            if(view.isEnabled){
                showLoader()
                val questionId = currentSurvey?.id

               // Needs openAnswer or selectedId to hold at least one element, or the index throws.
               // For example, a choice question with selectedId [7] sends "7".
               var answerText: String = when {
                   (currentSurvey?.typeQuestion!!.type?.name == "open") -> {
                       openAnswer[0]
                   }
                   (currentSurvey?.typeQuestion!!.type?.name == "emoji") -> {
                       openAnswer[0]
                   }
                   else -> {
                       selectedId[0].toString()
                   }
                }
                Log.e(TAG, "guardar el progreso $answerText")

                if (questionId != null) {
                    Log.e(TAG, "QuestionId = $questionId")

                    if(surveysComplete.getOrNull(0) != null){
                        // Find answerId
                        var answerId = 0
                        Log.e(TAG, "DETAIL = ${Gson().toJson(surveyDetail?.survey?.questions)}")
                        // First looks for an answer already stored for this question. If there is
                        // none (0), it falls back to the first option of that question in
                        // surveyDetail. For question 12 with options 45 and 46 and no stored
                        // answer, answerId becomes 45. With no options, the press is dropped and
                        // the loader hidden.
                        answerId = surveyDetail?.survey?.answers?.find { it.questionId == questionId }?.answerId ?: 0
                        if (answerId == 0) {
                            Log.e(TAG, "Lets to obtain answer=$questionId")
                            val question = surveyDetail?.survey?.questions?.find { it.id == questionId }
                            val firstAnswerId = question?.answers?.firstOrNull()?.id
                            if (firstAnswerId == null) {
                                Log.e(TAG, "..Answer not found for questionId=$questionId")
                                hideLoader()
                                return@setOnClickListener
                            }
                            answerId = firstAnswerId
                        }
                        Log.e(TAG, "AnswerId = $answerId")
                        // Only a successful update advances. On failure the loader hides and the
                        // same question stays on screen.
                        DiagnosisRepository.updateProgressQuestion(applicationContext, serverClient, questionId, answerId, answerText, surveysComplete[0].mainIdSurvey) {
                            result ->
                            hideLoader()
                            if(result){
                                changeStep()
                            }
                        }
                    }else{
                        Log.e(TAG, "SurveyComplete null")
                        hideLoader()
                    }
                }else{
                    Log.e(TAG, "currentSurvey is null")
                    hideLoader()
                }
            }
        }

        // updateLayout hides this button at step 0. Otherwise it steps both counters back one
        // question and rebuilds the page.
        surveyFlowBackBtn.setOnClickListener{view ->
            if(view.isEnabled){
                selectedId.clear()
                stepProgress = stepProgress?.minus(1)
                getNextSurvey(--currentPosition)
                updateLayout()
                updateProgressBar()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Runs on every onResume and resets isJustOneAnimation to true.
     */
    private fun resumeActivity(){
        Log.d(TAG, "resumeActivity started")
        isJustOneAnimation = true
    }

    /**
     * Past the first question, the system back steps to the previous question like the back
     * button. At position 0 it leaves the activity.
     */
    override fun onBackPressed() {
        if (currentPosition > 0) {
            stepProgress = stepProgress?.minus(1)
            getNextSurvey(--currentPosition)
            updateLayout()
            updateProgressBar()
        } else {
            super.onBackPressed()
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new View when nothing has focus, so a window token can still be passed.
        inputMethodManager.hideSoftInputFromWindow((this.currentFocus?: View(this)).windowToken, 0)
    }

    /**
     * Runs after changeStep has already advanced the counters. The label and progress bar
     * therefore show the new step before the page is rebuilt.
     */
    private fun changeFragment() {
        updateLayout()
        updateProgressBar()

        if(getLastAnswers() != null){
            if(surveysComplete[0].answers != null){
                // Overwrites the entry of the question just answered (currentPosition - 1) when
                // more than one answer is stored. For example, with 3 stored answers and
                // currentPosition 2, index 1 is replaced. Otherwise the new answer is appended
                // below.
                if(surveysComplete[0].answers!!.size > 1 && currentPosition <= surveysComplete[0].answers!!.size){
                    surveysComplete[0].answers?.set(currentPosition -1, getLastAnswers()!!)
                    setLastAnswers(null)
                    getNextSurvey(currentPosition)
                    return
                }
            }
        }

        if(getLastAnswers() != null){
            surveysComplete[0].answers?.add(getLastAnswers()!!)
        }
        getNextSurvey(currentPosition)
    }

    /**
     * The scale is 100 units per question, so for 5 questions and stepProgress 1 the bar animates
     * to 200 of 500, which is 40%.
     */
    private fun updateProgressBar(){
        if(stepProgress != null){
            val pos: Int = stepProgress ?: 0
            progressBar.max = surveysComplete[0].questions!!.size * 100
            val progress =  (pos + 1) * 100

            Log.d(MainCompleteSurvey.TAG, "updateProgressBar progress=$progress")
            ObjectAnimator.ofInt(progressBar, "progress", progress).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 250
                start()
            }
        }
    }

    /**
     * On the last question the button label switches to the end text. changeStep compares against
     * that exact text to decide whether the survey is finished. With 4 questions, step 3 shows
     * "4/4" and the end label.
     */
    private fun updateLayout(){
        if(stepProgress == null || stepProgress != (surveysComplete[0].questions!!.size - 1))
            nextBtn.text = applicationContext.getString(R.string.ideasprogram_new_idea_card_panel_btn_next)
        else
            nextBtn.text = applicationContext.getString(R.string.idea_flow_end_btn)
        surveyFlowStep.text = "${stepProgress?.plus(1)}/${surveysComplete[0].questions!!.size}"
        Animations.alphaAnimationToZero(surveyFlowStep, 250){
            Animations.alphaAnimationToOne(surveyFlowStep, 250){
            }
        }
        // The back button shows on every step except the first.
        if(stepProgress == null || stepProgress != 0){
            Animations.fadeIn(250, surveyFlowBackBtn, View.VISIBLE){
            }
        }else{
            Animations.fadeOut(250, surveyFlowBackBtn, View.INVISIBLE){
            }
        }
    }

    /**
     * Logic interactions from fragments are accepted but change nothing here.
     */
    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        when(fragmentInteraction.action){
            MainSectionFragment.NEW_INFO_REQUEST_ACTION->{

            }
            MainSectionFragment.INFO_LOCAL_ACTION-> {

            }
            FlowIdeaMainFragment.SAVE_DATA_ACTION-> {

            }
        }
    }

    /**
     * Fragments control whether the next button is shown and enabled. It is hidden on the intro
     * screen and comes back only through these actions.
     */
    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        when(fragmentInteraction.action){
            FlowIdeaMainFragment.SHOW_NEXT_BTN_ACTION-> {
                Animations.fadeIn(250, nextBtn, View.VISIBLE){
                }
            }
            FlowIdeaMainFragment.HIDE_NEXT_BTN_ACTION->{
                Animations.fadeOut(250, nextBtn, View.INVISIBLE){
                }
            }
            FlowIdeaMainFragment.HIDE_KEYBOARD_BTN_ACTION-> {
                hideKeyboard()
            }
            FlowIdeaMainFragment.CHANGE_FRAGMENT_ACTION-> {
            }
            FlowIdeaMainFragment.ENABLE_NEXT_BTN_ACTION-> {
                Animations.fadeIn(250, nextBtn, View.VISIBLE){
                }
                nextBtn.isEnabled = true
            }
            FlowIdeaMainFragment.DISABLE_NEXT_BTN_ACTION-> {
                Animations.fadeIn(250, nextBtn, View.VISIBLE){
                }
                nextBtn.isEnabled = false
            }
        }
    }

    /**
     * After the finish dialog, any dismissal closes the activity. Otherwise acceptance closes it
     * and the URL option opens textViewUrl.
     */
    override fun onDialogDismissed(action: String) {

        if (isSurveyFinished) {
            finish()
        } else {
            when(action) {
                ConfirmationDialog.DIALOG_ACCEPT_OPTION-> {
                    // Handle dialog acceptance
                    finish()
                }

                ConfirmationDialog.DIALOG_URL-> {
                    startWebViewActivity(getTextViewUrl())
                }
            }
        }
    }

    /**
     * Checks the content type reported by the server to choose the viewer. Only the exact value
     * "application/pdf" goes to an external ACTION_VIEW intent, so a type with parameters such as
     * a charset falls through to WebViewActivity.
     */
    private fun startWebViewActivity(url : String){
        Log.d(BinaryFragment.TAG, "startWebViewActivity")
        val webViewIntent = Intent(applicationContext, WebViewActivity::class.java)
        val extras = Bundle().apply {
            putString("url", url)
        }

        // PDFs open in an external viewer, anything else in the in-app web view
        GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> Log.e(TAG, "Could not open $url", e) }) {
            val downloadUrl = URL(url)
            var extension:String?
            val connection = downloadUrl.openConnection()
            try {
                // Reading contentType makes the connection perform the request. disconnect in
                // finally releases it even when that read throws.
                extension = connection.contentType
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
            if(extension != null){
                Log.d(BinaryFragment.TAG, extension)
            }
            if(extension == "application/pdf"){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }else{
                webViewIntent.putExtras(extras)
                startActivity(webViewIntent)
            }
        }
    }

    /**
     * Clamps only two cases: a position equal to the question count becomes the last index, and a
     * negative one becomes 0. With 5 questions, 5 becomes 4, while 6 is not clamped. The stored
     * answer at that index, if any, goes to the rebuilt adapter.
     */
    private fun getNextSurvey(questionPosition: Int){
        var pos = questionPosition
        if(pos == surveysComplete[0].questions?.size){
            pos--
        }else if(pos < 0){
            pos = 0
        }
        setCurrentSurvey(surveysComplete[0].questions!![pos])
        val answers = if (surveysComplete[0].answers != null && pos < surveysComplete[0].answers!!.size) {
            surveysComplete[0].answers!![pos]
        } else {
            null
        }
        val resource = surveysComplete.size
        mainPageAdapter = SurveyDiagnosisFlowPageAdapter(resource, surveysComplete[0].questions!![pos]?.typeQuestion!!.type, answers, supportFragmentManager)
        flowPageViewer.adapter = mainPageAdapter
        // Uses currentPosition rather than the clamped pos to select the page.
        flowPageViewer.setCurrentItem(currentPosition, false)
    }

    /**
     * Dismissing this dialog with DIALOG_URL opens textViewUrl through onDialogDismissed.
     */
    fun showPopUpUrl(){
        showMessageDialog(
            ConfirmationDialog.DIALOG_URL,
            getString(R.string.payreceipt_atention),
            getString(R.string.event_url_survey),
            getString(R.string.general_accet_label),
            getString(R.string.general_cancel_label)
        )
    }

    /**
     * Decides completion from the button label set by updateLayout. On the last question it
     * reports "ended" with the current step and shows the finish dialog, whose dismissal closes
     * the activity. Otherwise it advances both counters, reports "in-progress" with the new step
     * and rebuilds the page.
     */
    internal fun changeStep(){
        if(nextBtn.text == getString(R.string.idea_flow_end_btn)){
            isSurveyFinished = true
            clearSurveyDetail()
            saveStatusProgress(true, stepProgress!!)
            showMessageDialog(
                ConfirmationDialog.DIALOG_BTN_END_IDEA_CONFIRM_TYPE,
                getString(R.string.survey_finish_popup_title),
                getString(R.string.survey_finish_popup_body),
                getString(R.string.general_accet_label),
                "")
        }else{
            selectedId.clear()
            stepProgress = stepProgress?.plus(1)
            currentPosition += 1
            saveStatusProgress(false, stepProgress!!)
            changeFragment()
        }
    }

    /**
     * The server result is only logged. A failed status update is not retried and does not block
     * the flow.
     */
    fun saveStatusProgress(value:Boolean, step: Int){
        val survey = surveysComplete[0]
        if(value){
            DiagnosisRepository.updateStatusSurvey(applicationContext, serverClient, survey.mainIdSurvey, step, "ended"){
                    result ->
                if(result) {
                    Log.e(TAG, "cierre de encuesta")
                }
            }
        }else{
            DiagnosisRepository.updateStatusSurvey(applicationContext, serverClient, survey.mainIdSurvey, step, "in-progress"){
                    result ->
                if(result) {
                    Log.e(TAG, "continua encuesta")
                }
            }
        }
    }

    /**
     * A single-page adapter typed with FLOW_SURVEY.description shows the intro. The next and back
     * buttons are hidden and the bar is reset to zero.
     */
    private fun showIntroScreen(){
        isIntroScreen = true
        currentPosition = 0
        stepProgress = 0
        val introFragment = FLOW_SURVEY.description
        mainPageAdapter = SurveyDiagnosisFlowPageAdapter(1,introFragment, null, supportFragmentManager)
        flowPageViewer.adapter = mainPageAdapter
        flowPageViewer.setCurrentItem(0, false)
        nextBtn.visibility = View.GONE
        surveyFlowBackBtn.visibility = View.GONE
        progressBar.progress = 0
    }

    /**
     * Resumes at the count of stored answers. With 3 answers it opens the question at index 3 and
     * the label reads "4/n". When every question has an answer, getNextSurvey clamps to the last
     * one. The answers list must be non-null.
     */
    fun startSurveyFromIntro(){
        isIntroScreen = false
        currentPosition = surveysComplete[0].answers!!.size
        stepProgress = surveysComplete[0].answers!!.size
        getNextSurvey(currentPosition)
        updateLayout()
        updateProgressBar()
    }

    /**
     * Called only when the survey finishes. After this, the answerId lookup in the next handler
     * finds nothing.
     */
    private fun clearSurveyDetail(){
        Log.d(TAG, "Clearing surveyDetail from memory")
        surveyDetail = null
    }
}
