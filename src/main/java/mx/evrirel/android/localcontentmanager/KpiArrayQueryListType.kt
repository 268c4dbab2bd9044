/*
 * Captures ArrayList<Entity.KpiArray.QueryOne>, so element type survives erasure for Gson.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryOne>>()
