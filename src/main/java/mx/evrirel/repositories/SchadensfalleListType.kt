/*
 * Captures ArrayList of ShadensFalleKpi as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class SchadensfalleListType : TypeToken<ArrayList<Entity.KpiArray.ShadensFalleKpi>>()
