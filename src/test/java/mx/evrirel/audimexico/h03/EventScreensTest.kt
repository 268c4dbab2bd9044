/*
 * Exercises event, ticket, scanner and dining-menu screens under Robolectric against a local
 * BackendServer, opening each activity with the intent extras its caller passes. login saves a
 * session token to shared preferences so requests are authorised. settle pumps the main looper
 * until a condition holds, and accept clicks a confirmation dialog's accept button. Most tests
 * seed the server's store, drive the UI, then assert on the store or the screen. The adapter tests
 * bind rows or hand lists to adapters directly.
 */
package mx.evrirel.audimexico.h03

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h03.menu.MenuActivity
import mx.evrirel.audimexico.h03.share.ShareTicketEvent
import mx.evrirel.fragments.MainCalendarFragment
import mx.evrirel.repositories.EventsRepository
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Events, tickets and the dining menu on their screens, each started as its caller starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventScreensTest {
    /**
     * The tests seed collections and read results straight from this server's store.
     */
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opens a session for the control number in the server store and saves the returned token
     * under Constants.accessToken. commit writes synchronously, so the screen opened next can
     * already read it.
     */
    private fun login(cn: String) = server.store().openSession(cn).also {
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit().putString(Constants.accessToken, it).commit()
    }

    private fun settle(until: () -> Boolean) {
        // Polls in 20 ms steps for up to 10 seconds: idleFor runs due main-looper tasks, and the
        // sleep gives background threads such as network callbacks time to finish. On timeout it
        // returns silently, so the assertion that follows is what fails.
        val end = System.currentTimeMillis() + 10000
        do { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * setClass points the caller-style intent at cls; setup takes the activity through create,
     * start and resume.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** Taps the accept button of the screen's confirmation dialog that offers [label]. */
    private fun accept(activity: AppCompatActivity, label: Int) {
        // Only a button whose text equals the label counts. Waiting for the next dialog therefore
        // ignores an earlier confirmation still shown under the same tag.
        fun button() = (activity.supportFragmentManager.findFragmentByTag(MainActivity2.ConfirmDialog) as? DialogFragment)
            ?.dialog?.findViewById<TextView>(R.id.acceptBtn)?.takeIf { it.text == app.getString(label) }
        settle { button() != null }
        button()!!.performClick()
        // Runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the same JsonObject it adds to the events collection. The extra text is spliced in
     * before the closing brace, so callers can add fields such as attachments or _attendees.
     */
    private fun event(id: String, extra: String = "") = JsonParser.parseString(
        """{"id":"$id","name":"Feria $id","date":"2099-05-01T18:00:00.000Z","dateEnd":"2099-05-01T22:00:00.000Z","quota":3,"sharedAllowed":true$extra}""").asJsonObject
        .also { server.store().coll("events").add(it) }

    @Test
    fun aCollaboratorSignsUpForAnEventAndGetsItsTicket() {
        // A client carrying the session token for 1004 and the local server address; its error
        // callback does nothing.
        val client = ServerClient(app, login("1004"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        val e = event("350")
        // MainEventFragment opens the detail with the event as the list served it (its tickets in it), serialized.
        var listed: List<Entity.Event>? = null
        // Fetches the upcoming list so the detail screen receives event 350 in the shape the list
        // produces, with its tickets, rather than as raw server JSON.
        EventsRepository.getEvents(app, "event/app?filter=upcomingEvents", client) { _, list -> listed = list }
        settle { listed != null }
        // single throws if event 350 is missing from the list or appears twice.
        val detail = open(DetailEvent::class.java, Intent().putExtra(MainActivity.SERIALIZATE_DATA_KEY, Gson().toJson(listed!!.single { it.id == 350 })))

        detail.findViewById<View>(R.id.btnAssitence).performClick()
        // Two dialogs follow in turn, the assistance confirmation and then the accept prompt, each
        // matched by its own label.
        accept(detail, R.string.event_popup_assistence_confirm)
        accept(detail, R.string.event_popup_accept)
        settle { shadowOf(detail).peekNextStartedActivity() != null }
        // Robolectric only records the intent DetailEvent started, so the ticket screen is opened
        // from that intent by hand.
        val tickets = open(DetailTicket::class.java, shadowOf(detail).nextStartedActivity)
        settle { tickets.findViewById<TextView>(R.id.stringQR) != null }

        // The sign-up is expected under the attendee key 1004, and the QR text must equal the code
        // of that attendee's only ticket.
        val mine = e["_attendees"].asJsonObject["1004"].asJsonObject
        assertEquals("confirmed", mine["status"].asString)
        assertEquals(mine["tickets"].asJsonArray.single().asJsonObject["code"].asString, tickets.findViewById<TextView>(R.id.stringQR).text.toString())
    }

    @Test
    fun theScannerStartsItsCameraOnceTheCameraIsAllowed() {
        val scanner = open(mx.evrirel.audimexico.h03.reader.InternalReaderActivity::class.java, Intent())
        // the preview's surface is ready while the camera is not allowed yet: the scanner asks for it
        val holder = shadowOf(scanner.findViewById<android.view.SurfaceView>(R.id.camera_view)).fakeSurfaceHolder
        // Calls surfaceCreated by hand to stand in for the preview surface becoming ready before
        // the camera permission is granted. toList copies the callbacks before they are called.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val asked = shadowOf(scanner).lastRequestedPermission
        // Grants exactly the permissions the scanner requested, then delivers a granted result as
        // the system would.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))

        // Reads the private cameraSource field by reflection because the assertion is whether it
        // was started.
        val camera = scanner.javaClass.getDeclaredField("cameraSource").apply { isAccessible = true }.get(scanner) as com.google.android.gms.vision.CameraSource
        assertEquals(true, camera.isStarted)
    }

    @Test
    fun anAttachmentListGivenToTheAdapterAtOnceShowsItsAttachments() {
        login("1001")
        // The extra text adds an attachments array with one entry to the stored event.
        val e = event("353", ""","attachments":[{"url":"reglamento.pdf"}]""")
        val detail = open(DetailEvent::class.java, Intent().putExtra(MainActivity.SERIALIZATE_DATA_KEY, e.toString()))
        val recycler = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.eventAttachmentRecycler)
        // the list handed to the constructor, shown before any setItems
        recycler.adapter = mx.evrirel.adapters.EventAttachmentAdapter(detail, arrayListOf(Entity.Event.Attachment("reglamento.pdf")), detail)
        settle { recycler.childCount == 1 }

        assertEquals("reglamento.pdf", recycler.getChildAt(0).findViewById<TextView>(R.id.btnAttachment).text.toString())
    }

    @Test
    fun aRecycledEventRowShowsTheStatusOfItsNewEvent() {
        // Events differ only in quota and status: 40 stands for a roomy event and 3 for one with
        // few places, as the comment below reads them.
        fun e(quota: Int, status: String = "") = Entity.Event(date = "2099-05-01T18:00:00.000Z", quota = quota, status = status)
        val adapter = mx.evrirel.adapters.EventsTabAdapter(android.view.ContextThemeWrapper(app, R.style.AppTheme),
            arrayListOf(e(40), e(40, "confirmed"), e(3), e(3, "waiting")), object : mx.evrirel.adapters.EventsTabAdapter.OnItemClicked {
                override fun onItemClicked(itemClick: Entity.Event, position: Int) {} })
        // One holder of view type 1 is bound to several positions in turn, as happens when a row
        // is recycled.
        val row = adapter.createViewHolder(android.widget.FrameLayout(app), 1)
        val status = row.itemView.findViewById<TextView>(R.id.eventStatus)
        // a row of a roomy event (status hidden) reused for a confirmed one, then one of few places reused for a waiting one
        adapter.bindViewHolder(row, 0); adapter.bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, status.visibility)
        adapter.bindViewHolder(row, 2); adapter.bindViewHolder(row, 3)
        // After a few-places event and then a waiting one share the holder, the status text is
        // expected in black.
        assertEquals(android.graphics.Color.BLACK, status.currentTextColor)
    }

    @Test
    fun aTicketHolderSharesATicketByMail() {
        login("1005")
        // Seeds 1005 as confirmed, holding one ticket, 3510, with shared set to false.
        val e = event("351", ""","_attendees":{"1005":{"status":"confirmed","tickets":[{"id":3510,"code":"T351-1","shared":false}]}}""")
        val ticket = e["_attendees"].asJsonObject["1005"].asJsonObject["tickets"].asJsonArray[0].asJsonObject
        // DetailTicket opens the share screen with the event, the ticket and its code.
        val share = open(ShareTicketEvent::class.java, Intent().putExtra(ShareTicketEvent.ID_EVENT_KEY, 351)
            .putExtra(ShareTicketEvent.ID_TICKET_KEY, 3510).putExtra(ShareTicketEvent.CODE_KEY, "T351-1"))
        // Fills the three name fields and the email that the share form asks for.
        for ((id, text) in listOf(R.id.shareticket_confirm_name to "Iris", R.id.shareticket_confirm_lastname to "Luna",
                R.id.shareticket_confirm_mothername to "Sol", R.id.shareticket_confirm_email to "iris@correo.mx"))
            share.findViewById<EditText>(id).setText(text)

        share.findViewById<View>(R.id.shareticket_confirm_next).performClick()
        accept(share, R.string.event_tickets_send_ticket)
        // Waits until the stored ticket is marked shared, then checks who it was shared with and
        // the mail that was queued.
        settle { ticket["shared"].asBoolean }

        assertEquals("iris@correo.mx", ticket["sharedWith"].asString)
        // last() takes the newest outbox entry, the mail this share produced.
        val mail = server.store().coll("outbox").last().asJsonObject
        assertEquals("iris@correo.mx", mail["email"].asString)
        assertEquals(listOf("T351-1"), mail["tickets"].asJsonArray.map { it.asString })
    }

    @Test
    fun aTicketSharedFromItsScreenShowsAsSharedOnReturn() {
        login("1005")
        // Built through a controller so the lifecycle can be driven through pause, stop, restart
        // and resume around the returned result.
        val controller = Robolectric.buildActivity(DetailTicket::class.java, Intent(app, DetailTicket::class.java)
            .putExtra(MainActivity.SERIALIZATE_DATA_KEY, """[{"id":3520,"code":"T352-1","shared":false}]""")
            .putExtra(ShareTicketEvent.ID_EVENT_KEY, 352).putExtra("allowedEvent", true)).setup()
        val tickets = controller.get()
        settle { tickets.findViewById<View>(R.id.btnShare) != null }
        tickets.findViewById<View>(R.id.btnShare).performClick()
        // Keeps the started-for-result intent so the result can be delivered back to that request.
        val share = shadowOf(tickets).nextStartedActivityForResult
        // The share screen answers OK with the ticket it sent; DetailTicket resumes right after.
        controller.pause().stop()
        // Delivers RESULT_OK carrying ticket 3520 while the activity is stopped, before it
        // restarts and resumes.
        shadowOf(tickets).receiveResult(share.intent, Activity.RESULT_OK, Intent().putExtra(ShareTicketEvent.ID_TICKET_KEY, 3520))
        controller.restart().resume()
        settle { tickets.findViewById<View>(R.id.ticket_used)?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, tickets.findViewById<View>(R.id.ticket_used).visibility)
    }

    @Test
    fun theDiningMenuOfADayShowsItsDishes() {
        login("1001")
        // Seeds the menu for the same date the screen is opened with below.
        server.store().coll("diningMenu").add(JsonParser.parseString(
            """{"date":"2031-05-06","waterySoup":"Sopa de lima","beefStew":"Pozole","desserts":["Flan","Gelatina"]}"""))
        val menu = open(MenuActivity::class.java, Intent().putExtra(MainCalendarFragment.CALENDAR_EXTRA_KEY_DATE, "2031-05-06"))
        settle { menu.findViewById<TextView>(R.id.menu_dish_beef) != null }

        assertEquals("Pozole", menu.findViewById<TextView>(R.id.menu_dish_beef).text.toString())
        // Each dessert is followed by a space and a newline, including the last one.
        assertEquals("Flan \nGelatina \n", menu.findViewById<TextView>(R.id.menu_dish_desserts).text.toString())
    }
}
