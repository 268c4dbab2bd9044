/*
 * Shows the service-line screen, where an employee confirms name, phone and email before opening a
 * failure report, and leads the user through rating reports that are still unrated. onCreate
 * builds the views, fills the fields from stored preferences and enables the report button only
 * while all three fields hold text. Each onResume fetches unrated reports into the tickets list.
 * setCurrentIDAndName copies one ticket into the current* fields, drops it from the list and, if
 * it is unrated, opens a dialog. onDialogDismissed then chains the follow-up dialogs and server
 * calls, and once a ticket is marked rated it takes the next one from the head of tickets.
 */
package mx.evrirel.audimexico.m10

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.ServiceLineRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo
import org.json.JSONObject

class Main : MainActivity2() {
    private val TAG = "Audi-Service-Line"
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var closeHaderBtn: ImageView? = null
    private var helpHeaderBtn: ImageView? = null

    private var employeName: TextInputEditText? = null
    private var employeNumber: TextInputEditText? = null
    private var employeEmail: TextInputEditText? = null

    private var reportFailure: AppCompatButton? = null
    private var showReports: TextView? = null

    /**
     * Details of the ticket on screen, copied by setCurrentIDAndName and read by
     * onReportNotification and by the rating calls in onDialogDismissed.
     */
    private var currentId: Int? = 0
    private var currentService: String? = ""
    private var currentFolio: String? = ""
    private var currentComment: String? = ""
    /**
     * Set once in onCreate from whether a non-empty access token is stored.
     */
    private var isUser = false

    /**
     * Queue of unrated tickets: replaced on each resume and shrunk as setCurrentIDAndName takes a
     * ticket, so index 0 holds the next ticket to handle.
     */
    var tickets: ArrayList<Entity.ServiceRequestedElement>? = null
    /**
     * Ticket whose id is sent with the score; its folio is kept separately in currentFolio and
     * used to mark it qualified.
     */
    var currentTicket: Entity.ServiceRequestedElement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_line_main)
        // A missing preferences object or a missing token both fall back to an empty string, so
        // isUser is false in either case.
        isUser = ((applicationContext.getSharedPreferences(Constants.appPreferences, MODE_PRIVATE)
            ?.getString(Constants.accessToken, "")) ?: "").isNotEmpty()
        // Views are looked up first, then filled, then wired, so the text watchers are not yet
        // attached while initDefaultContent sets the stored values.
        onActivityCreate()
        // Reads the launching intent at creation, so the new-report dialog appears only when that
        // intent carries push set to true.
        onCheckForPush()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        val token = preferences?.getString(Constants.accessToken, "")?.length ?: 0

        headerTitle = findViewById(R.id.header_lbl_title)
        headerBackBtn = findViewById(R.id.header_btn_back)
        closeHaderBtn = findViewById(R.id.header_btn_close)
        helpHeaderBtn = findViewById(R.id.header_btn_help)

        employeName = findViewById(R.id.request_service_employee_name)
        employeNumber = findViewById(R.id.request_service_employe_number)
        employeEmail = findViewById(R.id.request_service_emplote_mail)

        reportFailure = findViewById(R.id.reportFailure)
        showReports = findViewById(R.id.showReports)

    }

    private fun initDefaultContent() {
        headerTitle?.setText(R.string.menu_btn9)
        closeHaderBtn?.visibility = View.GONE
        helpHeaderBtn?.visibility = View.VISIBLE

        // A missing key yields an empty string; for example, a stored name "first" and lastName
        // "last" leave the field reading "first last".
        preferences?.getString("name", "")?.let { employeName?.setText(it) }
        // The last name is appended after a space only when one is stored.
        preferences?.getString("lastName", "")?.takeIf { it.isNotEmpty() }?.let {
            employeName?.setText(employeName?.text?.append(" ")?.append(it))
        }
        preferences?.getString("personalCellphoneNumber", "")?.let { employeNumber?.setText(it) }
        preferences?.getString("companyEmail", "")?.let { employeEmail?.setText(it) }

        // Sets the button state for the prefilled values, because no watcher is attached yet to do
        // it.
        checkFieldsEmpty()

    }

    private fun initListeners() {

        // CLEAR_TOP returns to an existing MainActivity in the task and finishes the activities
        // above it, this screen included.
        headerBackBtn?.setOnClickListener {
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        helpHeaderBtn?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.SERVICE_LINE)
        }

        // All three callbacks rerun the same check, so the button state follows every edit of any
        // of the three fields.
        employeName?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFieldsEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                checkFieldsEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFieldsEmpty()
            }
        })

        employeNumber?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFieldsEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                checkFieldsEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFieldsEmpty()
            }
        })

        employeEmail?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFieldsEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                checkFieldsEmpty()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFieldsEmpty()
            }
        })

        // Reachable only while checkFieldsEmpty has the button enabled; the current texts are
        // passed as the extras name, phone and email.
        reportFailure?.setOnClickListener {
            val intent = Intent(applicationContext, RequestService::class.java)
            intent.putExtra("name", employeName?.text.toString())
            intent.putExtra("phone", employeNumber?.text.toString())
            intent.putExtra("email", employeEmail?.text.toString())
            startActivity(intent)
        }

        showReports?.setOnClickListener {
            val intent = Intent(applicationContext, ReportsList::class.java)
            startActivity(intent)
        }
    }

    private fun checkFieldsEmpty() {
        // Each view and its text must be non-null and non-empty; a null view or null text makes
        // the comparison with false fail, and the button is disabled.
        if(employeName?.text?.isEmpty() == false && employeNumber?.text?.isEmpty() == false && employeEmail?.text?.isEmpty() == false) {
            reportFailure?.isEnabled = true
            // The hint turns black when the button is enabled and gray when it is disabled.
            reportFailure?.setHintTextColor(ContextCompat.getColorStateList(applicationContext, R.color.black))
            return
        }
        reportFailure?.isEnabled = false
        reportFailure?.setHintTextColor(ContextCompat.getColorStateList(applicationContext, R.color.gray))
    }

    // PUSH: Aqui inicia el flujo de PUSH, se verifica si la notificación tiene datos extras
    //! Se carga el data de la notificación push por si existiera una
    private fun onCheckForPush() {
        //! Se valida si existe información de la notificación
        if (this.intent?.hasExtra("push") == true && this.intent.getBooleanExtra("push", false)) {
            //** Se lanza mensaje de nuevo reporte
            showMessageDialog(ConfirmationDialog.DIALOG_NEW_REPORT, getString(R.string.service_line_popup_report_title), getString(R.string.service_line_popup_report_body), getString(R.string.config_contact_popup_btn), "")
        }
    }

    // Método que maneja las respuestas de botones accionados del mensaje abierto
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "action")
        // Dependiendo de la acción se ejecuta determinada acción
        if(action.contains(ConfirmationDialog.DIALOG_REPORT_EVALUATION_COMPLETE)) {
            // The action is expected as "<prefix>-<score>-<comment>". params[1] is sent as the
            // score and params[2] as the whole comment, dashes included.
            Handler().postDelayed({

                // With limit 3 the split gives at most three parts; for example, "P-4-late-but-ok"
                // gives ["P", "4", "late-but-ok"].
                val params = action.split("-", limit = 3)

                val json = JSONObject()
                Log.d(TAG, params[1])
                Log.d(TAG, params[2])
                json.put("score", params[1])
                json.put("scoreComment", params[2])

                // A missing ticket or id sends an empty id string. Only a successful evaluation
                // leads to marking the folio as qualified, and only that success leads to loading
                // the next ticket.
                ServiceLineRepository.evaluateService(json, currentTicket?.id?.toString() ?: "", applicationContext, serverClient) { success ->
                    if(success) {
                        val jsonData = JSONObject()
                        jsonData.put("isQualified", true)

                        ServiceLineRepository.serviceRequestTicket(jsonData, currentFolio, applicationContext, serverClient) { qualification ->
                            if(qualification) {

                                // The head of the list is the next ticket because
                                // setCurrentIDAndName removed the previous one; an empty list
                                // leaves the current fields on the ticket just rated.
                                if(tickets!!.isNotEmpty()) {
                                    currentTicket = tickets!![0]
                                    setCurrentIDAndName(currentTicket!!)
                                }

                            }
                        }

                    }
                }

            }, 300L)

        } else if(action == ConfirmationDialog.DIALOG_REPORT_ACTION) {
            // Closes this screen the same way a back press would.
            onBackPressed()
        } else if (action == ConfirmationDialog.DIALOG_REPORT_CREATED) {
            // Handler() posts to the looper of the calling thread, so the rating dialog opens 300
            // ms after the report dialog is dismissed.
            Handler().postDelayed({
                //** Se lanza alerta para evaluar el servicio
                showMessageDialog(ConfirmationDialog.DIALOG_REPORT_EVALUATION, getString(R.string.service_line_popup_push_title), getString(R.string.service_line_popup2_push_body), getString(R.string.new_comments_btn_1), "")
            }, 300L)

        } else if(action == ConfirmationDialog.DIALOG_SERVICE_TICKETS_IGNORED) {
            // Skipping the rating still marks the current folio as qualified, with no score sent,
            // and then moves on to the next ticket the same way the rated path does.
            val jsonData = JSONObject()
            jsonData.put("isQualified", true)

            ServiceLineRepository.serviceRequestTicket(jsonData, currentFolio, applicationContext, serverClient) { qualification ->
                if(qualification) {

                    if(tickets!!.isNotEmpty()) {
                        currentTicket = tickets!![0]
                        setCurrentIDAndName(currentTicket!!)
                    }

                }
            }
        }
    }

    private fun onReportNotification() {

        // The folio is shown when present, otherwise the numeric id; for example, a null folio
        // with id 42 puts 42 in the text. The stored comment follows after a blank line, or
        // nothing is added when it is null or empty. Dismissing this dialog triggers
        // DIALOG_REPORT_CREATED in onDialogDismissed.
        showMessageDialog(ConfirmationDialog.DIALOG_REPORT_CREATED, getString(R.string.service_line_popup_push_title), "${getString(R.string.service_line_popup_push_body_part_1)} $currentService ${getString(R.string.service_line_popup_push_body_part_2)} ${currentFolio ?: currentId}${getString(R.string.service_line_popup_push_body_part_3)}\n\n${if(!currentComment.isNullOrEmpty()) {
            currentComment
        } else ""}"    , getString(R.string.login_password_btn2), "")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so pending tickets are fetched again each time and
        // the queue is rebuilt.
        checkForPendingTicketsToEvaluate()
    }

    private fun checkForPendingTicketsToEvaluate() {
        // A failed request or an empty result leaves tickets and currentTicket as they were.
        ServiceLineRepository.getAllReportsNotAualfied(applicationContext, serverClient) { success, tickets ->
            if(success) {

                Log.d(TAG, "Cantidad de reportes sin revisar: ${tickets.size}")
                // Pone los reportes pendientes
                if(tickets.isNotEmpty()) {
                    // this. is required because the callback's tickets parameter shadows the
                    // field.
                    this.tickets = tickets
                    currentTicket = tickets[0]
                    setCurrentIDAndName(currentTicket!!)
                }

            }
        }
    }

    fun setCurrentIDAndName(current: Entity.ServiceRequestedElement) {
        // An id that is not a whole number gives a null currentId.
        currentId = current.id?.toIntOrNull()
        currentFolio = current.folio
        currentService = current.requestedService
        currentComment = current.serviceLineComment

        // Removing the ticket keeps tickets[0] from returning it again; nothing changes if it is
        // not in the list.
        tickets?.remove(current)

        // Only an explicit false opens the dialog; for true or null, no dialog chain starts for
        // this ticket.
        if(current.isQualified == false) {
            onReportNotification()
        }

    }

}
