/*
 * Listens to ViewPager page changes for the trips screen. Scroll events are ignored, and selecting
 * the page at index 3 shows a short toast.
 */
package mx.evrirel.audimexico.m16

import android.widget.Toast
import androidx.viewpager.widget.ViewPager

class MainTripsPageChangeListener internal constructor(private val trips: MainTrips) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Positions are zero-based, so this matches the fourth page.
        if (position == 3) {
            Toast.makeText(
                trips.applicationContext,
                "Mostrar el widget de descarga",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
