/*
 * Walks the user through the questions of one survey, which arrives as JSON in the launching
 * intent, showing one question page at a time. The intent's "step" extra sets the starting
 * question, and currentPosition and stepProgress then move together by one on next and back. Each
 * move refreshes the step counter, the progress bar and the question page. The next button posts
 * the current answer through SurveyRepository and only advances after a successful post; on the
 * last question it shows a finish dialog whose dismissal closes the activity. Hosted fragments
 * report view requests, such as enabling the next button, through onFragmentViewInteraction.
 */
package mx.evrirel.audimexico.h04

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
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.evrirel.adapters.SurveyFlowPageAdapter
import mx.evrirel.android.localcontentmanager.Entity.MainSurvey
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h05.WebViewActivity
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.SurveyRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.widgets.NonSwippeableViewPager

class MainCompleteSurvey : MainActivity2(), MainSectionFragment.OnMainFragmentListener {

    private lateinit var surveyFlowStep: TextView
    private lateinit var nextBtn: Button
    private lateinit var surveyFlowBackBtn: TextView
    private lateinit var mainPageAdapter: SurveyFlowPageAdapter
    private lateinit var flowPageViewer: NonSwippeableViewPager
    private lateinit var headerTitle: TextView
    /**
     * Question on screen, replaced on every getNextSurvey call; the next button reads its
     * typeQuestion type name to choose which answer list to post.
     */
    var currentSurvey: MainSurvey.Question? = MainSurvey.Question()
    /**
     * Ids of the chosen options, posted for any question type other than "open" and cleared on
     * each forward step and on the on-screen back button.
     */
    var selectedId: ArrayList<Int> = ArrayList()
    /**
     * Posted instead of selectedId when the current question's type name is exactly "open".
     */
    var openAnswer: ArrayList<String> = ArrayList()   // Open answers
    private lateinit var progressBar: ProgressBar
    var comeToBack = false
    /**
     * Opened in startWebViewActivity when a dialog is dismissed with the DIALOG_URL action.
     */
    var textViewUrl: String = ""
    private var isJustOneAnimation = true
    private var surveyStringData: String = ""
    /**
     * Once true, every later dialog dismissal closes the activity.
     */
    private var isSurveyFinished: Boolean = false
    private lateinit var titleSurvey: TextView

    /**
     * Holds at most one decoded survey and only index 0 is read; null means no usable data, and
     * updateLayout, updateProgressBar and getNextSurvey then do nothing.
     */
    private var surveysComplete: ArrayList<MainSurvey>? = ArrayList()
    /**
     * Zero-based index used for the counter and progress bar; it changes in step with
     * currentPosition, so both keep the same value.
     */
    private var stepProgress: Int? = 0
    private var currentPosition = 0

    companion object {
        val TAG = "Audi-NewIdeaFlow"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_flow)
        val data = intent.extras
        if (data != null) {
            // The empty default makes a missing key take the else branch below, which leaves
            // surveysComplete null.
            this.surveyStringData = data.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
        }
        // Verify if surveyString is a non-empty String
        if (this.surveyStringData.isNotEmpty()) {
            try {
                // Create a survey model
                surveysComplete?.add(Gson().fromJson(this.surveyStringData , MainSurvey::class.java))
            } catch (e: Exception) {
                surveysComplete = null
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }
        } else {
            surveysComplete = null
        }

        onActivityCreate()
    }

    /**
     * Function that initializes every data that should be available before the main activity logic happens.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        // Views are bound first because initDefaultContent and initListeners both use lateinit
        // view fields.
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * This function assigns every view inside the activity.
     */
    private fun initViews() {
        Log.d(TAG, "initViews started")
        this.loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        surveyFlowStep = findViewById(R.id.surveyStep)
        titleSurvey = findViewById(R.id.titleSurvey)
        this.loaderContainer = findViewById(R.id.loaderContainer) as FrameLayout

        headerTitle = findViewById(R.id.headerTitle)
        nextBtn = findViewById(R.id.nextBtn)
        surveyFlowBackBtn = findViewById(R.id.surveyBackBtn)
        progressBar = findViewById(R.id.progressBar)
        flowPageViewer = findViewById(R.id.flowPageViewer)
        flowPageViewer.invalidate()
    }

    /**
     * This function assigns all default text, images and initial state for every view.
     */
    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        // Set survey title
        headerTitle.text = applicationContext.getString(R.string.survey_title_completed)
        titleSurvey.text = intent.getStringExtra("surveyTitle")
        // The step extra is a string; for example "2" starts on the third question and shows
        // "3/N". Text that is not a number makes toInt throw.
        currentPosition = intent.getStringExtra("step")?.toInt() ?: 0
        stepProgress = intent.getStringExtra("step")?.toInt() ?: 0
        updateLayout()
        updateProgressBar()

        getNextSurvey(currentPosition)
    }

    /**
     * This function assigns all listener that does not depends on specific activity logic.
     */
    private fun initListeners() {
        Log.d(TAG, "initListeners started")

        findViewById<ImageView>(R.id.closeHeaderBtn)?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                // The save-confirm dialog's result comes back through onDialogDismissed, where the
                // accept option finishes the activity.
                showMessageDialog(
                    ConfirmationDialog.DIALOG_BTNS_SAVE_IDEA_CONFIRM_TYPE,
                    getString(R.string.popup_attention),
                    getString(R.string.survey_popup_body_label),
                    getString(R.string.survey_popup_save_and_exit),
                    ""
                )
            }
        }
        findViewById<ImageButton>(R.id.headerBackBtn)?.let {
            it.visibility = View.GONE
        }

        nextBtn.setOnClickListener {
            comeToBack = false
            // Fragments switch this flag through DISABLE_NEXT_BTN_ACTION and
            // ENABLE_NEXT_BTN_ACTION, so taps are ignored until the question has a valid answer.
            if (it.isEnabled) {
                showLoader()
                // The loader stays up until the callback runs. A failed post leaves the user on
                // the same question with the selections kept, and only success calls changeStep.
                SurveyRepository.postAnswer(applicationContext, this.serverClient,
                    if (currentSurvey?.typeQuestion!!.type?.name == "open") openAnswer else selectedId, currentSurvey?.id, currentSurvey?.typeQuestion!!.type?.name) {
                    success ->
                    hideLoader()
                    if (success) changeStep()
                }
            }
        }

        surveyFlowBackBtn.setOnClickListener {
            // The button is faded to invisible on the first step by updateLayout, and this flag
            // still guards taps.
            if (it.isEnabled) {
                selectedId.clear()
                stepProgress = stepProgress?.minus(1)
                --currentPosition
                getNextSurvey(currentPosition)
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
     * This function assigns or resets every on resume logic that should be applied.
     */
    private fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        this.isJustOneAnimation = true
    }

    override fun onBackPressed() {
        // The hardware back key steps to the previous question while one exists, and only on the
        // first question does it leave the activity.
        if (currentPosition > 0) {
            stepProgress = stepProgress?.minus(1)
            --currentPosition
            getNextSurvey(currentPosition)
            updateLayout()
            updateProgressBar()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This function hides any on screen visible keyboard.
     */
    private fun hideKeyboard() {
        val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new unattached view so the call still gets a view when nothing has
        // focus.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    /**
     * This Function changes the selected ViewPager Page.
     */
    private fun changeFragment() {
        // Counter, label and progress bar are refreshed from the already updated counters before
        // the new page is loaded.
        updateLayout()
        updateProgressBar()
        getNextSurvey(currentPosition)
    }

    /**
     * Animate progress bar
     */
    private fun updateProgressBar() {
        if (surveysComplete == null) return
        stepProgress?.let {
            // Everything is scaled by 100 so the animation has more steps. For example, 5
            // questions give a max of 500, and stepProgress 2 gives a progress of 300, which is
            // 60%.
            val maxProgress = surveysComplete!![0].questionsSurvey!!.size * 100
            progressBar.max = maxProgress
            val progress = (it + 1) * 100
            Log.d(TAG, "updateProgressBar progress=$progress")
            // Animates from the bar's current value to the new one over 250 ms, so both forward
            // and backward moves slide.
            val animation = ObjectAnimator.ofInt(progressBar, "progress", progress)
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.duration = 250
            animation.start()
        }
    }

    /**
     * Updates the next button label, the step counter and the back button visibility.
     */
    private fun updateLayout() {
        if (surveysComplete == null) return
        // Putting the end label on the last question also decides finishing, because changeStep
        // compares the button text with this same string.
        if (stepProgress == surveysComplete!![0].questionsSurvey!!.size - 1)
            nextBtn.text = applicationContext.getString(R.string.idea_flow_end_btn)
        else
            nextBtn.text = applicationContext.getString(R.string.ideasprogram_new_idea_card_panel_btn_next)
        // For example, stepProgress 0 with 4 questions shows "1/4".
        surveyFlowStep.text = "${stepProgress?.plus(1)}/${surveysComplete!![0].questionsSurvey!!.size}"

        // Fades the counter out and then back in over 250 ms each to mark the change.
        Animations.alphaAnimationToZero(surveyFlowStep, 250) { Animations.alphaAnimationToOne(surveyFlowStep, 250) { } }

        if (stepProgress == 0)
            Animations.fadeOut(250, surveyFlowBackBtn, View.INVISIBLE) {}
        else
            Animations.fadeIn(250, surveyFlowBackBtn, View.VISIBLE) {}
    }

    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        when (fragmentInteraction.action) {
            MainSectionFragment.INFO_LOCAL_ACTION -> {
            }
            MainSectionFragment.NEW_INFO_REQUEST_ACTION -> {
            }
            FlowIdeaMainFragment.SAVE_DATA_ACTION -> {
            }
        }
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        when (fragmentInteraction.action) {
            FlowIdeaMainFragment.HIDE_KEYBOARD_BTN_ACTION -> {
                hideKeyboard()
            }
            FlowIdeaMainFragment.CHANGE_FRAGMENT_ACTION -> {
            }
            // The button stays visible but stops reacting to taps.
            FlowIdeaMainFragment.DISABLE_NEXT_BTN_ACTION -> {
                Animations.fadeIn(250, nextBtn, View.VISIBLE) { }
                nextBtn.isEnabled = false
            }
            FlowIdeaMainFragment.ENABLE_NEXT_BTN_ACTION -> {
                Animations.fadeIn(250, nextBtn, View.VISIBLE) { }
                nextBtn.isEnabled = true
            }
            FlowIdeaMainFragment.HIDE_NEXT_BTN_ACTION -> {
                Animations.fadeOut(250, nextBtn, View.INVISIBLE) { }
            }
            FlowIdeaMainFragment.SHOW_NEXT_BTN_ACTION -> {
                Animations.fadeIn(250, nextBtn, View.VISIBLE) { }
            }
        }
    }

    /**
     * Operation to make when a dialog is dismissed.
     */
    override fun onDialogDismissed(action: String) {
        // The order matters: after the survey is finished, any action closes the activity.
        // Otherwise the accept option finishes, the URL option opens textViewUrl, and any other
        // action does nothing.
        when{
            isSurveyFinished -> finish()
            action == ConfirmationDialog.DIALOG_ACCEPT_OPTION -> finish()
            action == ConfirmationDialog.DIALOG_URL -> startWebViewActivity(textViewUrl)
        }
    }

    private fun startWebViewActivity(url: String) {
        Log.d(BinaryFragment.TAG, "startWebViewActivity")
        val intent = Intent(applicationContext, WebViewActivity::class.java)
        val data = Bundle()
        data.putString("url", url)
        // Runs on a background dispatcher because opening the connection and reading contentType
        // do network I/O, which Android does not allow on the main thread.
        GlobalScope.async(Dispatchers.Default) {
            // Declared outside the try so the finally block can disconnect it even after a
            // failure.
            var connection: URLConnection? = null
            try {
                val remoteFile: URL = URL(url)
                val urlConnection = remoteFile.openConnection()
                connection = urlConnection
                val type = urlConnection.contentType
                type?.let { Log.d(BinaryFragment.TAG, it) }
                // Only an exact "application/pdf" goes to an external ACTION_VIEW handler. Any
                // other type, including null or one with parameters appended, opens in
                // WebViewActivity with the URL in the "url" extra.
                if (type == "application/pdf") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    intent.putExtras(data)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure nothing is opened, and the error is only logged.
                Log.e(TAG, "startWebViewActivity failed: ${e.message}")
            } finally {
                (connection as? HttpURLConnection)?.disconnect()
            }
        }
    }

    private fun getNextSurvey(questionPosition: Int) {
        surveysComplete?.let {
            var position = questionPosition
            // Clamps an index one past the end back to the last question, and a negative index to
            // 0. For example, with 4 questions, index 4 becomes 3.
            if (questionPosition == it[0].questionsSurvey?.size){
                position--
            } else if (questionPosition < 0) position = 0

            currentSurvey = surveysComplete!![0].questionsSurvey!![position]
            val pageCount = it.size
            // A new adapter is built on each call from the selected question's type and replaces
            // the previous one on the pager.
            mainPageAdapter = SurveyFlowPageAdapter(pageCount, surveysComplete!![0].questionsSurvey!![position]?.typeQuestion!!.type, supportFragmentManager)
            flowPageViewer.adapter = mainPageAdapter
            flowPageViewer.setCurrentItem(currentPosition, false)
        }
    }

    fun showPopUpUrl() {
        // Dismissing this dialog with the DIALOG_URL action makes onDialogDismissed open
        // textViewUrl.
        showMessageDialog(
            ConfirmationDialog.DIALOG_URL,
            getString(R.string.payreceipt_atention),
            getString(R.string.event_url_survey),
            getString(R.string.general_accet_label),
            getString(R.string.general_cancel_label)
        )
    }

    /**
     * Called after a successful post. With 3 questions and stepProgress 2, the button shows the
     * end label, so the finish dialog appears. Otherwise the selections are cleared, both counters
     * move forward by one and the page is refreshed.
     */
    internal fun changeStep() {
        if (nextBtn.text == getString(R.string.idea_flow_end_btn)) {
            // Set before showing the dialog so that dismissing it with either button closes the
            // activity.
            isSurveyFinished = true
            showMessageDialog(
                ConfirmationDialog.DIALOG_BTN_END_IDEA_CONFIRM_TYPE,
                getString(R.string.survey_finish_popup_title),
                getString(R.string.survey_finish_popup_body),
                getString(R.string.general_accet_label), "")
        } else {
            selectedId.clear()
            stepProgress = stepProgress?.plus(1)
            ++currentPosition
            changeFragment()
        }
    }
}
