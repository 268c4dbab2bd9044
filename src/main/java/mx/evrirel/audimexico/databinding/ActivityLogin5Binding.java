/*
 * Holds typed references to the views of the activity_login5 layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, wraps the header and loader includes in their own
 * bindings, and throws a NullPointerException naming the first ID it cannot find. Every field is
 * final and set once by the private constructor, so each instance describes exactly one inflated
 * tree.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityLogin5Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts it to RelativeLayout, so a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateHeaderBinding header;

  @NonNull
  public final Guideline headerGuide;

  @NonNull
  public final TemplateLoaderBinding loader;

  @NonNull
  public final ImageView loginFaceIdImage;

  @NonNull
  public final AppCompatButton loginFaceIdNoBtn;

  @NonNull
  public final TextView loginFaceIdSubtitle;

  @NonNull
  public final TextView loginFaceIdTitle;

  @NonNull
  public final AppCompatButton loginFaceIdYesBtn;

  /**
   * Holds the same object as rootView, because bind passes the one cast root view into both
   * constructor slots.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityLogin5Binding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding header, @NonNull Guideline headerGuide,
      @NonNull TemplateLoaderBinding loader, @NonNull ImageView loginFaceIdImage,
      @NonNull AppCompatButton loginFaceIdNoBtn, @NonNull TextView loginFaceIdSubtitle,
      @NonNull TextView loginFaceIdTitle, @NonNull AppCompatButton loginFaceIdYesBtn,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.header = header;
    this.headerGuide = headerGuide;
    this.loader = loader;
    this.loginFaceIdImage = loginFaceIdImage;
    this.loginFaceIdNoBtn = loginFaceIdNoBtn;
    this.loginFaceIdSubtitle = loginFaceIdSubtitle;
    this.loginFaceIdTitle = loginFaceIdTitle;
    this.loginFaceIdYesBtn = loginFaceIdYesBtn;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater applies no container layout parameters and the returned
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root still gets layout
    // parameters from parent and bind always receives the inflated root itself. Attaching is then
    // done by hand, which requires parent to be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_login5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin5Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor. id is assigned
    // before each lookup, so after a break it still holds the missing ID; if only the no button is
    // absent, id is R.id.loginFaceIdNoBtn.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout, so a separate binding is built from the found view, and
      // that bind call may throw in turn if the include lacks its own children.
      TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

      id = R.id.headerGuide;
      Guideline headerGuide = ViewBindings.findChildViewById(rootView, id);
      if (headerGuide == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      TemplateLoaderBinding binding_loader = TemplateLoaderBinding.bind(loader);

      id = R.id.loginFaceIdImage;
      ImageView loginFaceIdImage = ViewBindings.findChildViewById(rootView, id);
      if (loginFaceIdImage == null) {
        break missingId;
      }

      id = R.id.loginFaceIdNoBtn;
      AppCompatButton loginFaceIdNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginFaceIdNoBtn == null) {
        break missingId;
      }

      id = R.id.loginFaceIdSubtitle;
      TextView loginFaceIdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginFaceIdSubtitle == null) {
        break missingId;
      }

      id = R.id.loginFaceIdTitle;
      TextView loginFaceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginFaceIdTitle == null) {
        break missingId;
      }

      id = R.id.loginFaceIdYesBtn;
      AppCompatButton loginFaceIdYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginFaceIdYesBtn == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityLogin5Binding((RelativeLayout) rootView, binding_header, headerGuide,
          binding_loader, loginFaceIdImage, loginFaceIdNoBtn, loginFaceIdSubtitle, loginFaceIdTitle,
          loginFaceIdYesBtn, root);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. Only
    // the first missing view is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
