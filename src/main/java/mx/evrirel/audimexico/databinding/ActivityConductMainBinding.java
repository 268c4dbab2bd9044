/*
 * Binds the activity_conduct_main layout: a ConstraintLayout root with a TextView, a
 * RelativeLayout, a Spinner, a FrameLayout, a WebView and an included header. inflate creates the
 * tree and calls bind, which resolves each child by ID and wraps the header include. It then
 * builds the instance, whose root field is the root view itself rather than a looked-up child. A
 * missing child ends binding with a NullPointerException naming its ID.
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

public final class ActivityConductMainBinding implements ViewBinding {
  /**
   * Backs getRoot; the same object is also stored in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailSubtitleConduct;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * The same object as rootView, exposed publicly; it comes from a cast, not an ID lookup.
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
  public final WebView webview;

  /**
   * Private; bind passes rootView twice, once as rootView and once as root.
   */
  private ActivityConductMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailSubtitleConduct, @NonNull TemplateHeaderBinding include,
      @NonNull ConstraintLayout root, @NonNull RelativeLayout spinnerContainer,
      @NonNull Spinner titleSpinner, @NonNull FrameLayout videoFrameSpinner,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.detailSubtitleConduct = detailSubtitleConduct;
    this.include = include;
    this.root = root;
    this.spinnerContainer = spinnerContainer;
    this.titleSpinner = titleSpinner;
    this.videoFrameSpinner = videoFrameSpinner;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConductMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_conduct_main, parent, false);
    // Manual attach; parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConductMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding the
    // failed ID.
    missingId: {
      id = R.id.detailSubtitleConduct;
      TextView detailSubtitleConduct = ViewBindings.findChildViewById(rootView, R.id.detailSubtitleConduct);
      if (detailSubtitleConduct == null) {
        break missingId;
      }

      id = R.id.include;
      // The header include is fetched as a plain View and validated by TemplateHeaderBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // findChildViewById only searches below rootView, so the root cannot be found by ID and is
      // cast directly; a non-ConstraintLayout root throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spinnerContainer;
      RelativeLayout spinnerContainer = ViewBindings.findChildViewById(rootView, R.id.spinnerContainer);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.title_spinner;
      Spinner titleSpinner = ViewBindings.findChildViewById(rootView, R.id.title_spinner);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.videoFrameSpinner;
      FrameLayout videoFrameSpinner = ViewBindings.findChildViewById(rootView, R.id.videoFrameSpinner);
      if (videoFrameSpinner == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last lookup; reaching the return means all five IDs were found under the root.
      WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        break missingId;
      }

      return new ActivityConductMainBinding((ConstraintLayout) rootView, detailSubtitleConduct,
          binding_include, root, spinnerContainer, titleSpinner, videoFrameSpinner, webview);
    }
    // Example: if title_spinner is missing, id equals R.id.title_spinner and its full resource
    // name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
