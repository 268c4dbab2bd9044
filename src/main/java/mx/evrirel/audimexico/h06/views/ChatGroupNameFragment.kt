/*
 * A bottom sheet that names a chat group and creates it. Chosen users arrive as a JSON array in
 * the arguments and are parsed into a list that is shown and becomes the group request's members.
 * Pressing create adds the typed name, any uploaded picture and the current user, then calls
 * ChatRepository.createGroup; on success it opens the conversation screen and dismisses itself.
 * The picture button runs a chain of permission, chooser and upload that ends by setting
 * selectedImage for the next create press. Group creation and the picture chain only run when the
 * host is a ChatMainActivity.
 */
package mx.evrirel.audimexico.h06.views

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import mx.evrirel.adapters.ChatUsersAdapter
import mx.evrirel.android.awsclient.AWSClient
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatConversationActivity
import mx.evrirel.audimexico.h06.ChatMainActivity
import mx.evrirel.permissionmanager.ChooserUtil
import mx.evrirel.permissionmanager.PermissionManager
import mx.evrirel.repositories.ChatRepository
import mx.evrirel.util.ConfirmationDialogBottomGroup
import mx.evrirel.util.Constants
import mx.evrirel.util.MarginLastItemDecoration
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.CircleImageView

private const val ARG_PARAM2 = "param2"
/**
 * Bundle key under which newInstance stores the JSON of chosen users that onCreate reads back.
 */
private const val ARG_SELECTED_USERS = "ARG_SELECTED_USERS"
class ChatGroupNameFragment : BottomSheetDialogFragment(),
    ChatUsersAdapter.OnItemInteraction {
    private var selected: TextView? = null
    var btnCreate: Button? = null;
    private var groupname: EditText? = null;
    private var recyclerView: RecyclerView? = null;
    /**
     * Holds the chosen users as JSON text. It stays "" when there are no arguments and becomes
     * null when the key is missing.
     */
    private var selectedUsers: String? = ""
    private var param2: String? = null
    private var btnTake: CircleImageView? = null
    var groupImage: CircleImageView? = null;
    /**
     * Set only after a successful upload. While it is empty, create leaves request.image unset.
     */
    var selectedImage = ""
    /**
     * Built anew in each onCreateView. Its members list persists across create presses.
     */
    var request: Entity.GroupRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedUsers = it.getString(ARG_SELECTED_USERS)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_chat_groupname, container, false)

        selected = view.findViewById(R.id.chat_groupname_total)
        recyclerView = view?.findViewById(R.id.chat_groupname_users)
        groupname = view?.findViewById(R.id.chat_groupname_name)
        btnCreate = view?.findViewById(R.id.chat_groupname_create)
        btnTake = view?.findViewById(R.id.chat_groupname_take)
        groupImage = view?.findViewById(R.id.chat_groupname_picture)

        request = Entity.GroupRequest()
        // The TypeToken keeps the generic element type, so Gson builds Entity.User objects rather
        // than plain maps.
        val listType = object : TypeToken<ArrayList<Entity.User?>?>() {}.type
        val users = Gson().fromJson<ArrayList<Entity.User>>(selectedUsers, listType)
        // Only a non-empty list sets up the adapter and replaces the request's members. Otherwise
        // members keeps GroupRequest's default.
        if (users != null && !users.isEmpty()) {
            recyclerView?.setHasFixedSize(true)
            recyclerView?.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            recyclerView?.adapter = ChatUsersAdapter(context!!, users, this)
            recyclerView?.addItemDecoration(MarginLastItemDecoration(context!!))
            request?.members = users
        }

        // The count is taken before the current user is added, so three chosen users read
        // "Participantes 3". It reads 0 when parsing gave null.
        selected?.text = "Participantes ${users?.size ?: 0}"
        btnCreate?.setOnClickListener {
            // The button is disabled and the loader shown before any checks. The empty-name branch
            // undoes both and returns, so a blank name sends nothing.
            btnCreate?.isEnabled = false
            requireView().findViewById<View>(R.id.chat_group_loader).visibility = View.VISIBLE
            if(groupname?.text.toString().length == 0){
                requireView().findViewById<View>(R.id.chat_group_loader).visibility = View.GONE
                btnCreate?.isEnabled = true
               return@setOnClickListener
            }

            if(selectedImage.length != 0)
                request?.image = selectedImage
            request?.chatName = groupname?.text.toString()

            // Each chosen member's userName is overwritten with its fullname, or with "" when
            // fullname is null.
            request?.members?.forEach {
                it?.userName = it?.fullname ?: ""
            }

            val activity = activity as? ChatMainActivity
            if (activity != null) {
                val user = Entity.User()
                activity.preferences?.let {
                    user.controlNumber =
                        it.getString(Constants.userControlNumber, "") ?: ""
                    // userName joins first name, last name and mother's last name with single
                    // spaces, so "A", "B", "C" gives "A B C". Missing keys leave empty parts but
                    // keep the spaces.
                    user.userName = it.getString(Constants.userName, "").toString() +
                            " " +
                            it.getString(Constants.userLastName, "") +
                            " " +
                            it.getString(Constants.userMothersLastName, "")
                    user.name = it.getString(Constants.userName, "")
                    user.lastName = it.getString(Constants.userLastName, "")
                    user.uoDescription = it.getString(Constants.userDescription, "")
                    user.fullname = user.userName
                }
                // The creator goes after the chosen members, so it is last in the list sent.
                request?.members?.add(user)


                ChatRepository.createGroup(
                    activity.applicationContext,
                    activity.serverClient,
                    activity.localData,
                    request) { bool, chat ->

                    if (!bool) request?.members?.remove(user)
                    // When creation fails, the line above removes the creator so a later press
                    // does not add it twice. The button is re-enabled in either case.
                    btnCreate?.isEnabled = true
                    // If the fragment no longer has a view when the callback runs, it stops before
                    // touching views or starting the activity.
                    val root = this@ChatGroupNameFragment.view ?: return@createGroup
                    root.findViewById<View>(R.id.chat_group_loader).visibility = View.GONE
                    Log.d("Group","response ${chat}")
                    if(bool) {
                        // Appends the request's members to the returned chat. Nothing is added
                        // when chat or its members list is null.
                        request?.members?.forEach {
                            chat?.members?.add(it)
                        }
                        // The chat goes to the conversation screen as JSON, with the owner flag
                        // set to true and the type set to "group".
                        val intent = Intent(context, ChatConversationActivity::class.java)
                        val chatJson = Gson().toJson(chat)
                        intent.putExtra("chat", chatJson ?: "")
                        intent.putExtra(ConfirmationDialogBottomGroup.KEY_OWNER, true)
                        intent.putExtra("chattype", "group")
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK;
                        startActivity(intent)
                        dismiss()
                    }
                }
            }
        }
        btnTake?.setOnClickListener {
            handleImagechooser()

        }

        return view
    }

    /**
     * Each step runs only if the one before it succeeded: permission granted, chooser result OK
     * with a file, then upload success with a non-empty url. The stored image path is built from a
     * constant plus the file name, not from the returned url.
     */
    private fun handleImagechooser() {
        val activity = activity as? ChatMainActivity
        if (activity != null) {
            activity.permissionManager?.requestReadWritePemissions(object:
                PermissionManager.OnPermissionResult{
                override fun onPermissionResult(
                    permissionCode: Int,
                    permissionGranted: Boolean
                ) {
                    if(permissionGranted){
                        activity?.cameraUtils?.startChooserImage(object:
                            ChooserUtil.ChooserUtilResult{
                            override fun onCameraResult(
                                resultCode: Int,
                                mediaURI: Uri?,
                                imageFile: File?
                            ) {
                                if (resultCode == RESULT_OK && imageFile != null) {
                                    AWSClient.getInstance(context!!)
                                        .uploadImage(imageFile, ""){ success, url ->
                                            if(success && url.isNotEmpty()) {
                                                val image = Utilies.getConstant(context!!.getString(R.string.e)) + imageFile.name
                                                // Loads that path into the group picture view, with
                                                // a placeholder drawable shown while loading.
                                                AWSClient.getInstance(context!!).manageURLImage(image, groupImage, context!!.getDrawable(R.drawable.place_holder))
                                                selectedImage = image
                                            }
                                        }

                                }
                            }

                        }, false)
                    }
                }

            })
      }
    }

    /**
     * Clicks on users in the member list are ignored.
     */
    override fun onUserClicked(item: Entity.User, position: Int) {

    }

    companion object {

        /**
         * Both strings are put in the arguments so the fragment can be recreated with them.
         * onCreate reads them back.
         */
        @JvmStatic
        fun newInstance(selectedUsers: String, param2: String) =
            ChatGroupNameFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SELECTED_USERS, selectedUsers)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
