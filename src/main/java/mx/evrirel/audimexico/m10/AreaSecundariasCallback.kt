package mx.evrirel.audimexico.m10

import mx.evrirel.adapters.SecondaryUbicationsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * The secondary locations of the chosen area (AreaForServicesRepository.requestAreasSecundariasNewAmap):
 * fills the secondary spinner, with the "Seleccione" placeholder first, and enables it. A failed
 * request leaves the spinner disabled and empty.
 */
internal class AreaSecundariasCallback(private val activity: RequestServiceUbication) :
    (Boolean, Entity.SecondariesResponse?) -> Unit {

    override fun invoke(success: Boolean, response: Entity.SecondariesResponse?) {
        activity.hideLoader()
        val items = ArrayList<Entity.AreaSecundaria>()
        items.add(Entity.AreaSecundaria(cUSecundaria = "Seleccione", nId_USecundaria = 0))
        if (success) {
            response?.respuesta?.let { items.addAll(it) }
        }
        activity.secondUbicationArraySpinnerModel = items
        activity.seconUbicationCustomSpinner = SecondaryUbicationsAdapter(activity, R.layout.custom_spinner_item_ubication, items)
        activity.seconUbicationSpinner?.adapter = activity.seconUbicationCustomSpinner
        activity.seconUbicationSpinner?.isEnabled = success && items.size > 1
        activity.spinnerSecondContent?.isEnabled = success && items.size > 1
    }
}
