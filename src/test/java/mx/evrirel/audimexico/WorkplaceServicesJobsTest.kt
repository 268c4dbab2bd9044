/*
 * Drives the workplace services and transport screens under Robolectric and checks what they write
 * to the local backend's store and what they display. Screen tests build a Screens session for one
 * control number, seed store collections when a case needs data, start an activity with the extras
 * its caller passes, then click, type and press dialog buttons, settling between steps. The
 * private Screens extensions find stored records by controlNumber, pick spinner rows by their
 * visible text, press buttons in the latest dialog and fetch a user's trips through
 * BookingRepository. Adapter tests build TransporAdapter and TransportGPSAdapter directly, and the
 * stop adapter's likes go into the shared liked list.
 */
package mx.evrirel.audimexico

import android.graphics.drawable.BitmapDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mx.evrirel.adapters.TransporAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.bdu00.FlowTravelActivity
import mx.evrirel.audimexico.bdu00.OnboardingTravelActivity
import mx.evrirel.audimexico.bdu00.boarding.MainTravelActivity
import mx.evrirel.audimexico.bdu00.TravelHistActivity
import mx.evrirel.audimexico.m09.LostThingsActivity
import mx.evrirel.audimexico.m09.LostThingsCategoryActivity
import mx.evrirel.audimexico.m09.MyRequestsActivity
import mx.evrirel.audimexico.m16.BookingNotificationActivity
import mx.evrirel.audimexico.m16.DetailHistory
import mx.evrirel.audimexico.m16.DetailTrip
import mx.evrirel.audimexico.m16.MainTrips
import mx.evrirel.fragments.MainBookingFragment
import mx.evrirel.fragments.MainMapFragment
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.net.Response
import mx.evrirel.repositories.BookingRepository
import mx.evrirel.repositories.LostThingsRepository
import mx.evrirel.repositories.QrAccessRepository
import mx.evrirel.repositories.await
import org.json.JSONObject
import mx.evrirel.util.AppConfigUtils
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.secure.AmapCipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The workplace services and transport screens, started as their callers start them. */
@RunWith(RobolectricTestRunner::class)
class WorkplaceServicesJobsTest {

    /**
     * Reads every document of the named collection as a JSON object and keeps those whose
     * controlNumber string equals cn; a document without controlNumber gives null through the safe
     * call and is dropped instead of throwing. Callers follow with single(), so exactly one match
     * is required.
     */
    private fun Screens.items(coll: String, cn: String) = server.store().coll(coll).map { it.asJsonObject }.filter { it["controlNumber"]?.asString == cn }

    /**
     * Finds the row to select by what it shows, not by its position, so a change in the adapter's
     * order does not break the callers.
     */
    private fun Screens.select(spinner: String, text: String) {
        val s = view<Spinner>(spinner)
        // Inflates each position's row through the adapter's getView and compares its
        // txvDescription text; first() throws NoSuchElementException when no row shows the text,
        // which fails the test at the step that asked for it.
        s.setSelection((0 until s.count).first { (s.adapter.getView(it, null, s).findViewById<TextView>(R.id.txvDescription)).text == text })
        // Settling after the selection lets the work queued by the spinner's selection listener
        // run before the next step reads the screen.
        settle()
    }

    /**
     * Resolves the button id from its resource name in the app package at run time, then clicks it
     * inside the most recently shown dialog and settles so the click's work finishes.
     */
    private fun Screens.dialogButton(id: String) { ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.resources.getIdentifier(id, "id", app.packageName)).performClick(); settle() }

    /** User 1001's trips, as TripsFragment ("list") or HistoriesFragment ("historical") asks for them. */
    private fun Screens.trips(action: String) = await<ArrayList<Response.DetailTrip>> { done ->
        val body = JSONObject().put("action", action).put("filters", JSONObject().put("controlNumber", "1001"))
        BookingRepository.getTrips(app, ServerClient(app, token, "http://127.0.0.1:8765", "es", 409) { _, _ -> }, body, null) { _, list -> done(list!!) }
    }

    @Test
    fun aFoundItemIsReportedForPickupAndShowsInMyRequests() {
        // The editable phone preference is seeded so that the pickup request carries it, which is
        // checked further down.
        val s = Screens("1008", mapOf(Constants.userEditablePhone to "2221234567"))
        s.start(LostThingsActivity::class.java)
        s.click("youlost_btn_search")
        assertTrue(s.current is LostThingsCategoryActivity && "Llaves" in s.texts())
        // Finishing the category screen returns to the lost-things screen, so the found fragment's
        // buttons can be clicked next.
        s.current.finish()

        s.click("foundfragment_btn_request_pickup")
        s.type("requestpickup_description", "Cartera cafe")
        s.type("requestpickup_place", "Comedor 2")
        s.click("requestpickup_next")
        s.click("requestpickup_confirm_next")
        // single() requires exactly one lostRequests record for 1008 after the two confirm steps,
        // so a request sent twice fails here.
        val sent = s.items("lostRequests", "1008").single()
        assertEquals("Cartera cafe" to "waiting_collection", sent["itemInfo"].asString to sent["status"].asString)
        assertEquals("2221234567", sent["phone"].asString)

        // The confirm screen is closed so that the history button of the found fragment is
        // reachable.
        s.current.finish()
        s.click("foundfragment_btn_request_history")
        assertTrue(s.current is MyRequestsActivity && "Cartera cafe" in s.texts())
    }

    @Test
    fun aLostItemIsFoundByWordsWithAnAmpersandAndNoTextListsThemAll() {
        val s = Screens("1008")
        // Seeds an item whose text holds an ampersand, the character the search query must carry
        // through to the backend unchanged.
        s.server.store().coll("lostItems").add(com.google.gson.JsonParser.parseString("""{"id":"9","categoryId":"2","itemInfo":"Termo rojo & azul","status":"available"}"""))
        val client = ServerClient(s.app, s.token, "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        // Wraps searchItems in await and maps the result's categories to their itemInfo text; a
        // null q stands for a search with no text.
        val search = { q: String? -> await<List<String>> { done -> LostThingsRepository.searchItems(s.app, q, client, null) { _, r -> done(r!!.categories.map { it.itemInfo }) } } }
        // The query "rojo & azul" must return the seeded item and nothing else.
        assertEquals(listOf("Termo rojo & azul"), search("rojo & azul"))
        // A search with no text returns at least the two items the backend already holds, along
        // with the seeded one.
        assertTrue(search(null).containsAll(listOf("Llavero rojo con tres llaves", "Audifonos negros")))
    }

    @Test
    fun aPhotoTheDecoderCannotReadIsStillShownOnTheReport() {
        val s = Screens("1001")
        // Camera permission is granted before the click, so pickBtn starts the camera instead of
        // asking for it.
        shadowOf(s.app).grantPermissions(android.Manifest.permission.CAMERA)
        s.start(mx.evrirel.audimexico.m10.DescripcionIncidente::class.java, "name" to "Ana Lopez", "phone" to "2221234567",
            "email" to "ana@example.com", "requestedService" to "Limpieza", "code" to "100")
        s.click("pickBtn")
        // the camera answers OK with a photo file the image decoder cannot read (it returns no bitmap, as a phone's does)
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false)
        // The camera intent carries a content Uri in MediaStore.EXTRA_OUTPUT, and the test writes
        // bytes that are not an image into it through the content resolver.
        val camera = shadowOf(s.current).nextStartedActivityForResult
        java.io.FileOutputStream(s.app.contentResolver.openFileDescriptor(
            camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!, "w")!!.fileDescriptor)
            .use { it.write("not a picture".toByteArray()) }
        // RESULT_OK comes with null data, so the screen has to read the photo from the output Uri
        // it passed.
        shadowOf(s.current).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null)
        s.settle()
        // The preview container is visible even though no bitmap could be decoded from the file.
        assertEquals(android.view.View.VISIBLE, s.view<android.view.View>("previewContainer").visibility)
    }

    @Test
    fun aReportsCardInTheListShowsItsFolio() {
        val s = Screens("1001")
        // Seeds an open report of 1001 whose folio is SL-4090.
        s.server.store().coll("serviceReports").add(com.google.gson.JsonParser.parseString(
            """{"id":"4090","folio":"SL-4090","controlNumber":"1001","requestedService":"Jardineria","status":"open","reportDate":"2026-12-15T09:00:00.000Z"}"""))
        s.start(mx.evrirel.audimexico.m10.ReportsList::class.java)
        // The card's text begins with the folio followed by a comma, so a prefix match is enough.
        assertTrue(s.texts().any { it.startsWith("Folio: SL-4090,") })
    }

    @Test
    fun aReturnTripIsBookedFromTheBookingTabAndOpensItsDetail() {
        // Booking enabled, shown in the menu and open to reservations for the collaborator user
        // type.
        val config = """{"booking":{"enabled":true,"menu":true,"reserved":true,"user_type":["collaborator"]}}"""
        // the central shift (3) as MainTurno stores it when picked
        val s = Screens("1008", mapOf(Constants.userScheduleType to ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION, Constants.ID_TURNO to "3"))
        // the configuration the app keeps from the backend: booking open to reservations
        AppConfigUtils.setInstance(s.app.getSharedPreferences(Constants.appPreferences, android.content.Context.MODE_PRIVATE))!!.save(JSONObject(config))
        // Starts the trips screen on its booking tab, with the central schedule and the "to plan"
        // destination type as extras.
        s.start(MainTrips::class.java, MainTrips.EXTRA_ORIGIN_MODUL to MainBookingFragment.FRAGMENT_BOOKING,
            MainTrips.PUT_EXTRA_SCHEDULE_TYPE to ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION, MainTrips.ARG_PARAM_DESTINATION_TYPE to ConfirmationDialog.DIALOG_TO_PLAN_OPTION)
        // Route, stop and trip type are chosen in this order, and each choice settles before the
        // next spinner is read.
        s.select("spinnerRoutes", "Ruta Tehuacan")
        s.select("spinnerStops", "Tehuacan Centro")
        s.select("spinnerTypeTrip", "Viaje sencillo regreso")
        // the return card shows its date in its visible top block
        val day = s.view<TextView>("EditextFecha").text.toString()
        // The date field and the card's go date must show the same non-empty text.
        assertTrue(day.isNotEmpty() && day == s.view<TextView>("textviewDatego").text.toString())
        s.click("MaterialCardViewItem")
        // The card's tap opens a confirmation dialog, and its accept button books the trip.
        s.dialogButton("acceptBtn")

        val booked = s.items("reservations", "1008").single()
        // The return trip on Ruta Tehuacan is booked on planning 2 with direction "back" at the
        // chosen stop.
        assertEquals(listOf("2", "back", "Tehuacan Centro"), listOf(booked["planningId"].asString, booked["busDirection"].asString, booked["stopDescription"].asString))
        assertTrue(s.current is DetailTrip)
    }

    @Test
    fun aBookedTripWhosePlatformHasNoTimeOpensItsDetail() {
        val s = Screens("1001")
        // a route run without a platform time, and a booking on it
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(2).toString()
        // Planning 78 lists no stops and a single platform, B2, and gives that platform no time.
        s.server.store().coll("planning").add(com.google.gson.JsonParser.parseString(
            """{"id":"78","routeId":"8","routeType":"central","shift":"1","periodFrom":"2026-01-01","periodTo":"2099-12-31","enabled":true,"routeDescription":"Ruta Atlixco","capacity":40,"blockedSeats":0,"stopsIds":[],"platformsIds":["B2"]}"""))
        s.server.store().coll("reservations").add(com.google.gson.JsonParser.parseString(
            """{"id":"78","planningId":"78","bookingDate":"$day","bookingType":"go","busDirection":"go","controlNumber":"1001","stopId":"1","stopTime":"06:10","stopDescription":"Zocalo","status":"active"}"""))
        // The trip passed to DetailTrip is the one the "list" action returns for Ruta Atlixco,
        // serialized with Gson as the caller passes it; single() fails if that route is missing or
        // appears twice.
        s.start(DetailTrip::class.java, DetailTrip.PUTEXTRAJSON_BOOKINGTRIP to Gson().toJson(s.trips("list").single { it.routeDescription == "Ruta Atlixco" }), DetailTrip.PUTEXTRA_TYPE_TRIP to "simple_trip")
        // The route name and the booking's stop time still show without a platform time.
        assertTrue(s.current is DetailTrip && s.texts().containsAll(listOf("Ruta Atlixco", "06:10")))
    }

    @Test
    fun aTripBoardedTodayIsRatedFromItsDetail() {
        val s = Screens("1001")
        val history = s.trips("historical")
        s.start(DetailHistory::class.java, "history" to Gson().toJson(history.first()))   // the latest: boarded today
        s.click("qualificationTravel")
        // The rating is set directly on the dialog's RatingBar instead of through a touch.
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rtQualification).rating = 5f
        s.dialogButton("acceptBtn")

        val rating = s.items("ratings", "1001").single()
        // The rating is stored for trip 1 with a value of 5.0.
        assertEquals("1" to 5.0, rating["tripId"].asString to rating["rating"].asDouble)
        // After the rating is saved, the detail shows the rating block.
        assertEquals(android.view.View.VISIBLE, s.view<android.view.View>("lnDataQualification").visibility)
    }

    @Test
    fun aRatingSentWithoutNetworkLeavesTheDetailUsable() {
        val s = Screens("1001")
        val history = s.trips("historical")
        s.start(DetailHistory::class.java, "history" to Gson().toJson(history.first()))
        s.click("qualificationTravel")
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rtQualification).rating = 4f
        // Clearing the active network info makes the accept run with no connection.
        shadowOf(s.app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        s.dialogButton("acceptBtn")
        // The loader is hidden again after the failed send, so the detail can be used.
        assertEquals(android.view.View.GONE, s.view<android.view.View>("loaderContainer").visibility)
    }

    @Test
    fun aPastTripsDetailShowsTheBusNumber() {
        val s = Screens("1001")
        val history = s.trips("historical")
        // reservation 3, boarded on trip 1 (bus 12), as a boarding record
        s.start(DetailHistory::class.java, "history" to Gson().toJson(history.first().apply { typeBoarding = "boarding" }))
        // The expected text is the booking's bus-number string resource formatted with "12", which
        // keeps the test independent of the resource's wording.
        assertEquals(s.app.getString(R.string.no_de_autob_s_booking, "12"), s.view<TextView>("idBus").text.toString())
    }

    @Test
    fun remindersAreSavedForTheUser() {
        val s = Screens("1005")
        s.start(BookingNotificationActivity::class.java)
        // The alarm screen lists 06:00 AM among its reminder times.
        assertTrue("06:00 AM" in s.texts())
        s.click("btnSaveAlarm")
        // Exactly one bookingAlarms record exists for 1005, and saving stamped it with updatedAt.
        assertTrue(s.server.store().coll("bookingAlarms").map { it.asJsonObject }.single { it["controlNumber"].asString == "1005" }.has("updatedAt"))
        // The confirmation dialog reports that the preferences were saved.
        assertEquals("Tus preferencias se guardaron correctamente", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogBody).text.toString())
    }

    @Test
    fun aDaysReminderIsSavedAtTheTimeThePickerShows() {
        val s = Screens("1005")
        s.start(BookingNotificationActivity::class.java)
        clickRow(s.view("rvDay"), 0)   // Monday
        s.settle()
        s.view<android.widget.NumberPicker>("nbTimeHour").value = 2   // the picker shows 06:00 PM
        s.click("btnsaveHour")
        s.click("btnSaveAlarm")
        // The 06:00 PM shown by the picker is stored as the 24-hour "18:00:00", with seconds.
        assertEquals("18:00:00", s.server.store().coll("bookingAlarms").map { it.asJsonObject }.single { it["controlNumber"].asString == "1005" }["mondayTime"].asString)
    }

    @Test
    fun theAccessPassIsTheEncryptedControlNumberAndItsExpiryAsAQr() {
        val s = Screens("1001")
        s.start(mx.evrirel.audimexico.m011.Main::class.java)
        // The QR drawable is expected to be a BitmapDrawable; any other drawable fails the cast.
        val bitmap = (s.view<ImageView>("ivQr").drawable as BitmapDrawable).bitmap
        // Copies the bitmap's ARGB pixels row by row, with the stride equal to the width, as
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // read as the clean, unrotated code the app draws: the plain detector misses about one such code in fifty
        val code = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The QR text is decrypted with AmapCipher and the fixed key string, and the bytes are
        // read as a String.
        val pass = String(AmapCipher.decryptBytes(code, "bG9jYWwtcXItYWNjZXNzLXBhc3Mta2V5LTMyYnl0ZXM="))
        // The pass starts with the control number, followed by a semicolon.
        assertEquals("1001", pass.substringBefore(';'))
        // The expiry after the semicolon is compared as text with the current local time in the
        // same yyyy-MM-dd'T'HH:mm form; because every field has a fixed width, text order equals
        // time order, so greater means later than now.
        assertTrue(pass.substringAfter(';') > SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).format(Date()))
    }

    /** The likes MainTransporte's list of stops reports, as the liked stop's name and the position it came with. */
    private val liked = ArrayList<Pair<String, Int>>()

    /** That list's adapter over to-plant stops given as stopId to name. */
    private fun stopsAdapter(vararg stops: Pair<String, String>) = TransporAdapter(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
        ArrayList(stops.map { (id, name) -> Entity.PlaceTransPort(stopId = id, name = name, viewType = MainMapFragment.BUS_TO_PLANT_LIST_TYPE) }), null,
        object : TransporAdapter.OnItemInteraction {
            // Only likes are recorded; selecting a stop or pressing its buttons has no effect in
            // these tests.
            override fun onItemSelected(item: Entity.PlaceTransPort) {}
            override fun onItemBtnPressed(item: Entity.PlaceTransPort, viewID: Int) {}
            override fun onItemLiked(item: Entity.PlaceTransPort, position: Int) { liked.add(item.name to position) }
        })

    @Test
    fun aStopLikedAfterTheStopAboveItIsDeletedIsTheOneLiked() {
        // The three to-plant stops are Zocalo, Plaza and Centro, at positions 0, 1 and 2.
        val adapter = stopsAdapter("1" to "Zocalo", "2" to "Plaza", "3" to "Centro")
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // An exact 1080 by 1920 measure and layout makes the RecyclerView create and bind holders
        // for the visible rows, so the holder at position 1 exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Takes Plaza's card while it is still bound at position 1.
        val plaza = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Removing Zocalo moves Plaza to position 0, but its card is not bound again until the
        // next layout.
        adapter.deteleItem(0)
        plaza.findViewById<View>(R.id.detailFavBtn).performClick()   // before the list lays out again
        // The like reports Plaza at its new position 0, so the adapter has to use the holder's
        // current position and not the one the card was bound with.
        assertEquals(listOf("Plaza" to 0), liked)
        // Two stops remain, and only Plaza, now the first, is marked favorite.
        assertEquals(listOf(true, false), adapter.items.map { it.isFavorite })
    }

    @Test
    fun aStopWithoutIdDoesNotShowTheStopItsRecycledCardShowedBefore() {
        // The second stop has an empty id and an empty name.
        val adapter = stopsAdapter("1" to "Zocalo", "" to "")
        // The card is first bound to Zocalo so that it holds a visible stop before it is reused.
        val card = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), TransporAdapter.BUSS_PLANT_TYPE).also { adapter.bindViewHolder(it, 0) }
        adapter.bindViewHolder(card, 1)
        // Rebound to the stop without an id, the card is hidden instead of keeping Zocalo's
        // content.
        assertEquals(View.GONE, card.itemView.visibility)
    }

    @Test
    fun aToHomeStopWithoutPlatformsDoesNotShowThoseItsRecycledCardShowedBefore() {
        val adapter = stopsAdapter("1" to "Zocalo", "2" to "Plaza")
        // Every stop becomes a to-home stop, which is the type the home view holder shows.
        adapter.items.forEach { it.viewType = MainMapFragment.BUS_TO_HOME_LIST_TYPE }
        // Only the first stop has a platform, A1.
        adapter.items[0].andenes = arrayListOf("A1")
        val card = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), TransporAdapter.BUSS_HOME_TYPE).also { adapter.bindViewHolder(it, 0) }
        adapter.bindViewHolder(card, 1)
        // Reusing the card for the stop without platforms clears the platform number instead of
        // leaving A1.
        assertEquals("", card.itemView.findViewById<TextView>(R.id.txv_numAnden).text.toString())
    }

    @Test
    fun aStopsSearchShowsOnTheRoutesTabThatAskedAfterTheTabWasOpenedAgainAndLeft() {
        val s = Screens("1001", mapOf(Constants.userScheduleType to ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION, Constants.ID_TURNO to "3"))
        // Starts the trips screen on its transport tab with the central schedule, as the test does
        // twice.
        fun open() = s.start(MainTrips::class.java, MainTrips.EXTRA_ORIGIN_MODUL to mx.evrirel.fragments.MainTransportFragment.FRAGMENT_TRANSPORT,
            MainTrips.PUT_EXTRA_SCHEDULE_TYPE to ConfirmationDialog.DIALOG_CENTRAL_SCHEDULE_OPTION)
        val first = open()
        val stops = first.findViewById<RecyclerView>(R.id.stopsRecyclerView).adapter as TransporAdapter
        // Shift 3's central stops are only Tehuacan Centro.
        assertEquals(listOf("Tehuacan Centro"), stops.items.map { it.name })
        // A second instance is opened and finished, so the tab has been opened again and left
        // before the first screen searches.
        open().finish()
        s.settle()
        first.findViewById<android.widget.SearchView>(R.id.searchView).setQuery("Plaza", true)   // no central stop of shift 3 is called so
        s.settle()
        // The first screen's own list is filtered, and empty, after the second screen was
        // finished.
        assertEquals(emptyList<String>(), stops.items.map { it.name })
    }

    @Test
    fun aRunningBusOfTheShiftIsFollowedOnItsRoutesMap() {
        val s = Screens("1001")
        s.start(mx.evrirel.audimexico.m20.Main::class.java, "data" to "1 ER")   // as MainTurnGPS starts it for its first shift
        val list = s.view<androidx.recyclerview.widget.RecyclerView>("stopsRecyclerView")
        // drop(1) skips the header entry at position 0.
        assertEquals(listOf("Ruta Centro"), (list.adapter as mx.evrirel.adapters.TransportGPSAdapter).list!!.drop(1).map { it.descBusLine })   // under the list's header
        assertTrue(s.texts().contains(s.app.getString(R.string.text_routes)))   // the header's title
        // Row 1 is the first route under the header.
        clickRow(list, 1)
        s.settle()
        // The route's detail lists its stop with both of its times.
        assertTrue(s.current is mx.evrirel.audimexico.m20.DetailGPS && s.texts().containsAll(listOf("Plaza", "07:05", "07:10")))
        s.click("btnFollowRoute")
        s.dialogButton("acceptBtn")
        // Reads the activity's private googleMap field by reflection, since the markers are only
        // reachable through it.
        val map = s.current.javaClass.getDeclaredField("googleMap").apply { isAccessible = true }.get(s.current) as com.google.android.gms.maps.GoogleMap
        assertEquals(19.035 to -98.205, map.markers.last().position.let { it.latitude to it.longitude })   // the bus, where the tracker last saw it
    }

    @Test
    fun clearingTheRoutesSearchBeforeAnyRouteArrivedLeavesTheListEmpty() {
        // the routes screen's adapter when its request failed: the user typed in the search and deleted it
        val adapter = mx.evrirel.adapters.TransportGPSAdapter(object : mx.evrirel.adapters.TransportGPSAdapter.OnItemInteraction {
            override fun onItemSelected(item: mx.evrirel.android.localcontentmanager.gps_data.RoutesGPS) {}
        })
        // Filtering with an empty query on an adapter that never got a list must report a count of
        // 0 to the filter listener.
        assertEquals(0, await<Int> { done -> adapter.filter.filter("") { done(it) } })
    }

    @Test
    fun aDriverCreatesATripAndStartsItWhereBoardingBegins() {
        // A bus_driver session with the shift name that the travel request carries.
        val s = Screens("1002", mapOf(Constants.userType to "bus_driver", "nameShift" to "Primer turno"))
        val client = ServerClient(s.app, s.token, "http://127.0.0.1:8765", "es", 409) { _, _ -> }
        val request = Entity.TravelRequest(busDirection = "go", busNumber = "46", busRouteName = "Ruta Centro", controlNumber = "1002", planning_id = "1", workingShift = "Primer turno")
        // as MainDriverFragment creates it and hands it to the trip flow
        val travel = await<Entity.Travel> { done -> QrAccessRepository.createTravel(s.app, client, request, { _, t -> done(t!!) }, { _, _ -> }) }
        // The created travel goes to the trip flow as Gson JSON under "travelRequest".
        s.start(FlowTravelActivity::class.java, "travelRequest" to Gson().toJson(travel))
        assertTrue(s.texts().containsAll(listOf("Ruta Centro", "46")))

        // Location permissions are granted before startTravel, so starting the trip does not stop
        // at a permission request.
        shadowOf(s.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        s.click("startTravel")
        assertTrue(s.current is MainTravelActivity)
        // The stored travel is found by the id the backend gave on creation, and it must now be
        // "started".
        val stored = s.server.store().coll("travels").map { it.asJsonObject }.single { it["id"].asString == travel.id.toString() }
        assertEquals("started", stored["status"].asString)
        // After a trip_end with an incident report, the stored completion code is "C" followed by
        // the travel id and "-0", so travel 5 would read "C5-0"; the callback reads it straight
        // from the store.
        assertEquals("C${travel.id}-0", await<String> { done ->
            QrAccessRepository.finishTravelRequest(JSONObject().put("type", "trip_end").put("data", JSONObject().put("incidentReport", "Llanta baja")), travel.id, s.app, client) {
                done(s.server.store().coll("travels").map { it.asJsonObject }.single { it["id"].asString == travel.id.toString() }["completionCode"].asString)
            }
        })
    }

    @Test
    fun aDriversPastTripOpensItsSummary() {
        val s = Screens("1002", mapOf(Constants.userType to "bus_driver"))
        s.start(TravelHistActivity::class.java)
        // The past trip's QR link opens the onboarding summary.
        s.click("tv_view_qr")
        assertTrue(s.current is OnboardingTravelActivity)
        // The summary numbers its stops in route order.
        assertTrue(s.texts().containsAll(listOf("1.- Zocalo:", "2.- Plaza Dorada:")))
    }

    @Test
    fun aPastTripsSummaryCountsTheSeatsReservedNotOnlyTheBoardedOnes() {
        val s = Screens("1002", mapOf(Constants.userType to "bus_driver"))
        // a second booking for today's trip whose passenger did not board
        val today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()
        // A second active booking for planning 1 today, by 1004, with no boarding behind it.
        s.server.store().coll("reservations").add(com.google.gson.JsonParser.parseString("""{"id":"47","planningId":"1","bookingDate":"$today","busDirection":"go","controlNumber":"1004","stopId":"2","status":"active"}"""))
        s.start(TravelHistActivity::class.java)
        s.click("tv_view_qr")
        // The total reserved is 2, the boarded booking plus this one.
        assertEquals("2", s.view<TextView>("txv_TotalReserved").text.toString())
    }
}
