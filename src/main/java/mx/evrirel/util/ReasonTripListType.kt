/*
 * Captures the generic ArrayList<ReasonTrip> type so Gson can deserialize such lists.
 */
package mx.evrirel.util

import com.google.gson.reflect.TypeToken

import mx.evrirel.android.localcontentmanager.Entity

class ReasonTripListType:TypeToken<ArrayList<Entity.ListRouteResponse.ReasonTrip>>()
