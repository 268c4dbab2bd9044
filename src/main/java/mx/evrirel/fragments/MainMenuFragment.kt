/*
 * Shows a horizontally scrolling, snapping list of menu entries fetched for today's date, with a
 * date label that follows the centered item and a placeholder when there is nothing to show. The
 * overridden hooks from MainSectionFragment drive it: onCreateView inflates the layout, initViews
 * binds the views and adapter, and initListeners attaches the snap helper and scroll listener.
 * Each onFragmentResume runs requestDataFromServer, which shows the loader and asks
 * CalendarRepository for the menu. A non-empty result replaces menuList and goes through showData;
 * anything else goes through initDefaultContent. The adapter, the scroll listener and showData all
 * read menuList, so positions reported while scrolling index into it.
 */
package mx.evrirel.fragments

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import mx.evrirel.repositories.CalendarRepository
import mx.evrirel.util.LinePagerIndicatorDecoration
import mx.evrirel.util.MarginItemDecoration
import mx.evrirel.util.Utilies

class MainMenuFragment : MainSectionFragment() {


    private val logTag = "Audi-Menu"

    private var recyclerMenu: RecyclerView? = null
    /**
     * Replaced as a whole by the repository's list on a successful request; showData then passes
     * it to the adapter with setItems.
     */
    private var menuList: ArrayList<Entity.Menu> = ArrayList()
    private var menuDate: TextView? = null
    private var menuAdapter: MenuAdapter? =null
    /**
     * Today's date in DATEFORMAT_YYYY_MM_DD, recomputed before every request and sent as the menu
     * date.
     */
    private var currentDate = ""

    private var notContentContainer: View? = null
    private var notContentIcon: ImageView? = null
    private var notContentMessage: TextView? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(logTag, "onCreateView")

        val v = inflater.inflate(R.layout.activity_menu, container, false)
        // initViews looks up every view through currentFragmentView, so it must hold the inflated
        // layout before those lookups run.
        currentFragmentView = v
        createFragmentView(currentFragmentView)
        innerTag = logTag
        return v
    }

    override fun initViews() {


        recyclerMenu = currentFragmentView?.findViewById(R.id.recyclerMenu)
        notContentContainer = currentFragmentView?.findViewById(R.id.not_content_container)
        notContentIcon = currentFragmentView?.findViewById(R.id.not_content_icon)
        notContentMessage = currentFragmentView?.findViewById(R.id.not_content_message)
        menuDate = currentFragmentView?.findViewById(R.id.menu_date)


        val headerTitle = currentFragmentView?.findViewById<TextView>(R.id.headerTitle)
        headerTitle?.text = resources.getString(R.string.calendar_menu_panel_label)

        // context!! throws if the fragment is not attached; the adapter starts with menuList,
        // which stays empty until a request succeeds.
        menuAdapter = MenuAdapter(context!!, menuList)
        recyclerMenu?.let {
            val layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = layoutManager
            it.adapter = menuAdapter
            it.setHasFixedSize(true)
        }
        recyclerMenu?.let {
            // getDimension returns pixels as a float; toInt truncates it, so 24.75 becomes a 24 px
            // margin.
            val iconSize = resources.getDimension(R.dimen.icon).toInt()
            it.addItemDecoration(MarginItemDecoration(iconSize))
        }
    }

    override fun initListeners() {
        super.initListeners()
        recyclerMenu?.let{
            // The same helper that snaps the nearest item to the center is queried below to find
            // which view ended up centered.
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(it)
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // The label is read only once scrolling has stopped, not on every intermediate
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerView = helper.findSnapView(it.layoutManager)
                        // pos is null when no view is snapped or there is no layout manager; if
                        // the third card is centered, pos is 2 and menuList[2].date drives the
                        // label.
                        val pos = centerView?.let { view ->
                            recyclerMenu?.let { recyclerView ->
                                val layoutManager = recyclerView.layoutManager
                                if(layoutManager !=null)
                                layoutManager.getPosition(
                                    view
                                )
                                else
                                    null
                            }
                        }
                        if (pos != null) {
                            // A date that does not match DATEFORMAT_YYYY_MM_DD makes parse throw;
                            // the exception is printed and the label keeps its previous text.
                            try {
                                val initialDate = SimpleDateFormat(Utilies.DATEFORMAT_YYYY_MM_DD, Locale.getDefault()).parse(menuList[pos].date)
                                menuDate?.text = Utilies.handleCalendarDate(initialDate, Utilies.DATEFORMAT_DDDD_MMMM_YYYY)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        }
    }


    override fun initDefaultContent() {
        super.initDefaultContent()
        super.hideLoader()
        notContentIcon?.setImageResource(R.drawable.ic_icon_cup)
        notContentMessage?.text = resources.getString(R.string.not_content_menu)
        // menuList is not cleared on a failed request, so items from an earlier success stay
        // listed and the placeholder stays hidden.
        if(menuList.isEmpty())
            notContentContainer?.visibility = View.VISIBLE
        else{
            notContentContainer?.visibility = View.GONE
        }
        // With no item to follow, the label shows today in the short DATEFORMAT_YYYY_MM_DD form
        // rather than the long form used for items.
        menuDate?.text = Utilies.handleCalendarDate(Date(), Utilies.DATEFORMAT_YYYY_MM_DD)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        resumeActivity()
    }

    fun resumeActivity() {
        Log.d(logTag, "onResume started")
        requestDataFromServer()
    }

    private fun requestDataFromServer() {
        super.showLoader()
        currentDate = Utilies.handleCalendarDate(Date(), Utilies.DATEFORMAT_YYYY_MM_DD)

        CalendarRepository.getMenu(
            context!!,
            currentDate,
            (activity as MainActivity2).serverClient,
            (activity as MainActivity2).localData
        ) { success: Boolean, list: ArrayList<Entity.Menu>? ->
            if(success && !list.isNullOrEmpty()) {
                if (success) {
                    menuList = list
                    showData()
                } else {
                    super.hideLoader()

                }
            }else{
                // Reached on failure and on a successful but null or empty list alike.
                initDefaultContent()
            }

        }
    }




    fun showData() {


            Log.d(logTag, "showFragmentData")
            super.hideLoader()
            if(menuList.isEmpty()) {
                notContentContainer?.visibility = View.VISIBLE
            }else{
                notContentContainer?.visibility = View.GONE
                menuAdapter?.setItems(menuList)
                menuAdapter?.notifyDataSetChanged()
                // The pager indicator is added only when none is attached yet, so repeated calls
                // to showData on each resume do not stack indicators.
                if (recyclerMenu != null && (0 until recyclerMenu!!.itemDecorationCount).none {
                        recyclerMenu!!.getItemDecorationAt(it) is LinePagerIndicatorDecoration
                    }) {
                    recyclerMenu?.addItemDecoration(LinePagerIndicatorDecoration(context!!,true))
                }
                // menuList is non-empty in this branch, so index 0 exists and the label starts at
                // the first item's date.
                var initialDate = SimpleDateFormat(Utilies.DATEFORMAT_YYYY_MM_DD, Locale.getDefault()).parse(menuList[0].date)
                menuDate?.text = Utilies.handleCalendarDate(initialDate, Utilies.DATEFORMAT_DDDD_MMMM_YYYY)
            }
            // The loader is hidden again 500 ms later on the looper of the thread that calls
            // showData.
            Handler().postDelayed({
                hideLoader()
            }, 500)

    }


    override fun onDialogDismissed(action: String) {
        Log.d(logTag, "onDialogDismissed, action=" + action)
        // Only these two exact labels switch the client language to es or en and refetch the menu;
        // any other action is ignored.
        if (action == "Español") {
            (activity as MainActivity2).serverClient?.updateLenguage("es")
            requestDataFromServer()
        } else if (action == "Inglés") {
            (activity as MainActivity2).serverClient?.updateLenguage("en")
            requestDataFromServer()
        }

    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        val TAG = "Audi-MainHomeFragment"
        val SEM = "SEM "


        /**
         * Builds the fragment with the given bundle as its arguments.
         */
        @JvmStatic
        fun newInstance(arg: Bundle) = MainMenuFragment().apply { arguments = arg }
    }
}
