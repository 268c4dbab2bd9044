/*
 * Inflates or wraps a header-detail layout and exposes its subtitle text, spinner container, title
 * spinner, video frame and web view as typed fields. Both inflate overloads end in bind, which
 * finds each child by id in a fixed order and builds the instance only when all are present. The
 * first missing id stops the lookups and is named in a NullPointerException. getRoot and the root
 * field return the same top ConstraintLayout.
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

public final class ActivityEcadiaHeaderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailSubtitleT4I;

  /**
   * Same object as rootView; the layout's top view is exposed under this name as a public field as
   * well.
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

  private ActivityEcadiaHeaderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailSubtitleT4I, @NonNull ConstraintLayout root,
      @NonNull RelativeLayout spinnerContainer, @NonNull Spinner titleSpinner,
      @NonNull FrameLayout videoFrameSpinner, @NonNull WebView webviewT4i) {
    this.rootView = rootView;
    this.detailSubtitleT4I = detailSubtitleT4I;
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
  public static ActivityEcadiaHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, since the inflater never
   * attaches the view itself.
   */
  @NonNull
  public static ActivityEcadiaHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ecadia_header_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcadiaHeaderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set, so the error names the first missing view in
    // this order.
    missingId: {
      id = R.id.detailSubtitleT4I;
      TextView detailSubtitleT4I = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitleT4I == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, because findChildViewById searches only
      // below the root and would not find the root itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spinnerContainer;
      RelativeLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case, so title_spinner fills
      // titleSpinner and webview_t4i fills webviewT4i.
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

      // Reached only when every lookup succeeded; rootView is passed twice, once as rootView and
      // once as root.
      return new ActivityEcadiaHeaderDetailBinding((ConstraintLayout) rootView, detailSubtitleT4I,
          root, spinnerContainer, titleSpinner, videoFrameSpinner, webviewT4i);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
