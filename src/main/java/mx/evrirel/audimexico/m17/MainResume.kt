/*
 * Lets the user build a list of up to ten current-experience entries by choosing an organizational
 * unit from a fixed spinner and then one of its subunits, which are loaded once from
 * OpenToMoveRepository. The two spinners work through shared fields: choosing a unit rebuilds the
 * subunit options, choosing a subunit stages it in item, and the add button moves the staged entry
 * into requests, which the RecyclerView adapter displays. Saving writes requests as JSON to
 * preferences under "aptitudes" and returns the count to the caller, and onResume reads the same
 * key back, so a saved list reappears on the next visit.
 */
package mx.evrirel.audimexico.m17

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import mx.evrirel.adapters.CustomSpinnerAdapter
import mx.evrirel.adapters.OpenToMoveResumeAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.models.SpinnerModel
import mx.evrirel.repositories.OpenToMoveRepository
import mx.evrirel.util.ConfirmationDialog

class MainResume : MainActivity2(), OpenToMoveResumeAdapter.OnItemInteraction {

    private val TAG = "Sample-OpenToMove-MainResume"

    private lateinit var headerTitle: TextView
    private lateinit var headerBackBtn: ImageButton

    private var recyclerAptitudes: RecyclerView? = null
    private var adapterItems: OpenToMoveResumeAdapter? = null

    private var noContent: TextView? = null
    /**
     * Full subunit list from the repository. It stays null until the load succeeds, and while it
     * is null the subunit spinner shows only its placeholder row.
     */
    private var subunits: ArrayList<Entity.Unit>? = null

    private var linearUnidad: LinearLayout? = null
    private var spinnerOU: AppCompatSpinner? = null
    private var spinnerSubUnidad: AppCompatSpinner? = null

    private var spinnerOUAdapter: CustomSpinnerAdapter? = null
    private var spinnerSubUnidadAdapter: CustomSpinnerAdapter? = null

    private var btnAdd: AppCompatButton? = null
    private var btnSave: AppCompatButton? = null

    /**
     * Entries shown in the list and persisted on save. resumeActivity replaces the whole list when
     * it restores saved entries.
     */
    private var requests: ArrayList<Entity.CurrentExperience> = arrayListOf()
    private var arraySpinnerOU: ArrayList<SpinnerModel> = arrayListOf()
    private var arraySpinnerSubUnidad: ArrayList<SpinnerModel> = arrayListOf()
    /**
     * Entry staged by the subunit spinner, then consumed and cleared by the add button. Null means
     * there is nothing to add.
     */
    private var item : Entity.CurrentExperience? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_resume)
        onActivityCreate()
    }

    /**
     * Views must be bound before the defaults and listeners use them, since headerTitle and
     * headerBackBtn are lateinit and would throw if read first.
     */
    @SuppressLint("WrongViewCast")
    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    @SuppressLint("WrongViewCast")
    private fun initViews() {
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)

        recyclerAptitudes = findViewById(R.id.recyclerAptitudes)

        loaderContainer = findViewById(R.id.loaderContainer)
        noContent = findViewById(R.id.noContent)

        linearUnidad = findViewById(R.id.linearUnidad)
        spinnerOU = findViewById(R.id.spinnerOU)
        spinnerSubUnidad = findViewById(R.id.spinnerSubUnidad)

        loaderContainer = findViewById(R.id.loaderContainer)

        btnAdd = findViewById(R.id.btnAdd)
        btnSave = findViewById(R.id.btnSave)

        // The adapter is built over requests, but the RecyclerView receives it only once entries
        // are added or restored.
        adapterItems = OpenToMoveResumeAdapter(this, requests, this@MainResume)
        recyclerAptitudes?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            invalidate()
        }

    }

    private fun initListeners() {
        headerBackBtn.setOnClickListener {
            onBackPressed()
        }

        btnAdd?.setOnClickListener {
            // Caps the list at ten: with nine entries one more may be added, and at ten the
            // warning dialog appears instead.
            if(requests.size < 10) {
                // Reveals the unit selector and hides the empty-state text even when nothing is
                // staged, so a first press with no choice made just opens the picker.
                linearUnidad?.visibility = View.VISIBLE
                noContent?.visibility = View.GONE
                btnSave?.isEnabled = true

                if (item != null) {
                    requests.add(item!!)
                    adapterItems?.setItems(requests)
                    recyclerAptitudes?.adapter = adapterItems
                }
                // Clearing item and resetting both spinners to row 0 means the next add needs a
                // fresh subunit choice. Subunit row 0 is the placeholder and never stages
                // anything.
                item = null
                spinnerOU?.setSelection(0)
                spinnerSubUnidad?.setSelection(0)
            }else{
                showMessageDialog(
                    ConfirmationDialog.DIALOG_TYPE_WARNING_CONFIRMATION,
                    getString(R.string.title_user_trip),
                    getString(R.string.limit_max_aptitudes),
                    getString(R.string.general_accet_label),
                    "",
                    ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE)
            }
        }

        spinnerOU?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // The selected unit's id filters the subunits. For example, choosing "M/F"
                    // keeps only subunits whose ou is "M/F".
                    setArraySpinnerModelSubUnidad(arraySpinnerOU[pos].id, subunits)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        spinnerSubUnidad?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {

                    // Row 0 is the placeholder added by setArraySpinnerModelSubUnidad, so
                    // selecting it leaves item as it was.
                    if(pos !=0){
                        subunits?.forEach {
                            // Matches by id against the whole subunit list. If several subunits
                            // share the id, the last one wins.
                            if(it.id == arraySpinnerSubUnidad[pos].id ){
                                item = Entity.CurrentExperience(it.ou, it.name)
                            }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        btnSave?.setOnClickListener {
            // An empty list is not saved, and the activity stays open.
            if (requests.size > 0) {
                try {
                    val returnIntent = Intent()
                    val gson = Gson()
                    val listType: Type = object : TypeToken<ArrayList<Entity.Unit>?>() {}.type

                    val res = gson.toJson(requests, listType)

                    // The caller receives only the number of entries. The entries themselves go
                    // through preferences under the same "aptitudes" key.
                    returnIntent.putExtra("aptitudes", requests.size)
                    setResult(Activity.RESULT_OK, returnIntent)

                    preferences?.edit()?.putString("aptitudes", res)?.apply()
                    finish()
                }catch (e: Exception){
                    // A failure while serializing or storing is only logged, and the activity
                    // stays open.
                    Log.e(TAG, e.localizedMessage)
                }
            }
        }
    }

    override fun onDialogDismissed(action: String) {

        when (action) {
            ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE -> {
            }
        }
    }

    private fun initDefaultContent() {

        headerTitle.text = getString(R.string.resume_experence)

        showLoader()

        // The callback hides the loader whether or not the load succeeded. On failure subunits
        // stays null and the subunit spinner gets no adapter.
        OpenToMoveRepository.getSubUnits(applicationContext, serverClient) { success, subunits ->
            hideLoader()
            if (success) {
                this.subunits = subunits?.items
                spinnerSubUnidadAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerSubUnidad)
                spinnerSubUnidad?.adapter = spinnerSubUnidadAdapter
                spinnerSubUnidad?.setSelection(0)
            }
        }

        // Fixed unit options. Row 0, "UO", is itself a real filter value, so subunits whose ou is
        // "UO" are listed for it.
        arraySpinnerOU.add(SpinnerModel("UO", "UO"))
        arraySpinnerOU.add(SpinnerModel("M/F", "M/F"))
        arraySpinnerOU.add(SpinnerModel("M/S", "M/S"))
        arraySpinnerOU.add(SpinnerModel("M/G", "M/G"))

        spinnerOUAdapter = CustomSpinnerAdapter(this, R.layout.custom_spinner_item, arraySpinnerOU)
        spinnerOU?.adapter = spinnerOUAdapter
        spinnerOU?.setSelection(0)
    }

    override fun onResume(){
        super.onResume()
        resumeActivity()
    }

    fun resumeActivity(){
        Log.d(TAG, "resumeActivity started")
        // An absent or empty value means nothing was saved, and the current list is kept.
        val res = preferences?.getString("aptitudes", "")
        if (!res.isNullOrEmpty()) {
            val gson = Gson()

            try {
                val listType: Type = object : TypeToken<ArrayList<Entity.CurrentExperience>?>() {}.type
                requests = gson.fromJson(res, listType)
            }catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "UnitConvert")
                e.message?.let { Log.e(TAG, it) }
                // Unparseable JSON falls back to an empty list rather than keeping the previous
                // one.
                requests = arrayListOf()
            }

            if(requests.size > 0)
                btnSave?.isEnabled = true

            // setItems hands the adapter the newly assigned list, because requests now refers to a
            // different object than the one given at construction.
            adapterItems?.setItems(requests)
            recyclerAptitudes?.adapter = adapterItems
        }
    }

    override fun onItemClicked(item: Entity.CurrentExperience, position: Int) {

    }

    override fun onItemDeleteClicked(item: Entity.CurrentExperience, position: Int) {
        // position comes from the adapter and must be a valid index into requests, which the
        // adapter displays.
        requests.removeAt(position)
        adapterItems?.setItems(requests)
        // Removing the last entry returns the screen to its empty state, with saving disabled.
        if(requests.size == 0){
            btnSave?.isEnabled = false
            noContent?.visibility = View.VISIBLE
            linearUnidad?.visibility = View.GONE
        }else{
            btnSave?.isEnabled = true
        }
    }

    private fun setArraySpinnerModelSubUnidad(
        unit: String,
        subunits: ArrayList<Entity.Unit>?
    ) {
        arraySpinnerSubUnidad.clear()
        val text = getString(R.string.config_subunidad)
        // Row 0 is always this placeholder with id "0", which the subunit listener skips. The
        // matching subunits follow, each labelled with its ouSub and name.
        arraySpinnerSubUnidad.add(SpinnerModel("0", text, ""))

        subunits?.filter {
            (it.ou == unit)
        }?.forEach {
            arraySpinnerSubUnidad.add(
                SpinnerModel(it.id!!, "${it.ouSub} ${it.name}", it.uuid as String)
            )
        }
        // Redraws the subunit spinner. Before the repository load finishes, its adapter is null
        // and nothing is redrawn.
        spinnerSubUnidadAdapter?.notifyDataSetChanged()
    }
}
