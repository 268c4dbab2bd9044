/*
 * Drives a profile settings screen: it fills read-only contact fields from shared preferences,
 * hides whole sections for some user types, and mirrors the system notification permission, an
 * open-to-move status and a transport-notification flag in switches. onCreate sets the layout and
 * then binds views, fills content and attaches listeners in that order, because the later steps
 * read the lateinit views. On every resume the open-to-move status and active request count are
 * fetched from the server, cached in preferences and countRequests, and rendered by
 * activarAndDesactivarOpenToMove, whose switch listener chooses between opening a new request,
 * asking for confirmation and disabling the status. Dialog results return through
 * onDialogDismissed and onConfirmationDialogInteraction, which route logout, photo change and
 * open-to-move cancellation. A photo change runs permission, image chooser, upload and view update
 * as nested callbacks, setting processHasFinish to true on its failure paths.
 */
package mx.evrirel.audimexico.m00

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat

import java.io.File

import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.LegalsActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m16.BookingNotificationActivity
import mx.evrirel.audimexico.m17.MainRequest
import mx.evrirel.audimexico.mpcard.MainPresentationCard
import mx.evrirel.permissionmanager.ChooserUtil
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.OpenToMoveRepository
import mx.evrirel.repositories.PerfilRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

/**
 * Uses members it does not declare, such as preferences, serverClient, permissionManager,
 * cameraUtils, aws, loaderContainer and the dialog and loader helpers, and receives dialog results
 * through the two overridden dialog callbacks.
 */
class Settings : MainActivity2() {

    /**
     * Nullable, so the visibility changes in initDefaultContent use safe calls; it is also exposed
     * through the getter and setter below.
     */
    private var constraintData: ConstraintLayout? = null
    /**
     * Fields marked internal are visible to other classes in the same module, not only to this
     * activity.
     */
    internal lateinit var profileImage: ImageView
    private lateinit var profileName: TextView
    internal lateinit var editTextPhone: EditText
    private lateinit var editTextMail: EditText
    private lateinit var editTextCellPhone: EditText
    private lateinit var editTextUnidadOrganizacional: EditText
    internal lateinit var editTextExtension: EditText
    private lateinit var yesLabel: TextView
    private lateinit var noLabel: TextView
    private lateinit var switcher: SwitchCompat
    /**
     * The nullable switches and labels are all touched through safe calls, so a layout without
     * them leaves those features silent instead of crashing.
     */
    private var switcherOpenToMove: SwitchCompat? = null
    /**
     * Built by SettingsUtils.generateUpdateRequest and possibly null; for the restricted user
     * types it is never built here, and saveData rebuilds it before every save anyway.
     */
    private var updateRequest: SettingsRequest? = null
    private lateinit var aboutContactData: ImageButton
    private lateinit var aboutInternalData: ImageButton
    internal lateinit var editContactData: TextView
    private lateinit var goToLegales: AppCompatTextView
    private lateinit var headerBackBtn: ImageButton
    private lateinit var changeProfileImage: ImageView
    var btnRequests: AppCompatButton? = null
    private lateinit var headerTitle: TextView
    private lateinit var logout: TextView
    private lateinit var noOpenToMoveLabel: TextView
    private lateinit var yesOpenToMoveLabel: TextView
    private lateinit var cardViewFrameOpenToMove: CardView
    private var textRequests: TextView? = null
    var myRequests: ConstraintLayout? = null
    private var notificationsLayout: ConstraintLayout? = null
    private lateinit var openToMoveLayout: ConstraintLayout
    private lateinit var goToCardPresentation: ImageView
    private var notificationTransport: ConstraintLayout? = null
    private var switcherNotificationTransport: SwitchCompat? = null
    private var yesNotificationTransport: TextView? = null
    private var noNotificationTransport: TextView? = null
    private var textNotificationTransport: TextView? = null
    private var myRequestsNotification: ConstraintLayout? = null

    /**
     * Request code for the new-request screen started by goToNewRequest; onActivityResult acts
     * only on results carrying this code.
     */
    val REQUEST_CODE_RESULT_SETTINGS = 5432

    internal val TAG = "Audi-Settings"
    /**
     * Picture reference read from preferences and sent in every update request; stays empty when
     * nothing is stored.
     */
    internal var userPictureFile: String = ""
    /**
     * Starts as true, so initDefaultContent shows the switch on until resumeActivity replaces it
     * with the real system notification state.
     */
    private var userPushEnabled: Boolean = true
    /**
     * Filled only in resumeActivity, so the status updates in onDialogDismissed and
     * updateStatusDisable rely on a resume having happened first; with null preferences it holds
     * the four letters "null".
     */
    private var controlNumber : String = ""
    /**
     * Reset to false when a photo change starts and set to true when that flow stops early, such
     * as on denied permission or a failed upload.
     */
    internal var processHasFinish: Boolean = false

    /**
     * Active request count from the last successful status fetch, reset to 0 after a successful
     * disable; it gates the limit of three in btnRequests and the switch decisions.
     */
    private var countRequests = 0

    fun getConstraintData(): ConstraintLayout? {
        return constraintData
    }

    fun setConstraintData(constraintData: ConstraintLayout?) {
        this.constraintData = constraintData
    }

    /**
     * The layout must be set before onActivityCreate, since initViews looks every view up with
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_perfil_settings)

        Log.d(TAG, "onActivityCreate started")
        onActivityCreate()
    }

    /**
     * Views are bound first because initDefaultContent and initListeners read lateinit fields,
     * which throw if read before they are assigned.
     */
    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    /**
     * Binds every view of activity_perfil_settings, including loaderContainer, which the loader
     * helpers use.
     */
    fun initViews() {
        profileImage = findViewById(R.id.profileImage)
        profileName = findViewById(R.id.profileName)
        editTextPhone = findViewById(R.id.editTextPhone)
        editTextExtension = findViewById(R.id.editExtension)
        notificationsLayout = findViewById(R.id.notificationsLayout)
        editTextUnidadOrganizacional = findViewById(R.id.editTextUnidadOrganizacional)
        editTextMail = findViewById(R.id.editTextMail)
        editTextCellPhone = findViewById(R.id.cellPhoneEditText)
        switcher = findViewById(R.id.switcher)
        switcherNotificationTransport = findViewById(R.id.switcherNotificationTransport)
        notificationTransport = findViewById(R.id.notificationTransport)
        yesLabel = findViewById(R.id.yesLabel)
        noLabel = findViewById(R.id.noLabel)
        goToLegales = findViewById(R.id.goToLegales)
        aboutContactData = findViewById(R.id.aboutContactData)
        aboutInternalData = findViewById(R.id.aboutInternalData)
        headerTitle = findViewById(R.id.headerTitle)
        logout = findViewById(R.id.logoutLabel)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        editContactData = findViewById(R.id.editarContactData)
        changeProfileImage = findViewById(R.id.changeProfileImage)
        loaderContainer = findViewById(R.id.loaderContainer)
        constraintData = findViewById(R.id.constraintData)
        btnRequests = findViewById(R.id.btnRequests)
        switcherOpenToMove = findViewById(R.id.switcherOpenToMove)
        noOpenToMoveLabel = findViewById(R.id.noOpenToMoveLabel)
        yesOpenToMoveLabel = findViewById(R.id.yesOpenToMoveLabel)
        cardViewFrameOpenToMove = findViewById(R.id.cardViewFrameOpenToMove)
        textRequests = findViewById(R.id.textRequests)
        myRequests = findViewById(R.id.myRequests)
        openToMoveLayout = findViewById(R.id.openToMoveLayout)
        goToCardPresentation = findViewById(R.id.goToCardPresentation)
        textNotificationTransport = findViewById(R.id.textNotificationTransport)
        yesNotificationTransport = findViewById(R.id.yesNotificationTransport)
        noNotificationTransport = findViewById(R.id.noNotificationTransport)
        myRequestsNotification = findViewById(R.id.myRequestsNotification)

    }

    /**
     * Branches on the stored user type string; a null type, as when preferences is null, falls
     * into the else branch because the nullable equals below returns false for null.
     */
    fun initDefaultContent() {
        when (val userType = preferences?.getString(Constants.userType, "")) {
            "practicing", "extern", "user_extern", "personal_vwsp", "trainee_utp" -> {
                constraintData?.setVisibility(View.GONE)
                openToMoveLayout.setVisibility(View.GONE)
                cardViewFrameOpenToMove.setVisibility(View.GONE)
                goToCardPresentation.setVisibility(View.GONE)
                notificationTransport?.setVisibility(View.GONE)
            }
            else -> {
                // Bus drivers see the notifications layout and lose the same sections as the
                // restricted types, but their fields are still filled below.
                if (userType.equals("bus_driver")) {
                    notificationsLayout?.setVisibility(View.VISIBLE)
                    constraintData?.setVisibility(View.GONE)
                    openToMoveLayout.setVisibility(View.GONE)
                    cardViewFrameOpenToMove.setVisibility(View.GONE)
                    goToCardPresentation.setVisibility(View.GONE)
                    notificationTransport?.setVisibility(View.GONE)
                }

                // Defaults are empty so a missing preference leaves its field blank rather than
                // showing null.
                var vfirtName = ""
                var vlastName = ""
                var phone = ""
                var cell = ""
                var mail = ""
                var ext = ""
                var unit = ""

                preferences?.let { preferences ->
                    vfirtName = preferences.getString(Constants.userName, "")?.takeIf { it.isNotEmpty() } ?: ""
                    preferences.getString(Constants.userLastName, "")?.takeIf { it.isNotEmpty() }?.let { vlastName = it }
                    phone = preferences.getString(Constants.userEditablePhone, "")?.takeIf { it.isNotEmpty() } ?: ""
                    cell = preferences.getString(Constants.userPersonalCellphoneNumber, "")?.takeIf { it.isNotEmpty() } ?: ""
                    mail = preferences.getString(Constants.userCompanyEmail, "")?.takeIf { it.isNotEmpty() } ?: ""
                    preferences.getString(Constants.userUO, "")?.takeIf { it.isNotEmpty() }?.let { unit = it }
                    preferences.getString(Constants.userUO, "")?.takeIf { it.isNotEmpty() }?.let { unit = it }
                    // If getString returns null, userPictureFile keeps its previous value instead
                    // of being cleared.
                    preferences.getString(Constants.userPicture, "")?.let { userPictureFile = it }
                    preferences.getString(Constants.userPersonalExtension, "")?.let { ext = it }
                }

                // With an empty last name the profile shows the first name alone, with no trailing
                // space; otherwise both joined by one space.
                profileName.text = if (vlastName.isNotEmpty()) "$vfirtName $vlastName" else vfirtName
                editTextPhone.setText(phone)
                editTextCellPhone.setText(cell)
                editTextMail.setText(mail)
                editTextUnidadOrganizacional.setText(unit)

                // userPushEnabled is still its default here, so this checked state is provisional
                // until resumeActivity reads the system setting.
                switcher.isChecked = userPushEnabled

                // Hands the stored picture reference to Utilies.handleImage for profileImage, with
                // place_holder passed as the drawable resource.
                Utilies.handleImage(
                    applicationContext,
                    profileImage,
                    userPictureFile,
                    R.drawable.place_holder
                )
                editTextExtension.setText(ext)
                headerTitle.text = this@Settings.resources.getString(R.string.settings_section_title)
                // Disable views by default
                editTextUnidadOrganizacional.isEnabled = false
                // All contact fields start read-only; their clear-icon touch handlers still call
                // setText, so they can alter text even while disabled.
                editTextMail.isEnabled = false
                editTextCellPhone.isEnabled = false
                editTextPhone.isEnabled = false
                editTextExtension.isEnabled = false

                //Update request
                updateRequest = SettingsUtils.generateUpdateRequest(
                    editTextPhone.text.toString(),
                    editTextExtension.text.toString(),
                    userPictureFile,
                    userPushEnabled
                )
            }
        }

        // Runs for every user type on each create, outside the when; the outcome goes to
        // DefaultPermissionResult.
        permissionManager?.requestCameraPermissions(DefaultPermissionResult())
    }


    /**
     * Renders the open-to-move switch from the cached isOpenToMove preference, treating a null
     * preferences object as off, then installs the check-change listener. isChecked is only
     * written when it differs, because CompoundButton notifies listeners only on an actual change,
     * so an already matching switch fires no callback. Called after every status fetch and after
     * each disable, so the listener is replaced each time.
     */
    private fun activarAndDesactivarOpenToMove() {
        switcherOpenToMove?.let {
            if (preferences?.getBoolean(Constants.isOpenToMove, false) == true) {
                if (!it.isChecked) {
                    it.isChecked = true
                }
                it.trackDrawable = getDrawable(R.drawable.verctor_track_red)
                it.thumbDrawable = getDrawable(R.drawable.verctor_thumb_white)
                yesOpenToMoveLabel.setTypeface(null, Typeface.BOLD)
                noOpenToMoveLabel.setTypeface(null, Typeface.NORMAL)
                // The requests list and the open-to-move card frame are shown only while the
                // status is on.
                myRequests?.setVisibility(View.VISIBLE)
                cardViewFrameOpenToMove.setVisibility(View.VISIBLE)
            } else {
                if (it.isChecked) {
                    it.isChecked = false
                }
                it.trackDrawable = getDrawable(R.drawable.verctor_track)
                it.thumbDrawable = getDrawable(R.drawable.verctor_thumb)
                yesOpenToMoveLabel.setTypeface(null, Typeface.NORMAL)
                noOpenToMoveLabel.setTypeface(null, Typeface.BOLD)
                myRequests?.setVisibility(View.GONE)
                cardViewFrameOpenToMove.setVisibility(View.GONE)
            }

        }

        // Decides from the cached status and countRequests. Turning on with the status off and 0
        // requests opens a new request; turning on in any other case does nothing and leaves the
        // switch checked. Turning off with the status on and, say, 2 requests asks for
        // confirmation; any other off case disables at once.
        switcherOpenToMove?.setOnCheckedChangeListener { _, isChecked ->

            val requestActive = getNumResquestActive()

            // This throws if preferences returns null.
            val isOpenToMove = preferences?.getBoolean(Constants.isOpenToMove, false)!!
            if (isChecked) {
                if (!isOpenToMove && requestActive == 0) {
                    goToNewRequest()
                }
            } else {
                if (isOpenToMove && requestActive > 0) {
                    showAlertDesactivarOpenToMove()
                } else {
                    updateStatusDisable()
                }
            }

        }
    }

    /**
     * Attaches every click, touch, editor and switch listener and also renders the transport
     * switch from preferences; call it once after initViews.
     */
    fun initListeners() {

        // Disabled at once so further taps during the 250 ms fade are ignored; the label text
        // picks the update action or the restore action, both given this activity.
        editContactData.setOnClickListener {
            if (it.isEnabled()) {
                it.setEnabled(false)
                if (editContactData.getText() == this.getResources().getString(R.string.config_contact_panel_btn1_2)) {
                    Animations.alphaAnimationToZero(it, 250, ContactDataUpdateAction(this))
                } else {
                    Animations.alphaAnimationToZero(it, 250, ContactDataRestoreAction(this))
                }
            }
        }

        // Information dialogs pass an empty cancel label, so only the accept button text is
        // supplied.
        aboutContactData.setOnClickListener {
            showMessageDialog(
                ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
                title = this.getString(R.string.config_contact_popup_title),
                body = this.getString(R.string.config_contact_popup_body),
                acceptBtn = this.getString(R.string.general_accet_label),
                cancelBtn = ""
            )
        }

        aboutInternalData.setOnClickListener {
            showMessageDialog(
                ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE,
                title = this.getString(R.string.config_intern_data_popup_title),
                body = this.getString(R.string.config_intern_data_popup_body),
                acceptBtn = this.getString(R.string.general_accet_label),
                cancelBtn = ""
            )
        }

        // Shows the logout question after a 400 ms delay on the main looper; choosing the logout
        // option comes back as DIALOG_LOGOUT_OPTION in onDialogDismissed.
        logout.setOnClickListener {
            android.os.Handler().postDelayed({
                showMessageDialog(
                    ConfirmationDialog.DIALOG_LOGOUT,
                    title = this.getString(R.string.config_popup_logout_title),
                    body = "",
                    acceptBtn = this.getString(R.string.general_accet_label),
                    cancelBtn = this.getString(R.string.general_cancel_label)
                )
            }, 400)
        }

        // Opens the legal texts screen; nothing is returned to this activity.
        goToLegales.setOnClickListener {
            startActivity(Intent(applicationContext, LegalsActivity::class.java))
        }

        headerBackBtn.setOnClickListener {
            onBackPressed()
        }

        // The voucher-type dialog's DIALOG_VOUCHER_ACTION result starts requestPermission, which
        // leads into the photo change flow.
        changeProfileImage.setOnClickListener {
            showMessageDialog(
                ConfirmationDialog.DIALOG_VOUCHER_TYPE,
                title = this.getString(R.string.config_popup_camera_title),
                body = this.getString(R.string.config_popup_camera_body),
                acceptBtn = this.getString(R.string.config_popup_camera_btn),
                cancelBtn = this.getString(R.string.general_cancel_label)
            )
        }

        // A watcher handles the clear icon, and a lifted finger whose raw X is at or past the
        // view's right edge minus its right compound padding clears the text. With right at 1000
        // and padding 80, any X from 920 up clears and consumes the touch; other touches return
        // false and reach the field.
        editTextCellPhone?.addTextChangedListener(CellPhoneClearIconWatcher(editTextCellPhone!!))
        editTextCellPhone?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (motionEvent.getRawX() >= (editTextCellPhone?.right
                        ?: 0) - (editTextCellPhone?.getCompoundPaddingRight() ?: 0)
                ) {
                    editTextCellPhone.setText("")
                    return@OnTouchListener true
                }
            }
            false
        })

        // IME_ACTION_SEARCH is consumed so the keyboard's default handling is skipped; it only
        // logs the text when the field is enabled, and every other action returns false.
        editTextCellPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v != null && v.isEnabled) {
                        Log.d(TAG, "onEditorAction started, keyWork=" + v.getText())
                    }
                    return true
                }
                return false
            }
        })

        // Same clear-icon tap and search-action handling as the cell phone field, with
        // MailClearIconWatcher.
        editTextMail?.addTextChangedListener(MailClearIconWatcher(editTextMail!!))
        editTextMail?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (motionEvent.getRawX() >= (editTextMail?.right
                        ?: 0) - (editTextMail?.getCompoundPaddingRight() ?: 0)
                ) {
                    editTextMail.setText("")
                    return@OnTouchListener true
                }
            }
            false
        })

        editTextMail.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v != null && v.isEnabled) {
                        Log.d(TAG, "onEditorAction started, keyWork=" + v.getText())
                    }
                    return true
                }
                return false
            }
        })

        // Same pattern for the office phone field, whose text is what saveData sends as the
        // editable number.
        editTextPhone?.addTextChangedListener(PhoneClearIconWatcher(editTextPhone!!))
        editTextPhone?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (motionEvent.getRawX() >= (editTextPhone?.right
                        ?: 0) - (editTextPhone?.getCompoundPaddingRight() ?: 0)
                ) {
                    editTextPhone.setText("")
                    return@OnTouchListener true
                }
            }
            false
        })

        editTextPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v != null && v.isEnabled) {
                        Log.d(TAG, "onEditorAction started, keyWork=" + v.getText())
                    }
                    return true
                }
                return false
            }
        })

        // Same pattern for the organizational unit field.
        editTextUnidadOrganizacional?.addTextChangedListener(
            UnidadOrganizacionalClearIconWatcher(
                editTextUnidadOrganizacional!!
            )
        )
        editTextUnidadOrganizacional?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (motionEvent.getRawX() >= (editTextUnidadOrganizacional?.right
                        ?: 0) - (editTextUnidadOrganizacional?.getCompoundPaddingRight() ?: 0)
                ) {
                    editTextUnidadOrganizacional.setText("")
                    return@OnTouchListener true
                }
            }
            false
        })

        editTextUnidadOrganizacional.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v != null && v.isEnabled) {
                        Log.d(TAG, "onEditorAction started, keyWork=" + v.getText())
                    }
                    return true
                }
                return false
            }
        })

        // Same pattern for the extension field, whose text saveData sends as the extension.
        editTextExtension?.addTextChangedListener(ExtensionClearIconWatcher(editTextExtension!!))
        editTextExtension?.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (motionEvent.getRawX() >= (editTextExtension?.right
                        ?: 0) - (editTextExtension?.getCompoundPaddingRight() ?: 0)
                ) {
                    editTextExtension.setText("")
                    return@OnTouchListener true
                }
            }
            false
        })

        editTextExtension.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v != null && v.isEnabled) {
                        Log.d(TAG, "onEditorAction started, keyWork=" + v.getText())
                    }
                    return true
                }
                return false
            }
        })

        // Acts only on finger lift. It opens the system app-details screen for
        // this package. Returning false lets the switch still handle the touch; its real state is
        // read back in onResume.
        switcher.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // NEW_TASK is added and the data is a package URI for this app, so the system
                // details screen opens for it; the result is read back in onResume.
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setData(Uri.fromParts("package", this.getPackageName(), null))
                startActivity(intent)
            }
            false
        }

        // countRequests is only as fresh as the last status fetch: with 2 active requests a new
        // one opens, with 3 or more the limit dialog appears.
        btnRequests?.setOnClickListener {
            if(getNumResquestActive() < 3){
                goToNewRequest()
            }else{
                showDialogLimitRequest()
            }

        }

        // Opens the list of existing requests; no result is awaited.
        textRequests?.setOnClickListener {
            startActivity(Intent(this@Settings, MainRequest::class.java))
        }

        // The presentation card needs a stored editable phone: an empty value shows the phone
        // alert, and a null value or null preferences does nothing.
        goToCardPresentation.setOnClickListener {
            preferences?.let { sharedPref ->
                val phone = sharedPref.getString(Constants.userEditablePhone, "")
                if (phone != null) {
                    if(phone.length>0) {
                        startActivity(Intent(this, MainPresentationCard::class.java))
                    }else{
                        showAlertPhoneConfirmation()
                    }
                }
            }
        }

        // Opens the transport booking notification screen; the flag itself is set by the switch
        // below.
        textNotificationTransport?.setOnClickListener {
            startActivity(Intent(this@Settings, BookingNotificationActivity::class.java))
        }

        // Initial render from the stored flag, done before the listener below is attached, so
        // setting isChecked here does not write the preference back.
        switcherNotificationTransport?.let {
            if (preferences?.getBoolean(Constants.isNotificationTransport, false) == true) {
                if (!switcherNotificationTransport!!.isChecked) {
                    switcherNotificationTransport!!.isChecked = true
                }
                switcherNotificationTransport?.trackDrawable = getDrawable(R.drawable.verctor_track_red)
                switcherNotificationTransport?.thumbDrawable = getDrawable(R.drawable.verctor_thumb_white)
                yesNotificationTransport?.setTypeface(null, Typeface.BOLD)
                noNotificationTransport?.setTypeface(null, Typeface.NORMAL)
                myRequestsNotification?.setVisibility(View.VISIBLE)
            } else {
                if (switcherNotificationTransport!!.isChecked) {
                    switcherNotificationTransport!!.isChecked = false
                }
                switcherNotificationTransport?.trackDrawable = getDrawable(R.drawable.verctor_track_gray)
                switcherNotificationTransport?.thumbDrawable = getDrawable(R.drawable.verctor_thumb_white)
                yesNotificationTransport?.setTypeface(null, Typeface.NORMAL)
                noNotificationTransport?.setTypeface(null, Typeface.BOLD)
                myRequestsNotification?.setVisibility(View.GONE)
            }
        }
        // Every change is saved to preferences at once with no server call, then restyled; the off
        // state uses verctor_track_gray, unlike the other switches.
        switcherNotificationTransport?.setOnCheckedChangeListener { _, isChecked ->
            preferences?.edit()?.putBoolean(Constants.isNotificationTransport, isChecked)?.apply()
            if (isChecked) {
                switcherNotificationTransport?.trackDrawable = getDrawable(R.drawable.verctor_track_red)
                switcherNotificationTransport?.thumbDrawable = getDrawable(R.drawable.verctor_thumb_white)
                yesNotificationTransport?.setTypeface(null, Typeface.BOLD)
                noNotificationTransport?.setTypeface(null, Typeface.NORMAL)
                myRequestsNotification?.setVisibility(View.VISIBLE)
            } else {
                switcherNotificationTransport?.trackDrawable = getDrawable(R.drawable.verctor_track_gray)
                switcherNotificationTransport?.thumbDrawable = getDrawable(R.drawable.verctor_thumb_white)
                yesNotificationTransport?.setTypeface(null, Typeface.NORMAL)
                noNotificationTransport?.setTypeface(null, Typeface.BOLD)
                myRequestsNotification?.setVisibility(View.GONE)
            }
        }
    }


    /**
     * Returns the cached count without fetching; callers see whatever the last resume or disable
     * left.
     */
    private fun getNumResquestActive():Int {
        return countRequests

    }

    /**
     * The result comes back to onActivityResult under REQUEST_CODE_RESULT_SETTINGS.
     */
    private fun goToNewRequest(){
        startActivityForResult(
            Intent(this, mx.evrirel.audimexico.m17.Main::class.java),
            REQUEST_CODE_RESULT_SETTINGS
        )

    }

    /**
     * Refreshes on every return to the screen, including from the system app-details screen and
     * the request screens.
     */
    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Fetches the open-to-move status and re-reads the system notification permission; the switch
     * states depend on this running after initViews.
     */
    private fun resumeActivity() {

        val preferences = this.preferences
        // String interpolation turns a missing preferences object into the text "null", and an
        // absent control number into an empty string.
        controlNumber = "${preferences?.getString(Constants.userControlNumber, "")}"

        // On success the status is true only for the exact string "enabled" and a null request
        // count becomes 0; on failure both caches keep their old values, and the switch is
        // re-rendered from the cached preference either way.
        OpenToMoveRepository.getStatus(controlNumber, applicationContext, serverClient){ status, response->
            if(status){
                val isOpenToMove = response?.status == "enabled"
                countRequests = response?.requests?:0
                preferences?.edit()?.putBoolean(Constants.isOpenToMove, isOpenToMove)?.apply()
            }
                activarAndDesactivarOpenToMove()
        }

        // The switch mirrors the system setting rather than a stored value; tapping it opens
        // system settings, and the new state is read here on return.
        userPushEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        switcher.isChecked = userPushEnabled

        if (userPushEnabled) {
            switcher.trackDrawable = getDrawable(R.drawable.verctor_track_red)
            switcher.thumbDrawable = getDrawable(R.drawable.verctor_thumb_white)
            yesLabel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            noLabel.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            switcher.trackDrawable = getDrawable(R.drawable.verctor_track)
            switcher.thumbDrawable = getDrawable(R.drawable.verctor_thumb)
            yesLabel.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            noLabel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        // Re-enables the switch on every resume, so it is usable once its state reflects the
        // system setting.
        switcher.isEnabled = true
    }


    /**
     * The notifications field is built from switcher.isChecked. A null request
     * skips the network call and runs onfinish immediately.
     */
    internal fun saveData(showLoader: Boolean, onfinish: (() -> Unit)) {
        // Rebuilt from the current field texts and switch state, so the request reflects any edits
        // made since initDefaultContent.
        updateRequest = SettingsUtils.generateUpdateRequest(
            editTextPhone.text.toString(),
            editTextExtension.text.toString(),
            userPictureFile,
            switcher.isChecked
        )

        if (updateRequest != null) {
            updateRequest?.let { request ->
                if (showLoader) {
                    showLoader()
                }
                // Local control number read fresh from preferences; with null preferences it is
                // empty, unlike the field set in resumeActivity.
                val controlNumber = preferences?.let { pref ->
                    "${pref.getString(Constants.userControlNumber, "")}"
                } ?: ""
                // Both outcomes invoke onfinish, so the caller continues whether or not the save
                // succeeded; only success writes the sent values into preferences.
                PerfilRepository.setSettings(
                    applicationContext,
                    request, controlNumber, serverClient
                ) { status ->
                    showLoader()
                    if (status) {
                        hideLoader()
                        preferences?.let { sharedPref ->
                            with(sharedPref.edit()) {
                                // Each put is applied separately, so the four keys are written one
                                // by one rather than as a single edit.
                                this?.putString(Constants.userPicture, request.picture)?.apply()
                                this?.putString(
                                    Constants.userEditablePhone,
                                    request.editableCellPhoneNumber
                                )?.apply()
                                this?.putString(
                                    Constants.userPersonalExtension,
                                    request.editableTelephoneExtension
                                )?.apply()
                                this?.putBoolean(
                                    Constants.userNotifications,
                                    request.notifications
                                )?.apply()

                            }
                        }
                        onfinish.invoke()
                    } else {
                        hideLoader()
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.general_error_message),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        onfinish.invoke()
                    }
                }
            }
        } else {
            onfinish.invoke()
        }
    }

    /**
     * Only the action strings "true" and "false" open the presentation card, passed as the boolean
     * extra "permission"; other actions are just logged after the parent handles them.
     */
    override fun onConfirmationDialogInteraction(action: String) {
        super.onConfirmationDialogInteraction(action)
        Log.e("Settings: ",action)
        if(action == "true" || action == "false"){
            startActivity(Intent(this, MainPresentationCard::class.java).putExtra("permission", action.toBoolean()))
        }
    }

    /**
     * Routes each dialog outcome by its action string; actions not matched here are only logged.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started, action=" + action)
        if (action == ConfirmationDialog.DIALOG_LOGOUT_OPTION) {
            this.showLoader()
            // On success the next screen is started and finishAffinity closes this task's
            // activities; on failure a short toast appears and the screen stays.
            logout(){ status ->
                this.hideLoader()
                if (status) {
                    startActivity(Intent(applicationContext, Detail1::class.java))
                    finishAffinity()
                } else {
                    Toast.makeText(
                        applicationContext,
                        R.string.general_error_message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

        } else if (action == ConfirmationDialog.DIALOG_VOUCHER_ACTION) {
            // The photo change only starts after the voucher dialog's action.
            requestPermission()
        }else if(action == ConfirmationDialog.DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE){
            // The loader shown here is hidden in updateStatusDisable's callback.
            showLoader()
            updateStatusDisable()
        }else if(action == ConfirmationDialog.DIALOG_BTN_DISMISS_ALLCANCEL_OPENTOMOVE){
            // Dismissing the cancel warning re-renders from the unchanged cached status, which
            // puts the switch back on.
            activarAndDesactivarOpenToMove()
        }else if(action == ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE){
            showLoader()
            OpenToMoveRepository.updateStatus("disabled", controlNumber, applicationContext, serverClient){ status, response->
                hideLoader()
                if(status){
                    val isOpenToMove = response?.status == "enabled"
                    preferences?.edit()?.putBoolean(Constants.isOpenToMove, isOpenToMove)?.apply()
                }else {
                    Toast.makeText(
                        applicationContext,
                        R.string.general_error_message,
                        Toast.LENGTH_SHORT
                    )
                        .show()

                }
            }
        }
    }

    /**
     * Sends the status, "disabled" unless told otherwise. Success clears countRequests and caches
     * the returned status; failure shows a toast. Either way the switch is re-rendered from the
     * cached preference, so a failed disable flips it back on.
     */
    private fun updateStatusDisable(status: String = "disabled"){
        OpenToMoveRepository.updateStatus(status, controlNumber, applicationContext, serverClient){ success, response->
            hideLoader()
            if(success){
                countRequests = 0
                val isOpenToMove = response?.status == "enabled"
                preferences?.edit()?.putBoolean(Constants.isOpenToMove, isOpenToMove)?.apply()
            }else {
                Toast.makeText(
                    applicationContext,
                    R.string.general_error_message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            activarAndDesactivarOpenToMove()
        }

    }

    /**
     * Above S_V2, which is API 32, image access uses the media images permission; older versions
     * use read and write storage. A denial ends the flow with processHasFinish set.
     */
    private fun requestPermission() {
        processHasFinish = false

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissionManager?.requestReadMediaImages(object : PermissionManager.OnPermissionResult {
                override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                    if (permissionGranted) {
                        startImageUpdateProcess()
                    } else {
                        processHasFinish = true
                    }
                }
            })
        } else {
            permissionManager?.requestReadWritePemissions(object : PermissionManager.OnPermissionResult {
                override fun onPermissionResult(permissionCode: Int, permissionGranted: Boolean) {
                    if (permissionGranted) {
                        startImageUpdateProcess()
                    } else {
                        processHasFinish = true
                    }
                }
            })
        }
    }


    /**
     * Chains selection, upload, the photo update request and updateAsyncImageView; each stage only
     * runs if the one before it reported success.
     */
    private fun startImageUpdateProcess() {
        Log.d(TAG, "startImageUpdateProcess started")
        selectImage(onImageSelected = { status, mediaURI, fileImage ->
            if (status) {
                showLoader()
                if(fileImage!=null) {
                    uploadImage(fileImage, onUploadedFinished = { bolResponse, bucketUrl ->
                        Log.d(
                            TAG,
                            "startImageUpdateProcess, uploadImage ended, status=" + bolResponse + ", bucketUrl=" + bucketUrl
                        )
                        if (bolResponse) {
                            // requestPhotoUpdate reports success straight away, so a successful
                            // upload always continues to updateAsyncImageView.
                            requestPhotoUpdate(bucketUrl, fileImage, onFinish = { bolResponse2 ->
                                Log.d(
                                    TAG,
                                    "startImageUpdateProcess, requestPhotoUpdate ended, status=" + bolResponse2
                                )
                                if (bolResponse2) {
                                    updateAsyncImageView(fileImage)
                                } else {
                                    processHasFinish = true
                                    this.hideLoader()
                                    Toast.makeText(
                                        applicationContext,
                                        "Error interno",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            })
                        } else {
                            processHasFinish = true
                            this.hideLoader()
                            Toast.makeText(applicationContext, "Error de red", Toast.LENGTH_LONG)
                                .show()
                        }
                    })
                }
                } else {
                // A failed or cancelled selection stops here without showing the loader or a
                // toast.
                processHasFinish = true
                Log.e(TAG, "selectImage ended, failed")
            }
        })
    }

    /**
     * Succeeds only for RESULT_OK with a non-null file that exists on disk; every other outcome
     * reports false with null URI and file.
     */
    private fun selectImage(onImageSelected: (Boolean, Uri?, File?) -> Unit) {
        Log.d(TAG, "selectImage started");
        cameraUtils?.startChooserImage(object : ChooserUtil.ChooserUtilResult{
            override fun onCameraResult(resultCode: Int, mediaURI: Uri?, filePath: File?) {
                Log.d(TAG,
                    "resultCode= resultCode, mediaURI=" + mediaURI + ", filePath=" + filePath
                )
                if (resultCode == RESULT_OK) {
                    if (filePath != null) {
                        if (filePath.exists()) {
                            Log.d(
                                TAG,
                                "selectImage ended, mediaURI=" + mediaURI + ", filePath=" + filePath
                            )
                            onImageSelected.invoke(true, mediaURI, filePath)
                        } else {
                            Log.e(TAG, "selectImage failed, invalid _fileImage")
                            onImageSelected.invoke(false, null, null)
                        }
                    } else {
                        Log.e(TAG, "selectImage failed, invalid _fileImage")
                        onImageSelected.invoke(false, null, null)
                    }
                } else {
                    Log.e(TAG, "selectImage failed, onCameraResult failed")
                    onImageSelected.invoke(false, null, null)
                }
            }
        }, false)
    }

    /**
     * Checks connectivity before uploading; success needs both the success flag and a non-empty
     * bucket URL, yet the URL passed on is built from the file name by buildUrlFromBucket.
     */
    private fun uploadImage(
        fileImage: File,
        onUploadedFinished: (Boolean, String) -> Unit
    ) {
        Log.d(TAG, "uploadImage started, fileImage=" + fileImage.name)

        if (ServerClient.appHasInternet(applicationContext)) {
            aws?.uploadImage(
                fileImage, "", { success, bucketUrl ->
                    if (success && bucketUrl.length > 0) {
                        Log.d(TAG, "uploadImage ended, success=$success, url=${buildUrlFromBucket(fileImage)}")
                        onUploadedFinished.invoke(true, buildUrlFromBucket(fileImage))
                    } else {
                        Log.e(TAG, "uploadImage ended, success=$success")
                        onUploadedFinished.invoke(false, "")
                    }
                })
        } else {
            Log.e(TAG, "requestLogin ended and failed, login.controlNumber or password are empty")
            onUploadedFinished.invoke(false, "")
        }
    }

    /**
     * Concatenates the prefix from Utilies.getConstant with the file name and inserts no
     * separator, so a file photo.jpg yields the prefix followed directly by photo.jpg.
     */
    private fun buildUrlFromBucket(fileImage: File):String {
        return Utilies.getConstant(applicationContext.getString(R.string.e)) + fileImage.name
    }

    /**
     * Logs and invokes onFinish with true on the same call; neither bucketUrl nor fileImage is
     * read.
     */
    private fun requestPhotoUpdate(
        bucketUrl: String,
        fileImage: File,
        onFinish: (Boolean) -> Unit
    ) {
        Log.d(TAG, "requestPhotoUpdate and Uploading started")

        onFinish.invoke(true)
    }

    /**
     * Only results from the new-request screen are handled; other request codes just go to the
     * parent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //verificar si el nuevo request ha sido cancelado por el usuario
        if (requestCode == REQUEST_CODE_RESULT_SETTINGS) {
            // The double-bang throws if preferences is null.
            val isOn = preferences?.getBoolean(Constants.isOpenToMove, false)!!
            when (resultCode) {
                // Re-fetches after a completed request; onResume follows the result, so the fetch
                // runs again there.
                RESULT_OK->{
                    resumeActivity()
                }
                // A cancel with active requests re-fetches; with 0, for example after switching on
                // and backing out of the request screen, the empty-list alert offers to disable
                // the status.
                RESULT_CANCELED -> {
                    if(getNumResquestActive() > 0){
                        resumeActivity()
                    }else{
                        showAlertEmptyList()
                    }
                }

            }
        }

    }


    /**
     * The action routes confirmation to updateStatusDisable.
     */
    private fun showAlertDesactivarOpenToMove() {
        // A warning question whose accept and go-back buttons come back to onDialogDismissed as
        // the confirm and dismiss cancel-open-to-move actions.
        showMessageDialog(
            ConfirmationDialog.DIALOG_TYPE_WARNING_QUESTION,
            title = "",
            body = this.getString(R.string.config_popup_message_cancelOpenToMove),
            acceptBtn = this.getString(R.string.general_accet_label),
            cancelBtn = this.getString(R.string.general_go_back_label),
            jsonParam = ConfirmationDialog.DIALOG_BNT_CONFIRM_ALLCANCEL_OPENTOMOVE
        )
    }


    /**
     * Shown when btnRequests is pressed with 3 or more active requests; the empty jsonParam gives
     * it no follow-up action.
     */
    private fun showDialogLimitRequest() {
        showMessageDialog(
            ConfirmationDialog.DIALOG_TYPE_WARNING_CONFIRMATION,
            title = "",
            body = this.getString(R.string.config_popup_message_limitRequest),
            acceptBtn = this.getString(R.string.general_accet_label),
            cancelBtn = "",
            jsonParam =""
        )
    }


    /**
     * Single-button warning whose jsonParam makes onDialogDismissed disable the open-to-move
     * status.
     */
    private fun showAlertEmptyList(){
        showMessageDialog(
            ConfirmationDialog.DIALOG_TYPE_WARNING_CONFIRMATION,
            title = "",
            body = this.getString(R.string.body_empty_request_open),
            acceptBtn = this.getString(R.string.general_accet_label),
            cancelBtn = "",
            jsonParam =ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE
        )
    }

    /**
     * Uses hard-coded Spanish texts instead of string resources and passes DIALOG_TYPE_VCARD as
     * jsonParam.
     */
    private fun showAlertPhoneConfirmation() {
        showMessageDialog(
            ConfirmationDialog.DIALOG_ALERT_CARD_PERMISSION_PHONE,
            title = "Estimado usuario:",
            body = "No cuentas con un número de teléfono de trabajo.",
            acceptBtn = "Confirmar",
            cancelBtn = "",
            jsonParam = ConfirmationDialog.DIALOG_TYPE_VCARD
        )
    }

}
