/*
 * Subclassing TypeToken keeps ArrayList<Entity.Calendar.Event> available to Gson after type
 * erasure.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class CalendarEventListType internal constructor() : TypeToken<ArrayList<Entity.Calendar.Event>>()
