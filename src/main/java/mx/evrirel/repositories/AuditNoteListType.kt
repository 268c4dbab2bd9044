/*
 * Captures ArrayList of AudiKpi as a runtime type for Gson.
 */
package mx.evrirel.repositories

import com.google.gson.reflect.TypeToken
import mx.evrirel.android.localcontentmanager.Entity

class AuditNoteListType : TypeToken<ArrayList<Entity.KpiArray.AudiKpi>>()
