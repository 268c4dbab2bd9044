/*
 * Shows one of many small modal dialogs from a single DialogFragment and reports the user's choice
 * to the host activity as one string. A host builds it with newInstance and arguments keyed by the
 * companion constants. onCreateDialog copies those arguments into fields and sets up the window.
 * onCreateView then picks a layout and an init method from the type string. Each init method fills
 * the texts and wires the buttons; a button with a meaning stores a string in dissmisAction before
 * calling dismiss(). The dismiss override passes that string, or DIALOG_DISMISS_ACTION, to
 * OnConfirmationDialogInteraction, which onAttach requires the host context to implement.
 */
package mx.evrirel.util

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Locale
import mx.evrirel.adapters.CategoryAndLanguageAdapter
import mx.evrirel.adapters.ReasonRatingAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import org.json.JSONObject

/**
 * All state lives in instance fields read from the arguments, so one instance shows exactly one
 * dialog kind. Showing a different kind needs a new instance from newInstance. The class is open,
 * so subclasses inherit the whole routing in onCreateView and the reporting in dismiss().
 */
open class ConfirmationDialog : DialogFragment() {

    companion object {
        /**
         * Keys and values for the dialog type, texts and actions. They are public: hosts put the
         * same keys into the arguments and compare the action they get back with these
         * constants. Values within one group need to stay distinct, or two dialog kinds or
         * actions become indistinguishable; the branches of onCreateView are tested from top to
         * bottom and the first match wins.
         */
        const val DIALOG_ERASE_PHOTO_TYPE = "takePhotoDialogType"
        const val DIALOG_TAKE_PHOTO_TYPE = "erasePhotoDialogType"
        /**
         * The value under this key picks the branch in onCreateView and the window setup in
         * onCreateDialog. A missing key or an unmatched value falls through to the plain
         * fragment_confirmation_dialog layout, where no init method runs and this class attaches
         * no listener.
         */
        const val DIALOG_TYPE_KEY = "dialogType"
        const val DIALOG_LOGIN_TYPE = "login"
        const val DIALOG_ROOT_TYPE = "dialogMainLooper"
        const val DIALOG_LOGOUT = "logout"
        const val DIALOG_ERROR_TYPE = "simpleErrorDialog"
        const val DIALOG_BTNS_SAVE_IDEA_CONFIRM_TYPE = "twoBtnsSaveIdeaDialog"
        const val DIALOG_BTNS_CONFIRM_TYPE = "twoBtnsDialog"
        const val DIALOG_BTNS_ROUTE_TYPE = "twoBtnsRouteDialog"
        const val DIALOG_BTN_CONFIRM_TYPE = "oneBtnDialog"
        const val DIALOG_BTN_CONFIRM_TYPE_BLOCKED = "oneBtnDialogBlocked"
        const val DIALOG_BTN_END_IDEA_CONFIRM_TYPE = "oneBtniIdeaEndDialog"
        const val DIALOG_ALERT_HELP_TYPE = "alertHelpType"
        const val DIALOG_SCHEDULE_TYPE = "alertScheduleType"
        const val DIALOG_DESTINATION_MAP_TYPE = "alertDestinationMapType"
        const val DIALOG_SCHEDULE_MAP_TYPE = "alertScheduleMapType"
        const val DIALOG_VOUCHER_TYPE = "voucherType"
        const val DIALOG_SIMPLE_IMAGEN = "dialogImagen"
        const val DIALOG_NEWS_REPORTING_TYPE = "newsReportCommentType"
        const val DIALOG_NEWS_REPORTING_SUCCESS_TYPE = "newsReportCommentSuccessType"
        const val DIALOG_STRATEGY_ALERT_TYPE = "strategyAlertType"
        const val DIALOG_NEWS_CATEGORIES = "newsCategories"
        const val DIALOG_NEWS_LEN_CATEGORIES = "newsLenCategories"
        const val DIALOG_ALERT_COLORS_TYPE = "alertColorsDialog"
        const val DIALOG_ALERT_WORKTIME_TYPE = "alertWorkTimeDialog"
        const val DIALOG_ALERT_WORKTIME_UPDATE_TYPE = "alertWorkTimeSelectDialog"
        const val DIALOG_ORG_DETAIL = "alertOrgDialogDetail"
        const val DIALOG_QR_HELP = "showHelpDialogForQR"
        const val DIALOG_NEW_REPORT = "newReportDialog"
        const val DIALOG_REPORT_CREATED = "notificationReport"
        const val DIALOG_REPORT_EVALUATION = "reportEvaluation"
        const val DIALOG_SERVICE_REQUEST_EMAIL = "emailServiceRequest"
        const val DIALOG_ALERT_CREATE_TRAVEL = "createTravel"
        const val DIALOG_ALERT_PERMISSION_TRAVEL = "permissionTravel"
        const val DIALOG_ALERT_TYC_CLOSE_SESSION = "tycCloseSession"
        const val DIALOG_ALERT_NO_DATA_KPI = "alertNoDataKpi"
        const val DIALOG_ALERT_NO_DATA_KPI_AND_FUND = "alertNoDataKpiAndFund"
        const val DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE = "alertAllCancelOpenToMove"
        const val DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE = "alertDismissCancelOpenToMove"
        const val DIALOG_TYPE_SUCCESS_CONFIRMATION = "dialogTypeSuccess"
        const val DIALOG_TYPE_WARNING_CONFIRMATION = "dialogTypeWarning"
        const val DIALOG_TYPE_ERROR_CONFIRMATION = "dialogTypeError"
        const val DIALOG_TYPE_WARNING_QUESTION = "dialogTypeWarningQuestion"
        const val DIALOG_TYPE_UHD = "dialogTypeUHD"
        const val DIALOG_TYPE_VCARD = "dialogTypeVCARD"
        const val DIALOG_ALERT_SHOW_RESERVED_SEATS = "showReservedSeats"
        const val DIALOG_CONFIRMATION_USER = "alertDialogConfirmationUser"
        const val DIALOG_ALERT_REQUEST_PERMISSION = "alerRequestPermissionDialog"
        const val DIALOG_GENERAL_BOOKING = "alertGeneralBooking"
        const val DIALOG_ALERT_SETTING_PERMISSION = "alertDialogSettingPermission"
        const val DIALOG_ALERT_CARD_PERMISSION_PHONE = "alertDialogCardPermissionPhone"

        /**
         * These four keys feed title, body and the two button labels. Almost every init method
         * hides a button whose label is empty: accept buttons become INVISIBLE and cancel buttons
         * GONE. Leaving one label empty is how a caller asks for a one-button dialog.
         */
        const val DIALOG_TEXT_BODY_KEY = "textBody"
        const val DIALOG_TEXT_TITLE_KEY = "textTitle"
        const val DIALOG_TEXT_ACEEPT_BTN = "yesBtn"
        const val DIALOG_TEXT_CANCEL_BTN = "noBtn"
        const val DIALOG_ADAPTER_KEY = "adapter"
        /**
         * Key for an extra JSON string. The booking, reserved-seats, user-confirmation and
         * qualification dialogs read it, and each expects its own shape: plain text, an object
         * with liststops, an object with UserName and numControl, or an array of reasons.
         */
        const val DIALOG_PARAM_JSONSTRING_KEY = "jsonString"

        /**
         * Key for a string the host wants echoed back. The confirmation, question, UHD, general
         * booking and strategy dialogs report this value on accept instead of a fixed constant, so
         * hosts can tag each showing with their own action.
         */
        const val DIALOG_ACTION_KEY = "dialogAction"
        const val DIALOG_CANCEL_TYC = "dialogCancelTyC"
        const val DIALOG_ClOSE_SESSION_TYC = "dialogCloseSessionTyC"
        const val DIALOG_PERMISSION_TRAVEL = "dialogPermissionTravel"
        const val DIALOG_PERMISSION_AVOID_TRAVEL = "dialogPermissionAvoidTravel"
        const val DIALOG_URL = "dialogUrl"
        const val DIALOG_DELETE_IDEA_ACTION = "deleteDraftIdeaAction"
        const val DIALOG_DISMISS_ACTION = "dismiss"
        const val DIALOG_VOUCHER_ACTION = "voucherAction"
        const val DIALOG_ACCEPT_OPTION = "acceptAction"
        const val DIALOG_ACCEPT_OPTION_BLOCKED = "acceptActionBlocked"
        const val DIALOG_ACCEPT_ROUTE_OPTION = "acceptRouteAction"
        const val DIALOG_LOGOUT_OPTION = "logoutAction"
        const val DIALOG_TAKE_PHOTO_ACTION = "photoAction"
        /**
         * Declared var, unlike almost all of its neighbours, so any code may reassign it at
         * runtime. initErasePhotoDialog reads it when the accept button is clicked, so the host
         * receives whatever value it holds at that moment.
         */
        var DIALOG_ERASE_PHOTO_ACTION = "erasePhoto"
        const val DIALOG_CENTRAL_SCHEDULE_OPTION = "scheduleCentral"
        const val DIALOG_PRODUCTION_SCHEDULE_OPTION = "scheduleProduction"
        const val DIALOG_TO_HOME_OPTION = "mapToHome"
        const val DIALOG_TO_PLAN_OPTION = "mapToCentral"
        const val DIALOG_REPORT_COMMENT = "reportComment"
        const val DIALOG_REPORT_SUCCESS = "reportSuccess"
        const val DIALOG_CATEGORY_SELECTED = ""
        const val DIALOG_ROOT_ACTION = "rootAction"
        const val DIALOG_SELECT_WORKTYPE_FIVE_OPTION = "workTypeFive"
        const val DIALOG_SELECT_WORKTYPE_SIX_OPTION = "workTypeSix"
        const val DIALOG_UPDATE_WORKTYPE_ACTION = "updateWorkTypeAction"
        const val DIALOG_CONFIRM_ASSISTENCE_ACTION = "eventConfirmAssistence"
        const val DIALOG_EVENT_ASSISTENCE_ACTION = "eventConfirm"
        const val DIALOG_CANCEL_ASSISTENCE_ACTION = "eventCancel"
        const val DIALOG_QR_ACTION = "qrHelpTaked"
        const val DIALOG_REPORT_ACTION = "reportCreated"
        const val DIALOG_REPORT_CREATED_CONTINUE = "notificationReportContinue"
        const val DIALOG_REPORT_EVALUATION_COMPLETE = "reportEvaluationComplete"
        const val DIALOG_SERVICE_REQUEST_EMAIL_SUBMIT = "emailServiceRequestComplete"
        const val DIALOG_SERVICE_TICKETS_IGNORED = "ticketServiceIgnoredByTheUser"
        const val DIALOG_VALIDATE_PASSENGER_TRAVEL = "validatePassengerTravel"
        const val DIALOG_GENERIC_ERROR = "DIALOG_GENERIC_ERROR"
        const val DIALOG_FINISH_TRAVEL = "finishTravel"
        const val DIALOG_COVID_ALERT = "covidAlert"
        const val DIALOG_DISMISS_KPINODATA = "dismissKipsNoData"
        const val DIALOG_DISMISS_WARNING_QUESTION = "dismissWarningQuestion"
        const val DIALOG_ACCEPT_DELETE_REQUEST = "acceptDelateRequest"
        const val DIALOG_BOOKING_CANCEL_ALL_ALERT = "cancelAllBookingAlert"
        const val DIALOG_BOOKING_CANCEL_ALERT = "cancelBookingAlert"
        /**
         * Also a var. Both onCreateView and initBookingDialog compare against its current value.
         * Reassigning it changes which type string opens the cancel-success booking layout and
         * what the close button of that dialog reports.
         */
        var DIALOG_BOOKING_CANCEL_SUCCESS_ALERT = "cancelSuccessBookingAlert"
        const val DIALOG_BOOKING_ALERT_ALL = "bookingAlertAll"
        const val DIALOG_BOOKING_ALERT_RETURN = "bookingAlertReturn"
        const val DIALOG_BOOKING_ALERT_QR_ACCESS = "bookingAlertQRAccess"
        const val DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION = "bookingAlertQRAccessReservation"
        const val DIALOG_BOOKING_ALERT_QUALIFICATION_TRIP = "bookingAlertQualificationTrip"
        const val DIALOG_BTN_DENIED_TYPE = "btnDeniedPermission"
        const val DIALOG_BTN_GRATED_TYPE = "btnGratedPermission"
        const val DIALOG_STOP_TYPE = "stopAlert"
        const val DIALOG_ERROR_BOOKING = "dialog_error_booking"
        const val DIALOG_GPS_ALERT_ADVERTENSING = "GpsAlertMessage"
        const val DIALOG_GPS_ALERT_ERROR = "GpsAlertError"
        const val DIALOG_GPS_ALERT_ERROR_SERVER = "GpsAlertErrorServer"
        const val DIALOG_ACTION_BOOKING_RESERVE = "reserveBooking"
        const val DIALOG_ACTION_BOOKING_RESERVED = "reservedBooking"
        const val DIALOG_ACTION_BOOKING_EMPTY = "emptyListBooking"
        const val CONFIRM_LOGOUT = "confirmLogout"
        const val CANCEL_LOGOUT = "cancelLogout"

        @JvmStatic
        fun newInstance(arg: Bundle): ConfirmationDialog {
            // The bundle is used as given, with nothing checked. It must already carry
            // DIALOG_TYPE_KEY and whatever other keys the chosen type reads, such as
            // DIALOG_PARAM_JSONSTRING_KEY for the booking or user dialogs, or DIALOG_ADAPTER_KEY
            // for the category list.
            val fragment = ConfirmationDialog()
            fragment.arguments = arg
            return fragment
        }

        fun newInstance(
            title: String,
            body: String,
            acceptBtnText: String,
            cancelBtnText: String,
            type: String,
            action: String
        ): ConfirmationDialog {
            // Every value is stored even when it is empty. onCreateDialog reads each one back with
            // an empty default, so an empty string and a missing key lead to the same result: the
            // view is hidden, or the label is blank and its button hidden.
            val args = Bundle()
            args.putString(DIALOG_TEXT_TITLE_KEY, title)
            args.putString(DIALOG_TEXT_BODY_KEY, body)
            args.putString(DIALOG_TEXT_ACEEPT_BTN, acceptBtnText)
            args.putString(DIALOG_TEXT_CANCEL_BTN, cancelBtnText)
            args.putString(DIALOG_TYPE_KEY, type)
            args.putString(DIALOG_ACTION_KEY, action)
            val fragment = ConfirmationDialog()
            fragment.arguments = args
            return fragment
        }


        /**
         * Same as the overload above, plus a JSON string stored under DIALOG_PARAM_JSONSTRING_KEY.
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
            // Builds the same six entries as the overload above plus the JSON entry. A key added
            // to one overload has to be added to the other, or dialogs built through the other
            // will see it empty.
            val args = Bundle()
            args.putString(DIALOG_TEXT_TITLE_KEY, title)
            args.putString(DIALOG_TEXT_BODY_KEY, body)
            args.putString(DIALOG_TEXT_ACEEPT_BTN, acceptBtnText)
            args.putString(DIALOG_TEXT_CANCEL_BTN, cancelBtnText)
            args.putString(DIALOG_TYPE_KEY, type)
            args.putString(DIALOG_ACTION_KEY, action)
            args.putString(DIALOG_PARAM_JSONSTRING_KEY, json)
            val fragment = ConfirmationDialog()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The text fields are copies of the arguments, made in onCreateDialog. Every init method reads
     * them, so they must be filled before onCreateView. DialogFragment creates its dialog before
     * it inflates the view when the fragment is shown as a dialog, which gives that order.
     */
    private var type = ""
    /**
     * Body text. initSimpleImageDialog uses it as an image file path instead, and initGPSDialog
     * shows it in the header view. initValidatePassenger compares it with a string resource to
     * decide whether to make it bold.
     */
    private var body = ""
    /**
     * Title text. initPersonDetailDialog parses it as user JSON instead of showing it, and
     * initGPSDialog shows it in the body view. initValidatePassenger and initErrorGenericPassenger
     * also use its emptiness to choose their icon.
     */
    private var title = ""
    private var acceptBtnText = ""
    /**
     * Cancel button label. initEmailServiceRequest uses it as the starting text of the email
     * field, and initReportNew and initReportNotification use only its emptiness to decide whether
     * the cancel button shows.
     */
    private var cancelBtnText = ""
    /**
     * The string that dismiss() reports. Click handlers assign it just before they call dismiss();
     * if it is still empty, dismiss() reports DIALOG_DISMISS_ACTION instead. It is never cleared,
     * so the last assignment before closing wins.
     */
    private var dissmisAction = ""
    private var categorySelected = ""
    /**
     * Empty when the argument is missing. initReservedSeatsDialog checks for that before parsing.
     * initUserDialog parses it unconditionally, so the user-confirmation type needs a JSON object
     * here.
     */
    private var jsonParam = ""

    /**
     * The caller's echo value from DIALOG_ACTION_KEY. onCreateView passes it into the strategy,
     * confirmation, question, UHD and general booking initializers, which report it when accepted.
     */
    private var action = ""
    /**
     * Labels for initCategoryDialog. This is null when DIALOG_ADAPTER_KEY is absent. In that case
     * the forEach and filter calls are skipped through ?., and the group shows no options.
     */
    private var categories: ArrayList<String>? = null
    /**
     * Set in onAttach. dismiss() calls it through ?., so a dismiss made before attach reports
     * nothing rather than failing.
     */
    private var confirmationDialogListener: OnConfirmationDialogInteraction? = null
    private var recyclerView: RecyclerView? = null
    private var categoryAdapter: CategoryAndLanguageAdapter? = null

    /**
     * The host context, normally the activity, must implement OnConfirmationDialogInteraction, or
     * attaching throws a RuntimeException. A parent fragment that implements the interface does
     * not count, because only the context is checked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnConfirmationDialogInteraction)
            confirmationDialogListener = context
        else
            throw RuntimeException("$context must implement OnConfirmationDialogInteraction")
    }

    /**
     * The tag argument is ignored, and every instance is added under "ConfirmDialog". Code that
     * looks the dialog up with findFragmentByTag has to use that fixed tag, whatever tag it passed
     * to show().
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, "ConfirmDialog")
    }

    /**
     *  Inflates the fragment view with the layout that belongs to the dialog type
     */
    override fun onCreateView( inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return if (type == DIALOG_EVENT_ASSISTENCE_ACTION) {
            // Branches compare the type field filled by onCreateDialog, from top to bottom, and
            // the first equal constant wins. Several action-group constants, this one included,
            // also serve as types, so their values must differ from every type value.
            val view = inflater.inflate( R.layout.fragment_confirmation_event_dialog, container, false )
            initEventDialogConfirm( view )
            return view
        } else if (type == DIALOG_CANCEL_ASSISTENCE_ACTION) {
            // The three event types share one layout. Each init method then reports, on accept,
            // the same string as the type that opened it.
            val view = inflater.inflate( R.layout.fragment_confirmation_event_dialog, container, false )
            initEventDialogCancel( view )
            return view
        } else if( type == DIALOG_CONFIRM_ASSISTENCE_ACTION ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_event_dialog, container, false )
            initEventDialog( view )
            return view
        } else if (type == DIALOG_ROOT_TYPE) {
            // DIALOG_ROOT_TYPE is served by initLoginDialog. Every exit of that method reports
            // DIALOG_ROOT_ACTION.
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initLoginDialog( view )
            return view
        } else if (type == DIALOG_BTN_END_IDEA_CONFIRM_TYPE) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initEndIdeaDialog( view )
            return view
        } else if (type == DIALOG_BTN_CONFIRM_TYPE) {
            // The one-button confirm type shares this layout and initGeneralDialog with the
            // two-button and blocked types below. Only the blocked type changes the string
            // reported on accept.
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initGeneralDialog( view )
            return view
        } else if (type == DIALOG_NEWS_REPORTING_TYPE){
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initReportMessageDialog( view )
            return view
        } else if (type == DIALOG_NEWS_REPORTING_SUCCESS_TYPE){
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initReportMessageSuccessDialog( view )
            return view
        }  else if (type == DIALOG_STRATEGY_ALERT_TYPE){
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            // The strategy alert receives the caller's action and reports it from either button.
            // Only the close button reports something else.
            initStrategyMessageDialog( view, action )
            return view
        } else if( type == DIALOG_ERROR_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            // This type is in the cancelable list of onCreateDialog, and its init method only
            // closes. The host therefore always receives DIALOG_DISMISS_ACTION from the buttons.
            initCancelableDialog( view )
            return view
        } else if( type == DIALOG_ALERT_HELP_TYPE ) {
            // Three help types reuse initHelpDialog with different layouts. That method sets only
            // the title and the close button, so all other content must come from the layout
            // itself.
            val view = inflater.inflate( R.layout.fragment_help_colors_dialog, container, false )
            initHelpDialog( view )
            return view
        } else if( type == DIALOG_DESTINATION_MAP_TYPE ) {
            // The destination and schedule map types share a layout, but their init methods report
            // different pairs of constants from the same two buttons.
            val view = inflater.inflate( R.layout.fragment_map_schedule_dialog, container, false )
            initMapDestinationDialog( view )
            return view
        } else if( type == DIALOG_SCHEDULE_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_map_schedule_dialog, container, false )
            initMapScheduleDialog( view )
            return view
        } else if( type == DIALOG_BTNS_CONFIRM_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initGeneralDialog( view )
            return view
        } else if( type == DIALOG_BTNS_SAVE_IDEA_CONFIRM_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_save_idea_dialog, container, false )
            initSaveIdeaDialog( view )
            return view
        } else if( type == DIALOG_BTNS_ROUTE_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initRouteDialog( view )
            return view
        } else if( type == DIALOG_LOGOUT ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initLogoutDialog( view )
            return view
        } else if (type == DIALOG_ALERT_PERMISSION_TRAVEL) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initPermissionTravelDialog( view )
            return view
        } else if (type == DIALOG_ALERT_TYC_CLOSE_SESSION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initPermissionTycDialog( view )
            return view
        } else if (type == DIALOG_ALERT_NO_DATA_KPI) {
            // The plain KPI type and the KPI-and-fund type below share initNoDataKpiDialog. That
            // method branches on the type field to decide what close and accept report.
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initNoDataKpiDialog( view )
            return view
        }else if (type == DIALOG_TAKE_PHOTO_TYPE) {
            // The take-photo type has its own card layout, while the erase-photo branch further
            // down uses the general layout. The two init methods report different action
            // constants.
            val view = inflater.inflate( R.layout.fragment_photo_card_dialog, container, false )
            initTakePhotoDialog( view )
            return view
        }  else if (type == DIALOG_ALERT_NO_DATA_KPI_AND_FUND) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initNoDataKpiDialog( view )
            return view
        } else if (type == DIALOG_ERASE_PHOTO_TYPE) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initErasePhotoDialog( view )
            return view
        } else if( type == DIALOG_VOUCHER_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initVoucherDialog( view )
            return view
        } else if( type == DIALOG_SIMPLE_IMAGEN ) {
            // The image type is also skipped by the width rule in onStart, and onCreateDialog
            // gives it a full-screen, cancelable window.
            val view = inflater.inflate( R.layout.fragment_confirmation_image_dialog, container, false )
            initSimpleImageDialog( view )
            return view
        } else if( type == DIALOG_SCHEDULE_MAP_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_map_help_colors_dialog, container, false )
            initHelpDialog( view )
            return view
        } else if( type == DIALOG_ALERT_COLORS_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_calendar_colorcodes_dialog, container, false )
            initHelpDialog( view )
            return view
        } else if( type == DIALOG_ALERT_WORKTIME_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_calendar_worktime_dialog, container, false )
            initSelectWorkTimeDialog( view )
            return view
        } else if( type == DIALOG_ALERT_WORKTIME_UPDATE_TYPE )  {
            val view = inflater.inflate( R.layout.fragment_calendar_worktime_update_dialog, container, false )
            initUpdateWorkTimeDialog( view )
            return view
        } else if( type == DIALOG_NEWS_CATEGORIES ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_language_dialog, container, false )
            initCategoryDialog( view )
            return view
        } else if( type == DIALOG_ORG_DETAIL ) {
            // The org detail type uses its own person layout, and onCreateDialog gives it a
            // transparent window background and makes it cancelable.
            val view = inflater.inflate( R.layout.fragment_confirmation_dialog_person_detail, container, false )
            initPersonDetailDialog( view )
            return view
        } else if( type == DIALOG_BTN_CONFIRM_TYPE_BLOCKED ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initGeneralDialog( view )
            return view
        } else if( type == DIALOG_ROOT_ACTION ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            // DIALOG_ROOT_ACTION reuses initPersonDetailDialog on the general layout. Any
            // org_dialog id the layout lacks makes findViewById return null, and the ?. calls then
            // skip that view.
            initPersonDetailDialog( view )
            return view
        } else if( type == DIALOG_URL ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initDialogUrl( view )
            return view
        } else if( type == DIALOG_QR_HELP ) {
            val view = inflater.inflate( R.layout.fragment_qr_help_dialog, container, false )
            initQRHelpDialog( view )
            return view
        } else if( type == DIALOG_NEW_REPORT ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initReportNew( view )
            return view
        } else if( type == DIALOG_REPORT_CREATED ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initReportNotification( view )
            return view
        } else if( type == DIALOG_REPORT_EVALUATION ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_report, container, false )
            initReportEvaluation( view )
            return view
        } else if( type == DIALOG_SERVICE_REQUEST_EMAIL ) {
            // A dialog fragment shown through show() has no container, and with a null root
            // LayoutInflater ignores attachToRoot. Passing true here therefore returns the
            // inflated layout root, the same as passing false.
            val view = inflater.inflate( R.layout.fragment_confirmation_dialog_service_request, container, true )
            initEmailServiceRequest( view )
            return view
        } else if( type == DIALOG_ALERT_CREATE_TRAVEL ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initCreateTravel( view )
            return view
        } else if( type == DIALOG_VALIDATE_PASSENGER_TRAVEL ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_validate_passenger, container, false )
            initValidatePassenger( view )
            return view
        } else if( type == DIALOG_GENERIC_ERROR ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_validate_passenger, container, false )
            initErrorGenericPassenger( view )
            return view
        } else if( type == DIALOG_FINISH_TRAVEL ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_dialog_travel_finish_request, container, true )
            initFinishTravelRequest( view )
            return view
        } else if( type == DIALOG_COVID_ALERT ) {
            val view = inflater.inflate( R.layout.fragment_covid_dialog, container, true )
            initCovidDialog( view )
            return view
        } else if (type == DIALOG_TYPE_SUCCESS_CONFIRMATION) {
            // The success, warning and error types share one layout. They differ only in the icon
            // that initGeneralDialogConfirmation picks from the constant passed in.
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog_2, container, true )
            initGeneralDialogConfirmation( view, DIALOG_TYPE_SUCCESS_CONFIRMATION, action )
            return view
        } else if (type == DIALOG_TYPE_WARNING_CONFIRMATION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog_2, container, true )
            initGeneralDialogConfirmation( view, DIALOG_TYPE_WARNING_CONFIRMATION, action )
            return view
        } else if (type == DIALOG_TYPE_ERROR_CONFIRMATION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog_2, container, true )
            initGeneralDialogConfirmation( view, DIALOG_TYPE_ERROR_CONFIRMATION, action )
            return view
        } else if (type == DIALOG_TYPE_WARNING_QUESTION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog_2, container, true )
            // The question type uses the same layout but its own initializer. In that initializer,
            // close and cancel can report a refusal string for one specific action.
            initGeneralDialogQuestion( view, DIALOG_TYPE_WARNING_QUESTION, action )
            return view
        } else if (type == DIALOG_TYPE_UHD) {
            val view = inflater.inflate( R.layout.fragment_alert_uhd, container, true )
            // In this branch this.type always equals DIALOG_TYPE_UHD, so initGeneralDialogUHD
            // always takes its icon branch.
            initGeneralDialogUHD( view, this.type, action )
            return view
        } else if( type == DIALOG_BOOKING_ALERT_ALL ) {
            // All booking types share fragment_booking_dialog. initBookingDialog receives the
            // constant and switches on the extra views that belong to it.
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initBookingDialog( view, DIALOG_BOOKING_ALERT_ALL )
            return view
        } else if( type == DIALOG_BOOKING_ALERT_RETURN ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initBookingDialog( view, DIALOG_BOOKING_ALERT_RETURN )
            return view
        } else if( type == DIALOG_BOOKING_CANCEL_ALL_ALERT ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initBookingDialog( view, DIALOG_BOOKING_CANCEL_ALL_ALERT )
            return view
        } else if( type == DIALOG_BOOKING_CANCEL_ALERT ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initBookingDialog( view, DIALOG_BOOKING_CANCEL_ALERT )
            return view
        } else if (type == DIALOG_BOOKING_CANCEL_SUCCESS_ALERT) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true)
            initBookingDialog( view, DIALOG_BOOKING_CANCEL_SUCCESS_ALERT )
            return view
        } else if( type == DIALOG_BOOKING_ALERT_QR_ACCESS ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initBookingDialog( view, DIALOG_BOOKING_ALERT_QR_ACCESS )
            return view
        } else if( type == DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initBookingDialog( view, DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION )
            return view
        } else if( type == DIALOG_ERROR_BOOKING ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initBookingDialog( view, DIALOG_ERROR_BOOKING )
            return view
        } else if( type == DIALOG_ALERT_SHOW_RESERVED_SEATS ) {
            val view = inflater.inflate( R.layout.fragment_dialog_reserved_seats, container, true )
            // The reserved-seats dialog builds its rows from jsonParam. A malformed string makes
            // inflation of this view fail.
            initReservedSeatsDialog( view, DIALOG_ALERT_SHOW_RESERVED_SEATS )
            return view
        } else if( type == DIALOG_CONFIRMATION_USER ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_dialog_user, container, true )
            initUserDialog( view, DIALOG_CONFIRMATION_USER )
            return view
        } else if (type == DIALOG_ALERT_REQUEST_PERMISSION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, true )
            // The general permission type hides its close button. Because it is not cancelable,
            // the user has to pick one of the two buttons.
            initGeneralPermissionDialog( view )
            return view
        } else if (type == DIALOG_STOP_TYPE) {
            val view = inflater.inflate( R.layout.fragment_list_general_dialog, container, false )
            initStopDialog( view )
            return view
        } else if ( type == DIALOG_GENERAL_BOOKING ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            // The caller's action becomes what initGeneralDialogBooking reports on accept.
            initGeneralDialogBooking( view, action )
            return view
        } else if (type == DIALOG_ALERT_SETTING_PERMISSION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, true )
            initSettingPermissionDialog( view, DIALOG_ALERT_SETTING_PERMISSION )
            return view
        } else if (type == DIALOG_ALERT_CARD_PERMISSION_PHONE) {
            val view = inflater.inflate( R.layout.fragment_confirmation_phone_card_dialog, container, true )
            initCardPresentationDialog( view )
            return view
        } else if( type == DIALOG_GPS_ALERT_ADVERTENSING ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            // The three GPS types reuse the booking layout. initGPSDialog hides its booking extras
            // and reports the GPS constant from both close and accept.
            initGPSDialog( view, DIALOG_GPS_ALERT_ADVERTENSING )
            return view
        } else if( type == DIALOG_GPS_ALERT_ERROR ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initGPSDialog( view, DIALOG_GPS_ALERT_ERROR )
            return view
        } else if( type == DIALOG_GPS_ALERT_ERROR_SERVER ) {
            val view = inflater.inflate( R.layout.fragment_booking_dialog, container, true )
            initGPSDialog( view, DIALOG_GPS_ALERT_ERROR_SERVER )
            return view
        } else if( type == DIALOG_BOOKING_ALERT_QUALIFICATION_TRIP ) {
            val view = inflater.inflate( R.layout.fragment_booking_qualification_dialog, container, true )
            // For this type jsonParam must hold a JSON array of reasons.
            // initDialogQualificationBooking turns it into the selectable list.
            initDialogQualificationBooking( view, DIALOG_BOOKING_ALERT_QUALIFICATION_TRIP, jsonParam )
            return view
        }  else {
            // Unmatched or empty types land here. The layout is inflated but no init method runs,
            // so nothing in it calls dismiss() or stores an action.
            return inflater.inflate( R.layout.fragment_confirmation_dialog, container, false )
        }
    }

    /**
     * Email service request
     */
    private fun initEmailServiceRequest(mainView: View) {

        // Every lookup can return null if the layout lacks the id. The close button, texts and
        // accept button are used through ?. or null checks.
        val closeButton = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptButtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)

        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)

        // Declared non-null, so the layout must contain emailValue; a missing view fails at this
        // assignment.
        val editText : TextInputEditText = mainView.findViewById(R.id.emailValue)

        closeButton?.setOnClickListener {
            dismiss()
        }

        dialogTitle?.text = this.title
        // The same rule recurs in every initializer: an empty title or body hides its view with
        // GONE, so it takes no space in the layout.
        dialogTitle?.visibility = if (this.title.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The cancel label argument becomes the prefilled email text. This dialog wires no cancel
        // button, and the caller can seed the field with a known address.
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
                    // The typed text is appended after a '-' separator. Example: typed abc gives
                    // emailServiceRequestComplete-abc. The text itself may contain '-', so a
                    // receiver should split only at the first separator.
                    dissmisAction = "$DIALOG_SERVICE_REQUEST_EMAIL_SUBMIT-${editText.text}"
                    dismiss()
                }
            } else {
                // INVISIBLE keeps the button's space in the layout, while GONE would collapse it.
                // Accept buttons throughout this class use INVISIBLE and cancel buttons use GONE.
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

        // Both input boxes are declared non-null, so the finish-travel layout must contain
        // incidentBox and locationBox.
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
                    // Both free texts are joined with '-'. Example: incident flat and location
                    // north give finishTravel-flat-north. Three clean parts only come out when
                    // neither text contains '-' itself.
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

        // The title acts as a flag. A non-empty title shows the ic_cerrar icon above it; an empty
        // title shows icon_check_valid and hides the title view.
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
        // The body turns bold only when it equals the travel_popup_code_valido string exactly. Any
        // other text keeps the layout's typeface.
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
                    // The accept button reports DIALOG_VALIDATE_PASSENGER_TRAVEL. Close reports
                    // DIALOG_DISMISS_ACTION, since it stores no action.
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

        // Same layout and view setup as initValidatePassenger, including the icon chosen by title
        // emptiness and the bold valid-code body. Only the accept result differs:
        // DIALOG_GENERIC_ERROR.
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

        // Holds the answer between the radio group's callbacks and the accept click. It stays
        // false until the group reports rYes as checked, so an untouched group answers false.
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
            // Any checked id other than rYes sets false, including the -1 that RadioGroup reports
            // when its check is cleared.
            radioQuestion = checkedId == R.id.rYes
        }



        if (acceptButtn != null) {
            acceptButtn.text = acceptBtnText
            if (acceptBtnText.isNotEmpty()) {
                acceptButtn.setOnClickListener {
                    // Reports "true" or "false" as plain text rather than a constant. Closing with
                    // the X reports DIALOG_DISMISS_ACTION, so the host has to handle three
                    // possible values.
                    dissmisAction = radioQuestion.toString()
                    dismiss()
                }
            } else {
                acceptButtn.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Every call to this override reports exactly one string before closing: the stored action, or
     * DIALOG_DISMISS_ACTION when none was stored. The listener runs before super.dismiss(), while
     * the fragment is still attached. The listener is called only from here, so any close that
     * does not go through this method reports nothing.
     */
    override fun dismiss() {
        if (dissmisAction.isNotEmpty()) {
            confirmationDialogListener?.onConfirmationDialogInteraction(dissmisAction)
        } else {
            confirmationDialogListener?.onConfirmationDialogInteraction(
                DIALOG_DISMISS_ACTION
            )
        }

        super.dismiss()
    }

    /**
     * Runs on every start, after the dialog window exists. It replaces the MATCH_PARENT width set
     * in onCreateDialog for every type except the image dialog, which keeps its full-screen size.
     */
    override fun onStart() {
        super.onStart()

        if (type != DIALOG_SIMPLE_IMAGEN) {
            val dialog = dialog
            if (dialog != null) {
                // Reads the display width in pixels through the window manager. If the window,
                // manager or display is unavailable, the elvis operator makes the width 0.
                val displayWidth = dialog.window?.windowManager?.defaultDisplay?.run {
                    val metrics = Rect()
                    getRectSize(metrics)
                    metrics.width()
                } ?: 0

                // Example: a display 1080 pixels wide gives a window 880 pixels wide, 200 pixels
                // narrower than the screen. When the width reads 0, both dimensions fall back to
                // WRAP_CONTENT.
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
     * Copies the arguments into fields and prepares the window before the view is inflated. Each
     * text is read with an empty default, so later code only ever tests isNotEmpty and never
     * handles null text.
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
            // The category list has no default and stays null when the key is absent.
            // initCategoryDialog guards every use with ?.
            categories = bundle.getStringArrayList(DIALOG_ADAPTER_KEY)
            jsonParam = bundle.getString(DIALOG_PARAM_JSONSTRING_KEY, "")
            action = bundle.getString(DIALOG_ACTION_KEY, "")
        }

        dialog.window?.apply {
            // A window feature must be requested before any content is set. It is done here,
            // before the view from onCreateView is placed in the dialog.
            requestFeature(Window.FEATURE_NO_TITLE)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

            // Only the org detail dialog gets a transparent window background; every other type
            // gets general_background_light.
            if (type != DIALOG_ORG_DETAIL) {
                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.general_background_light)))
            } else {
                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.transparent)))
            }

            // Window has no setCancelable, so inside apply this call resolves to the fragment's
            // own setCancelable. Every dialog therefore starts non-cancelable, and only the types
            // listed below are switched back.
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
            // For these types a back press or a touch outside can also close the dialog. As noted
            // at dismiss(), such a close reports nothing unless it goes through that override.
            dialog.window?.apply {
                setCancelable(true)
            }
        } else if (type == DIALOG_SIMPLE_IMAGEN) {
            dialog.window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                // The image dialog fills the whole screen with a dark background. setStyle and
                // setCancelable here resolve to the fragment, as explained above.
                setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.context, R.color.general_background_dark)))
                setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                setCancelable(true)
            }
        } else if (type == DIALOG_ALERT_WORKTIME_TYPE) {
            // Repeats the default false for the work-time picker. Its only exits are the three
            // buttons wired in initSelectWorkTimeDialog.
            dialog.window?.apply {
                setCancelable(false)
            }
        }

        return dialog
    }

    /**
     * This method wires no close button. The accept button is the only exit it sets up, and
     * because it stores no action the host receives DIALOG_DISMISS_ACTION.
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
            // The body goes through Utilies.stripLinks before it is shown, and the view is marked
            // links-clickable. The visibility test still checks the raw body argument.
            dialogBody.text = Utilies.stripLinks(body)
            dialogBody.visibility = if (body.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dialogBody.linksClickable = true
        }
    }

    /**
     * Builds either a single-choice language list or a multi-choice category list inside the
     * RadioGroup. Language mode is chosen when the title equals the new_popup_language_title
     * string, ignoring case. That mode decides radio buttons versus checkboxes and what accept
     * reports.
     */
    private fun initCategoryDialog(mainView: View) {
        // This local holds the chosen label in language mode. Only the radio group's listener
        // assigns it.
        var categorySelected = ""
        val buttonClose = mainView.findViewById(R.id.dialogCloseBtn) as ImageButton?
        val acceptBtn = mainView.findViewById(R.id.acceptBtn) as Button?
        val cancelBtn = mainView.findViewById(R.id.cancelBtn) as Button?
        val titleDialog = mainView.findViewById(R.id.dialogTitle) as TextView?
        val bodyDialog = mainView.findViewById(R.id.dialogBody) as TextView?
        val radioGroup = mainView.findViewById(R.id.radioGroup) as RadioGroup?
        val isLanguages = title.equals(resources.getString(R.string.new_popup_language_title), true)
        // Holds the checked labels in category mode, in the order they were checked. Unchecking
        // removes the first equal label, so duplicate labels share one entry's fate.
        val categoriesSelected: ArrayList<String> = ArrayList()

        radioGroup?.apply {
            // Clears options left from an earlier view creation, so the list is rebuilt from
            // categories every time the view is created.
            removeAllViews()
            // Ids are assigned only to non-empty categories, in order
            var index = 0
            categories?.forEach { category ->
                if (category.isNotEmpty()) {
                    // The pre-check compares each label with the current locale's language name,
                    // written in that same locale. It applies only when the locale's language code
                    // equals MainActivity2.en or MainActivity2.es, ignoring case.
                    val language: String = Locale.getDefault().language
                    val displayedLanguage: String = Locale.getDefault().getDisplayLanguage(Locale.getDefault())
                    if (isLanguages) {
                        addView(RadioButton(context).apply {
                            // Ids count only non-empty labels, so they index the filtered list the
                            // group listener uses. Example: ["Sports", "", "Tech"] gives ids 0 and
                            // 1, and id 1 maps back to Tech.
                            this.id = index
                            this.text = category
                            // This check is set before the group's listener exists, so it does not
                            // fill categorySelected. Until the user taps a language, the chosen
                            // value stays empty.
                            this.isChecked = language.equals(MainActivity2.en, true) && category.equals(displayedLanguage, true) || language.equals(MainActivity2.es, true) && category.equals(displayedLanguage, true)
                        })
                    } else {
                        // RadioGroup tracks only RadioButton children for its single choice, so
                        // these checkboxes never trigger the group listener. Each checkbox carries
                        // its own listener instead.
                        CheckBox(context).apply {
                            this.id = index
                            this.text = category
                            this.isChecked = false
                        }.also {
                            addView(it)
                            // Keeps the checked categories in categoriesSelected
                            it.setOnCheckedChangeListener { buttonView, isChecked ->
                                if (isChecked) {
                                    // The label text is the key that is stored. Accept later
                                    // reports these texts, not the ids.
                                    categoriesSelected.add(buttonView.text.toString())
                                } else {
                                    categoriesSelected.remove(buttonView.text.toString())
                                }
                            }
                        }
                    }
                    index++
                }
            }
            // Maps the checked id back to a label through the same non-empty filter used when the
            // ids were assigned. Both filters must stay identical, or the ids shift against the
            // labels.
            setOnCheckedChangeListener { _, checkedId: Int ->
                categories?.filter { it.isNotEmpty() }?.get(checkedId)?.let { categorySelected = it }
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

        // The cancel button only closes, so it reports DIALOG_DISMISS_ACTION in both modes.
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
                    // Language mode reports the chosen label itself. Category mode reports the
                    // list's toString; example: checking Sports then Tech gives [Sports, Tech]. An
                    // empty language choice leaves dissmisAction empty, so dismiss() then reports
                    // DIALOG_DISMISS_ACTION.
                    dissmisAction = if (isLanguages) categorySelected else categoriesSelected.toString()
                    dismiss()
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only accept carries a meaning here: it reports DIALOG_LOGOUT_OPTION. Close and cancel store
     * nothing, so they report DIALOG_DISMISS_ACTION.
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
     * Cancel reports DIALOG_PERMISSION_AVOID_TRAVEL and accept reports DIALOG_PERMISSION_TRAVEL.
     * Close reports DIALOG_DISMISS_ACTION, so the host receives one of three values.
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
     * button reports DIALOG_DISMISS_ACTION, so a host has three outcomes to handle.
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
     * Serves two types. For DIALOG_ALERT_NO_DATA_KPI_AND_FUND, close and accept report
     * DIALOG_DISMISS_KPINODATA. For the plain KPI type they report DIALOG_DISMISS_ACTION. Cancel
     * reports DIALOG_DISMISS_ACTION for both types.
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
                    // Reads the type field, the same test as the close handler, so the two
                    // handlers always agree on what they report.
                    if (type == DIALOG_ALERT_NO_DATA_KPI_AND_FUND) dissmisAction = DIALOG_DISMISS_KPINODATA
                    dismiss()
                }
            } else {
                this?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Four exits. The small cancel text and the close button set DIALOG_DISMISS_ACTION explicitly,
     * which is also what dismiss() reports when nothing is stored. The cancel button reports
     * DIALOG_DELETE_IDEA_ACTION, and accept reports DIALOG_ACCEPT_OPTION.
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

    /**
     * The close button is hidden, and this type is not in the cancelable list. The user has to
     * leave through cancel, which reports DIALOG_DISMISS_ACTION, or accept, which reports
     * DIALOG_ACCEPT_OPTION. With both labels empty the dialog has no exit at all.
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
                    dissmisAction = DIALOG_ACCEPT_OPTION
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The type parameter receives the caller's action and shadows the type field. Accept therefore
     * reports whatever action was passed in, while close and cancel report DIALOG_DISMISS_ACTION.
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
            // The body passes through Utilies.stripLinks, and the view is marked links-clickable.
            // Visibility is decided from the raw body.
            it.text =  Utilies.stripLinks(body)
            it.visibility = if(body.isNotEmpty()) View.VISIBLE else View.GONE
            it.linksClickable = true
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

    /**
     * Shared by three confirm types. Close and cancel report DIALOG_DISMISS_ACTION for all of
     * them; only accept tells them apart.
     */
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
            it.linksClickable = true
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
                    // Reads the type field, not a parameter, so this branch follows the type the
                    // dialog was opened with. Example: the blocked type reports
                    // DIALOG_ACCEPT_OPTION_BLOCKED, and the other two types report
                    // DIALOG_ACCEPT_OPTION.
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

    /**
     * Accept reports DIALOG_TAKE_PHOTO_ACTION. Close and cancel store nothing and report
     * DIALOG_DISMISS_ACTION.
     */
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
                    // Reads the var DIALOG_ERASE_PHOTO_ACTION at click time, so any reassignment
                    // made before the click is what the host receives.
                    dissmisAction = DIALOG_ERASE_PHOTO_ACTION
                    dismiss()
                }
            }else{
                it.visibility = View.INVISIBLE
            }
        }
    }



    /**
     * Accept reports DIALOG_ALERT_CREATE_TRAVEL, the same string as this dialog's type. Close and
     * cancel report DIALOG_DISMISS_ACTION.
     */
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


    /**
     * Accept reports DIALOG_ACCEPT_ROUTE_OPTION. Close and cancel report DIALOG_DISMISS_ACTION.
     */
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
     * Cancel and accept both report the action passed in, so the host can only tell a button press
     * from a close, which reports DIALOG_DISMISS_ACTION.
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
     * Accept reports DIALOG_TO_HOME_OPTION, the same string initMapDestinationDialog reports on
     * accept. A host that shows both dialogs must tell the results apart by its own state. This
     * type is cancelable, per onCreateDialog.
     */
    private fun initUpdateWorkTimeDialog(mainView: View) {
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
                // The option is recorded before dismiss(), so the listener receives it.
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
     * Accept reports DIALOG_REPORT_SUCCESS. Close and cancel report DIALOG_DISMISS_ACTION.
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
     * Accept reports DIALOG_REPORT_COMMENT. Close and cancel report DIALOG_DISMISS_ACTION.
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
     * Accept reports DIALOG_VOUCHER_ACTION. Close and cancel report DIALOG_DISMISS_ACTION, and
     * because this type is cancelable, a back press can also close it.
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
     * The body argument is a file path, not text. Only the title and the close button are wired,
     * and close reports DIALOG_DISMISS_ACTION.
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
            if(body.isNotEmpty()){
                // Glide loads the file off the main thread and sets it into the view once it is
                // decoded. The view shows whatever it held before until the image arrives.
                Glide.with(bodyImageView.context)
                    .load(File(body))
                    .into(bodyImageView)
                bodyImageView.alpha = 1F
            } else {
                // With an empty path, the place_holder drawable is shown at alpha 0.1, about ten
                // percent opacity. The branch above resets alpha to 1 so the real image shows
                // fully.
                bodyImageView.setImageDrawable(bodyImageView.context.getDrawable(R.drawable.place_holder))
                bodyImageView.alpha = 0.1F
            }
        }
    }

    /**
     * Cancel reports DIALOG_TO_PLAN_OPTION and accept reports DIALOG_TO_HOME_OPTION. Close reports
     * DIALOG_DISMISS_ACTION, so both buttons carry a meaning and only the X means no choice.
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
     * Uses the same layout as the destination dialog, but cancel reports
     * DIALOG_CENTRAL_SCHEDULE_OPTION and accept reports DIALOG_PRODUCTION_SCHEDULE_OPTION. Close
     * reports DIALOG_DISMISS_ACTION.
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
     * Every button only closes, so the host always receives DIALOG_DISMISS_ACTION. The error type
     * that uses this method is also cancelable by back press.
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
     * Close, cancel and accept all report DIALOG_ROOT_ACTION, so the host reacts the same
     * whichever one the user taps.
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
     * Only the title and the close button come from this class. Close reports
     * DIALOG_DISMISS_ACTION, and the help content is whatever the chosen layout contains.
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
     * The five and six buttons report DIALOG_SELECT_WORKTYPE_FIVE_OPTION and
     * DIALOG_SELECT_WORKTYPE_SIX_OPTION. Cancel reports DIALOG_DISMISS_ACTION. The two choice
     * buttons keep the labels from the layout, because the label arguments are not applied to
     * them.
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
     * The title argument carries a JSON user record. Gson maps it onto the User entity, and its
     * fields fill the org_dialog views.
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

        // Any exception while parsing or filling is printed and swallowed, leaving the unfilled
        // views as inflated. The close button is wired after the try block, so it still works
        // after a failure.
        try {
            // The title carries the user as JSON for this dialog
            val json = Gson()
            // Gson returns null for an empty title, and the apply block below is then skipped.
            val userData = json.fromJson<Entity.OrganizationResponse.OrganizationChart.User>(this.title, Entity.OrganizationResponse.OrganizationChart.User::class.java)
            userData?.apply {
                // The full name joins name, lastName and mothersLastName with single spaces, in
                // that order.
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
                // The extension view always receives editableTelephoneExtension, whatever the
                // branch above chose.
                extensionText?.let { component ->
                    component.text = userData.editableTelephoneExtension
                }
                positionText?.let { component ->
                    component.text = userData.position
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }

        // The close control here is an ImageView with id org_dialog_close, not the dialogCloseBtn
        // used elsewhere. Closing reports DIALOG_DISMISS_ACTION.
        dialogCloseBtn?.let { component ->
            component.setOnClickListener {
                this.dismiss()
            }
        }
    }

    /**
     * Accept reports DIALOG_URL. Close and cancel report DIALOG_DISMISS_ACTION.
     */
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
                    dissmisAction = DIALOG_URL;
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reached for the DIALOG_CONFIRM_ASSISTENCE_ACTION type, and on accept reports that same
     * string. Close and cancel report DIALOG_DISMISS_ACTION.
     */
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
                    dissmisAction = DIALOG_CONFIRM_ASSISTENCE_ACTION
                    this.dismiss()
                }
            } else {
                acceptBtnComponent.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Reached for the DIALOG_EVENT_ASSISTENCE_ACTION type, and on accept reports that same string.
     * Close and cancel report DIALOG_DISMISS_ACTION.
     */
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

    /**
     * Reached for the DIALOG_CANCEL_ASSISTENCE_ACTION type, and on accept reports that same
     * string. Close and cancel report DIALOG_DISMISS_ACTION.
     */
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
     * A single-button help dialog: accept only closes, so every exit reports
     * DIALOG_DISMISS_ACTION.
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

        // Unlike most initializers, the label is applied only when it is non-empty. An empty label
        // leaves the layout's own text on the now invisible button.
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
     * Accept and close only close the dialog, so the host receives DIALOG_DISMISS_ACTION. The
     * cancel button's visibility follows the cancel label.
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
     * Close reports DIALOG_SERVICE_TICKETS_IGNORED, and accept reports DIALOG_REPORT_CREATED, the
     * dialog's own type string. The host can therefore tell ignoring from continuing.
     */
    private fun initReportNotification(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
        val cancelBtn = mainView.findViewById<AppCompatButton>(R.id.cancelBtn)

        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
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

    private fun initReportEvaluation(mainView: View) {
        val dialogCloseBtn = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val acceptBtn = mainView.findViewById<AppCompatButton>(R.id.acceptBtn)
        val dialogTitle = mainView.findViewById<TextView>(R.id.dialogTitle)
        val dialogBody = mainView.findViewById<TextView>(R.id.dialogBody)
        // The rating bar and the description field are looked up nullable. Their values reach the
        // result through ?., so a missing view appears as null in the reported string.
        val ratingBar = mainView.findViewById<RatingBar>(R.id.switchQuestion)
        val descriptionProblem = mainView.findViewById<TextInputEditText>(R.id.descriptionProblem)

        dialogCloseBtn?.let { closeBtn ->
            closeBtn.setOnClickListener {
                // Closing counts as ignoring and reports DIALOG_SERVICE_TICKETS_IGNORED, the same
                // as in initReportNotification.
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
                // Example: rating 3.5 and description slow give reportEvaluationComplete-3.5-slow.
                // The rating is a Float, so a whole star count still shows a decimal, as in 4.0.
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

    /**
     * The icon follows the type passed in: the cancel, success or caution drawable, and it is
     * hidden for any other value. Close and accept report the caller's action; cancel reports
     * DIALOG_DISMISS_ACTION.
     */
    private fun initGeneralDialogConfirmation(mainView: View, typeDialog: String, action: String) {
        val closeButton: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val acceptBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogBody: TextView? = mainView.findViewById(R.id.dialogBody)
        val imgIcon: ImageView? = mainView.findViewById(R.id.ImgviewIcon)
        val btnCancel: Button? = mainView.findViewById(R.id.cancelBtn)

        if (imgIcon != null) {
            when (typeDialog) {
                DIALOG_TYPE_ERROR_CONFIRMATION -> imgIcon.setImageResource(R.drawable.ic_cancel_dialog)
                DIALOG_TYPE_SUCCESS_CONFIRMATION -> imgIcon.setImageResource(R.drawable.ic_success_dialog)
                DIALOG_TYPE_WARNING_CONFIRMATION -> imgIcon.setImageResource(R.drawable.ic_caution_dialog)
                else -> imgIcon.visibility = View.GONE
            }
        }

        //acction Button
        closeButton?.setOnClickListener {
            // The close button also reports the action, so for these types closing counts the same
            // as accepting.
            dissmisAction = action
            dismiss()
        }

        //action cancel button
        btnCancel?.apply {
            // Cancel stores nothing, so it is the only exit of this dialog that reports
            // DIALOG_DISMISS_ACTION.
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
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
            if (acceptBtnText.isNotEmpty()) {
                setOnClickListener {
                    dissmisAction = action
                    dismiss()
                }
            } else visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the caution icon only for DIALOG_TYPE_WARNING_QUESTION. Accept reports the caller's
     * action. Close and cancel follow the open-to-move rule below.
     */
    private fun initGeneralDialogQuestion(mainView: View, typeDialog: String, action: String) {
        val closeButton: ImageButton? = mainView.findViewById(R.id.dialogCloseBtn)
        val acceptBtn: Button? = mainView.findViewById(R.id.acceptBtn)
        val dialogTitle: TextView? = mainView.findViewById(R.id.dialogTitle)
        val dialogBody: TextView? = mainView.findViewById(R.id.dialogBody)
        val imgIcon: ImageView? = mainView.findViewById(R.id.ImgviewIcon)
        val btnCancel: Button? = mainView.findViewById(R.id.cancelBtn)

        if (imgIcon != null) {
            when (typeDialog) {
                DIALOG_TYPE_WARNING_QUESTION -> imgIcon.setImageResource(R.drawable.ic_caution_dialog)
                else -> imgIcon.visibility = View.GONE
            }
        }

        //acction Button
        closeButton?.setOnClickListener {
            // Close and cancel report DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE only when the action
            // is DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE. That lets that one host tell a refusal
            // from an acceptance; for every other action they report DIALOG_DISMISS_ACTION.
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

    /**
     * Reuses the booking layout. The title argument fills the body view, through
     * Utilies.stripLinks, and the body argument fills the header, so callers pass them in that
     * crossed order. Close and accept both report the GPS type constant.
     */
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
        // Hides every booking-specific extra of the shared layout and shows ic_covid_alert in the
        // image slot.
        cancelImage?.visibility = View.GONE
        txvCancel?.visibility = View.GONE
        txvDescriptionReservation?.visibility = View.GONE
        txvDescription?.visibility = View.GONE

        dialogImage?.visibility = View.VISIBLE
        dialogImage?.setImageResource(R.drawable.ic_covid_alert)

        closeButton?.setOnClickListener {
            dissmisAction = type
            dismiss()
        }

        //set dialog body
        dialogBody?.apply {
            text = Utilies.stripLinks(title)
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // set Dialog Header
        dialogTitle?.apply {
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

    /**
     * Shows one of several booking alerts in a shared layout. The type constant decides which
     * extra views appear. Accept reports the type, while close and the cancel text report
     * something only for one type each.
     */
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
        // body2 is jsonParam, or empty when that is empty. It fills the description line only for
        // the two info types.
        val body2: String = if (jsonParam.isNotEmpty()) jsonParam else ""

        // Each booking type switches on its own extra views. Views not named for a type keep the
        // visibility they have in the layout.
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
            dialogImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_CANCEL_ALERT) {
            dialogImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_CANCEL_SUCCESS_ALERT) {
            cancelImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_ALERT_QR_ACCESS) {
            dialogImage?.visibility = View.VISIBLE
        } else if (type == DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION) {
            dialogImage?.visibility = View.VISIBLE
            // For the QR reservation type, the reservation description is hidden while keeping its
            // space, and the cancel text appears in place of the cancel button.
            txvDescriptionReservation?.visibility = View.INVISIBLE
            txvCancel?.visibility = View.VISIBLE
        } else if (type == DIALOG_ERROR_BOOKING) {
            // The error type shows ic_cerrar in the image slot. Its header text is replaced
            // further below.
            dialogImage?.let {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_cerrar)
            }
        }

        closeButton?.setOnClickListener {
            // Only the cancel-success alert reports its own type from the close button. Every
            // other booking type reports DIALOG_DISMISS_ACTION when closed.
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
            // The error type replaces the header text with popup_sorry, and getString here
            // resolves to the fragment. Visibility still follows the title argument, so that type
            // needs a non-empty title for the header to show.
            if (type == DIALOG_ERROR_BOOKING) {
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
                    // Accept reports the type constant itself. The host compares the result with
                    // the same constant it opened the dialog with.
                    dissmisAction = type
                    dismiss()
                }
            } else visibility = View.INVISIBLE
        }

        btnCancel?.apply {
            // The QR reservation type hides the cancel button. The txvCancel text below replaces
            // it as that type's way out.
            if (type == DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION) {
                visibility = View.GONE
            } else {
                text = cancelBtnText
                if (cancelBtnText.isNotEmpty()) {
                    setOnClickListener { dismiss() }
                }
                visibility = if (cancelBtnText.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        txvCancel?.setOnClickListener {
            if (DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION == type) {
                // This literal string is reported only by the QR reservation type. For other
                // types, tapping this text reports DIALOG_DISMISS_ACTION.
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

        // jsonParam must be an object with a liststops array whose items carry stopDescription and
        // reservedSeats. JSONObject and its getters throw JSONException on anything else, and
        // nothing here catches it, so a malformed string fails the view creation.
        if (jsonParam.isNotEmpty()){
            val reader = JSONObject(jsonParam)
            val itinerariaries = reader.getJSONArray("liststops")
            itinerariaries?.let {
                for (i in 0 until itinerariaries.length()) {
                    // Each stop inflates its own row with no parent and is then added to the
                    // dialogBody LinearLayout, in array order.
                    val inflate = LayoutInflater.from(context)
                        .inflate(R.layout.item_stops_onbording, null)

                    val nameStop: TextView = inflate.findViewById(R.id.txv_descriptionStop)
                    val numberPassengers: TextView = inflate.findViewById(R.id.txv_passengersOnBoard)

                    // The row number is the index plus one. Example:
                    // {"liststops":[{"stopDescription":"North","reservedSeats":3}]} adds one row
                    // reading 1.-North: with 3 beside it.
                    nameStop.text = "${i.plus(1)}.-${itinerariaries.getJSONObject(i).getString("stopDescription")}:"
                    numberPassengers.text = "${itinerariaries.getJSONObject(i).getInt("reservedSeats")}"

                    dialogBody?.addView(inflate)
                }
            }
        }

        // Close and accept both only close the dialog, so this list reports DIALOG_DISMISS_ACTION
        // in every case.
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
                setOnClickListener { dismiss()  }
            } else visibility = View.INVISIBLE
        }
    }

    private fun initUserDialog(mainView: View, type: String) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnCancel: Button? = mainView.findViewById<Button>(R.id.cancelBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val lbTitle: TextView? = mainView.findViewById<TextView>(R.id.dialogTitle)
        val txvName: TextView? = mainView.findViewById<TextView>(R.id.txv_userName)
        val txvNumControl: TextView? = mainView.findViewById<TextView>(R.id.txv_userControl)

        // Parses jsonParam without an emptiness check. An empty or non-object string throws
        // JSONException, and getString throws below if UserName or numControl is missing.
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
                    // Accept reports the type passed in, which is DIALOG_CONFIRMATION_USER. Close
                    // and cancel report DIALOG_DISMISS_ACTION.
                    dissmisAction = type
                    dismiss()
                }
            } else {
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


        // The close button is hidden and this type is not cancelable. The user must answer with
        // cancel, reporting DIALOG_BTN_DENIED_TYPE, or with accept, reporting
        // DIALOG_BTN_GRATED_TYPE.
        btnClose?.apply { visibility = View.GONE }


        lbTitle?.apply {
            text = title
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        }

        lbBody?.apply {
            // The body passes through Utilies.stripLinks, and the view is marked links-clickable.
            // Visibility is decided from the raw body.
            text = Utilies.stripLinks(body)
            visibility = if (body.isNotEmpty()) View.VISIBLE else View.GONE
            setLinksClickable(true)
        }

        btnCancel?.apply {
            text = cancelBtnText
            if (cancelBtnText.isNotEmpty()) {
                visibility = View.VISIBLE
                setOnClickListener {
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
            // ScrollingMovementMethod lets a long body scroll inside its TextView rather than
            // stretching the dialog.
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
                // Accept, cancel and close all only close the dialog, so the host always receives
                // DIALOG_DISMISS_ACTION.
                setOnClickListener {
                    dismiss()
                }
            } else {
                visibility = View.INVISIBLE
            }
        }
    }


    /**
     * onCreateView passes DIALOG_ALERT_SETTING_PERMISSION as the action, so accept reports the
     * dialog's own type. Close and cancel report DIALOG_DISMISS_ACTION.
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


    /**
     * Shows the help icon only when the type is DIALOG_TYPE_UHD. Accept reports the caller's
     * action, and close reports DIALOG_DISMISS_ACTION.
     */
    private fun initGeneralDialogUHD(mainView: View, typeDialog: String, action: String) {

        val btnClose: ImageButton? = mainView.findViewById<ImageButton>(R.id.dialogCloseBtn)
        val btnAccept: Button? = mainView.findViewById<Button>(R.id.acceptBtn)
        val lbTitle: TextView? = mainView.findViewById<TextView>(R.id.dialogTitle)
        val img: ImageView? = mainView.findViewById<ImageView>(R.id.ImgviewIcon)
        val btnCancel: Button? = mainView.findViewById<Button>(R.id.cancelBtn)

        img?.apply {
            if (typeDialog == DIALOG_TYPE_UHD) {
                setImageResource(R.drawable.ic_help96)
            } else {
                visibility = View.GONE
            }
        }

        // The title is set without the emptiness check the other initializers use, so an empty
        // title leaves the view visible and blank.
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
                    // Cancel follows the same open-to-move rule as initGeneralDialogQuestion: it
                    // reports the refusal string only for that one action, and
                    // DIALOG_DISMISS_ACTION otherwise.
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
     * Collects a star rating and, for low ratings, reasons from a list, then reports them in one
     * string. The action parameter is the qualification-trip type, and data is the JSON list of
     * reasons.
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

        // TypeToken keeps the generic element type, so Gson builds ReasonTrip objects rather than
        // maps. data must be a JSON array of them.
        val typeList = object : TypeToken<ArrayList<Entity.ListRouteResponse.ReasonTrip>>() {}.type
        val dataList = Gson().fromJson<ArrayList<Entity.ListRouteResponse.ReasonTrip>>(data, typeList)


        // The last rating seen by the listener. It stays 0 until the user touches the bar, and the
        // accept handler treats 0 as a low rating.
        var ratingStar: Float = 0.0F


        // Adapter
        btnAccept?.isEnabled = false

        // Accept starts disabled. The adapter's callback enables it whenever at least one reason
        // is selected and disables it again when the selection empties.
        val adapter = ReasonRatingAdapter(dataList) { selected: List<Int> ->
            btnAccept?.isEnabled = selected.isNotEmpty()
        }
        // With an empty reason list no adapter is attached, so no reason can be picked and a low
        // rating cannot be submitted.
        if (dataList.isNotEmpty()) {
            reciclerView?.layoutManager = LinearLayoutManager(context)
            reciclerView?.adapter = adapter
        }


        // Listener para detectar cambios en la calificación
        qualification?.setOnRatingBarChangeListener { _, rating, _ ->
            ratingStar = rating
            // Ratings 1 and 2 pass 2 to updateSelection, show the reasons and show a message,
            // keeping the current selection. A rating of 3 passes 1, clears the selection and
            // shows another message. Any other value enables accept, clears the selection and
            // hides the reasons.
            if (rating == 2f || rating == 1F) {
                adapter.updateSelection(2)
                // Accept stays disabled here until the adapter's callback reports a non-empty
                // selection.
                btnAccept?.isEnabled = false
                lbReason?.visibility = View.VISIBLE
                error?.visibility = View.VISIBLE
                error?.text = "Selecciona máximo dos opciónes"

            } else if (rating == 3f) {
                adapter.updateSelection(1)
                adapter.clearSelection()
                btnAccept?.isEnabled = false
                lbReason?.visibility = View.VISIBLE
                error?.text = "Selecciona una opción"
                error?.visibility = View.VISIBLE
            } else {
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
                    // Ratings up to 3, including an untouched 0, need at least one reason. Without
                    // one, a message is shown and the dialog stays open.
                    if (ratingStar <= 3) {
                        error?.visibility = View.GONE
                        val listSelection = adapter.getSelection()
                        if (listSelection.size > 0) {
                            var str = ""
                            for (reason in listSelection) {
                                str += "${reason.reason}, "
                            }
                            // The loop appends ", " after every reason, and this drops the last
                            // one. Example: reasons Late and Dirty with rating 2 give
                            // bookingAlertQualificationTrip*Late, Dirty*2.0.
                            str = str.substring(0, str.length - 2)
                            dissmisAction = "$action*$str*$ratingStar"
                            dismiss()
                        } else {
                            error?.text = "Seleccione al menos una razón."
                            error?.visibility = View.VISIBLE
                        }
                    }else{
                        // Ratings above 3 report the action and rating joined by '-', such as
                        // bookingAlertQualificationTrip-5.0. The host tells the two result forms
                        // apart by the separator, '*' versus '-'.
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
     * Implemented by the host activity, as onAttach requires. It receives exactly one string per
     * call to dismiss(): a constant, a composite such as finishTravel-x-y, the text true or false,
     * or DIALOG_DISMISS_ACTION.
     */
    interface OnConfirmationDialogInteraction {
        fun onConfirmationDialogInteraction(action: String)
    }
}
