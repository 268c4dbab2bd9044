/*
 * TypeToken subclass whose captured argument is ArrayList<Entity.KpiArray.ShadensFalleKpi>, kept
 * for Gson.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayShadensFalleListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.ShadensFalleKpi>>()
