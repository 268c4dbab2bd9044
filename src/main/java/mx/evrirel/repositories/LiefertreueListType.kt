/*
 * Captures ArrayList of LiefeKpi as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class LiefertreueListType : TypeToken<ArrayList<Entity.KpiArray.LiefeKpi>>()
