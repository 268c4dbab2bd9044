/*
 * Gives Gson ArrayList<Entity.MainSurvey.Question>, element type included, through a TypeToken
 * subclass.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class MainSurveyQuestionListType internal constructor() : TypeToken<ArrayList<Entity.MainSurvey.Question>>()
