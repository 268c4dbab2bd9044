package mx.evrirel.audimexico.m10

import mx.evrirel.adapters.EspecificUbicationsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * The denominations of the chosen secondary location (AreaForServicesRepository.requestAreasDenominacionesNew):
 * shows the secondary name chosen, fills the denomination spinner with the "Seleccione" placeholder
 * first and hides the loader the selection showed.
 */
internal class AreaDenominacionesCallback(
    private val activity: RequestServiceUbication,
    private val secondaryName: String?
) : (Boolean, ArrayList<Entity.AreaDenominacion>) -> Unit {

    override fun invoke(success: Boolean, denominations: ArrayList<Entity.AreaDenominacion>) {
        activity.hideLoader()
        secondaryName?.let { activity.spinnerSecondContent?.text = it }
        val items = ArrayList<Entity.AreaDenominacion>()
        items.add(Entity.AreaDenominacion(cUDenominacion = "Seleccione", cUTecnica = "Seleccione"))
        if (success) items.addAll(denominations)
        activity.especificUbicationArraySpinnerModel = items
        activity.especificUbicationCustomSpinner = EspecificUbicationsAdapter(activity, R.layout.custom_spinner_item_ubication, items)
        activity.especificUbicationSpinner?.adapter = activity.especificUbicationCustomSpinner
    }
}
