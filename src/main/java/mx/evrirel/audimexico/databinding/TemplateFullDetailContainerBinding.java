/*
 * Binds the template_full_detail_container layout: a ConstraintLayout root holding an ImageButton,
 * a TextView and a WebView. inflate builds the tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and constructs the binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id. Every field is final and
 * set once.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateFullDetailContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fullDetailBackBtn;

  @NonNull
  public final TextView fullDetailTitle;

  /**
   * Returned exactly as inflated; nothing in this binding changes its settings or loads content
   * into it.
   */
  @NonNull
  public final WebView fullDetailWebView;

  private TemplateFullDetailContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fullDetailBackBtn, @NonNull TextView fullDetailTitle,
      @NonNull WebView fullDetailWebView) {
    this.rootView = rootView;
    this.fullDetailBackBtn = fullDetailBackBtn;
    this.fullDetailTitle = fullDetailTitle;
    this.fullDetailWebView = fullDetailWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFullDetailContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFullDetailContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when parent is given;
    // attaching happens below.
    View root = inflater.inflate(R.layout.template_full_detail_container, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFullDetailContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: if the back button exists but fullDetailTitle and
      // fullDetailWebView do not, the message names fullDetailTitle.
      id = R.id.fullDetailBackBtn;
      ImageButton fullDetailBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailBackBtn == null) {
        break missingId;
      }

      id = R.id.fullDetailTitle;
      TextView fullDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailTitle == null) {
        break missingId;
      }

      id = R.id.fullDetailWebView;
      WebView fullDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (fullDetailWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TemplateFullDetailContainerBinding((ConstraintLayout) rootView,
          fullDetailBackBtn, fullDetailTitle, fullDetailWebView);
    }
    // id is the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
