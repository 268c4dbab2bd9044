/*
 * TypeToken for ArrayList<Entity.KpiArray.KpiHPU>; only code in this module can instantiate it.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayHpuListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.KpiHPU>>()
