/*
 * Captures ArrayList of UepKpi as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class UepListType : TypeToken<ArrayList<Entity.KpiArray.UepKpi>>()
