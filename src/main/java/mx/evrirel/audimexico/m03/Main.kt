/*
 * Lists T4I entries in a header spinner and shows the selected entry's HTML in a WebView, with a
 * loader overlay and a frame for fullscreen video. onCreate inflates the layout and then runs
 * initViews, initDefaultContent and initListeners in that order. Each onResume reads entries from
 * local data only while t4iData is empty, turns them into arraySpinnerModel rows, attaches the
 * adapter and selects position 0. onItemSelected then either loads a row's stored HTML directly or
 * requests the body by id through T4iRepository. The WebChromeClient shows or hides the loader
 * from page progress and moves fullscreen custom views into videoFrame, tracked by
 * isVideoFullScreen.
 */
package mx.evrirel.audimexico.m03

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
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.T4iRepository
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

class Main : MainActivity2() {

    private val TAG = "Audi-Main"
    private var videoFrame: FrameLayout? = null
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null
    private var spinnerContainer: RelativeLayout? = null
    /**
     * initViews sets this to an empty list, so the first resume reads local data. After a
     * non-empty load, later resumes reuse it instead of reading again.
     */
    var t4iData: ArrayList<Entity.T4I>? = null

    // Declare our views
    var webView: WebView? = null
    private var subTitleDetail: TextView? = null
    var spinner: Spinner? = null
    var customSpinner: CustomSpinnerAdapter? = null
    /**
     * Backs the spinner adapter. onItemSelected indexes it by position, so it must stay in step
     * with the adapter's rows.
     */
    var arraySpinnerModel = java.util.ArrayList<SpinnerModel>()
    private var webChromeClient: WebChromeClient? = null
    /**
     * Set while a custom view sits in videoFrame. onShowCustomView ignores further views until
     * onHideCustomView clears it.
     */
    private var isVideoFullScreen = false
    private var itemClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before onActivityCreate, because initViews looks views up in
        // it.
        setContentView(R.layout.activity_t4i_header_detail)
        onActivityCreate()
    }

    /**
     * initListeners attaches listeners to views that initViews has already found, so this order
     * must hold.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        initViews()

        initDefaultContent()

        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")

        headerBackBtn = findViewById(R.id.header_back_button)
        spinnerContainer = findViewById(R.id.spinnerContainer)
        t4iData = ArrayList()
        loaderContainer = findViewById(R.id.loaderContainer)
        videoFrame = findViewById(R.id.videoFrame)
        headerTitle = findViewById(R.id.header_title)
        headerHelp = findViewById(R.id.headerHelp)
        spinner = findViewById(R.id.title_spinner)
        subTitleDetail = findViewById(R.id.detailSubtitleT4I)
        webView = findViewById(R.id.webview_t4i)
        headerBackBtn?.visibility = View.VISIBLE

        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "WebChromeClient, onProgressChanged newProgress=$newProgress")
                // Progress from 0 to 89 keeps the loader up. For example, 45 shows it, while 90 or
                // 100 hides it.
                if (newProgress < 90) {
                    showLoader()
                } else {
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(custonView: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(custonView, callback)
                Log.d(TAG, "onShowCustomView")
                // A null custom view is treated as a hide request and clears videoFrame.
                if (custonView == null) {
                    onHideCustomView()
                }
                // Any old content of videoFrame is dropped, so the new custom view is its only
                // child.
                if (!isVideoFullScreen && custonView != null) {
                    videoFrame?.removeAllViews()
                    videoFrame?.visibility = View.VISIBLE
                    videoFrame?.addView(custonView)
                    isVideoFullScreen = true
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                Log.d(TAG, "onShowCustomView")
                videoFrame?.visibility = View.GONE
                videoFrame?.removeAllViews()
                isVideoFullScreen = false
            }
        }

        // JavaScript is enabled for the loaded HTML, but media playback still waits for a user
        // gesture.
        webView?.settings?.apply {
            mediaPlaybackRequiresUserGesture = true
            javaScriptEnabled = true
        }
        webView?.webChromeClient = webChromeClient
        headerHelp?.visibility = View.VISIBLE
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        headerTitle?.text = getString(R.string.t4i_section_title)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")

        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        spinner?.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // The position maps straight into arraySpinnerModel, which the adapter was built
                // from.
                val model = arraySpinnerModel[position]
                // A non-String extra fails the cast and becomes null, which sends the item down
                // the request path.
                val extra = try {
                    model.extra as String
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Content that already holds HTML is shown directly, otherwise it is requested
                if (extra?.isNotEmpty() == true && (
                        extra.contains("head>") || extra.contains(
                                "iframe"
                            )
                                || extra.contains("p>")
                        )
                ) {
                    // Content is loaded with a null base URL. For example, "<p>Hi</p>" contains
                    // "p>" and is shown directly, while plain "Hi" goes to the repository instead.
                    webView?.loadDataWithBaseURL(
                        null,
                        extra,
                        "text/html",
                        "UTF-8",
                        null
                    )
                } else {
                    // Fetches the entry by the row's id. On success a non-null body is rendered
                    // and the loader follows page progress. On failure the loader is hidden and a
                    // short error toast appears.
                    T4iRepository.preocessT4iRequest(
                        applicationContext,
                        serverClient,
                        localData,
                        arraySpinnerModel[position].id
                    ) { isSuccess, et ->
                        if (isSuccess && et != null) {
                            val html = et.body
                            if (html != null) {
                                webView?.loadDataWithBaseURL(
                                    null,
                                    html,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        } else {
                            hideLoader()
                            Toast.makeText(
                                applicationContext,
                                R.string.general_error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        headerHelp?.setOnClickListener {
            // The help icon plays the CONDUCT tutorial video.
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.CONDUCT)
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Runs on every onResume. With cached entries it only hides the loader and leaves the spinner
     * and its selection unchanged.
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        val localT4iData = ArrayList<Entity.T4I>()
        itemClicked = false
        if (!t4iData.isNullOrEmpty())
            hideLoader()

        else {
            // The loader stays visible until page progress hides it or the read fails.
            showLoader()
            // If the local read fails, the loader is hidden, an error is shown and the spinner gets no adapter.
            T4iRepository.getLocalData(localData) { success, t4iData ->
                if (success && t4iData != null) {
                    // Each entry is copied into a new Entity.T4I holding just id, title and body.
                    for (x in t4iData.indices) {
                        val t4il = Entity.T4I()
                        t4il.id = t4iData[x].id
                        t4il.title = t4iData[x].title
                        t4il.body = t4iData[x].body
                        localT4iData.add(t4il)
                    }
                    // A successful but empty result leaves t4iData empty, so the next resume reads
                    // local data again.
                    this.t4iData = localT4iData
                    setArraySpinnerModel(this.t4iData)
                    customSpinner =
                            CustomSpinnerAdapter(
                                applicationContext,
                                R.layout.custom_spinner_item,
                                arraySpinnerModel
                            )
                    spinner?.adapter = customSpinner
                    // Selecting position 0 lets onItemSelected load the first entry's content.
                    spinner?.setSelection(0)
                } else {
                    hideLoader()
                    Toast.makeText(
                        applicationContext,
                        R.string.general_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Builds one SpinnerModel per entry, using the title as the label and the body as extra. title
     * and body must be non-null Strings, because the casts throw otherwise.
     */
    internal fun setArraySpinnerModel(data: ArrayList<Entity.T4I>?) {
        // Clearing first keeps repeated calls from duplicating rows. A null list leaves the
        // spinner model empty.
        arraySpinnerModel.clear()
        if (data != null) {
            for (x in data.indices) {

                arraySpinnerModel.add(
                    SpinnerModel(
                        data[x].id,
                        data[x].title as String,
                        data[x].body as String
                    )
                )
            }
        }

    }

}
