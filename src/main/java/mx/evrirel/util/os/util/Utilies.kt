/*
 * Decodes a Base64 string into text using the platform default charset, and falls back to the
 * input itself when decoding is not possible.
 */
package mx.evrirel.util.os.util

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset

class Utilies {
    companion object {

        @JvmStatic
        fun getConstant(param: String?): String {
            var result: String? = null
            try {
                val encodedString = param?.let { Base64.decode(it, Base64.DEFAULT) }
                result = if (encodedString != null) String(encodedString, Charset.defaultCharset()) else null
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e("Utilies", it) }
            }
            // Null input gives an empty string; input that fails to decode is returned unchanged
            // after the error is logged.
            return result ?: param ?: ""
        }
    }
}
