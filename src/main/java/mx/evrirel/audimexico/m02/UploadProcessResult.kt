/*
 * Upload callback in the publish chain: on success it posts the current idea with PostIdeaResult
 * handling the reply; on failure it shows an error toast, clears the finished flag and hides the
 * loader.
 */
package mx.evrirel.audimexico.m02

import android.widget.Toast

import mx.evrirel.audimexico.R
import mx.evrirel.repositories.IdeasRepository

class UploadProcessResult(val mainNew: MainNew) :
        (Boolean) -> Unit { //Publicar la idea al terminar la subida
        override fun invoke(result: Boolean) {
            if (result) {
                // The loader stays visible here and is hidden later by PostIdeaResult.
                IdeasRepository.postIdea(
                    mainNew.applicationContext,
                    mainNew.serverClient,
                    mainNew.currentIdea,
                    PostIdeaResult(mainNew)
                )
            } else {
                Toast.makeText(mainNew.applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT)
                    .show()
                mainNew.isIdeaFinished = false
                mainNew.hideLoader()
            }
        }
    }
