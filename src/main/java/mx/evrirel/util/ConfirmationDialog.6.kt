package mx.evrirel.util

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * This is a dialog whose content comes from title, body and the button texts, with one init method
 * per layout. An empty text hides its view, and the button that closes the dialog is recorded in
 * dissmisAction.
 */
class ConfirmationDialog: DialogFragment() {
    companion object {
        /**
         * These action keys are lateinit. Reading one before it is assigned throws
         * UninitializedPropertyAccessException, so a click handler that uses an unset key fails at
         * the moment of the click.
         */
        private lateinit var DIALOG_URL: String
        private lateinit var DIALOG_CONFIRM_ASSISTENCE_ACTION: String
        private lateinit var DIALOG_CANCEL_ASSISTENCE_ACTION: String
        private lateinit var DIALOG_EVENT_ASSISTENCE_ACTION: String
        private lateinit var DIALOG_REPORT_CREATED: String
        private lateinit var DIALOG_UPDATE_WORKTYPE_ACTION: String
        private lateinit var DIALOG_REPORT_EVALUATION_COMPLETE: String
        private lateinit var DIALOG_SERVICE_TICKETS_IGNORED: String // Se ignora la notificación
    }
    /**
     * This stays empty unless a button handler assigns it. Every handler assigns it before calling
     * dismiss(), so dismissal handling reads the action that closed the dialog.
     */
    private var dissmisAction: String = ""
    private var title: String = ""
    private var body: String = ""
    private var acceptBtnText: String = ""
    private var cancelBtnText: String = ""

    /**
     * Only the close icon is wired here, and it dismisses without recording any action.
     */
    private fun initPersonDetailDialog(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageView>(R.id.org_dialog_close)
        val fullNameText = mainView.findViewById<TextView>(R.id.org_dialog_name)
        val uoNumberText = mainView.findViewById<TextView>(R.id.org_dialog_uo)
        val positionText = mainView.findViewById<TextView>(R.id.org_dialog_position)
        val uoDescriptionText = mainView.findViewById<TextView>(R.id.org_dialog_uodescription)
        val phoneText = mainView.findViewById<TextView>(R.id.org_dialog_phone)
        val extensionText = mainView.findViewById<TextView>(R.id.org_dialog_extension)
        val emailText = mainView.findViewById<TextView>(R.id.org_dialog_email)

        try {
            // The title carries the user as JSON for this dialog
            val json = Gson()
            // The title holds JSON here, not display text. Malformed JSON throws and is caught
            // below, which leaves every field with its layout default. An empty title makes Gson
            // return null, which the null-safe apply below skips.
            val userData = json.fromJson<Entity.OrganizationResponse.OrganizationChart.User>(this.title, Entity.OrganizationResponse.OrganizationChart.User::class.java)
            // Gson can return null, and the safe call skips all field assignments in that case.
            userData?.apply {
                fullNameText?.let { component ->
                    component.text = "${userData.name} ${userData.lastName} ${userData.mothersLastName}"
                }
                uoNumberText?.let { component ->
                    component.text = userData.uo;
                }
                uoDescriptionText?.let { component ->
                    component.text = userData.uoDescription;
                }
                if(userData.editableTelephoneExtension.isNullOrEmpty()) {
                    phoneText?.let { component ->
                        component.text = userData.editableCellPhoneNumber
                    }
                } else {
                    phoneText?.let { component ->
                        component.text = userData.editableCellPhoneNumber
                    }
                }
                emailText?.let { component ->
                    component.text = userData.companyEmail
                }
                extensionText?.let { component ->
                    component.text = userData.editableTelephoneExtension
                }
                positionText?.let { component ->
                    component.text = userData.position
                }
            }
        } catch (e: Exception) {
            // Only the stack trace is printed. The dialog still opens, showing whatever the layout
            // held before.
            e.printStackTrace();
        }

        // Listener wiring stays outside the try, so the dialog can still be closed when parsing
        // fails.
        dialogCloseBtn?.let { component ->
            component.setOnClickListener {
                this.dismiss()
            }
        }
    }

    private fun initDialogUrl(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            // GONE, unlike INVISIBLE, collapses the space of an empty title so the rest of the
            // layout moves up.
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        cancelBtn?.let { cancelBtnComponent ->
            cancelBtnComponent.text = this.cancelBtnText
            // The cancel button is shown and clickable only when it has text. It dismisses without
            // setting an action, so dissmisAction keeps its previous value.
            if(this.cancelBtnText.isNotEmpty()) {
                cancelBtnComponent.visibility = View.VISIBLE
                cancelBtnComponent.setOnClickListener {
                    this.dismiss()
                }
            } else {
                cancelBtnComponent.visibility = View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            acceptBtnComponent.text = this.acceptBtnText
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.setOnClickListener {
                    // The action is assigned before dismiss() so it is already set when dismissal
                    // is handled.
                    dissmisAction = DIALOG_URL;
                    this.dismiss()
                }
            } else {
                // An empty accept text uses INVISIBLE, not GONE, so the button keeps its space in
                // the layout. No listener is attached, so it can never set an action.
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }
    }

    private fun initEventDialog(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
    
        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        cancelBtn?.let { cancelBtnComponent ->
            cancelBtnComponent.text = this.cancelBtnText
            if(cancelBtnText.isNotEmpty()) {
                cancelBtnComponent.visibility = View.VISIBLE
                cancelBtnComponent.setOnClickListener {
                    this.dismiss()
                }
            } else {
                cancelBtnComponent.visibility = View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            acceptBtnComponent.text = this.acceptBtnText
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.setOnClickListener {
                    // This variant reports the confirm key. The event variants differ only in
                    // which key their accept button stores.
                    dissmisAction = DIALOG_CONFIRM_ASSISTENCE_ACTION
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }
    }

    private fun initEventDialogConfirm(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
    
        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        cancelBtn?.let { cancelBtnComponent ->
            cancelBtnComponent.text = this.cancelBtnText
            if(cancelBtnText.isNotEmpty()) {
                cancelBtnComponent.visibility = View.VISIBLE
                cancelBtnComponent.setOnClickListener {
                    this.dismiss()
                }
            } else {
                cancelBtnComponent.visibility = View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            acceptBtnComponent.text = this.acceptBtnText
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.setOnClickListener {
                    dissmisAction = DIALOG_EVENT_ASSISTENCE_ACTION
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }
    }

    private fun initEventDialogCancel(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
    
        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        cancelBtn?.let { cancelBtnComponent ->
            cancelBtnComponent.text = this.cancelBtnText
            if(cancelBtnText.isNotEmpty()) {
                cancelBtnComponent.visibility = View.VISIBLE
                cancelBtnComponent.setOnClickListener {
                    this.dismiss()
                }
            } else {
                cancelBtnComponent.visibility = View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            acceptBtnComponent.text = this.acceptBtnText
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.setOnClickListener {
                    dissmisAction = DIALOG_CANCEL_ASSISTENCE_ACTION
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * This variant has a single accept button, which just dismisses. It never sets an action.
     */
    private fun initQRHelpDialog(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
 
        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.text = this.acceptBtnText
                acceptBtnComponent.setOnClickListener {
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * This variant behaves like the report notification but records no action on accept or close.
     */
    private fun initReportNew(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
        val cancelBtn = mainView.findViewById<AppCompatButton>(R.id.cancelBtn)

        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.text = this.acceptBtnText
                acceptBtnComponent.setOnClickListener {
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }

        cancelBtn?.let { cancelBtnComponent ->
            cancelBtnComponent.visibility = if(cancelBtnText.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Both exits set an action here. Accept stores the report-created key and close stores the
     * ignored key.
     */
    private fun initReportNotification(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
        val cancelBtn = mainView.findViewById<AppCompatButton>(R.id.cancelBtn)

        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                // Unlike most variants, closing this dialog records an action. The caller can then
                // tell an explicit close apart from other exits, which leave dissmisAction empty.
                dissmisAction = DIALOG_SERVICE_TICKETS_IGNORED;
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.text = this.acceptBtnText
                acceptBtnComponent.setOnClickListener {
                    // Accepting the report notification records the report-created key. Closing it
                    // records the ignored key instead.
                    dissmisAction = DIALOG_REPORT_CREATED;
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }

        cancelBtn?.let { cancelBtnComponent ->
            cancelBtnComponent.visibility = if(cancelBtnText.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Accept combines the rating and the problem text into one action string. Close stores the
     * ignored key.
     */
    private fun initReportEvaluation(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
        // The rating and the description are read only when accept is clicked, so they reflect the
        // values the user entered at that moment.
        val ratingBar = mainView.findViewById<RatingBar>(R.id.switchQuestion)
        val descriptionProblem = mainView.findViewById<TextInputEditText>(R.id.descriptionProblem)

        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                // Closing the evaluation records the same ignored action as the report
                // notification, so both dialogs report a close the same way.
                dissmisAction = DIALOG_SERVICE_TICKETS_IGNORED;
                this.dismiss()
            }
        }

        dialogTitle?.let { titleComponent ->
            titleComponent.text = title
            titleComponent.visibility = if(title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        dialogBody?.let { bodyComponent ->
            bodyComponent.text = body
            bodyComponent.visibility = if(body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        acceptBtn?.let { acceptBtnComponent ->
            if(this.acceptBtnText.isNotEmpty()) {
                acceptBtnComponent.text = this.acceptBtnText
                acceptBtnComponent.setOnClickListener {
                    // Action carries the rating and the problem description, separated by '-'
                    dissmisAction = "${DIALOG_REPORT_EVALUATION_COMPLETE}-${ratingBar?.rating}-${descriptionProblem?.text}";
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }

    }
}
