/*
 * Shows the detail screen for one integrity and compliance category and lets the user open its
 * topics. The intent's extras choose an Integrity type, a title, an HTML description and a
 * category id. The type decides whether the description goes into a WebView or a TextView, how the
 * topic list returned by IntegrityComplianceRepository is merged with the local lists from
 * UtilsIC, and what a tapped topic opens. A tap can open a sub-detail screen, an external URL, or
 * a PDF that is downloaded through AWSClient and shared via FileProvider.
 */
package mx.evrirel.audimexico.mic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.adapters.TopicsICAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.android.localcontentmanager.i_c.Integrity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.IntegrityComplianceRepository

class DetailTopicsCompliance : MainActivity2(), TopicsICAdapter.OnItemClicked {
    private val TAG = "DetailTopicsComplianc"

    /**
     * Assigned in initViews, which must run before initDefaultContent touches it, or the lateinit
     * access throws.
     */
    private lateinit var 	wbDescOne: WebView
    private var 			headerTitle: TextView? = null
    private var 			txvDescOne: TextView? = null
    private var 			txvDescTwo: TextView? = null
    private var 			txvDescThree: TextView? = null
    private var 			headerBackBtn: ImageButton? = null
    private var 			rvTopics: RecyclerView? = null
    private var             topicsICAdapter: TopicsICAdapter? = null
    /**
     * Stays null when the intent has no extras or the type is not positive; it then selects the
     * else branches in initDefaultContent and onItemClicked.
     */
    private var typeView            : Integrity? = null

    /**
     * Null only when the intent carries no extras, which skips the fetch; a missing "id" extra
     * gives -1, which is still sent to the repository.
     */
    private var  idCategorie       : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integrity_compliance_detail)
        onActivityCreate()
    }

    /**
     * Order matters: views are looked up first, then content and the adapter are filled, and only
     * then are listeners attached.
     */
    private fun onActivityCreate(){
        Log.d(TAG, "onActivityCreate started!")
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews(){
        headerTitle = findViewById(R.id.txvHeaderTitle)
        headerBackBtn = findViewById(R.id.headerBackButton)

        wbDescOne = findViewById(R.id.wbDescOne)
        txvDescOne = findViewById(R.id.txvDescOne)
        txvDescTwo = findViewById(R.id.txvDescTwo)
        txvDescThree = findViewById(R.id.txvDescThree)
        rvTopics = findViewById(R.id.rvTopics)
        // Assigned here so it exists before initDefaultContent calls showLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
    }

    fun initDefaultContent(){
         var  title              : String = ""
         var  description        : String = ""
         intent.extras
             ?.let {
                 // A missing "type" reads as 0, which falls to finish() below.
                 val type = it.getInt("type", 0)
                 description =  it.getString("description", "")
                 title = it.getString("title", "")
                 idCategorie = it.getInt("id", -1)
                 // finish() only schedules closing, so the rest of this method still runs with
                 // typeView null.
                 if (type > 0)
                     typeView = Integrity.fromInt(type)
                 else
                     finish()
             }
        // Each type chooses which description view is visible; RISK_MANAGEMENT keeps the
        // visibilities set in the layout.
        when(typeView){
            Integrity.INTEGRIDAD ->{
                wbDescOne.visibility = View.VISIBLE
                txvDescOne?.visibility = View.GONE
                setDescriptionTopic(description, UtilsIC.getQuoteTopicforId(typeView!!))
            }
            Integrity.COMPLIANCE ->{
                wbDescOne.visibility = View.VISIBLE
                txvDescOne?.visibility = View.GONE
                setDescriptionTopic(description, UtilsIC.getQuoteTopicforId(typeView!!))
                // Compliance also hides the view that setDescriptionTopic fills with the quote.
                txvDescTwo?.visibility = View.GONE
            }
            Integrity.SISTEMA_DENUNCIAS ->{
                wbDescOne.visibility = View.GONE
                txvDescOne?.visibility = View.VISIBLE
                setDescriptionTopic(description, UtilsIC.getQuoteTopicforId(typeView!!))
            }
            Integrity.RISK_MANAGEMENT ->
                setDescriptionTopic(description, UtilsIC.getQuoteTopicforId(typeView!!))

            Integrity.EVENTS, Integrity.ESTADISTICS ->TODO()
            else ->
                getString(R.string.integridad_y_compliance_i_c)
        }
        headerTitle?.text = title
        // The activity is passed as the adapter's click listener, so taps come back to
        // onItemClicked.
        applicationContext?.let { context ->
            this.topicsICAdapter = TopicsICAdapter(this)
            this.rvTopics?.also {
                // Clearing the fling listener removes any snap behaviour, leaving plain vertical
                // scrolling.
                it.onFlingListener = null
                val animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                it.layoutAnimation = animation
                it.adapter = topicsICAdapter
                it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }

        // The loader shown here is hidden in the repository callback, whether or not data came
        // back.
        idCategorie?. let {
            showLoader()
            getListSubcategories(it)
        }
    }

    fun initListeners(){
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setDescriptionTopic( description: String, quote:String){
        Log.e(TAG,"descripcion: ${description}")
        // Complaints render cleaned HTML as styled text; every other type renders the raw HTML in
        // the WebView.
        if (typeView == Integrity.SISTEMA_DENUNCIAS){
            txvDescOne?.text = Html.fromHtml( UtilsIC.getCleanString(description), Html.FROM_HTML_MODE_LEGACY)
        }else {
            val customFont = Typeface.createFromAsset(assets, "font/auditype_normal.otf")
            // JavaScript is enabled before loading, so scripts inside the description can run.
            wbDescOne.settings.javaScriptEnabled = true
            // The HTML is passed as plain text with UTF-8 as the encoding argument, so non-ASCII
            // text in the HTML decodes as UTF-8.
            wbDescOne.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)
            wbDescOne.settings.setFixedFontFamily(customFont.toString())
            wbDescOne.settings.defaultFontSize = 14
        }
        // The quote is set for every type, even when the view holding it is hidden.
        txvDescTwo?.text = quote
    }

    private fun getListSubcategories(idCategorie: Int){
        // The callback's succeed flag is not read; only whether service is null decides what
        // happens.
        IntegrityComplianceRepository.getListCategoriesById(applicationContext,"integrity-and-compliance/categories/", serverClient, idCategorie ){ succeed, service ->
            this.hideLoader()
            service
                ?.also {
                    if (typeView == Integrity.SISTEMA_DENUNCIAS ){
                        // For complaints, only the first file of the response is used. When files
                        // is null or empty, nothing is added.
                        it.files?.firstOrNull()?.let { firstFile ->
                            topicsICAdapter?.addAll(UtilsIC.getListTopicComplaints(firstFile))
                        }
                    }else if (typeView == Integrity.COMPLIANCE ){
                        val listTopicsCompliance = UtilsIC.getListTopicCompliance()
                        // map is used only for its side effect of setting file_url on each local
                        // item; every item's name must be non-null, or !! throws.
                        listTopicsCompliance.map { itemTopic ->
                            val description = UtilsIC.findDescriptionService(it,  itemTopic.name!!)
                            // Each compliance topic takes the file_url of the service entry that
                            // findDescriptionService returns for its name.
                            itemTopic.file_url = description.file_url
                        }

                        topicsICAdapter?.addAll(listTopicsCompliance)
                    }else {
                        val listTopics =  UtilsIC.getListIntegrityService(it)
                        val listMyTopic = UtilsIC.getListTopicIntegrity()

                        // Copy the service data onto the local topic matching by title or name
                        listMyTopic.map { itemTopic ->
                            listTopics.firstOrNull() {
                                // Matching ignores case, so a service entry titled "Eventos"
                                // matches a local topic named "eventos"; local topics with no
                                // match keep their own values.
                                it.title.toString().equals(itemTopic.name, ignoreCase = true) ||
                                        it.name.toString().equals(itemTopic.name, ignoreCase = true)
                            }?.let { sel ->
                                itemTopic.id = sel.id
                                itemTopic.file_url = sel.file_url
                                itemTopic.is_parent = sel.is_parent
                                itemTopic.description = sel.description

                            }
                        }
                        topicsICAdapter?.addAll(listMyTopic)
                    }
            } ?: run{
                this.hideLoader()
                Log.e( TAG, "lista vacia")
            }
        }
    }


    /**
     * The loader is shown at once, and every branch below hides it, either directly or from the
     * download's onFinish.
     */
    override fun onItemClicked(item: GenericItem, position: Int) {
        showLoader()
        when(typeView){
            Integrity.INTEGRIDAD ->{
                if(item.is_parent == true){
                    this.hideLoader()
                    val intent  = Intent(applicationContext, SubDetailTopicsIntegrity::class.java )
                    // This comparison is case-sensitive; any other parent item opens as
                    // ESTADISTICS.
                    if ("Eventos" == item.name )
                        intent.putExtra("type", Integrity.EVENTS.id)
                    else
                        intent.putExtra("type", Integrity.ESTADISTICS.id)

                    intent.putExtra("id", item.id)
                    intent.putExtra("description", item.description)
                    startActivity(intent)
                }else{
                    // Here the loader is hidden before the download starts, so no loader is
                    // visible while the file downloads.
                    item.file_url?.also { url ->
                        this.hideLoader()
                        if (url.isNotEmpty())
                            downLoadFileIntegrityPDF(urlPdf = url, onFinish = {
                                hideLoader()
                            })
                        else
                            Toast.makeText(applicationContext, getString(R.string.message_advertensing_ic), Toast.LENGTH_SHORT).show()

                    } ?: this.hideLoader()
                }
            }

            Integrity.COMPLIANCE ->{
                // Unlike INTEGRIDAD, the loader stays visible until the download reports back
                // through onFinish.
                item.file_url?.also { url ->
                    if (url.isNotEmpty())
                        downLoadFileIntegrityPDF(urlPdf = url, onFinish = {
                            this.hideLoader()
                        })
                    else{
                        this.hideLoader()
                        Toast.makeText(applicationContext, getString(R.string.message_advertensing_ic), Toast.LENGTH_SHORT).show()
                    }
                } ?: this.hideLoader()
            }

            Integrity.SISTEMA_DENUNCIAS ->{
                // HTML items open their URL in whatever app handles ACTION_VIEW; all other file
                // types go through the PDF download.
                if (item.file_type == "html"){
                    item.file_url?.also{
                        this.hideLoader()
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    } ?: this.hideLoader()
                }else{
                    item.file_url?.also { url ->
                        if ( url.isNotEmpty() )
                            downLoadFileIntegrityPDF(urlPdf = url, onFinish = {
                                this.hideLoader()
                            })
                        else{
                            this.hideLoader()
                            Toast.makeText(applicationContext, getString(R.string.message_advertensing_ic), Toast.LENGTH_SHORT).show()
                        }
                    } ?: this.hideLoader()
                }
            }

            else-> {
                this.hideLoader()
                getString(R.string.integridad_y_compliance_i_c)
            }
        }
    }

    /**
     * Reports the outcome through onFinish: true only when a viewer activity was started, and
     * false after each error toast. Callers ignore the flag and only hide the loader.
     */
    private fun downLoadFileIntegrityPDF( urlPdf: String, onFinish: (Boolean) -> Unit ){
        // The empty check repeats the callers' own check, so an empty URL ends here with an error
        // toast.
        if (urlPdf.isNotEmpty()){
            applicationContext.let {context->
                if(ServerClient.appHasInternet(context)){
                    AWSClient.getInstance(context).downLoadFile(urlPdf) { succeed, file ->
                        if (succeed && file != null) {
                            val intent = Intent(Intent.ACTION_VIEW).apply {

                                // The read grant lets the receiving PDF app open the content URI
                                // without storage permission.
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                // The FileProvider authority comes from a string resource and must
                                // match the provider declared for the app, or getUriForFile
                                // throws.
                                setDataAndType(FileProvider
                                        .getUriForFile(context,context.getString(R.string.general_file_provider),
                                                file),"application/pdf")
                            }
                            // If no installed app handles application/pdf, startActivity throws
                            // ActivityNotFoundException, which is caught here.
                            try {
                                startActivity(intent)
                                onFinish(true)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT)
                                        .show()
                                onFinish(false)
                            }
                        } else {
                            Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT)
                                    .show()
                            onFinish(false)
                        }

                    }
                }else{
                    Toast.makeText(context, R.string.general_internet_error_message, Toast.LENGTH_SHORT)
                            .show()
                    onFinish(false)
                }
            }
        }else{
            Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT)
                    .show()
            onFinish(false)
        }
    }


}
