/*
 * Gives typed, non-null access to the activity_request_object layout, whose root is a FrameLayout:
 * a nested TemplateHeaderBinding, a WebView and a LinearLayoutCompat. inflate inflates
 * R.layout.activity_request_object and passes the root to bind, which checks the three ids in
 * order and throws a NullPointerException naming the first absent one.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityRequestObjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Only the WebView object is bound; no settings or content are applied here.
   */
  @NonNull
  public final WebView lostRequestInstructions;

  @NonNull
  public final LinearLayoutCompat organigramaContainer;

  private ActivityRequestObjectBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull WebView lostRequestInstructions,
      @NonNull LinearLayoutCompat organigramaContainer) {
    this.rootView = rootView;
    this.include = include;
    this.lostRequestInstructions = lostRequestInstructions;
    this.organigramaContainer = organigramaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws; false is passed to
    // inflate so it returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_request_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestObjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.lostRequestInstructions;
      WebView lostRequestInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lostRequestInstructions == null) {
        break missingId;
      }

      // The id is organigrama_container while the field is organigramaContainer, so search the
      // layout by the id.
      id = R.id.organigrama_container;
      LinearLayoutCompat organigramaContainer = ViewBindings.findChildViewById(rootView, id);
      if (organigramaContainer == null) {
        break missingId;
      }

      // Here the root is cast to FrameLayout, so a root of another type throws ClassCastException
      // after all three lookups succeed.
      return new ActivityRequestObjectBinding((FrameLayout) rootView, binding_include,
          lostRequestInstructions, organigramaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
