/*
 * Preserves ArrayList<Entity.GeneralInfo.Extra.Data> so Gson builds elements of that type, not raw
 * maps.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class GeneralInfoExtraDataListType internal constructor() : TypeToken<ArrayList<Entity.GeneralInfo.Extra.Data>>()
