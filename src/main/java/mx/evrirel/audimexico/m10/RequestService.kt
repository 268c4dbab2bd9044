/*
 * Lets the user pick one service from a grid and then either ask for its information by email or
 * go on to RequestServiceUbication. onCreate finds the views, sets the header, wires the
 * listeners, shows the loader and then loads the services into a 3-column grid. A tap stores the
 * chosen service in fields and relabels the continue button. The continue button reads those
 * fields together with the launching intent's extras. The email path goes through
 * showMessageDialog and comes back through onDialogDismissed, which sends the request.
 */
package mx.evrirel.audimexico.m10

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.ServicesAdapter
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.AvailableServicesRepository
import mx.evrirel.repositories.ServiceLineRepository
import mx.evrirel.util.ConfirmationDialog
import org.json.JSONObject

class RequestService : MainActivity2(),ServicesAdapter.OnItemInteraction{

    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var closeHaderBtn: ImageView? = null
    private var helpHeaderBtn: ImageView? = null
    private var continueButton: AppCompatButton? = null
    private var servicesRecyclerView: RecyclerView? = null
    private var servicesAdapter: ServicesAdapter ? = null

    private var descriptionView : View? = null
    private var descriptionTitle : TextView? = null
    private var descritiptionBody : TextView? = null
    private var instructions : TextView? = null

    private val TAG = "Audi-Request-Service"

    /**
     * Starts empty, so the first initRecycler call always asks the repository for the services.
     */
    private var availableServices = arrayListOf<mx.evrirel.android.localcontentmanager.Entity.Service>()
    /**
     * These four hold the most recent tapped service. serviceFlag stays null until an item is
     * tapped.
     */
    private var serviceSelected : String? = ""
    private var serviceId : Int? = 0
    private var serviceDescription : String? = ""
    private var serviceFlag: Boolean? = null
    /**
     * Assigned only when the launching intent carries extras. It is read only in the continue
     * click, for the email and to forward every extra.
     */
    private lateinit var bundle: Bundle

    /**
     * bundle is assigned after onActivityCreate, which still works because nothing reads it until
     * the continue button is clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_service)
        onActivityCreate()
        if (intent.extras != null){
             bundle = intent.extras!!


        }
    }


    /**
     * initListeners shows the loader before initRecycler starts the request whose callback hides
     * it.
     */
    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")

        initViews()
        initDefaultContent()
        initListeners()
        initRecycler()
    }

    private fun initRecycler() {

        val list = availableServices

        // The check is on the field; it is empty only before a successful load, so one activity
        // instance requests the services once.
        if (list.isNullOrEmpty()) {
            AvailableServicesRepository.requestAvailableServicesNew(this.applicationContext,
                    serverClient, { success,availableServices ->
                // The loader shown at the end of initListeners is hidden once the request answers.
                hideLoader()
                if (success) {



                    // On success the response list replaces the field, and the !! assumes it is
                    // non-null.
                    this.availableServices = availableServices!!
                    this.applicationContext?.let {
                        this.servicesAdapter =
                                ServicesAdapter(it, this.availableServices, this)

                            servicesRecyclerView?.apply {
                                val mLayoutAnimationController: LayoutAnimationController =
                                    AnimationUtils.loadLayoutAnimation(
                                        it,
                                        R.anim.layout_animation_fall_down
                                    )
                                layoutAnimation = mLayoutAnimationController
                                // Three columns per row, scrolling vertically and not reversed.
                                layoutManager = GridLayoutManager(it , 3, LinearLayoutManager.VERTICAL, false)
                                setHasFixedSize(true)
                                adapter = servicesAdapter
                                // Keeps up to 100 off-screen item views before they are recycled.
                                setItemViewCacheSize(100)
                                invalidate()
                            }
                    }
                } else {
                    // On failure only a toast is shown and the grid stays empty.
                    Toast.makeText(this.applicationContext, getString(R.string.general_error_message), Toast.LENGTH_SHORT).show()
                }

            })
        }

    }

    //initialize all basics views for the activity
    private fun initViews(){
        Log.d(TAG, "initViews started")

        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.tvTitle)
        headerBackBtn = findViewById(R.id.back_btn)
        closeHaderBtn = findViewById(R.id.close_btn)
        helpHeaderBtn = findViewById(R.id.help_btn)
        continueButton = findViewById(R.id.continueButton)
        servicesRecyclerView = findViewById(R.id.servicesRecyclerView)

        descriptionView = findViewById(R.id.viewDetailService)
        descriptionTitle = findViewById(R.id.titleDetailService)
        descritiptionBody = findViewById(R.id.detailService)
        instructions = findViewById(R.id.instructionsLabel2)
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")

        //set title header
        headerTitle?.text = getString(R.string.service_line_report_title)

        //hide close and help button
        closeHaderBtn?.visibility = View.GONE
        helpHeaderBtn?.visibility = View.GONE
    }


    private fun initListeners(){
        Log.d(TAG, "initListeners started")

        //back action btn
        headerBackBtn?.setOnClickListener {
            onBackPressed()
        }

        //continue btn

        continueButton?.setOnClickListener {

            // The flag comes from infoAvailable of the last tapped service. When it is true, a
            // dialog offers to email that service's information to the "email" extra, or to an
            // empty string if that extra is absent.
            if (serviceFlag!!){
                showMessageDialog(ConfirmationDialog.DIALOG_SERVICE_REQUEST_EMAIL,
                        serviceSelected!!,
                        getString(R.string.service_line_report_request_email_information),
                        getString(R.string.service_line_report_request_email_send),bundle.getString("email",""))
            }else{
                // Otherwise all incoming extras are forwarded, plus the selected service's name,
                // id and description.
                val intent = Intent(this.applicationContext,RequestServiceUbication::class.java)
                intent.putExtras(bundle)
                intent.putExtra("requestedService",serviceSelected.toString())
                intent.putExtra("requestedServiceId",serviceId)
                intent.putExtra("requestedServiceDescription",serviceDescription)
                startActivity(intent)
            }

        }
        // Shown here and hidden when the request started in initRecycler answers.
        showLoader()
    }

    /**
     * Only actions containing the submit marker send anything. The JSON carries the address and
     * the selected service name. A success is silent and a failure shows a long toast.
     */
    override fun onDialogDismissed(action: String) {
        if (action.contains(ConfirmationDialog.DIALOG_SERVICE_REQUEST_EMAIL_SUBMIT)){
            val data = JSONObject()

            // The address is all the text after the first '-' of the action.
            data.put("email",action.substringAfter("-"))
            data.put("service",serviceSelected)
            Log.d(TAG,"Request for: $data")
            ServiceLineRepository.sendEmailRequest(data,this.applicationContext,serverClient
            ){ success ->

                if (!success){
                    Toast.makeText(this.applicationContext,this.applicationContext.getString(R.string.general_error_message),Toast.LENGTH_LONG).show()
                }

            }
        }
    }
    /**
     * Nothing is reloaded here; the service list is loaded only from onCreate.
     */
    override fun onResume() {
        super.onResume()
        }

    /**
     * Shows the detail panel with the service's name and description, both with a bounce
     * animation, and hides the instructions label. The continue button's text depends on
     * infoAvailable. The button is then enabled and restyled, and the selection is stored last for
     * the continue click to use.
     */
    override fun onItemClicked(item: mx.evrirel.android.localcontentmanager.Entity.Service, containerView: View, position: Int) {
        descriptionView?.visibility = View.VISIBLE
        descriptionTitle?.apply {
            this.visibility = View.VISIBLE
            this.text = item.name
            this@RequestService.applicationContext?.let {
                this.animation = AnimationUtils.loadAnimation(it,R.anim.bounce)
            }
        }
        instructions?.visibility = View.GONE
        descritiptionBody?.apply {
            this.visibility = View.VISIBLE
            this.text = item.description
            this@RequestService.applicationContext?.let {
                this.animation = AnimationUtils.loadAnimation(it,R.anim.bounce)
            }
        }

        // infoAvailable is asserted non-null; true means the service offers information by email.
        if (item.infoAvailable!!){
            continueButton?.apply {
                this.text = getString(R.string.service_line_report_request_information)
            }
        }else{
            continueButton?.apply {
                this.text = getString(R.string.service_line_report_request_continue)
            }
        }


        continueButton?.apply {
            this.isEnabled = true
            this.background = getDrawable(R.drawable.background_main_black_bnt)
        }


         // Each tap overwrites these fields, so only the latest selection is used.
         serviceSelected = item.name
         serviceFlag = item.infoAvailable
         serviceId = item.id
         serviceDescription = item.description

    }

}
