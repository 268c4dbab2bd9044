/*
 * Shows a chat profile in one of two modes, picked by whether the "user" intent extra holds JSON.
 * In the first mode it shows another collaborator's profile with block and report actions; in the
 * second it shows the signed-in user's own profile, filled from stored preferences. The
 * collaborator data from the extra is shown at once and then refreshed by one
 * ChatRepository.getUserDetails call, which the load flag limits to a single request. A websocket
 * to the chat endpoint opens in onResume and closes in onPause; it saves incoming messages locally
 * and sends a block notice after a block request succeeds.
 */
package mx.evrirel.audimexico.h06

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m02.FullScreenImage
import mx.evrirel.audimexico.m02.IdeasStatus
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class ChatProfileActivity: MainActivity2(){
    private var headerTitle: TextView? = null
    private var headerBackBtn: ImageButton? = null
    /**
     * Comes from the "mainUser" extra; when true the status spinner is shown in place of the
     * status box, and on the own profile a status change listener is attached.
     */
    private var isMainUser = false
    /**
     * Last status known to match the server; the spinner listener compares against it, so a
     * selection equal to it sends no update.
     */
    private var currentStatus = "Disponible"
    /**
     * Set only in collaborator mode and used as the target of the block and report calls; in
     * own-profile mode it stays empty and both of those controls are hidden.
     */
    private var controlNumber = ""
    /**
     * Set before the success dialog is shown, so accepting that dialog does not send a second
     * report.
     */
    private var reported = false
    private var mWebSocketClient: WebSocketClient? = null
    var isRunning = false
    var START_MILLI_SECONDS = 60000L
    lateinit var countdown_timer: CountDownTimer
    var time_in_milli_seconds = 0L
    /**
     * Picture URL last loaded into the avatar; openimage does nothing while it is empty.
     */
    private var userPicture = ""
    /**
     * Stays true until a details response with a user arrives, which stops the second
     * setInformation call from requesting details again.
     */
    private var load = true
    /**
     * Embedded in the block notice sent over the websocket.
     */
    private var chatId = ""
    /**
     * Id whose chat status getuserStatus fetches; null or empty skips the request.
     */
    private var to: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_profile)
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle = findViewById(R.id.header_title)
        headerBackBtn = findViewById(R.id.header_back_button)
        // A non-blank value selects collaborator mode; a missing extra becomes "" and selects
        // own-profile mode.
        val user = intent.getStringExtra("user") ?: ""
        chatId = intent.getStringExtra("chatId") ?: ""
        to = intent.getStringExtra("to") ?: ""
        isMainUser = intent.getBooleanExtra("mainUser",false)
        if (user.isNotBlank()){
            val gson = Gson()
            // Shadows the raw JSON string with the parsed user; controlNumber is read from this
            // parsed object after setInformation has run.
            val user = gson.fromJson(user, Entity.User::class.java)
            setInformation(user)
            findViewById<TextView>(R.id.chat_profile_message).visibility = View.GONE
            findViewById<Button>(R.id.chat_profile_block).visibility = View.VISIBLE
            headerTitle?.text =  resources.getString(R.string.chat_title_colaborator)
            controlNumber = user.controlNumber
            findViewById<ImageView>(R.id.chat_profile_report).setOnClickListener {
                showReportDialog()
            }
        }else{
            headerTitle?.text =  resources.getString(R.string.chat_title_my_profile)
            findViewById<Button>(R.id.chat_profile_block).visibility = View.GONE
            findViewById<ImageView>(R.id.chat_profile_report).visibility = View.GONE
            findViewById<TextView>(R.id.chat_profile_message).visibility = View.VISIBLE
            setUserInfo()
        }
        headerBackBtn?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.chat_profile_picture).setOnClickListener {
            openimage()
        }
        // The same userBlock call is made whatever the label says; only the button text changes,
        // so the label is the sole record of block state on this screen. For example, "block"
        // becomes "unblock" after one successful callback and turns back to "block" after the
        // next.
        findViewById<Button>(R.id.chat_profile_block).setOnClickListener {
            showLoader()
            ChatRepository.userBlock(serverClient,controlNumber){
                // Sent before the label flips; if the socket was cleared by onPause, the notice is
                // dropped.
                sendMessageBlock()
                if (findViewById<Button>(R.id.chat_profile_block).text != resources.getString(R.string.chat_action_unblock)){
                    findViewById<Button>(R.id.chat_profile_block).text = resources.getString(R.string.chat_action_unblock)
                }else{
                    findViewById<Button>(R.id.chat_profile_block).text = resources.getString(R.string.chat_action_block)
                }
                hideLoader()
            }
        }
    }

    /**
     * Hands the picture URL to FullScreenImage under IdeasStatus.IDEA_URL_KEY.
     */
    private fun openimage(){
        if (userPicture.isNotEmpty()) {
            // Open the detail view
            val i = Intent(applicationContext, FullScreenImage::class.java)
            val bnd = Bundle()
            bnd.putString(IdeasStatus.IDEA_URL_KEY, userPicture)
            i.putExtras(bnd)
            startActivity(i)
        }
    }


    /**
     * The answer to this confirmation arrives in onDialogDismissed.
     */
    private fun showReportDialog(){
        showMessageDialog(
            ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
            resources.getString(R.string.vouchers_popup_atention),
            getString(R.string.chat_text_report),
            getString(R.string.chat_action_report),
            getString(R.string.general_cancel_label)
        )
    }

    /**
     * Passes an empty cancel label, so the dialog offers only an accept action.
     */
    private fun showSuccessReportDialog(){
        showMessageDialog(
            ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
            getString(R.string.chat_title_thanks),
            getString(R.string.cgat_text_reported),
            getString(R.string.general_accet_label),
            ""
        )
    }

    /**
     * Any accept answer sends a report until one succeeds; after that, accepts from either dialog
     * are ignored.
     */
    override fun onDialogDismissed(action: String) {
        if (!reported && action == ConfirmationDialog.DIALOG_ACCEPT_OPTION){
            ChatRepository.reportImage(applicationContext,serverClient,controlNumber) {
                findViewById<ImageView>(R.id.chat_profile_report).visibility = View.GONE
                reported = true
                showSuccessReportDialog()
            }

        }
    }

    /**
     * Fills the own profile from preferences, overwriting each field only when its stored value is
     * non-empty, so layout defaults remain otherwise.
     */
    private fun setUserInfo(){
        findViewById<TextView>(R.id.chat_profile_name).text = getUserName()
        preferences?.let { MyPrefs->
            val phone = MyPrefs.getString(Constants.userEditablePhone,"")
            if (!phone.isNullOrEmpty()) findViewById<TextView>(R.id.chat_profile_phone).text = phone
            val email = MyPrefs.getString(Constants.userCompanyEmail,"")
            if (!email.isNullOrEmpty()) findViewById<TextView>(R.id.chat_profile_email).text = email
            val picture = MyPrefs.getString(Constants.userPicture,"")
            if (!picture.isNullOrEmpty()) {
                Utilies.handleImage(this,findViewById(R.id.chat_profile_picture),picture,R.drawable.place_holder)
                userPicture = picture
            }
            val uo = MyPrefs.getString(Constants.userUO,"")
            if (!uo.isNullOrEmpty()) findViewById<TextView>(R.id.chat_profile_uo).text = uo
            val status = MyPrefs.getString(Constants.userChatStatus,"")
            // The match is case-insensitive and has no break, so if several entries match, the
            // last one wins. currentStatus takes the stored spelling, not the array entry.
            if (!status.isNullOrEmpty()) run{
                for ((index,nextStatus) in resources.getStringArray(R.array.chat_status).withIndex()){
                    if (nextStatus.toLowerCase() == status.toLowerCase()){
                        findViewById<AppCompatSpinner>(R.id.chat_profile_status).setSelection(index)
                        currentStatus = status
                    }
                }
            }
            // The container is disabled, given a white background and has its arrow hidden, while
            // the listener below is still attached to the spinner.
            if (isMainUser) {
                findViewById<RelativeLayout>(R.id.chatSpinner).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.chat_profile_box).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.chatSpinner).isEnabled = false
                findViewById<RelativeLayout>(R.id.chatSpinner).background = getDrawable(R.color.white)
                findViewById<ImageView>(R.id.chat_profile_arrow).visibility = View.GONE
                findViewById<AppCompatSpinner>(R.id.chat_profile_status).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // currentStatus and the stored preference change only inside the
                        // updateStatus callback, after the repository has answered.
                        if (currentStatus != resources.getStringArray(R.array.chat_status)[position]){
                            ChatRepository.updateStatus(applicationContext,serverClient, resources.getStringArray(R.array.chat_status)[position]){
                                currentStatus = resources.getStringArray(R.array.chat_status)[position]
                                preferences?.let { myPrefs->
                                    val editor = myPrefs.edit()
                                    editor?.let { it.putString(Constants.userChatStatus, resources.getStringArray(R.array.chat_status)[position])?.apply() }

                                }
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
            }else{
                // With no spinner, the status is fetched from the server into the status box.
                findViewById<RelativeLayout>(R.id.chatSpinner).visibility = View.GONE
                findViewById<LinearLayout>(R.id.chat_profile_box).visibility = View.VISIBLE
                getuserStatus()
            }
        }
    }

    /**
     * Runs twice in collaborator mode: first with the intent's user, then with the fetched user
     * once load is false. Null input does nothing.
     */
    private fun setInformation(user: Entity.User?){
        user?.let{ info->
            findViewById<TextView>(R.id.chat_profile_name).text = info.name
            // A null or empty email shows the "no email" text instead.
            if ((info.companyEmail ?: "").length > 0)
                findViewById<TextView>(R.id.chat_profile_email).text = info.companyEmail
            else findViewById<TextView>(R.id.chat_profile_email).text = getString(R.string.chat_text_not_email)
            if (!info.editableCellPhoneNumber.isNullOrEmpty()) {
                findViewById<TextView>(R.id.chat_profile_phone_text_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.chat_profile_phone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.chat_profile_phone).text = info.editableCellPhoneNumber
            }else{
                findViewById<TextView>(R.id.chat_profile_phone_text_view).visibility = View.GONE
                findViewById<TextView>(R.id.chat_profile_phone).visibility = View.GONE
            }
            findViewById<TextView>(R.id.chat_profile_uo).text = info.uo
            if (!info.chatPicture.isNullOrEmpty()) {
                Utilies.handleImage(this,findViewById(R.id.chat_profile_picture),info.chatPicture,R.drawable.place_holder)
                userPicture =info.chatPicture?:""
            }
            // Loaded after chatPicture, so when both are set the avatar and userPicture end up
            // with picture.
            if (!info.picture.isNullOrEmpty()) {
                Utilies.handleImage(this,findViewById(R.id.chat_profile_picture),info.picture,R.drawable.place_holder)
                userPicture = info.picture?:""
            }
            // On the second pass load is false, so no further request is made.
            if (load)getUserInformation(info.controlNumber)
            if (isMainUser){
                findViewById<RelativeLayout>(R.id.chatSpinner).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.chat_profile_box).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.chatSpinner).isEnabled = false
                findViewById<RelativeLayout>(R.id.chatSpinner).background = getDrawable(R.color.white)
                findViewById<ImageView>(R.id.chat_profile_arrow).visibility = View.GONE
            }else{
                findViewById<RelativeLayout>(R.id.chatSpinner).visibility = View.GONE
                findViewById<LinearLayout>(R.id.chat_profile_box).visibility = View.VISIBLE
                getuserStatus()
            }
        }
    }

    /**
     * Fills chat_header_status with the other party's status, or "Desconectado" when the status is
     * null. The icon comes from ChatUtilities for the same value. Both view lookups use safe
     * calls.
     */
    private fun getuserStatus(){
        if (!to.isNullOrEmpty()){
            ChatRepository.getUserDetails(
                applicationContext,
                serverClient,
                to?:"",
                localData
            ){ success, response ->
                if (success && response?.user != null){
                    findViewById<TextView>(R.id.chat_header_status)?.text = response.user?.chatStatus ?: "Desconectado"
                    findViewById<TextView>(R.id.chat_header_status)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ChatUtilities.getChatstatusIconId(response.user?.chatStatus?:"",this), 0, 0, 0)
                }

            }
        }

    }

    /**
     * A null control number is sent as an empty string; a failed call, or a response without a
     * user, leaves the screen and load unchanged.
     */
    private fun getUserInformation(control: String?){
        ChatRepository.getUserDetails(
            applicationContext,
            serverClient,
            control ?: "",
            localData
        ){success,response->
            if (success && response != null) {
                response.user?.let {
                    load = false
                    setInformation(it)
                }
            }
        }
    }

    /**
     * Builds socketUrl + "chat?auth=" + URL-encoded access token; a missing token yields an empty
     * auth value. A malformed URI is logged and no client is created.
     */
    private fun connectWebSocket() {
        val myPrefs = preferences

        var uri: URI? = null
        try {
            val queryParameters =
                "auth="+ URLEncoder.encode(myPrefs?.getString(Constants.accessToken, ""))
            val wsUrl =  this.applicationContext.getString(
                R.string.socketUrl)+ "chat"

            uri = URI("$wsUrl?$queryParameters")
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            return
        }
        // Java-WebSocket calls these callbacks off the main thread, so every view change goes
        // through runOnUiThread.
        mWebSocketClient = object : WebSocketClient(uri) {
            override fun onOpen(serverHandshake: ServerHandshake) {
                runOnUiThread { loaderContainer?.visibility = View.GONE }
                Log.i("Websocket", "Opened")
            }

            // Each frame is parsed as a ChatMessage and saved locally; malformed JSON is logged
            // and dropped, and a null result is ignored.
            override fun onMessage(message: String) {
                Log.i("Websocket", "On message $message")
                try{
                    val gson = Gson()
                    val data = gson.fromJson(message, Entity.ChatMessage::class.java)
                    data?.let{ chatMessage ->
                        runOnUiThread {
                            addMessage(chatMessage)
                        }
                    }
                }catch (ex: JsonParseException){
                    ex.printStackTrace()
                }
            }

            override fun onClose(code: Int, reason: String, remote: Boolean) {
                Log.i("Websocket", "Closed $reason")
                // A new client is connected after every close for as long as this client is still
                // the one held in mWebSocketClient.
                if (mWebSocketClient === this) {
                    // The check is repeated on the UI thread, where onPause clears the field, so a
                    // close that races with pausing does not reopen the socket.
                    runOnUiThread { if (mWebSocketClient === this) connectWebSocket() }
                }
            }

            override fun onError(e: Exception) {
                runOnUiThread { loaderContainer?.visibility = View.GONE }
                Log.i("Websocket", "Error " + e.message)
                Log.i("Websocket", "Error " + e.printStackTrace())
            }
        }
        // connect() returns at once; the handshake completes later and onOpen hides the loader.
        mWebSocketClient!!.connect()
    }

    override fun onResume() {
        super.onResume()
        // Each resume creates a fresh client; the client from the previous pause was closed and
        // released.
        connectWebSocket()
    }

    override fun onPause() {
        // The field is cleared before close(), so this client's onClose sees it is no longer
        // current and does not reconnect.
        val client = mWebSocketClient
        mWebSocketClient = null
        client?.close()
        super.onPause()
    }

    private fun addMessage(message: Entity.ChatMessage) {
        // The save callback is empty; the message is only stored, not drawn on this screen.
        localData?.saveMessage(message) {

        }
    }

    private fun sendMessageBlock() {
        // Only type, set to "block", and chatId carry values; the other fields are empty. Nothing
        // is sent while no client is held.
        mWebSocketClient?.send("{\"action\":\"sendmessage\",\"data\":\"\",\"type\":\"block\",\"chatType\":\"\",\"chatId\":\"$chatId\"}")
    }
}
