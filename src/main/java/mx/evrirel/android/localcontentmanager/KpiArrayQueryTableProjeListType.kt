/*
 * Captures ArrayList<Entity.KpiArray.QueryProjeGraphic> at runtime, despite the class name
 * mentioning a table.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryTableProjeListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryProjeGraphic>>()
