/*
 * Callback that takes a starting tab position and rebuilds the main pager for the user's profile.
 * It installs a fresh MainPageAdapter on the activity's view pager, jumps to the position without
 * animation and tints that tab's icon.
 */
package mx.evrirel.audimexico

import android.graphics.PorterDuff
import android.util.Log

import androidx.fragment.app.FragmentStatePagerAdapter

import mx.evrirel.adapters.MainPageAdapter

internal class InitialPositionListener(
    private val activity: MainActivity, private val typeUser: String?
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        Log.d(MainActivity.TAG, "initViews PUSH>>>>> changing initial position=$position")
        // Unknown or null user types fall back to profile 1, the same as bus_driver. For example,
        // "extern" gives 3 and "practicing" gives 4.
        val typeProfile: Int = when (typeUser) {
            "bus_driver" -> 1
            "extern" -> 3
            "trainee_utp", "practicing", "personal_vwsp" -> 4
            "collaborator" -> 5
            else -> 1
        }

        activity.mainPageAdapter =
            MainPageAdapter(typeProfile, activity.supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, activity.stringPushData, typeUser)

        activity.mainViewPager?.adapter = activity.mainPageAdapter
        activity.mainViewPager?.invalidate()
        activity.mainViewPager?.setCurrentItem(position, false)
        activity.mainTabLayout?.getTabAt(position)?.icon?.setColorFilter(
            activity.getColor(R.color.tab_idicador_rojo), PorterDuff.Mode.SRC_IN
        )
    }
}
