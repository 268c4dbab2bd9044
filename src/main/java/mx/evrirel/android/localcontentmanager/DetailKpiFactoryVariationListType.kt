/*
 * Holds the full type ArrayList<Entity.DetailKPIFactory.Variation>, which a plain class literal
 * would lose.
 */
package mx.evrirel.android.localcontentmanager

import com.google.gson.reflect.TypeToken

class DetailKpiFactoryVariationListType internal constructor() : TypeToken<ArrayList<Entity.DetailKPIFactory.Variation>>()
