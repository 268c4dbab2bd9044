/*
 * Gives Gson the type ArrayList<Entity.KpiArray.MonthData>, element type included, at runtime.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayMonthDataListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.MonthData>>()
