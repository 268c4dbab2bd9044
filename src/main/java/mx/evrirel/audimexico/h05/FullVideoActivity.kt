/*
 * Plays a video full screen and hands the playback position and state back to the activity that
 * started it. onCreate reads the start position, URL and play flag from the intent and hides the
 * system bars. update then binds the VideoView to an AudiMediaController through an adapter
 * object. Once the video is prepared it seeks to currenttime and resumes if it was playing. The
 * close button returns the live position and playing flag as a RESULT_OK result. currenttime and
 * isPlayingVideo are shared by the adapter, the lifecycle callbacks and saved state, so the
 * position survives pause and recreation.
 */
package mx.evrirel.audimexico.h05

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import java.io.Serializable
import mx.evrirel.audimexico.R
import mx.evrirel.util.AudiMediaController
import android.net.Uri

class FullVideoActivity : AppCompatActivity() {
    var videoview: VideoView? = null
    var mediaController: AudiMediaController? = null
    var closeFullVideo: ImageView? = null
    var frameLayoutFull: FrameLayout? = null
    /**
     * Start or resume position in milliseconds, as VideoView reports it; seeks and onPause update
     * it.
     */
    var currenttime = 0
    var url: String = ""
    var isFullScreenVideo = false
    var isPlayingVideo = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_video)
        val extras = intent.extras
        if (extras != null) {
            // Incoming keys are "currenttime", "url" and "isPlaying"; the result sent back uses
            // "currentTime" instead.
            currenttime = extras.getInt("currenttime", 0)
            url = extras.getString("url")!!
            isPlayingVideo = extras.getBoolean("isPlaying")
        }
        videoview = findViewById<View>(R.id.videoViewfull) as VideoView
        frameLayoutFull = findViewById<View>(R.id.frameLayoutFull) as FrameLayout
        closeFullVideo = findViewById(R.id.closeFullVideo)
        mediaController = AudiMediaController(this@FullVideoActivity)
        // On API 30 and above the window draws behind the bars and hides them through the insets
        // controller, and the bars return briefly on a swipe. Older releases get the same
        // immersive-sticky effect from the legacy visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsController: WindowInsetsController?
            windowInsetsController = if (frameLayoutFull != null) frameLayoutFull!!.getWindowInsetsController() else null
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.ime())
            }
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars())
            }
        } else {
            getWindow().decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        update()
    }

    fun update() {
        val uri: Uri = Uri.parse(url)
        videoview?.setVideoURI(uri)
        mediaController?.setAnchorView(frameLayoutFull)
        // The adapter lets the controller drive the VideoView; start and pause also track
        // isPlayingVideo so it can be saved and returned.
        mediaController?.setCustomMediaPlayer(object : AudiMediaController.MediaPlayerControl {
            override fun start() {
                isPlayingVideo = true
                videoview?.start()
            }

            override fun pause() {
                isPlayingVideo = false
                videoview?.pause()
            }

            override fun getDuration(): Int {
                return videoview!!.getDuration()
            }

            override fun getCurrentPosition(): Int {
                return videoview!!.getCurrentPosition()
            }

            override fun seekTo(pos: Int) {
                // Besides restore and onPause, seeks change currenttime. Saved state therefore holds
                // the live position taken at pause, or the last seek target.
                currenttime = pos
                videoview?.seekTo(pos)
            }

            override fun isPlaying(): Boolean {
                return videoview!!.isPlaying()
            }

            override fun getBufferPercentage(): Int {
                return videoview!!.getBufferPercentage()
            }

            override fun canPause(): Boolean {
                return videoview!!.canPause()
            }

            override fun canSeekBackward(): Boolean {
                return videoview!!.canSeekBackward()
            }

            override fun canSeekForward(): Boolean {
                return videoview!!.canSeekForward()
            }

            override fun getAudioSessionId(): Int {
                return videoview!!.audioSessionId
            }

            override fun isFullScreen(): Boolean {
                return isFullScreenVideo
            }

            // Flips the flag, locks the orientation to match, then lets the controller refresh its
            // own full-screen state.
            override fun toggleFullScreen() {
                print("toggleFullScreen")
                isFullScreenVideo = !isFullScreen();
                changeFullScreen();
                mediaController?.updateFullScreen();
            }
        })
        // This runs once the media is ready, the first moment seeking is possible, so the start or
        // restored position is applied here.
        videoview?.setOnPreparedListener{ mediaPlayer ->
            if (mediaController != null)
                mediaController?.mPlayer?.seekTo(currenttime);

            if (isPlayingVideo && mediaController != null)
                mediaController?.mPlayer?.start();
        }

        // Brings the controls back at the end so playback can be restarted.
        videoview?.setOnCompletionListener {
            mediaController?.show();
        };

        closeFullVideo?.setOnClickListener {
            val returnIntent = Intent()
            val mPlayer: AudiMediaController.MediaPlayerControl?;
            mPlayer = mediaController?.mPlayer
            // Both values are boxed as Serializable extras and are null when the controller has no
            // player.
            returnIntent.putExtra("currentTime", mPlayer?.currentPosition as Serializable?)
            returnIntent.putExtra("isPlaying", mPlayer?.isPlaying as Serializable?)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    fun changeFullScreen(){
        if(isFullScreenVideo){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }else{
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    override fun onPause() {
        // A zero position, such as before preparation finishes, does not overwrite a saved one:
        // restored at 30000 and paused at 0, currenttime stays 30000.
        val position = videoview?.currentPosition ?: 0
        if (position > 0) currenttime = position
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isFullScreen", isFullScreenVideo);
        outState.putInt("currentTime", currenttime);
        outState.putBoolean("isPlaying", isPlayingVideo);
        super.onSaveInstanceState(outState);
    }

    /**
     * This is called after onCreate, so update has already run; the restored time is also the
     * value the prepared listener seeks to later.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        isFullScreenVideo = savedInstanceState.getBoolean("isFullScreen");
        currenttime = savedInstanceState.getInt("currentTime");
        isPlayingVideo = savedInstanceState.getBoolean("isPlaying");
        var mPlayer: AudiMediaController.MediaPlayerControl? = null
        mPlayer = if (mediaController != null) mediaController?.mPlayer else null
        if (isPlayingVideo && mPlayer != null)
            mPlayer!!.start();
        if (mPlayer != null) mPlayer!!.seekTo(currenttime);
        super.onRestoreInstanceState(savedInstanceState);
    }
}
