/*
 * Holds typed references to the views of the activity_survey_tc layout, so callers need no manual
 * lookups. Both inflate methods build the layout and pass its root to bind. bind looks up a header
 * include, a loader include and a WebView, and fails with the first id it cannot find. The result
 * keeps the root and each found view in final fields, so one instance stays tied to one inflated
 * hierarchy.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivitySurveyTcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TemplateLoaderBinding includeLoader;

  @NonNull
  public final WebView webview;

  private ActivitySurveyTcBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull TemplateLoaderBinding includeLoader,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.include = include;
    this.includeLoader = includeLoader;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root (not parent) for bind to cast, while parent still supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_survey_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyTcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.include_loader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      TemplateLoaderBinding binding_includeLoader = TemplateLoaderBinding.bind(includeLoader);

      id = com.google.maps.android.R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivitySurveyTcBinding((ConstraintLayout) rootView, binding_include,
          binding_includeLoader, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
