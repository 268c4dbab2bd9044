/*
 * Shows the introductory description screen of the diagnosis survey flow inside a
 * MainDiagnosisFlowSurvey activity. onCreateView inflates the layout, stores it as
 * currentFragmentView and binds the views through createFragmentView and initViews.
 * onFragmentResume then fills the details text from the activity's current survey parent and shows
 * the start button only on the intro screen, where a click hands control back to the activity.
 */
package mx.evrirel.audimexico.mainDiagnosis.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey

class DescriptionFragment : FlowSurveyDiagnosisMainFragment() {


    private var title: TextView? = null
    private var txvDetailSurvey: TextView? = null
    private var btnStartSurvey: Button? = null

  override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG,"onCreateView")
        val view = inflater.inflate(R.layout.fragment_description_diagnosis, container, false)
        // This must be set before createFragmentView, because initViews reads currentFragmentView;
        // if it were null, the let block would be skipped and every view field would stay null.
        currentFragmentView = view
        createFragmentView(view)
        return view
    }

   override fun createFragmentView(view: View?) {
        initViews()

    }

   override fun initViews() {
        currentFragmentView?.let { 
            title = it.findViewById(R.id.title)
            txvDetailSurvey = it.findViewById(R.id.txvDetailSurvey)
            btnStartSurvey = it.findViewById(R.id.btnStartSurvey)
        }
    }


    /**
     * If the host is not a MainDiagnosisFlowSurvey, the safe cast yields null and nothing is
     * updated.
     */
    override fun onFragmentResume() {
        
        (activity as? MainDiagnosisFlowSurvey)?.let { mainActivity ->
            mainActivity.getCurrentSurveyParent()?.details?.let {
                // Null and empty details both hide the text: "" takes this else branch, and null
                // reaches the run block below.
                if(it.isNotEmpty()){
                    txvDetailSurvey?.text = mainActivity.getCurrentSurveyParent()?.details
                    txvDetailSurvey?.visibility = View.VISIBLE

                } else {
                    txvDetailSurvey?.visibility = View.GONE
                }

            }?: run {
                txvDetailSurvey?.visibility = View.GONE
            }
            // The start button exists only on the intro screen; on later screens it is GONE, so
            // its listener cannot fire.
            btnStartSurvey?.visibility = if(mainActivity.isIntroScreen()){
                View.VISIBLE

            } else {
                View.GONE
            }

            //Config actions
            btnStartSurvey?.setOnClickListener {
                // The listener is reassigned on every resume and replaces the previous one.
                mainActivity.startSurveyFromIntro()
            }

        }
    }


    companion object {
        val TAG: String = "Audi-Description"
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param arg Parameter to pass on fragment creation.
         * @return A new instance of fragment DescriptionFragment.
         */
        @JvmStatic
        fun newInstance(arg: Bundle) =
            DescriptionFragment().apply {
                arguments = arg
            }
    }
}
