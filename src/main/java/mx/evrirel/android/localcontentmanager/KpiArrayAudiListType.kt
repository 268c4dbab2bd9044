/*
 * Captures ArrayList<Entity.KpiArray.AudiKpi> for Gson, working around erasure of the element
 * type.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayAudiListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.AudiKpi>>()
