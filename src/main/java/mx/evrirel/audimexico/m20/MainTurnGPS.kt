/*
 * Lists transport shifts grouped under section headers, and a tapped shift opens Main with a shift
 * key. onCreate binds a TurnAdapter to the shared turns list. getTurns then asks localData for
 * shifts and appends a central header, the central shifts and, when there are any, a production
 * header with its shifts. onItemClicked maps the shift name to the key that Main reads from its
 * "data" extra. A top-level ArrayList extension appends a list's elements.
 */
package mx.evrirel.audimexico.m20

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.adapters.TurnAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.android.localcontentmanager.Entity.Shifts
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.ActivityMainTurnoBinding

class MainTurnGPS : MainActivity2() , TurnAdapter.OnItemClicked {
    private lateinit var binding: ActivityMainTurnoBinding
    var turnAdapter: TurnAdapter? = null
    /**
     * The same list object is given to the adapter when it is built and again through setItems.
     */
    var turns = ArrayList<Entity.Shifts>()

    companion object {
        const val DATA = "data"
        val TAG: String = MainTurnGPS::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainTurnoBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initDefault()
        initListener()
        getTurns()
    }

    private fun initListener() {
        binding.includeheader.headerBackBtn.setOnClickListener { finish() }
    }

    private fun initDefault() {
        binding.includeheader.headerTitle.text = applicationContext.getString(R.string.title_transporte)
        turnAdapter = TurnAdapter(this, turns, this)
        val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
        binding.recycleTurns.apply {
            adapter = turnAdapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            layoutAnimation = controller
        }
        // The list is still empty here, because getTurns runs after initDefault.
        turnAdapter?.notifyDataSetChanged()
    }

    private fun getTurns() {
        // Passed unchanged to getShiftTransport together with the true flag.
        val integers = arrayOf(1, 2)
        val turnoCentral = getString(R.string.turn_central1)
        val turnoProduction =getString(R.string.turn_production1)

        // If localData returns null, no turns load and the list stays empty.
        localData?.getShiftTransport(true, integers, { success, shifts ->
            val listProduction1: ArrayList<Shifts> = ArrayList<Shifts>().apply {
                addAll(shifts)
            }
            // Rows whose type matches neither TURN_CENTRAL nor TURN_PROD are dropped.
            val turnCentral = listProduction1.filter { it.type == TurnAdapter.TURN_CENTRAL }
            val turnCircuit = listProduction1.filter { it.type == TurnAdapter.TURN_PROD }
            val shiftsHeader = Shifts().apply {
                type = TurnAdapter.HEADER_TITLE
                shift_name = turnoCentral
            }
            // The central header is added even if turnCentral is empty. Rows are appended without
            // clearing turns, and getTurns runs once per onCreate.
            turns.add(shiftsHeader)
            turns.addAll(turnCentral.sortedBy { it.id })

            // The production header appears only when there is at least one production shift.
            if (turnCircuit.isNotEmpty()){
                val shiftsProductionTitle = Shifts().apply {
                    type = TurnAdapter.HEADER_TITLE
                    shift_name = turnoProduction
                }
                turns.add(shiftsProductionTitle)
                turns.addAll(turnCircuit.sortedBy { it.id })
            }

            // The adapter is given the full list and then told to redraw.
            turnAdapter?.setItems(turns)
            turnAdapter?.notifyDataSetChanged()
        })
    }

    override fun onItemClicked(item: Shifts, position: Int) {
        val intent = Intent(this, Main::class.java)

        // Names must match exactly. For example, "2DO TURNO" sends "2 DO". Any other name adds no
        // extra, so Main keeps its "1 ER" default.
        when (item.shift_name) {
            "1ER TURNO" -> intent.putExtra("data", "1 ER")
            "3ER TURNO" -> intent.putExtra("data", "3 ER")
            "2DO TURNO" -> intent.putExtra("data", "2 DO")
            "CENTRAL" -> intent.putExtra("data", "CENTRAL")
        }
        startActivity(intent)

    }

}

// Appends only the non-null elements; a null list adds nothing.
fun <E> ArrayList<E>.addAll(elements: List<E>?) {
    if (elements != null) {
        for (element in elements) {
            // The check matters when E is a nullable type, because null elements are skipped
            // rather than added.
            if (element != null) {
                add(element)
            }
        }
    }
}
