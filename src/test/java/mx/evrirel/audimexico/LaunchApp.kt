package mx.evrirel.audimexico

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The start command: Robolectric is the app's host here. It starts the backend replacement with a data file,
 * builds the application (Amap), launches the manifest's launcher activity and lets the app go where its code
 * sends it, printing each screen it reaches. Optional steps (system property `steps`, separated by `;`)
 * act as a person or the system would:
 *   type:<id>=<text>   click:<id or visible text>   back   wait:<seconds>
 *   push:<type>,<id>,<action>   (a push delivered to the app's FirebaseMessagingService)
 *   sms:<message>               (the SMS Retriever broadcast; with no message, the latest SMS the backend sent)
 *   launch                      (the launcher icon is tapped again)
 *   pick:<image file>           (the image picked in the chooser the screen opened)
 *   camera:<image file>         (that image taken as the photo by the camera the screen opened)
 *   finger:enroll / finger      (the device gets a fingerprint and a secure lock screen / the finger touches the sensor)
 *   location:<lat>,<lng>        (the device's location)
 *   qr:<code>                   (a QR code seen by the scanner's camera)
 *   home                        (the home button: the app goes to the background)
 *   offline                     (the network is lost)
 *   select:<id>=<position>      (picks the entry at that position of a drop-down list)
 *   notification                (the latest notification in the shade is tapped)
 *   set:<id>=<value>            (a slider or a rating bar moved to that value)
 *   link:<uri>                  (a link opened outside the app, e.g. a scanned poster: the activity whose intent filter takes it)
 *   video                       (the video on screen has loaded: its player is prepared)
 *   pull                        (a drag down on the pull-to-refresh layout on screen)
 * The latest toast shown since the previous screen is printed with the screen; a permission the app asks for is allowed.
 * Not a *Test, so a plain `mvn test` skips it; README.md gives the command.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    val current: Activity? get() = controllers.lastOrNull { !it.get().isFinishing }?.get()

    @Test
    fun launch() {
        walk(System.getProperty("steps") ?: "")
    }

    /** Starts the app from its launcher and takes the steps; gives the activity on screen at the end (the walk tests walk with it). */
    fun walk(steps: String, print: Boolean = true): Activity? {
        this.print = print
        backend.BackendServer.startOnce(java.nio.file.Paths.get(System.getProperty("data") ?: "stubs/sample-data.json"))
        // the phone is online: a validated Wi-Fi network (what the app's isConnected and WorkManager's network constraint read)
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        val wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // the manifest's content providers (WorkManager's initializer), created at the start as the system does
        val flags = android.content.pm.PackageManager.GET_PROVIDERS or android.content.pm.PackageManager.GET_META_DATA
        for (info in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty())
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider::class.java)).create(info)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        start(intent)
        settle(3000)
        printScreen()
        return then(steps)
    }

    /** Takes further steps on the screen the app is on. */
    fun then(steps: String): Activity? {
        for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            if (print) println("\n>>> $step")
            runStep(step)
            settle(1500)
            printScreen()
        }
        return current
    }

    private var print = true

    private fun runStep(step: String) {
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "type" -> {
                val v = find(arg.substringBefore('=')) as? EditText ?: error("no text field ${arg.substringBefore('=')}")
                v.requestFocus(); v.setText(arg.substringAfter('='))
            }
            "click" -> selectInSpinner(arg) ?: find(arg)?.let { click(it) } ?: error("nothing to click: $arg")
            "back" -> current?.onBackPressed()
            "wait" -> settle((arg.toDoubleOrNull() ?: 1.0).times(1000).toLong())
            "push" -> {
                val (type, id, action) = (arg.split(',') + listOf("", "", "")).take(3)
                val data = android.os.Bundle().apply { putString("type", type); putString("id", id); putString("action", action) }
                // the service the manifest declares for Firebase's MESSAGING_EVENT, as the system finds it
                val info = app.packageManager.queryIntentServices(
                    Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).first().serviceInfo
                val cls = Class.forName(info.name).asSubclass(com.google.firebase.messaging.FirebaseMessagingService::class.java)
                Robolectric.setupService(cls).onMessageReceived(com.google.firebase.messaging.RemoteMessage(data))
            }
            "launch" -> { background = false; start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) }
            "select" -> (find(arg.substringBefore('=')) as? android.widget.Spinner ?: error("no drop-down ${arg.substringBefore('=')}"))
                .setSelection(arg.substringAfter('=').toInt())
            "offline" -> { val cm = app.getSystemService(android.net.ConnectivityManager::class.java); val net = cm.activeNetwork
                shadowOf(cm).setActiveNetworkInfo(null)
                shadowOf(cm).networkCallbacks.toList().forEach { it.onLost(net!!) } }
            "home" -> { background = true; controllers.lastOrNull { !it.get().isFinishing && it !in stopped }?.let { it.pause().stop(); stopped.add(it) } }
            "notification" -> { background = false
                start(shadowOf(shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent) }
            "finger" -> if (arg == "enroll") {
                // the device gets a fingerprint sensor and a secure lock screen, as its owner would set them up
                shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true)
                shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setIsKeyguardSecure(true)
            } else touchSensor()
            "pick" -> {
                // the person picks that file in the chooser the screen opened for a result; an image comes from the
                // phone's media documents (its content read as a stream: the host decodes no image from a file descriptor)
                val activity = current!!
                val asked = shadowOf(activity).nextStartedActivityForResult ?: error("no chooser open")
                val file = java.io.File(arg).absoluteFile
                val picked = if (((asked.intent.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?) ?: asked.intent).type?.startsWith("image/") != true)
                    android.net.Uri.fromFile(file) else android.net.Uri.parse("content://com.android.providers.media.documents/document/image%3A${file.length()}")
                        .also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }
                shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(picked))
            }
            "camera" -> {
                // the person takes a photo with the camera the screen opened (or offered in its chooser): the camera
                // writes it where the app asked (EXTRA_OUTPUT) and answers OK with no data, as the system's camera does
                val activity = current!!
                val asked = shadowOf(activity).nextStartedActivityForResult ?: error("no camera open")
                val camera = (listOf(asked.intent) + asked.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).orEmpty())
                    .filterIsInstance<Intent>().first { it.action == android.provider.MediaStore.ACTION_IMAGE_CAPTURE }
                // (a stream on the writable descriptor it gets; closing it closes the file: the host closes no ParcelFileDescriptor)
                java.io.FileOutputStream(app.contentResolver.openFileDescriptor(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!, "w")!!
                    .fileDescriptor).use { java.io.File(arg).inputStream().copyTo(it) }
                shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
            }
            "set" -> when (val v = find(arg.substringBefore('='))) {   // a person drags a slider or taps a star
                is android.widget.RatingBar -> v.rating = arg.substringAfter('=').toFloat()
                is android.widget.SeekBar -> v.progress = arg.substringAfter('=').toInt()
                else -> error("nothing to set: $arg")
            }
            "video" -> { fun videos(v: View): List<android.widget.VideoView> = if (v is android.widget.VideoView) listOf(v)
                    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { videos(g.getChildAt(it)) } }.orEmpty()
                roots().flatMap(::videos).forEach { shadowOf(it).onPreparedListener?.onPrepared(android.media.MediaPlayer()) } }   // the player has loaded the screen's video
            "pull" -> { fun pulls(v: View): List<androidx.swiperefreshlayout.widget.SwipeRefreshLayout> = if (!v.isShown) emptyList()
                    else (v as? androidx.swiperefreshlayout.widget.SwipeRefreshLayout)?.let { listOf(it) }
                        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pulls(g.getChildAt(it)) } }.orEmpty()
                pullDown(roots().flatMap(::pulls).firstOrNull { it.getGlobalVisibleRect(android.graphics.Rect()) } ?: error("nothing to pull")) }
            "sms" -> app.sendBroadcast(Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                .setPackage(app.packageName)
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, arg.ifEmpty { lastSms() })
                .putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS,
                    com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SUCCESS)))
            "location" -> {
                val (lat, lng) = arg.split(',').map { it.trim().toDouble() }
                val manager = app.getSystemService(android.location.LocationManager::class.java)
                for (provider in listOf(android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER)) {
                    shadowOf(manager).setProviderEnabled(provider, true)
                    shadowOf(manager).simulateLocation(android.location.Location(provider).apply {
                        latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
                        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
                    })
                }
            }
            "link" -> { background = false
                val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE)
                start(link.setClassName(app, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name ?: error("no activity takes $arg"))) }
            "qr" -> com.google.android.gms.vision.barcode.BarcodeDetector.scan(
                com.google.android.gms.vision.barcode.Barcode.QR_CODE, arg)
            else -> error("unknown step $step")
        }
    }

    /** An enrolled finger on the sensor: the open biometric prompt reports success, as the system's prompt does. */
    private fun touchSensor() {
        val activity = current as androidx.fragment.app.FragmentActivity
        @Suppress("UNCHECKED_CAST")
        val model = Class.forName("androidx.biometric.BiometricViewModel") as Class<androidx.lifecycle.ViewModel>
        val result = androidx.biometric.BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(androidx.biometric.BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(null, androidx.biometric.BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        model.getDeclaredMethod("setAuthenticationResult", result.javaClass).apply { isAccessible = true }
            .invoke(androidx.lifecycle.ViewModelProvider(activity)[model], result)
    }

    private var answered: Any? = null

    /** A permission the screen asks for is allowed, as a person tapping Allow would. */
    private fun allow() {
        val activity = current ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
    }

    /** Draws the screen as the system does each frame: scroller-driven views (a drawer opening) move on only while drawn. */
    private fun draw() {
        val decor = current?.window?.decorView ?: return
        if (decor.width > 0 && decor.height > 0)
            decor.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** The text of the latest SMS the backend replacement sent, as the phone receives it. */
    private fun lastSms(): String =
        backend.BackendServer.startOnce().store().coll("sms").last().asJsonObject.get("message").asString

    /** Starts an activity the way the system would, and what it starts in turn. */
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent)
        current?.let { callers[controller] = it }
        // the screen below goes to the background (a finishing one too: it pauses before the new one resumes)
        controllers.lastOrNull { it !in stopped }?.let { it.pause().stop(); stopped.add(it) }
        controllers.add(controller)
        controller.setup()
    }

    private val stopped = HashSet<ActivityController<out Activity>>()
    /** An activity started for a result hands it to its caller when it finishes. */
    private val callers = HashMap<ActivityController<out Activity>, Activity>()
    private var background = false

    /** Runs the main looper for up to [ms] while background work (network, database) finishes; the app's clock moves on with it (delayed posts, animations). */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            draw()
            allow()
            // Robolectric hands the started intents back newest first: they start in the order the app started them
            val all = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            // a screen of another app (a viewer, a picker) is named as the system would open it
            all.filter { it.component == null && it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }.forEach { println("  opens: ${it.action} ${it.type ?: ""} ${it.data ?: ""}") }
            val started = all.filter { it.component != null }
            if (started.isNotEmpty()) { started.forEach { start(it) }; continue }
            // a finished screen is destroyed and the one below comes back to the foreground
            for (done in controllers.filter { it.get().isFinishing }) {
                callers.remove(done)?.takeIf { !it.isFinishing }?.let { caller ->
                    try { shadowOf(caller).receiveResult(done.get().intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
                    catch (e: RuntimeException) { }   // not started for a result
                }
                controllers.remove(done)
                if (stopped.remove(done)) done.destroy() else done.pause().stop().destroy()
            }
            val below = controllers.lastOrNull()
            if (!background && below != null && stopped.remove(below)) { below.restart().resume(); continue }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    private fun roots(): List<View> {
        val list = ArrayList<View>()
        current?.window?.decorView?.let { list.add(it) }
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.window?.decorView?.let { list.add(0, it) }
        return list
    }

    fun find(key: String): View? {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        for (root in roots()) {
            // a hidden view may share the id (the drawer's header), and so may a pager's page beside the one on screen
            if (id != 0) shownWithId(root, id).let { all -> all.firstOrNull { it.getGlobalVisibleRect(android.graphics.Rect()) } ?: all.firstOrNull() }?.let { return it }
            findText(root, key)?.let { return it }
        }
        // not on screen: scroll the lists through, as a person would
        for (root in roots()) for (list in lists(root)) for (pos in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(pos)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            findText(list, key)?.let { return it }
            for (inner in lists(list).drop(1)) for (at in 0 until (inner.adapter?.itemCount ?: 0)) {   // a row that is a list itself
                inner.scrollToPosition(at)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                findText(inner, key)?.let { return it }
            }
        }
        return null
    }

    private fun shownWithId(v: View, id: Int): List<View> = if (!v.isShown) emptyList() else if (v.id == id) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownWithId(g.getChildAt(it), id) } }.orEmpty()

    private fun lists(v: View): List<RecyclerView> = when {
        !v.isShown -> emptyList()
        v is RecyclerView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findText(v: View, text: String, shown: Boolean = true): View? {
        if (shown && !v.isShown) return null
        if (v is TextView && v.text?.toString()?.trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text, shown)?.let { return it }
        return null
    }

    /** A drop-down (Spinner) on screen with an entry of that text picks it, as a person would after opening it. */
    private fun selectInSpinner(text: String): Unit? {
        val spinners = roots().flatMap { r -> r.touchables.filterIsInstance<android.widget.Spinner>() }
        for (s in spinners) for (i in 0 until s.count)
            if (findText(android.widget.FrameLayout(s.context).apply { addView(s.adapter.getView(i, null, this)) }, text, false) != null) return s.setSelection(i)
        return null
    }

    /** A click lands on the view, or on the nearest clickable ancestor, or selects the list row holding it. */
    private fun click(view: View) {
        var v: View? = view
        while (v != null) {
            val parent = v.parent as? View
            if (parent is AdapterView<*>) {
                val pos = parent.getPositionForView(v)
                parent.performItemClick(v, pos, parent.getItemIdAtPosition(pos)); return
            }
            if (v.isClickable || v.hasOnClickListeners()) { v.performClick(); return }
            if (parent is RecyclerView) { v.performClick(); return }
            v = parent
        }
        view.performClick()
    }

    private var toasts = 0

    private fun printScreen() {
        if (!print) return
        val activity = current ?: run { println("(no activity on screen)"); return }
        println("== ${activity.javaClass.name}")
        for (root in roots()) dump(root, 1)
        if (ShadowToast.shownToastCount() > toasts) {
            println("  toast: ${ShadowToast.getTextOfLatestToast() ?: ""}")
            ShadowToast.getLatestToast()?.view?.let { dump(it, 2) }   // a toast with its own layout
        }
        toasts = ShadowToast.shownToastCount()
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id != View.NO_ID && v.id ushr 24 == 0x7f) try { " #" + v.resources.getResourceEntryName(v.id) } catch (e: Resources.NotFoundException) { "" } else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.toString().replace('\n', ' ')}\"" } ?: ""
        // an image set from the app's resources is named: [its resource]
        val image = (v as? android.widget.ImageView)?.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it ushr 24 == 0x7f }?.let { " [${v.resources.getResourceEntryName(it)}]" } ?: ""
        if (id.isNotEmpty() || text.isNotEmpty()) println("  ".repeat(depth) + v.javaClass.simpleName + id + text + image)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), if (id.isNotEmpty() || text.isNotEmpty()) depth + 1 else depth)
    }
}
