/*
 * Retains ArrayList<Entity.KpiArray.LiefeKpi> as a full generic type for Gson despite erasure.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayLiefeListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.LiefeKpi>>()
