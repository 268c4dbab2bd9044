/*
 * Acts as a flag-and-string callback that sets the projektstatus list on the KpiArray held by the
 * ref. With a true flag Gson deserializes the string into ProjeKpi entries, and either caught
 * exception leaves the field null.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

internal class ProjektstatusParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = ProjektstatusListType().type
                // A null p2 makes Gson return null here too, without throwing an exception.
                kpiArray.element.projektstatus = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.projektstatus = null
            } catch (e: JsonParseException) {
                kpiArray.element.projektstatus = null
            }
        } else {
            // A false flag gives an empty list; a parse exception gives null instead.
            kpiArray.element.projektstatus = arrayListOf()
        }
    }
}
