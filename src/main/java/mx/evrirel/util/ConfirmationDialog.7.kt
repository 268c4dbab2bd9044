package mx.evrirel.util

import android.app.Dialog
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import mx.evrirel.audimexico.R

/**
 * Dialog fragment that reports one action string to its listener when it is closed through
 * dismiss(). The init functions wire each layout variant and set dissmisAction before closing.
 */
open class ConfirmationDialog : DialogFragment() {
    companion object {
        // Params
        private val DIALOG_TYPE_KEY: String = ""
        private val DIALOG_TEXT_TITLE_KEY: String = ""
        private val DIALOG_TEXT_BODY_KEY: String = ""
        private val DIALOG_TEXT_ACEEPT_BTN: String = ""
        private val DIALOG_TEXT_CANCEL_BTN: String = ""
        private val DIALOG_ADAPTER_KEY: String = ""
        private val DIALOG_PARAM_JSONSTRING_KEY: String = ""

        private val DIALOG_SIMPLE_IMAGEN: String = ""
        private val DIALOG_ERROR_TYPE: String = ""
        private val DIALOG_BTNS_CONFIRM_TYPE: String = ""
        private val DIALOG_ACTION_KEY: String = ""
        private val DIALOG_DISMISS_ACTION: String = ""
        private val DIALOG_ALERT_HELP_TYPE: String = ""
        private val DIALOG_ALERT_COLORS_TYPE: String = ""
        private val DIALOG_SCHEDULE_MAP_TYPE: String = ""
        private val DIALOG_ALERT_WORKTIME_TYPE: String = ""
        private val DIALOG_ALERT_WORKTIME_UPDATE_TYPE = ""
        private val DIALOG_VOUCHER_TYPE: String = ""
        private val DIALOG_ORG_DETAIL: String = ""

        private val DIALOG_SERVICE_REQUEST_EMAIL_SUBMIT: String = ""

        private val DIALOG_VALIDATE_PASSENGER_TRAVEL: String = ""
        private val DIALOG_GENERIC_ERROR: String = ""

        private val DIALOG_FINISH_TRAVEL: String = ""
    }

    /**
     * These fields are filled from the arguments in onCreateDialog. Missing keys leave them as
     * empty strings.
     */
    private var type: String = ""
    private var action: String = ""
    private var body: String = ""
    private var title: String = ""
    private var acceptBtnText: String = ""
    private var cancelBtnText: String = ""
    /**
     * Stays empty until an accept button sets it. Empty means a plain close, reported as
     * DIALOG_DISMISS_ACTION.
     */
    private var dissmisAction: String = ""
    private var jsonParam: String = ""
    private var categories: ArrayList<String>? = null

    private var confirmationDialogListener: OnConfirmationDialogInteraction? = null

    /**
     * Called once per dismiss() with either the accepted action or DIALOG_DISMISS_ACTION.
     */
    interface OnConfirmationDialogInteraction {
        fun onConfirmationDialogInteraction(action: String)
    }

    /**
     * Email service request
     */
    private fun initEmailServiceRequest(mainView: View) {

        val closeButton = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptButtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)

        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        // Declared non-null, so the layout must contain emailValue or this assignment throws.
        val editText : TextInputEditText = mainView.findViewById(R.id.emailValue)

        closeButton?.setOnClickListener {
            dismiss()
        }

        dialogTitle?.text = this.title
        dialogTitle?.visibility = if (this.title.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The email field starts with the cancel-button argument text.
        editText.text = Editable.Factory.getInstance().newEditable(this.cancelBtnText)

        dialogBody?.text = this.body
        dialogBody?.visibility = if (this.body.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (acceptButtn != null) {
            if (acceptBtnText.isNotEmpty()) {
                acceptButtn.text = acceptBtnText
                acceptButtn.setOnClickListener {
                    // The action is the submit constant, a hyphen, then the typed email, read when
                    // the button is tapped rather than when the dialog opens.
                    dissmisAction = "$DIALOG_SERVICE_REQUEST_EMAIL_SUBMIT-${editText.text}"
                    // The action is set before dismiss() so the override forwards it to the
                    // listener.
                    dismiss()
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                acceptButtn.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Finish travel
     */
    private fun initFinishTravelRequest(mainView: View) {

        val closeButton = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptButtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)

        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        // Both fields are declared non-null, so the layout must contain incidentBox and
        // locationBox.
        val incidentText : EditText = mainView.findViewById(R.id.incidentBox)
        val locationText : EditText = mainView.findViewById(R.id.locationBox)

        closeButton?.setOnClickListener {
            dismiss()
        }

        dialogTitle?.text = this.title
        dialogTitle?.visibility = if (this.title.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        dialogBody?.text = this.body
        dialogBody?.visibility = if (this.body.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }



        if (acceptButtn != null) {
            if (acceptBtnText.isNotEmpty()) {
                acceptButtn.text = acceptBtnText
                acceptButtn.setOnClickListener {
                    // The action is the constant, then the incident text and the location text,
                    // each after a hyphen.
                    dissmisAction = "$DIALOG_FINISH_TRAVEL-${incidentText.text}-${locationText.text}"
                    dismiss()
                }
            } else {
                acceptButtn.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Validate passenger travel
     */
    private fun initValidatePassenger(mainView: View) {

        val closeButton = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptButtn = mainView.findViewById<Button>(R.id.acceptBtn)

        val dialogImage = mainView.findViewById<ImageView>(R.id.dialogTitleImage)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        closeButton?.setOnClickListener {
            dismiss()
        }

        if (dialogImage != null) {
            if (this.title.isNotEmpty()) {
                // The icon follows the title: the close icon when a title is given, the check icon
                // when it is empty.
                dialogImage.setImageResource(R.drawable.ic_cerrar)
            } else {
                dialogImage.setImageResource(R.drawable.icon_check_valid)
            }
        }

        dialogTitle?.text = this.title
        dialogTitle?.visibility = if (this.title.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        dialogBody?.text = this.body
        // Bold only when the body exactly equals the localized travel_popup_code_valido string.
        if (dialogBody != null && this.body == this.getString(R.string.travel_popup_code_valido)) {
            dialogBody.typeface = Typeface.DEFAULT_BOLD
        }
        dialogBody?.visibility = if (this.body.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (acceptButtn != null) {
            // The text is set before the emptiness check, so an empty argument also clears the
            // layout's default label.
            acceptButtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptButtn.setOnClickListener {
                    dissmisAction = DIALOG_VALIDATE_PASSENGER_TRAVEL
                    dismiss()
                }
            } else {
                acceptButtn.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Generic error
     */
    private fun initErrorGenericPassenger(mainView: View) {

        val closeButton = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptButtn = mainView.findViewById<Button>(R.id.acceptBtn)

        val dialogImage = mainView.findViewById<ImageView>(R.id.dialogTitleImage)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        closeButton?.setOnClickListener {
            dismiss()
        }

        if (dialogImage != null) {
            if (this.title.isNotEmpty()) {
                dialogImage.setImageResource(R.drawable.ic_cerrar)
            } else {
                dialogImage.setImageResource(R.drawable.icon_check_valid)
            }
        }

        dialogTitle?.text = this.title
        dialogTitle?.visibility = if (this.title.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        dialogBody?.text = this.body
        if (dialogBody != null && this.body == this.getString(R.string.travel_popup_code_valido)) {
            dialogBody.typeface = Typeface.DEFAULT_BOLD
        }
        dialogBody?.visibility = if (this.body.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (acceptButtn != null) {
            acceptButtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptButtn.setOnClickListener {
                    dissmisAction = DIALOG_GENERIC_ERROR
                    dismiss()
                }
            } else {
                acceptButtn.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Card presentation dialog
     */
    private fun initCardPresentationDialog(mainView: View) {

        val closeButton = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptButtn = mainView.findViewById<Button>(R.id.acceptBtn)

        val questionRadioGroup = mainView.findViewById<RadioGroup>(R.id.radioGroup)

        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        // Captured by both listeners below. It stays false until the user checks rYes.
        var radioQuestion = false
        closeButton?.setOnClickListener {
            dismiss()
        }

        dialogTitle?.text = this.title
        dialogTitle?.visibility = if (this.title.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        dialogBody?.text = this.body
        dialogBody?.visibility = if (this.body.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        questionRadioGroup?.setOnCheckedChangeListener { _, checkedId ->
            Log.d("RADIO", "Pirates is checked: $checkedId")
            // Any other id, including the -1 sent when the group is cleared, gives false.
            radioQuestion = checkedId == R.id.rYes
        }



        if (acceptButtn != null) {
            acceptButtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptButtn.setOnClickListener {
                    // Reported to the listener as the string "true" or "false".
                    dissmisAction = radioQuestion.toString()
                    dismiss()
                }
            } else {
                acceptButtn.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Only closes that go through this method notify the listener. The close button reaches it
     * with dissmisAction still empty.
     */
    override fun dismiss() {
        if (dissmisAction.isNotEmpty()) {
            confirmationDialogListener?.onConfirmationDialogInteraction(dissmisAction)
        } else {
            confirmationDialogListener?.onConfirmationDialogInteraction(
                DIALOG_DISMISS_ACTION
            )
        }

        // The listener runs before super.dismiss(), while the fragment is still attached.
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()

        // The full-screen image type keeps the MATCH_PARENT layout set in onCreateDialog.
        if (type != DIALOG_SIMPLE_IMAGEN) {
            val dialog = dialog
            if (dialog != null) {
                // The width is in raw pixels. Subtracting 200 leaves a 100 px margin on each side,
                // so a 1080 px display gives an 880 px window.
                val displayWidth = dialog.window?.windowManager?.defaultDisplay?.run {
                    val metrics = Rect()
                    getRectSize(metrics)
                    metrics.width()
                } ?: 0

                if (displayWidth > 0)
                    dialog.window?.setLayout(displayWidth - 200, WindowManager.LayoutParams.WRAP_CONTENT)
                else
                    dialog.window?.setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
            }
        }
    }

    /**
     * Arguments are read here, not in onCreateView, because the type decides the window setup
     * below.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bundle: Bundle? = arguments

        if (bundle != null) {
            type = bundle.getString(DIALOG_TYPE_KEY, "")
            body = bundle.getString(DIALOG_TEXT_BODY_KEY, "")
            title = bundle.getString(DIALOG_TEXT_TITLE_KEY, "")
            acceptBtnText = bundle.getString(DIALOG_TEXT_ACEEPT_BTN, "")
            cancelBtnText = bundle.getString(DIALOG_TEXT_CANCEL_BTN, "")
            categories = bundle.getStringArrayList(DIALOG_ADAPTER_KEY)
            jsonParam = bundle.getString(DIALOG_PARAM_JSONSTRING_KEY, "")
            action = bundle.getString(DIALOG_ACTION_KEY, "")
        }

        dialog.window?.apply {
            // requestFeature must come before any content view is set. onCreateDialog runs before
            // that happens.
            requestFeature(Window.FEATURE_NO_TITLE)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            // Only the org-detail type gets a transparent window background.
            if (type != DIALOG_ORG_DETAIL) {
                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.general_background_light)))
            } else {
                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparent)))
            }

            // Window has no setCancelable, so this resolves to the fragment's setCancelable. False
            // is the default that the branches below may override. If the window is null, none of
            // this block runs.
            setCancelable(false)
        }

        // setCancelable
        if (type == DIALOG_ERROR_TYPE
            || type == DIALOG_ALERT_HELP_TYPE
            || type == DIALOG_SCHEDULE_MAP_TYPE
            || type == DIALOG_ALERT_WORKTIME_UPDATE_TYPE
            || type == DIALOG_ORG_DETAIL
            || type == DIALOG_BTNS_CONFIRM_TYPE
            || type == DIALOG_VOUCHER_TYPE
            || type == DIALOG_ALERT_COLORS_TYPE) {
            // The checks run in order and the first match wins. Types matching none of them stay
            // non-cancelable.
            dialog.window?.apply {
                setCancelable(true)
            }
        } else if (type == DIALOG_SIMPLE_IMAGEN) {
            dialog.window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.general_background_dark)))
                // Like setCancelable, setStyle resolves to the fragment, not the window.
                setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                setCancelable(true)
            }
        } else if (type == DIALOG_ALERT_WORKTIME_TYPE) {
            dialog.window?.apply {
                setCancelable(false)
            }
        }

        return dialog
    }

    /**
     * Accepting here sets no action, so the listener receives DIALOG_DISMISS_ACTION.
     */
    private fun initCovidDialog(mainView: View) {

        val acceptButtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        if (acceptButtn != null) {
            acceptButtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptButtn.setOnClickListener {
                    dismiss()
                }
            } else {
                acceptButtn.visibility = View.INVISIBLE
            }
        }

        if (dialogBody != null) {
            dialogBody.text = Utilies.stripLinks(body)
            dialogBody.visibility = if (body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Lets links in the body react to taps.
            dialogBody.linksClickable = true
        }
    }

}
