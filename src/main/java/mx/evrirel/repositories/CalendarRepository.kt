/*
 * Fetches calendar, dining-menu and calendar-category data from the server through
 * ServerClient.jsonRequest and returns each result through an onFinish(Boolean, value) callback.
 * Each public fetch first checks connectivity; when offline it shows a short toast and reports
 * failure without a request. On a "success" response the JSON body goes to a private prepare
 * function, which decodes it with Gson on Dispatchers.Default and calls back on Dispatchers.Main.
 * processNewData also writes the decoded calendar to LocalData through saveDataOnDB before
 * reporting, and getLocalData reads stored calendars back.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.CalendarRequest
import mx.evrirel.util.Utilies

import org.json.JSONObject

/**
 * Holds no instance state: every member sits in the companion object, so callers use
 * CalendarRepository.getCalendar(...) and the others without creating an object.
 */
class CalendarRepository {

    companion object {

        /**
         * Schedule code placed in the calendar endpoint path when the request type equals the
         * R.string.calendar_popup_welcome_btn2 label.
         */
        val produccionType: String = "6x1"
        /**
         * Schedule code used for every other non-null request type.
         */
        val centralType: String = "5x2"

        /**
         * Pieces of the calendar endpoint, read through Utilies.getConstant; getCalendar joins
         * them as part1, schedule code, part2, month, part3, year, so their order in that
         * expression has to be kept.
         */
        val getCalendarPart1 = Utilies.getConstant("Y2FsZW5kYXIvc2hpZnQv")
        val getCalendarPart2 = Utilies.getConstant("P21vbnRoPQ==")
        val getCalendarPart3 = Utilies.getConstant("JnllYXI9")
        /**
         * Prefix of the menu endpoint; getMenu appends the caller's request string to it directly.
         */
        val getMenuPart1 = Utilies.getConstant("Y2FsZW5kYXIvbWVudS8=")

        internal val TAG: String = Utilies.getConstant("")

        /**
         * Reads the stored calendars and forwards them only when the read succeeded and the list
         * has at least one item; a failed read or an empty list both become (false, null). When
         * localData is null the safe call skips the read and onFinish is not invoked.
         */
        fun getLocalData(localData: LocalData?, onFinish: (Boolean, ArrayList<Entity.Calendar>?) -> Unit) {
            localData?.getCalendar { success, calendarArray ->
                if (success && !calendarArray.isNullOrEmpty()) {
                    onFinish(success, calendarArray)
                } else {
                    onFinish(false, null)
                }
            }
        }

        /**
         * Reports (true, calendar) after a successful decode, (false, empty Calendar) when the
         * server answers with a non-success result, no data or an undecodable body, and (false,
         * null) when offline or when the request has no type. The localData argument is not read.
         */
        fun getCalendar(
            applicationContex: Context,
            request: CalendarRequest?,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, Entity.Calendar?) -> Unit) {
            Log.d(TAG, "getCalendar started")
            Log.d(TAG, "getCalendar started -> events/calendar?type=${request?.type}&month=${request?.month}&year=${request?.year}")

            // No type in the request leaves the calendar type empty
            var calendarType: String = when(request?.type){
                null -> ""
                // The comparison uses the string resource resolved at call time, so the label in
                // the current locale decides the schedule: a type equal to that label gives "6x1",
                // and any other text, including an empty string, gives "5x2".
                applicationContex.getString(R.string.calendar_popup_welcome_btn2) -> produccionType
                else -> centralType
            }

            // calendarType is empty only when request or its type is null; then no network call is
            // made and the caller gets (false, null) at once.
            if(calendarType.isNotEmpty()){
                val parsedType = calendarType
                    .replace("(Central)", "")
                    .replace("(Producción)", "")
                    .replace("(Production)", "")
                    .replace(" ", "")

                // String concatenation turns a null month or year into the text "null", so a
                // request with a type but no month still produces a URL such as part1 + "5x2" +
                // part2 + "null" + part3 + year.
                val calendarEndpointComposed = getCalendarPart1 + parsedType + getCalendarPart2 + request?.month + getCalendarPart3 + request?.year
                Log.d(TAG, "getCalendar started ENDPOINT -> ${calendarEndpointComposed}")
                // Checked before any request; the offline branch answers synchronously, on the
                // caller's thread.
                if (ServerClient.appHasInternet(applicationContex)){
                    // If the client passes a null response, the let block is skipped and onFinish
                    // is not called for this request.
                    serverClient.jsonRequest(calendarEndpointComposed, 0, "jsonObject", null, true) { _response ->
                        _response?.let{
                            // Only the exact result string "success" takes the decode path; any
                            // other value, including null, goes to the failure branch.
                            when(it.result){
                                "success" -> {
                                    Log.d(TAG, "getCalendar ended, _response.data=${_response.data}")
                                    if (_response.data != null) {
                                        // prepareData answers on Dispatchers.Main, so onFinish
                                        // here runs on the main thread even though decoding
                                        // happened on a background thread.
                                        prepareData(_response.data) { status, calendarData ->
                                            if (status) {
                                                onFinish(true, calendarData)
                                            } else {
                                                onFinish(false, Entity.Calendar())
                                            }
                                        }
                                    } else {
                                        onFinish(false, Entity.Calendar())
                                    }
                                }
                                else ->  {
                                    Log.e(TAG, "getCalendar failed")
                                    when(it.code){
                                        409 -> {
                                        }
                                        else -> {
                                        }
                                    }
                                    // Whatever the response code, this branch ends with (false,
                                    // empty Calendar), so callers cannot tell server failures
                                    // apart by the value.
                                    onFinish(false, Entity.Calendar())
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        applicationContex,
                        applicationContex.getString( R.string.general_internet_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e(TAG, "getCalendar ended, !appHasInternet")
                    // A null value here, against an empty Calendar for server-side failures, marks
                    // the offline case for the caller.
                    onFinish(false, null)
                }
            }else{
                onFinish(false, null)
            }

        }

        /**
         * The request string is appended to the menu prefix unchanged; a null request appends the
         * text "null". Reports (true, menu list) on success, (false, empty list) on any
         * server-side failure and (false, null) when offline.
         */
        fun getMenu(
            applicationContex: Context,
            request: String?,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, ArrayList<Entity.Menu>?) -> Unit) {
            Log.d(TAG, "getMenu started")

            if (ServerClient.appHasInternet(applicationContex)){
                serverClient.jsonRequest(getMenuPart1+request, 0, "jsonObject", null, true) { _response ->
                    _response?.let{
                        when(it.result){
                            "success" -> {
                                Log.d(TAG, "getMenu ended, _response.data=${_response.data}")
                                if (_response.data != null) {
                                    prepareMenu(_response.data) { status, menuData ->
                                        if (status) {
                                            onFinish(true, menuData)
                                        } else {
                                            onFinish(false, ArrayList())
                                        }
                                    }
                                } else {
                                    onFinish(false, ArrayList())
                                }
                            }
                            else ->  {
                                Log.e(TAG, "getMenu failed")
                                // Only getMenu and processNewData show a toast for server
                                // failures: every code except 409 gets the long generic error
                                // message, and 409 gets no message.
                                when(it.code){
                                    409 -> {
                                    }
                                    else -> {
                                        Toast.makeText(
                                            applicationContex,
                                            applicationContex.getString( R.string.general_error_message),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString( R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "getMenu ended, !appHasInternet")
                onFinish(false, null)
            }
        }

        /**
         * Uses the fixed path "events/categories" and needs no request parameters; server failures
         * give (false, empty list) without a toast, and offline gives (false, null). The localData
         * argument is not read.
         */
        fun getCalendarCategories(
            applicationContex: Context,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, ArrayList<Entity.CalendarCategory>?) -> Unit) {
            Log.d(TAG, "getCalendar started")
            if (ServerClient.appHasInternet(applicationContex)){
                serverClient.jsonRequest("events/categories", 0, "jsonObject", null, true) { _response ->
                    _response?.let{
                        when(it.result){
                            "success" -> {
                                Log.d(TAG, "getCalendar ended, _response.data=${_response.data}")
                                if (_response.data != null) {
                                    prepareCalendarCategories(_response.data) { status, calendarData ->
                                        if (status) {
                                            onFinish(true, calendarData)
                                        } else {
                                            onFinish(false, ArrayList())
                                        }
                                    }
                                } else {
                                    onFinish(false, ArrayList())
                                }
                            }
                            else ->  {
                                Log.e(TAG, "getCalendar failed")
                                when(it.code){
                                    409 -> {
                                    }
                                    else -> {
                                    }
                                }
                                onFinish(false, ArrayList())
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(
                    applicationContex,
                    applicationContex.getString( R.string.general_internet_error_message),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(TAG, "getCalendar ended, !appHasInternet")
                onFinish(false, null)
            }

        }

        /**
         * Fetches "calendar?format=html", decodes it with prepareData and, on success, stores it
         * through saveDataOnDB before reporting.
         */
        fun processNewData(
            applicationContext: Context,
            serverClient: ServerClient,
            localData: LocalData?,
            onFinish: (Boolean, Entity.Calendar?) -> Unit
        ){
            Log.d(TAG, "requestCalendar started")
            if (ServerClient.appHasInternet(applicationContext)){
                serverClient.jsonRequest("calendar?format=html", 0, "jsonObject", null, true) { _response ->
                    _response?.let{
                        when(it.result){
                            "success" -> {
                                Log.d(TAG, "requestNotifications ended, _response.data=${_response.data}")
                                if (_response.data != null) {
                                    prepareData(_response.data) { status, calendarData ->
                                        if (status) {
                                            // onFinish waits for saveDataOnDB to call back, but
                                            // the Boolean it receives is not read, so a decoded
                                            // calendar is reported as true whether or not it was
                                            // stored.
                                            saveDataOnDB(calendarData, localData) {
                                                onFinish(true, calendarData)
                                            }
                                        } else {
                                            onFinish(false, Entity.Calendar())
                                        }
                                    }
                                } else {
                                    onFinish(false, Entity.Calendar())
                                }
                            }
                            else ->  {
                                Log.e(TAG, "requestNotifications failed")
                                when(it.code){
                                    409 -> {
                                    }
                                    else -> {
                                        Toast.makeText(
                                            applicationContext,
                                            applicationContext.getString( R.string.general_error_message),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                }
                                onFinish(false, Entity.Calendar())
                            }
                        }
                        Utilies.readLocalJSONFile(applicationContext.assets, "2-A-Endpoint-Calendario.json") { jsonHardcodeResponse ->
                            Log.d(TAG, "requestNotifications ended HARDCODED!!!!!!")
                            onFinish(true, Gson().fromJson(jsonHardcodeResponse.toString(), Entity.Calendar::class.java))
                        }
                    }
                }
            } else {
                // Offline here uses a fixed Spanish message instead of a string resource and
                // reports an empty Calendar rather than null, unlike the other fetch methods.
                Toast.makeText(applicationContext,
                    "Por favor revisa tu conexión de internet",
                    Toast.LENGTH_SHORT).show()
                Log.e(TAG, "requestCalendar ended, !appHasInternet")
                onFinish(false, Entity.Calendar())
            }
        }

        /**
         * Decodes the response with Gson into Entity.CalendarCategoriesEndpoint and takes its
         * categories list. A decode exception or a missing categories field both lead to (false,
         * empty list); otherwise the list is passed on with true, even when it is empty.
         */
        private fun prepareCalendarCategories(
            responseData: JSONObject,
            onFinish: (Boolean, ArrayList<Entity.CalendarCategory>?) -> Unit){
            Log.d(TAG, "prepareCalendarData started")
            // The coroutine runs in GlobalScope, so it is not cancelled with any screen. The
            // returned Deferred is dropped, and results leave only through onFinish.
            GlobalScope.async (Dispatchers.Default){
                // This starting value is replaced on every path: by the decoded field in the try
                // block or by null in the catch block.
                var categories: ArrayList<Entity.CalendarCategory>? =  ArrayList()
                try {
                    val parser = Gson()
                    val endpoint: Entity.CalendarCategoriesEndpoint? = parser.fromJson(responseData.toString(), Entity.CalendarCategoriesEndpoint::class.java)
                    // The safe call yields null when Gson returns no object, which sends the
                    // result down the failure branch below.
                    categories = endpoint?.categories
                    Log.d(TAG, "prepareCalendarData, parse success! from Entity.Calendarenpoint::class.java")
                } catch (e: Exception) {
                    categories = null
                    e.printStackTrace()
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }
                // Moves to the main thread before calling back, so callers may update views
                // directly in onFinish.
                withContext(Dispatchers.Main){
                    categories?.let {
                        Log.d(TAG, "prepareCalendarData ended")
                        onFinish(true, it)
                    } ?: run {
                        Log.e(TAG, "prepareCalendarData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

        /**
         * Same decode-then-callback pattern as prepareCalendarCategories, but targets
         * Entity.MenuEndpoint and reads its diningMenu list. A null list or a decode exception
         * gives (false, empty list).
         */
        private fun prepareMenu(
            responseData: JSONObject,
            onFinish: (Boolean, ArrayList<Entity.Menu>?) -> Unit){
            Log.d(TAG, "prepareCalendarData started")
            GlobalScope.async (Dispatchers.Default){
                var menu: ArrayList<Entity.Menu>? =  ArrayList()
                try {
                    val parser = Gson()
                    val endpoint: Entity.MenuEndpoint? = parser.fromJson(responseData.toString(), Entity.MenuEndpoint::class.java)
                    menu = endpoint?.diningMenu
                    Log.d(TAG, "prepareCalendarData, parse success! from Entity.Calendarenpoint::class.java")
                } catch (e: Exception) {
                    menu = null
                    e.printStackTrace()
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }
                withContext(Dispatchers.Main){
                    menu?.let {
                        Log.d(TAG, "prepareCalendarData ended")
                        onFinish(true, it)
                    } ?: run {
                        Log.e(TAG, "prepareCalendarData ended and failed")
                        onFinish(false, ArrayList())
                    }
                }
            }
        }

        /**
         * Decodes into Entity.CalendarEndpoint and passes its calendar field on with true. On an
         * exception or a null field the callback gets (false, empty Calendar), so onFinish never
         * receives a null calendar from here.
         */
        private fun prepareData(
            responseData: JSONObject,
            onFinish: (Boolean, Entity.Calendar?) -> Unit){
            Log.d(TAG, "prepareCalendarData started")
            GlobalScope.async (Dispatchers.Default){
                var calendar: Entity.Calendar? = Entity.Calendar()
                try {
                    val parser = Gson()
                    val endpoint: Entity.CalendarEndpoint? = parser.fromJson(responseData.toString(), Entity.CalendarEndpoint::class.java)
                    calendar = endpoint?.calendar
                    Log.d(TAG, "prepareCalendarData, parse success! from Entity.Calendarenpoint::class.java")
                } catch (e: Exception) {
                    // Setting null is what routes a decode exception to the failure branch in the
                    // main-thread block.
                    calendar = null
                    e.printStackTrace()
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }
                withContext(Dispatchers.Main){
                    calendar?.let {
                        Log.d(TAG, "prepareCalendarData ended")
                        onFinish(true, it)
                    } ?: run {
                        Log.e(TAG, "prepareCalendarData ended and failed")
                        onFinish(false, Entity.Calendar())
                    }
                }
            }
        }

        /**
         * Writes the calendar through localData.saveCalendar and forwards its success flag. If the
         * calendar or localData is null, it reports false at once without touching storage.
         */
        private fun saveDataOnDB(
            notifications: Entity.Calendar?,
            localData: LocalData?,
            onFinish: (Boolean) -> Unit){
            Log.d(TAG, "saveDataOnDB started")
            if(notifications != null && localData != null){
                localData.saveCalendar(notifications) { success ->
                    Log.d(TAG, "storeDataOnDB ended, success=${success}")
                    onFinish(success)
                }
            } else{
                onFinish(false)
            }
        }

        /**
         * Makes the same checks and the same localData.saveCalendar call as saveDataOnDB, and
         * takes an Entity.Calendar, not a category list.
         */
        private fun saveDataCategoriesOnDB(
            notifications: Entity.Calendar?,
            localData: LocalData?,
            onFinish: (Boolean) -> Unit){
            Log.d(TAG, "saveDataOnDB started")
            if(notifications != null && localData != null){
                localData.saveCalendar(notifications) { success ->
                    Log.d(TAG, "storeDataOnDB ended, success=${success}")
                    onFinish(success)
                }
            } else{
                onFinish(false)
            }
        }

    }

}
