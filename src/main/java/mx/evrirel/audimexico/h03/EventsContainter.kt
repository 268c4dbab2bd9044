/*
 * Wraps a mutable list of calendar events, which starts empty when no list is supplied.
 */
package mx.evrirel.audimexico.h03

import mx.evrirel.android.localcontentmanager.Entity

data class EventsContainter(

    val events:ArrayList<Entity.Calendar.Event> = arrayListOf()
)
