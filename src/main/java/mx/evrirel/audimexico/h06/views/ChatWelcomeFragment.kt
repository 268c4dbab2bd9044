/*
 * A non-cancelable dialog whose view wires three buttons. Accept writes CHAT_TERMS as false into
 * the host's preferences and closes the dialog. Terms starts TermsPrivacy. Close shuts the dialog
 * and then finishes the host activity.
 */
package mx.evrirel.audimexico.h06.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m00.TermsPrivacy
import mx.evrirel.util.Constants

/**
 * The chat's welcome and terms dialog, shown by ChatMainActivity until the user accepts it
 * (Constants.CHAT_TERMS becomes false). Terms opens the terms text; close leaves the chat.
 */
class ChatWelcomeFragment : DialogFragment() {

    /**
     * This is an instance method, so a caller needs a fragment before it can get the returned one.
     * isCancelable false stops back presses and outside taps from dismissing the dialog.
     */
    fun newInstance(): ChatWelcomeFragment {
        val fragment = ChatWelcomeFragment()
        fragment.isCancelable = false
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_confirmation_chat_dialog, container, false)

        // If the host is not a MainActivity2 or has no preferences, nothing is stored, but the
        // dialog still closes.
        view.findViewById<AppCompatButton>(R.id.chat_welcome_accept)?.setOnClickListener {
            (activity as? MainActivity2)?.preferences?.edit()?.putBoolean(Constants.CHAT_TERMS, false)?.apply()
            dismiss()
        }
        view.findViewById<AppCompatButton>(R.id.chat_welcome_terms)?.setOnClickListener {
            val intent = Intent(context, TermsPrivacy::class.java)
            // pass 1 opens the terms, the same value Detail4 sends for its terms text.
            intent.putExtra("pass", 1)
            startActivity(intent)
        }
        view.findViewById<ImageButton>(R.id.chat_welcome_close)?.setOnClickListener {
            // The dialog is dismissed first, then the host activity, if still attached, is
            // finished.
            dismiss()
            activity?.finish()
        }
        return view
    }
}
