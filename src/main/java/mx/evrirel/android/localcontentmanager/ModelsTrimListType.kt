/*
 * Captures ArrayList<Entity.Models.Trim> so Gson yields Trim elements rather than untyped maps.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class ModelsTrimListType internal constructor() : TypeToken<ArrayList<Entity.Models.Trim>>()
