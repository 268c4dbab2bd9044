/*
 * Captures ArrayList of KpiHPU as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class HpuListType : TypeToken<ArrayList<Entity.KpiArray.KpiHPU>>()
