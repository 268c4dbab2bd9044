/*
 * Acts as a flag-and-string callback that sets the womenShare list on the KpiArray held by the
 * ref. A true flag deserializes the string as KpiGeneric entries, the same element type that
 * FactoryCostParser uses.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

internal class WomenShareParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = WomenShareListType().type
                // Either caught exception leaves null, and a null p2 also yields null from Gson.
                kpiArray.element.womenShare = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.womenShare = null
            } catch (e: JsonParseException) {
                kpiArray.element.womenShare = null
            }
        } else {
            // A false flag gives an empty list rather than the null left by a parse failure.
            kpiArray.element.womenShare = arrayListOf()
        }
    }
}
