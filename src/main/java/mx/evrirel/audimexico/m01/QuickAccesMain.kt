/*
 * Lets the user pick exactly three quick-access sections from a grid and saves the choice. On
 * resume, HomeRepository loads the sections, validateQuickList filters them into
 * arrayQuickValidate, and that list backs a three-column QuickAccessAdapter. Each tap toggles an
 * item's state and the running count, and the next button is enabled only at a count of three.
 * Pressing next copies the selected keys into arrayQuickHome, stores them in preferences under
 * "sections", posts them with HomeRepository.postSection, and closes the screen on success.
 */
package mx.evrirel.audimexico.m01

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import mx.evrirel.adapters.QuickAccessAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.HomeRepository
import mx.evrirel.util.Constants

class QuickAccesMain : MainActivity2(),
    QuickAccessAdapter.OnItemInteraction {

    private val TAG = "Audi-MainSurvey"

    private var recyclerView: RecyclerView? = null
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    private var accesAdapter: QuickAccessAdapter? = null
    private var closeHeaderBtn: ImageView? = null
    private var headerHelp: ImageView? = null
    private var nextBtn: Button? = null
    /**
     * Raw result of the local load; it is lateinit, so it is read only after getData's success
     * callback assigns it.
     */
    private lateinit var arrayQuickAcces: ArrayList<Entity.Sections>
    /**
     * Sections shown in the grid: the available ones, with "readerQr" kept only when sharing is
     * allowed. It starts empty, and onResume uses that emptiness to decide whether to load.
     */
    private var arrayQuickValidate: ArrayList<Entity.Sections> = ArrayList()
    /**
     * Number of items currently marked selected by taps; onItemClicked keeps it between 0 and 3.
     */
    private var count: Int = 0
    /**
     * Keys of the selected sections, filled by checkList in grid order and sent to the server;
     * cleared only when the post fails.
     */
    var arrayQuickHome: ArrayList<String> = ArrayList()

    private val gsonParser = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_acces)
        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started!")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        Log.d(TAG, "initViews started")
        headerTitle = findViewById(R.id.headerTitle)
        closeHeaderBtn = findViewById<ImageView>(R.id.closeHeaderBtn)?.apply {
            visibility = View.VISIBLE
        }
        headerHelp = findViewById<ImageView>(R.id.headerHelp)?.apply {
            visibility = View.GONE
        }
        headerBackBtn = findViewById<ImageButton>(R.id.headerBackBtn)?.apply {
            visibility = View.GONE
        }

        recyclerView = findViewById(R.id.accesListRecycler)
        // Stays disabled until onItemClicked reaches three selections.
        nextBtn = findViewById<Button>(R.id.nextBtn)?.apply {
            isEnabled = false
        }
        loaderContainer = findViewById(R.id.loaderContainer)
    }

    private fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        headerTitle?.text = getString(R.string.general_acces)
    }

    private fun initListeners() {
        Log.d(TAG, "initListeners started")

        closeHeaderBtn?.setOnClickListener {
            onBackPressed()
        }

        // Saves locally before the server answers, so the "sections" preference holds the list
        // even if the post then fails. The stored value is the list's toString form, e.g. keys a,
        // b, c give "[a, b, c]".
        nextBtn?.setOnClickListener {
            showLoader()
            checkList()

            val listStr = this.arrayQuickHome
            preferences?.edit()?.apply {
                putString("sections", listStr.toString())?.apply()
            }

            val ctx = applicationContext
            // On failure the keys are cleared so the next press rebuilds them from the current
            // selection instead of appending to the old ones.
            HomeRepository.postSection(ctx, serverClient, arrayQuickHome) { success ->
                hideLoader()
                if (success) {
                    onBackPressed()
                }else {
                    this.arrayQuickHome?.clear()
                    Toast.makeText(ctx, "Error, intenta más tarde", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while the grid list is empty; validateQuickList appends without clearing, so
        // reloading on every resume would duplicate sections.
        if (arrayQuickValidate.isNullOrEmpty()) {
            showLoader()
            getData()
        }
    }

    private fun getData() {
        // The loader is hidden on either outcome; on failure the grid is simply left without an
        // adapter.
        HomeRepository.processDataQuickAccesLocal(applicationContext) { success, result ->
            hideLoader()
            if (success) {
                arrayQuickAcces = result
                validateQuickList(this.arrayQuickAcces)

                applicationContext?.let { appContext ->
                    accesAdapter = QuickAccessAdapter(this, arrayQuickValidate, this)
                    recyclerView?.apply {
                        layoutAnimation =
                            AnimationUtils.loadLayoutAnimation(
                                appContext,
                                R.anim.layout_animation_fall_down
                            )
                        adapter = accesAdapter
                        // Three columns, matching the three selections needed to enable the next
                        // button.
                        layoutManager = GridLayoutManager(context, 3)
                    }
                }
            }
        }
    }

    /**
     * Appends to arrayQuickValidate rather than replacing it, and an entry with a null isAvailable
     * throws at the !! check. Only available sections pass; the "readerQr" key, matched
     * case-sensitively, also needs the canShare preference, which counts as false when preferences
     * or the value is missing.
     */
    private fun validateQuickList(quickAccesList: ArrayList<Entity.Sections>) {
        for (i in 0 until quickAccesList.size) {
            val isMatch = quickAccesList[i].isAvailable!!
            if (isMatch) {
                if (quickAccesList[i].key.equals("readerQr", false)) {
                    val canShare = preferences?.getBoolean(Constants.canShare, false) ?: false
                    if (canShare) {
                        arrayQuickValidate.add(quickAccesList[i])
                    }
                } else {
                        arrayQuickValidate.add(quickAccesList[i])
                }
            }
        }
    }

    /**
     * Toggles the tapped item. Selecting is ignored once three are chosen, so with count 3 a
     * fourth tap changes nothing; deselecting always works and lowers the count. A null item or
     * state throws.
     */
    override fun onItemClicked(item: Entity.Sections?, containerView: View, position: Int) {
        if (!item!!.state!!) {
            if (count != 3) {
                count++
                item.state = true
            }
        } else {
            count--
            item.state = false
        }
        // Redraws the whole grid so the changed state is shown.
        accesAdapter?.notifyDataSetChanged()
        nextBtn?.isEnabled = count == 3
    }

    /**
     * Adds keys in grid order; a selected item with a null key throws, as does any item with a
     * null state.
     */
    private fun checkList() {
        arrayQuickValidate.forEach {
            if (it.state!!) {
                arrayQuickHome.add(it.key!!)
            }
        }
    }
}
