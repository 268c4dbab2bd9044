/*
 * Shows the detail screen of one strategy note, with its HTML body, banner, date, likes, optional
 * audio or video and its comments. onCreate wires the views, reads the note id from the intent and
 * sets listeners, and every onResume fetches the note again through StrategyNoteRepository.
 * showData then fills the views and chains into loading comments. Likes, sending, reporting and
 * deleting comments each call the repository and update the views in its callback. Report and
 * delete first open a ConfirmationDialog, whose action string comes back through
 * onConfirmationDialogInteraction, with the target comment kept in selectedComment in between.
 */
package mx.evrirel.audimexico.mstrategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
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

import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import mx.evrirel.adapters.CommentsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.strategy.StrategyNote
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h05.FullVideoActivity
import mx.evrirel.repositories.StrategyNoteRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.AudiMedia
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class StrategyDetailActivity: MainActivity2(), CommentsAdapter.OnItemClicked, CommentsAdapter.OnItemDeleteClicked, ConfirmationDialog.OnConfirmationDialogInteraction {
    /**
     * Action strings passed to the confirmation dialog; onConfirmationDialogInteraction compares
     * the returned action against them to choose between report and delete.
     */
    companion object {
        val TAG = "StrategyDetailActivity"
        val REPORT_DIALOG_ACTION = "report"
        val DELETE_DIALOG_ACTION = "delete"
    }

    var sendCommentButton: Button? = null
    private var headerBackBtn: ImageButton? = null
    private var headerTitle: TextView? = null

    private var container: ConstraintLayout? = null
    private var categoryNewDetail: TextView? = null
    private var notContentContainer: LinearLayout? = null
    private var notContentIcon: ImageView? = null
    private var notContentMessage: TextView? = null
    private var newImage: ImageView? = null
    private var linearLayout: LinearLayout? = null
    private var newTitle: TextView? = null
    private var newDate: TextView? = null
    private var reportMessage: TextView? = null
    private var newLikeIcon: ImageView? = null
    private var newLikeCount: TextView? = null
    private var commentButton: FloatingActionButton? = null
    private var commentContainer: RelativeLayout? = null
    private var commentEditText: EditText? = null
    private var webview: WebView? = null
    private var webChromeClient: WebChromeClient? = null
    private var recyclerComment: RecyclerView? = null
    private var writeCommentLayout: LinearLayout? = null

    /**
     * Local copy of the note's comments, replaced on each load and appended to when a comment is
     * sent; the adapter is fed from this list.
     */
    private var commentsData: ArrayList<Entity.Comment>? = null

    private var commentsAdapter: CommentsAdapter? = null

    /**
     * Slug or id read from the intent extras; while it stays empty, getDetailNoteStrategy makes no
     * request and the screen stays unfilled.
     */
    private var idNote: String = ""

    /**
     * True when the stored access token is non-empty; it controls whether the like controls and
     * the comment panel are shown.
     */
    private var isUser = false

    /**
     * Set while a like request is in flight, so further taps on the heart are ignored until the
     * callback clears it.
     */
    private var isRequestingLike = false

    /**
     * The last note returned by the server; the like, comment and report actions all read its id,
     * slug and flags.
     */
    private var sectionData: StrategyNote?= null


    /**
     * Comment chosen in the list, held while the confirmation dialog is open so that reportComment
     * or deleteComment know which comment to act on.
     */
    private var selectedComment: Entity.Comment? = null

    private var audiMedia: AudiMedia? = null
    /**
     * Set once a video or audio has been attached; showData runs on every resume, and this flag
     * stops the same media from being added again.
     */
    private var isAddMedia: Boolean = false
    /**
     * Playback position and state returned by the full-screen video screen, used to resume the
     * inline player.
     */
    private var currentTime: Int = 0
    private var isPlaying: Boolean = false
    private var dialogType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_strategy_detail)
        this.onActivityCreate()
    }

    /**
     * Order matters: views must be found before defaults are applied to them, and before listeners
     * are attached.
     */
    fun onActivityCreate() {
        Log.d(TAG, "newsMain started")
        this.initViews()
        this.initDefaultContent()
        this.initListeners()
    }

    fun initViews() {
        Log.d(TAG, "initViews started")

        val preferences = this.applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        // A missing or empty access token counts as a guest, so the like and comment controls are
        // hidden for them.
        this.isUser = !preferences?.getString(Constants.accessToken, "").isNullOrEmpty()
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
        this.loaderContainer = this.findViewById(R.id.loaderContainer)
        this.reportMessage = this.findViewById(R.id.reportMessage)

        this.recyclerComment = this.findViewById(R.id.recyclerComments)
        this.writeCommentLayout = this.findViewById(R.id.writeCommentLayout)

        this.notContentContainer = this.findViewById(R.id.not_content_container)
        this.notContentIcon = this.findViewById(R.id.not_content_icon)
        this.notContentMessage = this.findViewById(R.id.not_content_message)

        // The adapter starts with an empty list and gets its items later in getListCommentNote;
        // this activity is passed twice because it handles both the item click and the delete
        // click callbacks.
        val context = this.applicationContext
        if(context != null) {
            val comments = ArrayList<Entity.Comment>()
            val lang = this.serverClient.lenguage
            this.commentsAdapter = CommentsAdapter(context, comments, lang, this, this)

            this.recyclerComment?.let {
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
                it.layoutManager = layoutManager
                it.adapter = this.commentsAdapter
                it.setHasFixedSize(true)
                it.invalidate()
            }
        }

        // Drives the shared loader from page load progress: values under 90 show it and 90 or more
        // hide it. For example, 85 keeps the loader showing and 95 hides it.
        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "WebChromeClient, onPRogressChanged newProgress=$newProgress")
                if (newProgress < 90) {
                    showLoader()
                } else {
                    if(newProgress == 100){
                        Handler().postDelayed({

                        }, 250)
                    }
                    hideLoader()
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        this.webview?.settings?.javaScriptEnabled = true

    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        this.headerTitle?.text = this.getString(R.string.estrategia)

        // The note id travels under MainActivity.SERIALIZATE_DATA_KEY; without extras idNote stays
        // empty.
        val extras = intent.extras

        if(extras != null) {
            this.idNote = extras.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
        }

        this.headerBackBtn?.visibility = View.VISIBLE

        // Guests see neither the heart icon nor the count, so they can't trigger handleLike.
        if(this.isUser) {
            this.newLikeIcon?.visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.heartCount)?.visibility = View.VISIBLE
        } else {

            this.newLikeIcon?.visibility = View.GONE
            this.findViewById<TextView>(R.id.heartCount)?.visibility = View.GONE
        }
        this.commentContainer?.visibility = View.GONE

        // The media player is built inside the linearFill container; addVideo and addAudio in
        // showData place their players through it.
        this.linearLayout?.let {
            this.audiMedia = AudiMedia(this, it)
        }

    }

    fun initListeners() {
        Log.d(TAG, "initListenersstarted")

        this.headerBackBtn?.setOnClickListener {
            this.onBackPressed()
        }

        // Reporting from the header message opens the news reporting dialog type without an action
        // string, so it never reaches reportComment.
        this.reportMessage?.setOnClickListener {
            val type = ConfirmationDialog.DIALOG_NEWS_REPORTING_TYPE
            val title = this.getString(R.string.new_comment_popup_title)
            val body = this.getString(R.string.new_comment_popup_report_body)
            val btnAccept = this.getString(R.string.new_comment_popup_report_btn_accept)
            val btnCancel = this.getString(R.string.new_comment_popup_report_btn_cancel)
            this.showMessageDialog(type, title, body, btnAccept, btnCancel)
        }

        this.newLikeCount?.setOnClickListener {
            this.handleLike()
        }
        this.newLikeIcon?.setOnClickListener {
            this.handleLike()
        }

        // The button is disabled for the whole send animation, so this check stops a second tap
        // from sending the same comment twice.
        this.sendCommentButton?.setOnClickListener {
            if(it.isEnabled) {
                this.sendComment()
            }
        }

        // Only acts when the comment panel is visible, which getListCommentNote allows only for
        // signed-in users on notes with comments enabled; it focuses the input, asks for the soft
        // keyboard and clears the text.
        this.commentButton?.setOnClickListener {
            val layout = this.findViewById<RelativeLayout>(R.id.commnetContainer)
            if (layout?.visibility == View.VISIBLE) {
                this.commentEditText?.requestFocus()
                val systemService = this.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                systemService?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                this.commentEditText?.setText("")
                this.commentEditText?.performClick()
            }
        }

    }

    /**
     * Request code 100 is the one used to start FullVideoActivity in showData; the inline player
     * is updated only when a position above zero comes back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if ( resultCode == Activity.RESULT_OK && requestCode == 100 ) {

            if( data != null && data.hasExtra("currentTime")) {
                this.currentTime = data.extras!!.getInt("currentTime", 0)
                this.isPlaying = data.extras!!.getBoolean("isPlaying")

                if (this.currentTime > 0) {
                    this.audiMedia?.update(this.currentTime, this.isPlaying)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        this.resumeActivity()
    }

    /**
     * Runs on every resume, so returning from another screen reloads the note, its like state and
     * its comments.
     */
    fun resumeActivity() {
        Log.d(StrategyMainActivity.TAG, "onResume started")
        this.getDetailNoteStrategy()
    }

    private fun getDetailNoteStrategy() {
        Log.d(StrategyMainActivity.TAG,"onResume started service detail")
        if (this.idNote.isNotEmpty()) {
            // The callback gets the note or null; on null the screen keeps whatever it showed
            // before.
            StrategyNoteRepository.getDetailNewsBySlug(this.applicationContext, serverClient, idNote){_,note ->
                Log.e(TAG, "informacion " + Gson().toJson(note))
                if (note != null) {
                    this.sectionData = note
                    this.showData(note)
                }
            }
        }
    }

    /**
     * Fills the views from the note, sets up the WebView and media, then starts the comment
     * request, so comments always load after the note data they depend on.
     */
    private fun showData(detailNewsStrategy: StrategyNote) {
        this.findViewById<TextView>(R.id.authorNew)?.text = detailNewsStrategy.author
        this.newTitle?.text = detailNewsStrategy.title
        this.categoryNewDetail?.text = detailNewsStrategy.category

        this.webview?.settings?.mediaPlaybackRequiresUserGesture = true
        this.webview?.settings?.javaScriptEnabled = true
        this.webview?.webChromeClient = this.webChromeClient
        // The body is HTML loaded with no base URL; an empty body hides the WebView.
        detailNewsStrategy.body?.let {
            if(it == null || it.isEmpty()) {
                this.webview?.visibility = View.GONE
            }
            this.webview?.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
        val tmpDate = detailNewsStrategy.created_at
        val components = this.newDate
        // The server timestamp is formatted through Utilies using the zone looked up by the "CDT"
        // ID; it is skipped when the date or the date view is absent.
        if (tmpDate != null && components != null) {
            val zone = TimeZone.getTimeZone("CDT")
            components.text = Utilies.handleServerDate_ddMMM_yyyy(tmpDate, zone)
        }
        // The banner loads only when URLUtil accepts it as a URL, with place_holder shown as the
        // fallback image.
        if (URLUtil.isValidUrl(detailNewsStrategy.banner)) {
            detailNewsStrategy.banner?.let {
                val imageView = this.newImage
                if (imageView != null) {
                    Utilies.handleImage(this.applicationContext, imageView, it, R.drawable.place_holder)
                }
            }
        }
        // The icon shows the server's liked flag, and the count its likes value, as given on this
        // load.
        if(!detailNewsStrategy.liked!!) {
            this.newLikeIcon?.setImageResource(R.drawable.icon_like_off)
        } else {
            this.newLikeIcon?.setImageResource(R.drawable.icon_like_on)
        }
        this.newLikeCount?.text = detailNewsStrategy.likes.toString()
        // Video and audio are independent: a note with both URLs gets both players, and either one
        // sets isAddMedia. Media with no location adds nothing.
        if(!this.isAddMedia) {
            detailNewsStrategy.media?.let {
                it.location?.let {location ->
                    it.video?.let {
                        if (!it.url.isNullOrEmpty()) {
                            this.audiMedia?.addVideo(location, it.url!!)
                            // The full-screen listener passes the current position, playing state
                            // and URL to FullVideoActivity; its result comes back in
                            // onActivityResult with request code 100.
                            this.audiMedia?.setFullScreenListener(object : AudiMedia.FullScreenVideo {
                                override fun onFullScreenVideoShow(currentPosition: Int, url: String, isPlaying: Boolean) {
                                    val intent = Intent(this@StrategyDetailActivity, FullVideoActivity::class.java)
                                    intent.putExtra("currenttime", currentPosition)
                                    intent.putExtra("isPlaying", isPlaying)
                                    intent.putExtra("url", url)
                                    startActivityForResult(intent, 100)
                                }
                            })
                            this.isAddMedia = true
                        }
                    }

                    it.audio?.let {
                        if (!it.url.isNullOrEmpty()) {
                            this.audiMedia?.addAudio(location, it.url!!)
                            this.isAddMedia = true
                        }
                    }
                }
            }
        }

        this.getListCommentNote()

    }

    /**
     * Needs both the slug and the numeric id of the loaded note; if either is missing, no request
     * is made.
     */
    private fun getListCommentNote() {
        this.sectionData?.let {
            val slug = it.slug
            val id = it.id
            if (slug != null && id != null) {
                val idNote = id.toInt()

                StrategyNoteRepository.getComments(applicationContext, serverClient, slug, idNote) { success, comments ->
                    if (success && comments != null) {
                        this.commentsData = comments
                        // The list is shown only to signed-in users on notes whose enableComments
                        // flag is set; otherwise the whole comment panel is hidden, though
                        // commentsData still holds the result.
                        if (this.isUser && this.sectionData?.enableComments!!) {
                            this.findViewById<RelativeLayout>(R.id.commnetContainer)?.visibility = View.VISIBLE
                            this.commentsData?.let { comments ->
                                this.commentsAdapter?.let { adapter ->
                                    adapter.setItems(comments)
                                    adapter.notifyDataSetChanged()

                                    // The scroll to the last comment is posted 250 ms later so it
                                    // runs after the adapter change. With 4 comments it scrolls to
                                    // index 3.
                                    if (comments.size > 0) {
                                        this.recyclerComment?.let { recycler ->
                                            recycler.postDelayed({

                                                recycler.smoothScrollToPosition(comments.size - 1)
                                            }, 250)
                                        }
                                    }
                                }
                            }
                        } else {

                            this.findViewById<RelativeLayout>(R.id.commnetContainer)?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * A tap on a comment stores it and asks for confirmation with the REPORT action; nothing is
     * sent until the dialog returns that action.
     */
    override fun onItemClicked(item: Entity.Comment, position: Int) {
        this.selectedComment = item
        val type = ConfirmationDialog.DIALOG_STRATEGY_ALERT_TYPE
        val title = this.getString(R.string.new_comment_popup_title)
        val body = this.getString(R.string.new_comment_popup_report_body)
        val btnAccept = this.getString(R.string.new_comment_popup_report_btn_accept)
        val btnCancel = this.getString(R.string.new_comment_popup_report_btn_cancel)
        this.showMessageDialog(type, title, body, btnAccept, btnCancel,
            REPORT_DIALOG_ACTION)
    }

    /**
     * Same flow as a report, but with the delete text and the DELETE action.
     */
    override fun onItemDeleteClicked(item: Entity.Comment, position: Int) {
        this.selectedComment = item
        val type = ConfirmationDialog.DIALOG_STRATEGY_ALERT_TYPE
        val title = this.getString(R.string.new_comment_popup_title)
        val body = this.getString(R.string.new_comment_popup_delete_body)
        val btnAccept = this.getString(R.string.new_comment_popup_delete_btn_delete)
        val btnCancel = this.getString(R.string.new_comment_popup_report_btn_cancel)
        this.showMessageDialog(type, title, body, btnAccept, btnCancel,
            DELETE_DIALOG_ACTION)
    }

    /**
     * On success, removes the matching comment by id from the local list and then reloads the
     * comments from the server. If no local match is found, nothing changes and selectedComment
     * stays set. On failure, the selection is cleared and a toast is shown.
     */
    private fun deleteComment() {
        this.selectedComment?.let {
            val id = it.id
            StrategyNoteRepository.deleteComment(id, this.applicationContext, this.serverClient){ response ->
                if (response) {
                    var index = -1

                    this.commentsData?.let { data ->
                        for( (i, item) in data.withIndex()) {
                            if(item.id == it.id) {
                                index = i
                                break
                            }
                        }
                    }

                    if(index >= 0) {
                        this.commentsData?.removeAt(index)
                        this.selectedComment = null
                        this.getListCommentNote()
                    }
                } else {
                    Log.d(TAG, "send delete failed")
                    this.selectedComment = null
                    Toast.makeText(applicationContext, this.resources.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Sends the report only for a comment with a non-empty id; either outcome clears
     * selectedComment, and a success opens the "reported" confirmation dialog.
     */
    private fun reportComment() {
        Log.d(TAG, "send report action")
        this.selectedComment?.let {
            if (it.id.isNotEmpty() && it.id.length > 0) {
                val id = it.id.toString()

                StrategyNoteRepository.reportComment(id, this.applicationContext, this.serverClient){
                    Log.d(TAG, "response report $it")
                    if (it) {
                        this.selectedComment = null
                        this.onSuccessReport()
                    } else {
                        this.selectedComment = null
                        Log.d(TAG, "send report failed")
                        Toast.makeText(applicationContext, this.resources.getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun onSuccessReport() {
        val title = this.getString(R.string.new_comment_popup_reported_title)
        val body = this.getString(R.string.new_comment_popup_reported_body)
        val btnAccept = this.getString(R.string.new_comment_popup_report_btn_accept)
        val type = "newsReportCommentSuccessType"
        this.showMessageDialog(type, title, body, btnAccept, "")
    }

    /**
     * Needs a loaded note with a positive id and non-empty input; empty input only shows a toast.
     * The input is cleared before the request returns, so a failed send loses the typed text.
     */
    private fun sendComment() {
        Log.d(TAG, "sendComment started")
        this.sectionData?.let {
            val id = it.id!!
            if (id > 0 && this.commentEditText?.text.toString().isNotEmpty() && this.commentEditText?.text.toString().length > 0) {

                this.showBtnAnimation()
                val userPrefs = this.preferences

                // The name is lowercased and then capitalized, for example "JUAN" becomes "Juan".
                // A missing name becomes an empty string.
                val userName = userPrefs?.getString(Constants.userName, "").let { chars ->
                    (if(!chars.isNullOrEmpty()) {
                        chars.toLowerCase(Locale.getDefault()).capitalize()
                    } else {
                        ""
                    })
                }

                val userLastName = userPrefs?.getString(Constants.userLastName, "").let { chars ->
                    (if(!chars.isNullOrEmpty()) {
                        chars.toLowerCase(Locale.getDefault()).capitalize()
                    } else {
                        ""
                    })
                }

                // With a last name of "PEREZ" the display name becomes "Juan Perez"; with no last
                // name it is just "Juan".
                var userDisplayName = if(userLastName.isNotEmpty()) {
                    """$userName $userLastName"""
                }else {
                    userName
                }
                // The comment's id field carries the note id, not a comment id, together with the
                // note slug as the target.
                val comment = Entity.Comment()
                comment.body = this.commentEditText?.text.toString()
                comment.slug = it.slug
                comment.author = userDisplayName
                comment.id = this.sectionData?.id.toString()
                this.commentEditText?.setText("")

                // hideBtnAnimation runs first in both branches, so the send button always gets
                // re-enabled whatever the outcome.
                StrategyNoteRepository.saveComment(comment, this.applicationContext, this.serverClient){ success, data ->
                    hideBtnAnimation(success)
                    if (success) {
                        data?.let {
                            Log.d(TAG, "comment added ${it.body}")
                            if (this.commentsData == null) {
                                this.commentsData = ArrayList<Entity.Comment>()
                            }
                            // The returned comment is appended and only that row is notified. For
                            // example, after adding the third comment the size is 3, so position 2
                            // is inserted and then scrolled to after 500 ms.
                            var position = 0
                            this.commentsData?.add(it)
                            this.commentsData?.let {data->
                                val size = data.size
                                if(size > 0) {
                                    position = size.minus(1)
                                }}
                            this.commentsAdapter?.let {adapter->
                                adapter.notifyItemInserted(position)
                            }
                            this.recyclerComment?.let {recycler->
                                recycler.postDelayed({
                                    recycler.smoothScrollToPosition(position)
                                }, 500)
                            }

                            // After an append the list is never empty, so this branch fades the
                            // empty-state container out.
                            this.commentsData?.let { data ->
                                if(data.isNullOrEmpty()) {
                                    Animations.fadeIn(250, this.notContentContainer, View.VISIBLE) {}
                                } else {
                                    Animations.fadeOut(250, this.notContentContainer, View.GONE) {}
                                }
                            }
                        }
                    } else {
                        if(this.commentsData.isNullOrEmpty()) {
                            Animations.fadeIn(250, this.notContentContainer, View.VISIBLE) {}
                        } else {
                            Animations.fadeOut(250, this.notContentContainer, View.GONE) {}
                        }
                        Log.d(TAG, "send comment failed")
                        Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                if (this.commentEditText?.text.toString().isEmpty() || this.commentEditText?.text.toString().length == 0) {
                    Toast.makeText(applicationContext, "Por favor, ingresa tu comentario", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Disables the send button first so taps are ignored, then fades it out and fades in an
     * indeterminate progress indicator in its place.
     */
    private fun showBtnAnimation() {
        Log.d(TAG, "showBtnAnimation started")
        this.sendCommentButton?.isEnabled = false
        this.findViewById<ImageButton>(R.id.sendOKBtn)?.visibility = View.INVISIBLE
        this.findViewById<ProgressBar>(R.id.sendProgressBtn)?.visibility = View.INVISIBLE
        this.sendCommentButton?.visibility = View.VISIBLE
        Animations.fadeOut(350, this.sendCommentButton, View.INVISIBLE){
            (this.findViewById<ProgressBar>(R.id.sendProgressBtn) as ProgressBar).isIndeterminate = true
            Animations.fadeIn(350, this.findViewById<ProgressBar>(R.id.sendProgressBtn), View.VISIBLE){

            }
        }
    }

    /**
     * Keeps the button disabled while the progress fades out. On success a check icon shows
     * briefly, and 250 ms after its fade-in it fades out, then the button is enabled and fades
     * back in. On failure the button fades straight back and is then enabled.
     */
    private fun hideBtnAnimation(actionSucceeded: Boolean) {
        Log.d(TAG, "hideBtnAnimation started, actionSucceeded=$actionSucceeded")
        this.sendCommentButton?.isEnabled = false
        this.findViewById<ImageButton>(R.id.sendOKBtn)?.visibility = View.INVISIBLE
        this.sendCommentButton?.visibility = View.INVISIBLE
        this.findViewById<ProgressBar>(R.id.sendProgressBtn)?.visibility = View.VISIBLE
        Animations.fadeOut(350, this.findViewById<ProgressBar>(R.id.sendProgressBtn), View.INVISIBLE){
            (this.findViewById<ProgressBar>(R.id.sendProgressBtn) as ProgressBar).isIndeterminate = false
            if (actionSucceeded) {
                Animations.fadeIn(350, this.findViewById<ImageButton>(R.id.sendOKBtn), View.VISIBLE){

                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        Animations.fadeOut(350, this.findViewById<ImageButton>(R.id.sendOKBtn), View.INVISIBLE){
                            this.sendCommentButton?.isEnabled = true
                            Animations.fadeIn(350, this.sendCommentButton, View.VISIBLE){
                            }
                        }
                    }, 250)
                }
            } else {
                Animations.fadeIn(350, this.sendCommentButton, View.VISIBLE){
                    this.sendCommentButton?.isEnabled = true
                }
            }
        }
    }

    /**
     * Sends the opposite of the current liked flag. The local flag, count and icon change only if
     * the server call succeeds, and the in-flight guard is cleared either way.
     */
    private fun handleLike() {
        if (!this.isRequestingLike) {
            this.sectionData?.let {
                val slug = it.slug

                if (slug != null) {
                    // toggle the current like state
                    val addNewLike = !it.liked!!
                    this.isRequestingLike = true
                    StrategyNoteRepository.likeNew(addNewLike, slug, this.applicationContext, this.serverClient) {
                        if (it) {
                            this.sectionData?.liked = addNewLike
                            this.updateLikeCount(addNewLike)
                            this.updateLikeIcon(addNewLike)
                        }
                        this.isRequestingLike = false
                    }
                }
            }
        }
    }

    /**
     * Shifts the count by one in the chosen direction, for example 4 becomes 5 on a like and 3 on
     * an unlike. A null count maps to -1 and leaves the view unchanged.
     */
    private fun updateLikeCount(addLike: Boolean) {
        this.sectionData?.let {

            var newLikeCount = it.likes ?: -1

            if (addLike) {
                if (newLikeCount >= 0) {
                    newLikeCount += 1
                    it.likes = newLikeCount
                    this.newLikeCount?.text = it.likes.toString()
                }
            } else {
                if (newLikeCount >= 0) {
                    newLikeCount -= 1
                    it.likes = newLikeCount
                    this.newLikeCount?.text = it.likes.toString()
                }
            }
        }
    }

    /**
     * Plays a bounce on the icon and swaps its image to match the new liked state.
     */
    private fun updateLikeIcon(addLike: Boolean) {
        if (this.newLikeIcon != null) {
            Animations.bounce(this.newLikeIcon, 0.07, 15.0) {
            }
            if (addLike) {
                this.newLikeIcon?.setImageResource(R.drawable.icon_like_on)
            } else {
                this.newLikeIcon?.setImageResource(R.drawable.icon_like_off)
            }
        }
    }

    /**
     * Removes any dialog already shown under the same tag so that only one is on screen, and adds
     * the transaction to the back stack. The action string is stored under both the parameter key
     * and the action key. If showing the dialog throws, the exception is logged and the screen
     * keeps running.
     */
    override fun showMessageDialog(dialogType: String, title: String, body: String, acceptBtn: String, cancelBtn: String, jsonParam: String) {
        Log.d(TAG, "showErrorDialog started, body=$body, jsonParam=$jsonParam ")

        val fragmentManager = this.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag(MainActivity2.ConfirmDialog)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        val bundle = Bundle()
        bundle.putString(ConfirmationDialog.DIALOG_TYPE_KEY, dialogType)
        bundle.putString(ConfirmationDialog.DIALOG_TEXT_BODY_KEY, body)
        bundle.putString(ConfirmationDialog.DIALOG_TEXT_TITLE_KEY, title)
        bundle.putString(ConfirmationDialog.DIALOG_TEXT_ACEEPT_BTN, acceptBtn)
        bundle.putString(ConfirmationDialog.DIALOG_TEXT_CANCEL_BTN, cancelBtn)
        bundle.putString(ConfirmationDialog.DIALOG_PARAM_JSONSTRING_KEY, jsonParam)
        bundle.putString(ConfirmationDialog.DIALOG_ACTION_KEY, jsonParam)
        val dialog = ConfirmationDialog.newInstance(bundle)

        try {
            dialog.show(ft, MainActivity2.ConfirmDialog)
            Log.d(TAG, "showMessageDialog, showing dialog")
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Log.e(TAG, it) }
        }
    }

    /**
     * Maps the returned action to report or delete using the companion constants. "dismiss" and
     * any other value only log, leaving selectedComment as it was.
     */
    override fun onConfirmationDialogInteraction(action: String) {
        if (action == REPORT_DIALOG_ACTION) {
            this.reportComment()
        }else if (action == DELETE_DIALOG_ACTION) {
            this.deleteComment()
        } else if (action == "dismiss") {
            Log.d(TAG, "Entro a la opción de salir")
        }else{
            Log.d(TAG, "No entró a ninguna opción")
        }
    }

}
