/*
 * Runs the survey and diagnosis-survey screens under Robolectric against the local BackendServer.
 * Each activity is opened with the extras its list screen passes, and the tests check both what is
 * shown and what the server stores. login saves a session token and the control number. shown
 * searches the window's view tree for a text, and awaitWithClock waits for a condition. flowAt and
 * yesNoDiagnosis prepare a survey from the server's seed data before opening its flow. Answers are
 * read back from the surveyAnswers and diagnosisProgress collections by taking the first row for a
 * control number, and survey id where given. Tests that read them therefore use distinct numbers
 * or ids. The last tests give history adapters their own lists and rebind one row to check how it
 * looks.
 */
package mx.evrirel.audimexico.h04

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonObject
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.awaitWithClock
import mx.evrirel.audimexico.clickRow
import mx.evrirel.audimexico.mainDiagnosis.HistorySurveyDiagnosis
import mx.evrirel.audimexico.mainDiagnosis.MainDiagnosisFlowSurvey
import mx.evrirel.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A survey and a diagnosis survey answered on their screens, each started as its list starts it, then their histories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyScreensTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stores both the token and the control number; commit writes them before the next screen is
     * opened.
     */
    private fun login(cn: String) {
        app.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE).edit()
            .putString(Constants.accessToken, server.store().openSession(cn)).putString(Constants.userControlNumber, cn).commit()
    }

    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** The view on the screen that shows [text], if any. */
    private fun Activity.shown(text: String): View? {
        // Depth-first search from the decor view that returns the first TextView whose text equals
        // the given text exactly, or null. Buttons and switches are TextViews, so their labels
        // match too.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(window.decorView)
    }

    /**
     * Clicks the accept button of whatever dialog is under the ConfirmDialog tag, without checking
     * its label.
     */
    private fun accept(activity: AppCompatActivity) {
        fun button() = (activity.supportFragmentManager.findFragmentByTag(MainActivity2.ConfirmDialog) as? DialogFragment)
            ?.dialog?.findViewById<TextView>(R.id.acceptBtn)
        awaitWithClock { button() != null }
        button()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCollaboratorAnswersTheMultipleChoiceQuestionAndSeesTheSurveyInTheHistory() {
        login("1008")
        // MainS opens the flow with the listed survey, serialized, and the step the user reached (3: question 4 of 8).
        val survey = Gson().fromJson(server.store().coll("surveys")[0].toString(), Entity.MainSurvey::class.java)
        // The step extra is a string and zero-based: "3" opens the flow on question 4 of 8.
        val flow = open(MainCompleteSurvey::class.java, Intent().putExtra("step", "3")
            .putExtra(MainActivity.SERIALIZATE_DATA_KEY, Gson().toJson(survey)))
        // Waits until an option of the multiple-choice question is on screen.
        awaitWithClock { flow.shown("Gimnasio") != null }

        // Two options are selected before Next.
        flow.shown("Comedor")!!.performClick()
        flow.shown("Gimnasio")!!.performClick()
        flow.findViewById<View>(R.id.nextBtn).performClick()
        // The first stored answer row for 1008, or null until the flow has saved one.
        fun saved() = server.store().coll("surveyAnswers").map { it.asJsonObject }.firstOrNull { it["controlNumber"].asString == "1008" }
        // Waits for both the saved row and the next question's title, so the step counter is read
        // after the flow has moved on.
        awaitWithClock { saved() != null && flow.shown("Califica tu jornada de hoy") != null }
        // Question 4 is expected to be stored as id_question 14, and the counter to read 5/8 after
        // one step forward.
        assertEquals(14, saved()!!["id_question"].asInt)
        assertEquals("5/8", flow.findViewById<TextView>(R.id.surveyStep).text.toString())

        // Opened after the answer is saved; the survey is expected to be listed there by name.
        val history = open(HistorySurvey::class.java, Intent())
        awaitWithClock { history.shown("Clima laboral") != null }
        assertNotNull(history.shown("Clima laboral"))
    }

    /** The survey's flow opened at [step] as MainS opens it, [given] setting the answers the list carries for earlier visits. */
    private fun flowAt(step: Int, given: (Entity.MainSurvey) -> Unit): MainCompleteSurvey {
        // given changes the deserialised survey before it is serialised into the intent, standing
        // in for answers kept from earlier visits.
        val survey = Gson().fromJson(server.store().coll("surveys")[0].toString(), Entity.MainSurvey::class.java).also(given)
        return open(MainCompleteSurvey::class.java, Intent().putExtra("step", step.toString())
            .putExtra(MainActivity.SERIALIZATE_DATA_KEY, Gson().toJson(survey)))
    }

    @Test
    fun aBinaryQuestionAnsweredBeforeShowsAndSendsThatAnswer() {
        login("1005")
        // "No" given to question 2 of 8 on an earlier visit
        val flow = flowAt(1) { it.questionsSurvey[1].answer = it.questionsSurvey[1].answersSurvey[1] }
        awaitWithClock { flow.shown("No") != null }
        // The switch left off represents the No answer.
        assertEquals(false, flow.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchQuestion).isChecked)

        flow.findViewById<View>(R.id.nextBtn).performClick()
        fun saved() = server.store().coll("surveyAnswers").map { it.asJsonObject }.firstOrNull { it["controlNumber"].asString == "1005" }
        awaitWithClock { saved() != null }
        // Pressing Next without touching the switch must store answer 122.
        assertEquals(122, saved()!!["id_answer"].asInt)
    }

    @Test
    fun aNumberQuestionsRatingGivenBeforeIsStillShownAfterGoingOnAndBack() {
        login("1004")
        // 4 given to question 5 of 8 on an earlier visit
        val flow = flowAt(4) { it.questionsSurvey[4].answer = Entity.MainSurvey.Answer(id = 15, name_en = "4") }
        // Looked up on each call because the question view may be rebuilt after moving on and
        // back; the rating bar uses the switchQuestion id.
        val rating = { flow.findViewById<android.widget.RatingBar>(R.id.switchQuestion) }
        // The safe call covers the moments before the question's view exists.
        awaitWithClock { rating()?.rating == 4f }

        flow.findViewById<View>(R.id.nextBtn).performClick()
        awaitWithClock { flow.shown("¿Qué mejorarías?") != null }
        flow.findViewById<View>(R.id.surveyBackBtn).performClick()
        awaitWithClock { flow.shown("Califica tu jornada de hoy") != null && rating()?.rating == 4f }
        assertEquals(4f, rating()!!.rating)
    }

    @Test
    fun aRangeQuestionsValueGivenBeforeIsStillShownAfterGoingOnAndBack() {
        login("1004")
        // Opens on question 3 with no earlier answers.
        val flow = flowAt(2) { }
        val seek = { flow.findViewById<android.widget.SeekBar>(R.id.seekBar) }
        awaitWithClock { seek() != null && flow.shown("Del 0 al 10, ¿qué tan satisfecho estás con tu horario?") != null }
        // Sets the value in code before moving on.
        seek()!!.progress = 7
        flow.findViewById<View>(R.id.nextBtn).performClick()
        awaitWithClock { flow.shown("¿Qué servicios usas?") != null }
        flow.findViewById<View>(R.id.surveyBackBtn).performClick()
        // Going back must show question 3 with the value 7 that was set before Next.
        awaitWithClock { flow.shown("Del 0 al 10, ¿qué tan satisfecho estás con tu horario?") != null && seek()?.progress == 7 }
        assertEquals(7, seek()!!.progress)
    }

    @Test
    fun aQuickSurveyAnsweredWithShortColoursShowsItsResult() {
        login("1001")
        // the quick survey's answers coloured in the short form "#rgb", then answered by the user
        val quick = server.store().coll("surveys").map { it.asJsonObject }.single { it["surveyId"].asString == "2" }
        // zip pairs only the first two answers with the short colours; any further answers keep
        // their own.
        quick["questionsSurvey"].asJsonArray[0].asJsonObject["answersSurvey"].asJsonArray.zip(listOf("#2e7", "#c62"))
            .forEach { (answer, color) -> answer.asJsonObject.addProperty("colorGradient", color) }
        // A stored answer for 1001 to question 21 lets MainS show the quick survey's result
        // instead of the open question.
        server.store().coll("surveyAnswers").add(com.google.gson.JsonParser.parseString("""{"controlNumber":"1001","id_question":"21","id_answer":"211"}"""))
        val main = open(MainS::class.java, Intent())
        // The result text expected once the short colours are handled is "70%".
        awaitWithClock { main.shown("70%") != null }
        assertNotNull(main.shown("70%"))
    }

    @Test
    fun aCollaboratorEndsADiagnosisSurveyAndSeesItInTheHistory() {
        login("1009")
        // MainMarketPlaceFragment opens the flow with the listed survey under two keys.
        val item = """{"id":1,"mainIdSurvey":1,"name":"Diagnostico de bienestar"}"""
        // The same JSON is passed under both keys, as the list screen does.
        val flow = open(MainDiagnosisFlowSurvey::class.java, Intent().putExtra("SURVEY_DATA", item).putExtra(MainActivity.SERIALIZATE_DATA_KEY, item))
        awaitWithClock { flow.findViewById<View>(R.id.btnStartSurvey) != null }

        flow.findViewById<View>(R.id.btnStartSurvey).performClick()
        // "Si" appears once the first question is shown.
        awaitWithClock { flow.shown("Si") != null }
        flow.shown("Si")!!.performClick()
        flow.findViewById<View>(R.id.nextBtn).performClick()
        // Confirms the dialog that follows the last answer.
        accept(flow)
        // The progress row for 1009; the run ends once its status is "ended", and its first answer
        // must be for question 21.
        fun progress() = server.store().coll("diagnosisProgress").map { it.asJsonObject as JsonObject }.firstOrNull { it["controlNumber"].asString == "1009" }
        awaitWithClock { progress()?.get("status")?.asString == "ended" }
        assertEquals("21", progress()!!["answers"].asJsonArray[0].asJsonObject["questionId"].asString)

        val history = open(HistorySurveyDiagnosis::class.java, Intent())
        awaitWithClock { history.shown("Diagnostico de bienestar") != null }
        assertNotNull(history.shown("Diagnostico de bienestar"))
    }

    /** A copy of the diagnosis survey as survey [id], its question a yes/no one ("Si" id 1, "No" id 2), [given] changing it;
     *  its flow opened for 1002 as MainMarketPlaceFragment opens it, and started. */
    private fun yesNoDiagnosis(id: Int, given: (JsonObject) -> Unit = {}): MainDiagnosisFlowSurvey {
        login("1002")
        // deepCopy leaves the seeded survey at index 0 unchanged for the other tests; the id is
        // stored as a string.
        val survey = server.store().coll("diagnosisSurveys")[0].asJsonObject.deepCopy().also { it.addProperty("id", "$id") }
        // Forces the first question's type to binary so it shows as a yes/no switch.
        survey["questions"].asJsonArray[0].asJsonObject["type"].asJsonObject.addProperty("name", "binary")
        // given runs after the type change and before the copy is added, so it can change anything
        // in the copy.
        server.store().coll("diagnosisSurveys").add(survey.also(given))
        val item = """{"id":$id,"mainIdSurvey":$id,"name":"Diagnostico"}"""
        val flow = open(MainDiagnosisFlowSurvey::class.java, Intent().putExtra("SURVEY_DATA", item).putExtra(MainActivity.SERIALIZATE_DATA_KEY, item))
        awaitWithClock { flow.findViewById<View>(R.id.btnStartSurvey) != null }
        flow.findViewById<View>(R.id.btnStartSurvey).performClick()
        // "No" on screen shows the yes/no question is laid out before the caller touches it.
        awaitWithClock { flow.shown("No") != null }
        return flow
    }

    /** The answer the diagnosis survey [id]'s flow sends for its question on Next. */
    private fun sentOnNext(flow: MainDiagnosisFlowSurvey, id: Int): String {
        flow.findViewById<View>(R.id.nextBtn).performClick()
        // All yes/no copies are answered by 1002, so the row is picked by the survey id as well.
        fun answers() = server.store().coll("diagnosisProgress").map { it.asJsonObject }
            .firstOrNull { it["controlNumber"].asString == "1002" && it["surveyId"].asString == "$id" }?.get("answers")?.asJsonArray
        // Waits for exactly one answer, the one for the single question.
        awaitWithClock { answers()?.size() == 1 }
        return answers()!![0].asJsonObject["content"].asString
    }

    @Test
    fun aDiagnosisYesNoQuestionSendsTheAnswerItsSwitchIsLeftOn() {
        val flow = yesNoDiagnosis(31)
        val switch = flow.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchQuestion)
        // Switching on and then off means the final state, off, is what must be sent, not the
        // first change.
        switch.isChecked = true
        switch.isChecked = false
        // "2" is the No answer's id.
        assertEquals("2", sentOnNext(flow, 31))
    }

    @Test
    fun aDiagnosisYesNoQuestionAnsweredBeforeSendsThatAnswer() {
        // "No" is the answer the survey carries for its question
        val flow = yesNoDiagnosis(32) { it["questions"].asJsonArray[0].asJsonObject["answers"].asJsonArray[1].asJsonObject.addProperty("questionId", 21) }
        assertEquals("2", sentOnNext(flow, 32))
    }

    @Test
    fun aDiagnosisYesNoAnswerIsStillShownAfterGoingOnAndBack() {
        // a second question after it, to go on to
        val flow = yesNoDiagnosis(33) { it["questions"].asJsonArray.add(it["questions"].asJsonArray[0].deepCopy().asJsonObject.also { q -> q.addProperty("id", "22") }) }
        // Looked up on each call because the view may be rebuilt after moving on and back.
        val switch = { flow.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchQuestion) }
        switch().isChecked = true
        switch().isChecked = false
        flow.findViewById<View>(R.id.nextBtn).performClick()
        awaitWithClock { flow.findViewById<TextView>(R.id.surveyStep).text.toString() == "2/2" }
        flow.findViewById<View>(R.id.surveyBackBtn).performClick()
        awaitWithClock { flow.findViewById<TextView>(R.id.surveyStep).text.toString() == "1/2" && flow.shown("No") != null }
        // Gives the restored question a second of looper time to lay out and put its answer back
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))   // laid out, its answer put back
        assertEquals(false, switch().isChecked)
    }

    /** A history screen opened for 1001, and its list once the screen has given it an adapter. */
    private fun <A : Activity> historyList(screen: Class<A>): Pair<A, androidx.recyclerview.widget.RecyclerView> {
        login("1001")
        val history = open(screen, Intent())
        val list = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.surveyListRecycler)
        // Waits for the screen's own adapter, so a later setter's adapter is not replaced by it.
        awaitWithClock { list.adapter != null }
        return history to list
    }

    /** [list]'s first row, shown through [show] with each of [statuses] in turn, ends with its card's look as first bound. */
    private fun assertTheCardsOwnLookComesBack(list: androidx.recyclerview.widget.RecyclerView, statuses: List<String>, show: (String) -> Unit) {
        // Found again on each call because rebinding may move the row to another holder.
        fun card() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<androidx.cardview.widget.CardView>(R.id.cornerBackground)
        awaitWithClock { card() != null }
        // The elevation from the first bind is the baseline the row must return to.
        val elevation = card()!!.elevation
        for (status in statuses) {
            show(status)
            // Forces a rebind of the row for each status, then waits until the list has applied
            // it.
            list.adapter!!.notifyDataSetChanged()
            awaitWithClock { !list.hasPendingAdapterUpdates() }
        }
        assertEquals(elevation, card()!!.elevation)
        // A null tint means no status colour is left on the card.
        assertEquals(null, card()!!.backgroundTintList)
    }

    @Test
    fun aCompletedSurveyShownInAPendingSurveysRowGetsTheCardsOwnLookBack() {
        val (history, list) = historyList(HistorySurvey::class.java)
        val survey = Entity.MainSurvey(name = "Clima laboral", surveyStatus = "Completed")
        val adapter = mx.evrirel.adapters.SurveyHistoryAdapter(history, arrayListOf(survey), history)
        list.adapter = adapter
        // the same row shown pending, then completed again
        assertTheCardsOwnLookComesBack(list, listOf("Pending", "Completed")) { adapter.setItems(arrayListOf(survey.copy(surveyStatus = it))) }
    }

    @Test
    fun anEndedDiagnosisShownInAPendingDiagnosisRowGetsTheCardsOwnLookBack() {
        val (history, list) = historyList(HistorySurveyDiagnosis::class.java)
        // DiagnosisSurvey is built with a no-argument constructor and setters for name and status.
        fun survey(status: String) = mx.evrirel.android.localcontentmanager.entity.DiagnosisSurvey().also { it.name = "Diagnostico de bienestar"; it.status = status }
        val adapter = mx.evrirel.adapters.SurveyDiagnosisHistoryAdapter(history, arrayListOf(survey("ended")), history)
        list.adapter = adapter
        // the same row shown pending, then ended again
        assertTheCardsOwnLookComesBack(list, listOf("Pending", "ended")) { adapter.setItems(arrayListOf(survey(it))) }
    }

    @Test
    fun aSurveyWithoutQuestionsShownInACompletedSurveysRowOpensNothing() {
        val (history, list) = historyList(HistorySurvey::class.java)
        val adapter = mx.evrirel.adapters.SurveyHistoryAdapter(history, arrayListOf(Entity.MainSurvey(name = "Clima laboral", surveyStatus = "Completed")), history)
        list.adapter = adapter
        awaitWithClock { list.findViewHolderForAdapterPosition(0) != null }

        // the same row given a completed survey the server sent without questions
        adapter.setItems(arrayListOf(Gson().fromJson("""{"name":"Comedor","surveyStatus":"Completed","questionsSurvey":null}""", Entity.MainSurvey::class.java)))
        adapter.notifyDataSetChanged()
        awaitWithClock { !list.hasPendingAdapterUpdates() }
        clickRow(list, 0)
        // Clicking the row must start no activity.
        assertNull(shadowOf(history).nextStartedActivity)
    }

    @Test
    fun anOpenQuickSurveysAnswerButtonsEachHoldTheirOwnOutline() {
        login("1002")
        val main = open(MainS::class.java, Intent())
        awaitWithClock { main.findViewById<View>(R.id.answer1) != null }
        // "Sí" outlined green and "No" red: one shared outline would show only the colour set last
        fun outline(id: Int) = main.findViewById<View>(id).background.constantState
        assertNotSame(outline(R.id.answer1), outline(R.id.answer2))
    }
}
