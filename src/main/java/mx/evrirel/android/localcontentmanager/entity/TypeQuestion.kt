/*
 * Question type pair: the JSON key name maps onto type, which defaults to open.
 */
package mx.evrirel.android.localcontentmanager.entity

import com.google.gson.annotations.SerializedName

class TypeQuestion {
    @SerializedName("name") var type: FLOW_SURVEY? = FLOW_SURVEY.open
    @SerializedName("id")var id: Int? = 0
}
