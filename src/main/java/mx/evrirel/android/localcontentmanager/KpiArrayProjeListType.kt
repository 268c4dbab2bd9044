/*
 * Preserves the generic type ArrayList<Entity.KpiArray.ProjeKpi> through TypeToken's captured
 * superclass argument.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayProjeListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.ProjeKpi>>()
