/*
 * Collects a name, two last names and an email for sharing an event ticket, and sends the share
 * request once the user confirms. onCreate inflates the layout and runs initViews,
 * initDefaultContent and initListeners in that order, because the later steps use the header views
 * and loader container found by the first. The next button stays enabled only while the form
 * checks pass. Pressing it shows a confirmation alert, and accepting that dialog reaches
 * onDialogDismissed, which calls createRequest. A successful share finishes the activity with
 * RESULT_OK and an Intent carrying the request's userId; a failure keeps the screen open and shows
 * a toast.
 */
package mx.evrirel.audimexico.h03.share

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.EventsRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Utilies
import mx.evrirel.util.shareTicketRequest
import mx.evrirel.util.getRequest
import mx.evrirel.util.handleError
import mx.evrirel.util.isValidForm
import mx.evrirel.util.showConfirmationAlert

/**
 * Ticket share UI
 *
 * This activity loads the ticket share header and content
 */
class ShareTicketEvent : MainActivity2() {

    companion object {
        //Constants
        val REQUESTCODE_ID = 1234

        /**
         * Extra keys come from Utilies.getConstant, so senders and result readers must use these
         * properties rather than literal strings.
         */
        val ID_EVENT_KEY = Utilies.getConstant("SURfRVZFTlRfS0VZ") // it has the event id
        val ID_TICKET_KEY = Utilies.getConstant("SURfVElDS0VUX0tFWQ==") // it has the identificator for the ticket
        val CODE_KEY = Utilies.getConstant("Q09ERV9LRVk=") // it has the ticket code

        private const val TAG: String = "Audi-shareTickets"
    }

    //Views
    private var headerTitle: TextView? = null
    private var headerCloseBtn: ImageView? = null
    private var headerBackBtn: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_ticket_event)
        onActivityCreate()

    }

    /**
     * Initializes the state of the activity
     */
    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Inits views and its properties.
     */
    fun initViews() {
        headerTitle = findViewById(R.id.content_header_title)
        headerCloseBtn = findViewById(R.id.content_header_close)
        headerBackBtn = findViewById(R.id.content_header_back)
        // loaderContainer belongs to MainActivity2 and is set here, before createRequest calls
        // showLoader and hideLoader.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)

        headerTitle?.text = getString(R.string.event_tickets_share_ticket)
        // Only the back arrow is offered, and its listener in initListeners just finishes the
        // activity.
        headerCloseBtn?.visibility = View.GONE
        headerBackBtn?.visibility = View.VISIBLE
    }

    /**
     * Inits default values and contents for views.
     */
    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        // Sets the starting button state from the form check, before any text watcher has fired.
        findViewById<Button>(R.id.shareticket_confirm_next).isEnabled = isValidForm()
    }

    /**
     * Inits listener methods for views
     */
    fun initListeners() {
        headerBackBtn?.setOnClickListener {
            finish()
        }

        // The form is checked again on click, so only a passing form reaches the confirmation
        // alert; otherwise handleError runs.
        findViewById<Button>(R.id.shareticket_confirm_next).setOnClickListener {
            if (isValidForm()) {
                showConfirmationAlert()
            }else{
                handleError()
            }
        }

        // All four fields share one watcher, so an edit in any of them re-evaluates the button.
        // The watcher property is initialized when the activity is constructed, before onCreate,
        // so it already exists here.
        findViewById<TextInputEditText>(R.id.shareticket_confirm_name).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.shareticket_confirm_lastname).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.shareticket_confirm_mothername).addTextChangedListener(textWatcher)
        findViewById<TextInputEditText>(R.id.shareticket_confirm_email).addTextChangedListener(textWatcher)


    }



    /**
     * Listens to changes in text input
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The length test looks only at the field just edited. Typing "A" into the name field
            // gives length 1 and disables the button even if isValidForm() is true, while "Al"
            // leaves the decision to the form check. handleError runs after every edit, whatever
            // the result.
            findViewById<Button>(R.id.shareticket_confirm_next).isEnabled = s.toString().length >= 2 && isValidForm()
            handleError()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun onDialogDismissed(action: String) {
        super.onDialogDismissed(action)

        when(action){
            // Only the accept option starts the request; any other action gets just the parent
            // handling.
            ConfirmationDialog.DIALOG_ACCEPT_OPTION -> createRequest()
        }
    }

    private fun createRequest(){
        val request = getRequest()

        // The loader is shown before the asynchronous call and hidden first thing in the callback,
        // so it clears on both success and failure.
        showLoader()
        EventsRepository.shareTicket(request,applicationContext, serverClient) { success ->
            hideLoader()

            if (success){

                val data = Intent()
                // The result carries request.userId under ID_TICKET_KEY, and the caller must read
                // it with that same key.
                data.putExtra(ID_TICKET_KEY, request.userId)
                setResult(RESULT_OK, data)
                finish()
            }else {
                // On failure the activity stays open with the form unchanged, so the user can
                // confirm again.
                Toast.makeText(this, getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
