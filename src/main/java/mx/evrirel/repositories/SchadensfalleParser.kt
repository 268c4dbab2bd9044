/*
 * Acts as a flag-and-string callback that sets the schadensfalle list on the KpiArray held by the
 * ref. A true flag has Gson deserialize the string into ShadensFalleKpi entries through the type
 * token.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

internal class SchadensfalleParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = SchadensfalleListType().type
                // The ref's element is read at call time, so writes go to whatever KpiArray it
                // holds then, and either caught exception sets null.
                kpiArray.element.schadensfalle = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.schadensfalle = null
            } catch (e: JsonParseException) {
                kpiArray.element.schadensfalle = null
            }
        } else {
            // With a false flag the field becomes an empty list, distinct from the parse-exception
            // null.
            kpiArray.element.schadensfalle = arrayListOf()
        }
    }
}
