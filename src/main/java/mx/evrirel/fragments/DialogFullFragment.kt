/*
 * Shows a full-screen dialog whose body is a child fragment chosen by the origin string passed in
 * its arguments. onCreate reads the origin, title, type and JSON string from the arguments.
 * onCreateView then checks the origin, so the arguments must be read first. Only the transport
 * origin is handled: it embeds a DetailTransportFragment built from the JSON. The header buttons
 * report to the host activity, which must implement OnIteractionDialogFullFragment. setData later
 * passes data from the activity to the embedded child.
 */
package mx.evrirel.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainTransportFragment.Companion.FRAGMENT_TRANSPORT
import mx.evrirel.models.FragmentInteraction

import org.json.JSONObject

/**
 * Clase para controlar el modal FULLSCREEN
 */
class DialogFullFragment : DialogFragment() {

    /**
     * The header views are looked up in initViews. If an id is missing from the layout, the view
     * stays null and the safe calls below skip it.
     */
    private var headerTitle : TextView? = null
    private var headerBackBtn : ImageButton? = null
    private var closeHeaderBtn : ImageView? = null

    private var tile_header : String? = null
    private var listener : OnIteractionDialogFullFragment? = null

    private lateinit var jsonParam : String
    private lateinit var origen : String
    private lateinit var type : String

    /**
     * This is set only when the origin is the transport origin. setData does nothing while it is
     * null.
     */
    var currenFragment: Fragment? = null

    companion object {
        val EXTRA_ORIGEN = "extra_origen"
        val EXTRA_TITLE = "extra_title"
        val EXTRA_TYPE = "extra_type"
        val EXTRA_JSONPARAM_STRING = "extra_jsonParam"

        val REQUEST_CODE_DIALOG = 67354
        val MODULO_FULL_DIALOG = "mod_fullDialog"

        /**
         * The bundle should use the EXTRA_* keys above. Any key it lacks leaves that field as an
         * empty string.
         */
        @JvmStatic fun newInstance(arg : Bundle) = DialogFullFragment().apply {
            arguments = arg
        }
    }

    /** The message and the host activity that MainTrips hands the dialog before showing it. */
    private var messageBox: String? = null
    private var host: android.app.Activity? = null
    fun setMessageBox(message: String) { messageBox = message }
    fun setOrienation(activity: android.app.Activity) { host = activity }

    /**
     * Interfaz para comunicar el evento del fragment con la actividad que instancia la clase
     * */
    interface OnIteractionDialogFullFragment {
        fun clickBackDialog(origen : String)
        fun closeHeaderDialog(origen: String)
    }

    /**
     * These give the lateinit fields a value even when the dialog is created without arguments.
     * onCreate then overwrites them.
     */
    init {
        jsonParam = ""
        type = ""
        origen = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Verificar si hay valores pasados como argumentos
        arguments?.let {
            origen = it.getString(EXTRA_ORIGEN, "")
            tile_header = it.getString(EXTRA_TITLE, "")
            type = it.getString(EXTRA_TYPE, "")
            jsonParam = it.getString(EXTRA_JSONPARAM_STRING, "")
        }

        // The style is set in onCreate, before the dialog window exists, so that it applies to
        // that window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dialog_full, container, false)

        // Inicializar vistas
        initViews(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initDefaultContent()
        initListeners()
    }

    /**
     * This runs from onCreateView, before onViewCreated attaches the listeners. For any other
     * origin, no child is added and the back button keeps its layout visibility.
     */
    private fun initViews(view: View?) = view?.run {
        headerTitle = findViewById(R.id.Txt_Transport_Header)
        headerBackBtn = findViewById(R.id.IBtn_Back_Header)
        closeHeaderBtn = findViewById(R.id.IBtn_Close_Header_get)

        when (origen) {
            FRAGMENT_TRANSPORT -> {
                headerBackBtn?.visibility = View.VISIBLE
                currenFragment = DetailTransportFragment()
                currenFragment?.arguments = getBundle(origen)

                // The child goes into the dialog's own frame through the child fragment manager
                // and is added to that manager's back stack.
                childFragmentManager.beginTransaction()
                        .replace(R.id.FrameLayout_Dialog, currenFragment as DetailTransportFragment)
                        .addToBackStack(null)
                        .commit()

                closeHeaderBtn?.visibility = View.VISIBLE
                // For the transport origin, the close button is shown with a different icon.
                closeHeaderBtn?.setImageResource(R.drawable.ic_download_gates)
            }
        }
    }

    private fun initDefaultContent() {
        headerTitle?.text = tile_header
    }

    private fun initListeners() {
        // The activity is told first, then the dialog closes.
        headerBackBtn?.setOnClickListener {
            listener?.clickBackDialog(origen)
            dismiss()
        }

        closeHeaderBtn?.setOnClickListener {

            listener?.closeHeaderDialog(origen)

            // For the transport origin, a close tap only notifies the activity and the dialog
            // stays open. Any other origin also dismisses it.
            if (!origen.equals(FRAGMENT_TRANSPORT))
                dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement the interface fails here. The error is raised as a
            // ClassCastException, so the dialog cannot attach.
            listener = context as OnIteractionDialogFullFragment
        }catch (e : Exception) {
            e.printStackTrace()
            throw ClassCastException(
                    context.toString() + "Error al implementar el data Listener")
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Clearing the listener stops button taps from reaching an activity that has been
        // detached.
        listener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An empty jsonParam gives an empty bundle. For the transport origin, each JSON key is copied
     * only if present. For example, JSON holding just the planning-id key set to 12 gives a bundle
     * with the origin-call value MODULO_FULL_DIALOG and planning id 12.
     */
    private fun getBundle(callback : String) : Bundle {
        val bundle = Bundle()

        if(jsonParam.isNotEmpty()) {
            val paramsJson = JSONObject(jsonParam)

            when(callback) {
                FRAGMENT_TRANSPORT -> {

                    bundle.putString(DetailTransportFragment.EXTRA_ORIGEN_CALL, MODULO_FULL_DIALOG)

                    if(paramsJson.has(DetailTransportFragment.EXTRA_IDPLANNING))
                        bundle.putInt(DetailTransportFragment.EXTRA_IDPLANNING, paramsJson.getInt(DetailTransportFragment.EXTRA_IDPLANNING))

                    if(paramsJson.has(DetailTransportFragment.EXTRA_IDNAMEROUTE))
                        bundle.putString(DetailTransportFragment.EXTRA_IDNAMEROUTE, paramsJson.getString(DetailTransportFragment.EXTRA_IDNAMEROUTE))

                    if (paramsJson.has(DetailTransportFragment.EXTRA_DATE_SEARCH))
                        bundle.putString(DetailTransportFragment.EXTRA_DATE_SEARCH, paramsJson.getString(DetailTransportFragment.EXTRA_DATE_SEARCH))
                }
            }
        }

        return bundle
    }

    /**
     * This compares against DetailTransportFragment.TAG, not FRAGMENT_TRANSPORT. The parameter
     * shadows the origen field.
     */
    fun setData(interaction : FragmentInteraction, origen : String) {
        if(currenFragment != null) {
            when(origen) {
                DetailTransportFragment.TAG -> (currenFragment as DetailTransportFragment).onDataReceivedFromActivity(interaction)
            }
        }
    }
}
