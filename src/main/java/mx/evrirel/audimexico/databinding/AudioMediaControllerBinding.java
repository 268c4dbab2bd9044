/*
 * Binds the audio_media_controller layout, a ConstraintLayout holding playback buttons, a seek bar
 * inside a container, two time labels and a guideline. Both inflate methods finish in bind, so
 * inflating from the resource and binding an existing tree share one path. bind fetches eleven
 * children by id, in field order, and builds the binding only when every one is present. A missing
 * child ends binding with a NullPointerException carrying that child's resource name, so callers
 * get a complete binding or none.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * A view binding class for the layout file audio_media_controller.xml.
 */
public final class AudioMediaControllerBinding implements ViewBinding {
  /**
   * Root returned by getRoot(). It is held privately, so callers reach it through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ffwd;

  @NonNull
  public final ImageButton fullscreen;

  /**
   * The Guideline is a layout helper, but bind requires it just like the visible views. Removing
   * it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final ImageButton rew;

  @NonNull
  public final LinearLayout seekBarContent;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeCurrent;

  private AudioMediaControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ffwd, @NonNull ImageButton fullscreen, @NonNull Guideline guide,
      @NonNull SeekBar mediacontrollerProgress, @NonNull ImageButton next,
      @NonNull ImageButton pause, @NonNull ImageButton prev, @NonNull ImageButton rew,
      @NonNull LinearLayout seekBarContent, @NonNull TextView time, @NonNull TextView timeCurrent) {
    this.rootView = rootView;
    this.ffwd = ffwd;
    this.fullscreen = fullscreen;
    this.guide = guide;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.next = next;
    this.pause = pause;
    this.prev = prev;
    this.rew = rew;
    this.seekBarContent = seekBarContent;
    this.time = time;
    this.timeCurrent = timeCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching.
    // The explicit addView then does the attaching only when asked, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.audio_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioMediaControllerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, then breaks on null. The order of these steps decides which
    // name is reported when several views are absent: only the first, starting from ffwd.
    missingId: {
      id = R.id.ffwd;
      ImageButton ffwd = ViewBindings.findChildViewById(rootView, id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageButton rew = ViewBindings.findChildViewById(rootView, id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.seekBarContent;
      LinearLayout seekBarContent = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContent == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven lookups succeed. A root of
      // another type then fails with ClassCastException rather than the missing-view message.
      return new AudioMediaControllerBinding((ConstraintLayout) rootView, ffwd, fullscreen, guide,
          mediacontrollerProgress, next, pause, prev, rew, seekBarContent, time, timeCurrent);
    }
    // Reached only through a break, so id here holds one of the eleven ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
