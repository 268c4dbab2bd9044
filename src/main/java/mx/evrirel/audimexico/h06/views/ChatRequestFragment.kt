package mx.evrirel.audimexico.h06.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import mx.evrirel.audimexico.R

/**
 * Dialog for an incoming chat request. Each choice dismisses the dialog and then reports to the
 * listener, or to the host activity when the system restored the dialog without one.
 */
class ChatRequestFragment(private val listener: chatRequestInteraction? = null) : DialogFragment() {

    private var btnClose: ImageButton? = null
    private var btnAccept: AppCompatButton? = null
    private var btnRefuse: AppCompatButton? = null
    private var btnRefuseAndBlock: TextView? = null
    private var chatInfo: TextView? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_confirmation_chat_text_request_dialog, container, false)

        btnClose = view?.findViewById(R.id.dialog_request_chat_close)
        chatInfo = view?.findViewById(R.id.dialog_request_chat_text)
        btnAccept = view?.findViewById(R.id.dialog_request_chat_accept)
        btnRefuse = view?.findViewById(R.id.dialog_request_chat_refuese)
        btnRefuseAndBlock = view?.findViewById(R.id.dialog_request_chat_refuese_and_block)

        btnRefuseAndBlock?.setOnClickListener {
            dismiss()
            (listener ?: activity as? chatRequestInteraction)?.onRefuseAndBlock()
        }

        btnRefuse?.setOnClickListener {
            dismiss()
            (listener ?: activity as? chatRequestInteraction)?.onRefuse()
        }

        // Close finishes the host activity instead of reporting a choice, so the listener is never
        // called here.
        btnClose?.setOnClickListener {
            activity?.finish()
            dismiss()
        }
        btnAccept?.setOnClickListener {
            dismiss()
            (listener ?: activity as? chatRequestInteraction)?.onAccept()
        }

        fillInformation()
        return view
    }
    /**
     * The listener goes to the constructor. Only the name and chat id are stored in the arguments;
     * a dialog the system restores has no listener and reports to its host activity.
     */
    fun newInstance(fullname: String, chatid: String, listener: chatRequestInteraction): ChatRequestFragment {
        val bundle = Bundle().apply {
            putString(FULLNAME_KEY, fullname)
            putString(CHATID_KEY, chatid)
        }
        val fragment = ChatRequestFragment(listener)
        fragment.arguments = bundle
        return fragment
    }

    private fun fillInformation() {
        chatInfo?.let {
            val chatTextTemplate = getString(R.string.chat_text_chat_request)
            // A missing name formats into the template as an empty string.
            val fullname = arguments?.getString(FULLNAME_KEY) ?: ""
            it.text = String.format(chatTextTemplate, fullname)
        }
    }

    interface chatRequestInteraction {
        fun onAccept()
        fun onRefuse()
        fun onRefuseAndBlock()
    }

    companion object {
        /**
         * Argument keys written by newInstance and read in fillInformation.
         */
        var FULLNAME_KEY = "fullname_key"
        var CHATID_KEY = "chatid_key"
        }
}
