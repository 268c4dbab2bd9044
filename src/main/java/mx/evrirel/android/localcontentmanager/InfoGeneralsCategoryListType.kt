/*
 * Exposes ArrayList<Entity.InfoGenerals.Category> as a runtime type through TypeToken's superclass
 * type argument.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class InfoGeneralsCategoryListType internal constructor() : TypeToken<ArrayList<Entity.InfoGenerals.Category>>()
