package mx.evrirel.audimexico.h06

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import java.util.Locale
import kotlin.random.Random
import mx.evrirel.android.localcontentmanager.Entity
import mx.evrirel.audimexico.R

/**
 * ChatUtilities, this class has methods that can be shared in the chats
 */
class ChatUtilities {

    companion object {

        /**
         * This method generate a random color in the ARGB model and return an int
         * that can be used in many views to simulate the profile pic
         */
        fun generateRandomColor(): Int {
            // nextInt(256) gives 0 to 255, the full range of one channel.
            val red = Random.nextInt(256)
            val green = Random.nextInt(256)
            val blue = Random.nextInt(256)
            val alpha = 255 // 255 set the full opacity
            return Color.argb(alpha, red, green, blue)
        }

        /**
         * This method generate a random color in the HEXA model and return a string
         * that can be used in many ways like set a text profile for a pic
         *
         */
        fun generateHexaColor(): String {
            val randomColor = generateRandomColor()
            // Alpha 255 fills the top byte, so %X prints all eight digits and the result is ARGB,
            // not RGB: red 0x33, green 0x66, blue 0xCC gives "#FF3366CC".
            return String.format("#%06X", randomColor)
        }

        /**
         * This method generate a icon for the status of the contacts
         * @param status of the contact
         */
        fun getChatstatusIcon(status:String, context: Context): Drawable? {
            // Matching ignores case; any other status, including empty, gets the gray circle.
            return when (status.lowercase(Locale.getDefault())) {
                "disponible" -> {
                    context.getDrawable(R.drawable.circle_background_green)
                }
                "no molestar" -> {
                    context.getDrawable(R.drawable.circle_background)
                }
                "ausente" -> {
                    context.getDrawable(R.drawable.circle_background_yellow)
                }
                else -> {
                    context.getDrawable(R.drawable.circle_background_gray)
                }
            }
        }

        /**
         * This method returns the drawable id of the icon for the status of the contacts
         * @param status of the contact
         */
        fun getChatstatusIconId(status:String, context: Context): Int {
            // Same mapping as getChatstatusIcon, returned as a resource id; the two must stay in
            // sync.
            return when (status.lowercase(Locale.getDefault())) {
                "disponible" -> {
                    R.drawable.circle_background_green
                }
                "no molestar" -> {
                    R.drawable.circle_background
                }
                "ausente" -> {
                    R.drawable.circle_background_yellow
                }
                else -> {
                    R.drawable.circle_background_gray
                }
            }
        }

        /**
         * This method check if the userBlocked is equal to some of the
         * items in the blocks Blocks
         */
        fun isBlockedByMe(blocks: MutableList<Entity.Blocks>, myControl:String): Boolean{
            for (item in blocks){
                // A null entry or null userBlocked never matches; the first match returns true,
                // and an empty list gives false.
                if (item?.userBlocked.equals(myControl)) {
                    return true
                }
            }
            return false
        }

        /**
         * This method check if the controlNumber is equal to some of the
         * items in the blocks Blocks
         */
        fun isBlockedToMe(blocks: MutableList<Entity.Blocks>, control:String): Boolean{
            for (item in blocks){
                // Same scan as isBlockedByMe but on controlNumber; null fields never match.
                if (item?.controlNumber.equals(control)) {
                    return true
                }
            }
            return false
        }
    }
}
