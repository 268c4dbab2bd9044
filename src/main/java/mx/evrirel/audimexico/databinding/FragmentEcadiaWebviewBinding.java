/*
 * Binds fragment_ecadia_webview, a ConstraintLayout root holding one WebView. bind needs only that
 * one lookup, and the public root field is the root view itself, so root and getRoot return the
 * same object.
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

public final class FragmentEcadiaWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned from the cast in bind rather than found as a separate
   * child by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WebView webviewT4i;

  private FragmentEcadiaWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull WebView webviewT4i) {
    this.rootView = rootView;
    this.root = root;
    this.webviewT4i = webviewT4i;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcadiaWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcadiaWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ecadia_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcadiaWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the WebView is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.webview_t4i;
      WebView webviewT4i = ViewBindings.findChildViewById(rootView, id);
      if (webviewT4i == null) {
        break missingId;
      }

      return new FragmentEcadiaWebviewBinding((ConstraintLayout) rootView, root, webviewT4i);
    }
    // webview_t4i is the only lookup that can break, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
