package mx.evrirel.util

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import mx.evrirel.audimexico.R

/**
 * Base dialog that fills one shared layout (close, accept and cancel buttons, title, body) in one
 * of several ways, and stores which accept action was chosen in dissmisAction. Each view is looked
 * up by id and skipped through ?. when the layout lacks it.
 */
open class ConfirmationDialog : DialogFragment() {
    /**
     * All texts start empty, and an empty text hides its view, so a dialog only shows the parts
     * that were given text.
     */
    private var title:String=""
    private var body:String=""
    private var acceptBtnText:String=""
    private var cancelBtnText:String=""
    /**
     * Read only by initGeneralDialog, and at click time rather than setup time.
     * initGeneralDialogBooking and initStrategyMessageDialog take a parameter with the same name,
     * which shadows this field there.
     */
    private var type:String=""

    companion object {
        /**
         * These are lateinit, so reading one before it is assigned throws
         * UninitializedPropertyAccessException. The accept listeners read them only when clicked,
         * so each must be set before its accept button can be pressed.
         */
        private lateinit var DIALOG_ACCEPT_OPTION:String
        private lateinit var DIALOG_ACCEPT_ROUTE_OPTION:String
        private lateinit var DIALOG_TAKE_PHOTO_ACTION:String
        private lateinit var DIALOG_ERASE_PHOTO_ACTION:String
        private lateinit var DIALOG_BTN_CONFIRM_TYPE_BLOCKED:String
        private lateinit var DIALOG_ACCEPT_OPTION_BLOCKED:String
        private lateinit var DIALOG_ALERT_CREATE_TRAVEL:String
    }

    /**
     * Holds the action tied to the button that closed the dialog. The close button and most cancel
     * buttons leave it unchanged, so a caller can tell an accept apart from a plain close.
     */
    private var dissmisAction: String = ""

    /**
     * The only setup that hides the close button, so this dialog closes through cancel or accept
     * alone.
     */
    private fun initEndIdeaDialog(mainView: View){
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.visibility = View.GONE
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text = body
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            // An empty cancel text removes the button with GONE and attaches no listener.
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    // Assigned before dismiss() so anything reacting to the dismissal already sees
                    // the chosen action.
                    dissmisAction = DIALOG_ACCEPT_OPTION
                    dismiss()
                }
            }else{
                // The accept button uses INVISIBLE instead of GONE, so it keeps its space in the
                // layout even when it has no text.
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The type parameter, not the field, is what the accept button records.
     */
    private fun initGeneralDialogBooking(mainView: View,type:String){
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            // The text is passed through Utilies.stripLinks, but visibility is decided on the raw
            // body, not on the stripped text.
            it.text =  Utilies.stripLinks(body)
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
            it.isLinksClickable = true
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    dissmisAction = type
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }

    private fun initGeneralDialog(mainView: View){
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text =  Utilies.stripLinks(body)
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
            it.isLinksClickable = true
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    // This is a string equality check against the field type. Only the blocked
                    // confirm type maps to the blocked accept option, and every other value,
                    // including the default, maps to DIALOG_ACCEPT_OPTION.
                    when(type){
                        DIALOG_BTN_CONFIRM_TYPE_BLOCKED -> dissmisAction = DIALOG_ACCEPT_OPTION_BLOCKED
                        else -> dissmisAction = DIALOG_ACCEPT_OPTION
                    }
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }

    private fun initTakePhotoDialog(mainView: View){
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text = body
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    dissmisAction = DIALOG_TAKE_PHOTO_ACTION
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }

    private fun initErasePhotoDialog(mainView: View){
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text = body
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    dissmisAction = DIALOG_ERASE_PHOTO_ACTION
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }



    private fun initCreateTravel(mainView: View) {
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text = body
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    dissmisAction = DIALOG_ALERT_CREATE_TRAVEL
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }


    private fun initRouteDialog(mainView: View) {
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text = body
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    dissmisAction = DIALOG_ACCEPT_ROUTE_OPTION
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Cancel and accept both record the same type, so dissmisAction cannot tell them apart. Only
     * the close button leaves it unchanged.
     */
    private fun initStrategyMessageDialog(mainView: View,type:String){
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text =  body
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    // Unlike the other setups, cancel here also records an action before closing.
                    dissmisAction = type
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                it.setOnClickListener {
                    dissmisAction = type
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Accept here records no action, so it leaves dissmisAction as unchanged as cancel and close
     * do.
     */
    private fun initReportMessageDialog(mainView: View){
        val time: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val paymentBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val cancelBtn: Button? = mainView.findViewById(R.id.cancelBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogMessage: TextView? = mainView.findViewById(R.id.dialogBody)
        time?.setOnClickListener {
            this.dismiss()
        }
        dialogTitle?.let{
            it.text = title
            it.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        }
        dialogMessage?.let{
            it.text =  body
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
        }
        cancelBtn?.let{
            it.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()){
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.GONE
            }
        }
        paymentBtn?.let{
            it.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()){
                // Nothing is assigned before dismiss(), so a caller reading dissmisAction sees the
                // same result as for cancel.
                it.setOnClickListener {
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }

}
