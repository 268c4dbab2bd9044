/*
 * Shows a horizontally scrolling, snapping list of menu entries for the date passed in the
 * launching intent. At creation the views are bound, the snap listener is attached, and the
 * empty-state placeholder and date label are filled from intent extras. On every resume the loader
 * is shown and CalendarRepository is asked for the menus of the intent's date. A successful,
 * nonempty result replaces menuList, and showData fills the adapter and the header date from it.
 * Afterwards, each time scrolling settles, the header is rewritten with the date of the centred
 * item.
 */
package mx.evrirel.audimexico.h03.menu

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import mx.evrirel.adapters.MenuAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.MainCalendarFragment
import mx.evrirel.repositories.CalendarRepository
import mx.evrirel.util.LinePagerIndicatorDecoration
import mx.evrirel.util.MarginItemDecoration
import mx.evrirel.util.Utilies

class MenuActivity : MainActivity2() {
    private val TAG = "Audi-Menu"

    private var recyclerMenu: RecyclerView? = null
    private var notContentContainer: View? = null
    private var notContentIcon: ImageView? = null
    private var notContentMessage: TextView? = null

    private var menuDate: TextView? = null

    private var currentDate: String? = null

    /**
     * Starts empty, so the placeholder shows until a load succeeds. Later loads assign a new list
     * to this field, so the adapter only receives it through setItems in showData, not through the
     * reference it was given at construction.
     */
    private var menuList: ArrayList<Entity.Menu> = ArrayList()
    private var menuAdapter: MenuAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "initViews")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        onActivityCreate()
    }

    /**
     * initViews must run first, because the other two steps only act on views that are non-null.
     * At this point menuList is still empty, so initDefaultContent shows the placeholder.
     */
    fun onActivityCreate() {
        Log.d(TAG, "initViews")
        initViews()
        initListeners()
        initDefaultContent()

        serverClient!!.updateLenguage("es")
    }

    fun initViews() {
        Log.d(TAG, "initViews")

        recyclerMenu = findViewById(R.id.recyclerMenu)
        notContentContainer = findViewById(R.id.not_content_container_menu)
        notContentIcon = findViewById(R.id.not_content_icon_menu)
        notContentMessage = findViewById(R.id.not_content_message_menu)

        menuDate = findViewById<TextView>(R.id.menu_date)

        val headerTitle = findViewById<TextView>(R.id.headerTitle)
        if (headerTitle != null) {
            headerTitle.text =
                headerTitle.resources.getString(R.string.calendar_menu_panel_label)
                    .toUpperCase()
        }

        menuAdapter = MenuAdapter(getApplicationContext(),menuList)
        if (recyclerMenu != null) {
            recyclerMenu!!.layoutManager = LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false)
            recyclerMenu!!.adapter =  menuAdapter
            recyclerMenu!!.setHasFixedSize(true)
        }

        // getDimension returns pixels as a float, and toInt truncates it to the margin the
        // decoration uses.
        if (recyclerMenu != null) {
            val padding: Int =
                getResources().getDimension(R.dimen.icon).toInt()
            recyclerMenu!!.addItemDecoration(
                MarginItemDecoration(
                    padding
                )
            )
        }
    }

    fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent")

        if (notContentIcon != null) {
            notContentIcon!!.setImageResource(R.drawable.ic_icon_cup)
        }
        if (notContentMessage != null) {
            notContentMessage!!.text =
                getResources().getString(R.string.not_content_menu)
        }

        // This is also called after a failed load. If an earlier load filled menuList, the
        // placeholder stays hidden and the previous items remain on screen.
        if (menuList.isEmpty()) {
            if (notContentContainer != null) {
                notContentContainer!!.visibility = View.VISIBLE
            }
        } else {
            if (notContentContainer != null) {
                notContentContainer!!.visibility = View.GONE
            }
        }

        // Until data arrives, the label shows the preformatted text from the intent, not a date
        // derived from a menu item.
        if (menuDate != null) {
            menuDate!!.text =
                getIntent().getStringExtra(MainCalendarFragment.CALENDAR_EXTRA_KEY_TEXT)
        }

    }

    fun initListeners() {
        Log.d(TAG, "initListeners")
        // The snap helper settles the nearest item into the centre. The listener reads that same
        // helper, so the label always follows the snapped item.
        var helper: LinearSnapHelper = LinearSnapHelper()
        if (recyclerMenu != null) {
            helper.attachToRecyclerView(recyclerMenu)
            recyclerMenu!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Acting only once scrolling has stopped avoids reformatting the label for
                    // every intermediate frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerView = helper.findSnapView(recyclerMenu!!.layoutManager)
                        if (centerView != null) {

                            val pos = recyclerMenu?.layoutManager?.getPosition(centerView)
                            if (pos != null) {
                                // Example: snapping to the third card gives pos 2, and
                                // menuList[2].date is parsed and rewritten in the long
                                // day-month-year format. A parse failure or an out-of-range
                                // position is caught and printed, and the label keeps its previous
                                // text.
                                try {
                                    val shortFormatter = SimpleDateFormat(
                                        Utilies.DATEFORMAT_YYYY_MM_DD,
                                        Locale.getDefault()
                                    )
                                    val date: Date =
                                        shortFormatter.parse(menuList.get(pos).date)
                                    if (menuDate != null) {
                                        menuDate?.setText(
                                            Utilies.handleCalendarDate(
                                                date,
                                                Utilies.DATEFORMAT_DDDD_MMMM_YYYY
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    fun resumeActivity() {
        Log.d(TAG, "onResume started")
        super.showLoader()
        requestDataFromServer()
    }

    /**
     * The date is reread from the intent on each call, so resumes and language changes reload the
     * same day.
     */
    private fun requestDataFromServer() {
        super.showLoader()

        currentDate = getIntent().getStringExtra(MainCalendarFragment.CALENDAR_EXTRA_KEY_DATE)
        // Only a successful, nonempty result replaces menuList. Any other outcome hides the loader
        // and reapplies the default content.
        CalendarRepository.getMenu(
            getApplicationContext(),
            currentDate,
            serverClient,
            localData
        ) { success, result ->
            if (success && result != null && !result.isEmpty()) {
                if (success) {
                    menuList = result
                    showData()
                }
            } else {
                hideLoader()
                initDefaultContent()
            }
        }
    }

    fun showData() {
        Log.d(TAG, "showFragmentData")

        super.hideLoader()

        // When the list is empty, the adapter, indicator and label are left as they were.
        if (menuList!!.isEmpty()) {
            if (notContentContainer != null) {
                notContentContainer!!.setVisibility(View.VISIBLE)
            }
        } else {
            if (notContentContainer != null) {
                notContentContainer!!.setVisibility(View.GONE)
            }

            if (menuAdapter != null) {
                menuAdapter!!.setItems(menuList)
                menuAdapter!!.notifyDataSetChanged()
            }

            // showData runs after every successful load, so the check keeps a second pager
            // indicator from being stacked onto the list.
            if (recyclerMenu != null && (0 until recyclerMenu!!.itemDecorationCount).none {
                    recyclerMenu!!.getItemDecorationAt(it) is LinePagerIndicatorDecoration
                }) {
                recyclerMenu!!.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        getApplicationContext(),
                        true
                    )
                )
            }

            val shortFormatter = SimpleDateFormat(
                Utilies.DATEFORMAT_YYYY_MM_DD,
                Locale.getDefault()
            )
            // The header takes the first item's date, matching the item shown before any
            // scrolling.
            val date: Date = shortFormatter.parse(menuList!!.get(0).date)
            if (menuDate != null) {
                menuDate!!.setText(
                    Utilies.handleCalendarDate(
                        date,
                        Utilies.DATEFORMAT_DDDD_MMMM_YYYY
                    )
                )
            }
        }

        // A second hideLoader runs 500 ms later, posted to the looper of the thread that created
        // the Handler.
        Handler().postDelayed(Runnable { hideLoader() }, 500)
    }

    /**
     * Only these two action strings switch the server language. Each switch reloads the menu for
     * the current date, and any other action does nothing.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed, action=$action")
        if (action == "Español") {
            serverClient?.updateLenguage("es")
            requestDataFromServer()
        } else if (action == "Inglés") {
            serverClient?.updateLenguage("en")
            requestDataFromServer()
        }
    }
}
