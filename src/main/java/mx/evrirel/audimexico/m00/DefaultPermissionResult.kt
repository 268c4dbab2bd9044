package mx.evrirel.audimexico.m00

import mx.evrirel.permissionmanager.PermissionManager

/** Default [PermissionManager.OnPermissionResult] that does nothing.
 */
class DefaultPermissionResult: PermissionManager.OnPermissionResult {
    /**
     * Granted and denied results are both ignored, so nothing follows either one.
     */
    override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
        // This does nothing
    }
}
