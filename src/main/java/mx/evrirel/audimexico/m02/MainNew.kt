/*
 * Drives a ten-page pager, with swiping turned off, that walks the user through composing an
 * Entity.Idea. The idea can be resumed from a serialized idea in the intent extras, or the flow
 * can start from a preselected campaign passed the same way. Startup is ordered: onCreate parses
 * the extras and waits for the score list from IdeasRepository, and only then are views bound, the
 * starting page chosen and listeners installed. Pages report back through
 * onFragmentLogicInteraction and onFragmentViewInteraction, which copy each page's fields into the
 * shared currentIdea, fetch campaigns, open file choosers or move the pager. Every page move saves
 * currentIdea and refreshes the step label, progress bar and reward banner, while
 * startUploadProcess uploads the chosen files and records their remote URLs on currentIdea.
 */
package mx.evrirel.audimexico.m02

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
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
import android.widget.Toast
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.CampaignsRepositiry
import mx.evrirel.repositories.IdeasRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.NonSwippeableViewPager

/**
 * Activity for idea flow goal
 * */
class MainNew : MainActivity2(), MainSectionFragment.OnMainFragmentListener {

    /**
     * Position of the current fragment shown
     * */
    private var currentPosition = 0


    /**
     * Pager container
     * */
    private lateinit var flowPageViewer: NonSwippeableViewPager

    /**
     * Header title
     * */
    private lateinit var headerTitle: TextView

    /**
     * TextView for the steps
     * */
    private lateinit var ideaFlowStep: TextView

    /**
     * TextView for the reward
     * */
    internal lateinit var ideaFlowRewardText: TextView

    /**
     * Button to back
     * */
    private lateinit var ideaFlowBackBtn: TextView

    /**
     * Next button of the main layout
     * */
    private lateinit var nextBtn: Button

    /**
     * The bar that indicate the progress
     * */
    private lateinit var progressBar: ProgressBar

    /**
     * Adapter for the ViewPager
     * */
    private lateinit var mainPageAdapter: IdeaFlowPageAdapter

    /**
     * Indicates the total number of tabs
     * */
    private var totalTabs: Int = 10

    /**
     * Serialized idea data
     * */
    private var serializateFlowData: String = ""

    /**
     * Serialized campaign data
     * */
    private var campaignStringData: String = ""

    /**
     * Indicates if the idea flow is finished
     * */
    internal var isIdeaFinished: Boolean = false

    /**
     * Indicates if a request is in progress
     * */
    private var isMakingRequest: Boolean = false

    /**
     * Holds the current idea input data
     * */
    var currentIdea: Entity.Idea = Entity.Idea()

    /**
     * Holds the campaign selected
     * */
    var preSelectedCampaign: Entity.Campaign = Entity.Campaign()

    /**
     * Array with the score items
     * */
    var scoreItems: ArrayList<Entity.Score> = arrayListOf()

    /**
     * Gson parser instance
     * */
    var gsonParser: Gson = Gson()

    /**
     * False if already had an animation in this fragment
     * */
    private var isJustOneAnimation: Boolean = true

    /**
     * Activity create
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing beyond the layout is bound here. Every lateinit view stays unset until the score
        // callback at the end of this method calls onActivityCreate, so no code may touch them
        // before then.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_ideas)

        //Check for data in the extras
        val extras: Bundle? = intent.extras

        // Both extras are optional JSON strings. An absent key, an empty string or JSON that Gson
        // cannot parse leaves the default-constructed currentIdea or preSelectedCampaign in place,
        // and the error is only logged.
        if (extras != null) {
            //Try to get the serializate flow data
            val tmpSerializateFlowData: String? = extras.getString(FlowIdeaMainFragment.SERIALIZATE_DATA_KEY)

            if (tmpSerializateFlowData != null) {
                serializateFlowData = tmpSerializateFlowData
                if (serializateFlowData.length > 0){
                    try {
                        // A stored idea carries its step, which initDefaultContent later uses to
                        // reopen the flow at that page.
                        currentIdea = gsonParser.fromJson(serializateFlowData, Entity.Idea::class.java)
                    }catch (ex: Exception){
                        ex.printStackTrace()

                        if (ex.message != null) {
                            ex.message?.let { it1 -> Log.e(TAG, it1) }
                        }
                    }

                }
            }

            //Try to get the serializate campaign data
            val tmpCampaignStringData: String? = extras.getString(CampaignDetail.CAMPAIGN_SERIALIZATE_DATA)

            if (tmpCampaignStringData != null) {
                campaignStringData = tmpCampaignStringData
                if (campaignStringData.length > 0){
                    try {
                        // A parsed campaign with an id greater than 0 makes initDefaultContent
                        // skip the campaign-selection page.
                        preSelectedCampaign = gsonParser.fromJson(campaignStringData, Entity.Campaign::class.java)
                    }catch (ex: Exception){
                        ex.printStackTrace()

                        if (ex.message != null) {
                            ex.message?.let { it1 -> Log.e(TAG, it1) }
                        }
                    }

                }
            }
        }

        // View setup waits for this callback whether or not the scores load. On failure or a null
        // list, scoreItems stays empty, which turns off every reward banner in
        // handlePointsAnimations.
        IdeasRepository.getScores(localData) { success: Boolean, list: ArrayList<Entity.Score>? ->
            if (success && list != null) {
                scoreItems = list
            }

            onActivityCreate()

        }
    }

    /**
     * Called when the activity is created and ready to set up the rest of the logic
     * */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        // Order matters here: initDefaultContent and initListeners use the views and adapter that
        // initViews assigns.
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Initialize the views
     * */
    private fun initViews() {
        Log.d(TAG, "initViews started")

        //Layout
        ideaFlowStep = findViewById<TextView>(R.id.ideaFlowStep)
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        headerTitle = findViewById<TextView>(R.id.headerTitle)
        nextBtn = findViewById<Button>(R.id.nextBtn)

        ideaFlowBackBtn = findViewById<TextView>(R.id.ideaFlowBackBtn)
        ideaFlowRewardText = findViewById<TextView>(R.id.ideaFlowRewardText)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        flowPageViewer = findViewById<NonSwippeableViewPager>(R.id.flowPageViewer)

        //Create the data
        val tmpIdea: Entity.Idea = Entity.Idea()
        // serializateFlowData is replaced with the JSON of a blank Entity.Idea. currentIdea,
        // already parsed in onCreate, is not affected.
        serializateFlowData = Gson().toJson(tmpIdea)

        // The page count 10 must match totalTabs, because changeFragment's bounds and the
        // "n/total" label use totalTabs while the adapter decides which pages exist. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
        mainPageAdapter = IdeaFlowPageAdapter(10, supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        flowPageViewer.adapter = mainPageAdapter
        flowPageViewer.invalidate()
    }

    /**
     * Initialize the default content for the processed info
     * */
    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerTitle.setText(applicationContext.getString(R.string.ideasprogram_new_idea_card_title))
        currentPosition = 0

        // Resume case: a parsed idea with step 4 reopens on page 4, while step 0 or a fresh idea
        // starts on page 0.
        if (currentIdea.step > 0){
            currentPosition = currentIdea.step
        }

        //Treat if already has a pre selected campaign
        if(preSelectedCampaign != null && preSelectedCampaign!!.id > 0){
            // A preselected campaign overrides the saved step, and the flow opens at FLOW_2_STEP.
            // The campaign fields that the first page would otherwise set (createdAt, campaign id,
            // name) are filled here instead. The campaign title replaces the default name only
            // when it is non-empty.
            currentPosition = IdeaFlowPageAdapter.FLOW_2_STEP

            currentIdea.createdAt = Step1.buildServerDate()
            currentIdea.campaingId = preSelectedCampaign!!.id
            currentIdea.campaignName = applicationContext.getString(R.string.default_camaing_name)

            val titleName: String? = preSelectedCampaign!!.title
            if(titleName != null && titleName.length > 0){
                currentIdea.campaignName = titleName
            }
        }
        // changeFragment is not used for the opening page, so the FLOW_2_STEP reward banner has to
        // be triggered here directly. Any other starting page shows no banner.
        if (currentPosition == IdeaFlowPageAdapter.FLOW_2_STEP){
            //A bit of animation
            handlePointsAnimations(currentPosition)
        }

        // The page switch is posted to the current thread's looper so it runs after this setup
        // finishes. It runs without smooth scrolling, so the flow appears already on that page.
        Handler().post {
            //Trigger the current position
            flowPageViewer.setCurrentItem(currentPosition, false)
        }

        //Update layout
        updateLayout()

        //Update progress bar
        updateProgressBar()
    }

    /**
     * Initialize the listeners
     * */
    private fun initListeners(){
        Log.d(TAG, "initListeners started")

        // The close button, if the layout has one, opens a confirmation dialog. The user's choice
        // comes back as an action in onDialogDismissed, which deletes or saves the idea before
        // finishing.
        val closeHeaderBtn: ImageView? = findViewById<ImageView>(R.id.closeHeaderBtn)

        closeHeaderBtn?.let {
            //Set as visible
            it.visibility = View.VISIBLE

            it.setOnClickListener {
                val dialogType: String = ConfirmationDialog.DIALOG_BTNS_SAVE_IDEA_CONFIRM_TYPE
                val title: String = getString(R.string.popup_attention)
                val msgBody: String = getString(R.string.ideasprogram_new_idea_card_exit_popup_body_label)
                val leftBtnText: String = getString(R.string.ideasprogram_new_idea_card_exit_popup_btn2)
                val rightBtnText: String = getString(R.string.ideasprogram_new_idea_card_exit_popup_btn1)
                showMessageDialog(dialogType, title, msgBody, leftBtnText, rightBtnText)
            }
        }

        // The header back button is hidden; stepping back is done through ideaFlowBackBtn and
        // onBackPressed instead.
        val backBtn: ImageButton? = findViewById<ImageButton>(R.id.headerBackBtn)
        backBtn?.let {
            //Hide it
            it.visibility = View.GONE
        }

        //Next btn
        nextBtn.setOnClickListener{
            if (it.isEnabled){
                // The button's label acts as the state flag. updateLayout sets it to the end label
                // only on the last page (position totalTabs - 1), so pressing it there validates
                // the idea, while on every other page it just advances.
                if (nextBtn.text == getString(R.string.idea_flow_end_btn)){
                    //Validate the idea before uploading it
                    showLoader()
                    // validateIdea calls back synchronously. The loader is hidden on every path.
                    // isIdeaFinished then makes the next dialog dismissal close the activity.
                    // The chain: upload, post, delete the draft, the finish dialog (StartUploadResult).
                    validateIdea(true, StartUploadResult(this))
                }else{
                    // changeFragment ignores positions outside 0 until totalTabs, so these +1 and
                    // -1 moves, here and in the back button below, cannot leave the pager range.
                    changeFragment(currentPosition + 1)
                }
            }
        }

        //Back btn
        ideaFlowBackBtn.setOnClickListener{
            if (it.isEnabled){
                changeFragment(currentPosition - 1)
            }
        }

    }

    /**
     * Start upload problemImage and solutionImage if given in the idea data
     * */
    internal fun startUploadProcess(onFinish: (success: Boolean) -> Unit) {
        // Both a problem and a solution image path are required; the document is optional.
        // onFinish gets false at the first missing required path or failed upload, and true after
        // the last needed upload succeeds. If aws is null, no upload starts and onFinish is never
        // called.
        Log.d(TAG, "startUploadProcess started")

        var problemFile: File? = null
        // An empty path string counts the same as a null one, so no File is made for it.
        if (currentIdea.problemImage != null && currentIdea.problemImage!!.length > 0){
            problemFile = File(currentIdea.problemImage!!)
        }

        var solutionFile: File? = null
        if (currentIdea.solutionImage != null && currentIdea.solutionImage!!.length > 0){
            solutionFile = File(currentIdea.solutionImage!!)
        }

        var documentFile: File? = null
        if (currentIdea.documentFile != null && currentIdea.documentFile!!.length > 0){
            documentFile = File(currentIdea.documentFile!!)
        }

        if(problemFile != null && solutionFile != null){
            var userControlNumber: String = ""

            // The user control number is read again before every upload. A missing preference or
            // an empty value leaves it as "".
            val localUserControlNumber: String? = preferences?.getString(Constants.userControlNumber, "")
            localUserControlNumber?.let {
                if (it.length > 0){
                    userControlNumber = it
                }
            }

            // The first upload's callback starts the second, and the second's starts the document
            // upload, so a failure at any stage stops all later uploads.
            aws?.uploadImage(problemFile!!, userControlNumber) { success: Boolean, problemUrl: String ->
                if (success && problemUrl.length > 0){
                    // The stored URL is built from the bucket prefix and the local file name, not
                    // from the URL the upload returns. The returned URL only has to be non-empty
                    // for the step to count as a success.
                    currentIdea.problemImageUrl = this@MainNew.buildUrlFromBucket(problemFile!!)

                    Log.d(TAG, "uploadImage ended, successProblem=${success}, url=${problemUrl}")

                    var userControlNumber: String = ""

                    val localUserControlNumber: String? = preferences?.getString(Constants.userControlNumber, "")
                    localUserControlNumber?.let {
                        if (it.length > 0){
                            userControlNumber = it
                        }
                    }

                    aws?.uploadImage(solutionFile!!, userControlNumber) { success: Boolean, url: String ->
                        if (success && url.length > 0){
                            currentIdea.solutionImageUrl = this@MainNew.buildUrlFromBucket(solutionFile!!)

                            Log.d(TAG, "uploadImage ended, successSolution=${success}, url=${url}")
                            // With no document path, the flow finishes successfully after the two
                            // images. For example, problem and solution uploaded with documentFile
                            // null gives onFinish(true).
                            if (documentFile != null){
                                var userControlNumber: String = ""

                                val localUserControlNumber: String? = preferences?.getString(Constants.userControlNumber, "")
                                localUserControlNumber?.let {
                                    if (it.length > 0){
                                        userControlNumber = it
                                    }
                                }

                                aws?.uploadImage(documentFile!!, userControlNumber) { success: Boolean, url: String ->
                                    if (success && url.length > 0){
                                        // The document's remote URL, which the post sends as
                                        // additionalDocument (documentUrl).
                                        currentIdea.documentUrl = this@MainNew.buildUrlFromBucket(documentFile!!)

                                        Log.d(TAG, "uploadImage ended, successSolution=${success}, url=${url}")

                                        onFinish(true)
                                    }else{
                                        //Could not upload, throw error
                                        onFinish(false)
                                    }
                                }
                            }else{
                                onFinish(true)
                            }
                        }else{
                            //Could not upload, throw error
                            onFinish(false)
                        }
                    }

                }else{
                    //Could not upload, throw error
                    Log.e(TAG, "uploadImage ended, successProblem=false")
                    onFinish(false)
                }
            }

        }else{
            Log.e(TAG, "startUploadProcess falied, problemFile!=null && solutionFile != null")
            // Missing either image fails at once without uploading anything, even if a document
            // was chosen.
            onFinish(false)
        }

    }

    /**
     * Return the url built from the bucket and the given file
     * */
    internal fun buildUrlFromBucket(fileImage: File): String{
        // The prefix comes from Utilies.getConstant applied to a string resource. Only the file's
        // last path segment is appended, so "/cache/abc.jpg" yields the prefix followed by
        // "abc.jpg".
        var urlFromBucket: String = Utilies.getConstant(applicationContext.getString(R.string.e))
        urlFromBucket += fileImage.name
        return urlFromBucket
    }

    /**
     * Override on resume
     * */
    override fun onResume() {
        super.onResume()
        // Each resume re-arms the one-time FLOW_9_STEP banner by resetting isJustOneAnimation.
        resumeActivity()
    }

    private fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        isJustOneAnimation = true
    }

    private fun showData() {
        Log.d(TAG, "showData started")
    }

    private fun getData() {
        Log.d(TAG, "getData started")
    }

    /**
     * Override on back press
     * */
    override fun onBackPressed() {
        // On page 0 the system back behaviour runs as usual. On any other page, back moves one
        // page earlier, but it does nothing while isMakingRequest is set, until the campaign
        // callback or another page change clears it.
        if (currentPosition != 0){
            if (!isMakingRequest){
                changeFragment(currentPosition - 1)
            }
        }else{
            //let android handle
            super.onBackPressed()
        }
    }

    /**
     * This will hide the soft keyboard
     * */
    private fun hideKeyboard(){
        //Try to close the keyboard
        val imm: InputMethodManager = getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new unattached View supplies the window token.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).getWindowToken(), 0)
    }

    /**
     * This will handle the logic to change the fragment and save new data from the fragment
     * */
    private fun changeFragment(toPosition: Int) {
        Log.d(TAG, "changeFragment toPosition=${toPosition}")
        // Out-of-range targets are ignored entirely, for example 10 when totalTabs is 10. For a
        // valid target, the smooth pager switch is posted and the label, progress bar and reward
        // banner are refreshed for the new position. isMakingRequest is then cleared and
        // currentIdea is saved through IdeasRepository with its completion ignored, so every page
        // move stores what has been entered so far.
        if(toPosition >= 0 && toPosition < totalTabs){
            //Update current position
            currentPosition = toPosition

            //Trigger the current position
            Handler().post {
                //Trigger the current position
                flowPageViewer.setCurrentItem(currentPosition, true)
            }

            //Update layout
            updateLayout()

            //Update progress bar
            updateProgressBar()

            //A bit of animation
            handlePointsAnimations(currentPosition)

            //Reset make request var
            isMakingRequest = false

            //Save draft
            IdeasRepository.saveDrafIdea(this.currentIdea, localData) { }
        }
    }

    /**
     * Handle the points animations
     * */
    private fun handlePointsAnimations(currentPosition: Int) {
        // With no scores loaded, nothing happens, not even clearing the current banner. The
        // parameter shadows the field, so the branch is chosen from the position passed at call
        // time, even if the page changes during the 250 ms fade and the 100 ms delay.
        if (scoreItems.isNotEmpty()){
            // The replacements target [NAME] and [POINTS]. rewardText is overwritten as it goes,
            // so once a matching score has filled them, a later score of the same type finds
            // nothing to replace and only replays the slide.
            var rewardText: String = getString(R.string.ideasprogram_new_idea_card_panel_label10)

            Animations.alphaAnimationToZero(ideaFlowRewardText, 250) { _ ->
                //set text empty
                ideaFlowRewardText.text = ""
                Handler().postDelayed({
                    // Page-to-score mapping: FLOW_2_STEP shows NEW_CAMPAIN_ANIMATON_TYPE and
                    // FLOW_6_STEP shows NEW_IDEA_ANIMATON_TYPE. FLOW_10_STEP shows
                    // POSSIBLE_IDEA_ANIMATON_TYPE only when currentIdea.isPossible is set.
                    // FLOW_9_STEP shows EXPERIMENTAL_IDEA_ANIMATON_TYPE only when needsExperiment
                    // is set and the reason is non-empty. Any other page leaves the banner empty.
                    if (currentPosition == IdeaFlowPageAdapter.FLOW_2_STEP) {
                        for (i in 0 until scoreItems.size) {
                            val scoreRef: Entity.Score = scoreItems[i]
                            val type = scoreRef.number
                            val points = scoreRef.points

                            //Validate to get the right index
                            if (type == NEW_CAMPAIN_ANIMATON_TYPE) {
                                // getDisplayLanguage() names the language in the default locale
                                // itself. An English default therefore gives "english" after
                                // lowercasing and selects nameEn; every other language selects
                                // nameEs.
                                val idiom: String = Locale.getDefault().getDisplayLanguage()
                                val language: String = idiom.toLowerCase()
                                var name: String? = if (language == "english") scoreRef.nameEn else scoreRef.nameEs

                                // A score with a null or empty name, or with zero or negative
                                // points, is skipped and leaves the banner blank.
                                if (name != null && name.length > 0 && points > 0){
                                    //Replace name
                                    rewardText = rewardText.replace("[NAME]" , name)
                                    rewardText = rewardText.replace("[POINTS]", points.toString())

                                    //show
                                    ideaFlowRewardText.text = rewardText
                                    Animations.slideLeftToStart(ideaFlowRewardText, 1000F) { }
                                }
                            }
                        }
                    } else if (currentPosition == IdeaFlowPageAdapter.FLOW_6_STEP) {
                        for (i in 0 until scoreItems.size) {
                            val scoreRef: Entity.Score = scoreItems[i]
                            val type = scoreRef.number
                            val points = scoreRef.points

                            //Validate to get the right index
                            if (type == NEW_IDEA_ANIMATON_TYPE) {
                                val idiom: String = Locale.getDefault().getDisplayLanguage()
                                val language: String = idiom.toLowerCase()
                                var name: String? = if (language == "english") scoreRef.nameEn else scoreRef.nameEs

                                if (name != null && name.length > 0 && points > 0){
                                    //Replace name
                                    rewardText = rewardText.replace("[NAME]" , name)
                                    rewardText = rewardText.replace("[POINTS]", points.toString())

                                    //show
                                    ideaFlowRewardText.text = rewardText
                                    Animations.slideLeftToStart(ideaFlowRewardText, 1000F) { }
                                }
                            }
                        }

                    } else if (currentPosition == IdeaFlowPageAdapter.FLOW_10_STEP) {
                        if (currentIdea.isPossible) {
                            for (i in 0 until scoreItems.size) {
                                val scoreRef: Entity.Score = scoreItems[i]
                                val type = scoreRef.number
                                val points = scoreRef.points

                                //Validate to get the right index
                                if (type == POSSIBLE_IDEA_ANIMATON_TYPE) {
                                    val idiom: String = Locale.getDefault().getDisplayLanguage()
                                    val language: String = idiom.toLowerCase()
                                    var name: String? = if (language == "english") scoreRef.nameEn else scoreRef.nameEs

                                    if (name != null && name.length > 0 && points > 0){
                                        //Replace name
                                        rewardText = rewardText.replace("[NAME]" , name)
                                        rewardText = rewardText.replace("[POINTS]", points.toString())

                                        //show
                                        ideaFlowRewardText.text = rewardText
                                        Animations.slideLeftToStart(ideaFlowRewardText, 1000F) { }
                                    }
                                }
                            }
                        }else {
                            // When the idea is not marked possible, the banner is faded out
                            // instead of filled. Unticking the option on this page therefore
                            // removes a banner shown by an earlier save.
                            Animations.alphaAnimationToZero(ideaFlowRewardText, 250) { _ ->
                                ideaFlowRewardText.text = ""
                            }
                        }

                    } else if (currentPosition == IdeaFlowPageAdapter.FLOW_9_STEP) {
                        // The same rule applies on the experiment page: no banner unless an
                        // experiment is needed and a reason is given.
                        if (!currentIdea.needsExperiment ||
                                currentIdea.reason == null ||
                                currentIdea.reason!!.length == 0) {
                            Animations.alphaAnimationToZero(ideaFlowRewardText, 250) { _ ->
                                ideaFlowRewardText.text = ""
                            }
                        } else {
                            for (i in 0 until scoreItems.size) {
                                val scoreRef: Entity.Score = scoreItems[i]
                                val type = scoreRef.number
                                val points = scoreRef.points

                                //Validate to get the right index
                                if (type == EXPERIMENTAL_IDEA_ANIMATON_TYPE) {
                                    val idiom: String = Locale.getDefault().getDisplayLanguage()
                                    val language: String = idiom.toLowerCase()
                                    var name: String? = if (language == "english") scoreRef.nameEn else scoreRef.nameEs

                                    if (name != null && name.length > 0 && points > 0){
                                        //Replace name
                                        rewardText = rewardText.replace("[NAME]" , name)
                                        rewardText = rewardText.replace("[POINTS]", points.toString())

                                        // Clearing this flag stops updateIdeaData from replaying
                                        // the FLOW_9_STEP banner on every save of that page, until
                                        // onResume sets it again.
                                        isJustOneAnimation = false

                                        //show
                                        ideaFlowRewardText.text = rewardText
                                        Animations.slideLeftToStart(ideaFlowRewardText, 1000F) { }
                                    }
                                }
                            }
                        }
                    }
                }, 100)
            }
        }
    }

    /**
     * Update the given data
     * */
    private fun updateIdeaData(fragmentInteraction: FragmentInteraction) {
        // intData names the page whose fields are being saved, and only those fields are copied
        // into currentIdea, so one page cannot overwrite another page's data. data must be an
        // Entity.Idea, or the cast throws.
        val intData: Int = fragmentInteraction.intData
        val updatedIdeaData: Entity.Idea = fragmentInteraction.data as Entity.Idea
        // step is copied on every save whatever the page, so currentIdea records the step reported
        // by the last page that saved.
        currentIdea.step = updatedIdeaData.step
        Log.d(TAG, "updateIdeaData updating step to = ${updatedIdeaData.step}")
        when(intData){
            IdeaFlowPageAdapter.FLOW_1_STEP -> {
                currentIdea.campaingId = updatedIdeaData.campaingId
                currentIdea.campaignName = updatedIdeaData.campaignName
                currentIdea.createdAt = updatedIdeaData.createdAt
                Log.d(TAG, "updateIdeaData updating campaingId to = ${updatedIdeaData.campaingId}")
            }
            IdeaFlowPageAdapter.FLOW_2_STEP -> {
                currentIdea.problem = updatedIdeaData.problem
                Log.d(TAG, "updateIdeaData updating problem to = ${updatedIdeaData.problem}")
            }
            IdeaFlowPageAdapter.FLOW_3_STEP -> {
                currentIdea.problemImageUrl = updatedIdeaData.problemImageUrl
                currentIdea.problemImage = updatedIdeaData.problemImage
                Log.d(TAG, "updateIdeaData updating problemImage to = ${updatedIdeaData.problem}")
            }
            IdeaFlowPageAdapter.FLOW_4_STEP -> {
                currentIdea.solution = updatedIdeaData.solution
                Log.d(TAG, "updateIdeaData updating solution to = ${updatedIdeaData.solution}")
            }
            IdeaFlowPageAdapter.FLOW_5_STEP -> {
                currentIdea.solutionImageUrl = updatedIdeaData.solutionImageUrl
                currentIdea.solutionImage = updatedIdeaData.solutionImage
                Log.d(TAG, "updateIdeaData updating solutionImage to = ${updatedIdeaData.solutionImage}")
            }
            IdeaFlowPageAdapter.FLOW_6_STEP -> {
                currentIdea.benefit = updatedIdeaData.benefit
                Log.d(TAG, "updateIdeaData updating benefit to = ${updatedIdeaData.benefit}")
            }
            IdeaFlowPageAdapter.FLOW_7_STEP -> {
                currentIdea.responsible = updatedIdeaData.responsible
                Log.d(TAG, "updateIdeaData updating responsible to = ${updatedIdeaData.responsible}")
            }
            IdeaFlowPageAdapter.FLOW_8_STEP -> {
                currentIdea.documentFile = updatedIdeaData.documentFile

                Log.d(TAG, "updateIdeaData updating documentFile to = ${updatedIdeaData.documentFile}")
            }
            IdeaFlowPageAdapter.FLOW_9_STEP -> {
                currentIdea.needsExperiment = updatedIdeaData.needsExperiment
                currentIdea.reason = updatedIdeaData.reason

                // The banner is chosen by the activity's currentPosition, not by intData. When
                // both are FLOW_9_STEP, it shows at most once per resume thanks to
                // isJustOneAnimation.
                if (isJustOneAnimation) {
                    handlePointsAnimations(this.currentPosition)
                }
                Log.d(TAG, "updateIdeaData updating needsExperiment to = ${updatedIdeaData.needsExperiment}")
            }
            IdeaFlowPageAdapter.FLOW_10_STEP -> {
                currentIdea.isPossible = updatedIdeaData.isPossible

                // The possible-idea page re-evaluates the banner on every save, so toggling
                // isPossible shows or hides it each time.
                handlePointsAnimations(this.currentPosition)

                Log.d(TAG, "updateIdeaData updating problem to = ${updatedIdeaData.isPossible}")
            }
        }
    }

    /**
     * Gets the current detail fragment for this viewPager
     * */
    private fun getCurrentDetailFragment(): FlowIdeaMainFragment? {
        // Returns null if the page at the pager's current item cannot be obtained or is not a
        // FlowIdeaMainFragment. Callers then drop their reply silently through their ?. call.
        var result: FlowIdeaMainFragment? = null

        val detailFragment: FlowIdeaMainFragment?

        val currentViewPagerPosition: Int = flowPageViewer.currentItem
        try{
            // For a FragmentStatePagerAdapter, instantiateItem returns the fragment already held
            // for that position when there is one, so this finds the live page instead of building
            // a new one.
            detailFragment = mainPageAdapter.instantiateItem(flowPageViewer, currentViewPagerPosition) as FlowIdeaMainFragment?
        }catch (e: Exception){
            e.printStackTrace()
            if (e.message != null) {
                e.message?.let { it1 -> Log.e(TAG, it1) }
            }
            return result
        }

        result = detailFragment
        Log.d(TAG, "getCurrentDetailFragment: ${result}")

        if (result != null){
            Log.d(TAG, "getCurrentDetailFragment className: ${result!!::class.java.name}")
        }

        return result
    }

    /**
     * Validates completely the current idea and set a boolean into the callback
     * */
    private fun validateIdea(showErrors: Boolean, onFinish: (success: Boolean) -> Unit){
        Log.d(TAG, "validateIdea started")

        var error: String
        // Every check runs even after one fails, so each missing field raises its own toast when
        // showErrors is true. Only the problem, the solution, their image paths, benefit and
        // responsible are required; documentFile, needsExperiment and isPossible are not checked.
        var isValidIdea: Boolean = true

        //1. Problem
        if (currentIdea.problem == null || currentIdea.problem!!.length == 0){
            isValidIdea = false

            if (showErrors) {
                error = getString(R.string.general_invalid_input)
                error += IdeaFlowPageAdapter.FLOW_1_STEP
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show()
            }
        }

        //2. Problem image
        if (currentIdea.problemImage == null || currentIdea.problemImage!!.length == 0){
            isValidIdea = false

            if (showErrors) {
                error = getString(R.string.general_invalid_input)
                error += IdeaFlowPageAdapter.FLOW_2_STEP
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show()
            }
        }

        //3. Solution
        if (currentIdea.solution == null || currentIdea.solution!!.length == 0){
            isValidIdea = false

            if (showErrors) {
                error = getString(R.string.general_invalid_input)
                error += IdeaFlowPageAdapter.FLOW_3_STEP
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show()
            }
        }

        //4. Solution image
        if (currentIdea.solutionImage == null || currentIdea.solutionImage!!.length == 0){
            isValidIdea = false

            if (showErrors) {
                error = getString(R.string.general_invalid_input)
                error += IdeaFlowPageAdapter.FLOW_4_STEP
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show()
            }
        }

        //5. Benefit
        if (currentIdea.benefit == null || currentIdea.benefit!!.length == 0){
            isValidIdea = false

            if (showErrors) {
                error = getString(R.string.general_invalid_input)
                error += IdeaFlowPageAdapter.FLOW_5_STEP
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show()
            }
        }

        //6. Responsible
        if (currentIdea.responsible == null || currentIdea.responsible!!.length == 0){
            isValidIdea = false

            if (showErrors) {
                error = getString(R.string.general_invalid_input)
                error += IdeaFlowPageAdapter.FLOW_6_STEP
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show()
            }
        }


        //Call onfinish with the result
        onFinish(isValidIdea)
    }

    /**
     * This method will update the progress indicator
     * */
    private fun updateProgressBar() {
        val diff: Int = 100
        // Each page adds 100 to the target: page 0 gives 100 and page 9 gives 1000. The bar
        // animates from its current value to that target over 250 ms.
        var progress: Int = (currentPosition + 1) * diff
        Log.d(TAG, "updateProgressBar progress=${progress}")

        //Animate the progress change
        val newProgress = ObjectAnimator.ofInt(progressBar, "progress", progress)
        newProgress.interpolator = AccelerateDecelerateInterpolator()
        newProgress.duration = 250L
        newProgress.start()

    }

    /**
     * Update the layout for the CURRENT step
     * */
    private fun updateLayout() {
        //We will need to change the title and color of the current IdeaStep and also button of the fragment
        val result: String = (currentPosition + 1).toString() + "/" + totalTabs
        // The label is one-based over totalTabs: position 0 shows "1/10" and position 9 shows
        // "10/10". It fades out, changes, then fades back in, each over 250 ms.
        Animations.alphaAnimationToZero(ideaFlowStep, 250) { _ ->
            ideaFlowStep.setText(result)
            Animations.alphaAnimationToOne(ideaFlowStep, 250) { }
        }

        //If we are at the first step, we will need to hide back button
        if(currentPosition == 0){
            //Hide back button
            Animations.fadeOut(250, ideaFlowBackBtn, View.INVISIBLE) { }
        }else {
            // The next button's text changes only away from page 0. On the last page it becomes
            // the end label that the next-button listener checks to start validation. Page 0 keeps
            // whatever text was last set, which is the normal next text when returning from page
            // 1.
            if (currentPosition == totalTabs - 1) {
                nextBtn.text = applicationContext.getString(R.string.idea_flow_end_btn)
            }else {
                nextBtn.text = applicationContext.getString(R.string.ideasprogram_new_idea_card_panel_btn_next)
            }
            //We need to show the back button
            Animations.fadeIn(250, ideaFlowBackBtn, View.VISIBLE) { }
        }

    }

    /**
     * This method serializates the given data for idea and send the json representation of this idea
     * via the callback
     * */
    private fun serializateData(idea: Entity.Idea, onFinish: (success: Boolean, serializateData: String) -> Unit){
        Log.d(TAG, "serializateData started")
        var result: String = ""
        //Start thread to serializate
        GlobalScope. async(Dispatchers.Default) {
            // Serialization runs on Dispatchers.Default, so onFinish is invoked on a background
            // thread and must not touch views directly. Success is always reported as true.
            result = gsonParser.toJson(idea)
            onFinish(true, result)
        }
    }

    /**
     * This will be called when the app needs a new data from a specific category
     * */
    private fun requestNewData(interaction: FragmentInteraction) {
        Log.d(TAG, "requestNewData started")
        // isMakingRequest blocks onBackPressed until the campaign callback or the next
        // changeFragment clears it. On pages other than FLOW_1_STEP no request is made, so only a
        // page change clears it.
        isMakingRequest = true
        // The fragment is captured before the request, so the reply goes to the page that asked
        // even if the pager moves on in the meantime.
        val selectedFragment: FlowIdeaMainFragment? = getCurrentDetailFragment()

        // The reply starts as a failure carrying NEW_INFO_REQUEST_ACTION and the current position.
        // It switches to success with the campaign list only when the repository reports success
        // with a non-null list.
        val result = FragmentInteraction(null, MainSectionFragment.NEW_INFO_REQUEST_ACTION, currentPosition, "", "", TAG)
        result.actionSucceded = false

        if (currentPosition == IdeaFlowPageAdapter.FLOW_1_STEP) {
            //Try to get from repository
            CampaignsRepositiry.processNewData(applicationContext, serverClient, localData) { success: Boolean, campaigns: ArrayList<Entity.Campaign>? ->
                //Reset isMakingRequest
                isMakingRequest = false

                if (success && campaigns != null) {
                    result.actionSucceded = true
                    result.data = campaigns
                }
                // The page receives the reply even on failure, with actionSucceded false and no
                // data.
                selectedFragment?.onDataReceivedFromActivity(result)
            }
        }
    }

    /**
     * Start activity to select an image
     * */
    private fun selectImage(onImageSelected: (success: Boolean, fileURI: Uri?, tmpFile: File?) -> Unit) {
        Log.d(TAG, "selectImage started")
        // If cameraUtils is null, no chooser opens and onImageSelected is never called.
        cameraUtils?.startChooserImage(SelectImageResult(onImageSelected), false)
    }

    /**
     * Start activity to select a PDF
     * */
    private fun selectFile(onFileSelected: (success: Boolean, fileURI: Uri?, tmpFile: File?) -> Unit) {
        Log.d(TAG, "selectFile started")
        // If cameraUtils is null, no chooser opens and onFileSelected is never called.
        cameraUtils?.startChooserPDF(SelectFileResult(onFileSelected))
    }

    /**
     * Interface listener from fragments
     * */
    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        // Dispatches on the action string. INFO_LOCAL_ACTION and unknown actions are ignored.
        // START_CHOOSER_ACTION opens the chooser named by stringData; any other type value does
        // nothing.
        val action: String = fragmentInteraction.action
        if(action == MainSectionFragment.INFO_LOCAL_ACTION){
            //Do nothing
        }else if(action == MainSectionFragment.NEW_INFO_REQUEST_ACTION){
            //Get new data
            requestNewData(fragmentInteraction)
        }else if(action == FlowIdeaMainFragment.SAVE_DATA_ACTION){
            //Save new data
            updateIdeaData(fragmentInteraction)
        }else if(action == FlowIdeaMainFragment.START_CHOOSER_ACTION){
            //Open the requested chooser
            if (fragmentInteraction.stringData == FlowIdeaMainFragment.INPUT_PDF_TYPE){
                startPdfChooser()
            }else if (fragmentInteraction.stringData == FlowIdeaMainFragment.INPUT_IMAGE_TYPE){
                startGallery()
            }
        }

    }

    /**
     * Open pdf chooser from the activity for the current step selected and returns
     * */
    private fun startPdfChooser() {
        Log.d(TAG, "startPdfChooser started")
        //Get the detail fragment
        val selectedFragment: FlowIdeaMainFragment? = getCurrentDetailFragment()

        // The reply starts as a failure and becomes a success only when the copied file ends up
        // non-empty.
        val result = FragmentInteraction(null, FlowIdeaMainFragment.START_CHOOSER_ACTION, currentPosition, FlowIdeaMainFragment.INPUT_PDF_TYPE, "", TAG)
        result.actionSucceded = false

        // When the chooser reports failure, no reply is sent to the page at all. With success but
        // a missing URI or temporary file, the failure reply is sent.
        selectFile(onFileSelected = { success, fileURI, tmpFile ->
            if (success) {
                if (tmpFile != null && fileURI != null) {
                    /**
                     * Now that we have the URI of the file, we need to save the file to the given tmpFile
                     * */
                    val stream: InputStream? = contentResolver.openInputStream(fileURI)

                    // The picked content is copied into tmpFile in 4 KiB chunks, so the page
                    // receives a local file path instead of a content URI. If the resolver returns
                    // no stream, nothing is written.
                    stream?.use {
                        //Write file
                        FileOutputStream(tmpFile).use { output ->
                            val buffer = ByteArray(4 * 1024)
                            var read: Int

                            // read returns -1 at end of stream, which ends the loop. A read of 0
                            // bytes writes nothing and the loop continues.
                            while (stream.read(buffer).also { read = it } >= 0) {
                                output.write(buffer, 0, read)
                            }

                            output.flush()
                        }
                    }

                    // An empty result, such as an empty document or no stream, leaves the reply as
                    // a failure, but the reply is still sent.
                    if(tmpFile.length() > 0){
                        result.actionSucceded = success
                        result.data = tmpFile
                        result.stringData = tmpFile.path
                    }

                    //Send result
                    selectedFragment?.onDataReceivedFromActivity(result)
                }else{
                    //Send result
                    selectedFragment?.onDataReceivedFromActivity(result)
                }
            }
        })
    }

    /**
     * Starts the gallery from the activity for the current step selected and returns
     * a fragmentInteraction as result
     * */
    private fun startGallery() {
        Log.d(TAG, "startGallery started")
        //Get the detail fragment
        val selectedFragment: FlowIdeaMainFragment? = getCurrentDetailFragment()

        val result = FragmentInteraction(null, FlowIdeaMainFragment.START_CHOOSER_ACTION, currentPosition, FlowIdeaMainFragment.INPUT_IMAGE_TYPE, "", TAG)
        result.actionSucceded = false

        // Unlike the PDF path, every chooser result is reported back. Success needs only the
        // temporary file, and fileURI is not read.
        selectImage(onImageSelected = { success, fileURI, tmpFile ->
            if (success && tmpFile != null) {
                result.actionSucceded = true
                result.data = tmpFile
                result.stringData = tmpFile.path
            }
            //Send result
            selectedFragment?.onDataReceivedFromActivity(result)
        })
    }

    /**
     * Interface listener from fragments
     * */
    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        // DISABLE and ENABLE both make the next button visible and differ only in isEnabled, which
        // the button's listener checks before acting. CHANGE_FRAGMENT_ACTION jumps to intData
        // through the same range check as the buttons.
        val action: String = fragmentInteraction.action

        if(action == FlowIdeaMainFragment.HIDE_KEYBOARD_BTN_ACTION){
            //Hide the keyboard
            hideKeyboard()
        }else if(action == FlowIdeaMainFragment.CHANGE_FRAGMENT_ACTION){
            val position: Int = fragmentInteraction.intData

            //Change the fragment
            changeFragment(position)
        }else if(action == FlowIdeaMainFragment.DISABLE_NEXT_BTN_ACTION){
            Animations.fadeIn(250, nextBtn, View.VISIBLE) { }
            nextBtn.isEnabled = false
        }else if(action == FlowIdeaMainFragment.ENABLE_NEXT_BTN_ACTION){
            Animations.fadeIn(250, nextBtn, View.VISIBLE) { }
            nextBtn.isEnabled = true
        }else if(action == FlowIdeaMainFragment.HIDE_NEXT_BTN_ACTION){
            Animations.fadeOut(250, nextBtn, View.INVISIBLE) { }
        }else if(action == FlowIdeaMainFragment.SHOW_NEXT_BTN_ACTION){
            Animations.fadeIn(250, nextBtn, View.VISIBLE) { }
        }
    }

    /**
     * Called when a dialog is clicked
     * */
    override fun onDialogDismissed(action: String) {
        // This check comes first, so when it is set the delete and save branches below never run
        // for that dismissal. Otherwise, the delete and accept actions show the loader, delete or
        // save currentIdea through IdeasRepository and finish in its callback. A plain dismissal
        // keeps the user in the flow.
        if(this.isIdeaFinished){
            finish()
        }else if (action == ConfirmationDialog.DIALOG_DISMISS_ACTION){
            //Do nothing
        }else if(action == ConfirmationDialog.DIALOG_DELETE_IDEA_ACTION){
            showLoader()
            //Delete idea and close
            IdeasRepository.deleteDraftIdea(this.currentIdea, localData) {
                //Hide loader
                hideLoader()
                finish()
            }
        }else if(action == ConfirmationDialog.DIALOG_ACCEPT_OPTION){
            showLoader()
            //Save idea and close
            IdeasRepository.saveDrafIdea(this.currentIdea, localData) {
                //Hide loader
                hideLoader()
                finish()
            }
        }
    }

    /**
     * The score type numbers below are compared with Entity.Score.number in handlePointsAnimations
     * to choose which reward a page shows.
     */
    companion object {
        /** The tag that identifies this activity for log messages */
        val TAG: String = "Audi-NewIdeaFlow"

        /**
         * Score parameters, constants.
         * */
        //Points for new idea.
        val NEW_IDEA_ANIMATON_TYPE: Int = 1

        //Points for experimental idea.
        val EXPERIMENTAL_IDEA_ANIMATON_TYPE: Int = 2

        //Points for idea being considered as a possible for real.
        val POSSIBLE_IDEA_ANIMATON_TYPE: Int = 3

        //Points for sending idea.
        val SEND_IDEA_ANIMATON_TYPE: Int = 4

        //Points for new campaign.
        val NEW_CAMPAIN_ANIMATON_TYPE: Int = 5

    }

}
