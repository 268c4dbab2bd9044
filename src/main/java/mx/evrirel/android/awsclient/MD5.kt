package mx.evrirel.android.awsclient

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Compares the MD5 digest of a file's contents with an expected hex digest (e.g. an S3 ETag).
 */
object MD5 {

    fun checkMD5(md5: String, updateFile: File): Boolean {
        if (md5.isEmpty() || !updateFile.exists()) return false
        val digest = MessageDigest.getInstance("MD5")
        updateFile.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read > 0) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        val calculated = BigInteger(1, digest.digest()).toString(16).padStart(32, '0')
        return calculated.equals(md5, ignoreCase = true)
    }
}
