/*
 * Holds the Gson models that JSON replies are parsed into, with each @SerializedName naming the
 * JSON key for its property. The trip lists wrap DetailTrip records, and both DetailTrip and Data
 * point to a nested DataStop, which holds a PlatformStop and a stop type from Entity. Error
 * carries a failure body whose extra part has cancellation limits. Every property is nullable with
 * a default, so a key missing from the JSON leaves that default in place, while a JSON null
 * overwrites it with null.
 */
package mx.evrirel.net

import com.google.gson.annotations.SerializedName
import mx.evrirel.android.localcontentmanager.Entity
import java.util.ArrayList

/**
 * Serves only as a namespace, so callers write Response.DetailTrip and similar names.
 */
class Response {

    /**
     * Wraps a list reply, where data is the array of trips and message is the server text; data
     * stays null if the key is absent.
     */
    class ListTripBoobking {
        @SerializedName("data")
        var data: ArrayList<DetailTrip>? = null
        @SerializedName("message")
        var message: String? = null
    }

    /**
     * Has the same shape as ListTripBoobking, so one JSON body can be read as either type.
     */
    class CreateTripBoobking {
        @SerializedName("data")
        var data: ArrayList<DetailTrip>? = null
        @SerializedName("message")
        var message: String? = null
    }

    /**
     * Every field here is a String, so a numeric code in the JSON must still be read as text by
     * the caller.
     */
    class Error {
        @SerializedName("code")
        var code: String? = null
        @SerializedName("message")
        var message: String? = null
        @SerializedName("type")
        var type: String? = null
        @SerializedName("extra")
        var extra: ExtraCancel? = null

        /**
         * Each value stays a String, even anticipation_days, so callers must convert it before
         * doing arithmetic.
         */
        class ExtraCancel {
            @SerializedName("anticipation_days")
            var anticipation_days: String? = null
            @SerializedName("cancellation_return_trip")
            var cancellation_return_trip: String? = null
            @SerializedName("cancellation_round_trip")
            var cancellation_round_trip: String? = null

        }
    }

    class Data {
        @SerializedName("id")
        var id: Int? = null
        @SerializedName("reservation")
        var reservation: Boolean? = null
        /**
         * The Kotlin name differs from the JSON key, so renaming the property is harmless, but
         * editing the annotation string breaks parsing.
         */
        @SerializedName("controlNumber")
        var userControlNumber: String? = null
        @SerializedName("bookingDate")
        var bookingDate: String? = null
        @SerializedName("checkinDate")
        var checkinDate: String? = null
        @SerializedName("planningId")
        var planningId: String? = null
        @SerializedName("routeName")
        var routeName: String? = null
        @SerializedName("cancelled")
        var cancelled: Boolean? = null
        @SerializedName("codeData")
        var codeData: DataStop? = null
        @SerializedName("updatedAt")
        var updatedAt: String? = null
        @SerializedName("createdAt")
        var createdAt: String? = null
    }

    /**
     * Is shared by Data.codeData and DetailTrip.codeData, so a change here affects both.
     */
    class DataStop {
        @SerializedName("bookingDate")
        var bookingDate: String? = null
        /**
         * Maps JSON "busDirection" even though the property name is spelled differently.
         */
        @SerializedName("busDirection")
        var busDirectione: String? = null
        @SerializedName("controlNumber")
        var controlNumber: String? = null
        @SerializedName("bookingType")
        var bookingType: String? = null
        @SerializedName("stopTime")
        var stopTime: String? = null
        /**
         * Defaults to 0 rather than null, so callers cannot tell an absent key from a real 0.
         */
        @SerializedName("planningId")
        var planningId: Int? = 0

        @SerializedName("platform")
        var platform: PlatformStop? = null
        @SerializedName("stop")
        var stop: Entity.ListRouteResponse.StopsId? = null


    }

    class PlatformStop {
        @SerializedName("platformName")
        var platformName: String? = null
        @SerializedName("platformTime")
        var platformTime: String? = null

    }

    /**
     * Gives a flat view of one booking, and codeData repeats some of these fields in nested form.
     */
    class DetailTrip {

        @SerializedName("status")
        var status: String? = null
        @SerializedName("platformName")
        var platformName: String? = null
        @SerializedName("platformTime")
        var platformTime: String? = null
        @SerializedName("stopCoordenates")
        var stopCoordenates: String? = null
        @SerializedName("rating")
        var rating: Entity.ListRouteResponse.ReasonTrip? = null
        @SerializedName("id")
        var id: Int? = 0
        @SerializedName("stopId")
        var stopId: String? = null
        @SerializedName("cancellationReason")
        var cancellationReason: String? = null
        @SerializedName("stopDescription")
        var stopDescription: String? = null
        @SerializedName("isCancelled")
        var isCancelled: Boolean? = null
        @SerializedName("routeType")
        var routeType: String? = null
        @SerializedName("routeDescription")
        var routeDescription: String? = null
        @SerializedName("controlNumber")
        var controlNumber: String? = null
        @SerializedName("bookingType")
        var bookingType: String? = null
        @SerializedName("bookingDate")
        var bookingDate: String? = null
        @SerializedName("isReservation")
        var isReservation: Boolean? = null
        @SerializedName("busDirection")
        var busDirection: String? = null
        @SerializedName("planningId")
        var planningId: Int? = 0
        @SerializedName("checkinDate")
        var checkinDate: String? = null
        @SerializedName("checkinType")
        var checkinType: String? = null
        @SerializedName("codeBase64")
        var codeBase64: String? = null
        /**
         * Maps JSON "tripId"; like id and planningId, it defaults to 0 when the key is missing.
         */
        @SerializedName("tripId")
        var tripID: Int? = 0
        /**
         * Reads JSON "type" and defaults to an empty string when the key is missing.
         */
        @SerializedName("type")
        var typeBoarding: String? = ""
        @SerializedName("codeData")
        var codeData: DataStop? = null
        @SerializedName("updatedAt")
        var updatedAt: String? = null
        @SerializedName("createdAt")
        var createdAt: String? = null
        var go: DataStop? = null
        var back: DataStop? = null
        /**
         * Defaults to an empty string, as does tripStatus, unlike the other strings, which default
         * to null.
         */
        @SerializedName("busNumber")
        var busNumber: String? = ""
        @SerializedName("tripStatus")
        var tripStatus: String? = ""
    }

}
