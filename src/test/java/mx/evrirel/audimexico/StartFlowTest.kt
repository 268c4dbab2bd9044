/*
 * Walks the app from launch with LaunchApp step scripts and checks which screen each path ends on.
 * With no session that is the guest home. The collaborator and driver accounts reach MainActivity
 * with their own first fragment. A wrong password keeps Detail2 showing an error toast.
 */
package mx.evrirel.audimexico

import mx.evrirel.fragments.MainDriverFragment
import mx.evrirel.fragments.MainHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The start from the launcher (Splash, check-in, guest home, login) to each user's home, walked as the start command walks it. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val host = LaunchApp()

    /**
     * The same taps serve every account: open the login, enter the control number, go on, enter
     * the password, submit, and wait two seconds.
     */
    private fun login(controlNumber: String, password: String) =
        host.walk("click:loginBtn;type:EditTextControlNumber=$controlNumber;click:ButtonLoggin;type:EditTextPassword=$password;click:ButtonLoggin;wait:2", print = false)

    @Test
    fun withoutASessionTheStartReachesTheGuestHome() {
        // An empty script only launches, so the screen reached is the one the start leads to
        // without a stored session.
        assertEquals(mx.evrirel.audimexico.m07.Main::class.java, host.walk("", print = false)!!.javaClass)
    }

    @Test
    fun theCollaboratorReachesItsHomeWithItsTabs() {
        val home = login("1001", "colab-2024") as MainActivity
        assertEquals(5, home.mainTabLayout!!.tabCount)
        assertTrue(home.mainPageAdapter!!.getFragment(0) is MainHomeFragment)
    }

    @Test
    fun theBusDriverReachesTheDriverHome() {
        val home = login("1002", "driver2024") as MainActivity
        // The driver's first fragment differs from the collaborator's MainHomeFragment.
        assertTrue(home.mainPageAdapter!!.getFragment(0) is MainDriverFragment)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneGoesOn() {
        val screen = host.walk("click:loginBtn;type:EditTextControlNumber=1003;click:ButtonLoggin;type:EditTextPassword=wrong-pass-1;click:ButtonLoggin", print = false)
        // With no wait step, the walk stops right after the rejected submit, while still on
        // Detail2.
        assertEquals(mx.evrirel.audimexico.m00.Detail2::class.java, screen!!.javaClass)
        assertEquals("Wrong control number or password", ShadowToast.getTextOfLatestToast())
        // The same screen accepts a corrected password without starting the walk over.
        assertEquals(MainActivity::class.java, host.then("type:EditTextPassword=extern2024;click:ButtonLoggin;wait:2")!!.javaClass)
    }
}
