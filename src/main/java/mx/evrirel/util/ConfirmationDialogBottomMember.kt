/*
 * A bottom sheet for one member of a group: shows the member's full name, opens their profile, or
 * removes them from the group. newInstance packs the chat id, user, full name, control value and
 * owner flag into the arguments, and onCreate copies them into fields. Only owners see the remove
 * button. Removal calls ChatRepository.removeMemberGroup with the host ChatDetailGroupActivity's
 * serverClient. On success it reports the removed member's full name through onGroupUpdated to the
 * listener, or else the activity, and closes.
 */
package mx.evrirel.util

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatDetailGroupActivity
import mx.evrirel.audimexico.h06.ChatProfileActivity
import mx.evrirel.audimexico.h06.groupInteraction
import mx.evrirel.repositories.ChatRepository

/**
 * Dialog behavior for: info or remove group's member
 */
class ConfirmationDialogBottomMember(listener: groupInteraction? = null) : BottomSheetDialogFragment() {

    /**
     * When empty, tapping remove does nothing.
     */
    private var chatId: String = ""
    private var user: String = ""
    /**
     * Passed as is as the third argument of removeMemberGroup. The user value, by contrast, is
     * only sent to the profile screen.
     */
    private var control: String = ""
    private var userName: TextView? = null
    private var btnCancel: Button? = null
    private var btnDelete: Button? = null
    private var btnInfo: Button? = null
    private var owner: Boolean = false
    /**
     * Public. It is shown in userName and passed to onGroupUpdated after a successful removal.
     */
    var fullname: String = ""
    // Null when the system restores the dialog; the host activity is told then.
    var chatLister: groupInteraction? = listener

    companion object {
        val KEY_ACTION_CHATID = "chatid"
        val KEY_ACTION_USER = "user"
        val KEY_ACTION_FULLNAME = "fullname"
        val KEY_ACTION_OWNER = "owner"
        val KEY_ACTION_CONTROL = "control"

        @JvmStatic
        fun newInstance(control: String, owner: Boolean, chatId: String, user: String, fullname: String, listener: groupInteraction) =
                ConfirmationDialogBottomMember(listener).apply {
                    arguments = Bundle().apply {
                        putString(KEY_ACTION_CHATID, chatId)
                        putString(KEY_ACTION_USER, user)
                        putString(KEY_ACTION_FULLNAME, fullname)
                        putString(KEY_ACTION_CONTROL, control)
                        putBoolean(KEY_ACTION_OWNER, owner)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the strings stay empty and owner stays false, so the remove button is
        // hidden.
        arguments?.let {
            chatId = it.getString(KEY_ACTION_CHATID, "")
            user = it.getString(KEY_ACTION_USER, "")
            fullname = it.getString(KEY_ACTION_FULLNAME, "")
            control = it.getString(KEY_ACTION_CONTROL, "")
            owner = it.getBoolean(KEY_ACTION_OWNER)
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.template_dialog_chat_actions_member, container, false)
        userName = view?.findViewById(R.id.chat_action_dialog_username)
        btnCancel = view?.findViewById(R.id.chat_action_dialog_cancel)
        btnDelete = view?.findViewById(R.id.chat_action_dialog_delete)
        btnInfo = view?.findViewById(R.id.chat_action_dialog_info)

        btnCancel?.setOnClickListener { dismiss() }

        // The button is hidden rather than disabled for non-owners, so only owners can trigger its
        // click handler.
        if (!owner) {
            //No ser propietario
            btnDelete?.visibility = View.GONE
        }

        btnDelete?.setOnClickListener {
            // The host must be a ChatDetailGroupActivity, because this cast throws
            // ClassCastException for any other host.
            val activity = activity as ChatDetailGroupActivity
            if (chatId.isNotEmpty()) {
                ChatRepository.removeMemberGroup(activity.serverClient,
                        chatId,
                        control
                ) {
                    // If the repository reports false, the dialog stays open and no update is
                    // sent.
                    if (it) {
                        (chatLister ?: activity).onGroupUpdated(fullname)
                        dismiss()
                    }
                }
            }
        }
        // Opens ChatProfileActivity with the member's user value under the "user" extra, then
        // closes the sheet.
        btnInfo?.setOnClickListener {
            val intent = Intent(context, ChatProfileActivity::class.java)
            intent.putExtra("user", user)
            with(intent) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            dismiss()
        }
        // Set once, after the listeners are wired. It shows an empty string when no full name was
        // passed.
        userName?.text = fullname
        return view
    }
}
