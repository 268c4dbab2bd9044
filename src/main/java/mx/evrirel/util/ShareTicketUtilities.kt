/*
 * Extension functions supply the ShareTicketEvent screen's form logic. They validate the name,
 * last name, mother's name and email inputs and mark each input with an error message. They also
 * show a confirmation dialog and build a shareTicketRequest from the inputs and intent extras.
 * isValidForm and handleError apply the same rules, one as a yes/no answer and one as per-field
 * messages, so a change to one must be repeated in the other.
 */
package mx.evrirel.util

import com.google.android.material.textfield.TextInputEditText
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.share.ShareTicketEvent

/**
 * checks the name, the lastname, the mother's name and that it is a valid email
 */
fun ShareTicketEvent.isValidForm(): Boolean {
    // The && chain stops at the first empty field, so the email pattern is checked only once all
    // four fields hold text; spaces count as text.
    if (findViewById<TextInputEditText>(R.id.shareticket_confirm_name)?.text.toString().count() > 0 &&
        findViewById<TextInputEditText>(R.id.shareticket_confirm_lastname)?.text.toString().count() > 0 &&
        findViewById<TextInputEditText>(R.id.shareticket_confirm_mothername)?.text.toString().count() > 0 &&
        findViewById<TextInputEditText>(R.id.shareticket_confirm_email)?.text.toString().count() > 0) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(findViewById<TextInputEditText>(R.id.shareticket_confirm_email)?.text.toString()).matches()
    } else {
        return false
    }

}

/**
 * set error on broken fields
 */
fun ShareTicketEvent.handleError(){
    // Each field also has its error cleared when it passes, so an earlier message disappears once
    // the input is corrected.
    if (findViewById<TextInputEditText>(R.id.shareticket_confirm_name).text.toString().count() == 0) {
        findViewById<TextInputEditText>(R.id.shareticket_confirm_name).error = resources.getString(R.string.neccesary)
    }else{
        findViewById<TextInputEditText>(R.id.shareticket_confirm_name).error = null
    }
    if (findViewById<TextInputEditText>(R.id.shareticket_confirm_lastname).text.toString().count() == 0) {
        findViewById<TextInputEditText>(R.id.shareticket_confirm_lastname).error = resources.getString(R.string.neccesary)
    }else{
        findViewById<TextInputEditText>(R.id.shareticket_confirm_lastname).error = null
    }
    if (findViewById<TextInputEditText>(R.id.shareticket_confirm_mothername).text.toString().count() == 0) {
        findViewById<TextInputEditText>(R.id.shareticket_confirm_mothername).error = resources.getString(R.string.neccesary)
    }else{
        findViewById<TextInputEditText>(R.id.shareticket_confirm_mothername).error = null
    }
    // Email has three outcomes: empty gives the required-field message, text failing
    // Patterns.EMAIL_ADDRESS gives the invalid-email message, otherwise no error.
    if (findViewById<TextInputEditText>(R.id.shareticket_confirm_email).text.toString().count() == 0) {
        findViewById<TextInputEditText>(R.id.shareticket_confirm_email).error = resources.getString(R.string.neccesary)
    }else{
        if (!(android.util.Patterns.EMAIL_ADDRESS.matcher(findViewById<TextInputEditText>(R.id.shareticket_confirm_email)?.text.toString()).matches())){
            findViewById<TextInputEditText>(R.id.shareticket_confirm_email).error = resources.getString(R.string.invalid_email)
        }else{
            findViewById<TextInputEditText>(R.id.shareticket_confirm_email).error = null
        }
    }
}

/**
 * shows the confirmation dialog
 */
fun ShareTicketEvent.showConfirmationAlert(){
    // Uses the confirm-button dialog type with a title, the ticket message, and labels for the
    // send and back buttons.
    showMessageDialog(ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
            resources.getString(R.string.payreceipt_atention),
            getString(R.string.event_tickets_message),
            getString(R.string.event_tickets_send_ticket),
            getString(R.string.event_tickets_send_back))
}

/**
 * generates the shareTicketRequest for the request
 */
fun ShareTicketEvent.getRequest(): shareTicketRequest{
    // Text is sent as typed, without trimming; a missing code extra becomes a one-item list
    // holding an empty string, and missing ids become 0.
    return shareTicketRequest(
            email= findViewById<TextInputEditText>(R.id.shareticket_confirm_email).text.toString(),
            bookingCodes= arrayListOf(intent.getStringExtra(ShareTicketEvent.CODE_KEY) ?: ""),
            eventId= intent.getIntExtra(ShareTicketEvent.ID_EVENT_KEY, 0),
            name = findViewById<TextInputEditText>(R.id.shareticket_confirm_name).text.toString(),
            lastName = findViewById<TextInputEditText>(R.id.shareticket_confirm_lastname).text.toString(),
            lastNameM = findViewById<TextInputEditText>(R.id.shareticket_confirm_mothername).text.toString(),
            userId = intent.getIntExtra(ShareTicketEvent.ID_TICKET_KEY, 0)
    )
}
