/*
 * Tests MainMapFragment inside a Host activity that records the fragment's logic requests in place
 * of the real host. Each test starts with a fresh host and a fresh fragment committed with an
 * empty bundle, and takes its googleMap. Most tests play both sides: a button makes the fragment
 * send a request, and the test returns the host's answer through onDataReceivedFromActivity. Then
 * it asserts markers, camera, polygons, info windows, adapter state and view visibility. One test
 * feeds points and a list adapter directly, setting what getPoints would set.
 */
package mx.evrirel.fragments

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import mx.evrirel.adapters.InteractiveMapPointAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.clusterMarkers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainMapFragmentTest {
    /** A plain host in MainActivity's place: it keeps what the fragment asks of it. */
    class Host : FragmentActivity(), MainSectionFragment.OnMainFragmentListener {
        /**
         * Only logic interactions are recorded, and onFragmentViewInteraction ignores its
         * argument.
         */
        val requests = ArrayList<FragmentInteraction>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so it is in place before any view is
            // inflated.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {}
        override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) { requests.add(fragmentInteraction) }
    }

    /**
     * JUnit makes a new test-class instance per test, so these initializers build a new host and
     * fragment each time.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    /**
     * The fragment is added synchronously and the looper is drained, so its view and map exist
     * when the fields below read them.
     */
    private val fragment = MainMapFragment.newInstance(Bundle()).also {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * !! fails at construction if the fragment holds no map once it is attached.
     */
    private val map = fragment.googleMap!!

    @Test
    fun rewardsAreMarkersWhoseTapZoomsInShowsTheirCardAndOpensTheirDetail() {
        // The rewards button makes the fragment ask its host for the REWARD_LIST_TYPE list.
        fragment.requireView().findViewById<View>(R.id.rewardMapBtn).performClick()
        val request = host.requests.last()
        assertEquals(MainMapFragment.REWARD_LIST_TYPE, request.stringData)
        // the host's answer: a reward with a place and one without (0, 0)
        val gym = Entity.Place(id = 4, name = "Gimnasio", lat = 19.21, long = -97.77, benefit = "10%",
            viewType = MainMapFragment.REWARD_LIST_TYPE, detailContent = "<p>10%</p>")
        // The "Cursos" place sets no coordinates, so it should produce no marker.
        val online = Entity.Place(id = 5, name = "Cursos", benefit = "5%", viewType = MainMapFragment.REWARD_LIST_TYPE)
        // The answer echoes the request's action and stringData, and names MainMapFragment.TAG as
        // the target.
        fragment.onDataReceivedFromActivity(FragmentInteraction(arrayListOf(gym, online), request.action, true, 0,
            request.stringData!!, null, MainMapFragment.TAG))

        // Only the gym gets a marker, tagged with the very same Place object.
        val marker = map.markers.single()
        assertSame(gym, marker.tag)
        // The camera has moved onto the gym's latitude.
        assertEquals(gym.lat, map.cameraPosition.target.latitude, 1e-6)

        // Clicking the marker zooms to 15, fills the info window with the place's name, focuses
        // adapter item 0 and shows the detail container.
        map.clickMarker(marker)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(15f, map.cameraPosition.zoom)
        assertEquals("Gimnasio", marker.infoWindowView!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(0, fragment.mapAdapter.focusedItemPosition)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.fullDetailContainer).visibility)
    }

    @Test
    fun interactivePointsOfTheChosenLevelAreClusteredMarkersWithTheirBuildingsAndNameCards() {
        // Four corners of a square, turned into the coordinates that form the hall's polygon.
        val square = arrayListOf(19.0 to -97.0, 19.0 to -96.9, 19.1 to -96.9, 19.1 to -97.0)
            .map { Entity.PointsResponse.Coordinates(it.first, it.second) }
        // The hall is on floor 1 with a red colour and a polygon. The gate is on floor 0 with
        // neither.
        val hall = Entity.PointsResponse.Point(id = 1, category = 2, floor = 1, nameEn = "Dining hall", color = "#FF0000",
            coordinates = ArrayList(square), latMain = 19.05, longMain = -96.95)
        val gate = Entity.PointsResponse.Point(id = 2, category = 2, floor = 0, nameEn = "Gate", latMain = 19.3, longMain = -97.2)
        // what getPoints does with the server's answer (it needs MainActivity as host)
        fragment.showBuilds = true
        fragment.pointsNotFiltered = mutableListOf(hall, gate)
        fragment.clusterMarkers()

        // Choosing the level-one chip leaves a single marker, the floor-1 hall.
        fragment.requireView().findViewById<View>(R.id.detailLevelChipContainer_levelone).performClick()

        val marker = map.markers.single()
        // The marker sits at the hall's latMain and longMain, to within 1e-3.
        assertEquals(19.05, marker.position.latitude, 1e-3)
        assertEquals(-96.95, marker.position.longitude, 1e-3)
        assertEquals(15f, map.cameraPosition.zoom)
        // The polygon is filled with the hall's "#FF0000", which is Color.RED.
        assertEquals(android.graphics.Color.RED, map.polygons.single().fillColor)
        map.clickMarker(marker)
        // After the click, exactly one marker shows an info window, and that window names the
        // hall.
        val shown = map.markers.single { it.isInfoWindowShown }
        assertEquals("Dining hall", shown.infoWindowView!!.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun anInteractivePointsRowShowsItsDistanceInMetres() {
        // A distance of 150.0 is the value whose display the test checks.
        val hall = Entity.PointsResponse.Point(id = 1, category = 7, floor = 0, nameEn = "Dining hall", nameEs = "Comedor", distance = 150.0)
        // the list getPoints gives the bottom sheet
        val list = fragment.detailRecycler!!
        // The adapter is built directly with the fragment as its third argument, and set on the
        // fragment's detail list.
        val adapter = InteractiveMapPointAdapter(list.context, mutableListOf(hall), fragment)
        list.adapter = adapter
        // Creates and binds row 0 the way the RecyclerView would.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        // 150.0 is shown with two decimals followed by " m".
        assertEquals("150.00 m", row.itemView.findViewById<TextView>(R.id.distance).text.toString())
    }

    @Test
    fun theScheduleAndMoreButtonsOpenTheChipsAndItsCloseButtonClosesThem() {
        val root = fragment.requireView()
        val chips = root.findViewById<View>(R.id.detailChipContainer)
        // The schedule button shows the chip container, and the close button sets it to GONE.
        root.findViewById<View>(R.id.scheduleBtn).performClick()
        assertEquals(View.VISIBLE, chips.visibility)
        root.findViewById<View>(R.id.detailChipClose).performClick()
        assertEquals(View.GONE, chips.visibility)
        // The more button reopens the same container.
        root.findViewById<View>(R.id.detailHeaderMoreBtn).performClick()
        assertEquals(View.VISIBLE, chips.visibility)
    }

    @Test
    fun theDevicesLocationStillReachesTheListAfterTheMapIsPausedAndResumed() {
        // Both location permissions are granted before the host's answer arrives.
        shadowOf(host.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the host's answer to the permission the map asked for
        fragment.onDataReceivedFromActivity(FragmentInteraction(null, MainSectionFragment.PERMISSION_REQUEST_ACTION, true, 0, "", null, MainMapFragment.TAG))
        // Runs what the fragment queued on receiving the permission answer.
        shadowOf(Looper.getMainLooper()).idle()
        // another tab is shown and the map's comes back (the pager caps the hidden tab at STARTED)
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        host.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()

        val manager = host.getSystemService(LocationManager::class.java)
        // Both providers are enabled and given the same fix, so the fragment receives it whichever
        // provider it listens to.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(manager).setProviderEnabled(provider, true)
            shadowOf(manager).simulateLocation(Location(provider).apply { latitude = 19.21; longitude = -97.77; time = System.currentTimeMillis() })
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The fix reached the list adapter after the pause and resume.
        assertEquals(19.21, fragment.mapAdapter.location?.latitude)
    }
}
