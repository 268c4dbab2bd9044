/*
 * Gives Gson ArrayList<Entity.KpiArray.QueryReal>, including its element type, through TypeToken
 * subclassing.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryRealListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryReal>>()
