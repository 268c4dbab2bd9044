/*
 * Shows HR advisor content: a spinner lists entries fetched from T4iRepository, and the selected
 * entry's HTML is rendered in a WebView whose full-screen video views go into a separate frame.
 * onCreate wires views and listeners, and each onResume fetches the list only while t4iData is
 * empty. The fetched list is sorted, copied into t4iData and mirrored into arraySpinnerModel,
 * which backs the adapter, so spinner positions index both lists. The initial selection comes from
 * a stored deep-link entry id or from the title passed in the intent, and that selection triggers
 * the item listener that loads the HTML.
 */
package mx.evrirel.audimexico.m15

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import java.util.Locale
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.T4iRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

class DetailAsesorRH: MainActivity2() {
    internal val TAG = "Audi-Main" //Identify the log message
    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var subTitleDetail: TextView? = null
    internal var webView: WebView? = null
    private var spinnerContainer: RelativeLayout? = null
    internal var t4iData: ArrayList<Entity.T4I>? = null
    internal var customSpinner: CustomSpinnerAdapter? = null
    internal var arraySpinnerModel: ArrayList<SpinnerModel> = ArrayList()
    internal var spinner: Spinner? = null
    /**
     * Reset on every resume.
     */
    private var itemClicked = false
    private var webChromeClient: WebChromeClient? = null
    private var videoFrame: FrameLayout? = null
    /**
     * Marks that the video frame holds a custom view, so a second show request is not attached
     * twice.
     */
    private var isVideoFullScreen = false
    /**
     * Entry title from the launching intent, matched against fetched titles to preselect the
     * spinner.
     */
    internal var titleSelection: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_t4i_header_detail)
        // With no extras the safe call yields null, and null.toString() gives the text "null", so
        // only an entry titled "null" would match.
        titleSelection = intent.extras?.getString("title", "").toString()
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        // Views must be bound before the listeners are attached to them.
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        headerBackBtn = findViewById<ImageButton>(R.id.header_btn_back)
        spinnerContainer = findViewById<RelativeLayout>(R.id.spinnerContainer)
        t4iData = ArrayList()
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        videoFrame = findViewById<FrameLayout>(R.id.videoFrame)
        headerTitle = findViewById<TextView>(R.id.header_title)
        headerHelp = findViewById<ImageView>(R.id.header_help)
        spinner = findViewById<Spinner>(R.id.title_spinner)
        subTitleDetail = findViewById<TextView>(R.id.detailSubtitleT4I)
        webView = findViewById<WebView>(R.id.webview_t4i)
        headerBackBtn?.visibility = View.VISIBLE
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "WebChromeClient, onProgressChanged newProgress=$newProgress")
                // Progress under 90 shows the loader and 90 or more hides it: 85 shows it, 95
                // hides it.
                if (newProgress < 90) showLoader()
                else hideLoader()
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(
                customView: View?,
                callback: CustomViewCallback?
            ) {
                super.onShowCustomView(customView, callback)
                Log.d(TAG, "onShowCustomView")
                // A null view is treated as a request to leave full screen.
                if (customView == null) {
                    onHideCustomView()
                }
                if (!isVideoFullScreen && customView != null) {
                    videoFrame?.apply {
                        removeAllViews()
                        visibility = View.VISIBLE
                        addView(customView)
                    }.run {
                        isVideoFullScreen = true
                    }
                }
            }
            override fun onHideCustomView() {
                super.onHideCustomView()
                Log.d(TAG, "onShowCustomView")
                videoFrame?.let {
                    it.visibility = View.GONE
                    it.removeAllViews()
                }.run {
                    isVideoFullScreen = false
                }

            }
        }

        webView?.settings?.apply {
            // Media in loaded pages needs a user gesture before it plays, and JavaScript stays
            // enabled for embedded players.
            mediaPlaybackRequiresUserGesture = true
            javaScriptEnabled = true
            builtInZoomControls = true
        }
        webView?.webChromeClient = webChromeClient
        headerHelp?.visibility = View.VISIBLE
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        headerTitle?.text = getString(R.string.asesor_rh)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener { onBackPressed() }
        spinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions match arraySpinnerModel because the adapter was built from that same
                // list.
                val elementModel = arraySpinnerModel[position]
                var elementModelExtra: String? = null
                try {
                    // A non-String extra throws here, is caught, and leaves the extra null, which
                    // sends the flow to the id-based fetch.
                    elementModelExtra = elementModel.extra as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                when {
                    elementModelExtra != null && elementModelExtra.isNotEmpty() -> {
                        when {
                            // Treats the extra as inline HTML if it holds "head>", "iframe" or
                            // "p>": "<p>Hi</p>" loads directly, while "abc" falls through to a
                            // fetch by the model's id.
                            elementModelExtra.contains("head>") || elementModelExtra.contains("iframe") || elementModelExtra.contains("p>") -> {
                                webView?.loadDataWithBaseURL(null, elementModelExtra, "text/html", "UTF-8", null)
                            }
                            else -> {
                                // Fetches the entry by id and renders its body; on failure the
                                // loader is hidden and a short error toast is shown.
                                T4iRepository.MiAsesoRequest(applicationContext, serverClient, elementModel.id,  { success, elementAsesor ->
                                    when {
                                        success && elementAsesor != null -> {
                                            // A null body loads nothing and leaves the current
                                            // page in place.
                                            elementAsesor.body?.let {
                                                webView?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                                            }
                                        }
                                        else -> {
                                            hideLoader()
                                            Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                                        }
                                    }

                                })
                            }
                        }
                    }
                    else -> {
                        // An empty or missing extra always goes to the repository for the entry's
                        // HTML.
                        T4iRepository.MiAsesoRequest(applicationContext, serverClient, elementModel.id, { success, elementAsesor ->
                            when {
                                success && elementAsesor != null -> {
                                    elementAsesor.body?.let {
                                        webView?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                                    }
                                }
                                else -> {
                                    hideLoader()
                                    Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        })

                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        headerHelp?.setOnClickListener {
            this.showTutorialVideo(VIDEO_TUTORIAL_SECTION.CONDUCT)
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        val t4iAuxArray = ArrayList<Entity.T4I>()
        itemClicked = false
        // The first resume always fetches because initViews sets t4iData to an empty list; later
        // resumes reuse the cached data.
        if (t4iData != null && t4iData!!.isNotEmpty())  hideLoader()
        else {
            showLoader()
            T4iRepository.processMiAsesoRequest(this, serverClient, { success, MiAsesoList ->
                when {
                    success && MiAsesoList != null -> {
                        // Sort by the upper-cased first letter of the title
                        MiAsesoList.sortWith { rh1, rh2 -> rh1?.title?.get(0).toString().uppercase(Locale.getDefault()).compareTo(rh2?.title?.get(0).toString().uppercase(Locale.getDefault())) }
                        // Copies id, title, body and entryId into new T4I entities kept in
                        // t4iData.
                        for (i in MiAsesoList.indices) {
                            val rh = Entity.T4I()
                            rh.id = MiAsesoList[i].id
                            rh.title = MiAsesoList[i].title
                            rh.body = MiAsesoList[i].body
                            rh.entryId = MiAsesoList[i].entryId
                            t4iAuxArray.add(rh)
                        }
                        t4iData = t4iAuxArray
                        // The spinner model must be filled before the adapter is created, because
                        // the adapter is given that list.
                        setArraySpinnerModel(t4iData)
                        customSpinner = CustomSpinnerAdapter(applicationContext, R.layout.custom_spinner_item, arraySpinnerModel)
                        spinner?.adapter = customSpinner
                        // A deep-link entry id stored in preferences; empty when none was stored.
                        val deepLinkCycleId = preferences?.getString(Constants.deepLinkCycleKey, "")
                        val filteredList: List<Entity.T4I>? = t4iData?.filter { content -> content.entryId == deepLinkCycleId  }
                        // When a deep-link id is set but no fetched entry has that entryId, the
                        // list is empty, the check passes, and the activity starts Main and
                        // finishes.
                        if (deepLinkCycleId!!.isNotEmpty()) {
                            when {
                                filteredList == null || filteredList.isEmpty() -> {
                                    if (!filteredList?.equals(deepLinkCycleId)!!) {
                                        startActivity(Intent(applicationContext, Main::class.java))
                                        finish()
                                    }
                                }
                            }
                        }
                        t4iData?.let {
                            var counterId = 0
                            // counterId follows spinner positions. A deep-link match and a title
                            // match each call setSelection, and the later call wins: a deep-link
                            // match at 2 and a title match at 5 end on 5.
                            for (t4iContent in it) {
                                if (deepLinkCycleId.isNotEmpty() && t4iContent.entryId == deepLinkCycleId) spinner?.setSelection(counterId)
                                Log.e(TAG, t4iContent.entryId.toString())
                                if (t4iContent.title == titleSelection) spinner?.setSelection(counterId)
                                counterId++
                            }
                        }
                        // Removing the key means a deep link applies to a single load only.
                        preferences?.edit()?.remove(Constants.deepLinkCycleKey)?.apply()
                    }
                    else -> {
                        hideLoader()
                        Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    /**
     * The JvmName keeps this method's JVM signature apart from the generated setter of the
     * arraySpinnerModel property, since both take an ArrayList after erasure.
     */
    @JvmName("setArraySpinnerModelFrom") internal fun setArraySpinnerModel(data: ArrayList<Entity.T4I>?) {
        // Clearing first means repeated loads replace the spinner entries instead of appending
        // duplicates.
        arraySpinnerModel.clear()
        if (data != null) {
            for (item in data) {
                // Each cast needs a non-null String field, otherwise it throws; the model gets
                // entryId, title and body in that order.
                arraySpinnerModel.add(SpinnerModel(item.entryId as String, item.title as String, item.body as String))
            }
        }
    }
}
