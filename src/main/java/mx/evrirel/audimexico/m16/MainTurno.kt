/*
 * Shows the available shifts in a list grouped under section headers, and routes the user onward
 * once a shift is picked. onCreate reads the origin and module extras and calls loadTurns, which
 * fills the shared turns list from LocalData. It then calls initViews, which binds that list to a
 * TurnAdapter. A click stores the shift id and destination type in shared preferences. changeTurno
 * then either returns a result to the caller or starts another screen, depending on origin.
 */
package mx.evrirel.audimexico.m16

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mx.evrirel.adapters.TurnAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m20.Main
import mx.evrirel.fragments.MainTransportFragment
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants

class MainTurno : MainActivity2(), TurnAdapter.OnItemClicked {

    var recycleTurns: RecyclerView? = null

    /**
     * Shared list: loadTurns appends header rows and shift rows to it, and initViews hands the
     * same instance to the adapter.
     */
    var turns: ArrayList<Entity.Shifts> = arrayListOf()
    var turnAdapter: TurnAdapter? = null

    lateinit var headerTitle: TextView

    private var headerBackBtn: ImageButton? = null
    var origin: String? = null
    var module: String? = null
    /**
     * Set only by onItemClicked, and passed on with every navigation in changeTurno. It is still
     * null if changeTurno is reached through onDialogDismissed before any item click.
     */
    private var schedule : String? = null

    companion object {
        val CODE = 200
        /**
         * Key under which the returned result intent carries the chosen action.
         */
        val PUTDESTINATION_TYPE = "KEY_DESTINATION_TYPE"
        /**
         * Key of the extra read in onCreate into origin, which selects the branch taken by
         * changeTurno.
         */
        val PUTORIGIN = "KEY_ORIGIN"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_turno)


        // Read before loadTurns runs, because loadTurns checks module to pick the header titles.
        intent?.apply {
            origin = getStringExtra(MainTurno.PUTORIGIN)
            module = getStringExtra(MainTrips.EXTRA_ORIGIN_MODUL)
        }

        loadTurns()
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews() {

        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.backButton)
        recycleTurns = findViewById(R.id.recycleTurns)
        turnAdapter = TurnAdapter(this, turns, this)

        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                this,
                R.anim.layout_animation_fall_down
            )



        recycleTurns?.apply {
            adapter = turnAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutAnimation = controller
        }

        turnAdapter?.notifyDataSetChanged()
    }

    fun initListeners() {
        this.headerBackBtn?.setOnClickListener {
            finish()
        }
    }

    fun initDefaultContent() {
        // Replaces whatever title the layout defines with the booking menu string.
        this.headerTitle.text = getString(R.string.menu_booking)
        // Assigned here, after loadTurns has already called localData?.getShiftTransport, so that
        // earlier call sees whatever localData held before this line.
        this.localData = LocalData.getInstance(applicationContext)
    }

    fun loadTurns() {

        val pilots = arrayOf(1, 2)

        var turnoCentral = getString(R.string.turn_central1)
        var turnoProduction = getString(R.string.turn_production1)
        // The "reserved" flag is read only when not coming from MainTransporte. Without the booking
        // module or the flag, the default titles stay.
        if(module != MainTransporte.TAG){
            if(appConfig?.getModule("booking")?.optBoolean("reserved", false) == true) {
                turnoCentral = getString(R.string.turn_central)
                turnoProduction = getString(R.string.turn_production)
            }
        }
        // Builds the rows as: the central header, central shifts ascending by id, then the
        // production header and production shifts only if any exist. For example, central ids 5
        // and 2 plus production id 9 give [central header, 2, 5, production header, 9]. The
        // central header is added even with no central shifts, and shifts of any other type are
        // dropped.
        localData?.getShiftTransport(true, pilots){ _, response ->

            var tempTurn: ArrayList<Entity.Shifts> = arrayListOf()
            tempTurn.addAll(response)

            val centralTurn: List<Entity.Shifts> = tempTurn.filter { element ->
                element.type == TurnAdapter.TURN_CENTRAL
            }

            val productionTurn: List<Entity.Shifts> = tempTurn.filter { element -> element.type == TurnAdapter.TURN_PROD }

            val turn = Entity.Shifts().apply {
                type = TurnAdapter.HEADER_TITLE
                shift_name = turnoCentral
            }

            turns.add(turn)
            turns.addAll(centralTurn.sortedBy { it.id })

            if(!productionTurn.isEmpty()){

                val turnProd = Entity.Shifts().apply {
                    type = TurnAdapter.HEADER_TITLE
                    shift_name = turnoProduction
                }

                turns.add(turnProd)
                turns.addAll(productionTurn.sortedBy { it.id })
            }

            // Passes the same list the adapter was built with, and each callback appends to it
            // without clearing it first.
            turnAdapter?.setItems(this.turns)
            turnAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDialogDismissed(action: String) {
        // Only the home and plan options lead on; any other action leaves the screen open and
        // saves nothing.
        if (action == ConfirmationDialog.DIALOG_TO_HOME_OPTION || action == ConfirmationDialog.DIALOG_TO_PLAN_OPTION) {
            changeTurno(action, MainTransportFragment.FRAGMENT_TRANSPORT)
        }
    }

    fun changeTurno(action: String, tab: String) {
        Log.e(MainTurno.javaClass.name, "valor origen: $origin")

        when(origin){

            // For these origins the caller gets RESULT_OK, with the schedule and the action under
            // PUTDESTINATION_TYPE.
            MainTransportFragment.TAG,MainTransporte.TAG,Main.TAG ->{
                val returnIntent = Intent()
                returnIntent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, schedule)
                returnIntent.putExtra(PUTDESTINATION_TYPE, action)
                this.setResult(RESULT_OK, returnIntent) // returnIntent contiene el objeto
                finish()
            }

            "MenuHamburgerRoute"->{
                val intent = Intent(applicationContext, Main::class.java)
                intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, schedule)
                intent.putExtra(MainTrips.ARG_PARAM_DESTINATION_TYPE, action)
                startActivity(intent)
                finish()
            }

            else ->{
                val intent = Intent(applicationContext, MainTrips::class.java)
                intent.putExtra(MainTrips.EXTRA_ORIGIN_MODUL, tab)
                intent.putExtra(MainTrips.PUT_EXTRA_SCHEDULE_TYPE, schedule)
                intent.putExtra(MainTrips.ARG_PARAM_DESTINATION_TYPE, action)
                startActivity(intent)
                finish()
            }
        }

        // finish() does not stop execution, so this preference is still written after every branch
        // above.
        setDestinationType(action)
    }

    private fun setDestinationType(userDestinationType: String) {
        // apply() writes asynchronously, without waiting for the disk write.
        this.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.edit()?.let { editor -> editor.putString(Constants.userDestinationType, userDestinationType).apply() }
    }

    private fun setTurno(idTurno: String) {
        this.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)?.edit()?.let { editor -> editor.putString(Constants.ID_TURNO, idTurno).apply() }
    }

    override fun onItemClicked(item: Entity.Shifts, position: Int) {

        // Any type other than TURN_PROD counts as the central schedule.
        if(item.type == TurnAdapter.TURN_PROD){
            schedule = ConfirmationDialog.DIALOG_PRODUCTION_SCHEDULE_OPTION
        }
        else{
            schedule = ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION
        }

        Log.e(MainTurno.javaClass.name, "valor " + schedule)
        // The shift id is stored as text under ID_TURNO. Every click then continues with the plan
        // option and the transport tab.
        setTurno(item.id.toString())
        changeTurno(ConfirmationDialog.DIALOG_TO_PLAN_OPTION, MainTransportFragment.FRAGMENT_TRANSPORT)
    }
}

/**
 * Appends nothing when the list itself is null, and skips null elements: [a, null, b] adds a and
 * b.
 */
fun <E> ArrayList<E>.addAll(elements: List<E?>?) {
    elements?.filterNotNull()?.forEach{ i ->
        add(i)
    }
}
