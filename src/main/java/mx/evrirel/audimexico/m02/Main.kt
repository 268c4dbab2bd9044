/*
 * Shows the ideas program home screen: the user's stored ideas score, a horizontal pager of
 * campaigns, and buttons for my ideas, top ideas, statistics and the catalog. Setup runs in a
 * fixed order from onCreate: views are bound, the header text is set, and general data is loaded;
 * click listeners are attached only after that data load reports back, so the download URLs and
 * description payload are filled in first when the load succeeds. Each onResume, and each
 * pull-to-refresh, rereads the score from shared preferences and asks the campaigns repository for
 * fresh items, which showData pushes into the adapter. The statistics and catalog buttons record a
 * download type and open a confirmation dialog; onDialogDismissed reads that type to choose which
 * PDF to download and open. A shared isBtnPressed flag keeps more than one button action from
 * starting at once.
 */
package mx.evrirel.audimexico.m02

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.adapters.CampaignAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.repositories.CampaignsRepositiry
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.LinePagerIndicatorDecoration

/**
 * Besides being a screen, the class receives the campaign adapter's callbacks
 * (onStartCampaignClick, onItemClick) and the pull-to-refresh callback (onRefresh).
 */
open class Main: MainActivity2(), CampaignAdapter.OnItemInteraction, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var ideaScore: TextView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var headerTitle: TextView
    private var goToIdeasDescription: AppCompatButton? = null
    private lateinit var ideaCatalogBtn: LinearLayout
    private lateinit var ideaMyIdeasBtn: LinearLayout
    private lateinit var ideaTopBtn: LinearLayout
    private lateinit var ideaStatisticsBtn: LinearLayout
    private lateinit var btnStart: Button
    private lateinit var campaignRecycler: RecyclerView

    private lateinit var campaingAdapter: CampaignAdapter
    /**
     * Stays null until the repository returns results; the adapter is built with this value and
     * then given each new list through showData.
     */
    private var campaingItems: ArrayList<Entity.Campaign>? = null
    /**
     * One guard shared by every button on the screen: set before an action and cleared after it,
     * and also cleared in onResume so the buttons work again after coming back from another
     * screen.
     */
    var isBtnPressed: Boolean = false
    /**
     * Separate guard for campaign card taps, cleared in resumeActivity and after the detail screen
     * is started.
     */
    private var itemClicked: Boolean = false
    /**
     * Set to STATS_DOWLOAD_TYPE or CATALOG_DOWLOAD_TYPE just before a confirmation dialog opens;
     * onDialogDismissed reads it to know which file the user accepted.
     */
    private var downloadType = ""
    var scoreIdeas = 0

    val gsonParses = Gson()
    /**
     * These stay empty until getData succeeds: statsUrl and topPriceUrl are the download sources,
     * and ideasGeneral is passed to the description screen as the DATA extra.
     */
    var statsUrl = ""
    var ideasGeneral = ""
    var topPriceUrl = ""

    companion object {
        val TAG = "IdeasMain"
        /**
         * Only compared with downloadType, so the two values just need to differ from each other.
         */
        val STATS_DOWLOAD_TYPE = "statsDwnload"
        val CATALOG_DOWLOAD_TYPE = "catalogDonwload"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before onActivityCreate, because every findViewById there depends on this
        // layout.
        setContentView(R.layout.activity_main_ideas)

        onActivityCreate()
    }

    open fun onActivityCreate(){
        Log.d(TAG, "onActivityCreate started")

        // headerTitle is bound before initDefaultContent writes to it; getData runs last because
        // its callback attaches the listeners to views bound in initViews.
        headerTitle = findViewById(R.id.headerTitle)

        initViews()
        initDefaultContent()
        getData()
    }

    open fun initViews(){
        Log.d(TAG, "initViews started")

        loaderContainer = findViewById(R.id.loaderContainer)
        refreshLayout = findViewById(R.id.refreshLayout)
        ideaScore = findViewById(R.id.ideaScore)
        ideaCatalogBtn = findViewById(R.id.ideaPointsCatalogBtn)
        ideaMyIdeasBtn = findViewById(R.id.ideaMyIdeasBtn)
        ideaTopBtn = findViewById(R.id.ideaTopBtn)
        ideaStatisticsBtn = findViewById(R.id.ideaStatisticsBtn)
        btnStart = findViewById(R.id.btnStart)
        goToIdeasDescription = findViewById(R.id.goToIdeasDescription)

        //Recycle View
        campaignRecycler = findViewById(R.id.ideaRecycler)
        // campaingItems is still null at this point, so the adapter starts empty until showData
        // supplies a list.
        campaingAdapter = CampaignAdapter(applicationContext, campaingItems, this)
        //refrescar pagina
        refreshLayout.setOnRefreshListener(this)

        // The pager snap helper plus a horizontal LinearLayoutManager show one campaign per page,
        // and the line indicator decoration draws the page position.
        val snapHelper = PagerSnapHelper()
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(applicationContext, R.anim.layout_animation_fall_down)
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing one is removed before attaching.
        campaignRecycler.onFlingListener = null
        campaignRecycler.layoutAnimation = animation
        campaignRecycler.adapter = campaingAdapter
        campaignRecycler.addItemDecoration(LinePagerIndicatorDecoration(applicationContext, true))
        campaignRecycler.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(campaignRecycler)
    }

    open fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")

        headerTitle.text = applicationContext.getString(R.string.ideasprogram_section_title)
    }

    open fun initListeners(){
        Log.d(TAG, "initListeners started")

        // The button is disabled and flagged while the description screen is launched, then
        // re-enabled once startActivity returns.
        goToIdeasDescription?.setOnClickListener {
            if(it.isEnabled && !isBtnPressed){
                isBtnPressed = true
                it.isEnabled = false

                val params = Bundle()
                params.putString("DATA", this.ideasGeneral)

                val intent = Intent(applicationContext, IdeasDescriptionMain::class.java)
                intent.putExtras(params)

                startActivity(intent)

                it.isEnabled = true
                isBtnPressed = false
            }
        }

        btnStart.setOnClickListener {
            if(it.isEnabled && !isBtnPressed){
                isBtnPressed = true

                startActivity(Intent(applicationContext, MainNew::class.java))

                isBtnPressed = false
            }
        }

        findViewById<ImageButton>(R.id.headerBackBtn)?.setOnClickListener {
            onBackPressed()
        }

        ideaMyIdeasBtn.setOnClickListener {
            if(it.isEnabled && !isBtnPressed){
                isBtnPressed = true

                // The bounce plays first and navigation happens in its completion callback;
                // because isBtnPressed is only cleared there, taps during the animation are
                // ignored.
                Animations.bounce(findViewById<ImageView>(R.id.ideaImageBtn), 0.03, 35.0){
                    startActivity(Intent(applicationContext, MainMy::class.java))

                    isBtnPressed = false
                }
            }
        }

        ideaTopBtn.setOnClickListener {
            if(it.isEnabled && !isBtnPressed){
                isBtnPressed = true

                Animations.bounce(findViewById<ImageView>(R.id.topIdeaImageBtn), 0.03, 35.0){
                    startActivity(Intent(applicationContext, MainTop::class.java))

                    isBtnPressed = false
                }
            }
        }

        ideaStatisticsBtn.setOnClickListener {
            if(it.isEnabled && !isBtnPressed){
                isBtnPressed = true

                Animations.bounce(findViewById<ImageView>(R.id.statisticsImageBtn), 0.03, 35.0){
                    showDownloadStatistics()

                    isBtnPressed = false
                }
            }
        }

        ideaCatalogBtn.setOnClickListener {
            if(it.isEnabled && !isBtnPressed){
                isBtnPressed = true

                // Here the flag is cleared before the dialog opens, so the screen is free again
                // while the dialog is shown.
                Animations.bounce(ideaCatalogBtn, 0.03, 35.0){
                    isBtnPressed = false

                    showDownloadCatalogPDFDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        isBtnPressed = false

        resumeActivity()
    }

    open fun resumeActivity(){
        Log.d(TAG, "resumeActivity started")

        // Resets the card tap guard so a campaign can be opened again after returning from its
        // detail screen.
        itemClicked = false

        goToIdeasDescription?.isEnabled = true

        //Load stored ideas points
        preferences = applicationContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        preferences?.let {
            // A missing score is read as 0; the value is passed as a string that is never empty,
            // so the "0" fallback in setScoreWithAnimation is not reached from here.
            scoreIdeas = it.getInt(Constants.userScoreIdeas, 0)
            setScoreWithAnimation(ideaScore, "" + scoreIdeas, 1000){

            }
        }

        // On failure the previous list and adapter contents are left unchanged; on success with
        // null results showData still runs using the old list.
        CampaignsRepositiry.processNewData(applicationContext, serverClient, localData){ success, results ->
            if(success){
                results?.let { campaingItems = it }

                showData()
            }
        }
    }

    open fun showData(){
        Log.d(TAG, "showData started")

        // The start button is hidden for an empty list and shown otherwise; when the list is null
        // its visibility is left as it was.
        campaingItems?.let { it ->
            btnStart.visibility = if(it.isEmpty()) View.GONE else View.VISIBLE
        }

        campaingAdapter.setItems(campaingItems)
        campaingAdapter.notifyDataSetChanged()
        // Replays the fall-down layout animation set in initViews on the newly bound cards.
        campaignRecycler.scheduleLayoutAnimation()
    }

    fun getData(){
        Log.d(TAG, "getData started")

        // Each URL is overwritten only when its field is present, so missing fields keep their
        // previous values; listeners are attached whether or not the load succeeded.
        localData?.getUpdateGenerals { success, results ->
            if(success && (results != null)){
                results.ideas_rewards?.let {
                    topPriceUrl = it
                }
                results.ideas_stats?.let {
                    statsUrl = it
                }
                results.ideasGeneral?.let {
                    ideasGeneral = it
                }
            }

            initListeners()
        }
    }

    /**
     * Realiza una animación de conteo para un valor numérico que se asigna a un TextView
     *
     * **Lista de parámetros**
     * @param [textToAnimate] es el TextView donde se agregará el texto.
     * @param [finalValue] es el texto donde se asignará a la terminación de la animación.
     @param [durationMS] es el intervalo de tiempo en el cual termiará la animación.
     */
    fun setScoreWithAnimation(textToAnimate: TextView, finalValue: String, durationMS: Long, onFinish: () -> Unit){
        // The text always counts from 0 to 599 during durationMS, whatever finalValue is; for
        // example with 1000 ms and "42" the view runs through numbers up to 599 for one second,
        // then shows "42".
        val animator = ValueAnimator.ofInt(0, 599)
        animator.duration = durationMS
        animator.addUpdateListener { arg0 -> textToAnimate.text = arg0.animatedValue.toString() }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // An empty finalValue is shown as "0" rather than left blank.
                if(finalValue.isNotEmpty()) {
                    textToAnimate.text = finalValue
                }else{
                    textToAnimate.text = "0"
                }

                // onFinish runs only after the follow-up bounce on the text, not when the count
                // ends.
                Animations.bounce(textToAnimate, 0.05, 20.0){
                    onFinish()
                }
            }
        })
        animator.start()
    }

    /**
     * Muestra el diálogo para descargar el catálogo en PDF
     */
    fun showDownloadCatalogPDFDialog(){
        // The type has to be stored before the dialog opens, because the dialog's result comes
        // back later through onDialogDismissed with only an action string.
        downloadType = CATALOG_DOWLOAD_TYPE

        showMessageDialog(
            ConfirmationDialog.DIALOG_BTNS_CONFIRM_TYPE,
            applicationContext.getString(R.string.ideasprogram_catalogue_popup_title),
            applicationContext.getString(R.string.ideasprogram_catalogue_popup_body_label),
            applicationContext.getString(R.string.ideasprogram_catalogue_popup_btn2),
            applicationContext.getString(R.string.ideasprogram_catalogue_popup_btn1))
    }

    fun showDownloadStatistics(){
        downloadType = STATS_DOWLOAD_TYPE

        showMessageDialog(
            ConfirmationDialog.DIALOG_BTNS_CONFIRM_TYPE,
            applicationContext.getString(R.string.ideasprogram_estatistics_popup_title),
            applicationContext.getString(R.string.ideasprogram_estatistics_popup_body_label),
            applicationContext.getString(R.string.ideasprogram_estatistics_popup_btn2),
            applicationContext.getString(R.string.ideasprogram_estatistics_popup_btn1))
    }

    /**
     * Interface implementation
     */
    override fun onStartCampaignClick(item: Entity.Campaign?, position: Int) {
        // The item and position are not used: a start tap on any campaign opens MainNew, the same
        // as btnStart.
        Log.d(TAG, "onBtnPressed")

        if(!isBtnPressed){
            isBtnPressed = true

            startActivity(Intent(applicationContext, MainNew::class.java))

            isBtnPressed = false
        }
    }

    override fun onItemClick(item: Entity.Campaign, position: Int) {
        Log.d(TAG, "onItemClick item=" + item.title)

        if(!itemClicked){
            itemClicked = true

            // The campaign is sent to CampaignDetail as a JSON string under
            // FlowIdeaMainFragment.SERIALIZATE_DATA_KEY; the intent is only started on success
            // with a non-empty string.
            serializableCampaignsData(item){ success, serializateData ->
                if(success && (serializateData.isNotEmpty())){
                    application?.let { app ->
                        val intent = Intent(app, CampaignDetail::class.java)
                        intent.putExtra(FlowIdeaMainFragment.SERIALIZATE_DATA_KEY, serializateData)
                        startActivity(intent)

                        itemClicked = false
                    }
                }
            }
        }
    }

    private fun serializableCampaignsData(_item: Entity.Campaign, onFinish: (success: Boolean, serializateData: String) -> Unit){
        Log.d(TAG, "serializableCampaignsData started, _item.id=" + _item.id)

        // Only items with a positive id are serialized; an id of 0 or less reports failure at once
        // with an empty string.
        if(_item.id > 0){
            // Starts empty so that a toJson exception leaves it empty and the result is reported
            // as a failure.
            var serializateData: String? = ""

            // The Gson conversion runs on the Default dispatcher, off the main thread.
            GlobalScope.async(Dispatchers.Default) {
                try{
                    serializateData = gsonParses.toJson(_item)
                }catch(e: Exception){
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }

                // Returns to the main thread before calling onFinish, because the caller starts an
                // activity from it.
                withContext(Dispatchers.Main) {
                    if(!serializateData.isNullOrEmpty()){
                        Log.d(TAG, "serializableCampaignsData ended")

                        serializateData?.let { onFinish(true, it) }
                    } else {
                        Log.d(TAG, "serializableCampaignsData failed")

                        onFinish(false, "")
                    }
                }
            }
        } else {
            Log.d(TAG, "serializateCampaignsData failed, _item.id invalid")
            onFinish(false, "")
        }
    }

    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed action=$action")

        // Any action other than accept does nothing; on accept, downloadType chooses between the
        // statistics file and the catalog file.
        if(action == ConfirmationDialog.DIALOG_ACCEPT_OPTION){
            if (downloadType == STATS_DOWLOAD_TYPE) {
                // Connectivity is checked first; without it only a toast is shown and no download
                // starts.
                if (ServerClient.appHasInternet(applicationContext)) {
                    val awsClient = AWSClient.getInstance(applicationContext)

                    // The loader covers the download and is hidden first in the callback, before
                    // either the success or the error path.
                    awsClient?.let { it -> showLoader()
                        it.downLoadFile(statsUrl){ success, file ->
                            hideLoader()

                            if(success && (file != null)) {
                                // The downloaded file is opened in an external PDF viewer through
                                // a FileProvider content URI; the read-permission flag lets that
                                // viewer read the file, and the authority string must match the
                                // provider declared for the app.
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                intent.setDataAndType(
                                    FileProvider.getUriForFile(
                                        applicationContext,
                                        this.getString(R.string.general_file_provider),
                                        file
                                    ), "application/pdf"
                                )
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    R.string.general_error_message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        R.string.general_internet_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if(downloadType == CATALOG_DOWLOAD_TYPE){
                if (ServerClient.appHasInternet(applicationContext)) {
                    val awsClient = AWSClient.getInstance(applicationContext)

                    awsClient?.let { it ->
                        showLoader()
                        // The catalog download uses topPriceUrl, which getData fills from the
                        // ideas_rewards field.
                        it.downLoadFile(topPriceUrl) { success, file ->
                            hideLoader()
                            if(success && (file != null)){
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                intent.setDataAndType(
                                    FileProvider.getUriForFile(
                                        applicationContext,
                                        this.getString(R.string.general_file_provider),
                                        file
                                    ), "application/pdf"
                                )
                                startActivity(intent)
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    R.string.general_error_message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        R.string.general_internet_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onRefresh() {
        Log.d(TAG, "onRefresh started")

        // After a 1000 ms delay the screen is reloaded through resumeActivity, then the refresh
        // spinner is stopped.
        Handler().postDelayed({
            resumeActivity()

            refreshLayout.isRefreshing = false
        }, 1000)
    }
}
