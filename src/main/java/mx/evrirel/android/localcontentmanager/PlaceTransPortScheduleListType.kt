/*
 * TypeToken for ArrayList<String>, matching PlaceScheduleListType's captured type exactly.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class PlaceTransPortScheduleListType internal constructor() : TypeToken<ArrayList<String>>()
