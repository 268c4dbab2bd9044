/*
 * Shows the driver's trip history as a vertical list, reloaded through BookingOfflineRepository
 * each time the screen resumes. onCreate runs initViews, initDefaultContent and initListeners in
 * that order. initListeners attaches the adapter and initViews creates it, together with the
 * ServerClient that the history request needs, so initViews must come first. A successful load
 * replaces the adapter's items and plays the layout animation, and both callbacks hide the loader
 * shown before the request. Tapping a row opens OnboardingTravelActivity for that trip in its
 * historic view.
 */
package mx.evrirel.audimexico.bdu00

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.adapters.DriverTripsAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.offline.entitie.HistoryTravel
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.offline.BookingOfflineRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

open class TravelHistActivity : MainActivity2(), ServerClient.ErrorCodeListener, DriverTripsAdapter.OnItemInteraction {
    private var headerBackBtn: ImageView? = null
    private var headerTitle: TextView? = null

    private var recycler: RecyclerView? = null
    private var driverTripsAdapter: DriverTripsAdapter? = null
    /**
     * Holds the stored access token for ServerClient and stays empty when the preference is
     * missing or empty.
     */
    private var authoritation = ""
    /**
     * Handed to the adapter when it is built, then replaced by the fetched list on every
     * successful load.
     */
    private var trips = ArrayList<HistoryTravel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_hist)

        initViews()
        initDefaultContent()
        initListeners()
    }


    open fun initViews() {
        Log.d(OnboardingTravelActivity.TAG, "initViews started")

        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)

        headerBackBtn = findViewById(R.id.headerBackBtn)
        headerTitle = findViewById(R.id.headerTitle)

        recycler = findViewById(R.id.recycler)
        // Built over the still-empty trips list, with this activity as both context and
        // item-interaction listener.
        driverTripsAdapter = DriverTripsAdapter(this, trips, this)

        preferences = getSharedPreferences(Constants.appPreferences, MODE_PRIVATE)
        val preferenceAccesstoken = preferences?.getString(Constants.accessToken, "");
        if (preferenceAccesstoken != null && preferenceAccesstoken.isNotEmpty()) {
            authoritation = preferenceAccesstoken
        }

        // The client uses the token read just above and registers this activity as its error-code
        // listener.
        serverClient = ServerClient(this, authoritation, Utilies.getConstant(getString(R.string.a)), lenguaje, 409, this)
    }

    open fun initDefaultContent() {
        Log.d(OnboardingTravelActivity.TAG, "initDefaultContent started")

        headerTitle?.text = getString(R.string.menu_driver_hist)

        if (headerBackBtn != null)
            headerBackBtn!!.visibility = View.VISIBLE
    }

    open fun initListeners() {
        Log.d(OnboardingTravelActivity.TAG, "initListeners started")

        headerBackBtn?.setOnClickListener {
            this.onBackPressed()
        }

        recycler?.apply {
            setOnFlingListener(null)

            // A vertical, non-reversed layout; the adapter is attached only after this manager is
            // in place.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = driverTripsAdapter
            setHasFixedSize(true)
            invalidate()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    open fun resumeActivity() {
        Log.d(OnboardingTravelActivity.TAG, "resumeActivity started")
        // Runs on every onResume, so coming back from a trip's detail screen fetches the history
        // again.
        getDataHistory()
    }

    private fun getDataHistory() {
        showLoader()

        BookingOfflineRepository.getTravelHistory(applicationContext, serverClient, { success, travel ->
            if (success) {
                // A null list reported as success becomes an empty list, which clears the rows
                // shown.
                trips = travel ?: ArrayList()
                driverTripsAdapter?.setItems(trips)
                driverTripsAdapter?.notifyDataSetChanged()
                recycler?.adapter = driverTripsAdapter
                recycler?.scheduleLayoutAnimation()
            }

            hideLoader()
        }, { codeError, msnError ->
            hideLoader()
        })
    }

    override fun onViewClicked(item: HistoryTravel, position: Int) {
        // The detail screen gets the trip id, a passenger count and back flag of 0, and the view
        // type "historic".
        val intent = Intent(applicationContext, OnboardingTravelActivity::class.java)
        intent.putExtra("numberPassengers", 0)
        intent.putExtra("idTravel", item.id)
        intent.putExtra("backFlag", 0)
        intent.putExtra("typeView","historic")

        startActivity(intent)
    }

}
