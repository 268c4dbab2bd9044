/*
 * Holds helper functions that the rest of the app calls directly. They cover date parsing and
 * formatting, loading images into ImageViews, text styling, QR and screenshot bitmaps, image
 * sharing, preferences, and permission, location, fingerprint and network checks. Most server-date
 * helpers share the single serverDateFormatter and calendar fields: they set the formatter's time
 * zone, parse, store the result in the calendar and read day, month and time fields from it, so
 * each call overwrites what the previous call left. The image helpers decode the URL and ask
 * isPublicImage, which goes through getConstant, whether Glide can load the URL directly or
 * AWSClient must fetch it. They fall back to a default drawable resource. Most failures are caught
 * and logged, then returned as an empty string, null, false, zero or the current Date instead of
 * being thrown.
 */
package mx.evrirel.util

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLDecoder
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m01.Main
import org.json.JSONObject

/**
 * Has no instance state: every member lives in the companion object, so callers use Utilies.name
 * without creating an instance.
 */
class Utilies {
    companion object {
        val TAG = "Audi-Util"

        /**
         * These pattern strings are given to SimpleDateFormat by callers and by the helpers below;
         * read each value rather than its name before reusing one.
         */
        val DATEFORMAT_dd_MM_YYYY = "dd/MM/yyyy"
        val DATEFORMAT_dd_MM_YYYY_HH_MM_SS = "dd/MM/yyyy HH:mm:ss"
        /**
         * Holds day plus full month name and no year, even though the name mentions a year.
         */
        val DATEFORMAT_dd_YYYY = "dd MMMM"
        val DATEFORMAT_dd__MMMM_YYYY =  "dd MMMM y"
        val DATEFORMAT_YYYY_MM_DD = "yyyy-MM-dd"
        val DATEFORMAT_YYYY_MM_DD_2 = "yyyy/MM/dd"
        /**
         * EE gives the abbreviated weekday name and EEEE on the next two lines gives the full one;
         * the spaces and commas around them are literal output.
         */
        val DATEFORMAT_DD_MMMM_YYYY = "EE , dd MMMM, yyyy"
        val DATEFORMAT_DDDD_MMMM_YYYY = "EEEE , dd MMMM, yyyy"
        val DATEFORMAT_EEEE_DD_MMMM = "EEEE , dd MMMM"
        /**
         * 'T' and 'Z' are quoted, so both are matched as plain characters and the Z carries no
         * zone information.
         */
        val DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        /**
         * handleCalendarDate replaces this on every call, so it only ever holds the formatter for
         * the last pattern that was formatted.
         */
        var calendarFormatter: SimpleDateFormat? = null
        val yyyyMMddFormatter = SimpleDateFormat("yyyy-MM-dd", Locale("MX"))
        /**
         * Shared by most server-date helpers below. Because the Z is literal, the zone used to
         * read the digits is this formatter's timeZone property. Helpers that do not set it use
         * whatever zone the previous caller left, which starts as the device default.
         */
        val serverDateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val serverSimpleDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        /**
         * Shared Calendar in the device's default zone. Helpers assign parsed dates to it and read
         * fields back, so day, month and hour always come out in the device zone, whatever zone
         * was used to parse.
         */
        val calendar: Calendar = Calendar.getInstance()

        /**
         * Builds a new formatter each call, so the output is yyyy-MM-dd in the device zone and
         * locale and touches no shared state.
         */
        fun getDateMessage(selectedDate: Date): String? {
            return SimpleDateFormat(DATEFORMAT_YYYY_MM_DD, Locale.getDefault()).format(selectedDate)
        }

        /**
         * Gives a two-digit day followed by the locale's full month name, for example "05" plus
         * the month, with no year.
         */
        fun getDateHeaderMessage(selectedDate: Date): String? {
            return SimpleDateFormat(DATEFORMAT_dd_YYYY, Locale.getDefault()).format(selectedDate)
        }

        /**
         * Returns "" when either argument is null or when the pattern is rejected, since
         * SimpleDateFormat throws IllegalArgumentException for an invalid pattern and the catch
         * swallows it.
         */
        fun handleCalendarDate(date: Date?, format : String?) : String {
            return if (date != null && format != null) {
                try {
                    calendarFormatter =
                        SimpleDateFormat(format, Locale.getDefault())
                    calendarFormatter?.format(date) ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } else
                ""
        }

        /**
         * Cuts the seconds off a 24-hour time, so "08:30:15" becomes "08:30". Empty input gives ""
         * and unparsable input is returned unchanged. Both formatters use the device zone, so no
         * hour shift happens between parse and format.
         */
        fun hour(time: String): String {
            if (time.isEmpty())
                return ""

            return try {
                val inFormat = SimpleDateFormat("HH:mm:ss")
                val outFormat = SimpleDateFormat("HH:mm")
                // A ParseException here returns the raw input from the whole function at once,
                // before any formatting is tried.
                val newTime = try {
                    inFormat.parse(time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return time
                }

                outFormat.format(newTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                time
            } catch (e: Exception) {
                e.printStackTrace()
                time
            }
        }

        // recibe una fecha UTC en formato ISO y extrae la hora en CDMX
        fun extractTimeFromISO(fechaISO: String): String? {
            // Locale.US keeps digit and literal parsing the same on every device locale. The UTC
            // zone makes the literal Z act as UTC. A string missing the milliseconds part does not
            // match this pattern and gives null.
            val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            sdfInput.timeZone = TimeZone.getTimeZone("UTC")
            val date = try {sdfInput.parse(fechaISO) } catch (e: Exception) { null }
            val sdfOutput = SimpleDateFormat("HH:mm", Locale("es", "MX"))
            // Shifts the UTC instant into the America/Mexico_City zone, so an input time of 18:00
            // becomes "12:00" while that zone is at UTC-6.
            sdfOutput.timeZone = TimeZone.getTimeZone("America/Mexico_City")
            return date?.let { sdfOutput.format(it) }
        }

        /**
         * Measures the straight-line distance in metres from a fixed latitude and longitude to
         * currentLocation and returns true when it is at most limitMts; the limit itself counts as
         * near. A null currentLocation makes the !! throw inside the try, so the result is false
         * and no exception reaches the caller.
         */
        fun userIsNearToPlant(currentLocation: Location?, limitMts: Int): Boolean {
            Log.d(TAG, "userIsNearToPlant started, $currentLocation")
            val distanceMts: Int
            val plantLocation = Location("")
            plantLocation.latitude = 19.2277661
            plantLocation.longitude = -97.7572154

            try {
                // toInt truncates the float metres toward zero, so 100.9 m counts as 100 and
                // passes a limit of 100.
                distanceMts = plantLocation.distanceTo(currentLocation!!).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
                return false
            }

            Log.d(TAG, "calculateDistance ended, mts=$distanceMts")
            return distanceMts <= limitMts
        }

        /**
         * Leaves the TextView's current text untouched when the view is null or the HTML is null
         * or empty. On API 24 and above it uses FROM_HTML_MODE_COMPACT, which separates block
         * elements with single line breaks; older devices use the deprecated one-argument
         * overload.
         */
        fun handleHTMLText(
            titleTextView: TextView?,
            urlHtml: String?
        ) {
            if (titleTextView != null) {
                if (!urlHtml.isNullOrEmpty()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        titleTextView.text = Html.fromHtml(
                            urlHtml,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        titleTextView.text = Html.fromHtml(urlHtml)
                    }
                }
            }
        }

        /**
         * post queues the read on the view's UI thread after the pending layout pass, so onResult
         * receives the measured height. Reading height directly before layout would give 0. The
         * callback always runs on the main thread.
         */
        fun getViewHeight(mainView: View, 
            onResult: (Int) -> Unit
        ) {
            mainView.post {
                onResult.invoke(mainView.height)
            }
        }

        /**
         * Returns true only when the package manager reports FEATURE_FINGERPRINT and the keyguard
         * has a secure lock. Both checks always run, so a device failing both logs both warnings
         * before returning false.
         */
        fun checkFingerId(context: Context): Boolean {
            Log.d(TAG, "checkFingerId started")
            val canAuthenticate: Boolean
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val fingerPackageManager = context.packageManager
            val hasSensor = fingerPackageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            var result = true

            if (!hasSensor) {
                Log.w(TAG, "checkFingerId, Fingerprint Sensor not supported")
                result = false
            }

            if (!keyguardManager.isKeyguardSecure) {
                Log.w(TAG, "checkFingerId, Lock screen security not enabled in Settings")
                result = false
            }

            canAuthenticate = result
            Log.d(TAG, "checkFingerId ended, canAuthenticate=$canAuthenticate ")
            return canAuthenticate
        }

        /**
         * Returns at once and does the asset reading on Dispatchers.Default, then calls onResult
         * on the main thread. A missing asset (IOException) and invalid JSON both deliver an empty
         * JSONObject, so the callback alone cannot tell a failure from an empty object. The job
         * runs in GlobalScope and is not cancelled with any caller.
         */
        fun readLocalJSONFile(
            assetManager: AssetManager,
            fileName: String,
            onResult: (JSONObject) -> Unit
        ){
            Log.d(TAG, "readLocalJSONFile started")
            GlobalScope.async(Dispatchers.Default) {
                var jsonObject = JSONObject()
                try {
                    val inputStream = assetManager.open(fileName)
                    // The buffer is sized from available(), and the asset is pulled into it with a
                    // single read call.
                    val size = inputStream.available()
                    val buffer = ByteArray(size)
                    inputStream.read(buffer)
                    inputStream.close()
                    val json = String(buffer, Charset.forName("UTF-8"))
                    try {
                        jsonObject = JSONObject(json)
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }
                } catch (err: IOException) {
                    err.printStackTrace()
                }

                withContext(Dispatchers.Main) {
                    Log.d(TAG, "readLocalJSONFile end, jsonObject=$jsonObject")
                    onResult.invoke(jsonObject)
                }
            }
        }

        /**
         * Appends the unit with a space, so "120" gives "120 Km". Input is not trimmed, so only a
         * truly empty string gives "".
         */
        fun numberToStringKm(stringNumber: String): String {
            return if (stringNumber.isNotEmpty()) {
                "$stringNumber Km"
            } else {
                ""
            }
        }

        @SuppressWarnings("deprecation")
        fun isPublicImage(context: Context, urlImage: String): Boolean {
            val result: Boolean

            val appName = getConstant(context.getString(R.string.c))
            result = !urlImage.contains(appName)

            Log.d(TAG, "isPublicImage started, urlImage=$urlImage, isPublic=$result")
            return result
        }

        @SuppressWarnings("deprecation")
        fun handleImage(context: Context, imageView: ImageView, image: String?, resourceIdDefaultImage: Int) {
            var urlImage: String? = null
            try {
                // Malformed percent escapes make decode throw; urlImage then stays null and the
                // default-image branch runs.
                urlImage = URLDecoder.decode(image, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.d(TAG, "handleImage started, urlImage=$urlImage")
            if (urlImage != null && urlImage.isNotEmpty()) {
                if (isPublicImage(context, urlImage)) { // when the image is public
                    Glide.with(context)
                        .load(urlImage)
                        .addListener(object : RequestListener<Drawable> {
                            // Returning true tells Glide the failure is handled, so it is not
                            // passed on to the target. The view keeps what it already showed and
                            // only its scale type changes to CENTER_CROP.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                Log.e(TAG, "handleBindHeaderHolder Glide, onLoadFailed urlImage=$urlImage")
                                e?.message?.let { Log.e(TAG, "handleBindHeaderHolder Glide, onLoadFailed $it") }
                                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                return true
                            }

                            // Returning false lets Glide put the loaded drawable into the view
                            // itself.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                Log.d(TAG, "handleBindHeaderHolder Glide, onResourceReady urlImage=$urlImage")
                                return false
                            }
                        })
                        .into(imageView)
                } else { // the image is private, that's mean you have to download image to be configured it.
                    // The default image is set first so the view is not blank while AWSClient
                    // works. AWSClient then gets the decoded URL, the view and the same default
                    // drawable.
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(context)
                        .load(resourceIdDefaultImage)
                        .into(imageView)
                    // the AWS client loads the private image
                    AWSClient.getInstance(context).manageURLImage(
                        urlImage,
                        imageView,
                        context.getDrawable(resourceIdDefaultImage)
                    )
                }
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(context)
                    .load(resourceIdDefaultImage)
                    .into(imageView)
            }
        }

        @SuppressWarnings("deprecation")
        fun handleImageWithoutCenterCrop(context: Context, imageView: ImageView, image: String?, resourceIdDefaultImage: Int) {
            var urlImage: String? = null
            try {
                urlImage = URLDecoder.decode(image, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.d(TAG, "handleImage started, urlImage=$urlImage")
            if (urlImage != null && urlImage.isNotEmpty()) {
                if (isPublicImage(context, urlImage)) { // when the image is public
                    Glide.with(context)
                        .load(urlImage)
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                Log.e(TAG, "handleBindHeaderHolder Glide, onLoadFailed urlImage=$urlImage")
                                e?.message?.let { Log.e(TAG, "handleBindHeaderHolder Glide, onLoadFailed $it") }
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                Log.d(TAG, "handleBindHeaderHolder Glide, onResourceReady urlImage=$urlImage")
                                return false
                            }
                        })
                        .into(imageView)
                } else { // the image is private, that's mean you have to download image to be configured it.
                    Glide.with(context)
                        .load(resourceIdDefaultImage)
                        .into(imageView)
                    // the AWS client loads the private image
                    AWSClient.getInstance(context).manageURLImage(
                        urlImage,
                        imageView,
                        context.getDrawable(resourceIdDefaultImage)
                    )
                }
            } else {
                Glide.with(context)
                    .load(resourceIdDefaultImage)
                    .into(imageView)
            }
        }

        @SuppressWarnings("deprecation")
        fun handleImageFromAWS(context: Context, imageView: ImageView, image: String?, resourceIdDefaultImage: Int) {
            var urlImage: String? = null
            try {
                urlImage = URLDecoder.decode(image, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Log.d(TAG, "handleImage started, urlImage=$urlImage")
            if (urlImage != null && urlImage.isNotEmpty()) {
                if (isPublicImage(context, urlImage)) { // when the image is public
                    Glide.with(context)
                        .load(urlImage)
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                Log.e(TAG,
                                    "handleBindHearerHolder Glide, onLoadFile urlImage=$urlImage"
                                )
                                e?.message?.let { Log.e(TAG, "handleBindHearerHolder Glide, onLoadFiled $it") }
                                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                                return true
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                Log.d(TAG,
                                    "handleBindHearerHolder Glide, onResourceReady urlImage=$urlImage"
                                )
                                return false
                            }
                        })
                        .into(imageView)
                } else { // the image is private, that's mean you have to download image to be configured it.
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(context)
                        .load(resourceIdDefaultImage)
                        .into(imageView)
                    // the AWS client downloads the private image
                    if (urlImage != null) {
                        // The callback's success flag decides between the downloaded file and the
                        // default resource; the view already shows the default image until this
                        // runs.
                        AWSClient.getInstance(context).downLoadFile(urlImage) { success, file ->
                            if (success) {
                                Glide.with(context)
                                    .load(file)
                                    .into(imageView)
                            } else {
                                Glide.with(context)
                                    .load(resourceIdDefaultImage)
                                    .into(imageView)
                            }
                        }
                    }
                }
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(context)
                    .load(resourceIdDefaultImage)
                    .into(imageView)
            }
        }

        /**
         * Does not set a time zone, so the parse uses whichever zone the last caller left on
         * serverDateFormatter. The result is the unpadded day and the locale's short month name,
         * for example day 5 gives "5" plus the short name. Null, empty or unparsable input gives
         * "".
         */
        fun handleServerDate_ddMMM(date: String?): String {
            var convertDate = ""

            if (date != null && date.isNotEmpty()) {
                try {
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        convertDate =
                            "${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.d(TAG, it) }
                }
            }
            return convertDate
        }

        /**
         * Produces "day longMonth, year" such as "5" plus the full month name and the four-digit
         * year. It returns "" for null, empty or unparsable input.
         */
        fun handleServerDate_ddMMM_yyyy(date: String?, timeZone : TimeZone): String {
            var convertDate = ""

            if (!date.isNullOrEmpty()) {
                try {
                    // timeZone decides which instant the digits mean, but calendar reads the
                    // fields in the device zone, so the shown day can move when the two zones
                    // differ.
                    serverDateFormatter.timeZone = timeZone
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        convertDate =
                            "${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())}, ${calendar.get(
                                Calendar.YEAR)}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
            }
            return convertDate
        }

        /**
         * Appends a midnight time so a date-only yyyy-MM-dd string fits serverDateFormatter's
         * pattern; trim drops surrounding spaces first. A null date turns into the text
         * "nullT00:00:00.000Z", which fails to parse and yields "".
         */
        fun handleServerDate_ddMMM_yyyy_Without_time(date: String?, timeZone : TimeZone) = handleServerDate_ddMMM_yyyy("${date?.trim()}T00:00:00.000Z", timeZone)

        /**
         * Builds "day shortMonth yy": dots are removed from the short month and it is lowercased,
         * so a short name like "Mar." becomes "mar". Only the last two digits of the year are kept
         * through substring(length - 2).
         */
        fun handleServerDate_ddMM_yy(date: String?, timeZone : TimeZone): String {
            var newDate = ""

            if (date != null && date.isNotEmpty()) {
                try {
                    serverDateFormatter.timeZone = timeZone
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                            .replace(".", "")
                            .lowercase(Locale.getDefault())
                        val year = calendar.get(Calendar.YEAR).toString()
                        newDate = "$day $month ${year.substring(year.length - 2, year.length)}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.d(TAG, it) }
                }
            }
            return newDate
        }

        /**
         * Has the same body as handleServerDate_ddMM_yy, so both return identical strings for
         * identical inputs.
         */
        fun handleServerDate_ddMM_yyHeader(date: String?, timeZone : TimeZone): String {
            var newDate = ""

            if (date != null && date.isNotEmpty()) {
                try {
                    serverDateFormatter.timeZone = timeZone
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                            .replace(".", "")
                            .lowercase(Locale.getDefault())
                        val year = calendar.get(Calendar.YEAR).toString()
                        newDate = "$day $month ${year.substring(year.length - 2, year.length)}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.d(TAG, it) }
                }
            }
            return newDate
        }

        /**
         * Gives the unpadded day and the full month name in lowercase with no year. Removing dots
         * only matters for locales whose long month names contain them.
         */
        fun handleServerDate_ddMM(date: String?, timeZone: TimeZone): String {
            var newDate = ""

            if (date != null && date.isNotEmpty()) {
                try {
                    serverDateFormatter.timeZone = timeZone
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                            .replace(".", "")
                            .lowercase(Locale.getDefault())
                        newDate = "$day $month"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.d(TAG, it) }
                }
            }
            return newDate
        }

        /**
         * The hour comes from HOUR_OF_DAY without padding, and minutes below 10 get a leading
         * zero, so 9 h 5 min gives "9:05" and 14 h 30 min gives "14:30".
         */
        fun handleServerDate_HHmm(date: String?, timeZone: TimeZone): String {
            var newDate = ""

            if (!date.isNullOrEmpty()) {
                try {
                    serverDateFormatter.timeZone = timeZone
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        var minute = calendar.get(Calendar.MINUTE).toString()
                        if (calendar.get(Calendar.MINUTE) < 10) {
                            minute = "0"+minute
                        }
                        newDate = "${calendar.get(Calendar.HOUR_OF_DAY)}:${minute}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
            }
            return newDate
        }

        /**
         * Sets the shared formatter's zone to the ID "CDT", and that zone stays for later helpers
         * that do not set their own. Output is "day longMonth, H:mm marker": the hour is 24-hour,
         * yet the locale's AM/PM marker is still appended, so 14:05 ends with "14:05" and the PM
         * marker.
         */
        fun handleServerDate_fullDate(date: String?): String {
            var convertDate = ""

            if (date != null && date.isNotEmpty()) {
                try {
                    serverDateFormatter.timeZone = TimeZone.getTimeZone("CDT")
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        val minute = calendar.get(Calendar.MINUTE)
                        var am_pm = calendar.getDisplayName(
                            Calendar.AM_PM,
                            Calendar.SHORT,
                            Locale.getDefault()
                        )
                        // A missing marker becomes "", leaving a trailing space after the time.
                        am_pm = if (am_pm.isNullOrEmpty() || am_pm.length <= 0) "" else am_pm
                        convertDate =
                            "${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())}, ${calendar.get(Calendar.HOUR_OF_DAY)}:${if (minute < 10) "0$minute" else "$minute"} $am_pm"
                    }
                }  catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
            }
            return convertDate
        }

        /**
         * Returns 0 for null, empty or unparsable input. Like handleServerDate_ddMMM it parses in
         * whatever zone serverDateFormatter last held, and the round trip through calendar keeps
         * the parsed instant's milliseconds.
         */
        fun convertServerDateToMillis(date: String?): Long {
            var millis: Long = 0

            try {
                if (!date.isNullOrEmpty()) {
                    val parsedDate = serverDateFormatter.parse(date)
                    if (parsedDate != null) {
                        calendar.time = parsedDate
                        millis = calendar.timeInMillis
                    }
                }
            }  catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
            }
            return millis
        }

        /**
         * Falls back to new Date(), the current instant, when date is null or fails to parse, so
         * callers cannot tell "now" from a failure by the result.
         */
        fun getDateFromString(date : String?, timeZone: TimeZone): Date {
            try {
                if (date != null) {
                    serverDateFormatter.timeZone = timeZone
                    return serverDateFormatter.parse(date)
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            return Date()
        }

        /**
         * Builds its own formatter from format and timeZone, so the shared serverDateFormatter is
         * left untouched. It has the same fallback to the current instant on null or failure.
         */
        fun getDateFromStringWithFormat(date : String?, timeZone: TimeZone, format: String): Date {
            try {
                if (date != null) {
                    val fmt = SimpleDateFormat(format, Locale.getDefault())
                    fmt.timeZone = timeZone
                    return fmt.parse(date)
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            return Date()
        }

        /**
         * Same as the overload above but parses in the device's default zone.
         */
        fun getDateFromStringWithFormat(date : String?, format: String): Date {
            try {
                if (date != null) {
                    val fmt = SimpleDateFormat(format, Locale.getDefault())
                    return fmt.parse(date)
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            return Date()
        }

        /**
         * Subtracts d2 from d1. Any difference under 24 hours, including a negative one, gives
         * "Hoy" or "Today". Otherwise days is the floor of the difference in days plus one: 30
         * hours gives floor(1.25) + 1 = 2, so "Hace 2 días" or "2 days ago". Only a lang equal to
         * Main.ES_LENGUAGE gives Spanish, and a null date gives "".
         */
        fun getDiferenceTime(d1: Date?, d2: Date?, lang: String): String {
            d1?.let{ dateNotNull ->
                d2?.let{ d2oDateNotNull ->
                    val diff = dateNotNull.time - d2oDateNotNull.time
                    TimeUnit.MILLISECONDS.toSeconds(diff)
                    TimeUnit.MILLISECONDS.toMinutes(diff)
                    val hours = TimeUnit.MILLISECONDS.toHours(diff)
                    val days = (Math.floor(diff / (1000.0 * 60 * 60 * 24)) + 1).toLong()

                    if(hours.toInt() < 24){
                        return if (lang == Main.ES_LENGUAGE) "Hoy" else "Today"
                    }else if(days.toInt()==1){
                        return if(lang == Main.ES_LENGUAGE) "Hace ${days.toInt()} día" else "${days.toInt()} day ago"
                    }else {
                        return if(lang == Main.ES_LENGUAGE) "Hace ${days.toInt()} días" else "${days.toInt()} days ago"
                    }
                }
            }
            return ""
        }

        @JvmStatic
        @SuppressWarnings("deprecation")
        fun getConstant(string: String?): String {
            Log.d(TAG, "getConstant > $string")

            var validString: String? = null
            string?.let {
                try {
                    validString = String(Base64.decode(it, Base64.DEFAULT), Charset.defaultCharset())
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
            }

            // The Elvis chain picks the first available value: decoded text, then the original
            // string, then "".
            return validString?.let {
                Log.d(TAG, "convertString end> $validString")
                validString
            } ?: string?.let {
                Log.d(TAG, "convertString end> $string")
                string
            } ?: run {
                Log.e(TAG, "convertString end, empty!!! ")
                ""
            }
        }

        /**
         * Decoding only serves as a non-empty check; the name is cut from the original,
         * still-encoded string after its last '/'. So "a/b/c%20d.jpg" gives "c%20d.jpg". A string
         * with no '/' gives lastIndexOf -1, start 0 and the whole string. Empty or undecodable
         * input gives "".
         */
        fun getFileName(problemImageUrl: String): String {
            var genericFileName = ""
            var fileName: String? = null
            try {
                fileName = URLDecoder.decode(problemImageUrl, "UTF-8")
            } catch (e : Exception) {
                e.printStackTrace()
            }

            if (fileName != null && fileName.isNotEmpty()) {
                genericFileName = problemImageUrl.substring(
                    problemImageUrl.lastIndexOf('/') + 1,
                    problemImageUrl.length
                )
                return genericFileName
            }
            return genericFileName
        }

        /**
         * Wraps content in a SpannableString and removes every URLSpan found across its full
         * length before returning it.
         */
        fun stripLinks(content: String): Spannable? {
            val text = SpannableString(content)

            val spans = text.getSpans(
                0, text.length,
                URLSpan::class.java
            )
            for (span in spans) {
                text.removeSpan(span)
            }

            return text
        }

        /**
         * Turns a zero-based index into a one-based counter, so item 0 with size 5 gives "1/5". A
         * null item or size is formatted by %s as the text "null".
         */
        fun counterFormat(item : Int?, size : Int?): String {
            return String.format("%s/%s", item?.plus(1), size)
        }

        /**
         * The view's window token tells InputMethodManager which window's soft keyboard to close;
         * flag 0 requests no special hiding behaviour.
         */
        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Styles and colours only the first occurrence of target. For "Total: 50" with target
         * "50", start is 7 and end is 9. A target that is not found gives start -1 and leaves the
         * TextView unchanged, as does a null string or target.
         */
        fun setTextWithSpan(text: TextView?, string: String?, target: String?, style: StyleSpan) {
            string?.let { fullText ->
                target?.let { targetText ->
                    val ss = SpannableStringBuilder(fullText)
                    val start = fullText.indexOf(targetText)
                    val end = targetText.length + start

                    if (start >= 0 && end >= 0) {
                        ss.setSpan(
                            style,
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        // Paint the highlighted text black
                        val fcs = ForegroundColorSpan(Color.BLACK)
                        // The style span is inclusive at both ends and the colour span only at the
                        // start, which only matters if the text is edited at the span's edges
                        // later.
                        ss.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        text?.let {
                            it.text = ss
                        }

                    }
                }
            }

        }

        /**
         * Lowercases everything and title-cases the first character of each space-separated word,
         * so "hello WORLD" gives "Hello World". Consecutive spaces produce empty tokens, so inner
         * double spaces survive, while trim removes the outer ones. Null is returned as null.
         */
        fun capitalizeFirstCharacter(string: String?): String? {
            if (string == null) {
                return string
            }
            var ret = ""
            for (s in string.lowercase(Locale.getDefault()).split(" ").toTypedArray()) {
                ret += s.replaceFirstChar { it.titlecase(Locale.getDefault()) } + " "
            }
            return ret.trim()
        }

        @Throws(WriterException::class)
        fun generateQR(context : Context, text: String?): Bitmap? {
            val writer = MultiFormatWriter()
            val width = 500
            val height = 500

            val bitMatrix: BitMatrix = try {
                writer.encode(text, BarcodeFormat.QR_CODE, width, height, null)
            } catch (e: IllegalArgumentException) {
                return null
            }
            val w = bitMatrix.width
            val h = bitMatrix.height
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    pixels[offset + x] =
                        if (bitMatrix.get(x, y)) context.resources.getColor(R.color.black) else
                            context.resources.getColor(R.color.white)
                }
            }
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444)
            // The stride passed is the requested width of 500, which equals w when the matrix
            // comes back at the requested size.
            bitmap.setPixels(pixels, 0, width, 0, 0, w, h)
            return bitmap
        }

        /**
         * Inserts a new MediaStore image entry, writes the bitmap into it as JPEG at quality 100,
         * then recycles the bitmap, so the caller must not draw or reuse it afterward. A write
         * failure is only logged, and the chooser still opens with the same uri.
         */
        fun shareImage(mBitmap: Bitmap, activity: Activity) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "title")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            val uri = activity.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            try {
                val outstream: OutputStream?
                outstream = uri?.let {
                    activity.contentResolver.openOutputStream(it)
                }
                outstream?.let {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                outstream?.close()
                mBitmap.recycle()
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
            }

            sharingIntent.type = "image/jpeg"
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
            activity.startActivity(Intent.createChooser(sharingIntent, "Boleto de evento"))
        }

        fun takeScreenshot(activity: Activity): Bitmap? {
            val now = Date()
            android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

            try {
                // Saves under the app's private files directory, creating "localFolder" there when
                // it is missing.
                val mPath = activity.applicationContext.filesDir.path
                val localFolder = File(mPath, "localFolder")

                if(!localFolder.isDirectory){
                    if(!localFolder.exists()) localFolder.mkdirs()
                }
                val view = activity.window.decorView
                view.rootView.isDrawingCacheEnabled = true
                // Copies the drawing cache so the returned bitmap does not depend on the view's
                // cache after caching is switched off on the next line.
                val bmp = Bitmap.createBitmap(view.rootView.drawingCache)
                view.rootView.isDrawingCacheEnabled = false
                // The file name is Date.toString() of the capture time plus ".jpg", so each
                // capture within a new second gets its own file.
                val imageName = "$now.jpg"

                val imageFile = File(localFolder.path, imageName)


                if(imageFile.isFile){
                    if(!imageFile.exists()) imageFile.createNewFile()
                }
                // FileOutputStream creates the file or truncates an existing one before the JPEG
                // is written.
                val outputStream = FileOutputStream(imageFile)
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()

                // Returns the JPEG reloaded from disk rather than the in-memory capture; any
                // Throwable along the way leads to null.
                return BitmapFactory.decodeFile(imageFile.absolutePath)
            } catch (e: Throwable) {
                Log.d(TAG, e.printStackTrace().toString())
                e.printStackTrace()
            }
            return null
        }

        /**
         * Gives zero-padded "dd/MM/yyyy": day 5 with Calendar.MONTH 2 gives "05/03/" followed by
         * the year, since MONTH is zero-based and gets +1. It returns "" for null, empty or
         * unparsable input.
         */
        fun formatDate_dd_mm_yyyy(date: String?, timeZone: TimeZone): String {
            var newDate = ""

            if (!date.isNullOrEmpty()) {
                try {
                    serverDateFormatter.timeZone = timeZone
                    serverDateFormatter.parse(date)?.let {
                        calendar.time = it
                        newDate =
                            "${getMonth(calendar.get(Calendar.DAY_OF_MONTH))}/${getMonth(
                                calendar.get(
                                    Calendar.MONTH
                                ) + 1
                            )}/${calendar.get(Calendar.YEAR)}"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.message?.let { Log.e(TAG, it) }
                }
            }

            return newDate
        }

        /**
         * Despite its name, this pads any value below 10 with a leading zero and is used for both
         * day and month.
         */
        private fun getMonth(month: Int): String {
            return if(month < 10){
                "0$month"
            } else{
                "$month"
            }
        }

        /**
         * Returns true only when both fine and coarse location permissions are granted. A null
         * context skips both checks, and the initial true is returned.
         */
        fun checkForLocationPermission(mContext: Context?): Boolean {
            Log.d(TAG, "checkForLocationPermission")
            var result = true

            mContext?.let {
                var fineLocation = true
                var coarseLocation = true

                if (ContextCompat.checkSelfPermission(
                        it, Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_FINE_LOCATION DENIED")
                    fineLocation = false
                }
                if (ContextCompat.checkSelfPermission(
                        it, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e(TAG, "checkForLocationPermission, android.permission.ACCESS_COARSE_LOCATION DENIED")
                    coarseLocation = false
                }

                result = fineLocation && coarseLocation
            }

            Log.d(TAG, "checkForLocationPermission, result=$result")
            return result
        }

        /**
         * Returns the stored control number or "" when the key is missing or holds an empty
         * string.
         */
        fun getControlNumber(mContext: Context): String {
            val oldSharedPref = mContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
            var result = ""

            oldSharedPref?.let {
                if (it.getString(Constants.userControlNumber, "")?.isNotEmpty() == true) {
                    result = it.getString(Constants.userControlNumber, "")!!
                }
            }
            return result
        }

        /**
         * Stores the Double as its toString text, so 19.5 is saved as "19.5"; readers must use
         * getString and parse it. apply writes to disk asynchronously.
         */
        fun setOnPreferences(mContext: Context, key: String, value: Double) {
            mContext.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
                .edit().putString(key, value.toString()).apply()
        }

        /**
         * Formats today as yyyy-MM-dd and parses it back, which drops the time and yields midnight
         * today in the device zone. If parsing fails it falls back to the current instant.
         */
        fun getStringCurrentDate(): Date {
            val currentDate = SimpleDateFormat(DATEFORMAT_YYYY_MM_DD)
            return getDateFromStringWithFormat(currentDate.format(Date()), TimeZone.getDefault(), DATEFORMAT_YYYY_MM_DD)
        }

        /**
         * On API 29 and above this is true only when the active network has a Wi-Fi, cellular or
         * Ethernet transport, so a missing network or capabilities gives false. Older versions use
         * the deprecated NetworkInfo.isConnected of the active network.
         */
        fun isConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = connectivityManager.activeNetworkInfo
                activeNetwork != null && activeNetwork.isConnected
            }
        }
    }
}
