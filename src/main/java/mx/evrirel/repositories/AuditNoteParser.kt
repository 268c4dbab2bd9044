package mx.evrirel.repositories

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity
import org.json.JSONException

/**
 * Fills auditNote on the shared ref's element, so the change is visible to every holder.
 */
internal class AuditNoteParser(private val kpiArray: Ref.ObjectRef<Entity.KpiArray>, private val gsonParser: Gson) : Lambda<Unit>(2),
    Function2<Boolean, String?, Unit> {
    override fun invoke(p1: Boolean, p2: String?) {
        if (p1) {
            try {
                val listType = AuditNoteListType().type
                kpiArray.element.auditNote = gsonParser.fromJson(p2, listType)
            } catch (e: JSONException) {
                kpiArray.element.auditNote = null
            } catch (e: JsonParseException) {
                kpiArray.element.auditNote = null
            }
        } else {
            // When the flag is false, auditNote becomes an empty list, never null.
            kpiArray.element.auditNote = arrayListOf()
        }
    }
}
