/*
 * Preserves ArrayList<Entity.KpiArray.QueryTable> for Gson; the internal constructor limits use to
 * this module.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryTableListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryTable>>()
