/*
 * Shows a confirmation form for requesting pickup of a lost item. It reads the item as JSON from
 * the launching intent's "data" extra and prefills name, phone and email from stored user
 * preferences. On the next button it writes the form values into the item, marks it
 * "waiting_collection" and sends it through LostThingsRepository.setItem. A loader covers the
 * send, and a successful result opens a confirmation dialog whose dismissal finishes the activity.
 * The header close button also finishes it.
 */
package mx.evrirel.audimexico.m09

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.LostThingsRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants

class RequestPickupConfirm: MainActivity2()
{
    private var headerTitle: TextView?=null
    private var headerBackBtn: ImageView?=null
    private var headerCloseBtn: ImageView?=null
    /**
     * Item parsed from the intent. It stays null when the "data" extra is missing, and then the
     * safe calls in the next-button handler skip every field update.
     */
    private var data: Entity.LostSearchResponse.LostItem?=null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_pickup_confirm)
        onActivityCreate()
    }

    /**
     * Order matters: views are looked up before listeners are attached. initListeners reaches
     * headerCloseBtn through a safe call, so if the lookup had not run yet, no close listener
     * would be attached and no error would show.
     */
    fun onActivityCreate()
    {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews()
    {
        headerTitle = findViewById(R.id.audiheader_title)
        headerCloseBtn = findViewById(R.id.audiheader_close)
        headerBackBtn = findViewById(R.id.audiheader_back)
        // loaderContainer is inherited from MainActivity2 and is assigned here from this layout.
        loaderContainer = findViewById(R.id.loaderContainer)
        headerTitle?.text = getString(R.string.lost_things_pickup_title)
        // Only the close icon is shown and the back icon is hidden, so leaving from the header
        // always goes through finish().
        headerCloseBtn?.visibility = View.VISIBLE
        headerBackBtn?.visibility = View.GONE
    }

    fun initDefaultContent()
    {
        Log.d(TAG, "initDefaultContent started")
        val item = intent.getStringExtra("data")
        if (item != null)
        {
            data = Gson().fromJson(item, Entity.LostSearchResponse.LostItem::class.java)
        }
        val prefs = preferences
        if (prefs != null)
        {
            // The full name starts empty and takes the first name only when it is non-empty. The
            // last name is added after a space only when it is non-empty, so "Ana" and "Ruiz" give
            // "Ana Ruiz".
            var userFullName = ""
            val name = prefs.getString(Constants.userName, "")
            name?.let{ if (it.isNotEmpty()) userFullName = name }
            val lastname = prefs.getString(Constants.userLastName, "")
            lastname?.let { if (it.isNotEmpty()) userFullName += " $lastname" }
            // The name field is always set, even to an empty string, while phone and email below
            // are set only when a stored value exists.
            findViewById<TextInputEditText>(R.id.requestpickup_confirm_name).setText(Editable.Factory.getInstance().newEditable(userFullName))
            val phone = prefs.getString(Constants.userEditablePhone, "")
            phone?.let { if (it.isNotEmpty()) findViewById<TextInputEditText>(R.id.requestpickup_confirm_phone).setText(Editable.Factory.getInstance().newEditable(phone)) }
            val mail = prefs.getString(Constants.userCompanyEmail, "")
            mail?.let { if (it.isNotEmpty()) findViewById<TextInputEditText>(R.id.requestpickup_confirm_email).setText(Editable.Factory.getInstance().newEditable(mail)) }
        }
    }

    fun initListeners()
    {
        headerCloseBtn?.setOnClickListener { finish() }
        findViewById<Button>(R.id.requestpickup_confirm_next).setOnClickListener{
            if(isValid())
            {
                showLoader()
                data?.userName = findViewById<TextInputEditText>(R.id.requestpickup_confirm_name).text.toString()
                data?.phone = findViewById<TextInputEditText>(R.id.requestpickup_confirm_phone).text.toString()
                data?.email = findViewById<TextInputEditText>(R.id.requestpickup_confirm_email).text.toString()
                data?.status = "waiting_collection"
                // The loader is hidden on either outcome. Only success shows the voucher dialog,
                // and a failed send leaves the form open for another try.
                LostThingsRepository.setItem(applicationContext, data, serverClient, localData,
                        onFinish = {success ->
                            hideLoader()
                            if(success)
                                showMessageDialog(ConfirmationDialog.DIALOG_VOUCHER_TYPE, resources.getString(R.string.losthing_request_title), resources.getString(R.string.losthing_request_success),resources.getString(R.string.general_accet_label) , "")
                        })
            }
            else
            {
                // This branch runs only when isValid is false, which means phone and email are
                // both empty, so both fields get the required-field error here.
                if(findViewById<TextInputEditText>(R.id.requestpickup_confirm_phone).text.toString().isEmpty()) findViewById<TextInputEditText>(R.id.requestpickup_confirm_phone).error = resources.getString(R.string.neccesary)
                else findViewById<TextInputEditText>(R.id.requestpickup_confirm_phone).error = null
                if(findViewById<TextInputEditText>(R.id.requestpickup_confirm_email).text.toString().isEmpty()) findViewById<TextInputEditText>(R.id.requestpickup_confirm_email).error = resources.getString(R.string.neccesary)
                else findViewById<TextInputEditText>(R.id.requestpickup_confirm_email).error = null
            }
        }
    }

    /**
     * Runs when the confirmation dialog closes, after the parent's handling, and then closes this
     * screen.
     */
    override fun onDialogDismissed(action: String)
    {
        super.onDialogDismissed(action)
        finish()
    }

    /**
     * At least one contact channel is required: the form passes when phone or email is non-empty,
     * and the name is not checked.
     */
    fun isValid() = findViewById<TextInputEditText>(R.id.requestpickup_confirm_phone)?.text.toString().isNotEmpty() || findViewById<TextInputEditText>(R.id.requestpickup_confirm_email)?.text.toString().isNotEmpty()

    companion object
    {
        private const val TAG = "Audi-lostThings"
    }
}
