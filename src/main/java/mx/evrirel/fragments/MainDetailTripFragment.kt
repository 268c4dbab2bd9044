/*
 * Shows the detail of one trip booking. onCreate reads a view key and a JSON-encoded
 * Response.DetailTrip from the arguments bundle, then onCreateView inflates the layout and runs
 * createFragmentView, which binds views, fills them according to the view key, and attaches the
 * cancel listeners. The return and boarded keys each choose their own departure text, hour source,
 * status block and QR image. The cancel buttons act only by sending FragmentInteraction objects to
 * mainListener, which shows popups and handles the cancel request. Arguments must be set, as
 * newInstance does, before onCreate runs.
 */
package mx.evrirel.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import java.util.TimeZone
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.net.Response
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Utilies

class MainDetailTripFragment : MainSectionFragment() {

    /**
     * Compared in initViews with FRAGMENT_TRIP_RETURN and FRAGMENT_TRIP_ABORDED; any other value
     * fills only the date and route texts.
     */
    var viewCurrent = ""
    private var currentBooking: Response.DetailTrip? = null
    private var tvDateTravel: TextView? = null
    private var tvRoute: TextView? = null
    private var tvOutTrip: TextView? = null
    private var tvHourTrip: TextView? = null
    private var ivInitQr: ImageView? = null
    private var imgStatus: ImageView? = null
    private var tvStatus: TextView? = null
    private var tvMsgStatus: TextView? = null
    private var btnCancelReturn: AppCompatButton? = null
    private var btnCancelAll: AppCompatButton? = null
    private var contentQrStatus: LinearLayout? = null
    private var contentQrView: LinearLayout? = null
    private var animationView: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no arguments, the safe call yields null and the !! throws.
        viewCurrent = arguments?.getString(KEYVIEW, "")!!
        // Gson returns null when the DATA_TRIP string is absent, so every later read of
        // currentBooking goes through a safe call.
        currentBooking = Gson().fromJson(arguments!!.getString(DATA_TRIP), Response.DetailTrip::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_detail_trip, container, false)
        // Must be set before createFragmentView, because initViews looks every view up through
        // currentFragmentView.
        currentFragmentView = v
        createFragmentView(v)
        return v
    }

    override fun createFragmentView(view: View?) {
        Log.d(MainTransportFragment.TAG, "createFragmentView started")
        // Views are bound before listeners are attached, since initListeners only reaches buttons
        // that initViews has already found.
        initViews()
        initListeners()
        initDefaultContent()
    }

    override fun initViews() {
        super.initViews()
        currentFragmentView?.let {
            tvDateTravel = it.findViewById(R.id.tvDateTravel)
            tvRoute = it.findViewById(R.id.tvRoute)
            tvOutTrip = it.findViewById(R.id.tvOutTrip)
            tvHourTrip = it.findViewById(R.id.tvHourTrip)
            ivInitQr = it.findViewById(R.id.ivInitQr)
            btnCancelReturn = it.findViewById(R.id.btnCancelReturn)
            btnCancelAll = it.findViewById(R.id.btnCancelAll)
            imgStatus = it.findViewById(R.id.imgStatus)
            tvStatus = it.findViewById(R.id.tvStatus)
            tvMsgStatus = it.findViewById(R.id.tvMsgStatus)
            contentQrStatus = it.findViewById(R.id.linearQrStatus)
            contentQrView = it.findViewById(R.id.contentQrView)
            animationView = it.findViewById(R.id.animationView)
        }
        tvDateTravel?.let {
            // bookingDate is parsed as year-month-day in the device time zone and then shown as
            // day-month-year.
            val initialDate = Utilies.getDateFromStringWithFormat(currentBooking?.bookingDate, TimeZone.getDefault(), Utilies.DATEFORMAT_YYYY_MM_DD)
            it.text = Utilies.handleCalendarDate(initialDate, Utilies.DATEFORMAT_dd_MM_YYYY)
        }
        tvRoute?.let {
           it.text = currentBooking?.planningId.toString()
        }
        // Runs after the planningId assignment, so routeDescription is the text left on tvRoute.
        tvRoute?.let {
            it.text = currentBooking?.routeDescription
        }
        var screenValue:String? = null
        // The return view takes its departure text from platformName and its hour from
        // codeData.platform.platformTime, formatted through Utilies.hour.
        if(viewCurrent == FRAGMENT_TRIP_RETURN){
            tvOutTrip?.let {
                it.text = getString(R.string.detail_anden, currentBooking?.platformName)
            }
            screenValue =  currentBooking?.codeData?.platform?.platformTime
            tvHourTrip?.let {
                // When codeData.platform.platformTime is absent, the hour text keeps its layout
                // value.
                screenValue?.let { time -> it.text = Utilies.hour(time) }
            }
            currentBooking?.status?.let {
                showStatusQr(it)
            }
            currentBooking?.codeBase64?.let{
                qrBase64(it)

            }
        }else if(viewCurrent == FRAGMENT_TRIP_ABORDED){
            tvOutTrip?.let {
                // screenValue is still null at this point, so when stopDescription is null the
                // text is set to null.
                it.text = currentBooking?.stopDescription?:screenValue
            }
            screenValue =  currentBooking?.codeData?.stop?.time

            // The boarded view shows codeData.stop.time unformatted, unlike the return view, which
            // passes its hour through Utilies.hour.
            screenValue?.let {
                tvHourTrip?.let {
                    it.text = screenValue
                }

            }
            currentBooking?.status?.let {
                showStatusQr(it)
            }
            // Only the boarded view relabels this button and makes it visible; the return view
            // leaves it as the layout defines it.
            btnCancelReturn?.let {
                it.text = "Cancelar viaje de ida"
            }
            btnCancelReturn?.visibility = View.VISIBLE
            currentBooking?.codeBase64?.let{
                qrBase64(it)

            }
        }
    }

    /**
     * The comparison is exact and case-sensitive. "used" and "cancelled" show the status block
     * with their own icon and texts and hide the animation, while any other value shows the QR
     * container and the animation.
     */
    fun showStatusQr(status:String){
        Log.e(TAG, "estatus $status")
        if (status == "used") {
            tvStatus?.let {
                it.text = getString(R.string.qr_status_used_booking)
            }
            imgStatus?.let {
                it.setImageResource(R.drawable.ic_qr_used)
            }
            tvMsgStatus?.let {
                it.text = getString(R.string.qr_msg_status_used_booking)
            }
            contentQrStatus?.visibility = View.VISIBLE
            animationView?.visibility = View.GONE

        } else if (status == "cancelled") {
            tvStatus?.let {
                it.text = getString(R.string.qr_status_cancelled_booking)
            }
            imgStatus?.let {
                it.setImageResource(R.drawable.ic_qr_cancel)
            }
            tvMsgStatus?.let {
                it.text = getString(R.string.qr_msg_status_cancelled_booking)
            }
            contentQrStatus?.visibility = View.VISIBLE
            animationView?.visibility = View.GONE

        } else {
            contentQrView?.visibility = View.VISIBLE
            animationView?.visibility = View.VISIBLE
        }
    }


    override fun initListeners() {
        super.initListeners()
        btnCancelReturn?.let {
            it.setOnClickListener {
                // The cancel request is sent before the confirmation popup is shown. bookingType
                // "go" and "back" pick the popup title, and any other value leaves the title
                // empty.
                mainListener?.onFragmentLogicInteraction(FragmentInteraction("", ACTION_REQUEST_CANCEL_TRIP, 0, "", currentBooking, TAG))
                var bodyAlert = ""
                if(currentBooking?.bookingType == "go") {
                    bodyAlert = resources.getString(R.string.title_cancel_trip_go)
                } else if(currentBooking?.bookingType == "back"){
                    bodyAlert =  resources.getString(R.string.title_cancel_trip)
                }
                mainListener?.onFragmentViewInteraction(FragmentInteraction(
                        "",
                        SHOW_POPUP_ACTION,
                        0,
                        ConfirmationDialog.DIALOG_BOOKING_CANCEL_ALERT,
                        PoUpContent(bodyAlert, getString(R.string.body_cancel_trip), "", getString(R.string.cancel_all_trip), ConfirmationDialog.DIALOG_BOOKING_CANCEL_ALERT), TAG))
            }
        }

        // Unlike the single-trip button, this one sends no cancel request; it only asks the
        // listener to show the cancel-all popup.
        btnCancelAll?.let {
            it.setOnClickListener {
                mainListener?.onFragmentViewInteraction(FragmentInteraction(
                        "",
                        SHOW_POPUP_ACTION,
                        0,
                        ConfirmationDialog.DIALOG_BOOKING_CANCEL_ALL_ALERT,
                        PoUpContent(resources.getString(R.string.title_cancel_all_trip), getString(R.string.body_cancel_trip), "", getString(R.string.cancel_all_trip), ConfirmationDialog.DIALOG_BOOKING_CANCEL_ALL_ALERT), TAG))

            }
        }

    }

    override fun initDefaultContent() {
        super.initDefaultContent()
    }

    private fun qrBase64(qrBase64: String) {
        Log.d(TAG,"showQRs "+ qrBase64)
        // The QR is drawn only on API 26 and above; on older versions a popup appears and ivInitQr
        // keeps its layout image. With no context, the drawable wraps a null bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ivInitQr?.let {
                it.setImageDrawable(bitmapToDrawable(context?.let { ctx -> Utilies.generateQR(ctx, qrBase64) }))
            }
        }else {
            showVersionDialog()
        }
    }

    private fun showVersionDialog(){
        mainListener?.onFragmentViewInteraction(FragmentInteraction(
                "",
                SHOW_POPUP_ACTION,
                0,
                ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
                PoUpContent("", getString(R.string.payroll_version_oreo), "", getString(R.string.general_accet_label), ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE), TAG))
    }

    /**
     * Passing resources lets the drawable take the screen density into account.
     */
    private fun bitmapToDrawable(bitmap: Bitmap?): BitmapDrawable {
        return BitmapDrawable(resources,bitmap)
    }

    /**
     * KEYVIEW and DATA_TRIP are the argument keys that onCreate reads, and the two FRAGMENT_TRIP
     * values are the view keys that initViews compares with viewCurrent.
     */
    companion object {
        val TAG = "Audi-DetailTripFragment"
        var FRAGMENT_TRIP_ABORDED = "AbordedTripFragment"
        var FRAGMENT_TRIP_RETURN = "ReturnTripFragment"
        var DATA_TRIP = "DataTrip"
        const val ACTION_REQUEST_CANCEL_TRIP = "ACTION_REQUEST_CANCEL_TRIP"
        val KEYVIEW = "KEY_VIEW"

        /**
         * Creates a new instance of this fragment with the given arguments.
         */
        @JvmStatic
        fun newInstance(args: Bundle)=
                MainDetailTripFragment().apply {
                    // args should carry DATA_TRIP, a JSON Response.DetailTrip, and KEYVIEW, one of
                    // the two view keys.
                    arguments = args
                }


    }
}
