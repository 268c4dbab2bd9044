/*
 * A bottom sheet that copies one chat message to the system clipboard. newInstance stores the text
 * in the arguments, and onCreate reads it. The copy button puts it on the clipboard as plain text,
 * shows a short toast and closes. The cancel button only closes.
 */
package mx.evrirel.util

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mx.evrirel.audimexico.R

/**
 * Dialog behavior for: copy message to clipboard
 */
class ConfirmationDialogBottomText() : BottomSheetDialogFragment() {

    /**
     * Stays empty when no arguments or no text were supplied, so copying then places an empty
     * clip.
     */
    private var message: String = ""
    private var btnCopyToclipboard: Button? = null
    private var btnCancel: Button? = null

    companion object {
        val KEY_TEXT = "message_clipboard"

        @JvmStatic
        fun newInstance(message: String) =
                ConfirmationDialogBottomText().apply {
                    arguments = Bundle().apply {
                        putString(KEY_TEXT, message)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString can return null here, so the fallback keeps message non-null.
            message = it.getString(KEY_TEXT) ?: ""
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.template_dialog_chat_actions_text, container, false)

        btnCopyToclipboard = view?.findViewById(R.id.chat_action_dialog_text_copy)
        btnCancel = view?.findViewById(R.id.chat_action_dialog_text_cancel)
        btnCancel?.setOnClickListener { dismiss() }

        btnCopyToclipboard?.setOnClickListener {
            // If the fragment has no context, nothing is copied and no toast is shown, but the
            // sheet still closes.
            context?.run {
                // If getSystemService returns null, the safe call skips setPrimaryClip, yet the
                // toast still shows.
                getSystemService(ClipboardManager::class.java)?.setPrimaryClip(
                        ClipData.newPlainText("", message)
                )
                Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }

        return view
    }
}
