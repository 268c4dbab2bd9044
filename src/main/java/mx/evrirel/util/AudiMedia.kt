/*
 * Inserts video and audio players into a given ViewGroup. Each player is a VideoView inside a
 * FrameLayout and is driven by an AudiMediaController through an anonymous MediaPlayerControl
 * adapter. For video, the controller, view, saved position and play flag are kept in fields.
 * update() stores a position and play flag and applies them to the controller's player, and the
 * prepared listener applies the stored values again once the video has loaded. The video's
 * full-screen toggle passes playback to the FullScreenVideo listener. Audio players are kept only
 * in locals and have no full-screen handling.
 */
package mx.evrirel.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.VideoView

import mx.evrirel.audimexico.R

class AudiMedia (private val context: Context, private val view: ViewGroup) {

    /**
     * Starts false and is not assigned anywhere in this class, and both isFullScreen adapters
     * report it.
     */
    private var mVisible: Boolean = false
    var listener: FullScreenVideo? = null
    var videoview : VideoView? = null
    var mediaController: AudiMediaController? = null
    /**
     * Saved playback position in milliseconds and play flag. update() sets them, and video
     * completion resets them.
     */
    var currentTime = 0
    var isPlaying = false

    @SuppressLint("RestrictedApi")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun addVideo(position: String, url: String){
        mediaController = AudiMediaController(context)
        val width = context.resources.displayMetrics.widthPixels
        val heigth = context.resources.displayMetrics.heightPixels

        val frameLayout = FrameLayout(context)
        // The frame is 30% of screen height, so a 2000 px tall screen gives a 600 px frame.
        val heightParem: Int = (((heigth) * (0.3)).toInt())
        val frameLayoutParams = FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightParem )
        frameLayoutParams.setMargins(10, 50, 10, 10)
        frameLayout.setLayoutParams(frameLayoutParams)

        val linearLayoutParams = LinearLayout.LayoutParams(width, heightParem)
        videoview = VideoView(context).apply {
            visibility = View.VISIBLE
        }
        videoview?.setLayoutParams(linearLayoutParams)
        frameLayout.addView(videoview)

        // "top" inserts the player as the first child, and any other value appends it after the
        // existing children.
        if(position == "top"){
            view?.addView(frameLayout,0)
        }else{
            view?.addView(frameLayout,view.childCount)
        }

        val uri = Uri.parse(url)
        videoview?.setVideoURI(uri)

        // Applies the saved currentTime and isPlaying once the video is ready, so a position set
        // by update() before loading is not lost.
        videoview?.setOnPreparedListener { mp ->
            mediaController?.show()
            update(currentTime, isPlaying)
        }

        // At the end of playback the saved state is rewound to 0 and paused, and the player seeks
        // back to the start.
        videoview?.setOnCompletionListener {
            mediaController?.show()
            currentTime = 0
            isPlaying = false
            mediaController?.mPlayer?.seekTo(0)
        }

        mediaController?.setAnchorView(frameLayout)
        mediaController?.setCustomMediaPlayer(object: AudiMediaController.MediaPlayerControl{

            override fun start() {
                videoview?.start()
                mediaController?.update()
            }

            override fun pause() {
                videoview?.pause()
            }

            // These getters use !! on videoview, so they throw NullPointerException if it is null.
            override fun getDuration(): Int = videoview?.duration!!

            override fun getCurrentPosition(): Int = videoview?.currentPosition!!

            override fun seekTo(pos: Int) {
                videoview?.seekTo(pos)
            }

            override fun isPlaying(): Boolean  = videoview?.isPlaying!!

            override fun getBufferPercentage(): Int = videoview?.bufferPercentage!!

            override fun canPause(): Boolean = videoview?.canPause()!!

            override fun canSeekBackward(): Boolean = videoview?.canSeekBackward()!!

            override fun canSeekForward(): Boolean = videoview?.canSeekForward()!!

            override fun getAudioSessionId(): Int = videoview?.audioSessionId!!

            override fun isFullScreen(): Boolean {
                return mVisible
            }

            override fun toggleFullScreen() {
                print("toggleFullScreen")
                // Without a listener the toggle does nothing. With one, the listener gets the
                // position, url and play state, and then the inline player is hidden and paused.
                if(listener != null){
                    listener?.onFullScreenVideoShow(currentPosition, url, isPlaying)
                    mediaController?.hide()
                    pause()
                }
            }
        })

    }

    fun addAudio(position: String, url: String){
        val width = context.resources.displayMetrics.widthPixels
        val heigth = context.resources.displayMetrics.heightPixels

        val frameLayout = FrameLayout(context)
        // The frame is a fixed 150 px tall, and the VideoView inside is 10% of screen height.
        val frameLayoutParams = FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 150 )
        frameLayoutParams.setMargins(10, 10, 10, 10)
        frameLayout.setLayoutParams(frameLayoutParams)

        val linearLayoutParams = LinearLayout.LayoutParams(width, (heigth*0.1).toInt())
        val videoview = VideoView(context).apply {
            visibility = View.VISIBLE
        }
        videoview.setLayoutParams(linearLayoutParams)
        frameLayout.addView(videoview)



        // Unlike addVideo, any position other than "top" inserts at index 1, right after the first
        // child, not at the end.
        if(position == "top"){
            view?.addView(frameLayout,0)
        }else{
            view?.addView(frameLayout,1)
        }

        val uri = Uri.parse(url)
        videoview.setVideoURI(uri)
        videoview.setBackgroundColor(context.resources.getColor(R.color.white))

        /* Create a handler to control the media player */
        val controller = AudiMediaController(context)
        // The audio controller calls forceShowing(true) before show(), which the video path does
        // not do.
        videoview.setOnPreparedListener {
            controller.forceShowing(true)
            controller.show()
        }
        videoview.setOnCompletionListener {
            controller.show()
            controller.mPlayer.seekTo(0)
        }


        controller.setCustomMediaPlayer(object: AudiMediaController.MediaPlayerControl{

            override fun start() {
                videoview.start()
                controller.update()

            }

            override fun pause() {
                videoview.pause()
            }

            override fun getDuration(): Int = videoview.duration

            override fun getCurrentPosition(): Int = videoview.currentPosition

            override fun seekTo(pos: Int) {
                videoview.seekTo(pos)
            }

            override fun isPlaying(): Boolean = videoview.isPlaying

            override fun getBufferPercentage(): Int = videoview.bufferPercentage

            override fun canPause(): Boolean = videoview.canPause()

            override fun canSeekBackward(): Boolean = videoview.canSeekBackward()

            override fun canSeekForward(): Boolean = videoview.canSeekForward()

            override fun getAudioSessionId(): Int = videoview.audioSessionId

            override fun isFullScreen(): Boolean {
                return mVisible
            }

            // Audio has no full-screen mode, so the toggle is empty.
            override fun toggleFullScreen() {
            }
        })

        // Passes AudioManager.STREAM_VOICE_CALL as the controller's stream type.
        controller.setStreamType( AudioManager.STREAM_VOICE_CALL)
        controller.setAnchorView(frameLayout)
    }

    fun setFullScreenListener(listener: FullScreenVideo){
        this.listener = listener
    }

    /**
     * The fields are updated even if mediaController is null. The seek and start reach the player
     * only after addVideo has created the controller.
     */
    fun update(currentTime: Int, isPlaying:Boolean) {
        this.currentTime = currentTime
        this.isPlaying = isPlaying
        mediaController?.mPlayer?.seekTo(currentTime)
        if(isPlaying){
            mediaController?.mPlayer?.start()
        }
    }

    interface FullScreenVideo {
        fun onFullScreenVideoShow(currentPosition: Int, url: String, isPlaying: Boolean)
    }
}
