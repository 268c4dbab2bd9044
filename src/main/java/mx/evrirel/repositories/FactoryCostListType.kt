/*
 * Gives Gson the runtime type for a list of KpiGeneric entries.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class FactoryCostListType : TypeToken<ArrayList<Entity.KpiArray.KpiGeneric>>()
