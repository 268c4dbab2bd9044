/*
 * Binds the activity_main_detail_gps layout, whose root is a CoordinatorLayout. Its two children
 * are both includes, the map-routes detail container and the header, and bind wraps each in its
 * own binding. bind looks them up in that order and stops with a NullPointerException naming the
 * first one that is missing. The instance keeps only these two bindings and the root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainDetailGpsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the include found under R.id.detailContainer; its inner views are reached through
   * this binding.
   */
  @NonNull
  public final TemplateMapGpsRoutesBinding detailContainer;

  @NonNull
  public final TemplateHeaderBinding include;

  private ActivityMainDetailGpsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TemplateMapGpsRoutesBinding detailContainer,
      @NonNull TemplateHeaderBinding include) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.include = include;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDetailGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDetailGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so a true attachToParent requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.activity_main_detail_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDetailGpsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Before each lookup, id is set to the ID being searched for, so a break leaves it naming the
    // missing view.
    missingId: {
      id = R.id.detailContainer;
      View detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }
      // The detail container is bound before the header is looked up, so if both includes are
      // absent the error names R.id.detailContainer. Its own binding may also throw first.
      TemplateMapGpsRoutesBinding binding_detailContainer = TemplateMapGpsRoutesBinding.bind(detailContainer);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // The CoordinatorLayout cast happens only after both includes are found; a root of any other
      // type then throws ClassCastException.
      return new ActivityMainDetailGpsBinding((CoordinatorLayout) rootView, binding_detailContainer,
          binding_include);
    }
    // Only the first missing ID is reported, converted from its number to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
