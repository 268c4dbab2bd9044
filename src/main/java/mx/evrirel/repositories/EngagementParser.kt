/*
 * Acts as a two-argument callback that fills the engagement list of a KpiArray held in a shared
 * ref. A true flag deserializes the string with Gson, and either caught exception stores null
 * instead.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

internal class EngagementParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                // The subclass token keeps the element type that erasure would drop, and a null p2
                // makes Gson return null.
                val listType = EngagementListType().type
                kpiArray.element.engagement = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.engagement = null
            } catch (e: JsonParseException) {
                kpiArray.element.engagement = null
            }
        } else {
            // A false flag gives an empty list; only a parse exception leaves null.
            kpiArray.element.engagement = arrayListOf()
        }
    }
}
