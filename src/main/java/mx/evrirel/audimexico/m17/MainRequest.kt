/*
 * Lists the current user's open-to-move requests and reloads them on every resume. resumeActivity
 * reads the user's control number from preferences and asks OpenToMoveRepository for the items.
 * The result either fills the adapter or shows the empty view and a confirmation dialog. Tapping a
 * row opens DetailRequest with the item as JSON. Tapping delete saves the row in item and asks for
 * confirmation, and onDialogDismissed later reads that field to delete it and reload, or to switch
 * the user's status to disabled and close.
 */
package mx.evrirel.audimexico.m17

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import mx.evrirel.adapters.OpenToMoveAdapter
import mx.evrirel.android.localcontentmanager.Entity.OpenToMoveListRequest.Item
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.OpenToMoveRepository
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants

class MainRequest : MainActivity2(), OpenToMoveAdapter.OnItemInteraction {

    private lateinit var headerTitle: TextView
    private lateinit var headerBackBtn: ImageButton
    private var recyclerHistory: RecyclerView?= null
    private var noContent: FrameLayout? = null
    private var adapterItems: OpenToMoveAdapter? = null
    /**
     * Replaced by each successful fetch and handed to the adapter through setItems.
     */
    private var requests: ArrayList<Item> = arrayListOf()
    /**
     * Set only by onItemDeleteClicked and read in onDialogDismissed; if it is still null there,
     * the !! throws.
     */
    private var item: Item? = null

    private val TAG = "Audi-OpenToMove-MainRequest"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_main_request)
        onActivityCreate()
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        headerTitle = findViewById(R.id.headerTitle)
        headerBackBtn = findViewById(R.id.headerBackBtn)
        recyclerHistory = findViewById(R.id.recyclerHistory)
        loaderContainer = findViewById(R.id.loaderContainer)
        noContent = findViewById(R.id.noContent)
        // Built once over the empty list, but only attached to the recycler once a non-empty
        // result arrives.
        adapterItems = OpenToMoveAdapter(this, requests, this)

        // Skipped if the layout has no recyclerHistory view.
        recyclerHistory?.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            it.invalidate()
        }
    }

    private fun initListeners() {
        headerBackBtn.setOnClickListener { onBackPressed() }
    }

    private fun initDefaultContent() {
        headerTitle.text = getString(R.string.my_requests)
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    /**
     * Runs from onResume and again after a successful delete, so the list is current after
     * returning from DetailRequest.
     */
    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started")
        showLoader()
        val preferences = preferences
        // A missing key yields an empty string, which is sent as the user.
        val user = preferences?.getString(Constants.userControlNumber, "")
        // Throws if preferences returns null; a missing control-number key is sent as an
        // empty string instead.
        OpenToMoveRepository.getRequestItems(this, user!!, serverClient) { isOk, response ->
            this.hideLoader()
            if (isOk) {
                val data = response?.items
                // Both a null items list and an empty one take this branch.
                if (data.isNullOrEmpty()) {
                    adapterItems?.clearItems()
                    noContent?.visibility = View.VISIBLE
                    // Confirming this dialog reaches the DIALOG_BTN_CONFIRM_TYPE branch of
                    // onDialogDismissed.
                    showAlertEmptyList()
                }else {
                    this.requests = data
                    adapterItems?.setItems(requests)
                    recyclerHistory?.adapter = adapterItems
                }
            }else {
                // A failed request shows the empty view but no dialog.
                adapterItems?.clearItems()
                noContent?.visibility = View.VISIBLE
            }
        }
    }

    override fun onItemClicked(item: Item, position: Int) {
        goToDetailRequest(item)
    }

    override fun onItemDeleteClicked(item: Item, position: Int) {
        // Kept so the dialog callback knows which request to delete.
        this.item = item
        showAlertDeleteRequest()
    }

    private fun showAlertDeleteRequest() {
        val iconType = ConfirmationDialog.DIALOG_TYPE_WARNING_QUESTION
        val body = getString(R.string.body_delete_request_open)
        val acceptButton = getString(R.string.general_delete_label)
        val cancelButton = getString(R.string.general_go_back_label)
        val authType = ConfirmationDialog.DIALOG_ACCEPT_DELETE_REQUEST
        // The title is empty, and authType is the action string that onDialogDismissed compares
        // against.
        showMessageDialog(iconType, "", body, acceptButton, cancelButton, authType)
    }

    override fun onDialogDismissed(action: String) {
        if (action == ConfirmationDialog.DIALOG_ACCEPT_DELETE_REQUEST) {
            showLoader()
            // Requires a delete tap beforehand and a non-null localData. On failure the loader is
            // hidden and nothing else happens.
            OpenToMoveRepository.deleteRequest(this,
                item?.id!!, serverClient, localData!!) { isOk, response ->
                this.hideLoader()
                if (isOk) resumeActivity()
            }
        }else if (action == ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE) {
            // Confirming the empty-list dialog switches open-to-move off for this user
            showLoader()
            val preferences = preferences
            // If preferences is null, toString on the null value produces the text "null".
            val controlNumber = preferences?.getString(Constants.userControlNumber, "").toString()
            OpenToMoveRepository.updateStatus(
                "disabled",
                controlNumber,
                applicationContext,
                serverClient
            ) { isOk, data ->
                this.hideLoader()
                if (isOk) {
                    // Any status other than "enabled", or null data, stores false. For example, a
                    // returned "disabled" gives false.
                    val isOpenToMove = (data?.status == "enabled")
                    preferences?.edit()
                        ?.putBoolean(Constants.isOpenToMove, isOpenToMove)
                        ?.apply()
                    // Closes the list only after the new flag is saved.
                    finish()
                }else {
                    // On failure the screen stays open and only a toast appears.
                    Toast.makeText(applicationContext, R.string.general_error_message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun goToDetailRequest(item: Item) {
        val intent = Intent(this, DetailRequest::class.java)
        val gson = Gson()
        // DetailRequest receives the item as JSON under the "request" key.
        intent.putExtra("request", gson.toJson(item))
        startActivity(intent)
    }

    private fun showAlertEmptyList() {
        val iconType = ConfirmationDialog.DIALOG_TYPE_WARNING_CONFIRMATION
        val body = getString(R.string.body_empty_request_open)
        val acceptButton = getString(R.string.general_accet_label)
        val authType = ConfirmationDialog.DIALOG_BTN_CONFIRM_TYPE
        // The empty cancel label leaves a single confirm button text.
        showMessageDialog(iconType, "", body, acceptButton, "", authType)
    }
}
