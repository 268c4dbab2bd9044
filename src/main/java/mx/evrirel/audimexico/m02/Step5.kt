/*
 * Lets the user attach one image to the current idea, preview it and remove it again. On resume it
 * takes the idea from the hosting MainNew activity, restores any stored image path into fileImage,
 * marks this step, saves, wires listeners and redraws. A pick starts with openCustomChooser, and
 * the chosen File comes back through onDataReceivedFromActivity, which routes into setImage or
 * removeImage. Those two keep the preview, the ViewSwitcher, the idea's solutionImage and the next
 * button in step.
 */
package mx.evrirel.audimexico.m02

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ViewSwitcher

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide

import java.io.File

import kotlin.jvm.JvmStatic

import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Animations

class Step5 : FlowIdeaMainFragment() {

    //MARK: Data Declaration
    private var fileImage: File? = null

    //MARK: Views Declaration
    private lateinit var switcher: ViewSwitcher
    private lateinit var pickBtn: CardView
    private lateinit var preview: ImageView
    private lateinit var deleteBtn: ImageView

    //MARK: Fragment Override Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val fragmentView : View = inflater.inflate(R.layout.fragment_idea_flow5, container, false)
        currentFragmentView = fragmentView
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return fragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        // The views are assigned only when a view exists; touching any lateinit view before that
        // throws UninitializedPropertyAccessException.
        val view: View? = currentFragmentView
        if (view != null){
            pickBtn = view.findViewById(R.id.pickBtn)
            switcher = view.findViewById(R.id.switcher)
            deleteBtn = view.findViewById(R.id.deleteBtn)
            preview = view.findViewById(R.id.preview)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        // The chosen file does not come back here; it arrives later through
        // onDataReceivedFromActivity.
        pickBtn.setOnClickListener {
            openCustomChooser(INPUT_IMAGE_TYPE)
        }
        deleteBtn.setOnClickListener {
            removeImage()
        }
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        Log.d(TAG, "onFragmentResume started")
        val activity = getActivity() as MainNew
        val currentIdea: Entity.Idea? = activity.currentIdea
        if (currentIdea != null) {
            this.currentIdea = currentIdea
            val finalCurrentIdea: Entity.Idea? = this.currentIdea
            if (finalCurrentIdea != null){
                // A null or empty stored path leaves fileImage as it was, so an image picked
                // earlier in this fragment's life stays shown.
                if (!finalCurrentIdea.solutionImage.isNullOrEmpty()) {
                    val image = finalCurrentIdea.solutionImage
                    if (image != null) {
                        fileImage = File(image)
                    }
                }
                val currentIdea: Entity.Idea? = this.currentIdea
                if (currentIdea != null) {
                    currentIdea.step = IdeaFlowPageAdapter.FLOW_5_STEP
                }
                // Saving comes before the redraw, so the step is stored even when no image exists.
                saveInfo(finalCurrentIdea)
                // Runs on every resume; setOnClickListener replaces the earlier listener, so
                // clicks are not handled twice.
                initListeners()
                showFragmentData()
            }
        }
    }

    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }

    override fun showFragmentData() {
        Log.d(TAG, "showFragmentData started")
        // With no image this path calls removeImage, which also saves an empty solutionImage and
        // disables the next button.
        if (fileImage != null) {
            setImage()
        } else {
            removeImage()
        }
    }

    //MARK: Other Functions
    private fun setImage(){
        Log.d(TAG, "setImage started")
        if (fileImage != null){
            context?.let {
                // Clearing any earlier Glide request on preview first keeps an older, slower load
                // from landing over the new image.
                Glide.with(it)
                    .clear(preview)
                Glide.with(it)
                    .load(fileImage)
                    .into(preview)
                currentIdea?.let {
                    it.step = IdeaFlowPageAdapter.FLOW_5_STEP
                    // The Elvis fallback keeps solutionImage non-null; the idea is updated and the
                    // next button enabled only when a context exists.
                    it.solutionImage = fileImage?.path ?: ""
                    saveInfo(it)
                    enableNextBtn()
                }
            }
            // The switcher flips even when context is null, so it can show the preview container
            // without a loaded image.
            changeImageViewSwitcher(true)
        }
    }

    private fun removeImage(){
        Log.d(TAG, "removeImage started")
        fileImage = null
        clearImage()
        changeImageViewSwitcher(false)
        currentIdea?.let {
            it.step = IdeaFlowPageAdapter.FLOW_5_STEP
            it.solutionImage = ""
            saveInfo(it)
        }
        disableNextBtn()
    }

    private fun clearImage(){
        context?.let {
            Log.d(TAG, "clearImage started")
            Glide.with(it)
                .clear(preview)
            // The placeholder replaces whatever Glide had drawn, so a removed image does not
            // linger.
            preview.setImageDrawable(it.getDrawable(R.drawable.place_holder))
        }
    }

    private fun changeImageViewSwitcher(showImage: Boolean){
        Log.d(TAG, "changeImageViewSwitcher started, showImage=$showImage")
        if (showImage) {
            // The id checks make repeated calls with the same flag do nothing; showNext is called
            // only when the visible child is the wrong one. For example, with pickBtn visible and
            // showImage true, it flips to previewContainer and fades the delete button in over
            // 250.
            if (switcher.currentView.id != R.id.previewContainer) {
                switcher.showNext()
                Animations.fadeIn(250, deleteBtn, View.VISIBLE) { }
            }
        } else {
            if (switcher.currentView.id != R.id.pickBtn) {
                switcher.showNext()
                Animations.fadeOut(250, deleteBtn, View.GONE) { }
            }
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")
        if (fragmentInteraction.actionSucceded){
            // The cast throws ClassCastException if data is not a File; a success with null data
            // leaves fileImage null, so setImage does nothing.
            fileImage = fragmentInteraction.data as File?
            setImage()
        } else {
            removeImage()
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }


    companion object {

        //MARK: Companion declarations
        val TAG = "Audi-Step5"

        /**
         * Builds the fragment with the given arguments bundle.
         */
        @JvmStatic
        fun newInstance(arg: Bundle): Step5 {
            val myFragment = Step5()
            myFragment.setArguments(arg)
            return myFragment
        }
    }

}
