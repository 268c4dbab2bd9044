/*
 * Handles the solution-image upload result and chains the optional document upload after it. On
 * success it records the solution's bucket URL, then either uploads the document and lets
 * MainNewDocumentUploadLambda call onFinish, or calls onFinish(true) directly; any failure calls
 * onFinish(false).
 */
package mx.evrirel.audimexico.m02

import android.util.Log
import java.io.File
import kotlin.jvm.internal.Ref

internal class MainNewSolutionUploadLambda(
    private val mainNew: MainNew,
    private val solutionFile: Ref.ObjectRef<File>,
    private val successProblem: Boolean,
    private val documentFile: Ref.ObjectRef<File>,
    private val onFinish: (Boolean) -> Unit
) : Function2<Boolean, String, Unit> {
    override fun invoke(
        success: Boolean,
        solutionUrl: String
    ) {
        if (success && solutionUrl.isNotEmpty()) {
            mainNew.currentIdea.solutionImageUrl = mainNew.buildUrlFromBucket(solutionFile.element!!)
            Log.d(MainNew.TAG, "uploadImage ended, successSolution=$success, url=$successProblem")
            if (documentFile.element != null) {
                // If aws is null, no upload starts and onFinish is never called.
                mainNew.aws?.uploadImage(documentFile.element!!, "", MainNewDocumentUploadLambda(mainNew, documentFile, onFinish))
            } else {
                Log.d(MainNew.TAG, "uploadImage ended, successDocument=true, and has no document")
                onFinish(true)
            }
        } else {
            Log.e(MainNew.TAG, "uploadImage ended, successSolution=false")
            onFinish(false)
        }
    }
}
