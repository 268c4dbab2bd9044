/*
 * Captures ArrayList<Entity.KpiArray.QueryUepTable> as a runtime generic type Gson can resolve.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryTableUepListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryUepTable>>()
