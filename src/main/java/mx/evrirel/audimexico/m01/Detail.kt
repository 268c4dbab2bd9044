/*
 * Shows one news item that arrives as JSON in the launching Intent, renders its fields and HTML
 * body, and lets signed-in users like it and read, post, report or delete its comments. Control
 * runs from onCreate through onActivityCreate (initViews, initDefaultContent, initListeners) to
 * onResume and resumeActivity. resumeActivity parses sectionData once off the main thread, then
 * calls initComments, showData and sendMetric in that order. sectionData, commentsData,
 * selectedComment and dialogType are shared between the click handlers and the NewsRepository
 * callbacks that update the views. currentTime and isPlaying carry the video position across
 * FullVideoActivity and instance-state restore.
 */
package mx.evrirel.audimexico.m01

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.CommentsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h05.FullVideoActivity
import mx.evrirel.repositories.NewsRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.AudiMedia
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

/**
 * Novedad
 */
class Detail(): Main(), CommentsAdapter.OnItemClicked, CommentsAdapter.OnItemDeleteClicked {
    //region --------- Companion object ----------------------------------------------------------
    companion object {
        /**
         * The two values dialogType can hold. onItemClicked and onItemDeleteClicked store one of
         * them before showing the shared confirmation dialog, and onDialogDismissed compares
         * against them to choose between reportComment and deleteComment.
         */
        val REPORT_DIALOG_ACTION = "report"
        val DELETE_DIALOG_ACTION = "delete"
    }
    //endregion


    //region --------- Variables -----------------------------------------------------------------
    internal val TAG = "Audi-Detail"

    /**
     * True when the stored access token is non-empty. It is read once in initViews and decides
     * whether the like controls are shown, whether the comment panel appears and whether comments
     * are requested.
     */
    private var isUser = false
    /**
     * Raw JSON from the Intent extras. It stays empty when there are no extras, and getSectionData
     * then yields a null sectionData without calling Gson.
     */
    private var sectionStringData: String = ""
    /**
     * The parsed news item. It is null until getSectionData succeeds, and resumeActivity uses that
     * null to decide whether parsing is still needed. handleLike and updateLikeCount change liked
     * and heartCount on this same object.
     */
    internal var sectionData: Entity.New? = null
    /**
     * Blocks overlapping like requests. handleLike sets it before calling NewsRepository.likeNew,
     * and the callback clears it whether or not the request succeeded.
     */
    private var isRequestingLike = false
    private var sendCommentButton: Button? = null

    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null

    private var categoryNewDetail: TextView? = null
    private var newImage: ImageView? = null
    private var newTitle: TextView? = null
    private var newDate: TextView? = null
    private var newLikeIcon: ImageView? = null
    private var newLikeCount: TextView? = null
    private var container: ConstraintLayout? = null

    private var commentButton: FloatingActionButton? = null
    private var commentContainer: RelativeLayout? = null
    private var commentEditText: EditText? = null
    private var webview: WebView? = null

    private var audiMedia: AudiMedia? = null
    /**
     * Set once a video or audio player has been added, so that a later call to showData does not
     * add a second player into linearLayout.
     */
    private var isAddMedia = false
    private var linearLayout: LinearLayout? = null
    /**
     * currentTime and isPlaying hold the video playback state. They are written to the instance
     * state, read back from FullVideoActivity's result, and passed to audiMedia.update only when
     * the position is positive.
     */
    var currentTime = 0
    var isPlaying = false
    private var webChromeClient:  WebChromeClient? = null

    private var reportMessage: TextView? = null
    private var recyclerComment: RecyclerView? = null
    private var commentsAdapter: CommentsAdapter? = null
    private var writeCommentLayout: LinearLayout? = null

    /**
     * The comment that the pending report or delete dialog acts on. It is cleared after a failed
     * request, after a successful report, and after a successful delete only when the comment was
     * found in commentsData.
     */
    private var selectedComment: Entity.Comment? = null
    /**
     * The comments shown in the recycler. It is null until the first successful load or the first
     * posted comment. refreshComments hands it back to the adapter with setItems after it is
     * replaced or changed.
     */
    private var commentsData: ArrayList<Entity.Comment>? = null
    private var notContentContainer: LinearLayout? = null
    private var notContentIcon: ImageView? = null
    private var notContentMessage: TextView? = null

    /**
     * Holds REPORT_DIALOG_ACTION or DELETE_DIALOG_ACTION, or empty before any comment is clicked.
     * It is read only in onDialogDismissed.
     */
    private var dialogType = ""

    private val gsonParser: Gson = Gson()
    //endregion

    //region ---------------- Activity overrides -------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before onActivityCreate, because initViews looks up every view by
        // id.
        setContentView(R.layout.activity_news_detail)
        onActivityCreate()
    }
    //endregion


    //region ---------------- Main overrides -----------------------------------------------------
    override fun onActivityCreate() {
        Log.d(TAG, "newsMain started")
        // initViews runs first because initDefaultContent relies on isUser and linearLayout, which
        // it sets, and initListeners needs the views it finds.
        initViews()
        initDefaultContent()
        initListeners()
    }


    override fun initViews() {
        Log.d(TAG, "initViews started")

        val preferences = this.applicationContext?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // For example, a stored token "abc" has length 3 and gives true. Missing preferences or a
        // missing token give length 0 and false.
        isUser = (preferences?.getString(Constants.accessToken, "")?.length ?: 0) > 0

        this.categoryNewDetail = this.findViewById(R.id.categoryNewDetail)
        this.newImage = this.findViewById(R.id.imageNewDetail)
        this.newTitle = this.findViewById(R.id.titleNewDetail)
        this.newDate = this.findViewById(R.id.dateNew)
        this.newLikeIcon = this.findViewById(R.id.heartIcon)
        this.newLikeCount = this.findViewById(R.id.heartCount)
        this.container = this.findViewById(R.id.container)
        this.headerBackBtn = this.findViewById(R.id.headerBackBtn)
        this.headerTitle = this.findViewById(R.id.headerTitle)
        this.commentButton = this.findViewById(R.id.commentButton)
        this.sendCommentButton = this.findViewById(R.id.sendCommentButton)
        this.commentContainer = this.findViewById(R.id.commentContainer)
        this.commentEditText = this.findViewById(R.id.commentEditText)
        this.webview = this.findViewById(R.id.webview)

        this.linearLayout = this.findViewById(R.id.linearFill)
        // loaderContainer is not declared in this class. It is inherited from Main and assigned
        // here with the other views.
        this.loaderContainer = this.findViewById(R.id.loaderContainer)
        this.reportMessage = this.findViewById(R.id.reportMessage)
        this.recyclerComment = this.findViewById(R.id.recyclerComments)
        this.writeCommentLayout = this.findViewById(R.id.writeCommentLayout)

        this.notContentContainer = this.findViewById(R.id.not_content_container)
        this.notContentIcon = this.findViewById(R.id.not_content_icon)
        this.notContentMessage = this.findViewById(R.id.not_content_text)

        this.applicationContext?.let {
            // The adapter starts with an empty list and is filled later by refreshComments or by
            // sendComment. This activity is passed twice, once as the item-click listener and once
            // as the delete listener.
            this.commentsAdapter = CommentsAdapter(it, ArrayList(), this.serverClient.lenguage, this, this)
            this.recyclerComment?.let {
                it.layoutManager = LinearLayoutManager(this.applicationContext, LinearLayoutManager.VERTICAL, false)
                it.adapter = this.commentsAdapter
                it.setHasFixedSize(true)
                it.invalidate()
            }
        }

        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Log.d(TAG, "WebChromeClient, onPRogressChanged newProgress=${newProgress}")
                // Progress below 90 shows the loader, 90 to 99 hides it, and 100 hides it and
                // schedules resizeWebView 250 ms later. For example, 45 shows the loader and 95
                // hides it.
                if (newProgress < 90) {
                    showLoader()
                } else {
                    if (newProgress == 100) {
                        // Handler() binds to the Looper of the calling thread, so the delayed
                        // resizeWebView runs on the UI thread that delivers this progress
                        // callback.
                        val handler = Handler()
                        handler.postDelayed({
                            resizeWebView()
                        }, 250)
                    }
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }
         }
        // JavaScript is enabled here, and showData enables it again before it loads the body.
        this.webview?.settings?.javaScriptEnabled = true
    }


    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        this.headerTitle?.text = getString(R.string.new_title)
        this.headerBackBtn?.visibility = View.VISIBLE
        // Signed-in users see the heart icon and count. Anonymous users have both hidden, so their
        // like click listeners can't be reached.
        if (this.isUser) {
            this.newLikeIcon?.visibility = View.VISIBLE;
            this.findViewById<TextView>(R.id.heartCount)?.visibility = View.VISIBLE
        } else {
            this.newLikeIcon?.visibility = View.GONE;
            this.findViewById<TextView>(R.id.heartCount)?.visibility = View.GONE
        }
        // commentContainer is hidden by default here. The comment panel shown or hidden by
        // initComments is looked up by the id commnetContainer.
        this.commentContainer?.visibility = View.GONE
        // AudiMedia is built over linearLayout. If that view is missing, audiMedia stays null and
        // every later media call is skipped.
        this.linearLayout?.let {
            this.audiMedia = AudiMedia(this, it)
        }
    }


    override fun initListeners() {
        Log.d(TAG, "initListenersstarted")
        this.headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
        this.reportMessage?.setOnClickListener {
            this.showMessageDialog(ConfirmationDialog.DIALOG_NEWS_REPORTING_TYPE, this.getString(R.string.new_comment_popup_title), this.getString(R.string.new_comment_popup_report_body), this.getString(R.string.new_comment_popup_report_btn_accept), this.getString(R.string.new_comment_popup_report_btn_cancel))
        }
        // The icon and the count share one handler, so tapping either toggles the like.
        this.newLikeIcon?.setOnClickListener {
            this.handleLike()
        }
        this.newLikeCount?.setOnClickListener {
            this.handleLike()
        }
        this.sendCommentButton?.setOnClickListener {
            // showBtnAnimation disables the button while a comment is being sent, so taps during a
            // send are ignored here.
            if (it.isEnabled) {
                this.sendComment()
            }
        }
        this.commentButton?.setOnClickListener {
            // The field is focused, cleared and the soft keyboard toggled only when the
            // commnetContainer panel is visible. initComments makes it visible for a signed-in
            // user on an item with comments enabled.
            val exist = this.findViewById<RelativeLayout>(R.id.commnetContainer)
            if (exist?.visibility == View.VISIBLE) {
                this.commentEditText?.requestFocus()
                val imm = this.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                this.commentEditText?.setText("")
                this.commentEditText?.performClick()
            }
        }
    }
    //endregion


    //region ---------------- Methods ------------------------------------------------------------
    override fun onResume() {
        super.onResume()
        // resumeActivity runs on every resume, including the first one after onCreate.
        resumeActivity()
    }

    override fun resumeActivity() {
        super.resumeActivity()
        Log.d(TAG, "resumeActivity started")
        // Only the first resume parses the Intent data. Later resumes just call initComments,
        // which requests comments again only when the list is null or empty.
        if (this.sectionData == null) {
            this.showLoader()
            // On success the loader is left to the WebChromeClient progress callback to hide. On
            // failure it is hidden here and the default content is reapplied.
            this.getSectionData { success, _ ->
                if (success) {
                    this.initComments()
                    this.showData()
                    this.sendMetric()
                } else {
                    this.hideLoader()
                    this.initDefaultContent()
                }
            }
        } else {
            initComments()
        }
    }


    private fun handleCommentLayout() {
        Log.d(TAG, "handleCommentLayout started")
    }

    private fun initComments() {
        Log.d(TAG, "initComments started")
        // Requires sectionData to be present with enableComments set. Either condition false hides
        // the comment panel.
        if (this.isUser && this.sectionData?.enableComments!!) {
            this.findViewById<RelativeLayout>(R.id.commnetContainer)?.visibility = View.VISIBLE
            // isEmpty() != false is true both for a null list and for an empty one. For example,
            // null gives null != false, which is true, so comments are requested.
            if (this.commentsData?.isEmpty() != false) {
                // The placeholder fades in with the panel label while the comment request is in
                // flight.
                Animations.fadeIn(250, this.notContentContainer, View.VISIBLE) {
                    this.findViewById<TextView>(R.id.not_content_text)?.text = this.getString(R.string.news_comment_panel2_label)
                }
                // On success the returned list replaces commentsData and is shown. On failure the
                // existing list is cleared (nothing happens when it is null) and the placeholder
                // and panel state are recomputed.
                this.requestCommentData(){
                    success, commentData ->
                        if (success) {
                            this.commentsData = commentData
                            this.refreshComments()
                        } else {
                            this.commentsData?.clear()
                            this.initDefaultCommentContent()
                        }
                }
            } else {
                // Comments are already loaded, so no request is made and the placeholder is faded
                // to GONE.
                Animations.fadeIn(250, this.notContentContainer, View.GONE) {
                    this.findViewById<TextView>(R.id.not_content_text)?.text = this.getString(R.string.news_comment_panel2_label)
                }
            }
        } else {
            this.findViewById<RelativeLayout>(R.id.commnetContainer)?.visibility = View.GONE
        }
    }

    private fun initDefaultCommentContent() {
        Log.d(TAG, "initDefaultCommentContent started")
        // The placeholder is hidden only when the list exists and has items. A null or empty list
        // shows it.
        if (this.commentsData != null && this.commentsData?.isEmpty() != true) {
            Animations.fadeOut(250, this.notContentContainer, GONE) {}
        } else {
            Animations.fadeIn(250, this.notContentContainer, VISIBLE) {}
        }
        // A per-item preference key is formed by substituting the news id into
        // Constants.comments_disabled. A missing key reads as true, and only a stored false hides
        // commentContainer.
        val commntsKey =  String.format(Constants.comments_disabled, this.sectionData?.id)
        val isAvaliable = this.preferences?.getBoolean(commntsKey, true)
        if (isAvaliable != null && !isAvaliable) {
            this.commentContainer?.visibility = View.GONE
        }
    }


    /* -----------------------------------------  Get data  --------------------------------------- */
    fun getSectionData(onFinish: (Boolean, Any?) -> Unit) {
        Log.d(TAG, "getSectionData started")
        // Parsing runs on Dispatchers.Default so that reading and parsing the JSON stays off the
        // main thread.
        GlobalScope.async(Dispatchers.Default) {
            val extras = this@Detail.intent.extras
            if (extras != null) {
                // A missing extra reads as "", which leads to a null sectionData below.
                this@Detail.sectionStringData = extras.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
            }
            try {
                // An empty string gives null without calling Gson. Malformed JSON throws, is
                // caught, and also gives null.
                this@Detail.sectionData = if (this@Detail.sectionStringData.length > 0) {
                    this@Detail.gsonParser.fromJson(this@Detail.sectionStringData, Entity.New::class.java)
                } else {
                    null
                }
            } catch (ex: Exception) {
                this@Detail.sectionData = null
                ex.printStackTrace()
                ex.message?.let {
                    Log.e(this@Detail.TAG, it)
                }
            }
            // The callback is switched to the main thread because every caller updates views from
            // it.
            withContext(Dispatchers.Main) {
                if (this@Detail.sectionData != null) {
                    this@Detail.sectionData?.let {
                        Log.d(this@Detail.TAG, "getSectionDats ended, sectionData.title=${it.title}")
                        // Success passes the parsed entity as the second argument, and failure
                        // passes null.
                        onFinish(true, it)
                    }
                } else {
                    Log.d(this@Detail.TAG, "getSectionData ended and pailed")
                    onFinish(false, null)
                }
            }
        }
    }

    private fun requestCommentData(onFinish: (success: Boolean, commentsList: ArrayList<Entity.Comment>?) -> Unit) {
        Log.d(TAG, "requestCommentData started")
        // When isUser is false none of the branches run and onFinish is not invoked.
        if (this.isUser) {
            if (this.sectionData != null) {
                // The let yields null for a null slug, and null == true is false, so a missing
                // slug, an empty slug or an id of 0 or less all fall to the else branch.
                if (this.sectionData?.slug?.let { it.length > 0 && this.sectionData?.id!! > 0} == true) {
                    NewsRepository.getComments(this.applicationContext, this.serverClient, sectionData!!.slug!!, this.sectionData!!.id){
                        isSuccess, comments ->
                            if (isSuccess && comments != null) {
                                onFinish(true, comments)
                            } else {
                                onFinish(isSuccess, ArrayList())
                            }
                    }
                } else {
                    onFinish(false, ArrayList())
                }
            } else {
                // No parsed item exists yet, so a generic error toast is shown and the caller gets
                // a failure with an empty list.
                Toast.makeText(this.applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                onFinish(false, ArrayList())
            }
        }
    }


    override fun showData() {
        Log.d(TAG, "showData started")
        if (this.sectionData != null) {
            this.sectionData?.let {
                this.findViewById<TextView>(R.id.authorNew)?.text = it.author
                this.newTitle?.text = it.title
                this.categoryNewDetail?.text = it.category

                //Show html body
                this.webview?.settings?.mediaPlaybackRequiresUserGesture = true
                this.webview?.settings?.javaScriptEnabled = true
                // Attaching the client here lets page-load progress drive the loader and the
                // delayed resizeWebView.
                this.webview?.webChromeClient = webChromeClient
                it.body?.let {body ->
                    if (body?.isEmpty() != false) {
                        this.webview?.visibility = View.GONE
                    }
                    // With a null base URL the HTML loads against about:blank, so relative links
                    // or images in the body have nothing to resolve against.
                    this.webview?.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
                }

                //convert and set date from String
                val date = it.date
                if (date != null && this.newDate != null) {
                    // The server date string is formatted by Utilies.handleServerDate_ddMMM_yyyy
                    // using the zone id "CDT".
                    this.newDate!!.text = Utilies.handleServerDate_ddMMM_yyyy(date, TimeZone.getTimeZone("CDT"))
                }

                // Only a string that URLUtil accepts as a URL is loaded into the cover image, with
                // place_holder shown as the placeholder.
                if (URLUtil.isValidUrl(it.cover)) {
                     it.cover?.let { coverUrl ->
                        this.newImage?.let {
                            Utilies.handleImage(this.applicationContext, it, coverUrl, R.drawable.place_holder)
                        }
                    }
                }
                if (!it.liked) {
                    this.newLikeIcon?.setImageResource(R.drawable.icon_like_off)
                } else {
                    this.newLikeIcon?.setImageResource(R.drawable.icon_like_on)
                }
                // A null heartCount shows an empty count instead of 0.
                this.newLikeCount?.text = it.heartCount?.toString() ?: ""


                //read media
                if (!isAddMedia) {
                    val media = it.media
                    val location = media?.location
                    if (media != null && location != null) {
                        val video = media.video
                        if (video != null && video.url?.isNotEmpty() == true) {
                            audiMedia?.addVideo(location, video.url!!)
                            this.audiMedia?.setFullScreenListener(object: AudiMedia.FullScreenVideo {
                                // The full-screen callback hands the current position, playing
                                // state and url to FullVideoActivity under request code 100, which
                                // onActivityResult matches on return.
                                override fun onFullScreenVideoShow(currentPosition: Int, url: String, isPlaying: Boolean) {
                                    val intent = Intent(this@Detail, FullVideoActivity::class.java)
                                    intent.putExtra("currenttime", currentPosition)
                                    intent.putExtra("isPlaying", isPlaying)
                                    intent.putExtra("url", url)
                                    startActivityForResult(intent, 100)
                                }
                            })
                            isAddMedia = true
                        }
                        val audio = media.audio
                        if (audio != null && audio.url?.isNotEmpty() == true) {
                            audiMedia?.addAudio(location, audio.url!!)
                            isAddMedia = true
                        }
                    }
                }
            }
        }
    }


    private fun handleLike() {
        if (!isRequestingLike) {
            this.sectionData?.let {
                it.slug?.let { slug ->
                    val addLike = !(this.sectionData?.liked==true)
                    this.isRequestingLike = true
                    this.applicationContext?.let {
                        NewsRepository.likeNew(addLike, slug, it, this.serverClient) {
                            success ->
                                if (success) {
                                    // Local state, the count and the icon change only after the
                                    // server confirms. On failure they stay as they were and only
                                    // the guard flag is reset.
                                    this.sectionData?.liked = addLike
                                    this.updateLikeCount(addLike)
                                    this.updateLikeIcon(addLike)
                                }
                                this.isRequestingLike = false
                        }
                    }
                }
            }
        }
    }


    private fun updateLikeCount(addLike: Boolean) {
        this.sectionData?.let {
            // A null count maps to -1 and is left unchanged. For example, heartCount 4 becomes 5
            // on a like and 3 on an unlike.
            val value = it.heartCount ?: -1
            if (addLike) {
                if (value >= 0) {
                    it.heartCount = value.plus(1)
                    this.newLikeCount?.text = it.heartCount?.toString() ?: ""
                }
            } else {
                if (value >= 0) {
                    it.heartCount = value.minus(1)
                    this.newLikeCount?.text = it.heartCount?.toString() ?: ""
                }
            }
        }
    }

    private fun updateLikeIcon(addLike: Boolean) {
        this.newLikeIcon?.let{
            // The bounce starts and the drawable is swapped immediately, without waiting for the
            // animation's completion callback.
            Animations.bounce(it, 0.07, 15.0) {}
            if (addLike) {
                this.newLikeIcon?.setImageResource(R.drawable.icon_like_on)
            } else {
                this.newLikeIcon?.setImageResource(R.drawable.icon_like_off)
            }
        }
    }


    private fun sendComment() {
        Log.d(TAG, "sendComment started")
        // Sending needs a parsed item with a positive id and non-empty text. Otherwise the else-if
        // below may show a prompt toast.
        if (this.sectionData != null && this.sectionData?.id!! > 0 && this.commentEditText?.text.toString().length > 0) {
            this.showBtnAnimation()
            val userName = this.preferences?.getString(Constants.userName, "")
            // The stored name is lowercased and its first letter capitalized. For example, "DOE"
            // becomes "Doe", and a missing or empty name becomes "".
            val firstName = if (userName?.length ?: 0 > 0) userName!!.toLowerCase(Locale.getDefault()).capitalize() else ""
            val userLastName = this.preferences?.getString(Constants.userLastName, "")
            val lastName =  if (userLastName?.length ?: 0 > 0) userLastName!!.toLowerCase(Locale.getDefault()).capitalize() else ""

            // The author becomes first name plus a space and the last name. For example, "Jo" and
            // "Doe" give "Jo Doe", and an empty first name with "Doe" gives " Doe".
            val authorName = firstName.ifEmpty { "" } + if (lastName.length > 0) " $lastName" else ""
            val commentdata = Entity.Comment()
            commentdata.body = this.commentEditText?.text.toString()
            commentdata.slug = this.sectionData?.slug
            commentdata.author = authorName
            // The comment's id field carries the news item's id, converted to a string, and its
            // slug carries the news slug.
            commentdata.id = this.sectionData?.id.toString()
            // The text field is cleared before the request, so on failure the typed text is not
            // restored.
            this.commentEditText?.setText("")
            this.applicationContext?.let {
                NewsRepository.saveComment(commentdata, it, this.serverClient){
                    success, data ->
                        this.hideBtnAnimation(success)
                        if (success) {
                            if (data != null) {
                                Log.d(this.TAG, "comment added ${data.body}")
                                // The first comment posted before any load creates the list and
                                // hands it to the adapter before the new item is added.
                                if (this.commentsData == null) {
                                    this.commentsData = ArrayList()
                                    this.commentsAdapter?.setItems(this.commentsData!!)
                                }
                                // After the add, the index is the last position. For example, 3
                                // existing comments become 4, so position 3 is inserted and
                                // scrolled to.
                                var indexItem = 0
                                this.commentsData?.add(data)
                                this.commentsData?.let { list ->
                                    if (list.size > 0) {
                                        indexItem = list.size - 1
                                    }
                                }
                                commentsAdapter?.notifyItemInserted(indexItem)
                                // The scroll waits 500 ms so the insertion has been laid out
                                // before scrolling.
                                this.recyclerComment?.postDelayed({ this.recyclerComment?.smoothScrollToPosition(indexItem) }, 500)

                                // After a successful add the list always has items, so this takes
                                // the fade-out branch.
                                if (this.commentsData?.isEmpty() != false) {
                                    Animations.fadeIn(250, this.notContentContainer, VISIBLE) {}
                                } else {
                                    Animations.fadeOut(250, this.notContentContainer, GONE) {}
                                }

                            }
                        } else {
                            // On failure the placeholder is matched to the list as it is, and a
                            // generic error toast follows.
                            if (this.commentsData?.isEmpty() != false) {
                                Animations.fadeIn(250, this.notContentContainer, VISIBLE) {}
                            } else {
                                Animations.fadeOut(250, this.notContentContainer, GONE) {}
                            }
                            Log.d(this.TAG, "send comment failed")
                            Toast.makeText(this.applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                        }
                }
            }
        } else if (this.sectionData != null) {
            // Only empty text produces a prompt. A non-positive news id falls here silently.
            if (this.commentEditText?.text.toString().length == 0) {
                Toast.makeText(this.applicationContext, "Por favor, ingresa tu comentario", Toast.LENGTH_SHORT).show()
            }
        }
    }


    fun refreshComments() {
        // A null list leaves the screen unchanged. An empty list shows the placeholder, and
        // otherwise the placeholder is hidden.
        this.commentsData?.let {
            if (it.isEmpty()) {
                Animations.fadeIn(250, this.notContentContainer, View.VISIBLE) {}
            } else {
                Animations.fadeOut(250, this.notContentContainer, View.GONE) {}
            }
            this.commentsAdapter?.let{
                it.setItems(this.commentsData!!)
                it.notifyDataSetChanged()
                if (this.commentsData?.size ?: 0 > 0) {
                    this.recyclerComment?.postDelayed({
                        // After 250 ms the list scrolls to the last comment. For example, 5
                        // comments scroll to position 4.
                        this.recyclerComment?.smoothScrollToPosition(this.commentsData?.size!!.minus(1))
                    }, 250)
                }
            }
        }
    }



    /* --------------------------------  Comment options -------------------------------------------
     * ----------------------------------------------------------------------------------------- */
     override fun onItemClicked(item: Entity.Comment, position: Int) {
        // The target and the action are stored before the dialog is shown, because
        // onDialogDismissed receives only the button action. The position argument is not used.
        this.selectedComment = item
        this.dialogType = REPORT_DIALOG_ACTION
        this.showMessageDialog(ConfirmationDialog.DIALOG_BTNS_CONFIRM_TYPE, this.getString(R.string.new_comment_popup_title), this.getString(R.string.new_comment_popup_report_body), this.getString(R.string.new_comment_popup_report_btn_accept), this.getString(R.string.new_comment_popup_report_btn_cancel))
    }

    override fun onItemDeleteClicked(item: Entity.Comment, position: Int) {
        this.selectedComment = item
        this.dialogType = DELETE_DIALOG_ACTION
        this.showMessageDialog(ConfirmationDialog.DIALOG_BTNS_CONFIRM_TYPE, this.getString(R.string.new_comment_popup_title), this.getString(R.string.new_comment_popup_delete_body), this.getString(R.string.new_comment_popup_delete_btn_delete), this.getString(R.string.new_comment_popup_report_btn_cancel))
    }

    /**
     * Runs after the delete confirmation. With no selected comment it does nothing.
     */
    private fun deleteComment() {
        this.selectedComment?.let {selectedCommnet ->
            val commentId = selectedCommnet.id
            this.applicationContext?.let {
                NewsRepository.deleteComment(commentId, it, this.serverClient) {
                    success ->
                        if (success) {
                            var indexDelete = -1
                            this.commentsData?.let {
                                var index = 0
                                it.forEach {
                                    // return@forEach only skips to the next element, so the
                                    // indexDelete < 0 guard keeps the first match. For example, a
                                    // target id matching positions 1 and 3 gives 1.
                                    if (indexDelete < 0 && it.id.equals(selectedCommnet.id)) {
                                        indexDelete = index
                                        return@forEach
                                    }
                                    index += 1
                                }
                            }

                            // If the server deleted the comment but it is not in commentsData,
                            // nothing is removed and selectedComment stays set.
                            if (indexDelete >= 0) {
                                this.commentsData?.removeAt(indexDelete)
                                this.selectedComment = null
                                this.refreshComments()
                            }
                        } else {
                            Log.d(this.TAG, "send report failed")
                            this.selectedComment = null
                            Toast.makeText(this.applicationContext, this.resources.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                        }
                }
            }
        }
    }

    override fun onDialogDismissed(action: String) {
        super.onDialogDismissed(action)
        // Only the accept button triggers an action. Any other dismissal only logs and leaves
        // selectedComment as it was.
        if (action == ConfirmationDialog.DIALOG_ACCEPT_OPTION) {
            if (this.dialogType == REPORT_DIALOG_ACTION) {
                this.reportComment()
            } else if (this.dialogType == DELETE_DIALOG_ACTION) {
                this.deleteComment()
            }
        } else {
            Log.d(this.TAG, "No entró a ninguna opción")
        }
    }


    private fun reportComment() {
        // The report needs a selected comment with a non-empty id.
        if (this.selectedComment != null && this.selectedComment!!.id.length > 0) {
            val commentId = this.selectedComment!!.id.toString()
            this.applicationContext?.let {
                NewsRepository.reportComment(commentId, it, this.serverClient) { success ->
                    if (success) {
                        this.selectedComment = null
                        this.onSuccessReport()
                    } else {
                        Log.d(this.TAG, "send report failed")
                        this.selectedComment = null
                        Toast.makeText(this.applicationContext, this.resources.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun onSuccessReport() {
        val title = getString(R.string.new_comment_popup_reported_title)
        val body = getString(R.string.new_comment_popup_reported_body)
        val accept = getString(R.string.new_comment_popup_report_btn_accept)
        // The success dialog uses its own type string and an empty cancel label.
        this.showMessageDialog("newsReportCommentSuccessType", title, body, accept, "")
    }


    /* ----------------------------  Animations methods -----------------------------------------
     * ----------------------------------------------------------------------------------------- */
    private fun showBtnAnimation() {
        Log.d(TAG, "showBtnAnimation started")
        // The button is disabled first so the click listener ignores repeated taps. The progress
        // bar then fades in only after the send button has faded out.
        this.sendCommentButton?.isEnabled = false
        this.findViewById<ImageButton>(R.id.sendOKBtn)?.visibility = View.INVISIBLE
        this.findViewById<ProgressBar>(R.id.sendProgressBtn)?.visibility = View.INVISIBLE
        this.sendCommentButton?.visibility = View.VISIBLE

        Animations.fadeOut(350, sendCommentButton, View.INVISIBLE) {
            this.findViewById<ProgressBar>(R.id.sendProgressBtn).isIndeterminate = true
            Animations.fadeIn(350, this.findViewById(R.id.sendProgressBtn), View.VISIBLE)  {
            }
        }
    }

    private fun hideBtnAnimation(actionSucceeded: Boolean) {
        Log.d(TAG, "hideBtnAnimation started, actionSucceeded=${actionSucceeded}")
        // The button stays disabled through the whole sequence. On success the progress fades out,
        // the OK icon fades in, holds for 250 ms, then fades out before the send button is
        // re-enabled and faded back in. On failure the send button fades straight back and is
        // enabled when that fade ends.
        this.sendCommentButton?.isEnabled = false
        this.findViewById<ImageButton>(R.id.sendOKBtn)?.visibility = View.INVISIBLE
        this.sendCommentButton?.visibility = View.INVISIBLE
        this.findViewById<ProgressBar>(R.id.sendProgressBtn)?.visibility = View.VISIBLE

        Animations.fadeOut(350, this.findViewById<ProgressBar>(R.id.sendProgressBtn), View.INVISIBLE) {
            this.findViewById<ProgressBar>(R.id.sendProgressBtn).isIndeterminate = false
            if (actionSucceeded) {
                Animations.fadeIn(350, this.findViewById<ImageButton>(R.id.sendOKBtn), View.VISIBLE) {
                    Handler().postDelayed({
                        Animations.fadeOut(350, this.findViewById<ImageButton>(R.id.sendOKBtn), View.INVISIBLE) {
                            this.sendCommentButton?.isEnabled = true
                            Animations.fadeIn(350, this.sendCommentButton, View.VISIBLE) {}
                        }
                    }, 250)
                }
            } else {
                Animations.fadeIn(350, this.sendCommentButton, View.VISIBLE)  {
                    this.sendCommentButton?.isEnabled = true
                }
            }
        }
    }


    /* ----------------------------  Analytics ---------------------------------------------------
     * ----------------------------------------------------------------------------------------- */
    private fun sendMetric() {
        this.sectionData?.let {
            // The metric is sent only for an item with a non-empty slug and a positive id.
            if (it.slug?.isNotEmpty() == true && it.slug != null && it.id > 0) {
                this.applicationContext?.let {
                    NewsRepository.sendMetric(it, this.serverClient, this.sectionData!!.slug) {}
                }
            }
        }
    }
    //endregion


    //region --------- Save and recover states ---------------------------------------------------
    override fun onSaveInstanceState(outState: Bundle) {
        // Only the playback position and playing state are saved. sectionData is parsed again from
        // the Intent after recreation.
        outState.putBoolean("isPlaying", isPlaying)
        outState.putInt("currentTime", currentTime)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        currentTime = savedInstanceState.getInt("currentTime")
        isPlaying = savedInstanceState.getBoolean("isPlaying")
        // A zero position leaves the player untouched. audiMedia is already built at this point,
        // because onRestoreInstanceState runs after onCreate.
        if (currentTime > 0) {
            audiMedia?.update(currentTime, isPlaying)
        }
        super.onRestoreInstanceState(savedInstanceState)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 100, the code used when opening FullVideoActivity, is
        // handled. The extra must be present under the key "currentTime".
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null && data.hasExtra("currentTime")) {
                currentTime = data?.extras!!.getInt("currentTime", 0)
                isPlaying = data?.extras!!.getBoolean("isPlaying")
                // A positive returned position is pushed into the inline player with the returned
                // playing state.
                if (currentTime > 0) {
                    audiMedia?.update(currentTime, isPlaying)
                }
            }
        }
    }

    private fun resizeWebView() {
    }
    //endregion
}
