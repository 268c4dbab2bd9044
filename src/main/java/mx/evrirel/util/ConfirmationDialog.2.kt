package mx.evrirel.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import mx.evrirel.audimexico.R

/**
 * Dialog whose layout and setup are chosen by the string key in type. One fragment class serves
 * every confirmation, alert, booking and GPS dialog in the app.
 */
class ConfirmationDialog: DialogFragment() {

    /**
     * Keys for type. They are compared with ==, which in Kotlin checks string content, not
     * identity. If two keys hold equal text, only the earlier branch in onCreateView can ever be
     * reached for either of them.
     */
    companion object {
        private val DIALOG_ROOT_TYPE = ""
        private val DIALOG_ERROR_TYPE = ""
        private val DIALOG_LOGOUT = ""
        private val DIALOG_COVID_ALERT: String = ""
        private val DIALOG_TAKE_PHOTO_TYPE = ""
        private val DIALOG_ERASE_PHOTO_TYPE = ""
        private val DIALOG_BTN_CONFIRM_TYPE = ""
        private val DIALOG_BTN_CONFIRM_TYPE_BLOCKED = ""
        private val DIALOG_BTN_END_IDEA_CONFIRM_TYPE = ""
        private val DIALOG_NEWS_REPORTING_TYPE= ""
        private val DIALOG_NEWS_REPORTING_SUCCESS_TYPE= ""
        private val DIALOG_STRATEGY_ALERT_TYPE= ""
        private val DIALOG_ALERT_HELP_TYPE = ""
        private val DIALOG_DESTINATION_MAP_TYPE = ""
        private val DIALOG_SCHEDULE_TYPE = ""
        private val DIALOG_BTNS_CONFIRM_TYPE = ""
        private val DIALOG_BTNS_SAVE_IDEA_CONFIRM_TYPE = ""
        private val DIALOG_BTNS_ROUTE_TYPE = ""
        private val DIALOG_SCHEDULE_MAP_TYPE = ""
        private val DIALOG_NEWS_CATEGORIES = ""
        private val DIALOG_VOUCHER_TYPE = ""
        private val DIALOG_ALERT_COLORS_TYPE = ""
        private val DIALOG_ALERT_WORKTIME_TYPE = ""
        private val DIALOG_ALERT_WORKTIME_UPDATE_TYPE = ""
        private val DIALOG_SIMPLE_IMAGEN = ""
        private val DIALOG_ORG_DETAIL = ""
        private val DIALOG_ROOT_ACTION = ""
        private val DIALOG_URL = ""
        private val DIALOG_QR_HELP = ""
        private val DIALOG_NEW_REPORT = ""
        private val DIALOG_REPORT_CREATED = ""
        private val DIALOG_REPORT_EVALUATION = ""
        private val DIALOG_SERVICE_REQUEST_EMAIL = ""
        private val DIALOG_CONFIRM_ASSISTENCE_ACTION = ""
        private val DIALOG_EVENT_ASSISTENCE_ACTION = ""
        private val DIALOG_CANCEL_ASSISTENCE_ACTION = ""
        private val DIALOG_ALERT_CREATE_TRAVEL = ""
        private val DIALOG_VALIDATE_PASSENGER_TRAVEL = ""
        private val DIALOG_GENERIC_ERROR = ""
        private val DIALOG_FINISH_TRAVEL = ""
        private val DIALOG_ALERT_PERMISSION_TRAVEL = ""
        private val DIALOG_ALERT_NO_DATA_KPI = ""
        private val DIALOG_ALERT_NO_DATA_KPI_AND_FUND = ""
        private val DIALOG_ALERT_TYC_CLOSE_SESSION = ""
        private val DIALOG_TYPE_SUCCESS_CONFIRMATION = ""
        private val DIALOG_TYPE_WARNING_CONFIRMATION = ""
        private val DIALOG_TYPE_ERROR_CONFIRMATION = ""
        private val DIALOG_TYPE_WARNING_QUESTION = ""
        private val DIALOG_TYPE_UHD = ""
        private val DIALOG_ALERT_SHOW_RESERVED_SEATS = ""
        private val DIALOG_CONFIRMATION_USER = ""
        private val DIALOG_ALERT_REQUEST_PERMISSION = ""
        private val DIALOG_GENERAL_BOOKING = ""
        private val DIALOG_ALERT_SETTING_PERMISSION = ""
        private val DIALOG_ALERT_CARD_PERMISSION_PHONE = ""
        private val DIALOG_BOOKING_CANCEL_ALL_ALERT = ""
        private val DIALOG_BOOKING_CANCEL_ALERT = ""
        /**
         * This key is a var, unlike the others. The branch that tests it reads whatever value it
         * holds when onCreateView runs.
         */
        private var DIALOG_BOOKING_CANCEL_SUCCESS_ALERT = ""
        private val DIALOG_BOOKING_ALERT_ALL = ""
        private val DIALOG_BOOKING_ALERT_RETURN = ""
        private val DIALOG_BOOKING_ALERT_QR_ACCESS = ""
        private val DIALOG_BOOKING_ALERT_QR_ACCESS_RESERVATION = ""
        private val DIALOG_BOOKING_ALERT_QUALIFICATION_TRIP = ""
        private val DIALOG_STOP_TYPE = ""
        private val DIALOG_ERROR_BOOKING = ""
        private val DIALOG_GPS_ALERT_ADVERTENSING = ""
        private val DIALOG_GPS_ALERT_ERROR = ""
        private val DIALOG_GPS_ALERT_ERROR_SERVER = ""
    }

    /**
     * Selects the branch in onCreateView. It is read only when the view is created, so it must be
     * set before the fragment is shown. A value that matches no key falls through to the plain
     * layout with no setup.
     */
    private var type: String = ""
    /**
     * Only the strategy, success/warning/error confirmation, warning question, UHD and general
     * booking setups receive this value. Every other type ignores it.
     */
    private var action: String = ""
    /**
     * Only the qualification booking setup receives this value.
     */
    private var jsonParam: String = ""

    /**
     *  Inflates the fragment view with the layout that belongs to the dialog type
     */
    override fun onCreateView( inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return if (type == DIALOG_EVENT_ASSISTENCE_ACTION) {
            // The branches are tested from top to bottom and the first match wins. Reordering them
            // changes which setup runs for any two keys with equal text.
            val view = inflater.inflate( R.layout.fragment_confirmation_event_dialog, container, false )
            initEventDialogConfirm( view )
            return view
        } else if (type == DIALOG_CANCEL_ASSISTENCE_ACTION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_event_dialog, container, false )
            initEventDialogCancel( view )
            return view
        } else if( type == DIALOG_CONFIRM_ASSISTENCE_ACTION ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_event_dialog, container, false )
            initEventDialog( view )
            return view
        } else if (type == DIALOG_ROOT_TYPE) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initLoginDialog( view )
            return view
        } else if (type == DIALOG_BTN_END_IDEA_CONFIRM_TYPE) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initEndIdeaDialog( view )
            return view
        } else if (type == DIALOG_BTN_CONFIRM_TYPE) {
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
            initStrategyMessageDialog( view, action )
            return view
        } else if( type == DIALOG_ERROR_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initCancelableDialog( view )
            return view
        } else if( type == DIALOG_ALERT_HELP_TYPE ) {
            val view = inflater.inflate( R.layout.fragment_help_colors_dialog, container, false )
            initHelpDialog( view )
            return view
        } else if( type == DIALOG_DESTINATION_MAP_TYPE ) {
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
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initNoDataKpiDialog( view )
            return view
        }else if (type == DIALOG_TAKE_PHOTO_TYPE) {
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
            val view = inflater.inflate( R.layout.fragment_confirmation_dialog_person_detail, container, false )
            initPersonDetailDialog( view )
            return view
        } else if( type == DIALOG_BTN_CONFIRM_TYPE_BLOCKED ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
            initGeneralDialog( view )
            return view
        } else if( type == DIALOG_ROOT_ACTION ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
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
            initGeneralDialogQuestion( view, DIALOG_TYPE_WARNING_QUESTION, action )
            return view
        } else if (type == DIALOG_TYPE_UHD) {
            val view = inflater.inflate( R.layout.fragment_alert_uhd, container, true )
            // Inside this branch this.type equals DIALOG_TYPE_UHD, so the init gets the same key
            // the other branches pass explicitly.
            initGeneralDialogUHD( view, this.type, action )
            return view
        } else if( type == DIALOG_BOOKING_ALERT_ALL ) {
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
            initReservedSeatsDialog( view, DIALOG_ALERT_SHOW_RESERVED_SEATS )
            return view
        } else if( type == DIALOG_CONFIRMATION_USER ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_dialog_user, container, true )
            initUserDialog( view, DIALOG_CONFIRMATION_USER )
            return view
        } else if (type == DIALOG_ALERT_REQUEST_PERMISSION) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, true )
            initGeneralPermissionDialog( view )
            return view
        } else if (type == DIALOG_STOP_TYPE) {
            val view = inflater.inflate( R.layout.fragment_list_general_dialog, container, false )
            initStopDialog( view )
            return view
        } else if ( type == DIALOG_GENERAL_BOOKING ) {
            val view = inflater.inflate( R.layout.fragment_confirmation_general_dialog, container, false )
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
            initDialogQualificationBooking( view, DIALOG_BOOKING_ALERT_QUALIFICATION_TRIP, jsonParam )
            return view
        }  else {
            val view = inflater.inflate( R.layout.fragment_confirmation_dialog, container, false )
            return view
        }
    }
}
