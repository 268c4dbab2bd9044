package mx.evrirel.util

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import java.io.File
import mx.evrirel.audimexico.R

// Sets up the different dialog layouts (report, voucher, image, map, schedule,
// cancelable, login, help, work-time selection and update) and wires their
// buttons to dismiss the dialog or to record which option was chosen.
class ConfirmationDialog : DialogFragment() {
    /**
     * An empty title hides the title view in every layout, and an empty body hides the body text.
     */
    private var title = ""
    private var body = ""
    /**
     * Starts empty and stays empty until a button that records an option is clicked. Plain close
     * and cancel buttons leave it unchanged.
     */
    private var dissmisAction = ""
    /**
     * An empty text makes the accept button INVISIBLE. It still takes up space, so the other
     * buttons keep their places.
     */
    private var acceptBtnText = ""
    /**
     * An empty text makes the cancel button GONE. Non-empty text sets it VISIBLE explicitly, in
     * case the layout hides it by default.
     */
    private var cancelBtnText = ""

    /**
     * Only the accept button records an option (the home option). Close and cancel just dismiss.
     */
    private fun initUpdateWorkTimeDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)
        // The same ids are looked up in each layout. Any view the inflated layout lacks comes back
        // null and its setup is skipped.
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.setOnClickListener { dismiss() }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                // Here the option is recorded after dismiss(), so the field changes only once
                // dismissal has started.
                acceptBtn.setOnClickListener {
                    dismiss()
                    dissmisAction = DIALOG_TO_HOME_OPTION
                }
            } else {
                // With text, the accept button keeps the visibility its layout gives it; only the
                // empty case is forced.
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Accept records the report-success option; close and cancel dismiss without recording one.
     */
    private fun initReportMessageSuccessDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.setOnClickListener { dismiss() }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                // The option is set before dismiss() so it is already recorded while the dialog is
                // being dismissed.
                acceptBtn.setOnClickListener {
                    dissmisAction = DIALOG_REPORT_SUCCESS
                    dismiss()
                }
            } else {
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Accept records the report-comment option; close and cancel dismiss without recording one.
     */
    private fun initReportMessageDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.setOnClickListener { dismiss() }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptBtn.setOnClickListener {
                    dissmisAction = DIALOG_REPORT_COMMENT
                    dismiss()

                }
            } else {
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Accept records the voucher option; close and cancel dismiss without recording one.
     */
    private fun initVoucherDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)

        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.setOnClickListener { dismiss() }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptBtn.setOnClickListener {
                    dissmisAction = DIALOG_VOUCHER_ACTION
                    dismiss()
                }
            } else {
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Here body is a file path, not text. The image view is always shown; only its content and
     * opacity depend on body.
     */
    private fun initSimpleImageDialog(mainView: View) {
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyImageView = mainView.findViewById<ImageView>(R.id.image)
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyImageView != null) {
            bodyImageView.visibility = View.VISIBLE
            // Glide loads the image from the file at this path. A non-empty path is used as it
            // stands, with no check that the file exists.
            if(body.isNotEmpty()){
                Glide.with(bodyImageView.context)
                    .load(File(body))
                    .into(bodyImageView)
                // Alpha is set in both branches, so a view dimmed for the placeholder becomes
                // fully opaque when an image is loaded.
                bodyImageView.alpha = 1F
            } else {
                // With no path, the placeholder is drawn at 10% opacity (alpha 0.1).
                bodyImageView.setImageDrawable(bodyImageView.context.getDrawable(R.drawable.place_holder))
                bodyImageView.alpha = 0.1F
            }
        }
    }

    /**
     * Both buttons lead somewhere: cancel records the plan option, and accept records the home
     * option. Only the close button dismisses with nothing recorded.
     */
    private fun initMapDestinationDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                // This cancel button does not just dismiss; it records the plan option.
                cancelBtn.setOnClickListener {
                    dissmisAction = DIALOG_TO_PLAN_OPTION
                    dismiss()
                }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptBtn.setOnClickListener {
                    dissmisAction = DIALOG_TO_HOME_OPTION
                    dismiss()
                }
            } else {
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Cancel records the central-schedule option and accept records the production-schedule
     * option. Close dismisses with nothing recorded.
     */
    private fun initMapScheduleDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.setOnClickListener {
                    dissmisAction = DIALOG_CENTRAL_SCHEDULE_OPTION
                    dismiss()

                }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptBtn.setOnClickListener {
                    dissmisAction = DIALOG_PRODUCTION_SCHEDULE_OPTION
                    dismiss()
                }
            } else {
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * No button records an option, so dissmisAction keeps whatever value it already had.
     */
    private fun initCancelableDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.setOnClickListener { dismiss() }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptBtn.setOnClickListener { dismiss() }
            } else {
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Every exit, close included, records the root action, so each way out of the login dialog is
     * handled the same.
     */
    private fun initLoginDialog(mainView: View) {
        val acceptBtn = mainView.findViewById<Button>(R.id.acceptBtn)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)

        if (closeBtn != null) {
            closeBtn.setOnClickListener {
                dissmisAction = DIALOG_ROOT_ACTION
                dismiss()
            }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        if (cancelBtn != null) {
            cancelBtn.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.setOnClickListener {
                    dissmisAction = DIALOG_ROOT_ACTION
                    dismiss()
                }
            } else {
                cancelBtn.visibility = View.GONE
            }
        }
        if (acceptBtn != null) {
            acceptBtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptBtn.setOnClickListener {
                    dissmisAction = DIALOG_ROOT_ACTION
                    dismiss()
                }
            } else {
                acceptBtn.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only a title and a close button are wired; the layout's other content is left as inflated.
     */
    private fun initHelpDialog(mainView: View) {
        val closeBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        if (closeBtn != null) {
            closeBtn.setOnClickListener { dismiss() }
        }

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * This layout has no close button. Cancel dismisses without an option, while the five and six
     * buttons each record their own option.
     */
    private fun initSelectWorkTimeDialog(mainView: View) {
        val titleTextView = mainView.findViewById<TextView>(R.id.dialogTitle)
        val bodyTextView = mainView.findViewById<TextView>(R.id.dialogBody)
        val sixBtn = mainView.findViewById<Button>(R.id.select_worktime_six)
        val fiveBtn = mainView.findViewById<Button>(R.id.select_worktime_five)
        val cancelBtn = mainView.findViewById<Button>(R.id.cancelBtn)

        if (titleTextView != null) {
            titleTextView.text = title
            titleTextView.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (bodyTextView != null) {
            bodyTextView.text = body
            bodyTextView.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // The cancel text is not set here, so it comes from the layout and the button is never
        // hidden.
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener { dismiss() }
        }

        if (fiveBtn != null) {
            fiveBtn.setOnClickListener {
                dissmisAction = DIALOG_SELECT_WORKTYPE_FIVE_OPTION
                dismiss()
            }
        }

        if (sixBtn != null) {
            sixBtn.setOnClickListener {
                dissmisAction = DIALOG_SELECT_WORKTYPE_SIX_OPTION
                dismiss()
            }
        }
    }


    /**
     * These option values are shared by every instance. Each is lateinit, so reading one before it
     * has been assigned throws UninitializedPropertyAccessException. Any button that records an
     * option needs its value assigned before it is clicked.
     */
    companion object {
        private lateinit var DIALOG_ROOT_ACTION: String
        private lateinit var DIALOG_VOUCHER_ACTION: String
        private lateinit var DIALOG_TO_PLAN_OPTION: String
        private lateinit var DIALOG_TO_HOME_OPTION: String
        private lateinit var DIALOG_CENTRAL_SCHEDULE_OPTION: String
        private lateinit var DIALOG_PRODUCTION_SCHEDULE_OPTION: String
        private lateinit var DIALOG_REPORT_COMMENT: String
        private lateinit var DIALOG_REPORT_SUCCESS: String
        private lateinit var DIALOG_SELECT_WORKTYPE_FIVE_OPTION : String
        private lateinit var DIALOG_SELECT_WORKTYPE_SIX_OPTION : String
    }
}
