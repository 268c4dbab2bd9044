/*
 * Keeps ArrayList<Entity.KpiArray.QueryPkg> available as a full generic type at runtime.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryPkgListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryPkg>>()
