/*
 * Shows one lost-item record that the caller passes as JSON text under the intent extra "data".
 * onActivityCreate first finds the views, then parses that text with Gson into a LostItem and
 * writes its fields into the views, then wires the close button. The views must be found before
 * the content step, because every write is null-safe and would silently do nothing otherwise. The
 * header back button is hidden, and the close button finishes the activity.
 */
package mx.evrirel.audimexico.m09

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson

import mx.evrirel.android.localcontentmanager.Entity.LostSearchResponse.LostItem
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.util.LostThingsUtils

class LostItemDetailActivity : MainActivity2()
{

    companion object {
        private const val TAG = "Audi-lostThings"
    }

    private var headerTitle: TextView?= null
    private var headerCloseBtn: ImageView? = null

    private var icon: ImageView? = null
    private var divider: View? = null
    private var status: TextView? = null
    private var text: TextView? = null
    private var place: TextView? = null
    private var date: TextView? = null

    /**
     * Holds the parsed record and stays null when the extra is missing.
     */
    private var data: LostItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lost_item_detail)
        onActivityCreate()
    }

    fun onActivityCreate() {
        Log.d(TAG, "onActivityCreate started")
        initViews()
        initDefaultContent()
        initListeners()
    }

    fun initViews(){
        headerTitle = findViewById(R.id.headerTitle)
        headerCloseBtn = findViewById(R.id.headerCloseBtn)

        icon = findViewById(R.id.itemdetail_icon)
        divider = findViewById(R.id.itemdetail_divider)
        status = findViewById(R.id.itemdetail_status)
        text = findViewById(R.id.itemdetail_text)
        place = findViewById(R.id.itemdetail_place)
        date = findViewById(R.id.itemdetail_date)

        headerTitle?.text = getString(R.string.lost_things_request_detail_title)
        headerCloseBtn?.visibility = View.VISIBLE

        findViewById<ImageButton>(R.id.headerBackBtn).visibility = View.GONE
    }

    fun initDefaultContent(){
        Log.d(TAG, "initDefaultContent started")
        intent?.apply {
            getStringExtra("data")?.apply {
                // Gson builds the LostItem from the JSON text. With no extra present this block is
                // skipped and the screen keeps its layout defaults.
                this@LostItemDetailActivity.data = Gson().fromJson(this, LostItem::class.java)

                this@LostItemDetailActivity.data?.apply{
                    setInformation(this)
                }
            }
        }
    }

    private fun setInformation(data: LostItem){
        // The one status value picks the icon, the status text and the divider colour through
        // LostThingsUtils.
        icon?.setImageDrawable(LostThingsUtils.getDrawableByStatus(data.status, this))
        status?.text = LostThingsUtils.getStatusText(this, data.status)
        text?.text = data.itemInfo
        place?.text = data.placeCollection
        // Keeps the first ten characters of the collection date and appends the time after a
        // comma, e.g. a twenty-character date value is cut to its first ten.
        date?.text = "${data.dateCollection?.substring(0, 10)}, ${data.timeCollection}"
        divider?.setBackgroundColor(LostThingsUtils.getColorByStatus(data.status, this))
    }

    fun initListeners(){
        headerCloseBtn?.setOnClickListener {
            finish()
        }
    }
}
