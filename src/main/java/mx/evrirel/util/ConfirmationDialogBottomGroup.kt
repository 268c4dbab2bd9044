/*
 * A bottom sheet of actions on one chat group: delete it when the user owns it, exit it otherwise,
 * open its details, or cancel. newInstance puts the owner flag and the chat as JSON into the
 * arguments, and onCreate reads them back. onCreateView parses that JSON into a Chats object to
 * show the name and keep the chat id, then labels and wires the buttons. Delete and exit call
 * ChatRepository with the host ChatMainActivity's serverClient. On success they ask the listener,
 * or else the activity, to reload all chats, then close.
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
import com.google.gson.Gson
import com.google.gson.JsonParseException
import mx.evrirel.android.localcontentmanager.Entity.Chats
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.h06.ChatDetailGroupActivity
import mx.evrirel.audimexico.h06.ChatMainActivity
import mx.evrirel.audimexico.h06.chatInteractions
import mx.evrirel.repositories.ChatRepository

/**
 * Dialog behavior for: delete, exit or info of a chat group
 */
class ConfirmationDialogBottomGroup(listener: chatInteractions? = null) : BottomSheetDialogFragment() {

    /**
     * Read in onCreate. It sets the delete button's label and decides at click time whether that
     * button deletes the group or leaves it.
     */
    private var isOwner: Boolean = false
    /**
     * JSON text of a Chats entity. onCreateView parses it, and the info button passes it on
     * unchanged.
     */
    private var chat: String = ""
    private var groupName: TextView? = null
    private var btnGroupDelete: Button? = null
    private var btnGroupInfo: Button? = null
    private var btnGroupCancel: Button? = null
    /**
     * Taken from the parsed chat's chatId. It stays empty if parsing throws or returns no chat.
     */
    private var chatid: String = ""
    // Null when the system restores the dialog; the host activity is told then.
    private var chatLister: chatInteractions? = listener

    companion object {
        /**
         * The info button reuses these same keys as intent extras for ChatDetailGroupActivity.
         */
        val KEY_OWNER = "owner"
        val KEY_CHAT = "chat"

        /**
         * The listener goes to the constructor, not the Bundle, so only the flag and the JSON are
         * kept in the arguments.
         */
        @JvmStatic
        fun newInstance(isOwner: Boolean, chat: String, listener: chatInteractions) =
                ConfirmationDialogBottomGroup(listener).apply {
                    arguments = Bundle().apply {
                        putBoolean(KEY_OWNER, isOwner)
                        putString(KEY_CHAT, chat)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the fields keep their defaults: not owner, empty chat.
        arguments?.let {
            isOwner = it.getBoolean(KEY_OWNER)
            chat = it.getString(KEY_CHAT, "")
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.template_dialog_chat_actions_owner, container, false)
        groupName = view?.findViewById(R.id.chat_actiongroup_dialog_name)
        btnGroupDelete = view?.findViewById(R.id.chat_actiongroup_dialog_delete)
        btnGroupInfo = view?.findViewById(R.id.chat_actiongroup_dialog_info)
        btnGroupCancel = view?.findViewById(R.id.chat_actiongroup_dialog_cancel)

        try {
            // Only JsonParseException is caught. On failure the name view keeps its layout text
            // and chatid stays empty.
            val currentChat: Chats? = Gson().fromJson(chat, Chats::class.java)
            currentChat?.let {
                groupName?.text = it.chatName
                chatid = it.chatId.orEmpty()
            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        if (isOwner) {
            btnGroupDelete?.text = resources.getString(R.string.group_action_delete)
        } else {
            btnGroupDelete?.text = resources.getString(R.string.chat_action_exit)
        }

        // isOwner is read again at click time, so the action matches the label set above.
        btnGroupDelete?.setOnClickListener {
            if (isOwner) {
                deleteGroup()
            } else {
                exitGroup()
            }
        }

        btnGroupCancel?.setOnClickListener { dismiss() }

        // Opens the group details with the same owner flag and chat JSON under KEY_OWNER and
        // KEY_CHAT, then closes the sheet.
        btnGroupInfo?.setOnClickListener {
            val intent = Intent(activity, ChatDetailGroupActivity::class.java)
            with(intent) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(KEY_OWNER, isOwner)
                putExtra(KEY_CHAT, chat)
            }
            startActivity(intent)
            dismiss()
        }
        return view
    }

    /**
     * Does nothing unless the host is a ChatMainActivity. Inside run, serverClient and this refer
     * to that activity. If the callback reports false, the dialog stays open.
     */
    private fun exitGroup() {
        (activity as? ChatMainActivity)?.run {
            ChatRepository.exitGroup(serverClient, chatid) {
                if (it) {
                    (chatLister ?: this).onUpdateAllChats()
                    dismiss()
                }
            }
        }
    }

    /**
     * Same flow as exitGroup, but calls deleteChat. It is reached only when isOwner is true.
     */
    private fun deleteGroup() {
        (activity as? ChatMainActivity)?.run {
            ChatRepository.deleteChat(serverClient, chatid) {
                if (it) {
                    (chatLister ?: this).onUpdateAllChats()
                    dismiss()
                }
            }
        }
    }
}
