/*
 * Retains ArrayList<Entity.KpiArray.QueryTwo> so Gson creates QueryTwo elements after type
 * erasure.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryTwoListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryTwo>>()
