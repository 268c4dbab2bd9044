/*
 * Binds the activity_w layout, a RelativeLayout root holding a header include and a WebView.
 * inflate creates the tree and calls bind. bind finds both children by id, wraps the header in a
 * TemplateHeaderBinding, and throws naming the id of whichever child is missing first.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityWBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateHeaderBinding header;

  /**
   * Same object as rootView, taken by casting the view given to bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final WebView webview;

  private ActivityWBinding(@NonNull RelativeLayout rootView, @NonNull TemplateHeaderBinding header,
      @NonNull RelativeLayout root, @NonNull WebView webview) {
    this.rootView = rootView;
    this.header = header;
    this.root = root;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout root; a true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

      // Cast between the two lookups without touching id; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWBinding((RelativeLayout) rootView, binding_header, root, webview);
    }
    // Reached only on a null lookup: id is R.id.header if the header is absent, otherwise
    // R.id.webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
