/*
 * Shows the user's booked trips in a list, fetched from the server through BookingRepository and
 * filtered by the stored control number. onCreateView inflates the layout. initViews finds the
 * views, builds the empty adapter and creates the ServerClient from the stored token.
 * initListeners attaches that adapter to the list. On resume or refresh, a loader is shown and the
 * request starts 250 ms later. Its callback stores the result in newsData, fills the adapter and
 * then cross-fades the list or the empty-state layout on timers. Tapping a trip's QR opens
 * DetailTrip with the trip, or both legs of a round trip, as JSON.
 */
package mx.evrirel.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import mx.evrirel.adapters.MyTripsAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.DetailTrip
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.net.Response
import mx.evrirel.repositories.BookingRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.AppConfigUtils
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import org.json.JSONObject

class TripsFragment: MainSectionFragment(),
    ServerClient.ErrorCodeListener, MyTripsAdapter.OnItemInteraction {

    private var preferences: SharedPreferences? = null
    private var contentView : ConstraintLayout? = null
    private var templateLoader: FrameLayout? = null
    private var notContentContainer: ConstraintLayout? = null
    var reserveBtn: AppCompatButton? = null
    private var myTripsAdapter: MyTripsAdapter? = null
    /**
     * Trips from the last response. It stays null until a fetch succeeds and is cleared in place
     * when a later fetch fails; resumeActivity refetches only while it is null or empty.
     */
    private var newsData: ArrayList<Response.DetailTrip>? = null
    private var recycler: RecyclerView? = null
    private var tv_qr: TextView? = null
    var localData: LocalData? = null
    /**
     * Chooses which body text the QR access popup shows.
     */
    private var isReserved: Boolean = false
    /**
     * Stays an empty string when no token is stored; it is handed to ServerClient once, in
     * initViews.
     */
    private var authoritation = ""
    var lenguaje: String = "es"
    /**
     * Assigned in initViews; requestDataFromServer would throw
     * UninitializedPropertyAccessException if it ran first.
     */
    lateinit var serverClient: ServerClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback registered with this fragment as lifecycle owner takes system back
        // presses while the fragment is started, so they are only logged. It is removed when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, "handleOnBackPressed")
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_trips, container, false)
        // The findViewById lookups in initViews all go through currentFragmentView, so it must
        // hold this view before they run.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return view
    }

    override fun initViews() {
        super.initViews()
        Log.d(TAG, "initViews")
        // The adapter starts with no items and is filled later through setItems in showData.
        // Without a context, the adapter and localData stay null and showData changes nothing.
        val adapter  = context?.let { MyTripsAdapter(it, arrayListOf(), this) }
        this.myTripsAdapter = adapter
        localData = context?.let { LocalData.getInstance(it) }
        preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)

        if (preferences != null) {
            val token = preferences!!.getString(Constants.accessToken, "")
            if (!token.isNullOrEmpty()) {
                authoritation = token
            }
        }

        templateLoader = currentFragmentView?.findViewById(R.id.template_loader)
        notContentContainer = currentFragmentView?.findViewById(R.id.template_empty_trips)
        reserveBtn = currentFragmentView?.findViewById(R.id.reserveBtn)
        contentView = currentFragmentView?.findViewById(R.id.template_trips)
        tv_qr = currentFragmentView?.findViewById(R.id.tv_qr)
        recycler = currentFragmentView?.findViewById(R.id.recycle_trips)
        // The token is read only at this point, so a token stored later is not used until
        // initViews runs again. The fragment registers itself as the error listener.
        serverClient = ServerClient(context, authoritation, Utilies.getConstant(
                context?.getString(R.string.a)
            ), lenguaje, 409, this
        )
        // Without a booking module or its "reserved" value in the config, the flag stays false.
        isReserved = AppConfigUtils.getInstance()?.getModule("booking")?.optBoolean("reserved", false) ?: false
    }

    override fun initListeners() {
        super.initListeners()
        recycler?.apply {

            // Clears any fling listener already set on the list.
            setOnFlingListener(null)
            val linearLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            layoutManager = linearLayoutManager
            adapter = myTripsAdapter
            setHasFixedSize(true)
            invalidate()
        }

        tv_qr?.setOnClickListener{
            showAlert()
        }

        reserveBtn?.setOnClickListener{
            reverseTrip()
        }
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // resumeActivity fetches only when no trips are held, while getFragmentData asks the host
        // for local info on every resume.
        resumeActivity()
        getFragmentData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getFragmentData() {
        super.getFragmentData()
        // The host's answer comes back through onDataReceivedFromActivity with INFO_LOCAL_ACTION.
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(null, INFO_LOCAL_ACTION, 0, "", null, TAG))
    }

    override fun showFragmentData() {
        super.showFragmentData()
    }

    private fun showData() {

        Log.d(innerTag, "showData started")
        // With newsData null the adapter keeps its current items, but the inner loader is hidden
        // in every case.
        if (newsData != null && myTripsAdapter != null) {
            myTripsAdapter!!.setItems(newsData!!)
            myTripsAdapter!!.notifyDataSetChanged()
            recycler?.apply {
                scheduleLayoutAnimation()
            }
        }
        hideInnerLoader()
    }

    fun resumeActivity() {
        Log.d(innerTag, "onResume started")
         // Trips already held are kept when returning to this screen; onRefresh fetches
         // regardless.
         if(newsData.isNullOrEmpty()){
             hideInnerLoader()
             showLoader()
             // The no-argument Handler posts to the calling thread's looper, so the request starts
             // 250 ms after the loader is shown.
             Handler().postDelayed({
                 requestDataFromServer(false)
             }, 250)
         }
    }

    /**
     * After 500 ms, a non-empty list fades the empty state out and the content in, while null or
     * empty does the reverse. After 1000 ms the loading template fades to zero and is set GONE,
     * and the list fades in.
     */
    private fun handleNoContentView() {
        Handler().postDelayed({
            if(!newsData.isNullOrEmpty()) {
                if (newsData?.isEmpty() == true) {
                    Animations.fadeIn(250, notContentContainer, View.VISIBLE) {
                    }
                } else {
                    Animations.fadeOut(250, notContentContainer, View.GONE) {
                    }
                    Animations.fadeIn(250, contentView, View.VISIBLE) {
                    }
                }
            }
            else{
                Animations.fadeOut(250, contentView, View.GONE) {
                }
                Animations.fadeIn(250, notContentContainer, View.VISIBLE) {
                }
            }

        }, 500)

        Handler().postDelayed({
            Animations.alphaAnimationToZero(templateLoader, 250) {
                it?.visibility = View.GONE
            }
            Animations.alphaAnimationToOne(recycler, 250) {
                it?.visibility = View.VISIBLE
            }
        }, 1000)
    }

    private fun requestDataFromServer(forceResearch: Boolean) {

        context?.let{
            val params = JSONObject()
            val filters = JSONObject()
            val pagination = JSONObject()

            // Asks for page 1 with a limit of 70 and all set to true. The control number filter is
            // an empty string when none is stored.
            pagination.put("all",true)
            pagination.put("page",1)
            pagination.put("limit",70)

            filters.put("controlNumber", preferences?.getString(Constants.userControlNumber, ""))
            filters.put("listForReservations", true)

            params.put("action", "list")
            params.put("pagination", pagination)
            params.put("filters", filters)

            // Success with a non-empty list replaces newsData. Any other outcome empties the held
            // list, or leaves it null, so showData shows no items. The no-content transition runs
            // after either branch.
            BookingRepository.getTrips(it, serverClient, params, localData) { success, tripsData ->
                if (success && !tripsData.isNullOrEmpty()){
                    newsData = tripsData
                    hideRefreshLoader()
                    hideInnerLoader()
                    showData()
                    hideLoader()
                }
                else{
                    newsData?.clear()
                    hideInnerLoader()
                    hideRefreshLoader()
                    showData()
                    hideLoader()
                }
                handleNoContentView()
            }
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(
            TAG,
            "onDataReceivedFromActivity, action=" + fragmentInteraction.action + ", stringData=" + fragmentInteraction.stringData + ", intData=" + fragmentInteraction.intData + " success=" + fragmentInteraction.actionSucceded
        )
        // Only INFO_LOCAL_ACTION is acted on; any other action just hides the inner loader.
        if (fragmentInteraction.action == INFO_LOCAL_ACTION) {
            if (fragmentInteraction.actionSucceded) {
                Log.d(TAG, "onDataReceivedFromActivity ended, INFO_LOCAL_ACTION")
                prepareLocalData(fragmentInteraction)
            } else {
                initDefaultContent()
            }
        }
        else{
            hideInnerLoader()
        }
    }

    /**
     * The cast throws ClassCastException if data is non-null but not an Entity.InfoGenerals. A
     * null value skips all the work.
     */
    private fun prepareLocalData(fragmentInteraction: FragmentInteraction) {
        val localInfo =
            fragmentInteraction.data as Entity.InfoGenerals?
        if (localInfo != null) {
            Log.d(TAG, "prepareLocalData started")
            if (localInfo.id > 0) {

                GlobalScope.async(Dispatchers.Default) {
                }
            }
        }
    }

    /**
     * Reads stored trips from LocalData. A non-empty result is shown; otherwise the default
     * content is set up. All three loaders are hidden either way.
     */
    private fun getLocalData() {
        BookingRepository.getLocalTrips(localData) { b, localTripsData ->
            if (b && !localTripsData.isNullOrEmpty()){
                newsData = localTripsData
                showData()
            }else{
                initDefaultContent()
            }
            hideLoader()
            hideInnerLoader()
            hideRefreshLoader()
        }
    }

    /**
     * The popup is shown by the host through SHOW_POPUP_ACTION, and the dialog constant tells the
     * host which dialog it is. Nothing happens without a mainListener.
     */
    private fun showAlert(){
        val bodyRes : Int = if(isReserved) R.string.dialog_Booking_QrAccess_body else R.string.dialog_SinBooking_QrAccess_body
        val body = getString(bodyRes)
        mainListener?.let { listener ->
            val data = PoUpContent(
                getString(R.string.popup_attention),
                body,
                getString(R.string.general_cancel_label),
                getString(R.string.dialog_Booking_QrAccess_btnAceptar),
                ConfirmationDialog.DIALOG_BOOKING_ALERT_QR_ACCESS)

            listener.onFragmentViewInteraction(FragmentInteraction("", SHOW_POPUP_ACTION, 0, "", data, TAG))
        }
    }

    /**
     * Asks the host to open the fragment at MainBookingFragment.position, passing an empty Bundle.
     */
    private fun reverseTrip(){
        mainListener?.let { listener ->
            val params = Bundle()
            listener.onFragmentViewInteraction(FragmentInteraction(params, OPEN_FRAGMENT_ACTION, MainBookingFragment.position, "", "", TAG))
        }
    }

    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
    }

    override fun onViewQrClicked(item: Response.DetailTrip, position: Int) {
        context?.let { ctx ->
            val intent = Intent(ctx, DetailTrip::class.java)
            // For a round trip, every held trip with the same tripID and bookingDate goes out as
            // one JSON array, tapped item included. For example, an outbound and a return leg
            // sharing both values give a list of 2. If newsData is null, the filter gives null and
            // Gson writes the text "null".
            if (item.bookingType == "round") {
                val allTrips = newsData?.filter { it.tripID == item.tripID && it.bookingDate == item.bookingDate }
                intent.putExtra(DetailTrip.PUTEXTRAJSON_BOOKINGTRIP, Gson().toJson(allTrips))
                intent.putExtra(DetailTrip.PUTEXTRA_TYPE_TRIP, "round_trip")
            } else {
                intent.putExtra(DetailTrip.PUTEXTRAJSON_BOOKINGTRIP, Gson().toJson(item))
                intent.putExtra(DetailTrip.PUTEXTRA_TYPE_TRIP, "simple_trip")
            }
            startActivity(intent)
        }
    }

    /**
     * Same delayed fetch as resumeActivity, but it runs even when trips are already held.
     */
    override fun onRefresh() {
        super.onRefresh()
        hideInnerLoader()
        showLoader()
        Handler().postDelayed({
            requestDataFromServer(false)
        }, 250)
    }

    companion object {
        val TAG = "TripsFragment"
        @JvmStatic
        fun newInstance(args: Bundle): TripsFragment {
            // Only stores the given arguments; nothing in this fragment reads them.
            val fragment: TripsFragment = TripsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
