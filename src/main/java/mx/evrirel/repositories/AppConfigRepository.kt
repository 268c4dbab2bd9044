/*
 * Fetches the app configuration as JSON from the server and hands it to a caller-supplied
 * callback. getConfigs first checks connectivity; when offline it shows a short toast and reports
 * failure with an empty JSONObject. When online it requests the endpoint held in getConfig and
 * passes the response data through when the result is "success", or an empty JSONObject otherwise.
 * The callback runs at most once per call, and not at all when the request yields a null response.
 */
package mx.evrirel.repositories

import android.content.Context
import android.util.Log
import android.widget.Toast
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import org.json.JSONObject

class AppConfigRepository {
    companion object {

        private val TAG = Utilies.getConstant("")
        val getConfig = Utilies.getConstant("Y29uZmlnL2FwcA==")

          fun getConfigs(
              applicationContext: Context,
              serverClient : ServerClient,
              onFinish: (wasSuccess:Boolean, JSONObject) -> Unit
          ) {

              Log.d(EventsRepository.TAG, "processNewData started")
              if (ServerClient.appHasInternet(applicationContext)) {
                  serverClient.jsonRequest(getConfig, 0, "jsonObject" ,null,true){
                      it?.let{ _response->

                          if (_response.result == "success"){
                              Log.d(TAG, "processNewData ended, _response.data=${_response.data}")
                              onFinish(true, _response.data)
                          } else{

                              Log.e(TAG, "processNewData failed")
                              // A 409 code only skips the extra error log; onFinish still reports
                              // failure with an empty object.
                              if (_response.code != 409)
                                  Log.e(TAG, "error ${applicationContext}.getString(R.string.general_error_message)")

                              onFinish(false, JSONObject())
                          }
                      }
                  }
              } else {
                  Toast.makeText(
                      applicationContext,
                      applicationContext.getString(R.string.general_internet_error_message),
                      Toast.LENGTH_SHORT
                  ).show()
                  Log.e(TAG, "processNewData ended, !appHasInternet")
                  onFinish(false, JSONObject())
              }
          }
      }
}
