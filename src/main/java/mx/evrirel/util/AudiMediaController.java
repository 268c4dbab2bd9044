/*
 * A handler on the main looper drives two repeating jobs. One is the auto-hide (hideRunnable); the
 * other is a progress loop (progressRunnable) that refreshes the seek bar and times every 500 ms
 * while playing. show() makes the view visible, calls update() to restart the progress loop, and
 * restarts the hide timer. hide() stops the loop. Every control first checks mPlayer, so nothing
 * happens until setCustomMediaPlayer is called. setAnchorView places the controller in its host.
 * Detaching from the window clears every pending post.
 */
package mx.evrirel.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import mx.evrirel.audimexico.databinding.MediaControllerBinding;

/**
 * Playback controls for a video or audio view (layout media_controller): play/pause, back 5 s,
 * forward 15 s, elapsed time, a seek bar, the duration and a full-screen toggle. It drives a {@link MediaPlayerControl} (the caller's wrapper around its
 * VideoView), lies over the bottom of the anchor view and hides itself 3 s after show() unless
 * forceShowing(true) was called.
 */
public class AudiMediaController extends FrameLayout {

    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        int getAudioSessionId();

        boolean isFullScreen();

        void toggleFullScreen();
    }

    private static final int SHOW_TIMEOUT = 3000;
    private static final int PROGRESS_INTERVAL = 500;
    private static final int FFWD_MS = 15000;
    private static final int REW_MS = 5000;

    /**
     * This stays null until setCustomMediaPlayer is called. Every method that touches it checks
     * for null first, so the buttons and bar do nothing before then.
     */
    public MediaPlayerControl mPlayer;
    private boolean forceShowing = false;
    /**
     * While the user drags the seek bar, this stops setProgress from moving the thumb and stops
     * the progress loop from rescheduling itself.
     */
    private boolean dragging = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageButton pauseButton;
    private final ImageButton fullScreenButton;
    private final SeekBar progress;
    private final TextView currentTime;
    private final TextView endTime;
    /**
     * This is held as a field so that removeCallbacks can cancel the exact instance that was
     * posted.
     */
    private final Runnable hideRunnable = this::hide;
    /**
     * It refreshes once, then reposts itself only while the player is playing, the view is shown
     * and no drag is under way. Once it stops, only update() starts it again.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            setProgress();
            if (!dragging && isShown() && mPlayer != null && mPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AudiMediaController(Context context) {
        super(context);
        MediaControllerBinding binding = MediaControllerBinding.inflate(LayoutInflater.from(context), this, false);
        // Matching the width and wrapping the height with bottom gravity keeps the controls at the
        // bottom of this frame, which setAnchorView makes fill the anchor.
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        pauseButton = binding.pause;
        pauseButton.setOnClickListener(v -> {
            doPauseResume();
            show();
        });
        binding.ffwd.setOnClickListener(v -> skip(FFWD_MS));
        binding.rew.setOnClickListener(v -> skip(-REW_MS));
        // There is no playlist: previous and next have nothing to go to.
        binding.prev.setVisibility(GONE);
        binding.next.setVisibility(GONE);
        currentTime = binding.timeCurrent;
        endTime = binding.time;
        progress = binding.mediacontrollerProgress;
        // The bar works in thousandths of the duration. For example, 30000 ms of a 120000 ms track
        // gives 250.
        progress.setMax(1000);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    // The product is computed as a long because an int would overflow. For
                    // example, 3600000 ms × 1000 exceeds the int range; value 500 gives 1800000
                    // ms.
                    long position = (long) mPlayer.getDuration() * value / 1000L;
                    mPlayer.seekTo((int) position);
                    currentTime.setText(stringForTime((int) position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // This keeps the controls up during the drag. onStopTrackingTouch calls show(),
                // which restarts the timer.
                handler.removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                // This restarts the progress loop, which stopped while dragging was true.
                update();
                show();
            }
        });
        fullScreenButton = binding.fullscreen;
        fullScreenButton.setOnClickListener(v -> {
            if (mPlayer != null) {
                mPlayer.toggleFullScreen();
            }
            // The icon is refreshed from the player's state after the toggle.
            updateFullScreen();
        });
        // The controller starts hidden; only show() makes it visible.
        setVisibility(GONE);
    }

    private void skip(int millis) {
        if (mPlayer == null) {
            return;
        }
        // The position is clamped to [0, duration]. For example, rewinding from 3000 ms gives 0,
        // not −2000.
        int position = Math.max(0, Math.min(mPlayer.getCurrentPosition() + millis, mPlayer.getDuration()));
        mPlayer.seekTo(position);
        setProgress();
        show();
    }

    public void setCustomMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        update();
    }

    /** Puts the controls over the bottom of the anchor. */
    /**
     * Makes the hardware volume keys of the hosting activity adjust the given audio stream.
     */
    public void setStreamType(int streamType) {
        // The volume stream is set only when the context is an Activity; otherwise nothing
        // changes.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setVolumeControlStream(streamType);
        }
    }

    public void setAnchorView(ViewGroup view) {
        // A view can have only one parent, so it is removed from any earlier host before being
        // added to the new one.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        view.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void forceShowing(boolean force) {
        forceShowing = force;
    }

    public void show() {
        setVisibility(VISIBLE);
        update();
        // Cancelling first means each show() restarts the full 3 s countdown instead of adding a
        // second one.
        handler.removeCallbacks(hideRunnable);
        if (!forceShowing) {
            handler.postDelayed(hideRunnable, SHOW_TIMEOUT);
        }
    }

    public void hide() {
        // While forced showing is on, hide() is ignored completely, including calls from a timer
        // that was already posted.
        if (forceShowing) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        setVisibility(GONE);
    }

    /** Refreshes the play/pause button and the progress, and keeps the progress moving while playing. */
    public void update() {
        if (mPlayer == null) {
            return;
        }
        pauseButton.setImageResource(mPlayer.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The button is enabled while paused so that play always works. While playing, it is
        // enabled only if the player can pause.
        pauseButton.setEnabled(mPlayer.canPause() || !mPlayer.isPlaying());
        progress.setEnabled(mPlayer.canSeekBackward() || mPlayer.canSeekForward());
        updateFullScreen();
        // Removing the pending post first keeps a single progress loop queued, however often
        // update() is called.
        handler.removeCallbacks(progressRunnable);
        progressRunnable.run();
    }

    public void updateFullScreen() {
        if (mPlayer == null) {
            return;
        }
        fullScreenButton.setImageResource(mPlayer.isFullScreen() ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_crop);
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        update();
    }

    private void setProgress() {
        if (mPlayer == null || dragging) {
            return;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        // A zero or unknown duration leaves the bar as it is, which avoids dividing by zero.
        if (duration > 0) {
            progress.setProgress((int) (1000L * position / duration));
        }
        // The buffer percentage (0–100) is scaled to the bar's 0–1000 range.
        progress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        currentTime.setText(stringForTime(position));
        endTime.setText(stringForTime(duration));
    }

    private static String stringForTime(int millis) {
        // Negative times show as 00:00. For example, 65000 ms gives 01:05 and 3725000 ms gives
        // 1:02:05.
        int totalSeconds = Math.max(millis, 0) / 1000;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, (totalSeconds / 60) % 60, totalSeconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This drops the pending hide and progress posts so they never run on a detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
