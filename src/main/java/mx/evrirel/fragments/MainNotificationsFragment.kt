/*
 * Shows the user's notifications in a RecyclerView, loading the copy kept on the device first and
 * then the server's list through NotificationRepository. Both loads wrap their result in a
 * FragmentInteraction and pass it to onDataReceivedFromActivity, so one path handles every result.
 * Each successful load replaces the notifications list and rebinds the adapter. The opening flag
 * is shared by onItemClicked and onFragmentResume so that only one Detail opens per visit.
 * initDefaultContent needs the recycler that initViews found, or the adapter is never attached.
 */
package mx.evrirel.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import mx.evrirel.adapters.NotificationsAdapter
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.MainActivity
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h05.Detail
import mx.evrirel.audimexico.p.Model
import mx.evrirel.models.FragmentInteraction
import mx.evrirel.repositories.NotificationRepository

/**
 * Home tab "notifications": the user's inbox. It shows the notifications kept on the device first
 * (INFO_LOCAL_ACTION), then the server's list (NEW_INFO_REQUEST_ACTION), also on
 * pull to refresh and on a notification push. A tapped notification opens h05.Detail, which marks
 * it as viewed.
 */
class MainNotificationsFragment : MainSectionFragment(), NotificationsAdapter.OnItemClicked {

    companion object {
        /**
         * Used both as innerTag and as the sender tag of every FragmentInteraction this fragment
         * builds.
         */
        val TAG = "Audi-MainNotifications"

        /** Any value posted here makes MainActivity (collaborator home) switch to its personal tab. */
        val eventLiveData = MutableLiveData<Boolean>()

        fun newInstance(arg: Bundle): MainNotificationsFragment {
            return MainNotificationsFragment().apply { arguments = arg }
        }
    }

    override var innerTag: String = TAG

    private var notificationRecycler: RecyclerView? = null
    private var notificationsAdapter: NotificationsAdapter? = null
    /**
     * Replaced with a new list on each successful load, never changed in place; the adapter
     * receives it through setItems.
     */
    private var notifications = ArrayList<Entity.Notification>()
    /**
     * Set by a tap and cleared in onFragmentResume, so taps work again after returning from
     * Detail.
     */
    private var opening = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_notification, container, false) as ViewGroup
        // The list layout is inflated into the outer layout, and currentFragmentView points at the
        // inner one; initViews looks up notificationRecycler inside it.
        currentFragmentView = inflater.inflate(R.layout.fragment_notification_list_layout, view, false)
        view.addView(currentFragmentView)
        createFragmentView(view)
        return view
    }

    override fun initViews() {
        super.initViews()
        notificationRecycler = currentFragmentView?.findViewById(R.id.notificationRecycler)
    }

    override fun initDefaultContent() {
        super.initDefaultContent()
        // When the fragment is detached, no adapter is created and the local data is not loaded.
        val context = context ?: return
        notificationsAdapter = NotificationsAdapter(context, notifications, this)
        notificationRecycler?.layoutManager = LinearLayoutManager(context)
        notificationRecycler?.adapter = notificationsAdapter
        // Runs after the adapter is attached, so the local list can be drawn as soon as it
        // arrives.
        getLocalData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        opening = false
        // Every resume, including the return from Detail, asks the server again, so the viewed
        // state comes back refreshed.
        requestNewData()
    }

    override fun onRefresh() {
        super.onRefresh()
        requestNewData()
    }

    override fun onPushReceived(pushData: Model) {
        super.onPushReceived(pushData)
        requestNewData()
    }

    /** Loaded here, not by the host: ExternalMain (intern types' drawer entry) serves no fragment requests. */
    private fun getLocalData() {
        val host = activity as? MainActivity2 ?: return
        NotificationRepository.getLocalData(host.localData) { done, list ->
            onDataReceivedFromActivity(FragmentInteraction(list, INFO_LOCAL_ACTION, 0, "", null, TAG).apply { actionSucceded = done })
        }
    }

    private fun requestNewData() {
        val host = activity as? MainActivity2 ?: return
        // The spinner is hidden in onDataReceivedFromActivity, whatever the outcome.
        refreshLayout?.isRefreshing = true
        NotificationRepository.processNewData(host.applicationContext, host.serverClient, host.localData) { done, list ->
            onDataReceivedFromActivity(FragmentInteraction(list, NEW_INFO_REQUEST_ACTION, 0, "", null, TAG).apply { actionSucceded = done })
        }
    }

    override fun onDataReceivedFromActivity(fragmentInteraction: FragmentInteraction) {
        super.onDataReceivedFromActivity(fragmentInteraction)
        Log.d(TAG, "onDataReceivedFromActivity action=${fragmentInteraction.action} success=${fragmentInteraction.actionSucceded}")
        // Any other action is left to the superclass only.
        if (fragmentInteraction.action == INFO_LOCAL_ACTION || fragmentInteraction.action == NEW_INFO_REQUEST_ACTION) {
            hideRefreshLoader()
            val list = fragmentInteraction.data as? ArrayList<*>
            // A failed request keeps the list on screen.
            if (fragmentInteraction.actionSucceded && list != null) {
                // filterIsInstance drops entries of other types, so a list of three with one
                // foreign entry shows two rows; a successful empty list clears the screen.
                notifications = ArrayList(list.filterIsInstance<Entity.Notification>())
                showFragmentData()
            }
        }
    }

    override fun showFragmentData() {
        super.showFragmentData()
        notificationsAdapter?.setItems(notifications)
        // The whole list is redrawn, since every load may change any row.
        notificationsAdapter?.notifyDataSetChanged()
    }

    override fun onItemClicked(item: Entity.Notification, position: Int) {
        val context = context ?: return
        // One detail at a time: a second tap before the detail opens is ignored.
        if (opening) return
        opening = true
        item.viewed = true
        // The row is redrawn as viewed at once, before Detail opens.
        notificationsAdapter?.notifyItemChanged(position)
        val intent = Intent(context, Detail::class.java)
        // The item travels as JSON, so Detail has to read it back with the same
        // Entity.Notification shape.
        intent.putExtra(MainActivity.SERIALIZATE_DATA_KEY, Gson().toJson(item))
        startActivity(intent)
    }
}
