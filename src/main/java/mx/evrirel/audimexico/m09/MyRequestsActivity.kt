/*
 * Lists the lost-item requests and opens a detail screen for a tapped one. onCreate inflates the
 * layout, sets up the header and the vertical list, and wires the close button. Each onResume
 * shows the loader and asks LostThingsRepository for the items, then either fills the list with a
 * fresh LostItemsAdapter or shows the empty-state view. Tapping a row serializes that item with
 * Gson and hands it to LostItemDetailActivity.
 */
package mx.evrirel.audimexico.m09

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import mx.evrirel.adapters.LostItemsAdapter
import mx.evrirel.adapters.LostItemsAdapter.OnItemInteraction
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.repositories.LostThingsRepository

class MyRequestsActivity: MainActivity2(), OnItemInteraction {

    private var recyclerHistory: androidx.recyclerview.widget.RecyclerView? = null

    private var headerTitle: TextView? = null;
    private var headerCloseBtn: ImageView? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_requests);

        this.onActivityCreate();
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started");
        this.initViews();
        this.initDefaultContent();
        this.initListeners();
    }

    fun initViews() {
        //General
        headerTitle = findViewById(R.id.header_title);
        headerCloseBtn = findViewById(R.id.headerCloseBtn);
        //Config
        headerTitle?.text = getString(R.string.lost_things_request_title);
        //Visibility
        headerCloseBtn?.visibility = View.VISIBLE;
        // The back button is hidden without keeping a reference, since only the close button gets
        // a listener on this screen.
        findViewById<ImageButton>(R.id.headerBackBtn).visibility = View.GONE;
        //Assign
        loaderContainer = findViewById(R.id.loaderContainer);

        recyclerHistory = findViewById(R.id.lostthings_history);
        // Fixed size lets the RecyclerView skip re-measuring itself when its adapter contents
        // change.
        recyclerHistory?.setHasFixedSize(true);
        recyclerHistory?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerHistory?.context,
            androidx.recyclerview.widget.RecyclerView.VERTICAL, false)

        recyclerHistory?.invalidate()
        recyclerHistory?.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(recyclerHistory?.context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        )
    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started");
    }

    override fun onResume() {
        super.onResume();

        this.resumeActivity();
    }

    fun resumeActivity() {
        Log.d(TAG, "resumeActivity started");
        this.showLoader();
        // This runs on every resume, so coming back from the detail screen reloads the list and
        // replaces the adapter.
        LostThingsRepository.getLostItems(
            this,
            serverClient,
            localData
        ) { success, lostSearch ->
            this.hideLoader()
            // A failed call and a successful call with a null or empty result both take the else
            // branch; for example, success true with an empty list shows the empty-state view.
            if(success && lostSearch?.result.isNullOrEmpty().not()){
                findViewById<View>(R.id.losthings_history_empty).visibility = View.GONE;
                val adapter = LostItemsAdapter(this, lostSearch?.result, this)
                recyclerHistory?.adapter = adapter
            }else{
                // In the empty case the not_content_image view is hidden while its empty container
                // is made visible.
                findViewById<ImageView>(R.id.not_content_image).visibility = View.GONE;
                findViewById<View>(R.id.losthings_history_empty).visibility = View.VISIBLE;
            }
        }
    }

    fun initListeners() {
        headerCloseBtn?.setOnClickListener {
            finish();
        }
    }

    /**
     * The item crosses to the detail activity as a JSON string under the "data" key. CLEAR_TOP
     * clears activities above an existing LostItemDetailActivity in the task instead of stacking
     * another copy on top.
     */
    override fun onItemClicked(item: Entity.LostSearchResponse.LostItem, position: Int) {
        val lostItemJson: String = Gson().toJson(item)
        val intent = Intent(this, LostItemDetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("data", lostItemJson)
        startActivity(intent)
    }

    companion object {
        /**
         * This is the same tag string as in RequestObject, so both screens' logs filter together.
         */
        private val TAG: String = "Audi-lostThings"
    }
}
