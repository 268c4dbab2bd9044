/*
 * Final step of the publish chain, passed by PostIdeaResult to draft deletion: marks the idea
 * finished and shows a confirmation dialog reporting the points earned.
 */
package mx.evrirel.audimexico.m02

import mx.evrirel.audimexico.R
import mx.evrirel.util.ConfirmationDialog

    //Acción para finalizar idea.
class FinishIdeaConfirmed(val mainNew: MainNew): () -> Unit {

        override fun invoke() {
            mainNew.isIdeaFinished = true
            var message = mainNew.getString(R.string.ideasprogram_new_idea_card_finish_popup_body_label)
            // The first matching item with positive points fills [POINTS]; later matches find
            // nothing left to replace.
            if(mainNew.scoreItems != null && !mainNew.scoreItems!!.isEmpty()){
                for(item in mainNew.scoreItems!!){
                    if(item.number == MainNew.SEND_IDEA_ANIMATON_TYPE && item.points > 0){
                        message = message.replace("[POINTS]", item.points.toString())
                    }
                }
            }else{
                // With null or empty score items the body falls back to the title text.
                message = mainNew.getString(R.string.ideasprogram_new_idea_card_finish_popup_title)
            }
            // Any unfilled placeholder, for example when every matching item has zero points,
            // shows 0.
            if (message.contains("[POINTS]")) {
                message = message.replace("[POINTS]", "0")
            }
            mainNew.showMessageDialog(ConfirmationDialog.DIALOG_BTN_END_IDEA_CONFIRM_TYPE, mainNew.getString(R.string.ideasprogram_new_idea_card_finish_popup_title), message, mainNew.getString(R.string.general_accet_label), "")
        }
    }
