/*
 * Completes the last upload step for a new idea: a successful, non-empty result records the
 * document's bucket URL on the current idea, and onFinish receives true or false.
 */
package mx.evrirel.audimexico.m02

import android.util.Log
import java.io.File
import kotlin.jvm.internal.Ref

internal class MainNewDocumentUploadLambda(
    private val mainNew: MainNew,
    private val documentFile: Ref.ObjectRef<File>,
    private val onFinish: (Boolean) -> Unit
) : Function2<Boolean, String, Unit> {
    override fun invoke(
        success: Boolean,
        documentUrl: String
    ) {
        if (success && documentUrl.isNotEmpty()) {
            // The URL is derived from the uploaded file, not from documentUrl, and element must be
            // set here.
            mainNew.currentIdea.documentUrl = mainNew.buildUrlFromBucket(documentFile.element!!)
            Log.d(MainNew.TAG, "uploadImage ended, successDocument=$success")
            onFinish(true)
        } else {
            Log.e(MainNew.TAG, "uploadImage ended, successDocument=false")
            onFinish(false)
        }
    }
}
