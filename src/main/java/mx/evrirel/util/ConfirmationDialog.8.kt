package mx.evrirel.util

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import mx.evrirel.audimexico.R
import org.json.JSONObject

// Helpers that build the general, GPS, booking and reserved-seats dialog
// layouts and wire their buttons.
// Members used here but declared elsewhere in the class:
//   fun dismiss()
//   the DIALOG_* type and action constants of the companion object
class ConfirmationDialog : DialogFragment() {

    private var title: String = ""
    private var body: String = ""
    private var acceptBtnText: String = ""
    private var cancelBtnText: String = ""

    private var jsonParam: String = ""

    /**
     * Set just before dismiss() so the chosen action is in place when dismissal is handled.
     * Buttons that only close the dialog leave it unchanged.
     */
    private var dissmisAction: String = ""

    private fun initGeneralDialogConfirmation(mainView: View, typeDialog: String, action: String) {
        val closeButton: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val acceptBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogBody: TextView? = mainView.findViewById(R.id.dialogBody)
        val imgIcon: ImageView? = mainView.findViewById(R.id.ImgviewIcon)
        val btnCancel: Button? = mainView.findViewById(R.id.cancelBtn)

        if (imgIcon != null) {
            when (typeDialog) {
                // The icon follows the dialog type. Unknown types hide it, and nothing here makes
                // it visible again.
                DIALOG_TYPE_ERROR_CONFIRMATION -> imgIcon.setImageResource(R.drawable.ic_cancel_dialog)
                DIALOG_TYPE_SUCCESS_CONFIRMATION -> imgIcon.setImageResource(R.drawable.ic_success_dialog)
                DIALOG_TYPE_WARNING_CONFIRMATION -> imgIcon.setImageResource(R.drawable.ic_caution_dialog)
                else -> imgIcon.visibility = View.GONE
            }
        }

        //acction Button
        closeButton?.setOnClickListener {
            // Close records the same action as accept, so closing with the X counts as accepting.
            dissmisAction = action
            dismiss()
        }

        //action cancel button
        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                // Cancel closes without setting dissmisAction.
                setOnClickListener { dismiss() }
            } else visibility = View.GONE
        }

        //set dialog body
        dialogBody?.apply {
            text = body
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        //action Accept button
        acceptBtn?.apply {
            text = acceptBtnText
            // An empty label makes the button INVISIBLE rather than GONE, so it still takes up its
            // layout space.
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dissmisAction = action
                    dismiss()
                }
            } else visibility = View.INVISIBLE
        }
    }

    private fun initGeneralDialogQuestion(mainView: View, typeDialog: String, action: String) {
        val closeButton: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val acceptBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogBody: TextView? = mainView.findViewById(R.id.dialogBody)
        val imgIcon: ImageView? = mainView.findViewById(R.id.ImgviewIcon)
        val btnCancel: Button? = mainView.findViewById(R.id.cancelBtn)

        if (imgIcon != null) {
            when (typeDialog) {
                // Only the warning question type shows an icon.
                DIALOG_TYPE_WARNING_QUESTION -> imgIcon.setImageResource(R.drawable.ic_caution_dialog)
                else -> imgIcon.visibility = View.GONE
            }
        }

        //acction Button
        closeButton?.setOnClickListener {
            // Close and cancel record an action only for this one confirm action, mapped to its
            // dismiss counterpart. Otherwise dissmisAction keeps its earlier value.
            if (action == DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE) {
                dissmisAction = DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE
            }
            dismiss()
        }

        //action cancel button
        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    if (action == DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE) {
                        dissmisAction = DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE
                    }
                    dismiss()
                }
            } else visibility = View.GONE
        }

        //set dialog body
        dialogBody?.apply {
            text = body
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        //action Accept button
        acceptBtn?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dissmisAction = action
                    dismiss()
                }
            } else visibility = View.INVISIBLE
        }
    }

    private fun initGPSDialog(mainView: View, type: String) {
        val closeButton: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val acceptBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val dialogBody: TextView? = mainView.findViewById(R.id.dialogBody)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val btnCancel: AppCompatButton? = mainView.findViewById(R.id.cancelBtn)
        val cancelImage: ImageView? = mainView.findViewById(R.id.cancelImage)
        val dialogImage: ImageView? = mainView.findViewById(R.id.dialogImage)
        val txvDescription: TextView? = mainView.findViewById(R.id.text_description)
        val txvCancel: TextView? = mainView.findViewById(R.id.txvCancel)
        val txvDescriptionReservation:
            TextView? = mainView.findViewById(R.id.txvDescriptionReservation)

        //Configuration dialog
        btnCancel?.visibility = View.GONE
        // Extra views of the shared layout are hidden explicitly, so the GPS dialog does not rely
        // on the layout's defaults.
        cancelImage?.visibility = View.GONE
        txvCancel?.visibility = View.GONE
        txvDescriptionReservation?.visibility = View.GONE
        txvDescription?.visibility = View.GONE

        dialogImage?.visibility = View.VISIBLE
        // The GPS dialog always shows this alert image, whatever its type.
        dialogImage?.setImageResource(R.drawable.ic_covid_alert)

        closeButton?.setOnClickListener {
            dissmisAction = type
            dismiss()
        }

        //set dialog body
        dialogBody?.apply {
            // The GPS layout swaps the two strings: title goes, with links stripped, into the body
            // view, and body goes into the header.
            text = Utilies.stripLinks(title)
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // set Dialog Header
        dialogTitle?.apply {
            // Shown only when body is non-empty, even though this view is the header.
            text = body
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        //action Accept button
        acceptBtn?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dissmisAction = type
                    dismiss()
                }
            } else visibility = View.INVISIBLE
        }
    }

    private fun initBookingDialog(mainView: View, type: String) {
        val closeButton: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val acceptBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val dialogBody: TextView? = mainView.findViewById(R.id.dialogBody)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val btnCancel: AppCompatButton? = mainView.findViewById(R.id.cancelBtn)
        val cancelImage: ImageView? = mainView.findViewById(R.id.cancelImage)
        val dialogImage: ImageView? = mainView.findViewById(R.id.dialogImage)
        val txvDescription: TextView? = mainView.findViewById(R.id.text_description)
        val txvCancel: TextView? = mainView.findViewById(R.id.txvCancel)
        val txvDescriptionReservation:
            TextView? = mainView.findViewById(R.id.txvDescriptionReservation)
        // jsonParam is shown here as plain text in the description, not parsed.
        val body2: String = if (jsonParam.isNotEmpty()) jsonParam else ""

        if (type == DIALOG_BOOKING_ALERT_ALL) {
            txvDescription?.let {
                it.visibility = View.VISIBLE
                it.text = body2
            }
            cancelImage?.let {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_booking_info)
            }
        } else if (type == DIALOG_BOOKING_ALERT_RETURN) {
            txvDescription?.let {
                it.visibility = View.VISIBLE
                it.text = body2
            }
            cancelImage?.let {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_booking_info)
            }
        } else if (type == DIALOG_BOOKING_CANCEL_ALL_ALERT) {
            // These types only reveal the image already set in the layout. The error type below
            // replaces it.
            dialogImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_CANCEL_ALERT) {
            dialogImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_CANCEL_SUCCESS_ALERT) {
            cancelImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_ALERT_QR_ACCESS) {
            dialogImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION) {
            dialogImage?.visibility = View.VISIBLE
            // INVISIBLE keeps the space of the reservation text while it is hidden.
            txvDescriptionReservation?.visibility = View.INVISIBLE
            txvCancel?.visibility = View.VISIBLE
        } else if (type == DIALOG_ERROR_BOOKING) {
            dialogImage?.let {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_cerrar)
            }
        }

        closeButton?.setOnClickListener {
            // Only the cancel-success alert reports its type when closed. Every other booking type
            // closes without recording an action.
            if (DIALOG_BOOKING_CANCEL_SUCCESS_ALERT == type) {
                dissmisAction = type
            }
            dismiss()
        }

        //set dialog body
        dialogBody?.apply {
            text = Utilies.stripLinks(body)
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // set Dialog Header
        dialogTitle?.apply {
            if (type == DIALOG_ERROR_BOOKING) {
                // The error header uses a fixed string, but its visibility below still depends on
                // title, so an empty title hides it for this type too.
                text = getString(R.string.popup_sorry)
            } else {
                text = title
            }
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        //action Accept button
        acceptBtn?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dissmisAction = type
                    dismiss()
                }
            } else visibility = View.INVISIBLE
        }

        btnCancel?.apply {
            // The QR reservation dialog replaces the cancel button with txvCancel, which is made
            // visible above and records "dismiss_qr" when tapped.
            if (type == DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION) {
                visibility = View.GONE
            } else {
                text = cancelBtnText
                if (cancelBtnText.isNotEmpty()) {
                    setOnClickListener { dismiss() }
                }
                // Visibility is set after the listener, so an empty label leaves the button hidden
                // with no listener attached.
                visibility = if (cancelBtnText.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        txvCancel?.setOnClickListener {
            if (DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION == type) {
                dissmisAction = "dismiss_qr"
            }
            dismiss()
        }
    }

    private fun initReservedSeatsDialog(mainView: View, type: String) {

        val closeButton: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val acceptBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val dialogBody: LinearLayout? = mainView.findViewById(R.id.dialogBody)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val body2: String = jsonParam

        // jsonParam must be a JSON object with a "liststops" array whose entries have
        // "stopDescription" and "reservedSeats". A missing key or a wrong type throws
        // JSONException. An empty string adds no rows.
        if (body2.isNotEmpty()){
            val reader = JSONObject(jsonParam)
            val itinerariaries = reader.getJSONArray("liststops")
            itinerariaries?.let {
                for (i in 0 until itinerariaries.length()) {
                    // Rows are appended to dialogBody, never replaced, so running this twice on
                    // the same view lists every stop twice.
                    val inflate = LayoutInflater.from(context)
                        .inflate(R.layout.item_stops_onbording, null)

                    val nameStop: TextView = inflate.findViewById(R.id.txv_descriptionStop)
                    val numberPassengers: TextView = inflate.findViewById(R.id.txv_passengersOnBoard)

                    // Numbering starts at 1. For example, index 0 with "Centro" and 3 seats reads
                    // "1.-Centro:" and "3".
                    nameStop.text = "${i.plus(1)}.-${itinerariaries.getJSONObject(i).getString("stopDescription")}:"
                    numberPassengers.text = "${itinerariaries.getJSONObject(i).getInt("reservedSeats")}"

                    dialogBody?.addView(inflate)
                }
            }
        }

        closeButton?.setOnClickListener {
            dismiss()
        }

        // set Dialog Header
        dialogTitle?.apply {
            text = title
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        //action Accept button
        acceptBtn?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                // Accept only closes this dialog and records no action.
                setOnClickListener { dismiss()  }
            } else visibility = View.INVISIBLE
        }
    }
}
