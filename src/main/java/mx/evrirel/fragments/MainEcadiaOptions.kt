/*
 * Shows a list of Ecadia entries in a header spinner and renders the chosen entry's HTML in a
 * WebView, with a frame that takes over full-screen video from the page. onCreateView stores the
 * inflated view, then initViews binds the views, configures the WebView and calls resumeActivity,
 * and only after that does initListeners attach the spinner listener. resumeActivity asks
 * T4iRepository for entities, rebuilds arraySpinnerModel through setArraySpinnerModel and installs
 * a new adapter over it. The selection listener reads arraySpinnerModel by spinner position, so
 * the list and the adapter must stay in step. The request paths cast the host activity to
 * MainActivity2 to reach its serverClient.
 */
package mx.evrirel.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.T4iRepository

/**
 * This Fragment is the section for Select An Option in Ecadia. It is loaded by MainEcadiaTabs.
 *
 * @see MainEcadiaTabs
 */

class MainEcadiaOptions : Fragment() {
    companion object {
        val TAG = "Audi-MainEventFragment"

        @JvmStatic
        fun newInstance(arg: Bundle): MainEcadiaOptions {
            val fragment = MainEcadiaOptions()
            fragment.arguments = arg
            return fragment
        }
    }

    private val logTag = "Audi-Main"

    /**
     * Set while a custom (full-screen) view sits in videoFrame; it blocks a second view from being
     * added until onHideCustomView clears it.
     */
    private var isVideoFullScreen:Boolean = false
    private var customSpinner: CustomSpinnerAdapter? = null
    private var spinnerContainer: RelativeLayout? = null
    private var t4iData: ArrayList<Entity.Ecadia>? = null
    /**
     * Backing list for the spinner adapter; spinner position n is read as arraySpinnerModel[n] in
     * onItemSelected, and the list is refilled on each successful response.
     */
    private var arraySpinnerModel = ArrayList<SpinnerModel>()

    var webView: WebView? = null


    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null

    private var spinner: Spinner? = null
    private var subTitleDetail: TextView? = null

    private var webChromeClient : WebChromeClient? = null
    private var videoFrame: FrameLayout? =null
    private var currentFragmentView: View? = null
    private var itemClicked: Boolean = false


    //region Override Methods
    override fun onCreateView( inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(logTag, "onCreateView")
        val view = inflater.inflate(R.layout.activity_ecadia_header_detail, container, false)
        // Must be set before createFragmentView, because initViews looks up every view through it;
        // if it were null, all view fields would stay null and the later safe calls would do
        // nothing.
        currentFragmentView = view
        createFragmentView(view)
        return view
    }


    /**
     * Set the global UI particular for the initial fragment interface
     *
     * @param view = Container Main Fragment UI elements
     * */
    fun createFragmentView(view: View) {
        Log.d(logTag, "createFragmentView started")
        initViews()
        initListeners()
    }


    /**
     * Init views global of the first specific UI fragment
     *
     */
    fun initViews(){
        Log.d(logTag, "initViews started")

        currentFragmentView?.run {
            headerBackBtn = findViewById(R.id.toolbar_back_button)
            spinnerContainer = findViewById(R.id.spinnerContainer)
            // Reset to an empty list on each view creation; nothing in this class fills it.
            t4iData = ArrayList()

            videoFrame = findViewById(R.id.videoFrame)


            headerTitle = findViewById(R.id.toolbar_title)
            headerHelp = findViewById(R.id.toolbar_help_button)
            spinner = findViewById(R.id.title_spinner)
            subTitleDetail = findViewById(R.id.detailSubtitleT4I)
            webView = findViewById(R.id.webview_t4i)

            headerBackBtn?.visibility = View.VISIBLE

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    Log.d(logTag, "WebChromeClient, onProgressChanged newProgress=" + newProgress)
                    super.onProgressChanged(view, newProgress)
                }

                override fun onShowCustomView(mCustomView: View?, callback: CustomViewCallback?) {
                    super.onShowCustomView(mCustomView, callback)
                    Log.d(logTag, "onShowCustomView")

                    // A null view is handled like a hide request, which collapses the frame and
                    // clears the full-screen flag.
                    if (mCustomView == null) {
                        onHideCustomView()
                    }

                    // Only the first custom view is taken while full screen; a repeated call with
                    // the flag already set leaves the current view in place.
                    if (!isVideoFullScreen && mCustomView != null) {
                        videoFrame?.removeAllViews()
                        videoFrame?.visibility = View.VISIBLE
                        videoFrame?.addView(mCustomView)
                        isVideoFullScreen = true
                    }

                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    Log.d(logTag, "onShowCustomView")

                    // Clearing the flag here lets the next onShowCustomView place a new view.
                    videoFrame?.visibility = View.GONE
                    videoFrame?.removeAllViews()
                    isVideoFullScreen = false

                }


            }
            // JavaScript must be on for scripts in the loaded HTML to run; media will not start
            // playing without a user tap.
            webView?.settings?.mediaPlaybackRequiresUserGesture = true
            webView?.settings?.javaScriptEnabled = true

            webView?.setWebChromeClient(webChromeClient);

            headerHelp?.visibility = View.VISIBLE

        }

        // This fires the entity request while the view is still being created, before
        // initListeners has attached the spinner listener.
        resumeActivity()

    }

    /**
     * Set Listener in every button the first specific UI Fragment
     *
     */
    fun initListeners() {
        // Null when the fragment has no context; it is passed to the repository as is.
        val data = context?.let { LocalData.getInstance(it) }
        Log.d(logTag, "initListeners started")

        headerBackBtn?.setOnClickListener {

        }

        spinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Relies on the adapter being built from this same list, so positions line up.
                val selectedItem = arraySpinnerModel[position]
                val body = try {
                    selectedItem.id
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Example: a body "<p>Hi</p>" contains "p>" and is loaded; a body "Hello" is
                // non-empty but has none of the three markers, so nothing is shown; a null or
                // empty body starts a new request instead.
                if (!body.isNullOrEmpty()) {
                    // Only HTML content is rendered directly
                    if (body.contains("head>") || body.contains("iframe") || body.contains("p>")) {
                        // A null base URL means relative links in the HTML do not resolve against
                        // any site.
                        webView?.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
                    }
                } else {
                    // Requires the fragment to be attached to a MainActivity2; otherwise the !! or
                    // the cast throws.
                    T4iRepository.processEcadiaRequest(
                        activity!!,
                        (activity as MainActivity2).serverClient,
                        data,
                        onFinish = { success, ecadiaArray ->
                            if(success && !ecadiaArray.isNullOrEmpty())
                            {
                                // Only the first entity of the new response is shown, whatever
                                // position was selected.
                                var body = ecadiaArray[0].body
                                body?.let {
                                    webView?.loadDataWithBaseURL(null, it, "text/html","UTF-8", null)
                                }
                            }
                        }
                    )
                }



            }
        }

        headerHelp?.setOnClickListener{

        }

    }

    /**
     * Sets the section title in the header
     *
     */
    fun initDefaultContent() {
        Log.d(logTag, "initDefaultContent started")
        // Replaces the header title with the fixed section string.
        headerTitle?.text = getString(R.string.t4i_section_title)
    }

    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onFragmentResume started")


    }

    /**
     * Fetches the entities and, on success with a non-empty result, rebuilds the spinner contents;
     * a failed or empty response leaves the current spinner untouched.
     */
    fun resumeActivity() {

        Log.d(logTag, "resumeActivity started")

        val data = context?.let {
            LocalData.getInstance(it)
        }
        T4iRepository.processEcadiaRequest(
            activity!!,
            (activity as MainActivity2).serverClient,
            data,
            onFinish = { success, ecadiaArray ->
                if(success){
                    itemClicked = false
                    // The activity check guards the activity!! used for the adapter's context
                    // below.
                    if(ecadiaArray != null && ecadiaArray.isNotEmpty() && activity != null) {
                        setArraySpinnerModel(ecadiaArray)



                        customSpinner = CustomSpinnerAdapter(
                            activity!!, R.layout.custom_spinner_item,
                            arraySpinnerModel!!
                        )
                        spinner?.adapter = customSpinner
                        // Selects the first entry, so that entry's body is the one the selection
                        // listener renders.
                        spinner?.setSelection(0)


                    }


                }
            }
        )
    }

    private fun setArraySpinnerModel(data: ArrayList<Entity.Ecadia>?) {
        // Clearing first keeps repeated responses from stacking duplicate rows.
        arraySpinnerModel.clear()
        data?.forEach {
            // Any entry with a null body or title is skipped.
            val body = it.body ?: return@forEach
            val title = it.title ?: return@forEach
            // Example: from three entities where the second has no title, rows 0 and 1 hold the
            // first and third, so spinner positions do not equal response indices; the body is
            // passed as the first SpinnerModel argument, which onItemSelected reads back as id.
            arraySpinnerModel.add(SpinnerModel(body, title))
        }
    }

    override fun onPause() {
        Log.d(logTag, "onPause")
        super.onPause()
    }

    override fun onDestroy() {
        Log.d(logTag, "onDestroy")
        super.onDestroy()

    }


    override fun onLowMemory() {
        Log.d(logTag, "onLowMemory")
        super.onLowMemory()
    }

}
