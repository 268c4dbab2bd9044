/*
 * Gives Gson the full generic list type for deserializing current experiences.
 */
package mx.evrirel.audimexico.m17

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import mx.evrirel.android.localcontentmanager.Entity

class CurrentExperienceListType : TypeToken<ArrayList<Entity.CurrentExperience>>()
