/*
 * Shows the user's historical trips in a RecyclerView, fetched from the server through
 * BookingRepository. initViews reads the stored access token and builds the ServerClient with it,
 * and reads the booking module's "reserved" flag. initListeners attaches the adapter and makes the
 * QR label open a popup. On resume, resumeActivity fetches only while no trips are held; the
 * callback fills the adapter and then handleNoContentView fades between the empty and content
 * containers. Tapping an item opens DetailHistory with that trip as JSON.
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
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import mx.evrirel.adapters.HistoriesAdapter
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.DetailHistory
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

class HistoriesFragment : MainSectionFragment(), ServerClient.ErrorCodeListener,
    HistoriesAdapter.OnItemInteraction {
    /**
     * Trips from the last successful response; null until one arrives, and emptied in place when a
     * later request fails or returns nothing.
     */
    private var newsData: ArrayList<Response.DetailTrip>? = null
    private var myTripsAdapter: HistoriesAdapter? = null
    lateinit var serverClient: ServerClient
    /**
     * Stays empty unless preferences hold a non-empty token, and is read only when the
     * ServerClient is built in initViews.
     */
    private var authoritation = ""
    private var preferences: SharedPreferences? = null
    var reserveBtn: AppCompatButton? = null
    /**
     * Chooses the popup body text in showAlert.
     */
    private var isReserved: Boolean = false
    private var tv_qr: TextView? = null
    private var contentView: ConstraintLayout? = null
    private var notContentContainer: ConstraintLayout? = null
    private var tv_empty_booking: TextView? = null
    private var templateLoader: FrameLayout? = null
    private var recycler: RecyclerView? = null
    var localData: LocalData? = null
    /**
     * Passed to the ServerClient; nothing here changes it.
     */
    var lenguaje: String = "es"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_histories, container, false)
        // Assigned before createFragmentView; initViews looks up every child view through this
        // field.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return view
    }

    override fun initViews() {
        super.initViews()
        Log.d(TAG, "initViews")
        // Starts with an empty list, which showData later replaces; stays null while the fragment
        // has no context.
        myTripsAdapter = context?.let { HistoriesAdapter(it, ArrayList(), this) }
        localData = context?.let { LocalData.getInstance(it) }
        preferences = context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
        if (preferences != null) {
            val token: String? = preferences!!.getString(Constants.accessToken, "")
            // A missing or empty token leaves authoritation as an empty string.
            if (token != null && token.isNotEmpty()) {
                authoritation = token
            }
        }
        templateLoader = currentFragmentView?.findViewById(R.id.template_loader)
        notContentContainer = currentFragmentView?.findViewById(R.id.template_empty_trips)
        contentView = currentFragmentView?.findViewById(R.id.template_trips)
        tv_qr = currentFragmentView?.findViewById(R.id.tv_qr)
        reserveBtn = currentFragmentView?.findViewById(R.id.reserveBtn)
        recycler = currentFragmentView?.findViewById(R.id.recycle_trips)
        tv_empty_booking = currentFragmentView?.findViewById(R.id.tv_empty_booking)
        // serverClient is lateinit, so requestDataFromServer throws
        // UninitializedPropertyAccessException if it runs before this line.
        serverClient = ServerClient(
            context, authoritation,
            Utilies.getConstant(context?.getString(R.string.a)), lenguaje, 409, this
        )

        val moduleBooking: JSONObject? =
            AppConfigUtils.getInstance()?.getModule("booking")
        // False when the booking module is absent or has no "reserved" key.
        isReserved = moduleBooking?.optBoolean("reserved", false) ?: false
    }

    override fun initListeners() {
        super.initListeners()
        recycler?.apply {
            // Removes any fling listener, so flings use the RecyclerView's default scrolling.
            onFlingListener = null
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = myTripsAdapter
            setHasFixedSize(true)
            invalidate()
        }
        tv_qr?.setOnClickListener {
            showAlert()
        }
    }

    override fun initDefaultContent() {
        // Used by loadLocalTrips as the fallback when no cached trips exist.
        reserveBtn?.visibility = View.GONE
        tv_empty_booking?.text = getString(R.string.label_booking_empty_history)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        resumeActivity()
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun getFragmentData() {
        super.getFragmentData()
    }

    override fun showFragmentData() {
        super.showFragmentData()
    }

    private fun showData() {
        Log.d(
            innerTag, "showData started"
        )
        // If newsData is still null, the adapter is left untouched; an emptied list clears the
        // rows.
        if (newsData != null && myTripsAdapter != null) {
            myTripsAdapter!!.setItems(newsData!!)
            myTripsAdapter!!.notifyDataSetChanged()
            // Replays the RecyclerView's layout animation for the newly bound rows.
            recycler?.scheduleLayoutAnimation()
        }
        hideInnerLoader()
    }

    fun resumeActivity() {
        Log.d(
            innerTag, "onResume started"
        )
        // Once trips are held, later resumes skip the request, so the list is not refreshed until
        // it is empty again.
        if (newsData == null || newsData!!.isEmpty()) {
            hideInnerLoader()
            showLoader()
            // Posted 250 ms after showing the loader, on the looper of the calling thread.
            Handler().postDelayed({
                requestDataFromServer(false)
            }, 250)
        }
    }

    private fun handleNoContentView() {
        Handler().postDelayed({
            // Runs 500 ms after the response. When trips are held, the inner check takes its else
            // branch, fading the empty container out and the content in. Otherwise only the empty
            // container fades in, and contentView is left as it was.
            if (newsData != null && !newsData!!.isEmpty()) {

                if (newsData != null) {
                    if (newsData!!.isEmpty()) {
                        Animations.fadeIn(
                            250,
                            notContentContainer,
                            View.VISIBLE
                        ) { }

                        Animations.fadeOut(250, contentView, View.GONE) { }
                    } else {
                        Animations.fadeOut(250, notContentContainer, View.GONE) { }
                        Animations.fadeIn(
                            250,
                            contentView,
                            View.VISIBLE
                        ) { }
                    }
                }

            } else {


                Animations.fadeIn(
                    250,
                    notContentContainer,
                    View.VISIBLE
                ) { }
            }
        }, 500)

        // Hide the loader, then reveal the list
        Handler().postDelayed({
            // Posted 1000 ms after the response, so the 250 ms fades begun at 500 ms have
            // finished. The list's fade-in starts from the loader's completion callback.
            Animations.alphaAnimationToZero(templateLoader, 250) { loaderView ->
                loaderView?.visibility = View.GONE
                Animations.alphaAnimationToOne(recycler, 250) { listView ->
                    listView?.visibility = View.VISIBLE
                }
            }
        }, 1000)
    }

    /**
     * Body sent: action "historical", pagination all=true, page 1, limit 10, and a controlNumber
     * filter. Does nothing while the fragment is detached from its context.
     */
    private fun requestDataFromServer(forceResearch: Boolean) {
        context?.let {
            val body = JSONObject()
            val filters = JSONObject()
            val pagination = JSONObject()
            pagination.put("all", true)
            pagination.put("page", 1)
            pagination.put("limit", 10)
            // Falls back to "" when no control number is stored. If preferences is null, org.json
            // drops the key because the value is null.
            filters.put("controlNumber", preferences?.getString(Constants.userControlNumber, ""))
            body.put("action", "historical")
            body.put("pagination", pagination)
            body.put("filters", filters)

            BookingRepository.getTrips(
                it,
                serverClient,
                body,
                localData,
            ) { success, response ->
                if (success && response != null && response.isNotEmpty()) {
                    // Success path: store the list, clear every loader and bind the rows.
                    newsData = response
                    hideRefreshLoader()
                    hideInnerLoader()
                    showData()
                    hideLoader()
                } else {
                    // Failure or empty result: a previous list is cleared so showData empties the
                    // adapter, and a null list stays null. Both paths then run
                    // handleNoContentView, which shows the empty container.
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

    /**
     * Reads trips cached in localData. With none, it shows the default empty-history text instead,
     * then clears all three loaders either way.
     */
    private fun loadLocalTrips() {
        BookingRepository.getLocalTrips(
            localData
        ) { success, trips ->
            if (success && trips != null && trips.isNotEmpty()) {
                newsData = trips
                showData()
            } else {
                initDefaultContent()
            }
            hideLoader()
            hideInnerLoader()
            hideRefreshLoader()
        }
    }

    /**
     * Error codes reported by ServerClient are ignored here, so loaders stay as the request
     * callback leaves them.
     */
    override fun onErrorCodeRequest(errorMessage: String?, responseBody: JSONObject?) {
    }

    private fun showAlert() {
        val label: Int

        // With an active reservation the booking QR text is used; otherwise the no-booking text is
        // shown.
        label = if (isReserved) {
            R.string.dialog_Booking_QrAccess_body
        } else {
            R.string.dialog_SinBooking_QrAccess_body
        }

        // The popup is raised only through the host's listener, so nothing appears while
        // mainListener is null.
        if (mainListener != null) {
            mainListener!!.onFragmentViewInteraction(
                FragmentInteraction(
                    "", MainSectionFragment.SHOW_POPUP_ACTION, 0, "",
                    PoUpContent(
                        getString(R.string.popup_attention),
                        getString(label),
                        getString(R.string.general_cancel_label),
                        getString(R.string.dialog_Booking_QrAccess_btnAceptar),
                        ConfirmationDialog.DIALOG_BOOKING_ALERT_QR_ACCESS
                    ), TAG
                )
            )
        }
    }

    /**
     * Asks the host to open the fragment at MainBookingFragment.position, with an empty Bundle.
     */
    private fun reverseTrip() {
        if (mainListener != null) {
            mainListener!!.onFragmentViewInteraction(
                FragmentInteraction(
                    Bundle(),
                    MainSectionFragment.OPEN_FRAGMENT_ACTION,
                    MainBookingFragment.position,
                    "",
                    "",
                    TAG
                )
            )
        }
    }

    /**
     * The whole trip is serialized by Gson and passed as a JSON string under the "history" extra.
     */
    override fun onViewMoreClicked(item: Response.DetailTrip, position: Int) {
        context?.let{
            val intent = Intent(it,DetailHistory::class.java)
            intent.putExtra("history", Gson().toJson(item))
            startActivity(intent)
        }
    }

    companion object {
        val TAG = "Audi-HistoriesFragment"

        /**
         * Stores the given bundle as the fragment's arguments.
         */
        @JvmStatic
        fun newInstance(args: Bundle): HistoriesFragment {
            val fragment = HistoriesFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
