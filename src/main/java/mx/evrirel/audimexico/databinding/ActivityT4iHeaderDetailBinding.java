/*
 * Gives typed access to the views of the activity_t4i_header_detail layout: a subtitle text, a
 * header include, a spinner with its container and frame, and a WebView. bind checks each id in
 * turn and either returns a fully filled instance or throws naming the first absent id, so every
 * public field is non-null once built. The inflate overloads only create the view tree and
 * delegate to bind.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityT4iHeaderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailSubtitleT4I;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * The same object as the private rootView, exposed as a public field rather than found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout spinnerContainer;

  @NonNull
  public final Spinner titleSpinner;

  @NonNull
  public final FrameLayout videoFrameSpinner;

  @NonNull
  public final WebView webviewT4i;

  private ActivityT4iHeaderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailSubtitleT4I, @NonNull TemplateHeaderBinding include,
      @NonNull ConstraintLayout root, @NonNull RelativeLayout spinnerContainer,
      @NonNull Spinner titleSpinner, @NonNull FrameLayout videoFrameSpinner,
      @NonNull WebView webviewT4i) {
    this.rootView = rootView;
    this.detailSubtitleT4I = detailSubtitleT4I;
    this.include = include;
    this.root = root;
    this.spinnerContainer = spinnerContainer;
    this.titleSpinner = titleSpinner;
    this.videoFrameSpinner = videoFrameSpinner;
    this.webviewT4i = webviewT4i;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT4iHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT4iHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root itself, which bind needs.
    // A true attachToParent then adds that root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_t4i_header_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT4iHeaderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: if both the subtitle and the WebView were absent, the
      // exception would name detailSubtitleT4I because its check comes first.
      id = R.id.detailSubtitleT4I;
      TextView detailSubtitleT4I = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitleT4I == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // Not a lookup: the root itself is cast, so a root of another type fails with
      // ClassCastException here rather than reporting a missing id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spinnerContainer;
      RelativeLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.title_spinner;
      Spinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.videoFrameSpinner;
      FrameLayout videoFrameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameSpinner == null) {
        break missingId;
      }

      id = R.id.webview_t4i;
      WebView webviewT4i = ViewBindings.findChildViewById(rootView, id);
      if (webviewT4i == null) {
        break missingId;
      }

      return new ActivityT4iHeaderDetailBinding((ConstraintLayout) rootView, detailSubtitleT4I,
          binding_include, root, spinnerContainer, titleSpinner, videoFrameSpinner, webviewT4i);
    }
    // Turns the id of the failed lookup into its resource name, in package:type/entry form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
