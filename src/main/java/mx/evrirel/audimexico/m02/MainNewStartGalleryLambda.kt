/*
 * Relays a gallery pick to the current flow fragment: the success flag is always recorded on the
 * shared FragmentInteraction, while file, Uri and path are filled in only on success, and then the
 * fragment is notified.
 */
package mx.evrirel.audimexico.m02

import android.net.Uri
import java.io.File
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction

internal class MainNewStartGalleryLambda(
    private val responseInteraction: FragmentInteraction,
    private val currentFragment: FlowIdeaMainFragment?
) : Function3<Boolean, Uri?, File?, Unit> {
    override fun invoke(
        success: Boolean,
        uri: Uri?,
        file: File?
    ) {
        responseInteraction.actionSucceded = success
        if (success) {
            responseInteraction.data = file
            responseInteraction.rawData = uri
            responseInteraction.stringData = file?.path
        }
        // With no fragment set, nothing is notified.
        currentFragment?.onDataReceivedFromActivity(responseInteraction)
    }
}
