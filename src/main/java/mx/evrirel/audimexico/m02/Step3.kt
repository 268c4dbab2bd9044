/*
 * Runs the image step of an idea flow: the user picks a picture, sees it in a preview with a
 * delete button, or clears it again. The path of the chosen file is written to
 * currentIdea.problemImage, and saveInfo is called after each change. onCreateView inflates the
 * layout and binds the views. onFragmentResume then takes the idea from the hosting activity,
 * restores fileImage from the stored path and attaches the listeners. Finally, showFragmentData
 * picks either setImage or removeImage. The fileImage field is the state shared by all of these,
 * and null means no image.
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
import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Animations

class Step3 : FlowIdeaMainFragment() {

    companion object {
        private const val TAG = "Audi-Step3"
        fun getTAG() : String{
            return TAG
        }

        @JvmStatic
        fun newInstance(arg: Bundle): Step3 {
            val fragment = Step3()
            fragment.arguments = arg
            return fragment
        }
    }

    private lateinit var pickBtn : CardView
    private lateinit var switcher : ViewSwitcher
    private lateinit var preview : ImageView
    private lateinit var deleteBtn : ImageView
    /**
     * Null means nothing is picked, and showFragmentData then takes the removeImage path.
     */
    private var fileImage : File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        // The view is assigned before createFragmentView because initViews reads
        // currentFragmentView, not the rootView argument.
        currentFragmentView = inflater.inflate(R.layout.fragment_idea_flow3, container, false)
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return currentFragmentView
    }

    override fun createFragmentView(rootView: View?) {
        Log.d(FlowIdeaMainFragment.TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        // If the view were null, the lateinit fields would stay unset, and initListeners or
        // changeImageViewSwitcher would throw UninitializedPropertyAccessException.
        currentFragmentView?.let {
            pickBtn = it.findViewById(R.id.pickBtn)
            switcher = it.findViewById(R.id.switcher)
            deleteBtn = it.findViewById(R.id.deleteBtn)
            preview = it.findViewById(R.id.preview)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        pickBtn.setOnClickListener {
            openCustomChooser(INPUT_IMAGE_TYPE)
        }
        deleteBtn.setOnClickListener{
            removeImage()
        }
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        Log.d(TAG, "onFragmentResume started")
        (activity as MainNew).currentIdea?.let{ mainIdea ->
            currentIdea = mainIdea
            currentIdea?.let{ idea ->
                if( idea.createdAt.isNullOrEmpty() )
                    // createdAt is filled only when missing, so an idea resumed later keeps its
                    // original date.
                    idea.createdAt = Step1.buildServerDate()

                if( !idea.problemImage.isNullOrEmpty() )
                    idea.problemImage?.let { path -> fileImage = File(path) }

                // The step is set before saveInfo, so the saved idea carries this step.
                currentIdea?.step = IdeaFlowPageAdapter.FLOW_3_STEP
                saveInfo(idea)
                // This runs on every resume; setOnClickListener replaces the earlier listener, so
                // clicks do not stack.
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

        // setImage returns Unit, never null, so the elvis branch runs only when fileImage itself
        // is null.
        fileImage?.let{ image ->
            setImage()
        }?: removeImage()
    }

    private fun setImage(){
        Log.d(TAG, "setImage started")
        fileImage?.let{ image ->
            context?.let{ ctx ->
                /*Make sure we dont have image on previous request loaded*/
                Glide.with(ctx).clear(preview)

                /*Load the requested image*/
                Glide.with(ctx).load(image).into(preview)

                /*Flag requested image to mainIdea entity*/
                currentIdea?.let { idea ->
                    idea.problemImage = image.path
                    saveInfo(idea)

                    enableNextBtn()
                }
            }
            // The switcher flips even when context is null and nothing was loaded.
            changeImageViewSwitcher(true)
        }
    }

    private fun removeImage(){
        Log.d(TAG, "removeImage started")
        fileImage = null

        clearImage()

        changeImageViewSwitcher(false)

        currentIdea?.let { idea ->
            idea.problemImage = ""
            saveInfo(idea)
        }

        disableNextBtn()
    }

    private fun clearImage(){
        context?.let { ctx ->
            Log.d(TAG, "clearImage started")
            Glide.with(ctx).clear(preview)
            // The placeholder replaces whatever Glide last drew.
            preview.setImageDrawable(ctx.getDrawable(R.drawable.place_holder))
        }
    }

    private fun changeImageViewSwitcher(showImage : Boolean) {
        Log.d(TAG, "changeImageViewSwitcher started, showImage=$showImage")
        if( showImage ){
            // A ViewSwitcher holds two children, so showNext toggles between them; checking the
            // current id makes repeated calls harmless, for example calling setImage twice does
            // not flip back to pickBtn.
            if( switcher.currentView.id != R.id.previewContainer ){
                switcher.showNext()
                Animations.fadeIn(250, deleteBtn, View.VISIBLE) {}
            }
        }else{
            if( switcher.currentView.id != R.id.pickBtn ){
                switcher.showNext()
                Animations.fadeOut(250, deleteBtn, View.GONE) {}
            }
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")
        if(fragmentInteraction.actionSucceded){
            // A null payload leaves fileImage null, and setImage then does nothing; a payload that
            // is not a File throws ClassCastException.
            fileImage = fragmentInteraction.data as File?
            setImage()
        }else{
            // A failed pick also clears an image that was already shown.
            removeImage()
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }
}
