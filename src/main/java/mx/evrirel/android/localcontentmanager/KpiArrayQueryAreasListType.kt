/*
 * Records ArrayList<Entity.KpiArray.QueryAreas> as a runtime type that a class literal cannot
 * express.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryAreasListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryAreas>>()
