/*
 * Captures ArrayList<Entity.KpiArray.KpiGeneric>, the same type KpiArrayWomenListType captures.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayFactoryListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.KpiGeneric>>()
