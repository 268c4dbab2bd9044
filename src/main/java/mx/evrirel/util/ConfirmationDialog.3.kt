package mx.evrirel.util

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import mx.evrirel.adapters.CategoryAndLanguageAdapter
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

/**
 * Each init method wires one dialog variant onto the same view ids and records in dissmisAction
 * which control closed it. Title, body and button texts left empty hide their views.
 */
class ConfirmationDialog : DialogFragment() {

    /**
     * Starts empty and is only overwritten by a control that assigns it. A close through the close
     * button or a plain cancel keeps whatever value it already had.
     */
    var dissmisAction = ""
    companion object{
        private const val DIALOG_TYPE_Key = "DIALOG_TYPE_KEY"
        private const val DIALOG_TITLE_Key = "DIALOG_TITLE_KEY"
        private const val DIALOG_BODY_Key = "DIALOG_BODY_KEY"
        private const val DIALOG_ACCEPT_TEXT_Key = "DIALOG_ACCEPT_TEXT_KEY"
        private const val DIALOG_CANCEL_TEXT_Key = "DIALOG_CANCEL_TEXT_KEY"
        private const val DIALOG_CATEGORIES_KEY = "DIALOG_CATEGORIES_KEY"
        /**
         * These are read both as bundle keys and as dismiss outcomes. Reading any of them before
         * it has been assigned throws UninitializedPropertyAccessException.
         */
        private lateinit var DIALOG_DISMISS_ACTION : String
        private lateinit var DIALOG_ACCEPT_OPTION : String
        private lateinit var DIALOG_ALERT_NO_DATA_KPI_AND_FUND : String
        private lateinit var DIALOG_DELETE_IDEA_ACTION : String
        private lateinit var DIALOG_LANGUAGE : String
        private lateinit var DIALOG_CATEGORY: String
        private lateinit var DIALOG_LOGOUT: String
        private lateinit var DIALOG_PERMISSION_TRAVEL: String
        private lateinit var DIALOG_PERMISSION_AVOID_TRAVEL: String
        private lateinit var DIALOG_LOGOUT_OPTION : String
        private lateinit var DIALOG_CLOSE_NO_DATA_KPI_AND_FUND : String
        private lateinit var DIALOG_CANCEL_TYC : String
        private lateinit var DIALOG_ClOSE_SESSION_TYC: String
        private lateinit var DIALOG_DISMISS_KPINODATA : String
        private lateinit var DIALOG_DISMISS_CI: String
        private lateinit var DIALOG_DISMISS_ComingSoon: String
        private lateinit var DIALOG_DISMISS_LOCATION: String
        private lateinit var DIALOG_DISMISS_Cotizator: String
        private lateinit var DIALOG_DISMISS_RedEspectacular: String
    }
    /**
     * Builds and returns a new fragment rather than configuring this one. Null arguments are left
     * out of the bundle, so the matching fields keep their empty defaults.
     */
    fun newInstance(titleTxt : String?,bodytTxt:String?,dismissAction:String?,acceptTxt:String?,cancelTxt:String?,type:Int,categories:ArrayList<String>?): ConfirmationDialog? {
        val args = Bundle()
        // The key here is the runtime value of DIALOG_DISMISS_ACTION, not a fixed constant like
        // the other entries.
        dismissAction?.let { args.putString(DIALOG_DISMISS_ACTION,it) }
        acceptTxt?.let { args.putString(DIALOG_ACCEPT_TEXT_Key,it) }
        cancelTxt?.let { args.putString(DIALOG_CANCEL_TEXT_Key,it) }
        // type is a non-null Int, so this always stores it.
        type?.let { args.putInt(DIALOG_TYPE_Key,it) }
        titleTxt?.let { args.putString(DIALOG_TITLE_Key,it) }
        bodytTxt?.let { args.putString(DIALOG_BODY_Key,it) }
        categories?.let {
            Log.e("tammaño categories",it.size.toString())
            args.putStringArrayList(DIALOG_CATEGORIES_KEY,it)
        }
        val fragment = ConfirmationDialog()
        fragment.arguments = args
        return fragment
    }

    private var recyclerView: RecyclerView? = null
    private var categoryAdapter: CategoryAndLanguageAdapter? = null
    private var categories: ArrayList<String>? = null
    private var type = ""
    private var body = ""
    private var title = ""
    private var acceptBtnText = ""
    private var cancelBtnText = ""

    /**
     * Shows radio buttons when the title matches the language popup title, ignoring case, and
     * check boxes otherwise. Accept reports a single choice for languages and the checked list for
     * categories.
     */
    private fun initCategoryDialog(mainView: View) {
        var categorySelected = ""
        val buttonClose = mainView.findViewById(R.id.dialogCloseBtn) as ImageButton?
        val acceptBtn = mainView.findViewById(R.id.acceptBtn) as Button?
        val cancelBtn = mainView.findViewById(R.id.cancelBtn) as Button?
        val titleDialog = mainView.findViewById(R.id.dialogTitle) as TextView?
        val bodyDialog = mainView.findViewById(R.id.dialogBody) as TextView?
        val radioGroup = mainView.findViewById(R.id.radioGroup) as RadioGroup?
        val isLanguages = title.equals(resources.getString(R.string.new_popup_language_title), true)
        // Filled in the order the boxes are checked, not list order. Unchecking removes the first
        // entry with the same text.
        val categoriesSelected: ArrayList<String> = ArrayList()

        radioGroup?.apply {
            // Clears options from an earlier call so reinitialising does not duplicate them.
            removeAllViews()
            // Ids are assigned only to non-empty categories, in order
            var index = 0
            categories?.forEach { category ->
                if (category.isNotEmpty()) {
                    val language: String = Locale.getDefault().language
                    val displayedLanguage: String = Locale.getDefault().getDisplayLanguage(Locale.getDefault())
                    if (isLanguages) {
                        addView(RadioButton(context).apply {
                            this.id = index
                            this.text = category
                            // Preselects the entry whose text equals the default locale's language
                            // name in that same language, for example "español" under a Spanish
                            // locale. This applies only when the device language is en or es.
                            this.isChecked = language.equals(MainActivity2.en, true) && category.equals(displayedLanguage, true) || language.equals(MainActivity2.es, true) && category.equals(displayedLanguage, true)
                        })
                    } else {
                        CheckBox(context).apply {
                            this.id = index
                            this.text = category
                            this.isChecked = false
                        }.also {
                            addView(it)
                            // Keeps the checked categories in categoriesSelected
                            it.setOnCheckedChangeListener { buttonView, isChecked ->
                                if (isChecked) {
                                    categoriesSelected.add(buttonView.text.toString())
                                } else {
                                    categoriesSelected.remove(buttonView.text.toString())
                                }
                            }
                        }
                    }
                    // Incremented only for non-empty entries, so ids stay dense. For ["A", "",
                    // "B"], A gets id 0 and B gets id 1.
                    index++
                }
            }
            // RadioGroup reports only RadioButton changes, so in check box mode categorySelected
            // stays empty and accept uses categoriesSelected instead.
            setOnCheckedChangeListener { _, checkedId: Int ->
                categories?.get(checkedId)?.let { categorySelected = it }
            }
        }

        categories?.let { categoryAdapter?.setItems(it) }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = categoryAdapter
            setHasFixedSize(true)
            invalidate()
        }
        buttonClose?.setOnClickListener {
            dismiss()
        }

        titleDialog?.apply {
            this.text = title
            this.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        bodyDialog?.apply {
            this.text = body
            this.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Cancel here only dismisses, so dissmisAction stays as it was.
        with(cancelBtn) {
            this?.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                this?.visibility = View.VISIBLE
                this?.setOnClickListener { dismiss() }
            } else {
                this?.visibility = View.GONE
            }
        }

        with(acceptBtn) {
            this?.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                this?.setOnClickListener {
                    // Categories are reported as the list's toString(), for example "[A, B]", or
                    // "[]" when nothing is checked.
                    dissmisAction = if (isLanguages) categorySelected else categoriesSelected.toString()
                    dismiss()
                }
            } else {
                // INVISIBLE keeps the button's space in the layout, unlike the GONE used for
                // cancel. Visibility is never set to VISIBLE here, so the layout's default
                // applies.
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only accept reports an outcome, DIALOG_LOGOUT_OPTION. Close and cancel just dismiss.
     */
    private fun initLogoutDialog(mainView: View) {
        val buttonClose = mainView.findViewById(R.id.dialogCloseBtn) as ImageButton?
        val acceptBtn = mainView.findViewById(R.id.acceptBtn) as Button?
        val cancelBtn = mainView.findViewById(R.id.cancelBtn) as Button?
        val titleDialog = mainView.findViewById(R.id.dialogTitle) as TextView?
        val bodyDialog = mainView.findViewById(R.id.dialogBody) as TextView?

        buttonClose?.setOnClickListener {
            dismiss()
        }

        titleDialog?.apply {
            this.text = title
            this.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        bodyDialog?.apply {
            this.text = body
            this.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        with(cancelBtn) {
            this?.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                this?.visibility = View.VISIBLE
                this?.setOnClickListener {
                    dismiss()
                }
            } else {
                this?.visibility = View.GONE
            }
        }

        with(acceptBtn) {
            this?.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                this?.setOnClickListener {
                    dissmisAction = DIALOG_LOGOUT_OPTION
                    dismiss()
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Both buttons report an outcome: accept gives DIALOG_PERMISSION_TRAVEL and cancel gives
     * DIALOG_PERMISSION_AVOID_TRAVEL. The close button reports nothing.
     */
    private fun initPermissionTravelDialog(mainView: View){
        val buttonClose = mainView.findViewById(R.id.dialogCloseBtn) as ImageButton?
        val acceptBtn = mainView.findViewById(R.id.acceptBtn) as Button?
        val cancelBtn = mainView.findViewById(R.id.cancelBtn) as Button?
        val titleDialog = mainView.findViewById(R.id.dialogTitle) as TextView?
        val bodyDialog = mainView.findViewById(R.id.dialogBody) as TextView?

        buttonClose?.setOnClickListener {
            dismiss()
        }

        titleDialog?.apply {
            this.text = title
            this.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        bodyDialog?.apply {
            this.text = body
            this.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        with(cancelBtn) {
            this?.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                this?.visibility = View.VISIBLE
                this?.setOnClickListener {
                    dissmisAction = DIALOG_PERMISSION_AVOID_TRAVEL
                    dismiss()
                }
            } else {
                this?.visibility = View.GONE
            }
        }

        with(acceptBtn) {
            this?.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                this?.setOnClickListener {
                    dissmisAction = DIALOG_PERMISSION_TRAVEL
                    dismiss()
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Cancel reports DIALOG_CANCEL_TYC and accept reports DIALOG_ClOSE_SESSION_TYC. The close
     * button reports nothing.
     */
    private fun initPermissionTycDialog(mainView: View){
        val buttonClose = mainView.findViewById(R.id.dialogCloseBtn) as ImageButton?
        val acceptBtn = mainView.findViewById(R.id.acceptBtn) as Button?
        val cancelBtn = mainView.findViewById(R.id.cancelBtn) as Button?
        val titleDialog = mainView.findViewById(R.id.dialogTitle) as TextView?
        val bodyDialog = mainView.findViewById(R.id.dialogBody) as TextView?

        buttonClose?.setOnClickListener {
            dismiss()
        }

        titleDialog?.apply {
            this.text = title
            this.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        bodyDialog?.apply {
            this.text = body
            this.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        with(cancelBtn) {
            this?.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                this?.visibility = View.VISIBLE
                this?.setOnClickListener {
                    dissmisAction = DIALOG_CANCEL_TYC
                    dismiss()
                }
            } else {
                this?.visibility = View.GONE
            }
        }

        with(acceptBtn) {
            this?.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                this?.setOnClickListener {
                    dissmisAction = DIALOG_ClOSE_SESSION_TYC
                    dismiss()
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The close button and accept report DIALOG_DISMISS_KPINODATA, but only when type equals
     * DIALOG_ALERT_NO_DATA_KPI_AND_FUND. Cancel never sets an outcome.
     */
    private fun initNoDataKpiDialog(mainView: View) {
        val buttonClose = mainView.findViewById(R.id.dialogCloseBtn) as ImageButton?
        val acceptBtn = mainView.findViewById(R.id.acceptBtn) as Button?
        val cancelBtn = mainView.findViewById(R.id.cancelBtn) as Button?
        val titleDialog = mainView.findViewById(R.id.dialogTitle) as TextView?
        val bodyDialog = mainView.findViewById(R.id.dialogBody) as TextView?

        buttonClose?.setOnClickListener {
            if (type == DIALOG_ALERT_NO_DATA_KPI_AND_FUND) dissmisAction = DIALOG_DISMISS_KPINODATA
            dismiss()
        }

        titleDialog?.apply {
            this.text = title
            this.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        bodyDialog?.apply {
            this.text = body
            this.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        with(cancelBtn) {
            this?.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                this?.visibility = View.VISIBLE
                this?.setOnClickListener {
                    dismiss()
                }
            } else {
                this?.visibility = View.GONE
            }
        }

        with(acceptBtn) {
            this?.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                this?.setOnClickListener {
                    if (type == DIALOG_ALERT_NO_DATA_KPI_AND_FUND) dissmisAction = DIALOG_DISMISS_KPINODATA
                    dismiss()
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The small cancel and the close button both report DIALOG_DISMISS_ACTION. That keeps a plain
     * dismissal distinct from the large cancel, which reports DIALOG_DELETE_IDEA_ACTION.
     */
    private fun initSaveIdeaDialog(mainView: View) {
        val buttonClose = mainView.findViewById(R.id.dialogCloseBtn) as ImageButton?
        val acceptBtn = mainView.findViewById(R.id.acceptBtn) as Button?
        val cancelBtn = mainView.findViewById(R.id.cancelBtn) as Button?
        val titleDialog = mainView.findViewById(R.id.dialogTitle) as TextView?
        val bodyDialog = mainView.findViewById(R.id.dialogBody) as TextView?
        val cancelBtnSmall = mainView.findViewById(R.id.cancelSmallBtn) as TextView?

        cancelBtnSmall?.setOnClickListener {
            dissmisAction = DIALOG_DISMISS_ACTION
            dismiss()
        }

        buttonClose?.setOnClickListener {
            dissmisAction = DIALOG_DISMISS_ACTION
            dismiss()
        }

        titleDialog?.apply {
            this.text = title
            this.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        bodyDialog?.apply {
            this.text = body
            this.visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
        }

        with(cancelBtn) {
            this?.text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                this?.visibility = View.VISIBLE
                this?.setOnClickListener {
                    // The large cancel reports the delete outcome, not a neutral dismissal.
                    dissmisAction = DIALOG_DELETE_IDEA_ACTION
                    dismiss()
                }
            } else {
                this?.visibility = View.GONE
            }
        }

        with(acceptBtn) {
            this?.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                this?.setOnClickListener {
                    dissmisAction = DIALOG_ACCEPT_OPTION
                    dismiss()
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }
}
