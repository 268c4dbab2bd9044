/*
 * Preserves ArrayList<Entity.MainSurvey.Answer> as a full runtime type for Gson, avoiding erasure.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class MainSurveyAnswerListType internal constructor() : TypeToken<ArrayList<Entity.MainSurvey.Answer>>()
