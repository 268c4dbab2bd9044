package mx.evrirel.audimexico

import kotlin.jvm.internal.Ref
import mx.evrirel.android.localcontentmanager.Entity

/**
 * The main-thread end of handleUserCoroutine: saves the user parsed from the endpoint (null when
 * the parse failed) through handleUserEndpoint, which reports to onFinish.
 */
internal fun handleUserResult(
    userEndpointData: Ref.ObjectRef<Entity.UserEndpoint?>,
    onFinish: (Boolean) -> Unit,
    activity: MainActivity2
) {
    handleUserEndpoint(userEndpointData.element, activity, onFinish)
}
