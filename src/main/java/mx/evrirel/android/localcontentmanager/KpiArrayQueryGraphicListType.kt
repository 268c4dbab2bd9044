/*
 * TypeToken subclass holding ArrayList<Entity.KpiArray.QueryGraphic> for Gson, surviving type
 * erasure.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayQueryGraphicListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.QueryGraphic>>()
