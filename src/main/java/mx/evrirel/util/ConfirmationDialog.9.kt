package mx.evrirel.util

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mx.evrirel.adapters.ReasonRatingAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import org.json.JSONObject

/**
 * Dialog fragment with several layout variants that share view ids. Accept and cancel buttons may
 * store a result string in dissmisAction before dismissing. Buttons that only dismiss leave it
 * unchanged.
 */
open class ConfirmationDialog : DialogFragment() {

    private var title: String = ""
    private var body: String = ""
    private var acceptBtnText: String = ""
    private var cancelBtnText: String = ""
    private var dissmisAction: String = ""
    private var jsonParam: String = ""

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_BODY = "body"
        private const val ARG_ACCEPT = "acceptBtnText"
        private const val ARG_CANCEL = "cancelBtnText"
        private const val ARG_TYPE = "type"
        private const val ARG_JSON = "json"
        private const val ARG_DATA = "data"
        private const val ARG__ACTION = "action"

        private const val DIALOG_TYPE_GENERAL = "general"
        private const val DIALOG_TYPE_STOP = "stop"
        private val DIALOG_BTN_DENIED_TYPE = "remember"
        private val DIALOG_BTN_GRATED_TYPE = "enablePermission"
        private const val DIALOG_TYPE_PERMISSION_SETTING = "setPermission"
        private val DIALOG_TYPE_UHD = "uhd"
        private val DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE = "dismissCancel"
        private val DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE = "confirmCancel"
        const val CONFIRM_LOGOUT = "confirmLogout"
        const val CANCEL_LOGOUT = "cancelLogout"

        /**
         * Packs the texts, dialog type and action into the arguments Bundle, so they are restored
         * with the fragment.
         */
        fun newInstance(
            title: String,
            body: String,
            acceptBtnText: String,
            cancelBtnText: String,
            type: String,
            action: String
        ): ConfirmationDialog {
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_BODY, body)
            args.putString(ARG_ACCEPT, acceptBtnText)
            args.putString(ARG_CANCEL, cancelBtnText)
            args.putString(ARG_TYPE, type)
            args.putString(ARG__ACTION, action)
            val fragment = ConfirmationDialog()
            fragment.arguments = args
            return fragment
        }


        /**
         * Same as the overload above, plus a JSON string stored under ARG_JSON.
         */
        fun newInstance(
            title: String,
            body: String,
            acceptBtnText: String,
            cancelBtnText: String,
            type: String,
            action: String,
            json: String
        ): ConfirmationDialog {
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_BODY, body)
            args.putString(ARG_ACCEPT, acceptBtnText)
            args.putString(ARG_CANCEL, cancelBtnText)
            args.putString(ARG_TYPE, type)
            args.putString(ARG__ACTION, action)
            args.putString(ARG_JSON, json)
            val fragment = ConfirmationDialog()
            fragment.arguments = args
            return fragment
        }

    }


    /**
     * Shows a user's name and control number read from jsonParam.
     */
    private fun initUserDialog(mainView: View, type: String) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnCancel: Button? = mainView.findViewById<Button>(R.id.cancelBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val lbTitle: TextView? = mainView.findViewById<TextView>(R.id.dialogTitle)
        val txvName: TextView? = mainView.findViewById<TextView>(R.id.txv_userName)
        val txvNumControl: TextView? = mainView.findViewById<TextView>(R.id.txv_userControl)

        // jsonParam must be a JSON object with "UserName" and "numControl" keys. JSONObject throws
        // on anything else, including an empty string, and getString throws if a key is absent.
        val jsonObject = JSONObject(jsonParam)


        btnClose?.apply{
            setOnClickListener{
                dismiss()
            }
        }


        lbTitle?.apply {
            text = title
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        txvName?.apply {
            text = jsonObject.getString("UserName")
        }

        txvNumControl?.apply {
            text = jsonObject.getString("numControl")
        }

        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }


        btnAccept?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    // Accept records the type passed in as the result.
                    dissmisAction = type
                    dismiss()
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout when it has no
                // text.
                visibility = View.INVISIBLE
            }
        }
    }



    private fun initGeneralPermissionDialog(mainView: View) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val btnCancel: Button? = mainView.findViewById<Button>(R.id.cancelBtn)
        val lbTitle: TextView? = mainView.findViewById<TextView>(R.id.dialogTitle)
        val lbBody: TextView? = mainView.findViewById<TextView>(R.id.dialogBody)


        // With the close button hidden, the layout's only exits are cancel and accept. Each of
        // them records a result.
        btnClose?.apply { visibility = View.GONE }


        lbTitle?.apply {
            text = title
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        lbBody?.apply {
            // The shown text is stripped of links, but visibility is decided from the raw body.
            text = Utilies.stripLinks(body)
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
            setLinksClickable(true)
        }

        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Records "remember" as the result; accept records "enablePermission".
                    dissmisAction = DIALOG_BTN_DENIED_TYPE
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }


        btnAccept?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dissmisAction = DIALOG_BTN_GRATED_TYPE
                    dismiss()
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
    }



    private fun initStopDialog(mainView: View) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val btnCancel: Button? = mainView.findViewById<Button>(R.id.cancelBtn)
        val lbTitle: TextView? = mainView.findViewById<TextView>(R.id.dialogTitle)
        val lbBody: TextView? = mainView.findViewById<TextView>(R.id.dialogBody)


        btnClose?.apply{
            setOnClickListener {
                dismiss()
            }
        }

        lbTitle?.apply {
            text = title
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        lbBody?.apply {
            text = Utilies.stripLinks(body)
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
            // Lets a long body scroll inside its TextView.
            movementMethod = ScrollingMovementMethod()
        }

        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }


        btnAccept?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dismiss()
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Accept records the given action, while close and cancel only dismiss.
     */
    private fun initSettingPermissionDialog(mainView: View, action: String) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val btnCancel: Button? = mainView.findViewById<Button>(R.id.cancelBtn)
        val lbTitle: TextView? = mainView.findViewById<TextView>(R.id.dialogTitle)
        val lbBody: TextView? = mainView.findViewById<TextView>(R.id.dialogBody)


        btnClose?.apply{
            setOnClickListener {
                dismiss()
            }
        }

        lbTitle?.apply {
            text = title
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        lbBody?.apply {
            text = Utilies.stripLinks(body)
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
            setLinksClickable(true)
        }

        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }


        btnAccept?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dissmisAction = action
                    dismiss()
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
    }


    private fun initGeneralDialogUHD(mainView: View, typeDialog: String, action: String) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val lbTitle: TextView? = mainView.findViewById<TextView>(R.id.dialogTitle)
        val img: ImageView? = mainView.findViewById<ImageView>(R.id.ImgviewIcon)
        val btnCancel: Button? = mainView.findViewById<Button>(R.id.cancelBtn)

        img?.apply {
            // The help icon appears only for the "uhd" type; every other type hides the image.
            if (typeDialog == DIALOG_TYPE_UHD) {
                setImageResource(R.drawable.ic_help96)
            } else {
                visibility = View.GONE
            }
        }

        // Unlike the other variants, the title stays visible even when empty.
        lbTitle?.apply {
            text = title
        }


        btnClose?.apply {
            setOnClickListener{
                dismiss()
            }
        }


        btnAccept?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                            dissmisAction = action
                        dismiss()
                }
            } else {
                visibility = View.INVISIBLE
            }
        }

        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Cancel records "dismissCancel" only when the action is "confirmCancel".
                    // Otherwise it leaves the result untouched.
                    if(action== DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE){
                        dissmisAction = DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE
                    }
                    dismiss()
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Rating dialog: title fills the bus number, body the route, and data is a JSON array of
     * ReasonTrip entries offered as reasons.
     */
    private fun initDialogQualificationBooking(mainView: View, action: String, data: String) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val lbNumberBus: TextView? = mainView.findViewById<TextView>(R.id.txvNumberBus)
        val lbRoute: TextView? = mainView.findViewById<TextView>(R.id.txvRouteDescription)
        val lbReason: LinearLayout? = mainView.findViewById<LinearLayout>(R.id.lnReason)
        val qualification: RatingBar? = mainView.findViewById<RatingBar>(R.id.rtQualification)
        val reciclerView: RecyclerView? = mainView.findViewById<RecyclerView>(R.id.rvReasonList)
        val error: TextView? = mainView.findViewById<TextView>(R.id.txvError)

        val typeList = object : TypeToken<ArrayList<Entity.ListRouteResponse.ReasonTrip>>() {}.type
        // data must be a JSON array matching ReasonTrip, because dataList is used unchecked below.
        val dataList = Gson().fromJson<ArrayList<Entity.ListRouteResponse.ReasonTrip>>(data, typeList)


        // Starts at 0, so an untouched rating bar takes the reason-required path on accept.
        var ratingStar: Float = 0.0F


        // Adapter
        btnAccept?.isEnabled = false

        // The adapter enables or disables accept through this callback as reasons are selected.
        val adapter = ReasonRatingAdapter(dataList) { enabled: Boolean ->
            btnAccept?.isEnabled = enabled
        }
        // With no reasons the list gets no adapter. The adapter is still created because the
        // rating listener and accept handler use it.
        if (dataList.isNotEmpty()) {
            reciclerView?.layoutManager = LinearLayoutManager(context)
            reciclerView?.adapter = adapter
        }


        // Listener para detectar cambios en la calificación
        qualification?.setOnRatingBarChangeListener { _, rating, _ ->
            ratingStar = rating
            // Exact float comparison: only whole ratings 1, 2 and 3 require reasons. Any other
            // value, including fractional ones, takes the last branch.
            if (rating == 2f || rating == 1F) {
                adapter.updateSelection(2)
                btnAccept?.isEnabled = false
                lbReason?.visibility = View.VISIBLE
                error?.visibility = View.VISIBLE
                error?.text = "Selecciona máximo dos opciónes"

            } else if (rating == 3f) {
                // Unlike the 1–2 branch, this one clears any previous selection.
                adapter.updateSelection(1)
                adapter.clearSelection()
                btnAccept?.isEnabled = false
                lbReason?.visibility = View.VISIBLE
                error?.text = "Selecciona una opción"
                error?.visibility = View.VISIBLE
            } else {
                // Ratings not equal to 1, 2 or 3 enable accept at once and hide the reason
                // section.
                btnAccept?.isEnabled = true
                adapter.updateSelection(2)
                adapter.clearSelection()
                error?.visibility = View.GONE
                lbReason?.visibility = View.GONE
            }
        }


        btnClose?.apply {
            setOnClickListener{
                dismiss()
            }
        }

        lbNumberBus?.apply {
            text = title
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        lbRoute?.apply {
            text = body
        }



        btnAccept?.apply {
            text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    // Ratings of 3 or less, including 0, need at least one selected reason before
                    // dismissing.
                    if (ratingStar <= 3) {
                        error?.visibility = View.GONE
                        val listSelection = adapter.getSelection()
                        if (listSelection.size > 0) {
                            var str = ""
                            for (reason in listSelection) {
                                str += "${reason.reason}, "
                            }
                            // Drops the trailing ", " appended by the loop. The list is non-empty
                            // here, so str has at least two characters.
                            str = str.substring(0, str.length - 2)
                            // Example: action "rate", reasons "A" and "B", rating 2.0 gives
                            // "rate*A, B*2.0".
                            dissmisAction = "$action*$str*$ratingStar"
                            dismiss()
                        } else {
                            error?.text = "Seleccione al menos una razón."
                            error?.visibility = View.VISIBLE
                        }
                    }else{
                        // Example: action "rate", rating 5.0 gives "rate-5.0", with no reasons.
                        dissmisAction = "$action-$ratingStar"
                      dismiss()
                    }

                }

            } else {
                visibility = View.INVISIBLE
            }
        }
    }

/**
 * Callback that takes an action string.
 */
interface OnConfirmationDialogInteraction {
    fun onConfirmationDialogInteraction(action: String)
}



}
