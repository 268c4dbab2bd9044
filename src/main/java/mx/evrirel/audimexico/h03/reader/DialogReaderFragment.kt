/*
 * Shows the outcome of a ticket check as a dialog. The validation given to the constructor is
 * copied into the fragment arguments, read back when the view is built, and turned into one of
 * three icons plus its message text. The accept button only dismisses the dialog, and each start
 * widens the window to the screen width.
 */
package mx.evrirel.audimexico.h03.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import mx.evrirel.audimexico.R

class DialogReaderFragment(validation : validation = validation()) : DialogFragment() {

    private var result : validation = validation

    init {
        // Kept in the arguments, so a dialog the system restores shows the same result.
        arguments = Bundle().apply {
            putBoolean("isValid", validation.isValid)
            putString("message", validation.message)
        }
    }

    private var image : ImageView? = null
    private var message : TextView? = null
    private var accept : Button? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_dialog_reader, container, false)
        // Arguments take precedence over the constructor value, and a missing message reads back
        // as "".
        arguments?.let { result = validation(it.getBoolean("isValid"), it.getString("message", "")) }

        image = view.findViewById(R.id.reader_success_icon)
        message = view.findViewById(R.id.reader_success_message)
        accept = view.findViewById(R.id.reader_success_accept)

        // A valid result wins first; otherwise the message is compared with the qr_error text
        // ignoring case, so validation(false, getString(R.string.qr_error)) from ReaderActivity
        // gets the incompleta icon and any other rejection gets the omitida one.
        if(result.isValid){
            image?.setImageDrawable(resources.getDrawable( R.drawable.icon_encuestas_respondida))
        }else if(result.message.equals(getString(R.string.qr_error), true)){
            image?.setImageDrawable(resources.getDrawable( R.drawable.icon_encuestas_incompleta))
        }else{
            image?.setImageDrawable(resources.getDrawable( R.drawable.icon_encuestas_omitida))
        }

        message?.text = result.message

        accept?.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

    }
}
