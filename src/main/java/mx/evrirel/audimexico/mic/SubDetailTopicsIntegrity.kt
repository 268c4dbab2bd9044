/*
 * Shows one integrity and compliance screen whose layout and content depend on the "type" extra: a
 * statistics view with sanctions and donations, or an events view with forum and coffee sections,
 * while any other value keeps a default title. Startup binds views, reads the extras, sets up two
 * lists whose ExpandableTopicsICAdapter instances report taps back to this activity, and then asks
 * IntegrityComplianceRepository for the subcategories of the "id" extra. The reply picks
 * subcategories by name and starts more document requests per year or semester, whose callbacks
 * write file URLs or sub-entries into the item lists given to the adapters. Tapping an item
 * downloads its file with AWSClient and opens it as a PDF through a FileProvider URI. A loader
 * stays visible from the first request until a chosen callback or a fallback branch hides it.
 */
package mx.evrirel.audimexico.mic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.ExpandableTopicsICAdapter
import mx.evrirel.adapters.OnItemClicked
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.android.localcontentmanager.i_c.Integrity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.IntegrityComplianceRepository

/**
 * Serves as the OnItemClicked listener for both adapters, since each is built with this activity,
 * and typeView decides how a click is handled.
 */
class SubDetailTopicsIntegrity : MainActivity2(), OnItemClicked {

    /* WebViews */
    private lateinit var wbDescOne: WebView
    /**
     * wbDescOne shows the intent's HTML description for events or the sanctions description for
     * statistics, while wbDescTwo is made visible only for statistics and then holds the donations
     * description.
     */
    private lateinit var wbDescTwo: WebView

    /* Views */
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    /**
     * rvTopicsEvent always gets itemAdapter1 and rvTopicsEstadistic gets itemAdapter2, so whatever
     * is added to itemAdapter1 lands in the first list for either type.
     */
    private var rvTopicsEvent: RecyclerView? = null
    private var rvTopicsEstadistic: RecyclerView? = null
    private var txvTitleItem: TextView? = null
    private var txvItem2Title: TextView? = null
    private var imvItemIcon: ImageView? = null
    private var imvItem2Icon: ImageView? = null
    /**
     * Hidden in both the statistics and the events branch.
     */
    private var txvDescEstadistics: TextView? = null

    /* Adapters */
    private var itemAdapter1: ExpandableTopicsICAdapter? = null
    private var itemAdapter2: ExpandableTopicsICAdapter? = null

    /* Data */
    private var typeView: Integrity? = null
    /**
     * Stays null when the activity has no extras, which skips the network load. When extras exist
     * but lack "id", getInt gives -1 and that value is still sent.
     */
    private var idCategorie: Int? = null
    /**
     * HTML text from the "description" extra, empty by default. Only the events branch renders it
     * directly.
     */
    private var description: String = ""

    /* Constants */
    private val TAG = "SubDetailTopicsCompliance"

    /**
     * The layout must be set before onActivityCreate, because every findViewById call in initViews
     * looks up views in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integrity_subdetail)
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started!")

        // Order matters: initDefaultContent touches the WebViews, which are lateinit and would
        // throw if initViews had not assigned them first.
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews() {
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        txvDescEstadistics = findViewById(R.id.txvDescEstadistics)
        rvTopicsEvent = findViewById(R.id.rvSections)

        // loaderContainer comes from MainActivity2. It is assigned here, before initDefaultContent
        // calls showLoader.
        loaderContainer = findViewById(R.id.loaderContainer)

        rvTopicsEstadistic = findViewById(R.id.rvSectionsCoffe)
        txvTitleItem = findViewById(R.id.txvTitleItem)
        txvItem2Title = findViewById(R.id.txvItem2Title)
        imvItemIcon = findViewById(R.id.imvItemIcon)
        imvItem2Icon = findViewById(R.id.txvItem2Icon)

        wbDescOne = findViewById(R.id.wbDescOne)
        wbDescTwo = findViewById(R.id.wbDescTwo)
    }

    fun initDefaultContent() {
        val extras = intent.extras
        var title = ""

        if (extras != null) {
            // A type of 0 or less, including a missing key, calls finish(). finish() does not stop
            // this method, so the rest still runs with typeView null and takes the default title
            // branch.
            val type = extras.getInt("type", 0)
            description = extras.getString("description", "")
            idCategorie = extras.getInt("id", -1)

            if (type > 0)
                typeView = Integrity.fromInt(type)
            else
                finish()
        }

        // Each typed branch also adjusts views and returns the local title, so the value of the
        // when is what headerTitle shows. For example, a type mapped to EVENTS yields "Eventos"
        // and renders description in wbDescOne at once.
        title = when (typeView) {
            Integrity.ESTADISTICS -> {
                title = "Estadísticas"

                // Statistics keeps both WebViews visible and relabels the two section headers with
                // the sanciones and donaciones strings and icons.
                txvDescEstadistics?.visibility = View.GONE
                wbDescTwo.visibility = View.VISIBLE

                txvTitleItem?.text = getString(R.string.sanciones)
                imvItemIcon?.setImageResource(R.drawable.ic_sanciones)

                txvItem2Title?.text = getString(R.string.donaciones)
                imvItem2Icon?.setImageResource(R.drawable.ic_donaciones)

                title
            }
            Integrity.EVENTS -> {
                title = "Eventos"

                txvDescEstadistics?.visibility = View.GONE
                // Events hides wbDescTwo, so only the first WebView shows text.
                wbDescTwo.visibility = View.GONE

                wbDescOne.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)

                title
            }
            else -> {
                title = getString(R.string.integridad_y_compliance_i_c)
                title
            }
        }

        headerTitle?.text = title

        // Both RecyclerViews get the same setup: no fling listener, a fall-down layout animation,
        // their adapter, and a vertical, non-reversed LinearLayoutManager.
        if (applicationContext != null) {
            itemAdapter1 = ExpandableTopicsICAdapter(this)
            itemAdapter2 = ExpandableTopicsICAdapter(this)

            // SetAdapterAndOthers
            rvTopicsEvent?.onFlingListener = null
            rvTopicsEvent?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                applicationContext,
                R.anim.layout_animation_fall_down
            )
            rvTopicsEvent?.adapter = itemAdapter1
            rvTopicsEvent?.layoutManager = LinearLayoutManager(
                applicationContext,
                RecyclerView.VERTICAL,
                false
            )

            // SetAdapterAndOthers
            rvTopicsEstadistic?.onFlingListener = null
            rvTopicsEstadistic?.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                applicationContext,
                R.anim.layout_animation_fall_down
            )
            rvTopicsEstadistic?.adapter = itemAdapter2
            rvTopicsEstadistic?.layoutManager = LinearLayoutManager(
                applicationContext,
                RecyclerView.VERTICAL,
                false
            )
        }

        // Both WebViews get JavaScript enabled, the same font setting and a default font size of
        // 14.
        val normalTypFace1 = Typeface.createFromAsset(getAssets(), "font/auditype_normal.otf")
        wbDescOne.getSettings().setJavaScriptEnabled(true)
        wbDescOne.getSettings().setFixedFontFamily(normalTypFace1.toString())
        wbDescOne.getSettings().setDefaultFontSize(14)

        val normalTypFace2 = Typeface.createFromAsset(getAssets(), "font/auditype_normal.otf")
        wbDescTwo.getSettings().setJavaScriptEnabled(true)
        wbDescTwo.getSettings().setFixedFontFamily(normalTypFace2.toString())
        wbDescTwo.getSettings().setDefaultFontSize(14)

        // Copying the mutable property to a local lets the null check smart-cast it. The loader is
        // shown before the request so that the callbacks in getListSubcategories can hide it.
        val id = idCategorie
        if (id != null) {
            showLoader()
            getListSubcategories(id)
        }
    }

    fun initListeners() {
        headerBackBtn?.setOnClickListener {
            // The header back button behaves like the system back action.
            onBackPressed()
        }
    }

    /**
     * Metodo que obtiene la lista de Sub-categorias.
     */
    private fun getListSubcategories(id: Int) {
        // The callback gets the subcategory list or null, and null hides the loader at once.
        // Otherwise UtilsIC.getListIntegrityService turns the reply into items. Entries are
        // matched by name ignoring case, so "Sanctions" and "sanctions" both match.
        IntegrityComplianceRepository.getSubcategorieTopicIntergity(
            applicationContext, "integrity-and-compliance/subcategories/", serverClient, id
        ) { result, listTopics ->
            if (listTopics != null) {
                // Statistics fills the first list with sanctions by semester and the second list
                // with donations by year.
                if (typeView === Integrity.ESTADISTICS) {
                    val listSubTopics = UtilsIC.getListIntegrityService(listTopics)
                    var generic: GenericItem? =
                        listSubTopics.firstOrNull {
                            it.name.toString().equals("sanctions", ignoreCase = true)
                        }
                    if (generic != null) {
                        // The sanctions description replaces whatever wbDescOne held.
                        wbDescOne.loadDataWithBaseURL(
                            null, generic.description!!, "text/html", "UTF-8", null
                        )
                        // listSanctions is read at index 0 for the previous year and index 1 for
                        // the current year, so it must hold at least two entries. Each entry's
                        // listSubTopic items with ids 1 and 2 receive the URL of the matching
                        // semester.
                        val listSanctions = UtilsIC.getListSanctions()

                        // Four requests are started one after another without waiting on each
                        // other: previous year semester 1, previous year semester 2, then the same
                        // two for the current year.
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergitySemester(
                            applicationContext,
                            "integrity-and-compliance/documents/by-subcategory/",
                            serverClient,
                            generic.id,
                            UtilsIC.getCurrentYear() - 1,
                            1
                        ) { resultYear1, listTopicDoc1 ->
                            if (listTopicDoc1 != null) {
                                // The non-empty check guards the [0] index. Only the first
                                // returned document is used, and a null or empty value leaves the
                                // item's file_url unchanged.
                                if (listTopicDoc1.value != null && !listTopicDoc1.value!!.isEmpty()) {
                                    listSanctions[0].listSubTopic?.forEach { item ->
                                        if (item.id == 1) {
                                            item.file_url = listTopicDoc1.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }
                        // The last argument picks the semester and matches the item id. With
                        // current year Y, this request asks for Y-1, semester 2, and fills the
                        // item with id 2 in listSanctions[0].
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergitySemester(
                            applicationContext,
                            "integrity-and-compliance/documents/by-subcategory/",
                            serverClient,
                            generic.id,
                            UtilsIC.getCurrentYear() - 1,
                            2
                        ) { resultYear1, listTopicDoc1 ->
                            if (listTopicDoc1 != null) {
                                if (listTopicDoc1.value != null && !listTopicDoc1.value!!.isEmpty()) {
                                    listSanctions[0].listSubTopic?.forEach { item ->
                                        if (item.id == 2) {
                                            item.file_url = listTopicDoc1.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }

                        // This is the same pattern for the current year, and it writes into
                        // listSanctions[1] instead.
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergitySemester(
                            applicationContext,
                            "integrity-and-compliance/documents/by-subcategory/",
                            serverClient,
                            generic.id,
                            UtilsIC.getCurrentYear(),
                            1
                        ) { resultYear2, listTopicDoc2 ->
                            if (listTopicDoc2 != null) {
                                if (listTopicDoc2.value != null && !listTopicDoc2.value!!.isEmpty()) {
                                    listSanctions[1].listSubTopic?.forEach { item ->
                                        if (item.id == 1) {
                                            item.file_url = listTopicDoc2.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergitySemester(
                            applicationContext,
                            "integrity-and-compliance/documents/by-subcategory/",
                            serverClient,
                            generic.id,
                            UtilsIC.getCurrentYear(),
                            2
                        ) { resultYear2, listTopicDoc2 ->
                            if (listTopicDoc2 != null) {
                                if (listTopicDoc2.value != null && !listTopicDoc2.value!!.isEmpty()) {
                                    listSanctions[1].listSubTopic?.forEach { item ->
                                        if (item.id == 2) {
                                            item.file_url = listTopicDoc2.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }
                        // The list is given to itemAdapter1 as soon as the requests are started.
                        // The callbacks set file_url on items of listSanctions later, when their
                        // replies arrive.
                        itemAdapter1?.addAll(listSanctions)
                    }

                    // generic is reused for the donations search, which runs whether or not a
                    // sanctions entry was found.
                    generic =
                        listSubTopics.firstOrNull {
                            it.name.toString().equals("donations", ignoreCase = true)
                        }
                    if (generic != null) {
                        wbDescTwo.loadDataWithBaseURL(
                            null, generic.description!!, "text/html", "UTF-8", null
                        )
                        // For donations, each item's id is compared with the year itself. With
                        // current year Y, the request for Y-1 sets file_url on the item whose id
                        // is Y-1.
                        val listDonation = UtilsIC.getListYear()
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergityYear(
                            applicationContext, "integrity-and-compliance/documents/by-subcategory/", serverClient,
                            generic.id, UtilsIC.getCurrentYear() - 1
                        ) { resultYear1, listTopicDoc1 ->
                            if (listTopicDoc1 != null) {
                                if (listTopicDoc1.value != null && !listTopicDoc1.value!!.isEmpty()) {
                                    listDonation.forEach { item ->
                                        if (item.id == UtilsIC.getCurrentYear() - 1) {
                                            item.file_url = listTopicDoc1.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }
                        // In the statistics path, only this current-year callback hides the
                        // loader. It does so before checking the result, so a null reply still
                        // clears it.
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergityYear(
                            applicationContext, "integrity-and-compliance/documents/by-subcategory/", serverClient,
                            generic.id, UtilsIC.getCurrentYear()
                        ) { resultYear2, listTopicDoc2 ->
                            hideLoader()
                            if (listTopicDoc2 != null) {
                                if (listTopicDoc2.value != null && !listTopicDoc2.value!!.isEmpty()) {
                                    listDonation.forEach { item ->
                                        if (item.id == UtilsIC.getCurrentYear()) {
                                            item.file_url = listTopicDoc2.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }
                        itemAdapter2?.addAll(listDonation)
                    } else {
                        // Without a donations entry, no callback in this path would hide the
                        // loader, so it is hidden here.
                        hideLoader()
                    }
                } else if (typeView === Integrity.EVENTS) {
                    // Events fills the first list with integrityForum documents by year, in the
                    // same way as donations. coffeeDate fills the second list with sub-entries per
                    // year.
                    val listSubTopics = UtilsIC.getListIntegrityService(listTopics)
                    var generic: GenericItem? =
                        listSubTopics.firstOrNull {
                            it.name.toString().equals("integrityForum", ignoreCase = true)
                        }
                    if (generic != null) {
                        val listYear = UtilsIC.getListYear()
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergityYear(
                            applicationContext, "integrity-and-compliance/documents/by-subcategory/", serverClient,
                            generic.id, UtilsIC.getCurrentYear() - 1
                        ) { resultYear1, listTopicDoc1 ->
                            if (listTopicDoc1 != null) {
                                if (listTopicDoc1.value != null && !listTopicDoc1.value!!.isEmpty()) {
                                    listYear.forEach { item ->
                                        if (item.id == UtilsIC.getCurrentYear() - 1) {
                                            item.file_url = listTopicDoc1.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergityYear(
                            applicationContext, "integrity-and-compliance/documents/by-subcategory/", serverClient,
                            generic.id, UtilsIC.getCurrentYear()
                        ) { resultYear2, listTopicDoc2 ->
                            if (listTopicDoc2 != null) {
                                if (listTopicDoc2.value != null && !listTopicDoc2.value!!.isEmpty()) {
                                    listYear.forEach { item ->
                                        if (item.id == UtilsIC.getCurrentYear()) {
                                            item.file_url = listTopicDoc2.value!![0].file_url
                                        }
                                    }
                                }
                            }
                        }
                        itemAdapter1?.addAll(listYear)
                    }

                    generic =
                        listSubTopics.firstOrNull {
                            it.name.toString().equals("coffeeDate", ignoreCase = true)
                        }
                    if (generic != null) {
                        // listCoffes[0] receives the previous year's documents and listCoffes[1]
                        // the current year's. Each gets a fresh list of the returned items
                        // retitled "Tarde de café con" plus the item name, and a null value gives
                        // an empty sub-list.
                        val listCoffes = UtilsIC.getListYear()
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergityYear(
                            applicationContext,
                            "integrity-and-compliance/documents/by-subcategory/",
                            serverClient,
                            generic.id,
                            UtilsIC.getCurrentYear() - 1
                        ) { resultYear1, listTopicDoc1 ->
                            hideLoader()
                            if (listTopicDoc1 != null) {
                                val listSubCoffes = ArrayList<GenericItem>()
                                listSubCoffes.clear()
                                listTopicDoc1.value?.forEach { item ->
                                    item.title = "Tarde de café con ${item.name}"
                                    listSubCoffes.add(item)
                                }
                                listCoffes[0].listSubTopic = listSubCoffes
                            }
                        }
                        // Both coffee callbacks call hideLoader, so the loader goes away when the
                        // first of them returns.
                        IntegrityComplianceRepository.getSubcategorieDocumentTopicIntergityYear(
                            applicationContext, "integrity-and-compliance/documents/by-subcategory/", serverClient,
                            generic.id, UtilsIC.getCurrentYear()
                        ) { resultYear2, listTopicDoc2 ->
                            hideLoader()
                            if (listTopicDoc2 != null) {
                                val listSubCoffes = ArrayList<GenericItem>()
                                listSubCoffes.clear()
                                listTopicDoc2.value?.forEach { item ->
                                    item.title = "Tarde de café con ${item.name}"
                                    listSubCoffes.add(item)
                                }
                                listCoffes[1].listSubTopic = listSubCoffes
                            }
                        }
                        itemAdapter2?.addAll(listCoffes)
                    } else {
                        // With no coffeeDate entry, no callback in the events path hides the
                        // loader, so it is hidden here.
                        hideLoader()
                    }
                }
            } else {
                // A null subcategory reply ends loading here.
                hideLoader()
            }
        }
    }

    /**
     * Statistics and events clicks are handled alike. The loader is shown first and then hidden on
     * every way out of those branches: on a missing URL, on an empty URL with a toast, or when the
     * download callback reports its status.
     */
    override fun onItemClicked(item: GenericItem, position: Int) {
        showLoader()
        var urlFile = ""
        when (typeView) {
            Integrity.ESTADISTICS -> {
                // The return inside run leaves onItemClicked itself, because run is inline and the
                // return is non-local.
                urlFile = item.file_url ?: run { hideLoader(); return }

                if (urlFile.isNotEmpty())
                    this.downLoadFileIntegrityPDF(urlFile) {
                        hideLoader()
                    }
                else {
                    hideLoader()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.message_advertensing_ic),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            Integrity.EVENTS -> {
                urlFile = item.file_url ?: run { hideLoader(); return }

                if (urlFile.isNotEmpty())
                    this.downLoadFileIntegrityPDF(urlFile) {
                        hideLoader()
                    }
                else {
                    hideLoader()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.message_advertensing_ic),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                getString(R.string.integridad_y_compliance_i_c)
            }
        }
    }

    /**
     * Descarga el archivo PDF
     */
    private fun downLoadFileIntegrityPDF(urlPdf: String, finishFun: (status: Boolean) -> Unit) {
        // Each branch calls finishFun once. It passes false for an empty URL, no connection, a
        // failed download or no PDF viewer, and true once a viewer activity has been started.
        if (urlPdf.isNotEmpty()) {
            val mContext = applicationContext
            // The connection is checked with ServerClient.appHasInternet before downloading.
            // Without a connection, the internet error toast is shown instead.
            if (ServerClient.appHasInternet(mContext)) {
                AWSClient.getInstance(mContext).downLoadFile(urlPdf)
                { status, outPutFile ->
                    if (status && outPutFile != null) {
                        // The downloaded file is exposed through FileProvider with the authority
                        // stored in general_file_provider. The read-permission flag lets the
                        // viewing app open that content URI.
                        val target = Intent(Intent.ACTION_VIEW)
                        target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        target.setDataAndType(
                            FileProvider.getUriForFile(
                                mContext,
                                mContext.getString(R.string.general_file_provider),
                                outPutFile
                            ),
                            "application/pdf"
                        )
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles application/pdf, and that case is reported as a failure.
                        try {
                            startActivity(target)
                            finishFun(true)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(mContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                            finishFun(false)
                        }
                    } else {
                        Toast.makeText(
                            mContext,
                            R.string.general_error_message,
                            Toast.LENGTH_SHORT
                        ).show()
                        finishFun(false)
                    }
                }
            } else {
                Toast.makeText(
                    mContext,
                    R.string.general_internet_error_message,
                    Toast.LENGTH_SHORT
                ).show()
                finishFun(false)
            }
        } else {
            Toast.makeText(
                applicationContext,
                R.string.general_error_message,
                Toast.LENGTH_SHORT
            ).show()
            finishFun(false)
        }
    }
}
