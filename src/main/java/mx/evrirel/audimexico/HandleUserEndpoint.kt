package mx.evrirel.audimexico

import mx.evrirel.android.localcontentmanager.Entity

/**
 * Salva la respuesta del live endpoint de los datosdel usuario
 * @param userEndpointData respuesta del endpoint
 *
 * Si no hay datos regresa onFinish(false)
 */
fun handleUserEndpoint(
    userEndpointData: Entity.UserEndpoint?,
    activity: MainActivity2,
    onFinish: (updateSuccess: Boolean) -> Unit
) {
    // With no endpoint data nothing is saved and onFinish(false) runs at once. Otherwise the save
    // result decides.
    if (userEndpointData != null) {
        activity.saveUserData(
            userEndpointData,
            HandleUserSaveCallback(onFinish)
        )
    }
    else {
        onFinish(false)
    }
}
