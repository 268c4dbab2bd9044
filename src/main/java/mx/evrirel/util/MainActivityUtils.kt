/*
 * Turns a position index into a tutorial section and plays that section's bundled video in a
 * full-screen dialog. The video path is built from the section's resource name under the app's raw
 * resources. The dialog closes by itself when playback completes, or earlier if the user cancels
 * it.
 */
package mx.evrirel.util

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.VideoView
import mx.evrirel.audimexico.MainActivity2
import mx.evrirel.audimexico.R

/**
 * Positions 0 through 14 map in order; null, negative or larger values fall back to HOME, so 9
 * gives LOST and 20 gives HOME.
 */
fun MainActivity2.getSectionByIndex(position: Int?): VIDEO_TUTORIAL_SECTION {
    return when(position) {
        0 -> VIDEO_TUTORIAL_SECTION.HOME
        1 -> VIDEO_TUTORIAL_SECTION.MAPS
        2 -> VIDEO_TUTORIAL_SECTION.CALENDAR
        3 -> VIDEO_TUTORIAL_SECTION.IDEAS
        4 -> VIDEO_TUTORIAL_SECTION.NOTIFICATIONS
        5 -> VIDEO_TUTORIAL_SECTION.CONDUCT
        6 -> VIDEO_TUTORIAL_SECTION.INFO
        7 -> VIDEO_TUTORIAL_SECTION.LOGIN
        8 -> VIDEO_TUTORIAL_SECTION.NEWS
        9 -> VIDEO_TUTORIAL_SECTION.LOST
        10 -> VIDEO_TUTORIAL_SECTION.VOUCHERS
        11 -> VIDEO_TUTORIAL_SECTION.ORGANIGRAMA
        12 -> VIDEO_TUTORIAL_SECTION.EVENTOS
        13 -> VIDEO_TUTORIAL_SECTION.SURVEYS
        14 -> VIDEO_TUTORIAL_SECTION.PAY
        else -> VIDEO_TUTORIAL_SECTION.HOME
    }
}

fun MainActivity2.showTutorialVideo(section: VIDEO_TUTORIAL_SECTION) {
    // A section whose resource name is null or empty shows no dialog at all.
    if(section.getResourceName()?.isNotEmpty() == true) {
        val videoPath ="android.resource://" + packageName + "/raw/" + section.getResourceName()
        Log.d("HELP", "help taped ${section.getResourceName()} ${videoPath}")
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Lets back or an outside tap close the dialog before the video ends.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.fragment_confirmation_tutorial)
        val video = dialog.findViewById<VideoView>(R.id.tutorial_video)
        val uri: Uri = Uri.parse(videoPath)
        video?.setVideoURI(uri)
        video?.start()
        // Closes the dialog once playback finishes.
        video?.setOnCompletionListener {
            dialog.dismiss()
        }
        // Sets the size after setContentView so the window fills the screen, with a black
        // background behind the video.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.black)))
        dialog.show()
    }
}
