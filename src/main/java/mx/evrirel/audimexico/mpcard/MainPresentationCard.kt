/*
 * Shows a collaborator's contact card. onCreate loads the layout, reads the "permission" extra,
 * binds the views, sets the title and wires the back button. Each onResume shows the loader and
 * requests the card through VCardRepository again. The callback hides the loader and fills the
 * name, role, phones, email, unit, avatar and QR code, preferring response values and falling back
 * to stored preferences. loaderContainer, serverClient, preferences and the loader helpers are not
 * declared here and come from MainActivity2.
 */
package mx.evrirel.audimexico.mpcard

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.VCardRepository
import mx.evrirel.util.Constants
import mx.evrirel.util.Utilies

class MainPresentationCard : MainActivity2() {

    companion object {
        private val TAG = MainPresentationCard::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }
    }

    private var headerBackBtn: ImageButton? = null
    private var headerHelp: ImageView? = null
    private var headerTitle: TextView? = null
    /**
     * Set from the "permission" intent extra, which defaults to false. It decides whether the
     * personal mobile number is shown, and it is also passed to the repository request.
     */
    private var showNumber = false

    private var txvPhoneColaborator: TextView? = null
    private var txvPhonePersonalColaborator: TextView? = null
    private var txvEmailColaborator: TextView? = null
    private var txvPositionColaborator: TextView? = null
    private var txvNameColaborator: TextView? = null
    private var imvQrData: ImageView? = null
    private var txvUO: TextView? = null
    private var imvAvatar: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_presentation_card)

        onActivityCreate()
    }

    private fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started!")
        showNumber = intent.getBooleanExtra("permission", false)
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews() {
        headerTitle = findViewById(R.id.headerTitle)
        headerHelp = findViewById(R.id.headerHelp)
        if (headerHelp != null){
            headerHelp!!.visibility = View.GONE}
        headerBackBtn = findViewById(R.id.headerBackBtn)
        // loaderContainer is not declared in this class. It is bound here, before onResume first
        // calls showLoader.
        loaderContainer = findViewById(R.id.loaderContainer)
        txvPhoneColaborator = findViewById(R.id.txvPhoneColaborator)
        txvPhonePersonalColaborator = findViewById(R.id.txvPhonePersonalColaborator)
        txvEmailColaborator = findViewById(R.id.txvEmailColaborator)
        txvPositionColaborator = findViewById(R.id.txvPositionColaborator)
        txvNameColaborator = findViewById(R.id.txvNameColaborator)
        imvQrData = findViewById(R.id.imvQrData)
        imvAvatar = findViewById(R.id.imvAvatar)
        txvUO = findViewById(R.id.txvUO)
    }

    fun initDefaultContent() {
        headerTitle?.text = getString(R.string.tarjeta_de_contacto)


    }


    fun initListeners() {
        headerBackBtn?.setOnClickListener { onBackPressed() }
    }

    /**
     * Runs on every return to the screen, so the card is fetched each time and not only after
     * creation.
     */
    override fun onResume() {
        super.onResume()
        showLoader()
        getInfo()
    }

    private fun getInfo() {
        // On failure, or on success with a null response, no view changes apart from the loader
        // being hidden.
        VCardRepository.getInfoVCard(applicationContext, serverClient, showNumber) { isOK, response ->
            hideLoader()
            if (isOK) {
                if (response != null) {
                    // Defaults used when no stored preferences are available
                    var personalPhone: String? = null
                    var personalMobilePhone = ""
                    var personalPhoto = ""
                    var personalMail = ""
                    preferences?.let { pref ->
                        personalPhone = pref.getString(Constants.userEditablePhone, "")?.let { if (it.isNotEmpty()) it else null }
                        personalMobilePhone = pref.getString(Constants.userPersonalCellphoneNumber, "")?.let { if (it.isNotEmpty()) it else "" } ?: ""
                        personalPhoto = pref.getString(Constants.userPicture, "") ?: ""
                        personalMail = pref.getString(Constants.userCompanyEmail, "")?.let { if (it.isNotEmpty()) it else "" } ?: ""
                    }

                    txvNameColaborator?.text = "${response.name} ${response.lastName} ${response.mothersLastName}"

                    if (showNumber){
                        txvPhonePersonalColaborator?.visibility = View.VISIBLE
                        txvPhonePersonalColaborator?.text = personalMobilePhone
                    }else{
                        txvPhonePersonalColaborator?.visibility = View.GONE
                    }

                    if (personalPhone != null) {
                        txvPhoneColaborator?.visibility = View.VISIBLE
                        txvPhoneColaborator?.text = personalPhone
                    }else{
                        txvPhoneColaborator?.visibility = View.GONE
                    }

                    txvPositionColaborator?.text = response.companyRole
                    // The response's company email takes priority. The stored email, which may be
                    // empty, is used only when the response email is null.
                    if (response.companyEmail != null) {
                        txvEmailColaborator?.text = response.companyEmail
                    } else {
                        txvEmailColaborator?.text = personalMail
                    }
                    // When uo is null, the unit view keeps the text it already had.
                    response.uo?.let {
                        txvUO?.text = it
                    }
                    // A picture from the response goes through the AWS helper; otherwise the
                    // stored picture value is used. Both calls pass place_holder as the fallback
                    // drawable.
                    if (response.picture != null) {
                        Utilies.handleImageFromAWS(applicationContext, imvAvatar!!, response.picture, R.drawable.place_holder)
                    } else {
                        Utilies.handleImage(applicationContext, imvAvatar!!, personalPhoto, R.drawable.place_holder)
                    }
                    // The QR bitmap is regenerated from response.url on every successful load.
                    imvQrData!!.setImageBitmap(Utilies.generateQR(applicationContext, response.url))
                }
            } else {
                hideLoader()
            }
        }
    }

}
