/*
 * Runs the integrity-and-compliance home screen: onCreate builds and configures the views, and
 * every onResume asks IntegrityComplianceRepository, through the inherited serverClient, for the
 * category list and, on API 24 and above, the home text and avatar. Server categories are matched
 * by name against the local menu from UtilsIC, and the filled menu is handed to a two-column grid
 * adapter. A tapped tile either opens DetailTopicsCompliance with type, id, title and description
 * extras or, for RISK_MANAGEMENT, downloads that category's first file and opens it as a PDF. The
 * loader shown by getInfoHome is hidden by the category and PDF callbacks.
 */
package mx.evrirel.audimexico.mic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.adapters.TopicsICAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.i_c.GenericItem
import mx.evrirel.android.localcontentmanager.i_c.Integrity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.IntegrityComplianceRepository
import mx.evrirel.util.Utilies

/**
 * Implements TopicsICAdapter.OnItemClicked so the adapter built in initListeners can report taps
 * back to onItemClicked through the `this` passed to its constructor.
 */
class MainIntegrityCompliance : MainActivity2(), TopicsICAdapter.OnItemClicked {

    private val TAG = "MainIntegrityCompliance"
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var lnContainer: LinearLayout? = null
    private lateinit var wbDescHomeOne: WebView
    private var txvDescHomeOne: TextView? = null
    private var txvDescHomeTwo: TextView? = null
    private var txvDescHomeThree: TextView? = null
    private var imvAvatar: ImageView? = null
    private var topicsICAdapter: TopicsICAdapter? = null
    private var rvMenuSecction: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integrity_compliance)
        onActivityCreate()
    }

    /**
     * Order matters: initViews must run first, because initDefaultContent touches the lateinit
     * wbDescHomeOne, which would throw UninitializedPropertyAccessException if it had not been
     * assigned yet.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started!")
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews() {
        headerTitle = findViewById(R.id.titulo_detalle)
        headerBackBtn = findViewById(R.id.btnHeaderScroll)
        lnContainer = findViewById(R.id.lnContainer)
        wbDescHomeOne = findViewById(R.id.wbDescHomeOne)
        txvDescHomeOne = findViewById(R.id.txvDescHomeOne)
        txvDescHomeTwo = findViewById(R.id.txvDescHomeTwo)
        txvDescHomeThree = findViewById(R.id.txvDescHomeThree)
        imvAvatar = findViewById(R.id.imvAvatar)
        // loaderContainer is not declared in this class; it is assigned here so the inherited
        // showLoader and hideLoader have a view to work on.
        loaderContainer = findViewById(R.id.loaderContainer)
        rvMenuSecction = findViewById(R.id.rvMenuSecction)
    }

    fun initDefaultContent() {
        headerTitle?.text = getString(R.string.integridad_y_compliance_i_c)
        val typeface = Typeface.createFromAsset(assets, "font/auditype_normal.otf")
        wbDescHomeOne.settings.javaScriptEnabled = true
        wbDescHomeOne.settings.loadWithOverviewMode = true
        wbDescHomeOne.settings.useWideViewPort = true
        wbDescHomeOne.settings.setFixedFontFamily(typeface.toString())
        wbDescHomeOne.settings.defaultFontSize = 14
        // Once a page finishes loading, the container is asked to lay out again, so it can resize
        // to the new height of the WebView content.
        wbDescHomeOne.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                lnContainer?.requestLayout()
            }
        }
    }

    fun initListeners() {
        headerBackBtn?.setOnClickListener { this@MainIntegrityCompliance.onBackPressed() }
        val context = applicationContext
        // The adapter and grid are set up only when applicationContext is non-null; otherwise the
        // list gets no adapter and category results are never shown.
        if (context != null) {
            topicsICAdapter = TopicsICAdapter(this)
            rvMenuSecction?.let {
                // Clearing onFlingListener removes any fling or snap handling already attached to
                // the list, so flings use the default scrolling.
                it.onFlingListener = null
                it.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                it.adapter = topicsICAdapter
                // Two columns, so menu tiles are laid out in pairs row by row.
                it.layoutManager = GridLayoutManager(context, 2)
            }
        }
    }

    /**
     * Each handled Integrity value is written as its own id under "type", and the item's id, title
     * and description are added for the detail screen to read.
     */
    private fun goToTopicIntegrityCompliance(typeView: Integrity, item: GenericItem) {
        val intent = Intent(applicationContext, DetailTopicsCompliance::class.java)
        when (typeView) {
            Integrity.INTEGRIDAD -> intent.putExtra("type", Integrity.INTEGRIDAD.id)
            Integrity.COMPLIANCE -> intent.putExtra("type", Integrity.COMPLIANCE.id)
            Integrity.RISK_MANAGEMENT -> intent.putExtra("type", Integrity.RISK_MANAGEMENT.id)
            Integrity.SISTEMA_DENUNCIAS -> intent.putExtra("type", Integrity.SISTEMA_DENUNCIAS.id)
            Integrity.EVENTS -> TODO()
            Integrity.ESTADISTICS -> TODO()
        }
        intent.putExtra("id", item.id)
        intent.putExtra("title", item.title)
        intent.putExtra("description", item.description)
        startActivity(intent)
    }

    /**
     * Both requests run on every resume, not only on first creation, so content is fetched again
     * each time the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        getAllListCategories()
        // Html.FROM_HTML_MODE_LEGACY and the two-argument Html.fromHtml require API 24 (N). Below
        // that, neither the home text nor the loader is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getInfoHome()
        }
    }

    /**
     * showLoader is called here, but this callback never hides it; hideLoader is called only from
     * the category and PDF paths.
     */
    private fun getInfoHome() {
        showLoader()
        val applicationContext = applicationContext
        IntegrityComplianceRepository.getHomeInfo(applicationContext,"integrity-and-compliance/home",serverClient) { _, item ->
            item?.let {
                // The `!!` on description, quote and imvAvatar throws a NullPointerException if
                // any of them is null. A null item leaves the views unchanged.
                txvDescHomeOne?.text = Html.fromHtml(UtilsIC.getCleanString(it.description!!), Html.FROM_HTML_MODE_LEGACY)
                txvDescHomeTwo?.text = Html.fromHtml(UtilsIC.getCleanString(it.quote!!), Html.FROM_HTML_MODE_LEGACY)
                Utilies.handleImageFromAWS(applicationContext, imvAvatar!!, it.imageUrl, R.mipmap.ic_ceo,
                )
            }
        }
    }

    private fun getAllListCategories() {
        IntegrityComplianceRepository.getListCategories(applicationContext,"integrity-and-compliance/categories",serverClient) { _, list ->
            if (!list.isNullOrEmpty()) {
                Log.e(TAG, "lista contenido ${list.size}")
                // Example: if the server returns a category named "COMPLIANCE" and the menu has
                // "compliance", the names match ignoring case, and that menu entry takes the
                // server id, title and description, with typeView set to 1. Menu entries with no
                // match keep their defaults, and server categories with no menu entry are dropped.
                // A null server name becomes the string "null" through toString().
                val listMenu = UtilsIC.getListMenu()
                listMenu.forEach { item ->
                    list.find { it.name.toString().equals(item.name, ignoreCase = true)}
                        ?.let { genericItem ->
                            item.apply {
                                id = genericItem.id
                                title = genericItem.title
                                typeView = 1
                                description = genericItem.description
                            }
                        }
                }
                // The loader is hidden before the adapter is filled, on both the non-empty and the
                // empty path.
                hideLoader()
                topicsICAdapter?.addAll(listMenu)
            } else {
                hideLoader()
                Log.e(TAG, "lista vacia")
            }
        }
    }

    /**
     * Only the first file of the category is used. A null or empty files list, or a null file_url,
     * skips both the download and the toast.
     */
    private fun getListSubcategories(idCategorie: Int) {
        val applicationContext = applicationContext
        IntegrityComplianceRepository.getListCategoriesById(
            applicationContext,"integrity-and-compliance/categories/",serverClient,idCategorie
        ) { _, listDetailCategories ->
            if (listDetailCategories != null) {
                listDetailCategories.files?.firstOrNull()?.let {
                    it.file_url?.let { url ->
                        if (url.isNotEmpty()) {
                            downLoadFileIntegrityPDF(url) {
                                hideLoader()
                            }
                        } else {
                            hideLoader()
                            Toast.makeText(
                                applicationContext, getString(R.string.message_advertensing_ic), Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Each failure path shows a toast and calls onFinish(false): empty URL, no internet, failed
     * download or null file, and no PDF viewer. onFinish(true) is called only after startActivity
     * succeeds.
     */
    private fun downLoadFileIntegrityPDF(urlPdf: String, onFinish: (success: Boolean) -> Unit) {
        if (urlPdf.isNotEmpty()) {
            val context = applicationContext
            if (ServerClient.appHasInternet(context)) {
                AWSClient.getInstance(context).downLoadFile(urlPdf) { success, file ->
                    if (success && file != null) {
                        /** Create the intent for the PDF. */
                        val intent = Intent(Intent.ACTION_VIEW)
                        // Assigning flags replaces any flags already set. The read grant lets the
                        // receiving viewer open the FileProvider content URI, which is built from
                        // the authority held in the general_file_provider string.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        intent.setDataAndType(
                            FileProvider.getUriForFile(
                                context,
                                context.getString(R.string.general_file_provider),
                                file
                            ),
                            "application/pdf"
                        )
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles application/pdf; that case is caught and reported as a failure.
                        try {
                            startActivity(intent)
                            onFinish.invoke(true)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                            onFinish.invoke(false)
                        }
                    } else {
                        Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                        onFinish.invoke(false)
                    }
                }
            } else {
                Toast.makeText(context, R.string.general_internet_error_message, Toast.LENGTH_SHORT).show()
                onFinish.invoke(false)
            }
        } else {
            Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
            onFinish.invoke(false)
        }
    }

    /**
     * RISK_MANAGEMENT tiles open a PDF for the item's id instead of the detail screen. Every other
     * tile needs a non-null typeItem, or the `!!` throws.
     */
    override fun onItemClicked(item: GenericItem, position: Int) {
        if (item.typeItem == Integrity.RISK_MANAGEMENT) {
            getListSubcategories(item.id)
        } else {
            goToTopicIntegrityCompliance(item.typeItem!!, item)
        }
    }
}
