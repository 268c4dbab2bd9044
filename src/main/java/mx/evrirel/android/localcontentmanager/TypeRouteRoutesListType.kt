/*
 * Preserves ArrayList<Entity.TypeRoute.Routes> at runtime so Gson knows each element's type.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class TypeRouteRoutesListType internal constructor() : TypeToken<ArrayList<Entity.TypeRoute.Routes>>()
