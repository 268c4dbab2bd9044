/*
 * View handler that blanks the idea flow reward text on MainNew.
 */
package mx.evrirel.audimexico.m02

import android.view.View

class ClearIdeaFlowRewardText(val mainNew: MainNew): (View) -> Unit { //Limpiar reward
    override fun invoke(view: View) {
        mainNew.ideaFlowRewardText.text = ""
    }
}
