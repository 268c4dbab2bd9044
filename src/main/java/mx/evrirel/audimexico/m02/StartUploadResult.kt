/*
 * On true, starts the upload with UploadProcessResult as its callback; on false, clears the
 * finished flag and hides the loader.
 */
package mx.evrirel.audimexico.m02

class StartUploadResult(val mainNew: MainNew) : (Boolean) -> Unit { //Ejecutar la función de subida
        override fun invoke(result: Boolean) {
            if (result) {
                mainNew.startUploadProcess(UploadProcessResult(mainNew))
            } else {
                mainNew.isIdeaFinished = false
                mainNew.hideLoader()
            }
        }
    }
