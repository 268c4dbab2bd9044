/*
 * Calls onFinish with true and the platform detail when the detail is non-null, otherwise with
 * false and null.
 */
package mx.evrirel.repositories

import mx.evrirel.android.localcontentmanager.Entity

internal fun detailPlatformFinish(
    endpointData: Entity.platformDetail?,
    onFinish: (Boolean, Entity.platformDetail?) -> Unit
) {
    if (endpointData != null) onFinish(true, endpointData)
    else onFinish(false, endpointData)
}
