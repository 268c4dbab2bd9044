/*
 * Walks from login through the collaborator drawer to the benefits club with LaunchApp. It taps a
 * category and waits for the screen to start a viewer for the downloaded PDF, then checks the
 * intent's action and type. Finally it reads the file stored under the app's local folder.
 */
package mx.evrirel.audimexico.m18

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import mx.evrirel.audimexico.LaunchApp
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.clickRow
import mx.evrirel.audimexico.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The benefits club (m18.Main, from the collaborator's drawer): a category's PDF is downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
class BenefitsClubTest {
    @Test
    fun aCategorysPdfIsDownloadedAndOpened() {
        // Log in as 1001, open the header menu, pick benefits; the walk must end on m18.Main, or
        // the cast fails.
        val screen = LaunchApp().walk("click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;type:EditTextPassword=colab-2024;" +
            "click:ButtonLoggin;wait:3;click:headerMenu;wait:1;click:benefits;wait:2", print = false) as Main
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Five categories are expected to be in the list when it is read.
        assertEquals(5, list.adapter!!.itemCount)
        clickRow(list, 2)   // health

        var viewer: Intent? = null
        // The viewer starts only after the download, so the looper is run until a started activity
        // is recorded, and that activity is kept.
        settleUntil { shadowOf(screen).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        assertEquals("application/pdf", viewer!!.type)
        // The PDF is saved under localFolder in the app's files directory, named after the
        // category.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "localFolder/salud.pdf")
        assertTrue(file.readText().startsWith("%PDF-1.4"))
    }
}
