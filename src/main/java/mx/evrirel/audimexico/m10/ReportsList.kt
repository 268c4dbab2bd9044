/*
 * Shows the user's service-line reports split into an open list and a closed list, each with its
 * own empty-state label. Every time the activity resumes it shows the loader, asks
 * ServiceLineRepository for both lists and fills the two RecyclerViews from the callback. The
 * loader is hidden after a fixed 500 ms, whether or not the callback has answered by then. Both
 * lists use the one adapter field, which is rebuilt for each list, and this activity is the item
 * listener. Tapping a report copies its fields into intent extras and opens ReportsDetail.
 */
package mx.evrirel.audimexico.m10

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import mx.evrirel.adapters.ReportsRequestedAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.ServiceLineRepository

class ReportsList:MainActivity2(),ReportsRequestedAdapter.OnItemInteraction {


    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var closeHaderBtn: ImageView? = null
    private var helpHeaderBtn: ImageView? = null

    private var openReportsRecyclerView: RecyclerView? = null
    private var closedReportsRecyclerView: RecyclerView? = null
    private var reportsAdapter: ReportsRequestedAdapter? = null
    private var noInfoOpenReports : TextView? = null
    private var noInfoClosedReports : TextView? = null

    private var TAG = "Audi-ReportsList"


    /**
     * The layout must be set before onCreateActivity, because initViews looks up views in it. The
     * soft keyboard is kept hidden since the screen only lists reports.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports_list)
        onCreateActivity()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


    /**
     * The order matters: the later steps use null-safe calls on the view fields, so running them
     * before initViews would quietly do nothing.
     */
    private fun onCreateActivity() {
        initViews()
        initDefaultContent()
        initListeners()

    }

    private fun initViews() {
        headerTitle = findViewById(R.id.tvTitle)
        headerBackBtn = findViewById(R.id.back_btn)
        closeHaderBtn = findViewById(R.id.close_btn)
        helpHeaderBtn = findViewById(R.id.help_btn)
        openReportsRecyclerView = findViewById(R.id.reportesAbiertosRecycler)
        closedReportsRecyclerView = findViewById(R.id.reportesCerradosRecycler)
        // loaderContainer is not declared in this class, so this fills the field inherited from
        // MainActivity2.
        loaderContainer = findViewById(R.id.loaderContainer)
        noInfoClosedReports = findViewById(R.id.noInfoClosedReports)
        noInfoOpenReports = findViewById(R.id.noInfoOpenReports)


    }

    private fun initDefaultContent() {
        //set title header
        headerTitle?.text = getString(R.string.service_line_reports_title)

        //hide close and help button
        closeHaderBtn?.visibility = View.GONE
        helpHeaderBtn?.visibility = View.GONE
    }

    private fun initListeners() {
        //back action btn
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The lists are reloaded on every resume, including a return from ReportsDetail, not just once
     * in onCreate.
     */
    override fun onResume() {
        super.onResume()
        showLoader()
        setData()
        Handler().postDelayed({
            hideLoader()
        }, 500)
    }

    /**
     * The callback gets a success flag and the open and closed lists. When it succeeds, each list
     * picks between its RecyclerView and its empty label on its own, so one list can be empty
     * while the other shows rows.
     */
    private fun setData(){
       ServiceLineRepository.getReportsOpenAndClosed(
            applicationContext,
            serverClient
        ){
            success,openreports,closedReports->

            if (success){
                // The body runs only when an application context exists; that context feeds the
                // adapter and the animation loader.
                this.applicationContext?.let {
                    if (openreports.isEmpty()) {
                        noInfoOpenReports?.visibility = View.VISIBLE
                        openReportsRecyclerView?.visibility = View.GONE

                    }else{
                        noInfoOpenReports?.visibility = View.GONE
                        openReportsRecyclerView?.visibility = View.VISIBLE
                        // The shared adapter field is reassigned here and again for the closed
                        // list. After a load where both lists have rows, the field holds the
                        // closed-list adapter.
                        reportsAdapter = ReportsRequestedAdapter(
                                it,
                                openreports ,
                                this)
                        openReportsRecyclerView?.apply {
                            // Clears any fling listener on the view before it is set up again on a
                            // later resume.
                            this.onFlingListener = null
                            val mLayoutAnimationController: LayoutAnimationController =
                                    AnimationUtils.loadLayoutAnimation(
                                            it,
                                            R.anim.layout_animation_fall_down
                                    )
                            // The fall-down animation plays when the newly attached adapter's rows
                            // are first laid out.
                            layoutAnimation = mLayoutAnimationController
                            adapter = reportsAdapter
                            layoutManager = LinearLayoutManager(this@ReportsList.applicationContext, LinearLayoutManager.VERTICAL, false)
                            // False because the list height changes with the number of reports.
                            setHasFixedSize(false)
                        }
                    }



                    if (closedReports.isEmpty()) {
                        noInfoClosedReports?.visibility = View.VISIBLE
                        closedReportsRecyclerView?.visibility = View.GONE

                    }else{
                        noInfoClosedReports?.visibility = View.GONE
                        closedReportsRecyclerView?.visibility = View.VISIBLE
                        // Same setup as the open list, built over the closed reports.
                        reportsAdapter = ReportsRequestedAdapter(
                                it,
                                closedReports ,
                                this)

                        closedReportsRecyclerView?.apply {
                            this.onFlingListener = null
                            val mLayoutAnimationController: LayoutAnimationController =
                                    AnimationUtils.loadLayoutAnimation(
                                            it,
                                            R.anim.layout_animation_fall_down
                                    )
                            layoutAnimation = mLayoutAnimationController
                            adapter = reportsAdapter
                            layoutManager = LinearLayoutManager(this@ReportsList.applicationContext, LinearLayoutManager.VERTICAL, false)
                            setHasFixedSize(false)
                        }
                    }

                }
            }else{
                // On failure both empty labels are shown and both lists hidden, so stale rows from
                // an earlier resume do not stay visible.
                noInfoOpenReports?.visibility = View.VISIBLE
                noInfoClosedReports?.visibility = View.VISIBLE
                closedReportsRecyclerView?.visibility = View.GONE
                openReportsRecyclerView?.visibility = View.GONE
            }
        }
    }

    /**
     * Each report field becomes a separate extra under its own key, so ReportsDetail needs no
     * shared object. The id is cast to Serializable? so that the Serializable overload of putExtra
     * is chosen, and the same id goes in under both "id" and "folio".
     */
    override fun onItemClicked(item: Entity.ServiceRequestedElement, containerView: View, position: Int) {
        val intent = Intent(this.applicationContext,ReportsDetail::class.java)
        intent.putExtra("id",item.id as Serializable?)
        intent.putExtra("controlNumber",item.controlNumber)
        intent.putExtra("folio", item.id as Serializable?)
        intent.putExtra("reportDate",item.reportDate)
        intent.putExtra("phone",item.phone)
        intent.putExtra("email",item.email)
        intent.putExtra("requestedService",item.requestedService)
        intent.putExtra("generalLocation",item.generalLocation)
        intent.putExtra("secondaryLocation",item.secondaryLocation)
        intent.putExtra("technicalLocation",item.technicalLocation)
        intent.putExtra("level",item.level)
        intent.putExtra("code",item.code)
        intent.putExtra("locationReference",item.locationReference)
        intent.putExtra("columnLocationReference",item.columnLocationReference)
        intent.putExtra("incidentDescription",item.incidentDescription)
        intent.putExtra("additionalIncidentInformation",item.additionnalIncidentInfo)
        intent.putExtra("status",item.status)
        intent.putExtra("serviceLineComment",item.serviceLineComment)
        intent.putExtra("createdAt",item.createdAt)
        intent.putExtra("updatedAt",item.updatedAt)
        intent.putExtra("fullName",item.fullName)
        intent.putExtra("image",item.image)
        startActivity(intent)
    }

}
