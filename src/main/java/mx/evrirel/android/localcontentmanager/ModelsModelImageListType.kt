/*
 * Records ArrayList<Entity.Models.ModelImage> as a runtime generic type; instantiable only inside
 * this module.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class ModelsModelImageListType internal constructor() : TypeToken<ArrayList<Entity.Models.ModelImage>>()
