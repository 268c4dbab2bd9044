package mx.evrirel.util

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.CategoryAndLanguageAdapter

/**
 * All constants here are private to this file, so changing a value only affects comparisons made
 * inside this file. Values within one group need to stay distinct, or two dialog kinds or actions
 * become indistinguishable.
 */
private const val DIALOG_ERASE_PHOTO_TYPE = "takePhotoDialogType"
private const val DIALOG_TAKE_PHOTO_TYPE = "erasePhotoDialogType"
private const val DIALOG_TYPE_KEY = "dialogType"
private const val DIALOG_LOGIN_TYPE = "login"
private const val DIALOG_ROOT_TYPE = "dialogMainLooper"
private const val DIALOG_LOGOUT = "logout"
private const val DIALOG_ERROR_TYPE = "simpleErrorDialog"
private const val DIALOG_BTNS_SAVE_IDEA_CONFIRM_TYPE = "twoBtnsSaveIdeaDialog"
private const val DIALOG_BTNS_CONFIRM_TYPE = "twoBtnsDialog"
private const val DIALOG_BTNS_ROUTE_TYPE = "twoBtnsRouteDialog"
private const val DIALOG_BTN_CONFIRM_TYPE = "oneBtnDialog"
private const val DIALOG_BTN_CONFIRM_TYPE_BLOCKED = "oneBtnDialogBlocked"
private const val DIALOG_BTN_END_IDEA_CONFIRM_TYPE = "oneBtniIdeaEndDialog"
private const val DIALOG_ALERT_HELP_TYPE = "alertHelpType"
private const val DIALOG_SCHEDULE_TYPE = "alertScheduleType"
private const val DIALOG_DESTINATION_MAP_TYPE = "alertDestinationMapType"
private const val DIALOG_SCHEDULE_MAP_TYPE = "alertScheduleMapType"
private const val DIALOG_VOUCHER_TYPE = "voucherType"
private const val DIALOG_SIMPLE_IMAGEN = "dialogImagen"
private const val DIALOG_NEWS_REPORTING_TYPE = "newsReportCommentType"
private const val DIALOG_NEWS_REPORTING_SUCCESS_TYPE = "newsReportCommentSuccessType"
private const val DIALOG_STRATEGY_ALERT_TYPE = "strategyAlertType"
private const val DIALOG_NEWS_CATEGORIES = "newsCategories"
private const val DIALOG_NEWS_LEN_CATEGORIES = "newsLenCategories"
private const val DIALOG_ALERT_COLORS_TYPE = "alertColorsDialog"
private const val DIALOG_ALERT_WORKTIME_TYPE = "alertWorkTimeDialog"
private const val DIALOG_ALERT_WORKTIME_UPDATE_TYPE = "alertWorkTimeSelectDialog"
private const val DIALOG_ORG_DETAIL = "alertOrgDialogDetail"
private const val DIALOG_QR_HELP = "showHelpDialogForQR"
private const val DIALOG_NEW_REPORT = "newReportDialog"
private const val DIALOG_REPORT_CREATED = "notificationReport"
private const val DIALOG_REPORT_EVALUATION = "reportEvaluation"
private const val DIALOG_SERVICE_REQUEST_EMAIL = "emailServiceRequest"
private const val DIALOG_ALERT_CREATE_TRAVEL = "createTravel"
private const val DIALOG_ALERT_PERMISSION_TRAVEL = "permissionTravel"
private const val DIALOG_ALERT_TYC_CLOSE_SESSION = "tycCloseSession"
private const val DIALOG_ALERT_NO_DATA_KPI = "alertNoDataKpi"
private const val DIALOG_ALERT_NO_DATA_KPI_AND_FUND = "alertNoDataKpiAndFund"
private const val DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE = "alertAllCancelOpenToMove"
private const val DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE = "alertDismissCancelOpenToMove"
private const val DIALOG_TYPE_SUCCESS_CONFIRMATION = "dialogTypeSuccess"
private const val DIALOG_TYPE_WARNING_CONFIRMATION = "dialogTypeWarning"
private const val DIALOG_TYPE_ERROR_CONFIRMATION = "dialogTypeError"
private const val DIALOG_TYPE_WARNING_QUESTION = "dialogTypeWarningQuestion"
private const val DIALOG_TYPE_UHD = "dialogTypeUHD"
private const val DIALOG_TYPE_VCARD = "dialogTypeVCARD"
private const val DIALOG_ALERT_SHOW_RESERVED_SEATS = "showReservedSeats"
private const val DIALOG_CONFIRMATION_USER = "alertDialogConfirmationUser"
private const val DIALOG_ALERT_REQUEST_PERMISSION = "alerRequestPermissionDialog"
private const val DIALOG_GENERAL_BOOKING = "alertGeneralBooking"
private const val DIALOG_ALERT_SETTING_PERMISSION = "alertDialogSettingPermission"
private const val DIALOG_ALERT_CARD_PERMISSION_PHONE = "alertDialogCardPermissionPhone"

/**
 * Keys for the text shown in the dialog: body, title and the two button labels.
 */
private const val DIALOG_TEXT_BODY_KEY = "textBody"
private const val DIALOG_TEXT_TITLE_KEY = "textTitle"
private const val DIALOG_TEXT_ACEEPT_BTN = "yesBtn"
private const val DIALOG_TEXT_CANCEL_BTN = "noBtn"
private const val DIALOG_ADAPTER_KEY = "adapter"
private const val DIALOG_PARAM_JSONSTRING_KEY = "jsonString"

/**
 * Key for the action, plus the values that are passed back to the host through
 * onConfirmationDialogInteraction.
 */
private const val DIALOG_ACTION_KEY = "dialogAction"
private const val DIALOG_CANCEL_TYC = "dialogCancelTyC"
private const val DIALOG_ClOSE_SESSION_TYC = "dialogCloseSessionTyC"
private const val DIALOG_PERMISSION_TRAVEL = "dialogPermissionTravel"
private const val DIALOG_PERMISSION_AVOID_TRAVEL = "dialogPermissionAvoidTravel"
private const val DIALOG_URL = "dialogUrl"
private const val DIALOG_DELETE_IDEA_ACTION = "deleteDraftIdeaAction"
private const val DIALOG_DISMISS_ACTION = "dismiss"
private const val DIALOG_VOUCHER_ACTION = "voucherAction"
private const val DIALOG_ACCEPT_OPTION = "acceptAction"
private const val DIALOG_ACCEPT_OPTION_BLOCKED = "acceptActionBlocked"
private const val DIALOG_ACCEPT_ROUTE_OPTION = "acceptRouteAction"
private const val DIALOG_LOGOUT_OPTION = "logoutAction"
private const val DIALOG_TAKE_PHOTO_ACTION = "photoAction"
private var DIALOG_ERASE_PHOTO_ACTION = "erasePhoto"
private const val DIALOG_CENTRAL_SCHEDULE_OPTION = "scheduleCentral"
private const val DIALOG_PRODUCTION_SCHEDULE_OPTION = "scheduleProduction"
private const val DIALOG_TO_HOME_OPTION = "mapToHome"
private const val DIALOG_TO_PLAN_OPTION = "mapToCentral"
private const val DIALOG_REPORT_COMMENT = "reportComment"
private const val DIALOG_REPORT_SUCCESS = "reportSuccess"
private const val DIALOG_CATEGORY_SELECTED = ""
private const val DIALOG_ROOT_ACTION = "rootAction"
private const val DIALOG_SELECT_WORKTYPE_FIVE_OPTION = "workTypeFive"
private const val DIALOG_SELECT_WORKTYPE_SIX_OPTION = "workTypeSix"
private const val DIALOG_UPDATE_WORKTYPE_ACTION = "updateWorkTypeAction"
private const val DIALOG_CONFIRM_ASSISTENCE_ACTION = "eventConfirmAssistence"
private const val DIALOG_EVENT_ASSISTENCE_ACTION = "eventConfirm"
private const val DIALOG_CANCEL_ASSISTENCE_ACTION = "eventCancel"
private const val DIALOG_QR_ACTION = "qrHelpTaked"
private const val DIALOG_REPORT_ACTION = "reportCreated"
private const val DIALOG_REPORT_CREATED_CONTINUE = "notificationReportContinue"
private const val DIALOG_REPORT_EVALUATION_COMPLETE = "reportEvaluationComplete"
private const val DIALOG_SERVICE_REQUEST_EMAIL_SUBMIT = "emailServiceRequestComplete"
private const val DIALOG_SERVICE_TICKETS_IGNORED = "ticketServiceIgnoredByTheUser"
private const val DIALOG_VALIDATE_PASSENGER_TRAVEL = "validatePassengerTravel"
private const val DIALOG_GENERIC_ERROR = "DIALOG_GENERIC_ERROR"
private const val DIALOG_FINISH_TRAVEL = "finishTravel"
private const val DIALOG_COVID_ALERT = "covidAlert"
private const val DIALOG_DISMISS_KPINODATA = "dismissKipsNoData"
private const val DIALOG_DISMISS_WARNING_QUESTION = "dismissWarningQuestion"
private const val DIALOG_ACCEPT_DELETE_REQUEST = "acceptDelateRequest"
private const val DIALOG_BOOKING_CANCEL_ALL_ALERT = "cancelAllBookingAlert"
private const val DIALOG_BOOKING_CANCEL_ALERT = "cancelBookingAlert"
private var DIALOG_BOOKING_CANCEL_SUCCESS_ALERT = "cancelSuccessBookingAlert"
private const val DIALOG_BOOKING_ALERT_ALL = "bookingAlertAll"
private const val DIALOG_BOOKING_ALERT_RETURN = "bookingAlertReturn"
private const val DIALOG_BOOKING_ALERT_QR_ACCESS = "bookingAlertQRAccess"
private const val DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION = "bookingAlertQRAccessReservation"
private const val DIALOG_BOOKING_ALERT_QUALIFICATION_TRIP = "bookingAlertQualificationTrip"
private const val DIALOG_BTN_DENIED_TYPE = "btnDeniedPermission"
private const val DIALOG_BTN_GRATED_TYPE = "btnGratedPermission"
private const val DIALOG_STOP_TYPE = "stopAlert"
private const val DIALOG_ERROR_BOOKING = "dialog_error_booking"
private const val DIALOG_GPS_ALERT_ADVERTENSING = "GpsAlertMessage"
private const val DIALOG_GPS_ALERT_ERROR = "GpsAlertError"
private const val DIALOG_GPS_ALERT_ERROR_SERVER = "GpsAlertErrorServer"
private const val DIALOG_ACTION_BOOKING_RESERVE = "reserveBooking"
private const val DIALOG_ACTION_BOOKING_RESERVED = "reservedBooking"
private const val DIALOG_ACTION_BOOKING_EMPTY = "emptyListBooking"

/**
 * Open so screens can subclass it. A subclass keeps the onAttach rule unless it overrides
 * onAttach.
 */
open class ConfirmationDialog : DialogFragment() {

    /**
     * Text fields start as empty strings rather than null, so reading them needs no null check. An
     * unset value and a deliberately empty one look the same.
     */
    private var type = ""
    private var body = ""
    private var title = ""
    private var acceptBtnText = ""
    private var cancelBtnText = ""
    private var dissmisAction = ""
    private var categorySelected = ""
    private var jsonParam = ""

    private var action = ""
    /**
     * Unlike the string fields, this has no empty default and stays null until assigned. Code that
     * reads it must handle null separately from an empty list.
     */
    private var categories: ArrayList<String>? = null
    /**
     * Assigned only in onAttach, so it is null before the dialog is attached. Any use before
     * attach has to handle null.
     */
    private var confirmationDialogListener: OnConfirmationDialogInteraction? = null
    private var recyclerView: RecyclerView? = null
    private var categoryAdapter: CategoryAndLanguageAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the Context is checked, so the host activity must implement
        // OnConfirmationDialogInteraction; a parent fragment implementing it does not count. A
        // host without it fails here with a RuntimeException when the dialog attaches, instead of
        // the dialog appearing and its callbacks going nowhere.
        if (context is OnConfirmationDialogInteraction)
            confirmationDialogListener = context
        else
            throw RuntimeException("$context must implement OnConfirmationDialogInteraction")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The caller's tag is ignored and every instance is added under "ConfirmDialog". Looking
        // one up with the tag passed to show() finds nothing; look it up by "ConfirmDialog"
        // instead. Two dialogs shown together share that tag, so findFragmentByTag returns only
        // one of them.
        super.show(manager, "ConfirmDialog")
    }

    /**
     * The single callback to the host. The dialog reports which choice was made as one action
     * string, so the host tells outcomes apart by comparing strings.
     */
    interface OnConfirmationDialogInteraction {
        fun onConfirmationDialogInteraction(action: String)
    }
}
