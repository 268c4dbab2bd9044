/*
 * Shows the detail screen for one notification and lowers the stored notification badge the first
 * time the screen opens. onCreate finds the views, fades the container in, builds an AudiMedia on
 * the fill layout and wires the back button. Each onResume parses the notification JSON from the
 * intent extras on a background dispatcher, then on the main thread either calls showData or
 * rebuilds the default content. showData fills the header by type and priority, loads the cover,
 * adds video and audio, renders the HTML body in the WebView and marks the notification as viewed.
 * currentTime and isPlaying carry the video position between saved state, FullVideoActivity's
 * result and AudiMedia.update.
 */
package mx.evrirel.audimexico.h05

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.bumptech.glide.Glide
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import java.net.URL

import android.net.Uri

import mx.evrirel.adapters.NotificationsAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.p.Model
import mx.evrirel.repositories.NotificationRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.AudiMedia
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class Detail: MainActivity2(){
    /**
     * Log tag used by every log call in this class.
     */
    val TAG = "Audi-NotiDetail"

    var notificationHeaderTitle: TextView? = null
    var notificationIcon: ImageView? = null
    var notificationImage: ImageView? = null
    var notificationDiv: View? = null

    var notificationTitle: TextView? = null
    var notificationSubtitle: TextView? = null
    var notificationDate: TextView? = null
    private var container: ConstraintLayout? = null
    private var headerBackBtn: ImageButton? = null
    var headerTitle: TextView? = null
    var webview: WebView? = null
    // Audi media
    var audiMedia: AudiMedia? = null
    private var linearLayout: LinearLayout? = null
    /**
     * Playback state written by onSaveInstanceState and onActivityResult; it is passed to
     * audiMedia only when currentTime is above 0.
     */
    var isPlaying = false
    var currentTime = 0
    private var webChromeClient: WebChromeClient? = null
    /**
     * Built in initViews and attached to the WebView in showData just before the body loads, so
     * HTML video can go full screen over the page.
     */
    var webChromeClientFullScreenClient: FullScreenClient? = null

    //local data
    var sectionData: Entity.Notification? = null
    /**
     * Raw JSON read from the extras; it stays "" when there are no extras, and that makes
     * getSectionData report failure.
     */
    private var sectionStringData: String = ""
    private val gsonParser = Gson()
    /**
     * Guards the badge decrement; onCreate sets it from whether a saved state exists, since the
     * flag itself is not put into outState.
     */
    private var badgeCounted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_notifications)
        // Example: a first launch has a null bundle, so this is false and the badge is lowered;
        // after a rotation the bundle is non-null, this is true and the badge is left alone.
        badgeCounted = savedInstanceState != null
        onActivityCreate()
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        // initViews must run first because initDefaultContent reads container and linearLayout,
        // which are null until the lookups here; a null linearLayout means no AudiMedia is built.
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews() {
        Log.d(TAG, "initViews started")
        notificationIcon = findViewById(R.id.cardImageView)
        notificationImage = findViewById(R.id.notificationImage)
        notificationDiv = findViewById(R.id.notificationDiv)
        notificationHeaderTitle = findViewById(R.id.notificationHeaderTitle)
        notificationTitle = findViewById(R.id.notificationTitle)
        notificationSubtitle = findViewById(R.id.notificationSubtitle)
        notificationDate = findViewById(R.id.notificationDate)
        container = findViewById(R.id.container)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        headerTitle = findViewById(R.id.headerTitle)
        webview = findViewById(R.id.webview)
        loaderContainer = findViewById(R.id.loaderContainer)
        linearLayout = findViewById((R.id.linearFill))
        // The layout must hold root as a RelativeLayout and notification_scroll as a
        // NestedScrollView, because the client swaps between these two views.
        webChromeClientFullScreenClient = FullScreenClient(findViewById(R.id.root), findViewById(R.id.notification_scroll))
    }

    fun initListeners() {
        Log.d(TAG, "initListeners started")

        // The back button acts like the system back key and simply closes this screen.
        headerBackBtn?.setOnClickListener{ onBackPressed() }
        headerBackBtn?.setOnClickListener{ onBackPressed() }
    }

    /**
     * The first run for this notification lowers the stored badge by one. With no stored value the read gives 0,
     * so 0 - 1 = -1 is written. If preferences are null, nothing is written.
     */
    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        Animations.fadeIn(400, container, 0) {}

        //handle notifications badge
        if (!badgeCounted) {
        // Set before writing so that a second call, such as the failure path of resumeActivity,
        // does not lower the badge again; for example, a stored 5 becomes 4 and later calls leave
        // it at 4.
        badgeCounted = true
        var badgeCount = preferences?.getInt(Constants.badgeNotifications, 0)
        val unviewedMsgCount  = (badgeCount?.minus(1))
        preferences?.edit()?.putInt(Constants.badgeNotifications, unviewedMsgCount ?: 0)?.apply()

        preferences?.edit()?.putInt(Constants.badgeNotifications, unviewedMsgCount ?: 0)?.apply()
        }

        // Each call replaces the previous AudiMedia; showData later adds video or audio to this
        // instance, and the restore and result handlers update its position.
        linearLayout?.let { layout ->
            audiMedia = AudiMedia(this, layout)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when FullVideoActivity closes; since sectionData is already set by then,
        // the screen is not parsed or drawn again.
        resumeActivity()
    }

    /**
     * Parsing runs only while sectionData is null, so later resumes keep the parsed notification.
     * On failure, initDefaultContent runs again, which builds a new AudiMedia.
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")

       // The callback runs on the main thread, because getSectionData invokes it inside
       // withContext(Dispatchers.Main).
       if(sectionData == null) getSectionData() { result: Boolean, data: Any? ->
           if(result && data != null) {
               showData()
           } else {
               initDefaultContent()
           }
       }
    }

    private fun startWebViewActivity(url: String) {
        Log.d(TAG, "startWebViewActivity")
        val intent = Intent(applicationContext, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", url)

            GlobalScope.async (Dispatchers.Default) {
                val connection = URL(url).openConnection()
                val contentType = connection.contentType

                if(contentType != null) Log.d(TAG, contentType)

                if(contentType == "application/pdf") {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
    }

    /**
     * Reads the string under MainActivity.SERIALIZATE_DATA_KEY on Dispatchers.Default and parses
     * it with Gson into Entity.Notification, storing the result in sectionData. A missing extra,
     * an empty string or a parse exception all end with onFinish(false, null); success passes the
     * parsed notification with true.
     */
    fun getSectionData(onFinish: (result: Boolean, data: Any?) -> Unit) {
        Log.d(TAG, "getSectionData started")

        GlobalScope.async (Dispatchers.Default) {
            val bundle: Bundle? = intent.extras
            // Without extras, sectionStringData keeps whatever value it already held, which is ""
            // on a new instance.
            if(bundle != null) { sectionStringData = bundle.getString(MainActivity.SERIALIZATE_DATA_KEY, "") }

            if(sectionStringData.length > 0){
                //notification JSON object created from JSON string
                try {
                    // Malformed JSON makes Gson throw; the catch below logs the error and leaves
                    // sectionData null.
                    sectionData = gsonParser.fromJson(sectionStringData, Entity.Notification::class.java)

                } catch(error: Exception) {
                    sectionData = null;
                    error.printStackTrace()
                    error.message?.let { Log.e(TAG, it) }
                }
            } else {
                sectionData = null
            }

            // Switches to the main thread so onFinish can update views.
            withContext(Dispatchers.Main) {
                if(sectionData != null && sectionData != null) {
                    Log.d(TAG, "getSectionData ended, sectionData.title="+sectionData!!.title)

                    onFinish(true, sectionData)
                } else {
                    Log.d(TAG, "getSectionData ended and pailed")

                    onFinish(false, null)
                }
            }
        }
    }

    /**
     * All view updates run inside the fade-in callback, while the viewed mark at the end is
     * requested right away. The type picks the header text, icon and title. For ALERT_TYPE the
     * priority also colours notificationDiv, an unknown priority hides the header and clears the
     * icon, and an unknown type also blanks headerTitle.
     */
    fun showData() {
        Log.d(TAG, "showData started")

        sectionData?.let { section ->
            Animations.fadeIn(400, container, 0) {
                // TRANSPORT and TRANSPORT_TYPE are separate constants here, with different icons
                // and strings.
                if(section.type == NotificationsAdapter.TRANSPORT) {
                    notificationHeaderTitle?.visibility = View.VISIBLE
                    notificationHeaderTitle?.text = getString(R.string.notification_detail_subtitle_2)
                    notificationIcon?.let {
                        Glide
                            .with(applicationContext)
                            .load(R.drawable.ic_transport)
                            .into(it)
                    }
                    headerTitle?.text = getString(R.string.notification_detail_title_3)
                } else if(section.type == NotificationsAdapter.NOTICE_TYPE) {
                    notificationHeaderTitle?.visibility = View.VISIBLE
                    notificationHeaderTitle?.text = getString(R.string.notification_detail_subtitle_2)
                    notificationIcon?.let {
                        Glide
                            .with(applicationContext)
                            .load(R.drawable.ic_notification)
                            .into(it)
                    }
                    headerTitle?.text = getString(R.string.notification_detail_title_3)
                } else if(section.type == NotificationsAdapter.TRANSPORT_TYPE) {
                    notificationHeaderTitle?.visibility = View.VISIBLE
                    notificationHeaderTitle?.text = getString(R.string.notification_detail_subtitle_5)
                    notificationIcon?.let {
                        Glide
                            .with(applicationContext)
                            .load(R.drawable.ic_notification)
                            .into(it)
                    }
                    headerTitle?.text = getString(R.string.notification_detail_subtitle_5)
                } else if(section.type == NotificationsAdapter.NOTIFICATION_TYPE) {
                    notificationHeaderTitle?.visibility = View.VISIBLE
                    notificationHeaderTitle?.text = getString(R.string.notification_detail_subtitle_6)
                    notificationIcon?.let {
                        Glide
                            .with(applicationContext)
                            .load(R.drawable.ic_notification)
                            .into(it)
                    }
                    headerTitle?.text = getString(R.string.notification_detail_subtitle_6)
                } else if(section.type == NotificationsAdapter.ALERT_TYPE) {

                    headerTitle?.text = getString(R.string.notification_detail_title_1)
                    // Each of the three known priorities sets its own subtitle, background colour
                    // and icon; the else branch hides the header text and clears any earlier Glide
                    // image.
                    when (section.priority) {
                        NotificationsAdapter.CAUTION_PRIORITY -> {
                            notificationHeaderTitle?.visibility = View.VISIBLE
                            notificationHeaderTitle?.text = getString(R.string.notification_detail_subtitle_4)
                            notificationDiv?.setBackgroundColor(applicationContext.getColor(R.color.notification_caution))
                            notificationIcon?.let {
                                Glide
                                    .with(applicationContext)
                                    .load(R.drawable.ic_caution)
                                    .into(it)
                            }
                        }
                        NotificationsAdapter.ALERT_PRIORITY -> {
                            notificationHeaderTitle?.text = getString(R.string.notification_detail_subtitle_1)
                            notificationHeaderTitle?.visibility = View.VISIBLE
                            notificationDiv?.setBackgroundColor(applicationContext.getColor(R.color.notification_alert))
                            notificationIcon?.let {
                                Glide
                                    .with(applicationContext)
                                    .load(R.drawable.ic_alert)
                                    .into(it)
                            }
                        }
                        NotificationsAdapter.EMERGENCYY_PRIORITY -> {
                            notificationHeaderTitle?.text = getString(R.string.notification_detail_subtitle_3)
                            notificationDiv?.setBackgroundColor(applicationContext.getColor(R.color.notification_emergency))
                            notificationHeaderTitle?.visibility = View.VISIBLE
                            notificationIcon?.let {
                                Glide
                                    .with(applicationContext)
                                    .load(R.drawable.ic_emergency)
                                    .into(it)
                            }
                        }
                        else -> {
                            notificationHeaderTitle?.text = ""
                            notificationHeaderTitle?.visibility = View.GONE
                            notificationIcon?.let {
                                Glide
                                    .with(applicationContext)
                                    .clear(it)
                            }
                        }
                    }
                } else {
                    headerTitle?.text = ""
                    notificationHeaderTitle?.text = ""
                    notificationHeaderTitle?.visibility = View.GONE
                    notificationIcon?.let {
                        Glide
                            .with(applicationContext)
                            .clear(it)
                    }
                }

                // A null title, date or subtitle leaves that view's layout text unchanged.
                section.title?.let { notificationTitle?.text = it }
                // The server date is formatted by Utilies.handleServerDate_fullDate before it is
                // shown.
                section.date?.let { date -> notificationDate?.text = Utilies.handleServerDate_fullDate(date) }
                section.subtitle?.let { Utilies.handleHTMLText(notificationSubtitle, it) }
                // A non-empty cover fades in and loads with place_holder as the fallback; a null
                // or empty cover hides the image view.
                section.cover.let { coverImage ->
                    if(coverImage != null && coverImage.isNotEmpty()) {
                        notificationImage?.let { imageView ->
                            Animations.fadeIn(250, imageView, 0) {
                                Utilies.handleImage(applicationContext, imageView, coverImage, R.drawable.place_holder)
                            }
                        }
                    } else {
                        notificationImage?.visibility = View.GONE
                    }
                }
                //handle media
                section.media?.location?.let { location ->
                    // check video
                    section.media?.video?.url?.takeIf { it.isNotEmpty() }?.let { videoUrl ->
                        audiMedia?.addVideo(location, "${section.media?.video?.url}")
                        // When the user asks for full screen, FullVideoActivity is opened with the
                        // current time, the playing flag and the URL, and its result comes back
                        // through onActivityResult.
                        audiMedia?.setFullScreenListener(object : AudiMedia.FullScreenVideo {
                            override fun onFullScreenVideoShow(
                                currentTime: Int,
                                urlVideo: String,
                                playing: Boolean
                            ) {
                                run {
                                    val intent = Intent(this@Detail, FullVideoActivity::class.java)
                                    intent.putExtra("currenttime", currentTime)
                                    intent.putExtra("isPlaying", playing)
                                    intent.putExtra("url", urlVideo)
                                    // Request code 100 is the value onActivityResult matches.
                                    startActivityForResult(intent, 100)
                                }
                            }

                        })
                    }
                    // audio
                    section.media?.audio?.url?.takeIf { it.isNotEmpty() }?.let { audioUrl ->
                        audiMedia?.addAudio(location, "${section.media?.audio?.url}")
                    }

                }

                //body webview content
                if(ServerClient.appHasInternet(applicationContext) == true) {
                    // An empty or null body leaves the WebView without settings or content.
                    if(section.body != null && (section.body?.length ?: 0) > 0) {
                        if (webview != null) webview?.let {
                            if (it.settings != null) it.settings?.let { settings ->
                                settings.javaScriptEnabled = true
                                settings.mediaPlaybackRequiresUserGesture = true
                                settings.setSupportZoom(true)
                                settings.builtInZoomControls = true
                                settings.displayZoomControls = true
                            }
                        }

                        if ((section.body?.length ?: 0) == 0) webview?.visibility = View.GONE

                        // Adds allowfullscreen to elements with the ql-video class. For example,
                        // <iframe class="ql-video" src=…> becomes <iframe class="ql-video"
                        // allowfullscreen="allowfullscreen" src=…>, so the player can ask for full
                        // screen and reach FullScreenClient.onShowCustomView.
                        var completeBody = section.body?.replace(
                            "class=\"ql-video\"",
                            "class=\"ql-video\" allowfullscreen=\"allowfullscreen\""
                        )

                        webview?.webChromeClient = webChromeClientFullScreenClient

                        // With a null base URL, WebView uses about:blank as the page origin for
                        // the body HTML.
                        webview?.loadDataWithBaseURL(null, completeBody ?: "", "text/html", "UTF-8", null)
                    }
                } else {

                    Toast.makeText(applicationContext, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                    showLoader()
                }
            }
        }

        // call to mark as read notification
        NotificationRepository.setViewed(applicationContext, serverClient, localData, sectionData?.notificationId ?: "") { }
    }

    /**
     * Push messages get no handling while this screen is open.
     */
    override fun onReceivePush(pushData: Model) {}

    /**
     * Stores the last known playback position and state so a recreated screen can hand them back
     * to AudiMedia.
     */
    override fun onSaveInstanceState(outState : Bundle){
        outState.putBoolean("isPlaying",isPlaying)
        outState.putInt("currentTime",currentTime)
        super.onSaveInstanceState(outState);
    }

    /**
     * Android calls this after onStart and before onResume, so audiMedia already exists from
     * onCreate, but showData has not yet added media to it in the new instance.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle){
        currentTime = savedInstanceState.getInt ("currentTime")
        isPlaying = savedInstanceState.getBoolean("isPlaying")
        if (currentTime > 0) {
            audiMedia?.update(currentTime,isPlaying)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Applies the position returned by FullVideoActivity only for RESULT_OK with request code 100
     * and a currentTime extra. Example: currentTime 42 with isPlaying true calls
     * audiMedia.update(42, true), while a returned 0 stores the values and leaves the media
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            if (data.hasExtra("currentTime")) {
                currentTime = data.extras!!.getInt("currentTime", 0)
                isPlaying = data.extras!!.getBoolean("isPlaying")
                if (currentTime > 0) {
                    audiMedia?.update(currentTime,isPlaying)
                }
            }

        }
    }

    /**
     * Shows a full-screen view from the WebView by adding it to root and hiding the scroll view,
     * then reverses both steps on hide. Only one custom view is tracked at a time in customView.
     */
    class FullScreenClient(root: RelativeLayout, notification_scroll: NestedScrollView): WebChromeClient() {
        var customView: View? = null
        var parent = root
        var content = notification_scroll
        /**
         * The full-screen view spans the root's width and wraps its own height.
         */
        var matchParentLayout: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

   override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
           super.onShowCustomView(view, callback)
           // Kept so onHideCustomView can remove this exact view from root later.
           customView = view
           view?.layoutParams = matchParentLayout

           parent?.addView(view)
           // The scroll view is hidden so that only the full-screen view stays visible.
           content?.visibility = View.GONE
       }

       override fun onHideCustomView() {
           super.onHideCustomView()
           // Shows the scroll view again first, then removes the stored view and drops the
           // reference, so the next show starts clean.
           content?.visibility = View.VISIBLE

           parent?.removeView(customView)
           customView = null
       }

   }

}
