/*
 * Gives typed access to the activity_login6 layout. An inflate call builds the view tree and hands
 * its root to bind, which resolves six required children by ID in a fixed order. The header and
 * loader includes are wrapped in their own bindings, while the guideline, image, title and yes
 * button are stored directly. The first absent view aborts with a NullPointerException that
 * carries its resource name. All fields are final and filled only through the private constructor.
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

public final class ActivityLogin6Binding implements ViewBinding {
  /**
   * Top-level RelativeLayout returned by getRoot; bind casts the given view to this type.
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
  public final TextView loginFaceIdTitle;

  @NonNull
  public final AppCompatButton loginFaceIdYesBtn;

  /**
   * Refers to the same view as rootView, because bind passes the one cast root into both fields.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityLogin6Binding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding header, @NonNull Guideline headerGuide,
      @NonNull TemplateLoaderBinding loader, @NonNull ImageView loginFaceIdImage,
      @NonNull TextView loginFaceIdTitle, @NonNull AppCompatButton loginFaceIdYesBtn,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.header = header;
    this.headerGuide = headerGuide;
    this.loader = loader;
    this.loginFaceIdImage = loginFaceIdImage;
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
  public static ActivityLogin6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always gets the layout's own root;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_login6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin6Binding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // id is updated before every lookup, so when a null result breaks out of this block, id still
    // identifies the view that could not be found.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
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
      // Building the loader's binding checks that include's own children, and it can throw before
      // the remaining lookups run.
      TemplateLoaderBinding binding_loader = TemplateLoaderBinding.bind(loader);

      id = R.id.loginFaceIdImage;
      ImageView loginFaceIdImage = ViewBindings.findChildViewById(rootView, id);
      if (loginFaceIdImage == null) {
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

      // The cast happens only after all six lookups succeed, so a root of the wrong type with
      // every child present throws ClassCastException rather than the missing-ID error.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityLogin6Binding((RelativeLayout) rootView, binding_header, headerGuide,
          binding_loader, loginFaceIdImage, loginFaceIdTitle, loginFaceIdYesBtn, root);
    }
    // The message uses the resource name, not the raw integer, so a failure reads as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
