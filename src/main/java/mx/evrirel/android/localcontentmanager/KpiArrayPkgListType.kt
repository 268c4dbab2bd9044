/*
 * Captures ArrayList<Entity.KpiArray.PkgKpi> so its elements come back as PkgKpi, not generic
 * maps.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayPkgListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.PkgKpi>>()
