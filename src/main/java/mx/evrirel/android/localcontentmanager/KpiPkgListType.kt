/*
 * Captures ArrayList<Entity.DetailKPIFactory> whole, not its Variation elements, despite the name.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiPkgListType internal constructor() : TypeToken<ArrayList<Entity.DetailKPIFactory>>()
