/*
 * Lets the user attach a PDF to the idea and previews its first page. A File passed to
 * onDataReceivedFromActivity goes to setImage, which renders page 0 into a bitmap and loads it
 * into the preview with Glide. It then flips the switcher to the preview, stores the path as
 * documentFile and calls saveInfo. onFragmentResume adopts the activity's idea and re-renders any
 * stored path, while removeImage undoes the file, preview, switcher, documentFile and bitmap.
 * pdfFile and pdfBitmap are the shared state, and showFragmentData chooses setImage or removeImage
 * depending on whether pdfBitmap is set.
 */
package mx.evrirel.audimexico.m02

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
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

class Step8 : FlowIdeaMainFragment() {
    private lateinit var pickBtn: CardView
    private lateinit var preview: ImageView
    private lateinit var deleteBtn: ImageView
    private lateinit var switcher: ViewSwitcher

    private var pdfFile: File? = null
    private var pdfBitmap: Bitmap? = null

    companion object {
        val TAG = "Audi-Step8"

        @JvmStatic
        fun newInstance(arg: Bundle): Step8 {
            val frag = Step8()
            frag.arguments = arg
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_idea_flow8, container, false)
        currentFragmentView = view

        createFragmentView(currentFragmentView)

        super.innerTag = TAG
        return view
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")

        currentFragmentView?.let { c ->
            pickBtn = c.findViewById(R.id.pickBtn)
            switcher = c.findViewById(R.id.switcher)
            deleteBtn = c.findViewById(R.id.deleteBtn)
            preview = c.findViewById(R.id.preview)
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")

        pickBtn.setOnClickListener {
            openCustomChooser(INPUT_PDF_TYPE)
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
        // Next is enabled whether or not a document is attached.
        enableNextBtn()
        Log.d(TAG, "onFragmentResume started")
        (activity as MainNew).currentIdea?.let { activityIdea ->
            currentIdea = activityIdea
        }
        currentIdea?.let {idea ->
            idea.documentFile?.let { data ->
                if (data.isNotEmpty()){
                    // If the stored path fails to render, pdfBitmap ends up null, so
                    // showFragmentData below ends in removeImage and documentFile is cleared.
                    pdfFile = File(idea.documentFile!!)
                    renderPDF(pdfFile!!) {
                        changeImageViewSwitcher(it)
                    }
                }
            }

            currentIdea?.step = IdeaFlowPageAdapter.FLOW_8_STEP
            saveInfo(idea)

            initListeners()
            // After a successful render pdfBitmap is set, so showFragmentData goes through
            // setImage and renders the same file a second time.
            showFragmentData()
        }


    }

    override fun getFragmentData() {
        Log.d(TAG, "getFragmentData started")
    }

    override fun showFragmentData() {
        Log.d(TAG, "showFragmentData started")
        pdfBitmap?.let {
            setImage()
        }?:run {
            removeImage()
        }
    }

    private fun setImage(){
        Log.d(TAG, "setImage started")
        if (pdfFile != null){
            renderPDF(pdfFile!!){ rendered ->
                changeImageViewSwitcher(rendered)
                if (rendered) {
                    // documentFile is written only after a successful render, so a file that fails
                    // here leaves the stored path unchanged.
                    currentIdea?.documentFile = pdfFile?.path ?: ""
                    currentIdea?.step = IdeaFlowPageAdapter.FLOW_8_STEP
                    currentIdea?.let{ data ->
                        saveInfo(data)
                        enableNextBtn()
                    }
                }
            }
        }

    }

    /**
     * Runs synchronously and calls onFinish once before returning. It passes true only when every
     * step up to the Glide load finished without an Exception. A missing file, a non-PDF file or a
     * document with no pages throws from open, the PdfRenderer constructor or openPage(0), and the
     * result is false.
     */
    private fun renderPDF(pdfFile: File, onFinish: (rendered: Boolean) -> Unit){
        Log.d(TAG, "renderPDF file=${pdfFile.name}")
        var rendered = false
        try {
            // the first page is drawn into this bitmap
            pdfBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)

            val fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            var renderer: PdfRenderer? = null
            var page: PdfRenderer.Page? = null
            try {
                renderer = PdfRenderer(fd)

                page = renderer.openPage(0)

                pdfBitmap?.let {
                    page?.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            } finally {
                // The page is closed before the renderer, because PdfRenderer refuses to close while a
                // page is open. The renderer closes the descriptor it owns; without one it is closed here.
                page?.close()
                if (renderer != null) renderer.close() else fd.close()
            }

            // Without a context nothing is loaded into the preview, yet rendered is still set to
            // true.
            context?.let{ c ->
                pdfBitmap?.let {
                    Glide.with(c).load(it).into(preview)
                }
            }

            rendered = true

        }catch (e: Exception){
            // On failure the fresh bitmap is recycled and dropped, so showFragmentData sees null
            // and takes the removeImage path.
            pdfBitmap?.let { bm ->
                if (!bm.isRecycled){
                    bm.recycle()
                    pdfBitmap = null
                }

            }
            e.printStackTrace()
        }

        onFinish(rendered)
    }

    /**
     * Glide clears the preview and the placeholder is set before the bitmap is recycled at the
     * end, so the ImageView no longer points at the bitmap when it is freed.
     */
    private fun removeImage(){
        Log.d(TAG, "removeImage started")
        pdfFile = null
        clearImage()
        changeImageViewSwitcher(false)
        currentIdea?.let {
            it.documentFile = ""
            saveInfo(it)
        }

        pdfBitmap?.let { bm ->
            if (!bm.isRecycled){
                bm.recycle()
                pdfBitmap = null
            }

        }
    }

    private fun clearImage(){
        context?.let { c ->
            Log.d(TAG, "clearImage started")

            Glide.with(c).clear(preview)
            preview.setImageDrawable(c.getDrawable(R.drawable.place_holder))
        }

    }

    /**
     * The two children of the switcher are told apart by the ids checked here, and showNext runs
     * only when the other child is showing. For example, with pickPDF showing, true flips to
     * previewContainer and fades deleteBtn in, and a second true changes nothing.
     */
    private fun changeImageViewSwitcher(showImage: Boolean){
        Log.d(TAG, "changeImageViewSwitcher started, showImage=$showImage")
        if (showImage){
            if (switcher.currentView.id != R.id.previewContainer){
                switcher.showNext()
                Animations.fadeIn(250, deleteBtn, View.VISIBLE){}
            }
        }else{
            if (switcher.currentView.id != R.id.pickPDF){
                switcher.showNext()
                Animations.fadeOut(250, deleteBtn, View.GONE){}
            }
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")

        if (fragmentInteraction.actionSucceded){
            // A payload that is not a File throws ClassCastException. A null payload leaves
            // pdfFile null, so setImage does nothing. A failed action clears any document already
            // attached.
            pdfFile = fragmentInteraction.data as File?
            setImage()
        }else{
            removeImage()
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }
}
