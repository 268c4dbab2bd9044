/*
 * Keeps the element type of ArrayList<Entity.KpiArray.KpiEngagement> visible to Gson at runtime.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class KpiArrayEngagementListType internal constructor() : TypeToken<ArrayList<Entity.KpiArray.KpiEngagement>>()
