/*
 * Acts as a flag-and-string callback that sets the uep list on the KpiArray held by the ref,
 * deserializing UepKpi entries with Gson when the flag is true.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

internal class UepParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                // A fresh token is built on each call, and its subclass keeps the element type
                // that erasure would drop.
                val listType = UepListType().type
                kpiArray.element.uep = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.uep = null
            } catch (e: JsonParseException) {
                kpiArray.element.uep = null
            }
        } else {
            // A false flag yields an empty list; only a parse exception yields null.
            kpiArray.element.uep = arrayListOf()
        }
    }
}
