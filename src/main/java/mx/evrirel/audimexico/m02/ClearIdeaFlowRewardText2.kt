/*
 * View handler that sets MainNew's idea flow reward text to empty.
 */
package mx.evrirel.audimexico.m02

import android.view.View

class ClearIdeaFlowRewardText2(val mainNew: MainNew): (View) -> Unit { //Limpiar reward
    override fun invoke(view: View) {
        mainNew.ideaFlowRewardText.text = ""
    }
}
