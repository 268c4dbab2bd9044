package mx.evrirel.fragments

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.models.FragmentInteraction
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
        val requests = ArrayList<FragmentInteraction>()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onFragmentViewInteraction(fragmentInteraction: FragmentInteraction) {}
        override fun onFragmentLogicInteraction(fragmentInteraction: FragmentInteraction) { requests.add(fragmentInteraction) }
    }

    @Test
    fun rewardsAreMarkersWhoseTapZoomsInShowsTheirCardAndOpensTheirDetail() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = MainMapFragment.newInstance(Bundle())
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val map = fragment.googleMap!!

        fragment.requireView().findViewById<View>(R.id.rewardMapBtn).performClick()
        val request = host.requests.last()
        assertEquals(MainMapFragment.REWARD_LIST_TYPE, request.stringData)
        // the host's answer: a reward with a place and one without (0, 0)
        val gym = Entity.Place(id = 4, name = "Gimnasio", lat = 19.21, long = -97.77, benefit = "10%",
            viewType = MainMapFragment.REWARD_LIST_TYPE, detailContent = "<p>10%</p>")
        val online = Entity.Place(id = 5, name = "Cursos", benefit = "5%", viewType = MainMapFragment.REWARD_LIST_TYPE)
        fragment.onDataReceivedFromActivity(FragmentInteraction(arrayListOf(gym, online), request.action, true, 0,
            request.stringData!!, null, MainMapFragment.TAG))

        val marker = map.markers.single()
        assertSame(gym, marker.tag)
        assertEquals(gym.lat, map.cameraPosition.target.latitude, 1e-6)

        map.clickMarker(marker)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(15f, map.cameraPosition.zoom)
        assertEquals("Gimnasio", marker.infoWindowView!!.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(0, fragment.mapAdapter.focusedItemPosition)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.fullDetailContainer).visibility)
    }
}
