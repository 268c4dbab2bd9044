package mx.evrirel.util.os

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/**
 * Checks of the device the app runs on: root managers and other dangerous apps installed, su,
 * busybox and magisk binaries, dangerous system properties, system paths mounted writable, a build
 * signed with test keys, and a native check. The names, paths and markers it looks for come from
 * [Const].
 */
class OS(private val context: Context) {

    private val TAG = "OS"
    private val const = Const()

    companion object {
        /**
         * True when the build properties are those of an emulator image.
         */
        fun isEmulator(): Boolean = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || Build.PRODUCT == "google_sdk"
    }

    /**
     * Runs every check; the marker [Const.getToolChecker] when any of them hits, null otherwise.
     */
    fun mainChecker(): String? {
        val detected = detectRootManagementApps() or detectPotentiallyDangerousApps() or
                checkForBinary(const.getBINARY_SU()) or checkForBinary(const.getBINARY_BUSYBOX()) or
                checkForDangerousProps() or checkForRWPaths() or detectTestKeys() or
                checkSuExists() or checkForMagiskBinary() or checkNative()
        return if (detected) const.getToolChecker() else null
    }

    fun detectRootManagementApps(): Boolean = isAnyPackageInstalled(const.getKnownRootAppsPackages())

    fun detectPotentiallyDangerousApps(): Boolean =
        isAnyPackageInstalled(const.getKnownDangerousAppsPackages()) || isAnyPackageInstalled(const.getKnownRootCloakingPackages())

    /** True when filename exists in one of the su paths. */
    fun checkForBinary(filename: String): Boolean = const.getSuPaths().any { path ->
        File(path + filename).exists().also { if (it) Log.d(TAG, "$filename found in $path") }
    }

    fun checkForMagiskBinary(): Boolean = checkForBinary(const.getMagisk())

    /** True when a read-only/debuggable property has the dangerous value. */
    fun checkForDangerousProps(): Boolean {
        val dangerous = mapOf(const.getRoDebuggable() to const.getRoDebuggable1(), const.getRoSecure() to const.getRoDebuggable0())
        val lines = runCommand(const.getGetprop()) ?: return false
        return lines.any { line ->
            dangerous.any { (key, value) -> line.contains("[$key]") && line.contains("[$value]") }
        }
    }

    /** True when one of the paths that should be read-only is mounted with the rw option. */
    fun checkForRWPaths(): Boolean {
        val lines = runCommand(const.getMount()) ?: return false
        return lines.any { line ->
            val parts = line.split(" ")
            // "<device> on <mount point> type <fs> (<options>)" or "<device> <mount point> <fs> <options> ..."
            val (mountPoint, options) = when {
                parts.size >= 6 && parts[1] == "on" -> parts[2] to parts[5]
                parts.size >= 4 -> parts[1] to parts[3]
                else -> return@any false
            }
            const.getPathsThatShouldNotBeWrtiable().any { path ->
                mountPoint.equals(path, ignoreCase = true) &&
                        options.removePrefix("(").removeSuffix(")").split(",").any { it.equals(const.getRw(), ignoreCase = true) }
            }
        }
    }

    /** True when the build's tags hold the test-keys name (an empty name names nothing, as elsewhere in this check). */
    fun detectTestKeys(): Boolean = const.getTestKeys().let { it.isNotEmpty() && Build.TAGS?.contains(it) == true }

    /** True when the shell finds su ("which su" prints a path). */
    fun checkSuExists(): Boolean = runCommand(const.getWhich(), const.getBINARY_SU())?.isNotEmpty() == true

    /** The native check: available only when the app's native checker library loads. */
    fun checkNative(): Boolean {
        return try {
            System.loadLibrary(const.getToolChecker())
            val paths = const.getSuPaths().map { it + const.getBINARY_SU() }.toTypedArray<Any>()
            checkForRoot(paths) > 0
        } catch (e: Throwable) {
            Log.d(TAG, "native check unavailable: ${e.message}")
            false
        }
    }

    private external fun checkForRoot(paths: Array<Any>): Int

    private fun isAnyPackageInstalled(packages: Array<String>): Boolean {
        val pm = context.packageManager
        return packages.any { name ->
            try {
                pm.getPackageInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /** The output lines of the command, or null when it cannot run. */
    private fun runCommand(vararg command: String): List<String>? {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(command)
            BufferedReader(InputStreamReader(process.inputStream)).use { it.readLines() }
        } catch (e: Exception) {
            Log.d(TAG, "command failed: ${e.message}")
            null
        } finally {
            process?.destroy()
        }
    }
}
