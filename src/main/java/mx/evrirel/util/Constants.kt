package mx.evrirel.util

import mx.evrirel.util.os.util.Utilies

/**
 * Muestra las constantes globales
 * de la app
 *
 */
class Constants {


    val TOKEN_APP: String = ""


    companion object {

        val badgeNotifications: String = "badgeNotifications"
        val badgeSurveys: String = "badgeSurveys"
        val badgeevents: String = "badgeevents"

        val principalChannel: String = Utilies.getConstant("")
        val pushActionKey: String = Utilies.getConstant("")
        val pushTypenKey: String = Utilies.getConstant("")
        val pushPayloadKey: String = Utilies.getConstant("")
        val pushDataKey: String = Utilies.getConstant("")
        val pushItemIdKey: String = Utilies.getConstant("")
        val pushItemTypeKey: String = Utilies.getConstant("")

        val pushBagageNotificaion: String = Utilies.getConstant("")
        val appPreferences: String = Utilies.getConstant("")
        val accessToken: String = Utilies.getConstant("")
        val appToken: String = Utilies.getConstant("")
        val lifeCycleKey: String = Utilies.getConstant("")
        val lastDateUpdate: String = Utilies.getConstant("")
        val onPauseStarted: String = Utilies.getConstant("")
        val openOrgDialog: String = Utilies.getConstant("")

        val deepLinkCycleKey: String = Utilies.getConstant("")
        val isDeepLink:  String = Utilies.getConstant("")
        val isLogin:  String = Utilies.getConstant("")
        val isOpenToMove:  String = Utilies.getConstant("")
        val openMobileStiba:  String = Utilies.getConstant("")
        val isNotificationTransport:  String = Utilies.getConstant("")

        val userControlNumber:  String = Utilies.getConstant("")
        val userFuncion:  String = Utilies.getConstant("")
        val userName:  String = Utilies.getConstant("")
        val userDescription:  String = Utilies.getConstant("")
        val userCompanyEmail:  String = Utilies.getConstant("")
        val userPersonalCellphoneNumber:  String = Utilies.getConstant("")
        val userPicture:  String = Utilies.getConstant("")
        val userEditablePhone:  String = Utilies.getConstant("")
        val userNotifications:  String = Utilies.getConstant("")
        val userPersonalExtension:  String = Utilies.getConstant("")
        val userLastName:  String = Utilies.getConstant("")
        val userMothersLastName:  String = Utilies.getConstant("")
        val userBiometricId: String = Utilies.getConstant("")
        val userHasFingerAuthEnabled: String = Utilies.getConstant("")
        val userVoucherS3Url:  String = Utilies.getConstant("")
        val userVoucherPath:  String = Utilies.getConstant("")
        val userHasVoucherCardPhoto:  String = Utilies.getConstant("")
        val userScheduleType: String = Utilies.getConstant("")
        val userDestinationType: String = Utilies.getConstant("")
        val userLatitudeKey: String = "userLatitude"
        val userLongitudeKey: String = "userLongitude"
        val userScoreIdeas: String = (
                "userScoreIdeas")
        val userUO: String = (
                "userUO")
        val canShare: String = Utilies.getConstant(
            "")
        val validateQR: String = Utilies.getConstant(
            "")

        val userChatPicture:  String = Utilies.getConstant("")
        val userChatStatus:  String = Utilies.getConstant("")
        val userType:  String = Utilies.getConstant("")
        val serializatedFlowData: String  = Utilies.getConstant("")

        val currentActivity: String = Utilies.getConstant("")
        val calendarWorkTime: String =Utilies.getConstant("")

        val CALENDAR_EVENTS_SEPARATOR: Int = 3
        val CALENDAR_YEAR_LIMIT: Int = 1

        val CALENDAR_ACTION: String  = ""
        val GET_CALENDAR_BY_EVENT_ACTION: String = "getCalendarByEventAction"
        val GET_CALENDAR_CATEGORIES_TYPE: String = "getCalendarCategoriesType"
        val eventDates: String = Utilies.getConstant("")
        val min: String = Utilies.getConstant("")
        val max: String = Utilies.getConstant("")
        val serializatedTopData: String  = Utilies.getConstant("")

        val lastUpdate: String  = Utilies.getConstant("")
        val newAccess: String  = Utilies.getConstant("")

        val acceptedTermsV2: String  = Utilies.getConstant("")
        val acceptedPrivacyV2: String  = Utilies.getConstant("")

        val root_check: String  = Utilies.getConstant("")
        val magiskBinary: String  = Utilies.getConstant("")
        val rootNative: String  = Utilies.getConstant("")
        val suExists: String  = Utilies.getConstant("")
        val testKeys: String  = Utilies.getConstant("")
        val RWPaths: String  = Utilies.getConstant("")
        val props: String  = Utilies.getConstant("")
        val detectBusyBox: String  = Utilies.getConstant("")
        val detectSU: String  = Utilies.getConstant("")
        val dangerousApps: String  = Utilies.getConstant("")
        val managementApps: String  = Utilies.getConstant("")
        val su: String  = Utilies.getConstant("")
        val busybox: String  = Utilies.getConstant("")

        //Status Foros
        val comments_disabled: String  =  "comments_disabled_%s"

        //socialUnitEmployee

        val careInfo: String  = Utilies.getConstant("")
        val phone: String  = Utilies.getConstant("")
        val user: String  = Utilies.getConstant("")
        var phoneCare: String  = Utilies.getConstant("")


        //Voucher
        val VOUCHER_CARD_URL: String  = Utilies.getConstant("")
        val VOUCHER_CARD_INFO: String  = Utilies.getConstant("")
        val VOUCHER_APP_URL: String  = Utilies.getConstant("")
        val VOUCHER_WEB_URL: String  = Utilies.getConstant("")
        val VOUCHER_KEY_APP_URL: String  = Utilies.getConstant("")
        val VOUCHER_KEY_WEB_URL: String  = Utilies.getConstant("")

        //Email
        val EMAILS: String  = Utilies.getConstant("")
        val EMAIL: String  = Utilies.getConstant("")


        val SEARCH_LIMIT: Int = 3

        val TASKREQUEST_LOGIN: Int = 12345
        val TASKREQUEST_LOGIN_NAME: String  = Utilies.getConstant("")

        val PAYROLL_MIN_YEAR: Int = 2020

        // These keys are resolved through the Utilies class of this package
        val CHAT_ACTION: String  = mx.evrirel.util.Utilies.getConstant("")
        val CHAT_TERMS: String  = mx.evrirel.util.Utilies.getConstant("")

        val TYPE_DOC_CED: String  = mx.evrirel.util.Utilies.getConstant("")
        val TYPE_DOC_INPROCESS: String  = mx.evrirel.util.Utilies.getConstant("")

        val TYPE_OU_S: String  = mx.evrirel.util.Utilies.getConstant("")
        val TYPE_OU_F: String  = mx.evrirel.util.Utilies.getConstant("")
        val TYPE_OU_G: String  = mx.evrirel.util.Utilies.getConstant("")
        val ID_TURNO: String  = Utilies.getConstant("")

    }
}
