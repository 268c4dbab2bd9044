/*
 * Acts as a flag-and-string callback that sets the factoryCost list on the KpiArray currently held
 * by the ref. A true flag parses the string as KpiGeneric entries with Gson, and the caught parse
 * exceptions store null.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

internal class FactoryCostParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = FactoryCostListType().type
                // The element is read on every call, so replacing the ref's value sends later
                // writes to the new KpiArray.
                kpiArray.element.factoryCost = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.factoryCost = null
            } catch (e: JsonParseException) {
                kpiArray.element.factoryCost = null
            }
        } else {
            // A false flag stores an empty list, unlike the null set on a parse exception.
            kpiArray.element.factoryCost = arrayListOf()
        }
    }
}
