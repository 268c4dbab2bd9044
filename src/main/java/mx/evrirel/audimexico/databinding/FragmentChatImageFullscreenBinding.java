/*
 * Holds a typed reference to the single TouchImageView of the fragment_chat_image_fullscreen
 * layout under a FrameLayout root. Both inflate methods end in bind, which throws when that view
 * is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.TouchImageView;

public final class FragmentChatImageFullscreenBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed as FrameLayout because bind casts it to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView fullscreenContent;

  private FragmentChatImageFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView fullscreenContent) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_image_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatImageFullscreenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The only required child, so a failed search always reports this id.
      id = R.id.fullscreen_content;
      TouchImageView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than reaching the
      // missing-view report.
      return new FragmentChatImageFullscreenBinding((FrameLayout) rootView, fullscreenContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
