/*
 * Fetches a user name, a password and a validity period for the current user from the server and
 * shows them, with buttons that copy the user name or the password to the clipboard. onCreate
 * finds the views, attaches listeners and only then starts the request, so results land in views
 * that already exist. The request URL is a constant path joined with the user control number from
 * preferences, and the request body carries the current time as a filter. No connectivity, a
 * success without data, or a non-success result each end the activity.
 */
package mx.evrirel.audimexico.m19

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import mx.evrirel.android.httpsclient.DataResponse
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies
import org.json.JSONObject

/**
 * preferences, serverClient, loaderContainer, showLoader, hideLoader and onDialogDismissed used
 * below come from MainActivity2.
 */
class Main : MainActivity2() {

    private val TAG = "Audi-Main-stiba"

    private var headerBackBtn: ImageButton? = null
    private var txv_InitDay: TextView? = null
    private var txv_InitMonth: TextView? = null
    private var txv_LastDay: TextView? = null
    private var txv_LastMonth: TextView? = null
    private var txv_User: TextView? = null
    private var txv_password: TextView? = null
    private var btn_user: Button? = null
    private var btn_password: Button? = null
    private var headerTitle: TextView? = null
    /**
     * The path is resolved once per instance through Utilies.getConstant, and getCredentials
     * appends the user control number to it.
     */
    private val url = Utilies.getConstant("dXNlcnMvc3RpYmEvY3JlZGVudGlhbHMv")

    companion object {
        // Server code treated as invalid credentials: the screen returns RESULT_OK to its caller
        // and closes without an error toast.
        const val CREDENTIAL_INVALID = 404
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stiba)
        onActivityCreate()
    }

    private fun onActivityCreate(){
        Log.d(TAG, "onActivityCreate started")

        initViews();
        initListeners();
        initDefaultContent();
    }

    private fun initViews(){
        headerBackBtn = findViewById(R.id.headerBackBtn)
        headerTitle =  findViewById(R.id.pageTitleTxV)
        loaderContainer = findViewById<FrameLayout>(R.id.loaderContainer)
        txv_InitDay = findViewById(R.id.txv_InitDay)
        txv_LastDay = findViewById(R.id.txv_LastDay)
        txv_InitMonth = findViewById(R.id.txv_InitMonth)
        txv_LastMonth = findViewById(R.id.txv_LastMonth)
        txv_User = findViewById(R.id.txv_User)
        txv_password = findViewById(R.id.txv_password)
        btn_user = findViewById(R.id.btn_user)
        btn_password = findViewById(R.id.btn_password)
    }

    private fun initDefaultContent(){
        headerTitle?.text = getString(R.string.stiba_subtitle)
        getCredentials(applicationContext,serverClient)
    }

    private fun initListeners(){
        headerBackBtn?.setOnClickListener{ finish() }
        // Copies whatever the view shows at that moment, so a tap before the response arrives
        // copies the layout's initial text; the label only names the clip.
        btn_user?.setOnClickListener { copyData(txv_User?.text.toString(),"User") }
        btn_password?.setOnClickListener { copyData(txv_password?.text.toString(),"Password") }
    }

    @SuppressLint("SimpleDateFormat")
    private fun convertDate(day: TextView?, month:TextView?,stringDate: String) {
        val simpleDateFormat = SimpleDateFormat(Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z)
        val date = simpleDateFormat.parse(stringDate)
        val calendar = Calendar.getInstance()
        calendar.time = date
        day?.text = calendar[Calendar.DAY_OF_MONTH].toString()
        month?.text = calendar.getDisplayName(Calendar.MONTH,Calendar.LONG, Locale.getDefault())
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun copyData(stringData:String, label:String){
        val clipboardManager: ClipboardManager =  getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(label,stringData)
        // ClipDescription extras can only be set from API 24, hence the check. The sensitive flag
        // asks the system to hide the copied value in clipboard previews, which matters for the
        // password.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        clipData.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
        }
        clipboardManager.setPrimaryClip(clipData)
        //Only show a toast for Android 12 and lower.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
        Toast.makeText(applicationContext,"copied",Toast.LENGTH_SHORT).show()

    }

    /**
     * Only the accept option closes the screen; every other dialog action is ignored.
     */
    override fun onDialogDismissed(action: String) {
        when (action) {
            ConfirmationDialog.DIALOG_ACCEPT_OPTION -> {
                finish()
            }
        }
    }

    fun getCredentials(applicationContex:Context, serverClient: ServerClient){
        Log.d(TAG, "getCredentials started")

        // Without connectivity no request is sent; the user sees the internet error toast and the
        // activity closes.
        if (ServerClient.appHasInternet(applicationContex)) {
            showLoader()

            // A missing key yields ""; if preferences itself is null, the value is null and is
            // appended to the URL as the text "null".
            val userControlNumber = preferences?.getString(Constants.userControlNumber, "")

            val filterJSON = JSONObject()
            // Sends the device's current time as currentDate, formatted with the same pattern
            // convertDate parses.
            filterJSON.put("currentDate", SimpleDateFormat(Utilies.DATEFORMAT_yyyy_MM_dd_T_HH_MM_SS_Z, Locale.getDefault()).format(Date()))
            val requestBodyJSON = JSONObject()
            requestBodyJSON.put("filter", filterJSON)


            // The arguments 1, "jsonObject" and true are passed to ServerClient unchanged. The
            // callback receives a DataResponse or null, and when it is null none of the branches
            // below run.
            serverClient.jsonRequest(url + userControlNumber, 1, "jsonObject", requestBodyJSON, true) { _response: DataResponse? ->

                if (_response != null) {
                    if (_response.result == "success") {

                        // the response carries the user's credentials, so they are not logged
                        Log.d(TAG, "getCredentials ended")

                        if (_response.data != null) {

                            // Each field is optional, so a missing user or password leaves that
                            // view's layout text in place.
                            if (_response.data!!.has("user"))
                                txv_User?.text = _response.data!!.getString("user")
                            if (_response.data!!.has("password"))
                                txv_password?.text = _response.data!!.getString("password")
                            // The period is shown only when both dates are present. If either is
                            // missing, both day views show "0" and the month views keep their
                            // layout text.
                            if (_response.data!!.has("dateFrom") && _response.data!!.has("dateTo")){
                                convertDate(txv_InitDay,txv_InitMonth,_response.data!!.getString("dateFrom"))
                                convertDate(txv_LastDay,txv_LastMonth,_response.data!!.getString("dateTo"))
                            }
                            else {
                                txv_InitDay?.text = "0"
                                txv_LastDay?.text = "0"
                            }
                            hideLoader()
                        } else {
                            // A success result without a data object is treated as an error: the
                            // generic toast is shown and the screen closes.
                            hideLoader()
                            Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                            finish()
                        }
                    } else {
                        hideLoader()
                        Log.e(TAG, "getCredentials failed")
                        // Code 404 closes silently with RESULT_OK, and 409 closes silently without
                        // setting a result. Any other code shows the generic error toast before
                        // closing.
                        if (_response.code == CREDENTIAL_INVALID) {
                            setResult(RESULT_OK)
                        } else if (_response.code!=409){
                            Toast.makeText(applicationContex, applicationContex.getString(R.string.general_error_message), Toast.LENGTH_LONG).show()
                        }
                        finish()
                    }
                }
            }
        } else {
            Toast.makeText(applicationContex, applicationContex.getString(R.string.general_internet_error_message), Toast.LENGTH_SHORT).show()
            Log.e(TAG, "getCredentials ended, !appHasInternet")
            finish()
        }
    }
}
