/*
 * Captures ArrayList<String>, the same type PlaceTransPortScheduleListType captures, for Gson.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class PlaceScheduleListType internal constructor() : TypeToken<ArrayList<String>>()
