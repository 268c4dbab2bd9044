/*
 * Captures ArrayList of KpiEngagement as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class EngagementListType : TypeToken<ArrayList<Entity.KpiArray.KpiEngagement>>()
