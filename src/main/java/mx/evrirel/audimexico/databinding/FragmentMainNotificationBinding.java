/*
 * Binds the fragment_main_notification layout, whose only bound view is its FrameLayout root, so
 * the inflate methods produce the tree and bind just wraps the root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.evrirel.audimexico.R;

public final class FragmentMainNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * With no child fields, the root is the only state this binding carries.
   */
  private FragmentMainNotificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout parameters here; a non-null parent is required when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNotificationBinding bind(@NonNull View rootView) {
    // Unlike the bindings with child views, this one checks for a null root explicitly, since no
    // lookup would otherwise touch it before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top view to be a FrameLayout.
    return new FragmentMainNotificationBinding((FrameLayout) rootView);
  }
}
