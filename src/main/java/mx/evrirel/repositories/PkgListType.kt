/*
 * Captures ArrayList of PkgKpi as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class PkgListType : TypeToken<ArrayList<Entity.KpiArray.PkgKpi>>()
