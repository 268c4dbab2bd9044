/*
 * Captures ArrayList<Entity.KpiArray.KpiGeneric>, identical to the type in
 * KpiArrayFactoryListType.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayWomenListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.KpiGeneric>>()
