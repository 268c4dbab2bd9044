package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

/**
 * Helper class for the manual KPI parsing,
 *
 * It will tell de gson parser the type to use when parsing
 * a list of [Entity.KpiArray.KpiGeneric]
 */
class KpiGenericListType : TypeToken<ArrayList<Entity.KpiArray.KpiGeneric>>() {
}
