/*
 * Shows the details of one transport planning: its route name, date, schedule times, gate and
 * numbered stop list. newInstance packs the planning id, route name and date into arguments, and
 * onCreate reads them back. onCreateView binds the views, wires the listeners and sets the route
 * name, then asks the host through mainListener for the gate detail and shows a loader. The host
 * answers in onDataReceivedFromActivity, where prepareData casts the payload into platformDetail
 * and setData fills the views. The views must be bound before that answer arrives, because setData
 * writes only to views that are already non-null.
 */
package mx.evrirel.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import kotlin.jvm.JvmStatic
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.models.PoUpContent
import mx.evrirel.util.ConfirmationDialog

class DetailTransportFragment : MainSectionFragment() {




    /**
     * Bound by initViews from currentFragmentView and null until then, so every use goes through a
     * safe call.
     */
    private var desc_route: TextView? = null
    private var desc_stop: TextView? = null
    private var desc_date: TextView? = null
    private var desc_schedule: TextView? = null
    private var detailGateNumber: TextView? = null
    private var btn_viewMyTrips:Button? = null


    private var nameRoute: String = ""
    private var planning_id_search:Int=0
    private var dateSearch: String=""
    private var origen: String=""
    /**
     * Set by prepareData from the host's reply; it goes back to null when the payload is not an
     * Entity.platformDetail.
     */
    private var platformDetail: Entity.platformDetail?=null


    //Strings
    var stringOfNames: StringBuilder? = null

    companion object {
        /**
         * Also stored as innerTag and sent as _fragmentName, so the host can tell which fragment a
         * request or popup came from.
         */
        val TAG = "Audi-DetailTransFrag"

        val EXTRA_IDPLANNING = "extraIdPlanning"
        val EXTRA_IDNAMEROUTE = "extraNameRoute"
        val EXTRA_DATE_SEARCH = "extraDateSearch"
        val EXTRA_ORIGEN_CALL = "origen_call"

        /**
         * No origen value is put here, so for fragments built this way origen stays empty and the
         * detail request carries request code 0.
         */
        @JvmStatic fun newInstance(planning_id:Int,nameRoute:String,date_search:String): DetailTransportFragment {
            val fragment = DetailTransportFragment()



            val args = Bundle()
            args.putInt(EXTRA_IDPLANNING, planning_id)
            args.putString(EXTRA_IDNAMEROUTE, nameRoute)
            args.putString(EXTRA_DATE_SEARCH, date_search)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to 0 or an empty string, so a bare instance asks for planning 0
        // with no route name.
        arguments?.let {

            planning_id_search = it.getInt(EXTRA_IDPLANNING,0)
            nameRoute= it.getString(EXTRA_IDNAMEROUTE,"")
            origen= it.getString(EXTRA_ORIGEN_CALL,"")
            dateSearch= it.getString(EXTRA_DATE_SEARCH,"")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        Log.d(TAG, "onCreateView")
        var view = inflater.inflate(R.layout.fragment_detail_transport, container, false)
        currentFragmentView = view
        // This runs before innerTag is set, so anything in createFragmentView that reads innerTag
        // still sees its earlier value.
        createFragmentView(currentFragmentView!!)
        innerTag = TAG
        return currentFragmentView
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")

        initViews()
        initListeners()
        initDefaultContent()
        getFragmentData()
    }

    override fun initViews() {
    desc_route = currentFragmentView?.findViewById(R.id.desc_route) as TextView?
    desc_stop = currentFragmentView?.findViewById(R.id.desc_stop) as TextView?
    desc_date = currentFragmentView?.findViewById(R.id.desc_date) as TextView?
    desc_schedule = currentFragmentView?.findViewById(R.id.desc_schedule) as TextView?
    detailGateNumber = currentFragmentView?.findViewById(R.id.detailGateNumber) as TextView?

    btn_viewMyTrips = currentFragmentView?.findViewById(R.id.btn_viewMyTrips) as Button?
    }

    override fun initDefaultContent() {
        desc_route?.text = nameRoute
    }

    override fun initListeners() {

        btn_viewMyTrips?.setOnClickListener(View.OnClickListener {

            })

        // Shows the list of stop names in a popup
        desc_stop?.setOnClickListener(View.OnClickListener {
            // With no listener attached the tap does nothing; before data arrives stringOfNames is
            // null, so the popup body is empty.
            if(mainListener!=null){
                var dataToReturn = FragmentInteraction(
                    _data = "",
                    _action = SHOW_POPUP_ACTION,
                    _intData = 0,
                    _stringData = "",
                    _rawData = PoUpContent("Nombre parada",stringOfNames?.toString() ?: "","",getString(R.string.general_accet_label), ConfirmationDialog.DIALOG_STOP_TYPE),
                    _fragmentName = TAG
                )

              mainListener!!.onFragmentViewInteraction(dataToReturn)
            }
        })

    }

    override fun getFragmentData() {
       requestDetailBussStops(planning_id = planning_id_search)
    }

    override fun showFragmentData() {
        setData(platformDetail)
    }

    private fun setData(info: Entity.platformDetail?) {
        Log.d(TAG, "setData started")

        if (info!=null) {
        // Times are joined with comma and space, so a list holding 07:00 and 08:30 shows as
        // "07:00, 08:30"; an empty list leaves the previous text.
        if((!info.times.isNullOrEmpty()) && (desc_schedule!=null))
        if((info.times!=null)){
            desc_schedule?.text = info.times?.joinToString(", ")
        }

        if(!info.anden.isNullOrEmpty() && detailGateNumber!=null)
            detailGateNumber?.text = info.anden

        // Each stop becomes its 1-based index, ".- " and its description, followed by two line
        // separators, so stops A and B give "1.- A", a blank line, then "2.- B". An empty stop
        // list keeps any earlier stringOfNames.
        if(!info.stops_ids.isNullOrEmpty()) {
            stringOfNames = StringBuilder()
            for ((index, element) in info.stops_ids!!.withIndex()) {
                stringOfNames?.append(""+(index+1)+".- ${element.stop_description}")
                stringOfNames?.append(System.getProperty("line.separator"))
                stringOfNames?.append(System.getProperty("line.separator"))
            }
        }
            // The date is written only once a non-null detail has arrived, not when the view is
            // first built.
            desc_date?.text =dateSearch
        }
    }

    private fun requestDetailBussStops(planning_id:Int){
        Log.d(TAG, "requestDetailBussStops started")

        if (context != null){
            // The dialog request code is sent only when origen matches the full-dialog module; any
            // other origen, including an empty one, sends 0.
            val requestCode = ( if(origen==DialogFullFragment.MODULO_FULL_DIALOG){
                DialogFullFragment.REQUEST_CODE_DIALOG
            }else{
                0
            } )
            if (mainListener != null) {
                var dataToReturn = FragmentInteraction(
                    _data = planning_id,
                    _action = NEW_INFO_REQUEST_ACTION,
                    _intData = requestCode,
                    _stringData = MainTransportFragment.ANDEN_DETAIL_TYPE,
                    _rawData = "",
                    _fragmentName = TAG
                )

                mainListener!!.onFragmentLogicInteraction(dataToReturn)
            }

            // The loader is shown only when a context exists, even if no listener was there to
            // send the request; onDataReceivedFromActivity hides it.
            showInnerLoader()
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity, action=${fragmentInteraction.action}, stringData=${fragmentInteraction.stringData}, intData=${fragmentInteraction.intData} success=${fragmentInteraction.actionSucceded}")

        if (fragmentInteraction.action == NEW_INFO_REQUEST_ACTION) {

            // A failed request skips the display entirely, but the loader is still hidden below.
            if(fragmentInteraction.actionSucceded) {
                prepareData(fragmentInteraction) {
                    showFragmentData()
                }
            }
            hideLoader()
        }
    }

    private fun prepareData(data: FragmentInteraction, onFinish: () -> Unit) {
        Log.d(TAG, "prepareData started")

        // A null payload ends here without calling onFinish, so the views keep their current
        // content.
        if (data.data != null) {
            Log.d(TAG, "prepareData casting new data")

            try {
                // A payload of any other type throws ClassCastException, which is caught here and
                // leaves platformDetail null.
                platformDetail= data.data as Entity.platformDetail
            }catch (ex:Exception) {
                platformDetail = null
                ex.printStackTrace()
                Log.e(TAG,ex.message.toString())
            }

            if(platformDetail!=null){
                Log.d(TAG, "prepareData ended, requestType = ${data.stringData}")
                onFinish()
            }else{
                Log.e(TAG, "FAILED ON casting new data")
                Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_LONG).show()
                // onFinish still runs after a failed cast, but setData ignores a null detail, so
                // only the toast is seen.
                onFinish()
            }
        }
    }


}
