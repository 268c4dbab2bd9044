package mx.evrirel.audimexico

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Ideas, the ticket reader and the calendar, walked from the launcher as the start command walks them. */
@RunWith(RobolectricTestRunner::class)
class ParticipationWalksTest {
    private val host = LaunchApp()
    private val app = RuntimeEnvironment.getApplication()
    private val login = "click:loginBtn;type:EditTextControlNumber=1001;click:ButtonLoggin;type:EditTextPassword=colab-2024;click:ButtonLoggin;wait:2"

    /** The walk's background work (the session's WorkManager jobs) ends with it, so it sends nothing into the next walk. */
    @After
    fun cancelWork() { androidx.work.WorkManager.getInstance(app).cancelAllWork() }

    @Test
    fun anIdeaLeftAsADraftResumesAtItsStepFromMyIdeasAndIsSentAtFinalizar() {
        val photo = java.io.File.createTempFile("idea", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        host.walk("$login;click:Menu personal;wait:2;click:goToMainIdeas;wait:3;click:btnStart;wait:2;click:Ahorro de energia;wait:1;" +
            "type:input=Luces encendidas de noche;click:nextBtn;wait:1;click:pickBtn;camera:$photo;wait:2;click:nextBtn;wait:1;" +
            "type:input=Sensores de movimiento;click:closeHeaderBtn;click:acceptBtn;wait:2", print = false)

        val flow = host.then("click:ideaMyIdeasBtn;wait:3;click:Ahorro de energia;wait:3") as mx.evrirel.audimexico.m02.MainNew
        assertEquals("4/10", (host.find("ideaFlowStep") as TextView).text.toString())
        assertEquals(listOf("Luces encendidas de noche", "Sensores de movimiento", "4"),
            listOf(flow.currentIdea.problem, flow.currentIdea.solution, java.io.File(flow.currentIdea.problemImage).length().toString()))

        // on to Finalizar with a PDF too: the photos and the document go to the file store and the idea to the backend
        val pdf = java.io.File.createTempFile("idea", ".pdf").apply { writeText("%PDF-1.4\n1 0 obj<</Type/Page>>endobj\n%%EOF\n") }
        host.then("click:nextBtn;wait:1;click:pickBtn;pick:src/main/res/mipmap/icon_discussion.png;wait:2;click:nextBtn;wait:1;type:input=Menos consumo;click:nextBtn;wait:1;type:input=Mantenimiento;click:nextBtn;wait:1;" +
            "click:pickBtn;pick:$pdf;wait:2;click:nextBtn;wait:1;click:switcher;type:reason=Probar en una nave;click:nextBtn;wait:1;click:switcher;click:nextBtn;wait:5")
        val idea = backend.BackendServer.startOnce().store().coll("ideas").map { it.asJsonObject }.last { it["problem"].asString == "Luces encendidas de noche" }
        // each file named in the idea, as the app's bucket holds it
        val bucket = "http://127.0.0.1:8765/s3/" + mx.evrirel.util.Utilies.getConstant(app.getString(R.string.c)) + "/"
        assertEquals(listOf(4L, java.io.File(flow.currentIdea.solutionImage).length(), pdf.length()), listOf("problemImage", "solutionImage", "additionalDocument")
            .map { java.net.URL(bucket + idea[it].asString.substringAfterLast('/')).readBytes().size.toLong() })
    }

    @Test
    fun theStatusTabOfMyIdeasShowsAnIdeasDayMonthAndTwoDigitYear() {
        host.walk("$login;click:Menu personal;wait:2;click:goToMainIdeas;wait:3;click:ideaMyIdeasBtn;wait:3;click:Status;wait:2", print = false)
        assertEquals(listOf("Luces encendidas de noche", "1 mar 26"), listOf("description", "date").map { (host.find(it) as TextView).text.toString() })
    }

    @Test
    fun staffOpenTheReaderFromTheDrawerAndAScannedTicketIsValid() {
        // the tap asks for the camera, and the scanner opens once it is allowed
        host.walk("$login;click:headerMenu;click:reader;click:reader_btn_open;qr:T1-100501?eventId=1;wait:2", print = false)
        assertEquals(app.getString(R.string.qr_status_valid), (host.find("reader_success_message") as TextView).text.toString())
        val event = backend.BackendServer.startOnce().store().coll("events").map { it.asJsonObject }.single { it["id"].asString == "1" }
        assertEquals("1001", event["_attendees"].asJsonObject["1005"].asJsonObject["tickets"].asJsonArray[0].asJsonObject["usedBy"].asString)
    }

    @Test
    fun theReadersResultOpenWhenThePhoneTurnsShowsTheSameResult() {
        host.walk("$login;click:headerMenu;click:reader;click:reader_btn_open;qr:T9-999999?eventId=1;wait:2", print = false)
        host.current!!.recreate()   // the phone turns: the screen is made again, with its dialog
        host.then("wait:1")
        assertEquals(app.getString(R.string.qr_status_invalid), (host.find("reader_success_message") as TextView).text.toString())
    }

    @Test
    fun aTapBeforeTheCameraIsAllowedOpensTheScannerOnce() {
        host.walk("$login;click:headerMenu;click:reader", print = false)
        // the media were allowed before, the camera not yet
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)
        host.then("click:reader_btn_open;back")
        assertEquals(mx.evrirel.audimexico.h03.reader.ReaderActivity::class.java, host.current!!.javaClass)
    }

    @Test
    fun theMonthsCalendarAndTheChosenWorkTimeShow() {
        host.walk("$login;click:Menu calendar;wait:2", print = false)
        val month = java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US)
        assertEquals(month.format(java.util.Date()), month.format((host.find("calendar_view") as mx.evrirel.calendarview.widget.CalendarView).currentMonth))

        // the person switches the work time: it is kept, shown in bold, and the switch comes back once that work time's calendar arrives
        host.then("click:calendar_switch;wait:2")
        assertEquals(app.getString(R.string.calendar_popup_welcome_btn1),
            app.getSharedPreferences(mx.evrirel.util.Constants.appPreferences, Context.MODE_PRIVATE).getString(mx.evrirel.util.Constants.calendarWorkTime, ""))
        assertEquals(listOf(Typeface.BOLD, Typeface.NORMAL), listOf("calendar_central", "calendar_production").map { (host.find(it) as TextView).typeface.style })
        assertEquals(true, host.find("calendar_switch")!!.isEnabled)
    }

    @Test
    fun whenTheWorkTimesCalendarCannotBeFetchedTheSwitchComesBack() {
        host.walk("$login;click:Menu calendar;wait:2;offline;click:calendar_switch;wait:2", print = false)
        assertEquals(true, host.find("calendar_switch")!!.isEnabled)
    }

    @Test
    fun theOfficialCalendarTheCheckInNamesIsDownloadedAndOpened() {
        freshAppProcess()
        // the check-in names the official calendar's PDF (here one the file store already holds)
        backend.BackendServer.startOnce().store().section("checkin").getAsJsonArray("files").add(com.google.gson.JsonParser.parseString(
            "{\"fileName\": \"calendar\", \"source\": \"https://transport-files.example/andenes/andenes-central.pdf\"}"))
        host.walk("$login;click:Menu calendar;wait:2;click:btnDownloadOfficialCalendar;wait:3", print = false)
        // downloaded to the app's files, from where the PDF viewer opens it
        assertEquals("%PDF-1.4", java.io.File(app.filesDir, "localFolder/andenes-central.pdf").readText().take(8))
    }
}
