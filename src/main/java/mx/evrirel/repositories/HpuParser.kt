/*
 * Acts as a flag-and-string callback that sets the hpu list on the KpiArray held by the ref,
 * parsing the string with Gson when the flag is true.
 */
package mx.evrirel.repositories

import com.google.gson.Gson
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import com.google.gson.JsonParseException

internal class HpuParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = HpuListType().type
                kpiArray.element.hpu = gsonParser.fromJson(p2, listType)
            } catch (e: JsonParseException) {
                kpiArray.element.hpu = null
            }
        } else {
            kpiArray.element.hpu = arrayListOf()
        }
    }
}
