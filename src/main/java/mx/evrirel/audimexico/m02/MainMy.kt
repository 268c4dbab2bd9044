/*
 * Lists the user's ideas, split by the selected tab into stand-by drafts and ideas with any other
 * status. Each onResume reloads everything into ideasItems through nested repository callbacks:
 * ideas, then local drafts, then campaigns. refreshContent then filters that master list on a
 * background coroutine and binds the result to MyIdeasAdapter on the main thread. Tapping a row
 * serializes the idea to JSON and opens either the creation flow or the status screen. Swiping a
 * row stores it in preRemovedIdea and asks for confirmation, and onDialogDismissed either deletes
 * the draft or redraws the list.
 */
package mx.evrirel.audimexico.m02

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import mx.evrirel.adapters.MyIdeasAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.repositories.CampaignsRepositiry
import mx.evrirel.repositories.IdeasRepository
import mx.evrirel.util.Animations
import mx.evrirel.util.ConfirmationDialog
import mx.evrirel.util.Constants
import mx.evrirel.util.SwipeToDelete

class MainMy : MainActivity2(), MyIdeasAdapter.OnItemInteraction, SwipeRefreshLayout.OnRefreshListener {

    private lateinit var tabLayout                  : TabLayout
    private lateinit var ideaRecycler               : RecyclerView
    private lateinit var ideasAdapter               : MyIdeasAdapter
    private lateinit var refreshLayout              : SwipeRefreshLayout
    private lateinit var addBtn                     : ImageButton
    private lateinit var swipeToDelete              : SwipeToDelete

    /**
     * Master list of every loaded idea, drafts included. Each tab shows a filtered copy, so
     * changes made here only appear after refreshContent.
     */
    internal val ideasItems = ArrayList<Entity.Idea>()
    /**
     * Handed to the adapter on every refresh. It is replaced only when the local load succeeds
     * with a non-null list; otherwise the previous list stays.
     */
    internal var campaings = ArrayList<Entity.Campaign>()
    /**
     * Idea picked by the last swipe, held until the confirmation dialog closes. It is cleared only
     * after a delete finds it in ideasItems.
     */
    internal var preRemovedIdea : Entity.Idea? = null
    /**
     * Position of the last swiped row, or -1 when no deletion is pending. Both dialog outcomes
     * reset it.
     */
    internal var deletePosition: Int = -1

    public companion object {
        val TAG = "MainMy"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_ideas)
        onActivityCreate()
    }

    /**
     * Order matters: initListeners uses addBtn, tabLayout and swipeToDelete, which are lateinit
     * and assigned in initViews.
     */
    private fun onActivityCreate() {
        initViews()
        initDefaultContent()
        initListeners()
    }

    private fun initViews() {
        tabLayout = findViewById(R.id.tabLayout)
        loaderContainer = findViewById(R.id.loaderContainer)
        ideaRecycler = findViewById(R.id.ideaRecycler)
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener(this)

        addBtn = findViewById(R.id.addBtn)

        val controller = AnimationUtils.loadLayoutAnimation(applicationContext, R.anim.layout_animation_fall_down)
        // Starts empty; refreshContent supplies the campaigns and the filtered items.
        ideasAdapter = MyIdeasAdapter(applicationContext, ArrayList<Entity.Idea>(), ArrayList<Entity.Campaign>(), this)

        swipeToDelete = SwipeToDelete(applicationContext, object : SwipeToDelete.OnItemSwiped {

            override fun onItemSwiped(swipedPosition: Int) {
                if (ideasItems.isNotEmpty()){
                    if (swipedPosition >= 0){
                        // The swipe position indexes a fresh filterBy(1) result. That is the same
                        // filter refreshContent applies on the first tab (0 + 1), the only tab
                        // where swiping is enabled.
                        filterBy(1){ result ->
                            preRemovedIdea = result[swipedPosition]
                            deletePosition = swipedPosition
                            var body = getString(R.string.my_idea_delete_draft_popup_body)
                            preRemovedIdea?.let {
                                // Fills the template's [IDEA-NAME] placeholder with the campaign
                                // name. The user's answer arrives later in onDialogDismissed.
                                body = body.replace("[IDEA-NAME]", it.campaignName)
                                showMessageDialog(ConfirmationDialog.DIALOG_BTNS_CONFIRM_TYPE,
                                    getString(R.string.my_idea_delete_draft_popup_title),
                                    body,
                                    getString(R.string.my_idea_delete_draft_popup_accept),
                                    getString(R.string.general_cancel_label))
                            }
                        }
                    }
                }
            }
        })

        val helper = ItemTouchHelper(swipeToDelete)
        ideaRecycler.setOnFlingListener(null)
        ideaRecycler.layoutAnimation = controller
        ideaRecycler.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
        ideaRecycler.adapter = ideasAdapter
        helper.attachToRecyclerView(ideaRecycler)
    }

    private fun initDefaultContent() {
        findViewById<ImageButton>(R.id.headerBackBtn)?.setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.headerTitle)?.text = applicationContext.getString(R.string.ideasprogram_my_ideas_card_title)
    }

    private fun initListeners() {
        // Opens MainNew without the serialized-data extra that onItemClick sends for drafts.
        addBtn.setOnClickListener {
            if (it.isEnabled){
                startActivity(Intent(applicationContext, MainNew::class.java))
            }
        }
        tabLayout.addOnTabSelectedListener( object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d(TAG, "mainTabLayout onTabSelected changed")
                tab?.let {
                    // Swipe-to-delete is allowed only on the first tab, which matches onItemSwiped
                    // always filtering with type 1.
                    swipeToDelete.setSwipeEnabled((it.position == 0))
                    refreshContent()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) { }

        })
    }

    private fun refreshContent() {
        hideLoader()
        // The tab index plus one is the view type filterBy matches; for example, the first tab (0)
        // asks for type 1.
        filterBy(tabLayout.selectedTabPosition + 1){ result ->
            if (result.size > 0){
                hideNoContentLayout()
            } else {
                showNoContentLayout()
            }

            // Campaigns are set before the items. notifyDataSetChanged rebinds every row, and
            // scheduleLayoutAnimation replays the fall-down animation.
            ideasAdapter.setCampaings(campaings)
            ideasAdapter.setItems(result)
            ideasAdapter.notifyDataSetChanged()
            ideaRecycler.scheduleLayoutAnimation()
        }
    }

    /**
     * Filters on Dispatchers.Default and calls onFinish on the main thread. A tabPosition equal to
     * neither STANDBY_TYPE nor STATUS_TYPE gives an empty list.
     */
    private fun filterBy(tabPosition: Int, onFinish: (result: ArrayList<Entity.Idea>) -> Unit) {
        val result = ArrayList<Entity.Idea>()
        // Iterates a snapshot of ideasItems, so a reload on the main thread can't change the list
        // mid-loop. The Idea objects are shared, though, and their viewType is set in place.
        val items = ArrayList(ideasItems)
        GlobalScope.async(Dispatchers.Default) {
            items.forEach {
                if (tabPosition == MyIdeasAdapter.STANDBY_TYPE) {
                    if (it.status == "standBy") {
                        it.viewType = MyIdeasAdapter.STANDBY_TYPE
                        result.add(it)
                    }
                } else if (tabPosition == MyIdeasAdapter.STATUS_TYPE) {
                    if (it.status != "standBy") {
                        it.viewType = MyIdeasAdapter.STATUS_TYPE
                        result.add(it)
                    }
                }
            }

            withContext(Dispatchers.Main){
                onFinish(result)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeActivity()
    }

    private fun resumeActivity() {
        // Without preferences nothing reloads. Otherwise the loads below run as nested callbacks,
        // so ideas, drafts and campaigns are all in place before showData.
        val userId = preferences?.getString(Constants.userControlNumber, "")
        userId?.let {
            showLoader()
            IdeasRepository.getMyIdeas(it, applicationContext, serverClient, localData) { responseOK, myIdeas ->
                ideasItems.clear()
                myIdeas?.let { it1 ->
                    ideasItems.addAll(it1)
                }
                IdeasRepository.getLocalMyIdeasAsIdea(localData) { backOK, draftIdeas ->
                    draftIdeas?.let { it1 ->
                        // a local idea is a draft: the Stand by tab lists it and a tap resumes it in the creation flow
                        ideasItems.addAll(it1.onEach { draft -> draft.status = "standBy" })
                    }
                    CampaignsRepositiry.getLocalData(localData){ campaingsOK, campaings ->
                        if (campaingsOK){
                            if (campaings != null){
                                // The lambda parameter shadows the field, hence the explicit this
                                // for the assignment.
                                this.campaings = campaings
                            }
                        }
                        showData()
                    }
                }
            }
        }
    }

    internal fun showData() {
        refreshContent()
    }

    private fun showNoContentLayout() {
        findViewById<View>(R.id.not_content_include)?.let {
            Animations.fadeIn(animationDuration = 250, viewToAnimate = it, finalViewState = View.VISIBLE) {}
        }
    }

    private fun hideNoContentLayout() {
        findViewById<View>(R.id.not_content_include)?.let {
            Animations.fadeOut(animationDuration = 250, viewToAnimate = it, finalViewState = View.GONE) {}
        }
    }

    /**
     * Drafts go to MainNew and other ideas go to IdeasStatus. Both receive the idea as JSON under
     * SERIALIZATE_DATA_KEY, and nothing opens when serialization fails.
     */
    override fun onItemClick(item: Entity.Idea, position: Int) {
        item?.let {
            //draft
            if (it.status == "standBy"){
                // A draft without a campaign (id 0 or below) is reset to step 0 with the default
                // campaign name. This edits the listed object itself, not a copy.
                if (it.campaingId <= 0){
                    it.step = 0
                    it.campaignName = applicationContext.getString(R.string.default_camaing_name)
                }
                serializateData(it){ ok, string ->
                    if (ok && string.length > 0){
                        val bundle = Bundle()
                        bundle.putString(FlowIdeaMainFragment.SERIALIZATE_DATA_KEY, string)
                        val intent = Intent(applicationContext, MainNew::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            } else {
                serializateData(it){ ok, string ->
                    if (ok && string.length > 0){
                        val bundle = Bundle()
                        bundle.putString(FlowIdeaMainFragment.SERIALIZATE_DATA_KEY, string)
                        val intent = Intent(applicationContext, IdeasStatus::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Runs Gson on Dispatchers.Default and reports on the main thread. An exception or an empty
     * JSON string both count as failure, with an empty result.
     */
    private fun serializateData(idea: Entity.Idea, onFinish: (isSuccess: Boolean, resultString: String) -> Unit) {
        Log.d(TAG, "serializateData started")
        var resultString = ""
        GlobalScope.async(Dispatchers.Default) {
            try {
                resultString = Gson().toJson(idea)
            } catch (ex: Exception) {
                resultString = ""
                ex.printStackTrace()
                ex.message?.let { error -> Log.e(TAG, error) }
            }

            withContext(Dispatchers.Main){
                if (resultString.isNotEmpty()){
                    Log.d(TAG, "serializateData ended")
                    onFinish(true, resultString)
                } else {
                    Log.d(TAG, "serializateData failed")
                    onFinish(false, "")
                }
            }
        }
    }

    override fun onRefresh() {
        // Stops the spinner after a fixed 2000 ms, independent of when the reload finishes.
        Handler().postDelayed({
            refreshLayout.setRefreshing(false)
        }, 2000)
        resumeActivity()
        // Undoes the showLoader call that resumeActivity makes synchronously, before its callbacks
        // run.
        hideLoader()
    }

    override fun onDialogDismissed(action: String) {
        if (action == ConfirmationDialog.DIALOG_ACCEPT_OPTION){
            deletePosition = -1
            preRemovedIdea?.let {
                IdeasRepository.deleteDraftIdea(preRemovedIdea, localData){
                    // Finds the deleted draft in the master list by createdAt. With no match, the
                    // list and preRemovedIdea stay unchanged and no refresh runs.
                    val itemIndex = ideasItems.indexOfFirst { idea -> idea.createdAt == it.createdAt }
                    if (itemIndex >= 0) {
                        preRemovedIdea = null
                        ideasItems.removeAt(itemIndex)
                        refreshContent()
                    }
                }
            }
        } else {
            // On cancel, rebinding the list draws the swiped row again. preRemovedIdea keeps its
            // value until the next swipe overwrites it.
            deletePosition = -1
            refreshContent()
        }
    }

}
