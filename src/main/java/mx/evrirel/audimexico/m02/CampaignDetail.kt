/*
 * Shows one campaign's detail page as HTML inside a WebView. On each resume, if no campaign is
 * loaded yet, getSectionData reads a campaign JSON from the launching intent's extras on a
 * background coroutine and parses it with Gson. Back on the main thread it asks
 * CampaignsRepositiry for the detail HTML and stores it in the campaign's detail. Success leads to
 * showData, which loads that HTML; failure puts the default header back. The WebChromeClient built
 * in initViews drives the loader from page progress and moves fullscreen video into videoFrame,
 * while the propose button forwards the loaded campaign as JSON to MainNew.
 */
package mx.evrirel.audimexico.m02

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.localcontentmanager.Entity.Campaign
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.repositories.CampaignsRepositiry

class CampaignDetail : Main() {

    val TAG = "Acme-CampaignDetail"
    private var campaignTitle: TextView? = null
    /**
     * Raw campaign JSON taken from the intent; it stays "" when the extras or the key are missing.
     */
    private var sectionStringData = ""
    /**
     * Parsed campaign; null means nothing is loaded yet, and while it stays null every onResume
     * starts the fetch again.
     */
    var sectionData: Campaign? = null
    private val gsonParser = Gson()
    private var headerBackBtn: ImageButton? = null
    private var proponerIdea: AppCompatButton? = null
    private var webview: WebView? = null
    /**
     * True while a fullscreen custom view sits in videoFrame, so a second view is not added on top
     * of it.
     */
    private var isVideoFullScreen = false
    private var videoFrame: FrameLayout? = null


    /**
     * Kept in a field so showData can attach the same client again.
     */
    private var webChromeClient: WebChromeClient? = null

    companion object {
        /**
         * Extra key used when launching MainNew; incoming data is read under
         * FlowIdeaMainFragment.SERIALIZATE_DATA_KEY instead.
         */
        val CAMPAIGN_SERIALIZATE_DATA = "campaignSerializateData"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_detail)
        // Runs after setContentView, because the findViewById calls in initViews need the inflated
        // layout.
        onActivityCreate()
    }

    override fun onActivityCreate() {
        Log.d(TAG,"campaignDetail started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    override fun initViews() {
        Log.d(TAG,"initViews started")
        loaderContainer = findViewById(R.id.loaderContainer)
        headerBackBtn = findViewById(mx.evrirel.audimexico.R.id.headerBackBtn)
        proponerIdea = findViewById(R.id.proponer_idea)
        webview = findViewById(R.id.webview)
        headerTitle = findViewById(R.id.headerTitle)
        campaignTitle = findViewById(R.id.campaignTitle)
        loaderContainer = findViewById(R.id.loaderContainer)
        videoFrame = findViewById(R.id.videoFrame)
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG,"WebChromeClient, onProgressChanged newProgress=$newProgress")
                // Loader stays visible below 90 percent; for example 85 shows it, while 90 and 100
                // hide it.
                if(newProgress < 90) {
                    showLoader()
                } else {
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                Log.d(TAG,"onShowCustomView")
                // A null view is handled the same way as a request to hide the custom view.
                if(null == view) onHideCustomView()

                // Only the first view is accepted until onHideCustomView resets the flag; later
                // calls while in fullscreen are ignored.
                if(!isVideoFullScreen && null != view) {
                    videoFrame?.removeAllViews()
                    videoFrame?.visibility = View.VISIBLE
                    videoFrame?.addView(view)
                    isVideoFullScreen = true
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                Log.d(TAG,"onHideCustomView")
                // Hides and empties the frame, so the next onShowCustomView starts from an empty
                // container.
                videoFrame?.visibility = View.GONE
                videoFrame?.removeAllViews()
                isVideoFullScreen = false
            }
        }
        webview?.webChromeClient = webChromeClient
    }

    override fun initDefaultContent() {
        Log.d(TAG,"initDefaultContent started")
        headerTitle?.text = getString(R.string.ideasprogram_campaign_card_title)
    }

    override fun initListeners() {
        Log.d(TAG,"initListeners stared")
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        // Clicks do nothing until sectionData has been loaded by getSectionData.
        proponerIdea?.setOnClickListener {
            sectionData?.let { it ->
                val intent = Intent(this.applicationContext, MainNew::class.java)
                val extras = Bundle()
                extras.putString(CAMPAIGN_SERIALIZATE_DATA, Gson().toJson(sectionData))
                intent.putExtras(extras)
                startActivity(intent)
            }
        }
    }

    override fun resumeActivity() {
        Log.d(TAG,"resumeActivity started")
        // The fetch runs only while no campaign is held, so returning to a loaded screen does not
        // request it again.
        if (sectionData == null) {
            getSectionData{ hasData, data ->
                if(hasData) {
                    showData()
                } else {
                    // Failure path: only the header text is reset, and the WebView keeps whatever
                    // it showed before.
                    initDefaultContent()
                }
            }
        }
    }

    /**
     * Produces the campaign through onFinish, with (true, campaign) on success or (false, null) on
     * failure, and the callback runs on the main thread.
     */
    fun getSectionData(onFinish: (Boolean, Any?) -> Unit) {
        Log.d(TAG,"getSectionData started")
        // Reading the extras and parsing the JSON run on Dispatchers.Default, off the main thread.
        GlobalScope.async(Dispatchers.Default) {
            val bundle = this@CampaignDetail.intent.extras
            bundle?.let {
                this@CampaignDetail.sectionStringData = it.getString(FlowIdeaMainFragment.SERIALIZATE_DATA_KEY, "")
            }
            // An empty string skips parsing and ends as a failure.
            if(sectionStringData.isNotEmpty()) {
                try {
                    this@CampaignDetail.sectionData = this@CampaignDetail.gsonParser.fromJson(this@CampaignDetail.sectionStringData, Campaign::class.java)
                } catch(e : Exception) {
                    // Malformed JSON clears the campaign, so the code below reports failure.
                    sectionData = null
                    e.printStackTrace()
                    e.message?.let { it1 ->
                        Log.e(TAG, it1)
                    }
                }
            } else this@CampaignDetail.sectionData = null

            // Switches to the main thread so the repository call and onFinish, which leads to view
            // updates in showData, run there.
            withContext(Dispatchers.Main) {
                if(sectionData != null) {
                    CampaignsRepositiry.requestCampaingDetail(applicationContext, sectionData!!, serverClient = serverClient) { hasData, response ->
                        if(hasData && !response.isNullOrEmpty()) {
                            sectionData?.detail = response
                            Log.d(TAG,"getSectionDats ended, sectionData.title=$title")
                            onFinish(true, sectionData!!)
                        } else {
                            sectionData = null
                            onFinish(false, null)
                        }
                    }
                } else {
                    Log.d(TAG,"getSectionData ended and pailed")
                    onFinish(false, null)
                }
            }

        }
    }

    override fun showData() {
        Log.d(TAG,"showData started")
        sectionData?.let { data ->
            webview?.settings?.mediaPlaybackRequiresUserGesture = true
            webview?.settings?.javaScriptEnabled = true
            // Attaches the client again before loading, so progress and fullscreen handling apply
            // to this page.
            webview?.webChromeClient = webChromeClient
            data.detail?.let { detail ->
                webview?.loadDataWithBaseURL(null, detail, "text/html", "UTF-8",null);
            }
            campaignTitle?.text = data.title
        }
    }

    private fun getDataWeb() : String {
        return "HARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\nHARDCODED\n"
    }

    override fun onResume() {
        super.onResume()
        // The fetch is started from onResume, which runs after onCreate has set up the views.
        resumeActivity()
    }
}
