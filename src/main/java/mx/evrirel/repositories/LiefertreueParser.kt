/*
 * Acts as a flag-and-string callback that sets the liefertreue list on the KpiArray held by the
 * ref. A true flag deserializes the string into LiefeKpi entries through Gson and the type token.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import com.google.gson.JsonParseException

internal class LiefertreueParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = LiefertreueListType().type
                kpiArray.element.liefertreue = gsonParser.fromJson(p2, listType)
            } catch (e: JsonParseException) {
                kpiArray.element.liefertreue = null
            }
        } else {
            // A false flag yields an empty list, unlike the null set on JsonParseException.
            kpiArray.element.liefertreue = arrayListOf()
        }
    }
}
