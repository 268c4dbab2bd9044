/*
 * Records ArrayList<Entity.Event.Ticket> as a runtime type; the constructor is internal to this
 * module.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class EventTicketListType internal constructor() : TypeToken<ArrayList<Entity.Event.Ticket>>()
