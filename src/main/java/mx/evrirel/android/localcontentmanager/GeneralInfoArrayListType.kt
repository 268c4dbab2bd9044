/*
 * TypeToken subclass whose type argument is ArrayList<Entity.GeneralInfo>, preserved for Gson's
 * reflection.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class GeneralInfoArrayListType internal constructor() : TypeToken<ArrayList<Entity.GeneralInfo>>()
