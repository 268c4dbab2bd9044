/*
 * Shows the shifts read from local data as a list grouped under headers and, when one is tapped,
 * stores the chosen shift and moves on to the next screen. Each resume calls loadTurns, which
 * rebuilds the shared turns list and pushes it to the TurnAdapter. A tap runs onItemClicked, which
 * sets schedule, saves the shift id and then calls changeTurno. changeTurno reads origin to choose
 * between returning a result to the caller, opening Main or opening MainTrips. It then saves the
 * destination type in the app preferences.
 */
package mx.evrirel.audimexico.m16

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.TurnAdapter
import mx.evrirel.adapters.TurnAdapter.Companion.HEADER_TITLE
import mx.evrirel.adapters.TurnAdapter.Companion.TURN_CENTRAL
import mx.evrirel.adapters.TurnAdapter.Companion.TURN_PROD
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity.Shifts
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m20.Main
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.fragments.MainTransportFragment
import mx.evrirel.util.AppConfigUtils
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import org.json.JSONObject

class MainTurnoFragment : MainSectionFragment(), ServerClient.ErrorCodeListener, TurnAdapter.OnItemClicked {
    var includeheader: RelativeLayout? = null
    /**
     * Selects the branch in changeTurno; only the exact value "MenuHamburgerRoute" opens Main
     * directly.
     */
    var origin: String = "MenuHamburger"
    var module: String = "BookingFragment"
    var localData: LocalData? = null
    var appConfig: AppConfigUtils? = null
    /**
     * Backing list for the adapter, made of header rows and shift rows; the same instance is given
     * to TurnAdapter and later to setItems.
     */
    var turns: ArrayList<Shifts> = ArrayList()
    var turnAdapter: TurnAdapter? = null
    var recycleTurns: RecyclerView? = null
    /**
     * Stays null until a row is clicked, so changeTurno from onDialogDismissed sends whatever
     * value the last click left.
     */
    private var schedule: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val TAG = MainTurnoFragment.TAG
        Log.d(TAG, "onCreateView")
        val vista = inflater.inflate(R.layout.activity_main_turno, container, false)
        currentFragmentView = vista
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return vista
    }

    /**
     * The adapter is built only when a context is attached; otherwise turnAdapter stays null and
     * the later adapter calls in loadTurns are skipped through the safe calls.
     */
    override fun initViews() {
        super.initViews()
        includeheader = currentFragmentView?.findViewById(R.id.includeheader)
        recycleTurns = currentFragmentView?.findViewById(R.id.recycleTurns)
        includeheader?.visibility = View.GONE
        context?.let {
            turnAdapter = TurnAdapter(it, turns, this)
            val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(it, R.anim.layout_animation_fall_down)
            recycleTurns?.apply {
                adapter = turnAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                layoutAnimation = controller
            }
            turnAdapter?.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        appConfig = AppConfigUtils.getInstance()
        context?.let {
            // Without a context localData stays null, and loadTurns then loads nothing.
            localData = LocalData.getInstance(it)
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        resumeActivity()
    }

    fun resumeActivity() {
        loadTurns()
    }

    fun loadTurns() {
        val filter = arrayOf(1, 2)
        var turnoCentral = getString(R.string.turn_central1)
        var turnoProduction = getString(R.string.turn_production1)
        // Compared by reference
        if(module !== Main.TAG){
            // When the booking module has "reserved" set to true, the two header labels switch to
            // the alternate strings.
            var optionConfig = appConfig?.getModule("booking")?.optBoolean("reserved", false)
            if(optionConfig == true){
                turnoCentral = getString(R.string.turn_central)
                turnoProduction = getString(R.string.turn_production)
            }
        }
        // The Boolean result is ignored; only the returned list is used.
        localData?.getShiftTransport(true, filter){value:Boolean, dataLoad:List<Shifts?>? ->
            val loaded = ArrayList<Shifts>()
            loaded.addAll(dataLoad)
            val tmpCentral = loaded.filter { shift -> shift.type == TURN_CENTRAL }
            val tmpProduction = loaded.filter { shift -> shift.type == TURN_PROD }
            var turnHeader = Shifts()
            // Clearing first keeps repeated resumes from adding duplicate rows.
            turns.clear()
            turnHeader.type = HEADER_TITLE
            turnHeader.shift_name = turnoCentral
            // The central header is always added, even when no central shifts exist.
            turns.add(turnHeader)
            turns.addAll( tmpCentral.sortedBy { it.id } )
            // For example, central shifts with ids 3 and 1 and a production shift with id 2 give
            // [central header, 1, 3, production header, 2]; with no production shifts, that header
            // is left out.
            if(tmpProduction.isNotEmpty()){
                turnHeader = Shifts()
                turnHeader.type = HEADER_TITLE
                turnHeader.shift_name = turnoProduction
                turns.add(turnHeader)
                turns.addAll( tmpProduction.sortedBy { it.id } )
            }
            turnAdapter?.setItems(turns)
            turnAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDialogDismissed(action: String) {
        // Any other dismiss action is ignored.
        if(action == ConfirmationDialog.DIALOG_TO_HOME_OPTION || action == ConfirmationDialog.DIALOG_TO_PLAN_OPTION)
            changeTurno(action, MainTransportFragment.FRAGMENT_TRANSPORT)
    }

    fun changeTurno(action: String, tab: String){
        Log.e(MainTurno.javaClass.name, "valor origen: ${origin}")
        // Returns the choice to the calling activity as a result; this branch puts the destination
        // under PUTDESTINATION_TYPE instead of ARG_PARAM_DESTINATION_TYPE.
        if(origin == MainTransportFragment.TAG || origin == MainTransporte.TAG || origin == Main.TAG){
            val intent = Intent()
            intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, schedule)
            intent.putExtra(PUTDESTINATION_TYPE, action)
            activity?.setResult(Activity.RESULT_OK, intent)
        } else if (origin == "MenuHamburgerRoute"){
            context?.let {
                val intent = Intent(it, Main::class.java)
                intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, schedule)
                intent.putExtra(MainTrips.ARG_PARAM_DESTINATION_TYPE, action)
                startActivity(intent)
            }
        } else {
            context?.let {
                val intent = Intent(it, MainTrips::class.java)
                // Only this branch passes the tab, so MainTrips knows which module it came from.
                intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, tab)
                intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, schedule)
                intent.putExtra(MainTrips.ARG_PARAM_DESTINATION_TYPE, action)
                startActivity(intent)
            }
        }
        // Runs after every branch, even when no context was available to start an activity.
        setDestinationType(action)
    }

    private fun setDestinationType(userDestinationType: String){
        // apply saves the value in the background without returning a success flag.
        context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.edit()
                ?.putString(Constants.userDestinationType, userDestinationType)
                ?.apply()
    }

    private fun setTurno(idTurno: String) {
        context?.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.edit()
            ?.putString(Constants.ID_TURNO, idTurno)
            ?.apply()
    }

    override fun onErrorCodeRequest(errorCode: String?, root: JSONObject?) {
        TODO("Not yet implemented")
    }

    override fun onItemClicked(item: Shifts, position: Int) {
        // Any row whose type is not TURN_PROD maps to the central schedule option.
        schedule = if(item.type == TURN_PROD){
            ConfirmationDialog.DIALOG_PRODUCTION_SCHEDULE_OPTION
        } else {
            ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION
        }
        Log.e(MainTurno.javaClass.name, "valor $schedule")
        // The id is saved before navigation, so the next screen can read it from preferences.
        setTurno(item.id.toString())
        changeTurno(ConfirmationDialog.DIALOG_TO_PLAN_OPTION, MainTransportFragment.FRAGMENT_TRANSPORT)
    }

    companion object {
        val TAG = "Audi-MainTurnoFragment"

        val CODE:Int = 200
        val PUTDESTINATION_TYPE = "KEY_DESTINATION_TYPE"
        val PUTORIGIN = "KEY_ORIGIN"
        @JvmStatic
        fun newInstance(arg: Bundle): MainTurnoFragment {
            val fragment = MainTurnoFragment()
            fragment.arguments = arg
            return fragment
        }
    }
}
