/*
 * Shows a list of conduct entries in a spinner and renders the selected entry's HTML in a WebView.
 * onCreate runs three steps in order: find the views, set the header, then attach listeners.
 * onResume loads the entries from local data once, copies them into conductData and spinner
 * models, and attaches the adapter. Choosing an item either renders the model's stored body
 * directly when it looks like HTML, or fetches the entry by id through ConductRepository and
 * renders the returned body. The loader follows WebView progress and is hidden, with a toast, when
 * a load fails.
 */
package mx.evrirel.audimexico.m06

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.ConductRepository

/**
 * Uses loaderContainer, showLoader, hideLoader, serverClient and localData from MainActivity2
 * alongside its own fields.
 */
class Main : MainActivity2() {
    private val TAG = "Audi-CodeOfConductMain"

    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    internal var webView: WebView? = null
    private var webChromeClient: WebChromeClient? = null
    private var spinnerContainer: RelativeLayout? = null
    /**
     * Set to an empty list in initViews, then replaced by the loaded copy; resumeActivity loads
     * from local data only while it is empty.
     */
    internal var conductData: ArrayList<Entity.Conduct>? = null
    internal var spinner: Spinner? = null
    /**
     * Holds rows in the same order as conductData, so a spinner position indexes both this list
     * and the adapter built from it.
     */
    private var arraySpinnerModel = ArrayList<SpinnerModel>()
    internal var customSpinner: CustomSpinnerAdapter? = null
    private var subTitleDetail: TextView? = null

    private var itemClicked: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conduct_main)
        onActivityCreate()
    }

    /**
     * initViews must run first, because the other two steps use the view references it assigns.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started ")
        headerBackBtn = findViewById(R.id.headerBackBtn)
        spinnerContainer = findViewById(R.id.spinnerContainer)
        conductData = ArrayList()
        headerTitle = findViewById(R.id.header_title)
        loaderContainer = findViewById(R.id.loaderContainer)
        spinner = findViewById(R.id.title_spinner)
        subTitleDetail = findViewById(R.id.detailSubtitleConduct)

        webView = findViewById(R.id.webview)
        webChromeClient =
            object : WebChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    Log.d(TAG, "WebChromeClient, onPRogressChanged new Progress=" + newProgress)
                    // Example: progress 45 shows the loader, while 90 or 100 hides it, so the
                    // loader stays up until a page is nearly loaded.
                    if (newProgress < 90)
                        showLoader()
                    else
                        hideLoader()

                    super.onProgressChanged(view, newProgress)
                }
            }
        if (webView != null) {
            val webSettings = webView!!.settings
            if (webSettings != null) {
                webSettings.mediaPlaybackRequiresUserGesture = true
                // Enables JavaScript, so scripts in the loaded HTML run. Media still needs a user
                // gesture before it plays.
                webSettings.javaScriptEnabled = true
            }
        }

        if (webView != null) {
            webView!!.webChromeClient = webChromeClient
        }
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerBackBtn?.visibility = View.VISIBLE
        headerTitle?.text = getString(R.string.code_section_title)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener { onBackPressed() }

        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A position outside the list or a non-String extra is caught and becomes null,
                // and a null extra falls through to the repository request.
                val extra: String? = try {
                    arraySpinnerModel[position].extra as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The extra already holds HTML markup; otherwise the body is requested
                if(!extra.isNullOrEmpty() && (extra.contains("head>") || extra.contains("iframe") || extra.contains("p>"))) {
                    // Example: an extra of "<p>Rules</p>" contains "p>" and is rendered here
                    // without a request, while plain "Rules" matches no marker and goes to the
                    // else branch.
                    webView?.loadDataWithBaseURL(
                        null,
                        extra,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
                else{
                    // Requests the entry by the selected model's id. The callback renders the
                    // returned body as UTF-8 HTML with no base URL.
                    ConductRepository.processConductRequest(applicationContext,
                        serverClient,
                        localData,
                        arraySpinnerModel[position].id){ success, conduct ->
                        if (success && conduct != null) {
                            // A successful reply with a null body leaves the current page and
                            // loader state unchanged.
                            if (conduct.body != null)
                                webView?.loadDataWithBaseURL(
                                    null,
                                    conduct.body,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                        } else {
                            // The WebView does not load anything on failure, so the loader is
                            // hidden here before the error toast.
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

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    private fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        // Builds a fresh list, so conductData is replaced only after a successful load.
        var conductDataTemp =  ArrayList<Entity.Conduct>()
        itemClicked = false

        // A non-empty list means an earlier resume already filled the spinner, so only the loader
        // is hidden and no reload happens.
        if (conductData != null && !conductData!!.isEmpty()) {
            hideLoader()
        } else {
            showLoader()
            ConductRepository.getLocalData(localData){
                    boolean,conduct->
                if(boolean && conduct!=null){
                    for(i in 0 until conduct.size){
                        // Copies only id, title and body into new Conduct objects.
                        val conductTemp = Entity.Conduct()
                        conductTemp.id = conduct.get(i).id
                        conductTemp.title = conduct.get(i).title
                        conductTemp.body = conduct.get(i).body
                        conductDataTemp.add(conductTemp)
                    }
                    conductData = conductDataTemp
                    setArraySpinnerModel(conductData)
                    // The adapter wraps arraySpinnerModel itself, so its rows match the positions
                    // that onItemSelected reads back.
                    customSpinner = CustomSpinnerAdapter(applicationContext, R.layout.custom_spinner_item, arraySpinnerModel)
                    spinner?.adapter = customSpinner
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
     * Appends one SpinnerModel per entry, with the body as its extra, without clearing earlier
     * rows. Null data adds nothing.
     */
    internal fun setArraySpinnerModel(data: ArrayList<Entity.Conduct>?) {
        if (data != null) {
            for (result: Entity.Conduct in data)
                arraySpinnerModel.add(
                    SpinnerModel(
                        result.id,
                        result.title as String,
                        result.body as String
                    )
                )
        }
    }




}
