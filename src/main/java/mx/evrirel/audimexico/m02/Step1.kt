/*
 * Shows the first step of an idea flow, which lists campaigns the idea can belong to, plus a
 * general button for a default campaign. On each resume it takes the activity's current idea,
 * stamps a creation time if none is set, saves the idea and asks the host through mainListener for
 * campaign data. The reply comes back in onDataReceivedFromActivity, which replaces the list and
 * refreshes the adapter. Picking a campaign or the general button writes the campaign id and name
 * into the idea, saves it and moves to FLOW_2_STEP.
 */
package mx.evrirel.audimexico.m02

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import mx.evrirel.adapters.CampainFlowIdeaAdapter
import mx.evrirel.adapters.IdeaFlowPageAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.fragments.FlowIdeaMainFragment
import mx.evrirel.fragments.MainSectionFragment
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.util.Constants

class Step1: FlowIdeaMainFragment(), CampainFlowIdeaAdapter.OnItemInteraction {

    /**
     * The adapter is built around this list, but prepareData swaps in a new reference, so
     * showFragmentData must hand it over again with setItems.
     */
    private var campaingItems = ArrayList<Entity.Campaign>()
    /**
     * Bound in initViews. It is read by initDefaultContent and initListeners, which throw if it is
     * used before binding.
     */
    private lateinit var name: TextView
    private var campaignRecycler: RecyclerView? = null
    private lateinit var generalIdeaBtn: TextView
    private var campaignAdapter: CampainFlowIdeaAdapter? = null

    companion object{
        val TAG: String = "Audi-Step1"
        @JvmStatic
        fun newInstance(arg: Bundle): Step1 {
            val fragment = Step1()
            fragment.arguments = arg
            return fragment
        }
        /**
         * Builds the time from zero-padded Calendar fields; MONTH is zero-based, hence the +1. For
         * example, month index 2, day 5 and time 9:07:03 give "-03-05T09:07:03.000Z" after the
         * year. The ".000Z" suffix is fixed text, and no milliseconds are read.
         */
        fun buildServerDate(): String{
            val calendar = Calendar.getInstance()
            var year = calendar.get(Calendar.YEAR).toString()
            var month = (calendar.get(Calendar.MONTH) + 1).toString()
            if (month.length == 1) month = "0$month"
            var day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            if (day.length == 1) day = "0$day"
            var hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
            if (hour.length == 1) hour = "0$hour"
            var minute = calendar.get(Calendar.MINUTE).toString()
            if (minute.length == 1) minute = "0$minute"
            var second = calendar.get(Calendar.SECOND).toString()
            if (second.length == 1) second = "0$second"
            val result = "$year-$month-$day"+"T"+"$hour:$minute:$second"+".000Z"
            Log.d(TAG, "buildServerDate result=${result}")
            return result
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.fragment_idea_flow1, container, false)
        // Must be set before createFragmentView, because initViews finds its views through
        // currentFragmentView.
        currentFragmentView = view
        createFragmentView(currentFragmentView)
        innerTag = TAG
        return view
    }

    override fun createFragmentView(view: View?) {
        Log.d(TAG, "createFragmentView started")
        initViews()
        initDefaultContent()
    }

    override fun initViews() {
        Log.d(TAG, "initViews started")
        currentFragmentView?.let {view ->
            name = view.findViewById(R.id.name)
            campaignRecycler = view.findViewById(R.id.campaignRecycler)
            generalIdeaBtn = view.findViewById(R.id.generalIdeaBtn)

            // With no context, no adapter is created, so campaignAdapter stays null and
            // showFragmentData leaves the list as it is.
            context?.let { thisContext ->
                campaignAdapter = CampainFlowIdeaAdapter(thisContext,campaingItems,this)
                campaignRecycler?.let {
                    it.layoutAnimation = AnimationUtils.loadLayoutAnimation(thisContext,R.anim.layout_animation_fall_down)
                    it.adapter = campaignAdapter
                    it.layoutManager = LinearLayoutManager(thisContext,RecyclerView.VERTICAL,false)
                    it.invalidate()
                }
            }
        }
    }

    override fun initListeners() {
        Log.d(TAG, "initListeners started")
        // initListeners runs on every resume, and setOnClickListener replaces the earlier listener
        // rather than adding another.
        generalIdeaBtn.setOnClickListener {
            currentIdea?.let { idea ->
                idea.step = IdeaFlowPageAdapter.FLOW_1_STEP
                // The general button skips the list and stores DEFAULT_CAMPAING_ID with the
                // localized default name.
                idea.campaingId = DEFAULT_CAMPAING_ID
                idea.campaignName = getString(R.string.default_camaing_name)
                saveInfo(idea)
                changeStep(IdeaFlowPageAdapter.FLOW_2_STEP)
            }
        }
    }

    override fun initDefaultContent() {
        Log.d(TAG, "initDefaultContent started")
        // Replaces the [username] placeholder with the stored name, lowercased and then
        // capitalized, so "SAMPLE USER" becomes "Sample user". An empty stored name removes the
        // placeholder. Once it is replaced, later calls change nothing.
        val nameText = name.text.toString()
        if(nameText.isNotEmpty()){
            if(nameText.contains("[username]")){
                context?.let {
                    val appPreferences = it.getSharedPreferences(Constants.appPreferences, Context.MODE_PRIVATE)
                    appPreferences?.let { prefs ->
                        val fullName = prefs.getString(Constants.userName,"")
                        if(!fullName.isNullOrEmpty()){
                            val parts = nameText.replace("[username]",fullName.toLowerCase().capitalize())
                            name.text = parts
                        }else
                        name.text = nameText.replace("[username]","")
                    }
                }
            }
        }
    }

    override fun onFragmentResume() {
        Log.d(TAG, "onFragmentResume started")
        Log.d(TAG, "onFragmentResume started")
        disableNextBtn()
        (activity as MainNew).currentIdea?.let {
            currentIdea = it
            currentIdea?.let {
                // The creation time is set only once; after that, saves keep the first value.
                if(it.createdAt.isNullOrEmpty()) it.createdAt = buildServerDate()
                if(it.step == IdeaFlowPageAdapter.FLOW_1_STEP) it.step = IdeaFlowPageAdapter.FLOW_1_STEP
                saveInfo(it)
                // Data is requested before the listeners are attached, so the loader is already
                // showing by the time the buttons respond.
                getFragmentData()
                initListeners()
            }
        }
    }

    override fun getFragmentData(){
        Log.d(TAG, "getFragmentData started")
        currentIdea?.let {idea ->
            showLoader()
            requestCampaings(idea)
        }
    }

    private fun requestCampaings(idea: Entity.Idea){
        // Passes TAG as the sender. The loader shown in getFragmentData stays visible until
        // onDataReceivedFromActivity hides it.
        mainListener?.onFragmentLogicInteraction(FragmentInteraction(idea,
            MainSectionFragment.NEW_INFO_REQUEST_ACTION,
            1,
            "",
            "",
            TAG))
    }

    override fun showFragmentData(){
        Log.d(TAG, "showFragmentData started")
        hideLoader()
        // If there is no adapter, the loader is still hidden but nothing is redrawn.
        campaignAdapter?.let { adapter ->
            adapter.setItems(campaingItems)
            adapter.notifyDataSetChanged()
            campaignRecycler?.scheduleLayoutAnimation()
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        Log.d(TAG, "onDataReceivedFromActivity started")
        // On failure the loader is hidden and the greeting is applied again, and the list keeps
        // its old items.
        if(fragmentInteraction.actionSucceded) prepareData(fragmentInteraction){
            showFragmentData()
        }else{
            hideLoader()
            initDefaultContent()
        }
    }

    private fun prepareData(fragmentInteraction: FragmentInteraction,onFinish: () -> Unit){
        Log.d(TAG, "prepareData started")
        // Casting java arraylist
        fragmentInteraction.data?.let { fragData ->
            val response = try { fragData as ArrayList<Entity.Campaign> } catch (e: Exception){
                e.printStackTrace()
                e.message?.let { Log.e(TAG, it) }
                null
            }
            response?.let {
                campaingItems = response
            }
            onFinish()
        }
    }

    override fun onItemClick(item: Entity.Campaign, position: Int) {
        Log.d(TAG, "onItemClick started")
        currentIdea?.let { idea ->
            if(item.id > 0){
                Log.d(TAG, "onItemClick ${item.title}")
                idea.campaingId = item.id
                // A null title keeps the idea's previous campaignName while the id still changes.
                item.title?.let {
                    idea.campaignName = it
                }
                saveInfo(idea)
                changeStep(IdeaFlowPageAdapter.FLOW_2_STEP)
            }
        }
    }

    /**
     * Only logs; dismissing a dialog changes no state here.
     */
    override fun onDialogDismissed(action: String) {
        Log.d(TAG, "onDialogDismissed started")
    }

}
