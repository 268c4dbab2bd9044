/*
 * Captures ArrayList of ProjeKpi as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class ProjektstatusListType : TypeToken<ArrayList<Entity.KpiArray.ProjeKpi>>()
