/*
 * Hosts the diagnosis-survey section: the layout's container is filled with a
 * MainDiagnosisFragment and the header shows the section title. The activity implements
 * MainSectionFragment.OnMainFragmentListener, but both callbacks are left empty. Fragment changes
 * go through loadFragment, which puts a fragment on the back stack only when another one already
 * occupies the container.
 */
package mx.evrirel.audimexico.mainDiagnosis

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.mainDiagnosis.fragments.MainDiagnosisFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.VIDEO_TUTORIAL_SECTION
import mx.evrirel.util.showTutorialVideo

class MainDiagnosisSurvey : MainActivity2(), MainSectionFragment.OnMainFragmentListener{

    private val TAG = "Audi-MainSurvey"

    private var headerTitle: TextView? = null
    private var headerHelp: ImageView? = null
    private var headerBackBtn: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_diagnosis)
        onActivityCreate()
    }

    fun onActivityCreate(){
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews(){
        Log.d(TAG, "initViews started")
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)
        headerHelp?.visibility = View.GONE
        headerBackBtn = findViewById(R.id.headerBackButton)
    }

    private fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
        headerTitle?.text = getString(R.string.encuestas_diagn_stico)
        // Runs from onCreate with an empty argument bundle; on first creation the container is
        // empty, so this transaction is not added to the back stack.
        loadFragment(MainDiagnosisFragment.newInstance(Bundle()))
    }

    private fun initListeners(){
        Log.d(TAG, "initListeners started")
        headerBackBtn?.setOnClickListener {
            // The header button finishes the activity directly. The first fragment is not
            // on the back stack, so System Back also closes the activity.
            finish()
        }
        // The help icon is hidden in initViews, so this tutorial listener only fires if the icon
        // is made visible again.
        headerHelp?.setOnClickListener {
            showTutorialVideo(VIDEO_TUTORIAL_SECTION.SURVEYS)
        }
    }

    /**
     * The check reads the container before commit, so it sees the fragment already shown, not the
     * one being added.
     */
    private fun loadFragment(fragment: Fragment){
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.containerDiagnosis, fragment)
            // Only fragments that replace an existing one are put on the back stack.
            if (supportFragmentManager.findFragmentById(R.id.containerDiagnosis) != null) {
                addToBackStack(null)
            }
            commit()
        }
    }

    override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) {
        //Not necessary to implement
    }

    override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {
        //Not necessary to implement
    }
}
