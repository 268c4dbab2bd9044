/*
 * Shows a home screen with a row of pending surveys, a row of diagnosis surveys, the user's idea
 * score, and buttons that open other activities. Each resume or refresh runs resumeActivity, which
 * redraws the score, turns the launch buttons back on and asks the host through mainListener for
 * new data. The host answers through onDataReceivedFromActivity. That method sends diagnosis lists
 * to getAllSurveyDiagnosis, and sends survey lists to refreshSurveys after filtering them. A
 * tapped survey is turned into JSON by serializateSurveyData and passed to the survey activity.
 * The quick-survey list is shared with goToMainS and is reordered on each quick tap.
 */
package mx.evrirel.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.DiagnosisSurveyAllAdapter
import mx.evrirel.adapters.SurveyAdapter
import mx.evrirel.android.localcontentmanager.Entity.MainSurvey
import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h04.MainCompleteSurvey
import mx.evrirel.audimexico.h04.MainS
import mx.evrirel.audimexico.h04.voucher.Main
import mx.evrirel.audimexico.m00.Detail2
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisSurvey
import mx.evrirel.audimexico.mcompensations.MainMenu
import mx.evrirel.audimexico.p.Model
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.LoginModel
import mx.evrirel.models.PoUpContent
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants

class MainMarketPlaceFragment : MainSectionFragment(), SurveyAdapter.OnItemClicked,
    DiagnosisSurveyAllAdapter.OnItemClicked {

    companion object {
        /**
         * Used for log lines, as innerTag, and as the sender tag on the data request in
         * getFragmentData.
         */
        val TAG = "Audi-MainMarketPlace"

        @JvmStatic
        fun newInstance(arg: Bundle): MainMarketPlaceFragment {
            val fragment = MainMarketPlaceFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Holds only surveys that are not completed and still have unanswered steps, as filtered in
     * onDataReceivedFromActivity.
     */
    private var surveys: ArrayList<MainSurvey> = ArrayList()
    private var surveysDiagnosis: ArrayList<DiagnosisSurvey> = ArrayList()
    /**
     * Holds the quick surveys that have questions. validateQuickList rebuilds it, and
     * serializateSurveyData reorders it in place, so goToMainS sends the order left by the last
     * quick tap.
     */
    private var surveysQuick: ArrayList<MainSurvey> = ArrayList()
    private var surveyAdapter: SurveyAdapter? = null
    private var surveyDiagnosisAdapter: DiagnosisSurveyAllAdapter? = null
    private lateinit var surveyRecycler: RecyclerView
    private lateinit var surveyRecyclerDiagnosis: RecyclerView
    private lateinit var allSurveysBtn: TextView
    private lateinit var allSurveysDiagnosisBtn: TextView
    private var vouchersButton: AppCompatButton? = null
    private var receiptButton: AppCompatButton? = null
    private var topIdeasButton: AppCompatButton? = null
    private var compensationButton: AppCompatButton? = null
    private var totalPoints: TextView? = null
    private var preferences: SharedPreferences? = null
    /**
     * Set from shared preferences in resumeActivity and shown in totalPoints.
     */
    var scoreIdeas: Int = 0
    val gsonParses = Gson()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_main_market_place, container, false)
        // initViews finds every view through currentFragmentView, so it must be set before the
        // view is built. If it stays null, the lateinit recyclers and buttons are never assigned.
        currentFragmentView = view
        innerTag = TAG
        createFragmentView(view)
        return view
    }

    override fun initViews() {
        super.initViews()

        Log.d(TAG,"initViews Fragment Market-place")

        currentFragmentView?.let {
            surveyRecycler = it.findViewById(R.id.surveyRecycler)
            allSurveysBtn = it.findViewById(R.id.allSurveysBtn)
            totalPoints = it.findViewById(R.id.totalPoints)
            vouchersButton = it.findViewById(R.id.goToVouchers)
            receiptButton = it.findViewById(R.id.payButton)
            topIdeasButton = it.findViewById(R.id.goToMainIdeas)
            compensationButton = it.findViewById(R.id.compensationButton)
            surveyRecyclerDiagnosis = it.findViewById(R.id.surveyRecyclerDiagnosis)
            allSurveysDiagnosisBtn = it.findViewById(R.id.allSurveysBtnDiagnosis)
        }

        context?.let {
            surveyAdapter = SurveyAdapter(it, surveys, this)
            // Clears any fling listener on the recycler, so flings use the default RecyclerView
            // handling.
            surveyRecycler.onFlingListener = null
            surveyRecycler.adapter = surveyAdapter
            surveyRecycler.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            // Both adapters start on the initial list objects. The lists are replaced with new
            // ArrayList instances later, so new data reaches the adapters only through setItems.
            surveyDiagnosisAdapter = DiagnosisSurveyAllAdapter(it, surveysDiagnosis, this)
            surveyRecyclerDiagnosis.onFlingListener = null
            surveyRecyclerDiagnosis.adapter = surveyDiagnosisAdapter
            surveyRecyclerDiagnosis.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun initListeners() {
        super.initListeners()

        Log.d(TAG,"initListeners Fragment Market-place")

        // The button turns itself off before the launch so a second tap cannot open a second
        // activity. resumeActivity turns it back on when the fragment returns.
        vouchersButton?.setOnClickListener {
            it.isEnabled = false
            startActivity(Intent(context,  Main::class.java))
        }
        topIdeasButton?.setOnClickListener {
            it.isEnabled = false
            startActivity(Intent(context,  mx.evrirel.audimexico.m02.Main::class.java))
        }
        allSurveysBtn.setOnClickListener {
            goToMainS()
        }
        receiptButton?.setOnClickListener {
            goToReceipt()
        }
        allSurveysDiagnosisBtn.setOnClickListener {
            goToMainDiagnosis()
        }
        compensationButton?.setOnClickListener {
            goToSummaryCompensation()
        }
    }

    /**
     * Resume and onRefresh both go through resumeActivity, so either one reloads the score and
     * asks for new data.
     */
    override fun onFragmentResume() {
            Log.d(TAG, "onFragmentResume started!")
            resumeActivity()
    }

    override fun getFragmentData() {
        showInnerLoader()
        // Only sends the request. The reply comes back later through onDataReceivedFromActivity,
        // which hides the loader shown here.
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(
            null, NEW_INFO_REQUEST_ACTION, 0, "", null, TAG))
    }

    override fun showFragmentData() {
        super.showFragmentData()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPushReceived(pushData: Model) {
        super.onPushReceived(pushData)
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG,"onDataReceivedFromActivity started")
        hideInnerLoader()

        try {
            // The element type of the first item decides which list the data fills. An empty list
            // or non-list data changes nothing, and the rows keep what they showed before. The
            // casts to typed lists are unchecked.
            if(fragmentInteraction.data is ArrayList<*>){
                val arrayList = fragmentInteraction.data as ArrayList<*>
                if(arrayList.isNotEmpty()){
                    if(arrayList[0] is DiagnosisSurvey){
                        surveysDiagnosis = ArrayList<DiagnosisSurvey>()
                        surveysDiagnosis.addAll(fragmentInteraction.data as ArrayList<DiagnosisSurvey>)
                        getAllSurveyDiagnosis()
                    } else {
                        surveys = ArrayList()
                        val _list = fragmentInteraction.data as ArrayList<MainSurvey>
                        //************************************************************************ Validation of Surveys
                        _list.forEach {
                            // A survey is kept only if its status is not "Completed" (case
                            // ignored) and its step is less than its question count. For example,
                            // step 2 with 5 questions is kept. Step 5 with 5 questions is dropped.
                            // A null step with null questions gives 0 < 0, so it is dropped.
                            if (!it.surveyStatus.equals("Completed", ignoreCase = true)) {
                                val step = if (it.step != null) {
                                    // If this conversion throws, the catch below logs it.
                                    // refreshSurveys is then not called for this batch, and
                                    // surveys keeps only the items added before the failure.
                                    it.step!!.toInt()
                                } else {
                                    0
                                }

                                val size = if (it.questionsSurvey != null) {
                                    it.questionsSurvey!!.size
                                } else {
                                    0
                                }

                                if (step < size) {
                                    surveys.add(it)
                                }
                            }
                        }
                        //************************************************************************ Validation of Surveys
                        refreshSurveys()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e(TAG, it) }
        }
    }

    private fun refreshSurveys(){
        Log.d(TAG,"refreshSurveys started")
            // The recycler fades out over 250 ms, the adapter is updated while it is hidden, and
            // after a further 150 ms it fades back in over 250 ms.
            Animations.alphaAnimationToZero(surveyRecycler, 250){
                surveyAdapter?.let {adapter->
                    if(surveys.isNotEmpty()){
                        // The quick list is rebuilt from the filtered surveys before the shown
                        // list is chosen, so goToMainS and quick taps see the same set.
                        validateQuickList(surveys)
                        // Becomes visible here. No code in this class hides it again.
                        allSurveysBtn.visibility = View.VISIBLE
                        // validateSurveys may return null when every survey is filtered out, and
                        // the adapter then receives null just as in the empty branch.
                        adapter.setItems(validateSurveys(surveys))
                    } else {
                        surveysQuick.clear()
                        adapter.setItems(null)
                    }

                    adapter.notifyDataSetChanged()
                }
                Handler().postDelayed({
                    Animations.alphaAnimationToOne(surveyRecycler, 250){}
                }, 150)
            }
    }

    private fun getAllSurveyDiagnosis(){
        Log.d(TAG,"refreshSurveysDiagnosis started")
        // Follows the same fade-out, update, delay and fade-in steps as refreshSurveys, with no
        // filtering of the diagnosis list.
        Animations.alphaAnimationToZero(surveyRecyclerDiagnosis, 250){
            surveyDiagnosisAdapter?.let {adapter->
                if(surveysDiagnosis.isNotEmpty()){
                    allSurveysDiagnosisBtn.visibility = View.VISIBLE
                    adapter.setItems(surveysDiagnosis)
                } else {
                    adapter.setItems(null)
                }

                adapter.notifyDataSetChanged()
            }
            Handler().postDelayed({
                Animations.alphaAnimationToOne(surveyRecyclerDiagnosis, 250){}
            }, 150)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        resumeActivity()
    }

    /**
     * Hides both loaders, then reads the score again. It defaults to 0 when the key is missing,
     * and is skipped when there is no context. Next it turns the launch buttons back on and, last,
     * calls getFragmentData, which shows the inner loader again until data arrives.
     */
    private fun resumeActivity(){
        Log.d(TAG,"resumeActivity started")
        hideRefreshLoader()
        hideInnerLoader()
        preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        preferences?.let {
            scoreIdeas = it.getInt(Constants.userScoreIdeas, 0)
            totalPoints?.let {points->
                setScoreWithAnimation(points, scoreIdeas.toString(), 1000){}
            }
        }
        vouchersButton?.isEnabled = true
        topIdeasButton?.isEnabled = true
        getFragmentData()
    }

    private fun setScoreWithAnimation(textToAnimate: TextView, finalValue: String, durationMS: Long, onFinish: () -> Unit){
        // The text always counts from 0 to 599 over the whole duration, whatever finalValue is.
        // The real value replaces it only when the animation ends. For example, a score of 42 with
        // 1000 ms counts up to 599 for one second, then shows "42" and bounces.
        val animator = ValueAnimator.ofInt(0, 599)
        animator.duration = durationMS
        animator.addUpdateListener { animation: ValueAnimator ->
            textToAnimate.text = animation.animatedValue.toString()
        }
        animator.addListener(object: AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // An empty finalValue is shown as "0" instead of a blank field.
                if(finalValue.isNotEmpty()){
                    textToAnimate.text = finalValue
                } else {
                    textToAnimate.text = "0"
                }

                Animations.bounce(textToAnimate, 0.05, 20.0){
                    onFinish()
                }
            }
        })
        animator.start()
    }

    override fun onItemClicked(itemClick: MainSurvey, position: Int) {
            Log.d(TAG ,"onItemClicked, item=${itemClick?.name}, position=$position")
            // Only a survey with a non-null, non-empty question list counts as valid. Without it,
            // serializateSurveyData fails at once and no activity starts.
            val validQuestions = if(itemClick != null){
                if(itemClick.questionsSurvey != null && itemClick.questionsSurvey!!.isNotEmpty()){
                    true
                } else {
                    false
                }
            } else {
                false
            }

            if (itemClick == null) return

            // Quick surveys send the whole reordered quick list to MainS. Other surveys send only
            // themselves to MainCompleteSurvey, with the step and title as extras. Only the quick
            // branch shows a toast when serialization fails.
            if(itemClick.isQuickSurvey == "quickSurvey"){
                serializateSurveyData(itemClick, "quick", validQuestions){ success, data->
                    if(success && data.isNotEmpty()){
                        if(itemClick.isQuickSurvey == "quickSurvey"){
                            context?.let {
                                val intent = Intent(it, MainS::class.java)
                                intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, data)
                                activity?.startActivity(intent)
                            }
                        }
                    } else {
                        Toast.makeText(context, "Hubo un error", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                serializateSurveyData(itemClick, "complete", validQuestions){ success, data->
                    if(success && data.isNotEmpty()){
                        context?.let {
                            val intent = Intent(it, MainCompleteSurvey::class.java)
                            intent.putExtra("step", itemClick.step)
                            intent.putExtra("surveyTitle", itemClick.name)
                            intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, data)
                            activity?.startActivity(intent)
                        }
                    }
                }
            }
    }

    /**
     * The quick-list JSON is built on the main thread, the single-survey JSON on
     * Dispatchers.Default, and onFinish always runs on the main thread. The
     * early failure paths call onFinish at once on the calling thread.
     */
    private fun serializateSurveyData(_item: MainSurvey, typeQuick: String, questions: Boolean, onFinish: (success: Boolean, _data: String) -> Unit) {
        Log.d(TAG, "serializateNotificationData started, _item.id=${_item.surveyId}")
        var json = ""
        val isQuick = typeQuick == "quick"
        if(isQuick){
            if(questions){
                GlobalScope.async(Dispatchers.Main) {
                    try {
                        // An empty quick list leaves json empty, which reports failure.
                        if(surveysQuick.isNotEmpty()){
                                // Move the selected survey to the front of the quick list
                                val currentItemIndex = surveysQuick.indexOf(_item)
                                surveysQuick.removeAt(currentItemIndex)
                                surveysQuick.add(0, _item)
                                json = gsonParses.toJson(surveysQuick)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                    }

                    withContext(Dispatchers.Main) {
                        if (json.isNotEmpty()) {
                            Log.d(TAG, "serializateSurveyData ended")
                            onFinish(true, json)
                        } else {
                            Log.d(TAG, "serializateSurveyData failed")
                            onFinish(false, "")
                        }
                    }
                }
            } else {
                onFinish(false, "")
            }
        } else {
            if(questions){
                GlobalScope.async(Dispatchers.Default) {
                    try {
                        // Only the tapped survey is turned into JSON. The quick list is not
                        // touched.
                        json = gsonParses.toJson(_item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message?.let { Log.e(TAG, it) }
                    }

                    withContext(Dispatchers.Main) {
                        if (json.isNotEmpty()) {
                            Log.d(TAG, "serializateSurveyData ended")
                            onFinish(true, json)
                        } else {
                            Log.d(TAG, "serializateSurveyData failed")
                            onFinish(false, "")
                        }
                    }
                }
            } else {
                onFinish(false, "")
            }
        }
    }

    private fun validateQuickList(surveyList: ArrayList<MainSurvey>){
        // Clearing first means repeated refreshes rebuild the list instead of adding duplicates.
        surveysQuick.clear()
        for(i in 0 until surveyList.size){
            // Keeps only quick surveys whose question list is non-null and non-empty.
            if(surveyList[i].isQuickSurvey == "quickSurvey" && surveyList[i].questionsSurvey!= null && !surveyList[i].questionsSurvey!!.isEmpty()){
                surveysQuick.add(surveyList[i])
            }
        }
    }

    private fun validateSurveys(surveyList: ArrayList<MainSurvey>?): ArrayList<MainSurvey>?{
        // Non-quick surveys always pass. Quick surveys pass only under the first-answer check
        // below. LinkedTreeMap is the map type Gson produces for JSON objects read without a
        // declared type.
        var temporalList = ArrayList<MainSurvey>()
            surveyList?.let {
                it.forEach { m ->
                    if(m.isQuickSurvey == "quickSurvey") {
                        // Quick surveys are listed only while their first question has no answer
                        if ((m.questionsSurvey?.get(0)?.answer as LinkedTreeMap<*, *>?).isNullOrEmpty()){
                            temporalList.add(m)
                        }
                    } else {
                        temporalList.add(m)
                    }
                }
            }
        // An empty result becomes null, so callers and the adapter must accept a null list.
        return if(temporalList.isEmpty()){
            null
        } else
            temporalList
    }

    private fun goToMainS(){
        val intent = Intent(activity, MainS::class.java)
        // Sends every quick survey as one JSON array, in the order left by the last quick tap.
        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, gsonParses.toJson(surveysQuick).toString())
        activity?.startActivity(intent)
    }

    private fun goToMainDiagnosis(){
        val intent = Intent(activity, MainDiagnosisSurvey::class.java)
        activity?.startActivity(intent)
    }

    private fun goToSummaryCompensation(){
        val intent = Intent(activity, MainMenu::class.java)
        activity?.startActivity(intent)
    }

    private fun getControl(): String{
        val sharedPreferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // Returns an empty string when there is no context or no control number is stored.
        return sharedPreferences?.getString(Constants.userControlNumber, "")?:""
    }

    override fun onDialogDismissed(action: String) {
        if (action.isNotEmpty()) {
            if (action == ConfirmationDialog.DIALOG_ACCEPT_OPTION) {
                // N_MR1 is API level 25, so login opens only on API 26 and above. On older devices
                // an accepted dialog does nothing here, and super still receives the action.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
                    goToLogin()
                }
            }
        }
        super.onDialogDismissed(action)
    }

    private fun goToLogin(){
        // The login data is prefilled with both acceptances set, an empty phone and the stored
        // control number. The JSON then goes under the login key with the task-request flag set.
        val login = LoginModel()
        login.acceptConditions = true
        login.acceptTerms = true
        login.phone = ""
        login.controlNumber = getControl()
        val loginAsJson = Gson().toJson(login)
        val data = Bundle()
        data.putString(mx.evrirel.audimexico.m00.Main.LOGIN_DATA_KEY, loginAsJson)
        data.putBoolean(Constants.TASKREQUEST_LOGIN_NAME, true)
        val intent = Intent(activity, Detail2::class.java)
        intent.putExtras(data)
        // The request runs through the activity, so the result with TASKREQUEST_LOGIN goes to the
        // activity's onActivityResult, not to this fragment. The fragment must be attached when
        // this runs, or activity!! throws.
        activity!!.startActivityForResult(intent, Constants.TASKREQUEST_LOGIN)
    }

    private fun goToReceipt(){
        // Uses the same API level check as onDialogDismissed. Older devices get an explanatory
        // popup instead of the login screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
            goToLogin()
        } else {
            showVersionDialog()
        }
    }

    private fun showVersionDialog(){
        // The popup request goes to the host and is tagged with MainCalendarFragment.TAG, not this
        // fragment's TAG. It has a single confirm button. If the accept is reported back here,
        // onDialogDismissed checks the version again, so older devices still do not reach
        // goToLogin.
        mainListener?.onFragmentViewInteraction(FragmentInteraction("", SHOW_POPUP_ACTION, 0, "", PoUpContent("",
            resources.getString(R.string.payroll_version),"",
            resources.getString(R.string.vouchers_popup_lost_card_accept_btn),
            ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE),
            MainCalendarFragment.TAG))
    }

    override fun onItemClickedAll(itemClick: DiagnosisSurvey, position: Int) {
        // The same JSON of the tapped diagnosis survey is put under two extra keys, "SURVEY_DATA"
        // and SERIALIZATE_DATA_KEY.
        val intent = Intent(context, MainDiagnosisFlowSurvey::class.java)
        intent.putExtra("SURVEY_DATA", Gson().toJson(itemClick))
        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, Gson().toJson(itemClick))
        startActivity(intent)
    }
}
