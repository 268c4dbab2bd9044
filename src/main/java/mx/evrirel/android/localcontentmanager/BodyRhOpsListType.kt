/*
 * Captures the generic type ArrayList<Entity.BodyRH.Ops> at runtime, so Gson can read it despite
 * erasure.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class BodyRhOpsListType internal constructor() : TypeToken<ArrayList<Entity.BodyRH.Ops>>()
