/*
 * Binds the activity_terms_privacy layout, whose views are a header include, a loader include and
 * a WebView, to final typed fields. Callers either use one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which either returns an instance with all
 * three views found or throws for the first missing one.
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

public final class ActivityTermsPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TemplateLoaderBinding includeLoader;

  @NonNull
  public final WebView webview;

  private ActivityTermsPrivacyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsPrivacyBinding bind(@NonNull View rootView) {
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

      // The id constant is taken from the com.google.maps.android R class; the lookup uses only
      // its integer value.
      id = com.google.maps.android.R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityTermsPrivacyBinding((ConstraintLayout) rootView, binding_include,
          binding_includeLoader, webview);
    }
    // Reached only through a break, when id still holds the value of the failed lookup, so the
    // resource name in the message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
