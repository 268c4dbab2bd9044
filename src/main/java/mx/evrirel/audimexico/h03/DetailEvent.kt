/*
 * Shows the detail screen for one event that arrives as JSON in the launching intent, and lets the
 * user confirm or cancel attendance, join or leave a waiting list, open the ticket screen and open
 * attachments. On the first resume, getEventData parses the intent extra on a background coroutine
 * and switches to the main thread, after which showData fills the views and picks which buttons
 * and status panels appear from the event's status and quota. Taps open confirmation dialogs whose
 * result returns through onDialogDismissed, which calls the EventsRepository helpers. Every server
 * call except confirming attendance closes the screen on success. The parsed event is kept in a
 * field, so later resumes redraw it without parsing again.
 */
package mx.evrirel.audimexico.h03

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.TimeZone
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.EventAttachmentAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.share.ShareTicketEvent
import mx.evrirel.repositories.EventsRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Utilies

/**
 * Implements the adapter's click interface so taps on attachment rows arrive in onItemClicked.
 */
class DetailEvent : MainActivity2(), EventAttachmentAdapter.OnItemClicked{
    private val gsonParser : Gson = Gson()

    /**
     * Holds the raw JSON from the intent extra. If it stays empty, getEventData reports failure.
     */
    private var eventStringData : String = ""
    /**
     * Stays null until getEventData parses it, and resumeActivity uses that null to decide whether
     * to load. Its status, which can be "", "confirmed" or "waiting", drives both showData and the
     * click listeners, and the dialog flow changes it locally.
     */
    var event : Entity.Event? = null

    lateinit var headerTitle: TextView
    private var headerBackBtn: ImageView? = null

    /**
     * Starts as an empty list that is handed to the adapter. showData later points this field at
     * the event's own attachment list and passes that list on through setItems.
     */
    private var attachmentItems : ArrayList<Entity.Event.Attachment>? = arrayListOf()
    private var ivEvent: ImageView? = null
    private var titleEvent: TextView? = null
    private var dateEvent: TextView? = null
    private var startDate: TextView? = null
    private var endDate: TextView? = null
    private var description: TextView? = null
    private var ubicacion: TextView? = null
    private var hourEvent: TextView? = null
    private var btnAssitence : Button? = null
    private var alertEventFull : TextView? = null
    private var btnTickets : Button? = null
    private var textLinear : TextView? = null
    private var linearView : LinearLayout? = null
    private var linearStatus : LinearLayout? = null
    private var titleStatus : TextView? = null

    private var attachmentRecycler : RecyclerView? = null
    private lateinit var attachmentAdapter : EventAttachmentAdapter

    /**
     * Both are filled by showData and formatted into the confirm and cancel dialog messages, so
     * they are null until data has been shown.
     */
    private var dateEventPopUp: String? = null
    private var titleEventString : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)

        onActivityCreate()
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        // The order matters: the listeners and default content use fields that initViews assigns,
        // and reading headerTitle before it is set throws because it is lateinit.
        initViews()
        initListeners()
        initDefaultContent()
    }

    fun initViews() {
        Log.d(TAG, "initViews started")

        this.loaderContainer = findViewById(R.id.loaderContainer)

        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerArrow)
        ivEvent = findViewById(R.id.ivEvent)
        titleEvent = findViewById(R.id.titleEvent)
        loaderContainer = findViewById(R.id.loaderContainer)
        dateEvent = findViewById(R.id.dateEvent)
        startDate = findViewById(R.id.startDate)
        endDate = findViewById(R.id.endDate)
        description = findViewById(R.id.description)
        ubicacion = findViewById(R.id.ubicacion)
        linearView = findViewById(R.id.linearLayout)
        btnAssitence = findViewById(R.id.btnAssitence)
        alertEventFull = findViewById(R.id.tvAlert)
        textLinear = findViewById(R.id.statusEvent)
        btnTickets = findViewById(R.id.btnTickets)
        linearStatus = findViewById(R.id.linearStatus)
        titleStatus = findViewById(R.id.titleStatus)
        hourEvent = findViewById(R.id.hourEvent)
        attachmentRecycler = findViewById(R.id.eventAttachmentRecycler)

        // The adapter starts with the empty initial list and reports clicks back to this activity.
        attachmentAdapter = EventAttachmentAdapter(applicationContext,attachmentItems,this)

        // The fall-down layout animation is attached here but only plays when showData calls
        // scheduleLayoutAnimation.
        val controller : Any? = AnimationUtils.loadLayoutAnimation(applicationContext, R.anim.layout_animation_fall_down)

        attachmentRecycler?.layoutAnimation = controller as LayoutAnimationController?
        attachmentRecycler?.adapter = attachmentAdapter
        attachmentRecycler?.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        headerTitle.text = this.applicationContext.getString(R.string.event_title)
    }

    fun initListeners() {
        Log.d(TAG, "initListeners started")

        headerBackBtn?.setOnClickListener { this.onBackPressed() }

        // A tap on the status panel while the status is "waiting" leaves the waiting list at once,
        // with no dialog. For any other status it opens the cancel-attendance dialog, and the
        // user's choice comes back in onDialogDismissed.
        linearStatus?.setOnClickListener {
            if (this.event != null) {
                if (this.event!!.status.equals("waiting")){
                    handleRemoveWaiting()
                } else {
                    val action = ConfirmationDialog.DIALOG_CANCEL_ASSISTENCE_ACTION
                    val message = String.format(this.getString(R.string.event_popup_cancel_assistence), this.titleEventString, this.dateEventPopUp)
                    val btnText : String = this.getString(R.string.event_popup_cancel_assistence_popup)
                    val btnText2 : String = this.getString(R.string.event_popup_cancel_assistence_back)
                    this.showMessageDialog(action, this.getString(R.string.popup_attention), message, btnText, btnText2)
                }
            }
        }

        btnAssitence?.setOnClickListener {
            // The button's mode is read from its current label, which showData sets from string
            // resources. The attend label opens the confirm dialog. The waiting label toggles
            // waiting-list membership directly, with no dialog.
            if (btnAssitence?.text == this.applicationContext.resources.getString(R.string.event_btn_assitence)){
                val action = ConfirmationDialog.DIALOG_CONFIRM_ASSISTENCE_ACTION
                val message = String.format(this.getString(R.string.event_popup_assitence), this.titleEventString, this.dateEventPopUp)
                val btnText : String = this.getString(R.string.event_popup_assistence_confirm)
                val btnText2 : String = this.getString(R.string.event_popup_assistence_cancel)
                this.showMessageDialog(action, this.getString(R.string.popup_attention), message, btnText, btnText2)
            } else if (btnAssitence?.text == this.applicationContext.resources.getString(R.string.event_btn_waiting) && this.event != null){
                if (this.event?.status.equals("waiting")) {
                    handleRemoveWaiting()
                } else {
                    handleAddWaiting()
                }
            }
        }

        btnTickets?.setOnClickListener{
            goDetailTicket()
        }
    }

    override fun onResume() {
        super.onResume()

        resumeActivity()
    }

    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")

        // The first resume loads and parses the event, and showData runs only if that succeeds.
        // Later resumes, such as returning from the ticket screen, redraw the cached event,
        // including any status changed locally by the dialogs.
        if (this.event == null) {
            this.showLoader()

            this.getEventData { s, data ->
                if (s && data != null) {
                    this.showData()
                }
            }
        } else {
            this.showData()
        }
    }

    private fun showData(){
        if (this.event != null) {
            val event : Entity.Event = this.event!!

            // The image loads only for a non-empty, valid URL; otherwise the image view keeps its
            // layout content.
            if ((event.image?.isNotEmpty() == true) && URLUtil.isValidUrl(event.image) ) {
                Utilies.handleImage(applicationContext, ivEvent!!, event.image, R.drawable.place_holder)
            }
            // The dialog date is formatted without the UTC zone argument that the displayed dates
            // below pass.
            this.dateEventPopUp = Utilies.handleServerDate_ddMMM(event.date)
            titleEvent?.text = event.name
            this.titleEventString = event.name
            dateEvent?.text = Utilies.handleServerDate_ddMMM_yyyy(event.date,TimeZone.getTimeZone("UTC"))
            // dateEvent and startDate both show the start date, while endDate uses dateEnd and the
            // hour comes from the start date, all in UTC.
            startDate?.text = Utilies.handleServerDate_ddMMM_yyyy(event.date,TimeZone.getTimeZone("UTC"))
            endDate?.text = Utilies.handleServerDate_ddMMM_yyyy(event.dateEnd,TimeZone.getTimeZone("UTC"))
            hourEvent?.text = Utilies.handleServerDate_HHmm(event.date,TimeZone.getTimeZone("UTC"))
            description?.text = event.details
            ubicacion?.text = event.location

            attachmentItems = event.attachments

            // Check if is availeble to asistence
            if (event.status == ""){
                // An empty status means the user is not registered, so tickets stay hidden and the
                // quota picks the button. For example, a quota of 20 shows the attend button
                // alone, a quota of 5 shows it with a panel counting 5 places, and a quota of 0 or
                // below switches the label to waiting list. The quota is asserted non-null here.
                btnTickets?.visibility = View.GONE
                if (event.quota!! > 0){
                    btnAssitence?.visibility=View.VISIBLE
                    btnAssitence?.text = this.applicationContext.resources.getString(R.string.event_btn_assitence)
                    // The remaining-places panel appears only when 1 to 14 places are left.
                    if (event.quota!! <= 14){
                        linearView?.visibility = View.VISIBLE
                        if (textLinear != null){
                            textLinear?.text = resources!!.getQuantityString(R.plurals.places_count, abs(this.event?.quota ?: 0),  abs(this.event?.quota ?: 0))
                        }
                    }
                } else {
                    btnAssitence?.visibility=View.VISIBLE
                    alertEventFull?.visibility=View.GONE
                    btnAssitence?.text = this.applicationContext.resources.getString(R.string.event_btn_waiting)
                }
            } else if (event.status.equals("confirmed")){
                // A confirmed user gets the tickets button and a status panel offering
                // cancellation, which leads to the cancel dialog, while the attend button is
                // hidden.
                linearView?.visibility = View.VISIBLE
                btnTickets?.visibility = View.VISIBLE
                linearStatus?.visibility = View.VISIBLE
                btnAssitence?.visibility = View.GONE
                titleStatus?.text = resources.getString(R.string.event_assitence_cancel)
                titleStatus?.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_right_arrow,0)
                textLinear?.text = this.applicationContext.resources.getString(R.string.event_confirm_title)
            } else if (event.status.equals("waiting")){
                // A waiting user sees the status panel, and a tap on it leaves the waiting list.
                linearView?.visibility = View.VISIBLE
                linearStatus?.visibility = View.VISIBLE
                textLinear?.text = this.applicationContext.resources.getString(R.string.event_full_wait)
                titleStatus?.text = this.applicationContext.resources.getString(R.string.event_wait)
            } else{
                // For any other status, the full alert appears only when the quota is exactly 0.
                if (event.quota != null && event.quota == 0){
                    val tvAlert = findViewById<TextView>(R.id.tvAlert)
                    tvAlert?.visibility = View.VISIBLE
                    textLinear?.text = this.applicationContext.resources.getString(R.string.event_full)
                }
            }

            // A null list leaves the recycler untouched, an empty one hides it, and a non-empty
            // one goes to the adapter.
            if (attachmentItems != null) {
                if (attachmentItems!!.isNotEmpty()) {
                    attachmentAdapter.setItems(attachmentItems!!)
                } else {
                    findViewById<RecyclerView>(R.id.eventAttachmentRecycler).visibility = View.GONE
                }
            }

            // Refreshing the adapter and scheduling the layout animation replays the fall-down
            // animation over the rows.
            attachmentAdapter.notifyDataSetChanged()
            attachmentRecycler?.scheduleLayoutAnimation()
            hideLoader()

        }
        // The loader is hidden here as well, so it also clears when the event is null.
        hideLoader()
    }

    /**
     * Reads the intent extra and parses it on the Default dispatcher, assigning the event field
     * from that background thread. It then calls onFinish on the main thread with the event, or
     * with (false, null) if the extra is missing or the JSON does not parse.
     */
    fun getEventData(onFinish: (Boolean, Any?) -> Unit) {
        Log.d(TAG, "getSectionData started")


        GlobalScope.async(Dispatchers.Default) {
            val extras : Bundle? = intent.extras

            if (extras != null) {
                // If there are no extras, eventStringData keeps its earlier value.
                eventStringData = extras.getString(MainActivity.SERIALIZATE_DATA_KEY, "")
            }

            if (eventStringData.isNotEmpty()) {
                try {
                    event = gsonParser.fromJson(eventStringData, Entity.Event::class.java)
                } catch (e : Exception) {
                    event = null

                    e.printStackTrace()

                    if (e.message != null) {
                        Log.e(TAG, e.message!!)
                    }
                }
            } else {
                event = null
            }

            // The callback is switched to the main thread because showData updates views.
            withContext(Dispatchers.Main) {
                if (event != null) {
                    Log.d(TAG, "getEventData ended, sectionData.title=" + event?.name)
                    onFinish(true, event!!)
                } else {
                    Log.d(TAG, "getEventData ended and pailed")
                    onFinish(false, null)
                }
            }
        }
    }

    private fun handleConfirmAssitence(){
        this.showLoader()
        // Confirming attendance posts to "event/ticket/" plus the event id with true and
        // "confirmed". On success an information dialog opens, and its dismissal marks the event
        // confirmed and opens the tickets.
        var endpoint : String = "event/ticket/"+ event?.id
        EventsRepository.confirmAssitence(endpoint, applicationContext, this.serverClient, true, "confirmed") { result ->
            if (result){
                this.hideLoader()
                val action = ConfirmationDialog.DIALOG_EVENT_ASSISTENCE_ACTION
                val btnText : String = this.getString(R.string.event_popup_accept)
                this.showMessageDialog(action, this.getString(R.string.event_popup_confirm_title), this.getString(R.string.event_popup_confirm_body), btnText, "")
            } else {
                // On failure the loader is hidden and a toast is shown. The activity stays open so the user can retry.
                this.hideLoader()
                Toast.makeText(this, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleCancelAssitence(){
        this.showLoader()
        // Cancelling uses the same endpoint, with false and "cancelled" choosing the cancel form.
        // On success the screen closes, so the locally cleared status is never drawn.
        var endpoint : String = "event/ticket/"+ event?.id
        EventsRepository.confirmAssitence(endpoint, applicationContext, this.serverClient, false, "cancelled") { result ->
            if (result){
                this.hideLoader()
                this.finish()
            } else {
                event?.status = "confirmed"
                this.hideLoader()
                Toast.makeText(this, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleAddWaiting(){
        this.showLoader()
        // Joining the waiting list uses "event/users/" plus the event id, and success closes the
        // screen.
        var endpoint : String = "event/users/"+ event?.id

        EventsRepository.addWaitingList(endpoint, applicationContext, this.serverClient) { result ->
            if (result){
                this.hideLoader()
                this.finish()
            } else {
                this.hideLoader()
                Toast.makeText(this, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun handleRemoveWaiting(){
        this.showLoader()
        var endpoint : String = "event/users/"+ event?.id
        // Leaving uses the same path as joining; the repository method decides which operation is
        // sent.
        EventsRepository.removeWaitingList(endpoint, applicationContext, this.serverClient) { result ->
            if (result){
                this.hideLoader()
                this.finish()
            } else {
                this.hideLoader()
                Toast.makeText(this, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Dispatches on the dialog's action string, where compareTo equal to 0 means the strings are
     * equal. Any other action is ignored.
     */
    override fun onDialogDismissed(action: String) {
        if (action.compareTo(ConfirmationDialog.DIALOG_CONFIRM_ASSISTENCE_ACTION) == 0) {
            handleConfirmAssitence()
        } else if (action.compareTo(ConfirmationDialog.DIALOG_EVENT_ASSISTENCE_ACTION) == 0) {
            // The status is set locally so that, on return from the ticket screen, the redraw in
            // onResume shows the confirmed layout without reloading.
            event?.status = "confirmed"
            this.goDetailTicket()
        }else if (action.compareTo(ConfirmationDialog.DIALOG_CANCEL_ASSISTENCE_ACTION) == 0) {
            // The status is cleared before the cancel request is sent, and restored if the
            // request fails.
            event?.status = ""
            handleCancelAssitence()
        }
    }

    /**
     * Converts the event's ticket list to JSON on a background thread and reports the result on
     * the main thread. A null or empty ticket list reports (false, "") at once, and a null item
     * never calls onFinish at all.
     */
    private fun serializableTicketsEvent(_item: Entity.Event?, onFinish: (Boolean, String) -> Unit) {
        if (_item != null) {
            if (_item.tickets?.isNotEmpty() == true) {
                GlobalScope.async(Dispatchers.Default) {
                    var jsonString : String? = ""

                    try {
                        jsonString = gsonParser.toJson(_item.tickets)
                    } catch (e: Exception) {
                        e.printStackTrace()

                        if (e.message != null) {
                            Log.e(TAG, e.message!!)
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // A serialization exception leaves the string as "", which is reported as
                        // failure.
                        if (jsonString != null && jsonString?.isNotEmpty() == true) {
                            Log.d(TAG, "serializateTicketData ended")
                            onFinish(true, jsonString!!)
                        } else {
                            Log.d(TAG, "serializateTicketData failed")
                            onFinish(false, "")
                        }
                    }
                }
            } else {
                Log.d(TAG, "serializateTicketData failed, _item invalid")
                onFinish(false, "")
            }
        }
    }

    /**
     * Opens the ticket screen with the tickets JSON plus the event name, raw date, share flag and
     * id. The hour is always passed as an empty string, and a failure shows a generic error toast.
     */
    private fun goDetailTicket(){
        this.serializableTicketsEvent(this.event) { s, jsonString ->
            if (s && jsonString.isNotEmpty()) {
                val intent = Intent(applicationContext, DetailTicket::class.java)
                intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, jsonString)
                intent.putExtra("titleEvent", event?.name)
                intent.putExtra("dateEvent", event?.date)
                intent.putExtra("allowedEvent", event?.sharedAllowed)
                intent.putExtra(ShareTicketEvent.ID_EVENT_KEY, event?.id)
                intent.putExtra("hourEvent", "")
                startActivity(intent)
            } else {
                Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs only for a valid URL. It checks connectivity and the AWS client instance, downloads the
     * file, then opens it as a PDF through a FileProvider content URI. If the client is null,
     * nothing happens.
     */
    override fun onItemClicked(itemClick: Entity.Event.Attachment, position: Int) {
        if (itemClick != null && URLUtil.isValidUrl(itemClick.url)) {
            if (ServerClient.appHasInternet(applicationContext)) {
                val awsClient = AWSClient.getInstance(applicationContext)

                if (awsClient != null) {
                    this.showLoader()
                    itemClick.url?.let {
                        awsClient.downLoadFile(it) { success, file ->
                            this.hideLoader()
                            if (success && file != null){
                                val intent = Intent(Intent.ACTION_VIEW)
                                // The read grant lets the viewing app open the content URI.
                                // getUriForFile needs the authority from the string resource to
                                // match a provider that covers the file's location.
                                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                val uri = FileProvider.getUriForFile(applicationContext, getString(R.string.general_file_provider), file)
                                intent.setDataAndType(uri, "application/pdf")
                                startActivity(intent)
                            }else{
                                Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(applicationContext, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * This tag is used for every log line in this activity.
         */
        val TAG = "EventTicketsDetail"
    }

}
