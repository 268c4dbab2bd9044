/*
 * Holds extension functions that fill the year and month spinner lists of MainCalendarFragment,
 * Main and MainDetail. They also build a CalendarRequest from the fragment's filters and map
 * calendar categories by id. CalendarUtils itself is an empty class. Each generator clears its
 * target list before filling it, so calling one again replaces the list rather than adding
 * duplicates.
 */
package mx.evrirel.util

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.h03.CalendarRequest
import mx.evrirel.audimexico.m14.Main
import mx.evrirel.audimexico.m14.MainDetail
import mx.evrirel.fragments.MainCalendarFragment
import mx.evrirel.models.SpinnerModel

class CalendarUtils


/**
 * The month, year and workTime filters are copied only when a filter date is selected. Otherwise
 * the request keeps its defaults.
 */
fun MainCalendarFragment.getCalendarRequest(): CalendarRequest {
    val calendarRequest = CalendarRequest()
    if (filterSelectedDate != null) {
        calendarRequest.month = filterSelectedMonth
        calendarRequest.year = filterSelectedYear
        calendarRequest.type = workTime
    }
    return calendarRequest
}


/**
 *Genera un rango de valores year a partir del año actual
 */
fun MainCalendarFragment.generateYearsRange(){
    // Adds CALENDAR_YEAR_LIMIT years starting from the current year Y, so a limit of 3 gives Y,
    // Y+1 and Y+2, each used as both label and value.
    this.arraySpinnerYearModel.clear()
    val currentDate = Calendar.getInstance()
    for (i in 1..Constants.CALENDAR_YEAR_LIMIT) {
        val nextYearDate = Utilies.handleCalendarDate(
            currentDate.time,
            "yyyy"
        )
        this.arraySpinnerYearModel.add(SpinnerModel(nextYearDate,nextYearDate))
        currentDate.add(Calendar.YEAR,1)
    }
}



/**
 *Genera un los valores de los meses del año
 */
fun MainCalendarFragment.generateMonthsYear(){
    this.arraySpinnerMonthsModel.clear()
    // Month names come from the default locale, and each name serves as both label and value.
    val monthsList = DateFormatSymbols.getInstance().months
    for (i in 0..monthsList.size -1) {
        this.arraySpinnerMonthsModel.add(SpinnerModel(monthsList[i],monthsList[i]))
    }
}

/**
 *Genera un rango de valores year a partir del año actual
 */
fun Main.generateYearsRange(){
    // This is the same year range as the MainCalendarFragment version, filled into Main's list.
    this.arraySpinnerYearModel.clear()
    val currentDate = Calendar.getInstance()
    for (i in 1..Constants.CALENDAR_YEAR_LIMIT) {
        val nextYearDate = Utilies.handleCalendarDate(
            currentDate.time,
            "yyyy"
        )
        this.arraySpinnerYearModel.add(SpinnerModel(nextYearDate,nextYearDate))
        currentDate.add(Calendar.YEAR,1)
    }
}


/**
 *Genera un los valores de los meses del año
 */
fun Main.generateMonthsYear(){
    // This is the same month list as the MainCalendarFragment version, filled into Main's list.
    this.arraySpinnerMonthsModel.clear()
    val monthsList = DateFormatSymbols.getInstance().months
    for (i in 0..monthsList.size -1) {
        this.arraySpinnerMonthsModel.add(SpinnerModel(monthsList[i],monthsList[i]))
    }
}



fun MainDetail.generateYearsRange(){
    // This is the same year range as the MainCalendarFragment version, filled into MainDetail's
    // list.
    this.arraySpinnerYearModel.clear()
    val currentDate = Calendar.getInstance()
    for (i in 1..Constants.CALENDAR_YEAR_LIMIT) {
        val nextYearDate = Utilies.handleCalendarDate(
            currentDate.time,
            "yyyy"
        )
        this.arraySpinnerYearModel.add(SpinnerModel(nextYearDate,nextYearDate))
        currentDate.add(Calendar.YEAR,1)
    }
}


/**
 *Genera un los valores de los meses del año
 */
fun MainDetail.generateMonthsYear(){
    // This is the same month list as the MainCalendarFragment version, filled into MainDetail's
    // list.
    this.arraySpinnerMonthsModel.clear()
    val monthsList = DateFormatSymbols.getInstance().months
    for (i in 0..monthsList.size -1) {
        this.arraySpinnerMonthsModel.add(SpinnerModel(monthsList[i],monthsList[i]))
    }
}

fun MainCalendarFragment.generateYearsRangeFromPreferenceS(min: String,max: String){

    // If either bound is empty, the list is left unchanged. A bound that does not match
    // Utilies.DATEFORMAT_YYYY_MM_DD makes parse throw ParseException.
    if(max.isNotEmpty() && min.isNotEmpty()) {

        val initCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        val formatterStart = SimpleDateFormat(Utilies.DATEFORMAT_YYYY_MM_DD)
        val dateStart = formatterStart.parse(min)
        val formatterEnd = SimpleDateFormat(Utilies.DATEFORMAT_YYYY_MM_DD)
        val dateEnd = formatterEnd.parse(max)
        // If either parse result is null, both calendars stay at today, so the interval is 0 and
        // only the current year is listed.
        if (dateEnd != null && dateStart != null) {
            endCalendar.time = dateEnd
            initCalendar.time = dateStart
        }
        // For min in year A and max in year A+2, the interval is 2, giving A, A+1 and A+2. If max
        // is before min, the loop adds nothing and the list ends up empty.
        val interval: Int = endCalendar[Calendar.YEAR] - initCalendar[Calendar.YEAR]

        this.arraySpinnerYearModel.clear()

        for (i in 0..interval) {
            // The year advances only after the first pass, so the first entry is the start year
            // itself.
            if (i > 0) initCalendar.add(Calendar.YEAR, 1)
            this.arraySpinnerYearModel.add(
                SpinnerModel(
                    "${initCalendar[Calendar.YEAR]}",
                    "${initCalendar[Calendar.YEAR]}"
                )
            )

        }
    }

}



fun MainCalendarFragment.retrieveCateoriesByLanguage(categories: java.util.ArrayList<Entity.CalendarCategory>): HashMap<String,String>{
    val catMap  = HashMap<String,String>()

    // Maps each category id, as a string, to its color. Categories with a null id or color are
    // skipped, and a repeated id keeps the last color.
    for(cat in categories){
        cat?.id?.let { it ->
            cat?.color?.let { color ->
                catMap.put(it.toString(),color)
            }
        }
    }
    return catMap
}

fun MainCalendarFragment.retrieveCateoriesById(categories: java.util.ArrayList<Entity.CalendarCategory>): HashMap<String,String>{

    val language = Locale.getDefault().language
    val catMap  = HashMap<String,String>()
    // Only the language code "en" picks English names, and every other locale uses name_es.
    // Entries without an id or a name in that language are left out.
    if(language == "en") {
        for (cat in categories) {
            cat?.name_en?.let { it ->
                cat?.id?.let { id ->
                    catMap.put(id.toString(), it)
                }
            }
        }
    }else{
        for (cat in categories) {
            cat?.name_es?.let { it ->
                cat?.id?.let { id ->
                    catMap.put(id.toString(), it)
                }
            }
        }
    }
    return catMap
}
