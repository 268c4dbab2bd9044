/*
 * Shows a searchable list of bus routes for one shift and reloads it each time the screen resumes.
 * The shift key comes from the "data" extra. onResume calls requestBusRoutes, which passes today's
 * date and the shift to GPSMapRouteRepository. The result is sorted, given a header row and handed
 * to TransportGPSAdapter. Typing in the search box filters that adapter, and picking a route sends
 * it as JSON to DetailGPS.
 */
package mx.evrirel.audimexico.m20

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.Date
import mx.evrirel.adapters.TransportGPSAdapter
import mx.evrirel.android.localcontentmanager.gps_data.RoutesGPS
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.databinding.ActivityMainRouteBinding
import mx.evrirel.repositories.GPSMapRouteRepository
import mx.evrirel.util.Utilies
import mx.evrirel.util.hideKeyboard

class Main : MainActivity2(), TransportGPSAdapter.OnItemInteraction {

    private lateinit var binding: ActivityMainRouteBinding
    private var adapterList: TransportGPSAdapter? = null
    /**
     * Shift key passed to the repository. onCreate replaces it with the "data" extra when extras
     * exist.
     */
    private var shift = "1 ER"

    companion object {
        const val NAME = "MainRoute"
        val TAG: String = Main::class.java.simpleName
        val HEADER_STOPS_TYPE = "Stops"
        var HEADER_FAV_TYPE = "favoriteDetailType"
        /**
         * An id of -1 marks the synthetic header row built by addHeaderStops, not a real route.
         */
        val HEADER_TYPE = -1
        val BUS_TO_GPS_LIST_TYPE = "homeDetailType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainRouteBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Bundle.getString with a default returns "1 ER" when the key is missing or holds null.
        intent.extras?.let { extras ->
            shift = extras.getString("data", "1 ER")!!
        }
        initDefault()
        initListener()
    }

    private fun initListener() {
        binding.include.headerBackBtn.setOnClickListener { finish() }
        binding.include.helpHeaderBtn.setOnClickListener { finish() }
        binding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Returning false from both callbacks leaves the default SearchView handling in place.
            // Filtering happens only on text change, not on submit.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Runs on every keystroke, so the adapter's filter sees each partial query.
                adapterList?.filter?.filter(newText)
                return false
            }

        })
    }

    private fun initDefault() {
        // Set during onCreate, so it exists before onResume calls showLoader.
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        binding.include.helpHeaderBtn.visibility = View.VISIBLE
        binding.include.helpHeaderBtn.setImageResource(R.drawable.icon_turno)
        binding.include.headerTitle.text = getString(R.string.menu_follow_route)
        adapterList = TransportGPSAdapter(this)
        binding.stopsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.stopsRecyclerView.adapter = adapterList
        binding.stopsRecyclerView.invalidate()
        binding.stopsRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when coming back from DetailGPS, so the list is fetched
        // again each time.
        requestBusRoutes()
    }

    private fun requestBusRoutes() {
        showLoader()
        val currentDay = getCurrentDay()
        GPSMapRouteRepository.getAllRoutesByTurn(currentDay,
            shift,
            applicationContext,
            serverClient) {
            // The loader is hidden whether or not the call succeeded. On failure the adapter keeps
            // its current rows.
            success, data ->
                hideLoader()
                if (success) {
                    // Clears a leftover query so that newly loaded routes are not hidden by an old
                    // filter.
                    binding.searchView.query.let {
                        if (it.isNotEmpty()) {
                            binding.searchView.setQuery("", false)
                            this.hideKeyboard()
                        }
                    }
                    // apply changes the repository's list in place, so dataWithHeader is that same
                    // list. For example, lines "b", "A", "c" become header, "A", "b", "c". The !!
                    // throws if any route has a null descBusLine.
                    val dataWithHeader = data.apply {
                        sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.descBusLine!! })
                        add(0, addHeaderStops())
                    }
                    adapterList?.addAll(dataWithHeader)
                }
        }
    }

    private fun addHeaderStops(): RoutesGPS {
        return RoutesGPS().apply {
            id = HEADER_TYPE
            viewType = HEADER_STOPS_TYPE
            descBusLine = this@Main.getString(R.string.text_routes)
        }
    }

    /**
     * Today's date as a string in the Utilies DATEFORMAT_YYYY_MM_DD format, used as the day key
     * for the route query.
     */
    private fun getCurrentDay(): String {
        val handledDate = Date()
        return Utilies.handleCalendarDate(handledDate, Utilies.DATEFORMAT_YYYY_MM_DD)
    }

    /**
     * DetailGPS receives the whole route as a Gson JSON string under "data".
     */
    override fun onItemSelected(item: RoutesGPS) {
        Intent(this, DetailGPS::class.java)
            .apply {
                putExtra("data", Gson().toJson(item))
            }
            .also { startActivity(it) }
    }
}
