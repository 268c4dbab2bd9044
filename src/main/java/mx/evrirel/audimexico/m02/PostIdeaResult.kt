package mx.evrirel.audimexico.m02

import mx.evrirel.repositories.IdeasRepository

class PostIdeaResult(val mainNew: MainNew) :
        (Boolean, Int) -> Unit { //Callback al publicar la idea; si se subió correctamente se borra el borrador.
        override fun invoke(result: Boolean, action: Int) {
            // The loader is hidden on both outcomes, before any draft cleanup.
            mainNew.hideLoader()
            if (result) {
                // The draft is deleted only after a successful post, and the finish dialog runs
                // once deletion completes.
                IdeasRepository.deleteDraftIdea(mainNew.currentIdea, mainNew.localData, FinishIdeaConfirmed(mainNew))
            }
        }
    }
