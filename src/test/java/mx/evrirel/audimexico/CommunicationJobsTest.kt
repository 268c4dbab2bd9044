package mx.evrirel.audimexico

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.LocalData
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 9-16 (home and communication): each screen started as the home, the drawer or a list starts it, for the sample collaborator. */
@RunWith(RobolectricTestRunner::class)
class CommunicationJobsTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the start leaves behind for 1001: the session and who is logged in, and the check-in's data in the local database. */
    @Before
    fun checkIn() {
        val token = server.store().openSession("1001")
        app.getSharedPreferences(Constants.appPreferences, 0).edit().putString(Constants.accessToken, token)
            .putString(Constants.userControlNumber, "1001").putString(Constants.userName, "ANA")
            .putString(Constants.userLastName, "LOPEZ").commit()
        var stored: Boolean? = null
        ServerClient(app, token, "http://127.0.0.1:8765", "es", 409) { _, _ -> }
            .jsonRequest("users/checkin", 1, "jsonObject", org.json.JSONObject(), true) { r ->
                LocalData.getInstance(app).handleUpdate(r.data!!) { stored = it }
            }
        await { stored != null }
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** The activity the screen started, started in turn. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        await { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return start(cls, intent)
    }

    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun text(v: View, s: String): View? {
        if (v is TextView && v.text?.toString()?.trim() == s) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) text(v.getChildAt(i), s)?.let { return it }
        return null
    }

    /** A person's tap on the visible text: the nearest clickable view holding it. */
    private fun tap(a: Activity, s: String) {
        layout(a)
        var v: View? = text(a.window.decorView, s) ?: error("no \"$s\" on ${a.javaClass.simpleName}")
        while (v != null && !v.isClickable && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The row of a list showing the text, as its adapter makes and binds it. */
    private fun row(list: RecyclerView, s: String): View {
        val adapter = list.adapter!!
        for (i in 0 until adapter.itemCount) {
            @Suppress("UNCHECKED_CAST")
            val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val holder = a.createViewHolder(list, a.getItemViewType(i))
            a.bindViewHolder(holder, i)
            if (text(holder.itemView, s) != null) return holder.itemView
        }
        error("no row \"$s\"")
    }

    /** The accept button of the dialog on top. */
    private fun accept() {
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.acceptBtn).performClick()
    }

    private fun news(id: Int) = server.store().coll("news").map { it.asJsonObject }.single { it["id"].asInt == id }

    @Test
    fun job9_theNewsListOpensANewsWhichTheCollaboratorLikesAndCommentsOnAndWhoseCommentTheyReport() {
        val list = start(mx.evrirel.audimexico.m01.Main::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerNews)
        await { rows.adapter?.itemCount == 3 }
        row(rows, "Aniversario de la planta").performClick()
        val detail = next(list, mx.evrirel.audimexico.m01.Detail::class.java)
        val comments = detail.findViewById<RecyclerView>(R.id.recyclerComments)
        await { comments.adapter?.itemCount == 1 }
        assertEquals(1, comments.adapter?.itemCount)

        detail.findViewById<View>(R.id.heartIcon).performClick()
        await { news(4)["_likedBy"].asJsonArray.size() == 1 }
        assertEquals("1001", news(4)["_likedBy"].asJsonArray.single().asString)

        detail.findViewById<TextView>(R.id.commentEditText).setText("Muy bien")
        detail.findViewById<View>(R.id.sendCommentButton).performClick()
        await { comments.adapter?.itemCount == 2 }
        val mine = server.store().coll("newsComments").map { it.asJsonObject }.last()
        assertEquals("Muy bien", mine["body"].asString)
        assertEquals("Ana Lopez", mine["author"].asString)

        // another's comment: report it and confirm
        row(comments, "Felicidades a todos").findViewById<View>(R.id.reportMessage).performClick()
        accept()
        val theirs = server.store().coll("newsComments").map { it.asJsonObject }.single { it["id"].asString == "nc1" }
        await { theirs.has("_reportedBy") }
        assertEquals("1001", theirs["_reportedBy"].asJsonArray.single().asString)
    }
}
