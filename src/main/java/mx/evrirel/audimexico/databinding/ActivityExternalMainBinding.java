/*
 * Binds the activity_external_main layout: a ConstraintLayout root holding a FrameLayout and an
 * included header. inflate builds the tree detached, adds it to a parent only on request, and
 * passes the root to bind. bind looks up the two children in order and throws naming the first one
 * absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityExternalMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under container_external, the one id here whose spelling differs from its field
   * name.
   */
  @NonNull
  public final FrameLayout containerExternal;

  @NonNull
  public final TemplateHeaderBinding include;

  private ActivityExternalMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerExternal, @NonNull TemplateHeaderBinding include) {
    this.rootView = rootView;
    this.containerExternal = containerExternal;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, which must be
    // non-null when attachToParent is true, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_external_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container_external;
      FrameLayout containerExternal = ViewBindings.findChildViewById(rootView, id);
      if (containerExternal == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header binding is made before the instance, so include holds a TemplateHeaderBinding
      // and not the raw view.
      TemplateHeaderBinding includeBinding = TemplateHeaderBinding.bind(include);

      return new ActivityExternalMainBinding((ConstraintLayout) rootView, containerExternal,
          includeBinding);
    }
    // The message names the first missing view, for example
    // "mx.evrirel.audimexico:id/container_external".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
