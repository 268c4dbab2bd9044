/*
 * Keeps the element type of ArrayList<Entity.KpiArray.UepKpi> visible to Gson at runtime.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayUepListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.UepKpi>>()
