/*
 * Acts as a flag-and-string callback that sets the pkg list on the KpiArray held by the ref,
 * deserializing the string with Gson when the flag is true.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

internal class PkgParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = PkgListType().type
                kpiArray.element.pkg = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.pkg = null
            } catch (e: JsonParseException) {
                kpiArray.element.pkg = null
            }
        } else {
            // A false flag stores a fresh empty list instead of null.
            kpiArray.element.pkg = arrayListOf()
        }
    }
}
