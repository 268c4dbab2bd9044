/*
 * Shows a vertical list of diagnosis surveys fetched for the stored user control number, and opens
 * the survey flow for a tapped item. initViews builds the ServerClient from the device language
 * and the saved access token, then binds the list and the detail-box views. onResume shows a
 * loader and calls getData, whose repository callback hides it and then fills or clears the
 * adapter. A header button opens a collapsible detail card holding terms and history links,
 * animated by handleChipBox and chipAnimation, which disable the open and close buttons while an
 * animation runs.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.Locale
import mx.evrirel.adapters.DiagnosisSurveyAllAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m00.TermsPrivacy
import mx.evrirel.audimexico.mainDiagnosis.HistorySurveyDiagnosis
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.repositories.DiagnosisRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import org.json.JSONObject

class MainDiagnosisFragment: MainSectionFragment(), ServerClient.ErrorCodeListener,
        DiagnosisSurveyAllAdapter.OnItemClicked {

    private lateinit var rvDiagnosis : RecyclerView
    private var diagnosisSurveyAllAdapter: DiagnosisSurveyAllAdapter? = null
    /**
     * Holds the saved access token for ServerClient; it stays empty when none is stored.
     */
    private var authoritation = ""
    private var preferences: SharedPreferences? = null
    lateinit var serverClient: ServerClient
    /**
     * Overwritten in initViews with MainActivity2.es or MainActivity2.en before it is passed to
     * ServerClient.
     */
    var lenguaje = "es"
    private var detailHeaderMoreBtn: ImageButton? = null
    private var detailTerms: TextView? = null
    private var detailHistory: TextView? = null

    /*
    Properties
     */
    private val logTag = mx.evrirel.audimexico.mainDiagnosis.fragments.MainDiagnosisFragment::class.simpleName.toString()

    companion object {
        val TAG = mx.evrirel.audimexico.mainDiagnosis.fragments.MainDiagnosisFragment::class
                .simpleName

        // Creates the fragment with the given bundle set as its arguments.
        @JvmStatic
        fun newInstance(arg: Bundle): mx.evrirel.audimexico.mainDiagnosis.fragments.MainDiagnosisFragment {
            val fragment = mx.evrirel.audimexico.mainDiagnosis.fragments.MainDiagnosisFragment()
            fragment.arguments = arg
            return fragment
        }

    }

    /*
     Life cycle
     ---------------------------------------
    */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        val currentView = inflater.inflate(R.layout.fragment_main_diagnosis, container, false)
        // initViews reads currentFragmentView to find its views, so it is assigned before
        // createFragmentView runs.
        currentFragmentView = currentView
        innerTag = TAG.toString()
        createFragmentView(currentView)
        return currentView
    }

    /*
     Public methos / External connections
     ---------------------------------------
    */
    override fun initViews() {
        super.initViews()
        currentFragmentView?.let {
            Log.d(logTag, "initViews started")
            lenguaje = MainActivity2.es
            // The language's display name in the default locale, lowercased, is compared with
            // MainActivity2.english; any other value keeps Spanish.
            val deviceLanguage = Locale.getDefault().displayLanguage.lowercase(Locale.getDefault())
            if (deviceLanguage == MainActivity2.english) {
                lenguaje = MainActivity2.en
            }
            preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            preferences?.let {
                val accesToken: String? = it.getString(Constants.accessToken, "")
                // A missing or empty token leaves authoritation as the empty string.
                if (accesToken != null && accesToken.isNotEmpty()) {
                    authoritation = accesToken
                }
            }
            serverClient = ServerClient(context, authoritation,
                    Utilies.getConstant(context?.getString(R.string.a)),
                    lenguaje, 409, this)

            rvDiagnosis = it.findViewById(R.id.rvSurveyDiagnosis)
            detailHeaderMoreBtn = it.findViewById(R.id.detailHeaderMoreBtn)
            detailTerms = it.findViewById(R.id.detailTerms)
            detailHistory = it.findViewById(R.id.detailHistory)

        }

        context?.let {
            diagnosisSurveyAllAdapter = DiagnosisSurveyAllAdapter(it, arrayListOf(), this)
            // Relies on rvDiagnosis having been bound in the block above; the adapter starts with
            // an empty list that getData fills later.
            rvDiagnosis.onFlingListener = null
            rvDiagnosis.layoutAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.layout_animation_fall_down)
            rvDiagnosis.adapter = diagnosisSurveyAllAdapter
            rvDiagnosis.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
        }
    }



    override fun initListeners() {
        Log.d(logTag, "initListeners started")
        detailHeaderMoreBtn?.setOnClickListener{
            // handleChipBox disables this button while the card animates, so taps during an
            // animation do nothing.
            if(it.isEnabled) {
                handleChipBox(false)
            }
        }
        detailTerms?.setOnClickListener {
            if(it.isEnabled) {
                val newIntent = Intent(context, TermsPrivacy::class.java)
                newIntent.putExtra("pass", 4)
                startActivity(newIntent)
            }
        }
        detailHistory?.setOnClickListener {
            if(it.isEnabled) {
                startActivity(Intent(context, HistorySurveyDiagnosis::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded after returning from the survey flow,
        // terms or history screens.
        showLoader()
        getData()
    }

    private fun getControl() : String {
        val preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // Yields an empty string when there is no context or the key is absent.
        return preferences?.getString(Constants.userControlNumber, "") ?: ""
    }

    private fun getData() {
        context?.let {context ->
            DiagnosisRepository.getAllSurveyDiagnosis(context, serverClient, getControl(), 2) {state, it ->
                if(state) {
                    hideLoader()
                    // A successful but empty result only hides the loader and keeps whatever items
                    // the adapter already shows.
                    if(it.isNotEmpty()) {
                        // The callback may arrive after the fragment is detached; this check skips
                        // the adapter update in that case.
                        if (this@MainDiagnosisFragment.context != null){
                            diagnosisSurveyAllAdapter?.setItems(it)
                            diagnosisSurveyAllAdapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    hideLoader()
                    if (this@MainDiagnosisFragment.context != null){
                        // A failed request clears the list by passing null to the adapter.
                        diagnosisSurveyAllAdapter?.setItems(null)
                        diagnosisSurveyAllAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
    }

    override fun onItemClickedAll(itemClick: DiagnosisSurvey, position: Int) {
        Log.e(logTag, "entro al evento: ${itemClick?.name} posicion: $position")
        itemClick?.let { element ->
            context?.let {context ->
                val i = Intent(context, MainDiagnosisFlowSurvey::class.java)
                // The flow screen receives the survey's step and the whole survey serialized to
                // JSON with Gson.
                i.putExtra("step", element.step)
                i.putExtra(MainActivity.SERIALIZATE_DATA_KEY, Gson().toJson(element))
                startActivity(i)
            }
        }
    }

    // Toggles the detail box; when forceClosign is false it closes only if it is currently visible
    private fun handleChipBox(forceClosign: Boolean) {
        val detailLayoutTmp = view!!.findViewById<CardView>(R.id.detailContainer)
        detailLayoutTmp?.let {
            val closing = if(!forceClosign) detailLayoutTmp.visibility == View.VISIBLE else forceClosign
            val detailContainerCloseBtn = detailLayoutTmp.findViewById<ImageButton>(R.id.detailClose)
            // Both buttons stay disabled until chipAnimation calls back, so a second tap cannot
            // start an overlapping animation.
            detailHeaderMoreBtn?.apply { isEnabled = false }
            detailContainerCloseBtn?.apply { isEnabled = false }
            chipAnimation(closing) { isClosed ->
                detailHeaderMoreBtn?.apply { isEnabled = true }
                detailContainerCloseBtn?.apply { isEnabled = true }
                // After opening, the close button gets a listener; handleChipBox(false) then finds
                // the card visible and closes it, and once closed the listener is removed.
                if (!isClosed) detailContainerCloseBtn?.setOnClickListener { handleChipBox(false) }
                else detailContainerCloseBtn?.setOnClickListener(null)
            }
        }
    }

    private fun chipAnimation(close: Boolean, onFinish: ((isClosed: Boolean) -> Unit)) {
        val detailLayoutTmp = view!!.findViewById<CardView>(R.id.detailContainer)
        detailLayoutTmp?.let {
            val historyBtn = it.findViewById<TextView>(R.id.detailHistory)
            val termBtn = it.findViewById<TextView>(R.id.detailTerms)
            if (historyBtn!=null && termBtn!= null) {
                if (close) {
                    // Closing runs step by step: the card fades out to GONE over 400 ms, then the
                    // history link and then the terms link fade to INVISIBLE over 100 ms each, and
                    // only then onFinish(true) runs.
                    Animations.fadeOut(400, view!!.findViewById<CardView>(R.id.detailContainer), View.GONE) {
                        Animations.fadeOut(100, historyBtn, View.INVISIBLE) {
                            Animations.fadeOut(100, termBtn, View.INVISIBLE) {
                                onFinish.invoke(true)
                            }
                        }
                    }
                }
                else {
                    // Opening starts three fade-ins of 400, 200 and 300 ms; only the terms link's
                    // fade carries onFinish(false), while the other two pass empty callbacks.
                    Animations.fadeIn(400, view!!.findViewById<CardView>(R.id.detailContainer), View.VISIBLE) {}
                    Animations.fadeIn(200, historyBtn, View.VISIBLE) {}
                    Animations.fadeIn(300, termBtn, View.VISIBLE) {
                        onFinish.invoke(false)
                    }
                }
            }else {
                // If either link is missing from the card, the card is only faded out to GONE and
                // reported as closed.
                Animations.fadeOut(150, view!!.findViewById<CardView>(R.id.detailContainer), View.GONE) { onFinish.invoke(true) }
            }
        }
    }
}
