/*
 * Bottom sheet offering cancel, delete and profile actions for a single chat. newInstance stores
 * the chat id, user and full name in the fragment arguments, onCreate reads them back, and
 * onCreateView binds the buttons. Delete goes through ChatRepository using the host
 * ChatMainActivity's serverClient. On success it asks the listener, or the activity itself when
 * none is set, to refresh all chats, then closes. Info opens ChatProfileActivity for the user and
 * closes the sheet.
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

import kotlin.jvm.JvmStatic

import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatMainActivity
import mx.evrirel.audimexico.h06.ChatProfileActivity
import mx.evrirel.audimexico.h06.chatInteractions
import mx.evrirel.repositories.ChatRepository

class ConfirmationDialogBottomChat(listener: chatInteractions? = null) : BottomSheetDialogFragment() {

    private var btnCancel: Button? = null
    private var btnDelete: Button? = null
    private var btnInfo: Button? = null
    private var userName:  TextView? = null
    private var chatId = ""
    private var user = ""
    private var fullname = ""
    // Null when the system restores the sheet; the host activity is told then.
    var chatLister:chatInteractions? = listener

    companion object {

        /**
         * These keys must match between newInstance and onCreate.
         */
        val KEY_ACTION_CHATID = "chatid"
        val KEY_ACTION_USER = "user"
        val KEY_ACTION_FULLNAME = "fullname"


        /**
         * Passes the data as arguments, which Android restores when the fragment is recreated; the
         * listener field is not restored.
         */
        @JvmStatic
        fun newInstance(
            chatId: String,
            user: String,
            fullname:String,
            listener: chatInteractions
        ): ConfirmationDialogBottomChat {
            val fragment = ConfirmationDialogBottomChat(listener)
            val args = Bundle()
            args.putString(KEY_ACTION_CHATID, chatId)
            args.putString(KEY_ACTION_USER, user)
            args.putString(KEY_ACTION_FULLNAME, fullname)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three fields stay empty, which turns delete into a no-op.
        arguments?.let {
            chatId = it.getString(KEY_ACTION_CHATID, "")
            user = it.getString(KEY_ACTION_USER, "")
            fullname = it.getString(KEY_ACTION_FULLNAME, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View? = inflater.inflate(R.layout.template_dialog_chat_actions_user, container, false)

        userName = rootView?.findViewById(R.id.chat_action_dialog_username)
        btnCancel = rootView?.findViewById(R.id.chat_action_dialog_cancel)
        btnDelete = rootView?.findViewById(R.id.chat_action_dialog_delete)
        btnInfo = rootView?.findViewById(R.id.chat_action_dialog_info)

        btnCancel?.setOnClickListener{
            dismiss()
        }

        btnDelete?.setOnClickListener{
            // The sheet must be hosted by ChatMainActivity; with any other host this cast throws.
            val mainActivity: ChatMainActivity = activity as ChatMainActivity
            if(chatId.isNotEmpty()) {
                // On failure the sheet stays open and no refresh happens.
                ChatRepository.deleteChat(mainActivity.serverClient, chatId, { success ->
                    if (success) {
                        (chatLister ?: mainActivity).onUpdateAllChats()
                        dismiss()
                    }
                })
            }
        }

        btnInfo?.setOnClickListener{
            // The user value is passed under the "user" extra.
            val intent = Intent(context, ChatProfileActivity::class.java)
            intent.putExtra("user", user)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            dismiss()
        }

        // Shows the full name taken from the arguments, or an empty string if none was given.
        userName?.text = fullname

        return rootView
    }

    /**
     * Applies the custom bottom sheet style to the dialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
