package mx.evrirel.audimexico.h06.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import mx.evrirel.audimexico.R
import mx.evrirel.util.Utilies
import mx.evrirel.widgets.TouchImageView

/**
 * A picture sent in a chat (the message of an image message holds its location), shown over the
 * whole screen, where the user can zoom and move it; back closes it.
 */
class ChatImageFullscreenFragment(image: String?) : DialogFragment() {

    constructor() : this(null)

    // Kept in the arguments, which the system hands back to the fragment it makes again.
    init { if (image != null) arguments = Bundle().apply { putString("image", image) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_chat_image_fullscreen, container, false)
        val picture = view.findViewById<TouchImageView>(R.id.fullscreen_content)
        picture?.let { Utilies.handleImageWithoutCenterCrop(requireContext(), it, arguments?.getString("image"), R.drawable.place_holder) }
        return view
    }
}
