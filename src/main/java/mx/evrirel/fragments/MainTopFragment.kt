/*
 * Shows one idea record, passed as JSON in the fragment arguments, as three text fields and a
 * before/after image pair. onCreateView parses the record into Entity.Idea, inflates the layout
 * and stores it in currentFragmentView before starting the shared createFragmentView chain. That
 * chain finds the views in initViews and fills them in initDefaultContent. The other lifecycle and
 * interaction overrides only log on top of the base behaviour.
 */
package mx.evrirel.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class MainTopFragment : MainSectionFragment() {

    /**
     * View references stay null until initViews runs, and stay null if the layout has no matching
     * id; every later use goes through safe calls.
     */
    private var beforeImage: ImageView? = null
    private var afterImage: ImageView? = null
    private var ideaTitle: TextView? = null
    private var ideaTitle2: TextView? = null
    private var ideaTitle3: TextView? = null
    /**
     * Holds the parsed record. If it is null, initDefaultContent hides all three texts and loads
     * neither image.
     */
    private var ideas: Entity.Idea? = null

    companion object {

        @JvmStatic
        fun newInstance(arg: Bundle) = MainTopFragment().apply { arguments = arg }
        /** Identify this fragment flag in class output ***/
        val TAG = "Audi-TopIdeaFrag"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val gsonParser = Gson()
        // The argument is turned into a string and parsed by Gson. This must happen before
        // createFragmentView, because initDefaultContent reads the parsed record.
        this.ideas = gsonParser.fromJson(this.arguments?.get(Constants.serializatedTopData).toString(), Entity.Idea::class.java)
        val view = inflater.inflate(R.layout.fragment_main_top, container, false)
        // This field is set before createFragmentView because both the base and this initViews
        // look up views through currentFragmentView, not through the parameter.
        this.currentFragmentView = view
        this.createFragmentView(this.currentFragmentView)
        this.innerTag = TAG
        return view
    }

    override fun createFragmentView(view: View?) {
        super.createFragmentView(view)
        Log.d(TAG, "createFragmentView started")
        this.initViews()
        this.initListeners()
        this.initDefaultContent()
    }

    override fun initViews() {
        super.initViews()
        Log.d(TAG, "initViews started")
        this.beforeImage = this.currentFragmentView?.findViewById(R.id.beforeImage)
        this.afterImage = this.currentFragmentView?.findViewById(R.id.afterImage)
        this.ideaTitle = this.currentFragmentView?.findViewById(R.id.ideaTitle)
        this.ideaTitle2 = this.currentFragmentView?.findViewById(R.id.ideaTitle2)
        this.ideaTitle3 = this.currentFragmentView?.findViewById(R.id.ideaTitle3)

    }

    override fun initListeners() {
        super.initListeners()
        Log.d(TAG, "initListeners started")
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        Log.d(TAG, "initDefaultContent started")

        // The responsible field goes to ideaTitle2, problem to ideaTitle and solution to
        // ideaTitle3. A null or empty value sets the view to GONE, so it takes no space, rather
        // than showing blank text.
        if (this.ideas?.responsible != "" && this.ideas?.responsible != null) {
            this.ideaTitle2?.text = this.ideas?.responsible.toString()
        } else {
            this.ideaTitle2?.visibility = View.GONE
        }
        if (this.ideas?.problem != "" && this.ideas?.problem != null) {
            this.ideaTitle?.text = this.ideas?.problem.toString()
        } else {
            this.ideaTitle?.visibility = View.GONE
        }
        if (this.ideas?.solution != "" && this.ideas?.solution != null) {
            this.ideaTitle3?.text = this.ideas?.solution.toString()
        } else {
            this.ideaTitle3?.visibility = View.GONE
        }
        // An image is loaded only when URLUtil.isValidUrl accepts the string; otherwise the
        // ImageView keeps whatever the layout gives it. With no attached context, loading is also
        // skipped.
        if (this.ideas?.problemImage != null && URLUtil.isValidUrl(this.ideas?.problemImage)) {
            this.beforeImage?.let { image ->
                context?.let { it1 ->
                    Utilies.handleImage(it1, image, this.ideas?.problemImage, R.drawable.place_holder)
                }
            }
        }
        if (this.ideas?.solutionImage != null && URLUtil.isValidUrl(this.ideas?.solutionImage)) {
            this.afterImage?.let { image ->
                context?.let { it1 ->
                    Utilies.handleImage(it1, image, this.ideas?.solutionImage, R.drawable.place_holder)
                }
            }
        }

    }

    /**
     * This and the overrides below add only a log line after the base call.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        Log.d(TAG, "onFragmentResume started")
    }

    override fun getFragmentData() {
        super.getFragmentData()
        Log.d(TAG, "getFragmentData started")
    }

    override fun showFragmentData() {
        super.showFragmentData()
        Log.d(TAG, "showFragmentData started")
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        super.onDataReceivedFromActivity(fragmentInteraction)
        Log.d(TAG, "onDataReceivedFromActivity started")
    }

    override fun onDialogDismissed(action: String) {
        super.onDialogDismissed(action)
        Log.d(TAG, "onDialogDismissed started")
    }


}
