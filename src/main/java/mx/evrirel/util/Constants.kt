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

        val principalChannel: String = Utilies.getConstant("cHJpbmNpcGFsQ2hhbm5lbA==")
        val pushActionKey: String = Utilies.getConstant("cHVzaEFjdGlvbktleQ==")
        val pushTypenKey: String = Utilies.getConstant("cHVzaFR5cGVuS2V5")
        val pushPayloadKey: String = Utilies.getConstant("cHVzaFBheWxvYWRLZXk=")
        val pushDataKey: String = Utilies.getConstant("cHVzaERhdGFLZXk=")
        val pushItemIdKey: String = Utilies.getConstant("cHVzaEl0ZW1JZEtleQ==")
        val pushItemTypeKey: String = Utilies.getConstant("cHVzaEl0ZW1UeXBlS2V5")

        val pushBagageNotificaion: String = Utilies.getConstant("cHVzaEJhZ2FnZU5vdGlmaWNhaW9u")
        val appPreferences: String = Utilies.getConstant("YXBwUHJlZmVyZW5jZXM=")
        val accessToken: String = Utilies.getConstant("YWNjZXNzVG9rZW4=")
        val appToken: String = Utilies.getConstant("YXBwVG9rZW4=")
        val lifeCycleKey: String = Utilies.getConstant("bGlmZUN5Y2xlS2V5")
        val lastDateUpdate: String = Utilies.getConstant("bGFzdERhdGVVcGRhdGU=")
        val onPauseStarted: String = Utilies.getConstant("b25QYXVzZVN0YXJ0ZWQ=")
        val openOrgDialog: String = Utilies.getConstant("b3Blbk9yZ0RpYWxvZw==")

        val deepLinkCycleKey: String = Utilies.getConstant("ZGVlcExpbmtDeWNsZUtleQ==")
        val isDeepLink:  String = Utilies.getConstant("aXNEZWVwTGluaw==")
        val isLogin:  String = Utilies.getConstant("aXNMb2dpbg==")
        val isOpenToMove:  String = Utilies.getConstant("aXNPcGVuVG9Nb3Zl")
        val openMobileStiba:  String = Utilies.getConstant("b3Blbk1vYmlsZVN0aWJh")
        val isNotificationTransport:  String = Utilies.getConstant("aXNOb3RpZmljYXRpb25UcmFuc3BvcnQ=")

        val userControlNumber:  String = Utilies.getConstant("dXNlckNvbnRyb2xOdW1iZXI=")
        val userFuncion:  String = Utilies.getConstant("dXNlckZ1bmNpb24=")
        val userName:  String = Utilies.getConstant("dXNlck5hbWU=")
        val userDescription:  String = Utilies.getConstant("dXNlckRlc2NyaXB0aW9u")
        val userCompanyEmail:  String = Utilies.getConstant("dXNlckNvbXBhbnlFbWFpbA==")
        val userPersonalCellphoneNumber:  String = Utilies.getConstant("dXNlclBlcnNvbmFsQ2VsbHBob25lTnVtYmVy")
        val userPicture:  String = Utilies.getConstant("dXNlclBpY3R1cmU=")
        val userEditablePhone:  String = Utilies.getConstant("dXNlckVkaXRhYmxlUGhvbmU=")
        val userNotifications:  String = Utilies.getConstant("dXNlck5vdGlmaWNhdGlvbnM=")
        val userPersonalExtension:  String = Utilies.getConstant("dXNlclBlcnNvbmFsRXh0ZW5zaW9u")
        val userLastName:  String = Utilies.getConstant("dXNlckxhc3ROYW1l")
        val userMothersLastName:  String = Utilies.getConstant("dXNlck1vdGhlcnNMYXN0TmFtZQ==")
        val userBiometricId: String = Utilies.getConstant("dXNlckJpb21ldHJpY0lk")
        val userHasFingerAuthEnabled: String = Utilies.getConstant("dXNlckhhc0ZpbmdlckF1dGhFbmFibGVk")
        val userVoucherS3Url:  String = Utilies.getConstant("dXNlclZvdWNoZXJTM1VybA==")
        val userVoucherPath:  String = Utilies.getConstant("dXNlclZvdWNoZXJQYXRo")
        val userHasVoucherCardPhoto:  String = Utilies.getConstant("dXNlckhhc1ZvdWNoZXJDYXJkUGhvdG8=")
        val userScheduleType: String = Utilies.getConstant("dXNlclNjaGVkdWxlVHlwZQ==")
        val userDestinationType: String = Utilies.getConstant("dXNlckRlc3RpbmF0aW9uVHlwZQ==")
        val userLatitudeKey: String = "userLatitude"
        val userLongitudeKey: String = "userLongitude"
        val userScoreIdeas: String = (
                "userScoreIdeas")
        val userUO: String = (
                "userUO")
        val canShare: String = Utilies.getConstant(
            "Y2FuU2hhcmU=")
        val validateQR: String = Utilies.getConstant(
            "dmFsaWRhdGVRUg==")

        val userChatPicture:  String = Utilies.getConstant("dXNlckNoYXRQaWN0dXJl")
        val userChatStatus:  String = Utilies.getConstant("dXNlckNoYXRTdGF0dXM=")
        val userType:  String = Utilies.getConstant("dXNlclR5cGU=")
        val serializatedFlowData: String  = Utilies.getConstant("c2VyaWFsaXphdGVkRmxvd0RhdGE=")

        val currentActivity: String = Utilies.getConstant("Y3VycmVudEFjdGl2aXR5")
        val calendarWorkTime: String =Utilies.getConstant("Y2FsZW5kYXJXb3JrVGltZQ==")

        val CALENDAR_EVENTS_SEPARATOR: Int = 3
        val CALENDAR_YEAR_LIMIT: Int = 1

        val CALENDAR_ACTION: String  = ""
        val GET_CALENDAR_BY_EVENT_ACTION: String = "getCalendarByEventAction"
        val GET_CALENDAR_CATEGORIES_TYPE: String = "getCalendarCategoriesType"
        val eventDates: String = Utilies.getConstant("ZXZlbnREYXRlcw==")
        val min: String = Utilies.getConstant("bWlu")
        val max: String = Utilies.getConstant("bWF4")
        val serializatedTopData: String  = Utilies.getConstant("c2VyaWFsaXphdGVkVG9wRGF0YQ==")

        val lastUpdate: String  = Utilies.getConstant("bGFzdFVwZGF0ZQ==")
        val newAccess: String  = Utilies.getConstant("bmV3QWNjZXNz")

        val acceptedTermsV2: String  = Utilies.getConstant("YWNjZXB0ZWRUZXJtc1Yy")
        val acceptedPrivacyV2: String  = Utilies.getConstant("YWNjZXB0ZWRQcml2YWN5VjI=")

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

        val careInfo: String  = Utilies.getConstant("Y2FyZUluZm8=")
        val phone: String  = Utilies.getConstant("cGhvbmU=")
        val user: String  = Utilies.getConstant("dXNlcg==")
        var phoneCare: String  = Utilies.getConstant("cGhvbmVDYXJl")


        //Voucher
        val VOUCHER_CARD_URL: String  = Utilies.getConstant("Vk9VQ0hFUl9DQVJEX1VSTA==")
        val VOUCHER_CARD_INFO: String  = Utilies.getConstant("Vk9VQ0hFUl9DQVJEX0lORk8=")
        val VOUCHER_APP_URL: String  = Utilies.getConstant("Vk9VQ0hFUl9BUFBfVVJM")
        val VOUCHER_WEB_URL: String  = Utilies.getConstant("Vk9VQ0hFUl9XRUJfVVJM")
        val VOUCHER_KEY_APP_URL: String  = Utilies.getConstant("Vk9VQ0hFUl9LRVlfQVBQX1VSTA==")
        val VOUCHER_KEY_WEB_URL: String  = Utilies.getConstant("Vk9VQ0hFUl9LRVlfV0VCX1VSTA==")

        //Email
        val EMAILS: String  = Utilies.getConstant("RU1BSUxT")
        val EMAIL: String  = Utilies.getConstant("RU1BSUw=")


        val SEARCH_LIMIT: Int = 3

        val TASKREQUEST_LOGIN: Int = 12345
        val TASKREQUEST_LOGIN_NAME: String  = Utilies.getConstant("VEFTS1JFUVVFU1RfTE9HSU5fTkFNRQ==")

        val PAYROLL_MIN_YEAR: Int = 2020

        // These keys are resolved through the Utilies class of this package
        val CHAT_ACTION: String  = mx.evrirel.util.Utilies.getConstant("Q0hBVF9BQ1RJT04=")
        val CHAT_TERMS: String  = mx.evrirel.util.Utilies.getConstant("Q0hBVF9URVJNUw==")

        val TYPE_DOC_CED: String  = mx.evrirel.util.Utilies.getConstant("VFlQRV9ET0NfQ0VE")
        val TYPE_DOC_INPROCESS: String  = mx.evrirel.util.Utilies.getConstant("VFlQRV9ET0NfSU5QUk9DRVNT")

        val TYPE_OU_S: String  = mx.evrirel.util.Utilies.getConstant("TS9T")
        val TYPE_OU_F: String  = mx.evrirel.util.Utilies.getConstant("TS9G")
        val TYPE_OU_G: String  = mx.evrirel.util.Utilies.getConstant("TS9H")
        val ID_TURNO: String  = Utilies.getConstant("SURfVFVSTk8=")

    }
}
