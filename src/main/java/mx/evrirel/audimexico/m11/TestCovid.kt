/*
 * Drives a three-question yes/no form inside an existing view. Each radio group's choice is stored
 * in mapAnswers as 1 for yes and 0 for no, starting from -1 for unanswered. The owner calls
 * initListeners after construction to wire the groups and the next button. The button is enabled
 * once every found group has a selection, and pressing it calls back the listener with either
 * showDialogAlert or showQrAcces depending on the stored answers.
 */
package mx.evrirel.audimexico.m11

import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import java.util.HashMap
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainQrAccessFragment

class TestCovid(currenView: View, listener: onListenerTestcovid) {

    /**
     * Keyed by the three question names, with values 1, 0 or -1.
     */
    private val mapAnswers = HashMap<String, Int>()
    private val radioQuestion1: RadioGroup?
    private val radioQuestion2: RadioGroup?
    private val radioQuestion3: RadioGroup?
    private val nextBtn: AppCompatButton?

    private val question1: String = "question1"
    private val question2: String = "question2"
    private val question3: String = "question3"

    /**
     * Stays true until the first refresh call, so refresh clears the form only once per instance.
     */
    private var refresh: Boolean
    private val mlistener: onListenerTestcovid?

    init {
        mapAnswers.put(question1, -1)
        mapAnswers.put(question2, -1)
        mapAnswers.put(question3, -1)
        this.mlistener = listener
        radioQuestion1 = currenView.findViewById(R.id.radioQuestion1)
        radioQuestion2 = currenView.findViewById(R.id.radioQuestion2)
        radioQuestion3 = currenView.findViewById(R.id.radioQuestion3)
        nextBtn = currenView.findViewById(R.id.nextBtn)
        refresh = true
        Log.d(MainQrAccessFragment.TAG, "TestCovid")
    }

    fun initListeners() {
        Log.d(MainQrAccessFragment.TAG, "initListeners")
        // A checkedId of -1, as reported when a group is cleared, matches no branch, so the stored
        // answer keeps its last value.
        radioQuestion1?.setOnCheckedChangeListener { _: RadioGroup?, optionQuestion1: Int ->
            when (optionQuestion1) {
                R.id.radioQuestion1Yes -> mapAnswers.put(question1, 1)
                R.id.radioQuestion1No -> mapAnswers.put(question1, 0)
            }
            evaluaRadioChecked()
        }
        radioQuestion2?.setOnCheckedChangeListener { _: RadioGroup?, optionQuestion2: Int ->
            when (optionQuestion2) {
                R.id.radioQuestion2Yes -> mapAnswers.put(question2, 1)
                R.id.radioQuestion2No -> mapAnswers.put(question2, 0)
            }
            evaluaRadioChecked()
        }
        radioQuestion3?.setOnCheckedChangeListener { _: RadioGroup?, optionQuestion3: Int ->
            when (optionQuestion3) {
                R.id.radioQuestion3Yes -> mapAnswers.put(question3, 1)
                R.id.radioQuestion3No -> mapAnswers.put(question3, 0)
            }
            evaluaRadioChecked()
        }
        nextBtn?.setOnClickListener { evaluaTest() }

    }

    /**
     * Later calls do nothing. refreshComponet clears the form every time it is called.
     */
    fun refresh () {
        if (refresh) {
            refreshComponet()
            refresh = false
        }
    }

    fun refreshComponet () {
        radioQuestion1?.clearCheck()
        radioQuestion2?.clearCheck()
        radioQuestion3?.clearCheck()
        // The button stays disabled until evaluaRadioChecked sees every group answered again.
        nextBtn?.setEnabled(false)
    }

    /**
     * A group missing from the layout is skipped instead of blocking the button. This method only
     * ever enables the button, never disables it.
     */
    private fun evaluaRadioChecked() {
        if (radioQuestion1 != null && radioQuestion1.checkedRadioButtonId == -1) {
            return
        }
        if (radioQuestion2 != null && radioQuestion2.checkedRadioButtonId == -1) {
            return
        }
        if (radioQuestion3 != null && radioQuestion3.checkedRadioButtonId == -1) {
            return
        }
        nextBtn?.setEnabled(true)
    }

    /**
     * A yes (1) on question 1 or 2, or a no (0) on question 3, leads to showDialogAlert. For
     * example, yes/no/yes stores 1,0,1 and gives the alert, while no/no/yes stores 0,0,1 and gives
     * showQrAcces.
     */
    private fun evaluaTest() {
        // Any risk answer shows the alert instead of the QR access
        if (mapAnswers[question1] == 1 || mapAnswers[question2] == 1 || mapAnswers[question3] == 0) {
            mlistener?.showDialogAlert()
        } else {
            mlistener?.showQrAcces()
        }
    }

    /**
     * Implemented by the view's owner to react to the test result.
     */
    interface onListenerTestcovid {
        fun showDialogAlert()
        fun showQrAcces()
    }
}
