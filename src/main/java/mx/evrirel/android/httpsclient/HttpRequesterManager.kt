/*
 * Sends one HTTP request through a Volley queue and reports the outcome through a callback. The
 * request carries Basic authorization, the caller's content and accept types, and a raw string
 * body. Volley delivers the callback on the main thread. Success passes true and the response
 * text. Any error passes false and an empty string, so the cause of the failure is not forwarded.
 */
package mx.evrirel.android.httpsclient

import android.content.Context
import android.util.Base64

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley

import java.util.HashMap

class HttpRequesterManager {

    companion object {

        private var requestQueue: RequestQueue? = null


        fun stringRequestForAmatech(
            endpoint: String,
            method : Int,
            auth: String,
            body: String,
            context: Context,
            contentType: String,
            acceptType: String,
            onFinish: (Boolean, String) -> Unit
        ) {
            // One request queue is created on first use and shared by later calls.
            val queue = requestQueue ?: Volley.newRequestQueue(context.applicationContext).also { requestQueue = it }

            val stringRequest : StringRequest = object : StringRequest(
                method,
                endpoint,
                Response.Listener<String> { response ->
                    onFinish(true, response)
                },
                Response.ErrorListener { error ->
                   onFinish(false, "")
                }
            ) {

                override fun getHeaders(): Map<String, String> {

                    // NO_WRAP keeps the encoded credentials on one line, because a line break
                    // would break the header. The auth string is encoded exactly as given.
                    val base64EncodedCredentials = "Basic " + Base64.encodeToString(auth.toByteArray(), Base64.NO_WRAP)

                    val params: MutableMap<String, String> = HashMap()
                    params["Authorization"] = base64EncodedCredentials
                    params["Content-Type"] = contentType
                    params["Accept"] = acceptType
                    return params
                }

                override fun getBody(): ByteArray {
                    // Kotlin's toByteArray encodes the body as UTF-8.
                    return body.toByteArray()
                }
            }
            queue.add(stringRequest)
        }




    }
}
