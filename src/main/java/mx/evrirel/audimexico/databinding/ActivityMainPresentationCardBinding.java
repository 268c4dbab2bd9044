/*
 * Holds typed references to the views of the activity_main_presentation_card layout, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind, and bind can also
 * be called directly on an existing tree. Bind finds each required child by id, wraps the included
 * header in a TemplateHeaderBinding and passes everything to the private constructor. Fields are
 * final and set once, so an instance stays tied to the tree it was bound to, and a missing child
 * makes bind throw rather than return a partial object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainPresentationCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as a ConstraintLayout,
   * the type bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewProfileImage;

  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final ImageView imvQrData;

  /**
   * Not a view but the nested binding built from the included header view; header children are
   * reached through it.
   */
  @NonNull
  public final TemplateHeaderBinding includeToolbar;

  @NonNull
  public final LinearLayout relative;

  @NonNull
  public final TextView txvEmailColaborator;

  @NonNull
  public final TextView txvNameColaborator;

  @NonNull
  public final TextView txvPhoneColaborator;

  @NonNull
  public final TextView txvPhonePersonalColaborator;

  @NonNull
  public final TextView txvPositionColaborator;

  @NonNull
  public final TextView txvUO;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a built instance is
   * null.
   */
  private ActivityMainPresentationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewProfileImage, @NonNull ImageView imvAvatar,
      @NonNull ImageView imvQrData, @NonNull TemplateHeaderBinding includeToolbar,
      @NonNull LinearLayout relative, @NonNull TextView txvEmailColaborator,
      @NonNull TextView txvNameColaborator, @NonNull TextView txvPhoneColaborator,
      @NonNull TextView txvPhonePersonalColaborator, @NonNull TextView txvPositionColaborator,
      @NonNull TextView txvUO) {
    this.rootView = rootView;
    this.cardViewProfileImage = cardViewProfileImage;
    this.imvAvatar = imvAvatar;
    this.imvQrData = imvQrData;
    this.includeToolbar = includeToolbar;
    this.relative = relative;
    this.txvEmailColaborator = txvEmailColaborator;
    this.txvNameColaborator = txvNameColaborator;
    this.txvPhoneColaborator = txvPhoneColaborator;
    this.txvPhonePersonalColaborator = txvPhonePersonalColaborator;
    this.txvPositionColaborator = txvPositionColaborator;
    this.txvUO = txvUO;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPresentationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPresentationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent still shapes the root's layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main_presentation_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPresentationCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.cardViewProfileImage;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what triggers the break.
      CardView cardViewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProfileImage == null) {
        break missingId;
      }

      id = R.id.imvAvatar;
      ImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imvQrData;
      ImageView imvQrData = ViewBindings.findChildViewById(rootView, id);
      if (imvQrData == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Fetched as a plain View because the included layout is wrapped by its own binding class on
      // the next step.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs between lookups, so the header's own binding happens before relative and the text
      // views are searched.
      TemplateHeaderBinding binding_includeToolbar = TemplateHeaderBinding.bind(includeToolbar);

      id = R.id.relative;
      LinearLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.txvEmailColaborator;
      TextView txvEmailColaborator = ViewBindings.findChildViewById(rootView, id);
      if (txvEmailColaborator == null) {
        break missingId;
      }

      id = R.id.txvNameColaborator;
      TextView txvNameColaborator = ViewBindings.findChildViewById(rootView, id);
      if (txvNameColaborator == null) {
        break missingId;
      }

      id = R.id.txvPhoneColaborator;
      TextView txvPhoneColaborator = ViewBindings.findChildViewById(rootView, id);
      if (txvPhoneColaborator == null) {
        break missingId;
      }

      id = R.id.txvPhonePersonalColaborator;
      TextView txvPhonePersonalColaborator = ViewBindings.findChildViewById(rootView, id);
      if (txvPhonePersonalColaborator == null) {
        break missingId;
      }

      id = R.id.txvPositionColaborator;
      TextView txvPositionColaborator = ViewBindings.findChildViewById(rootView, id);
      if (txvPositionColaborator == null) {
        break missingId;
      }

      id = R.id.txvUO;
      TextView txvUO = ViewBindings.findChildViewById(rootView, id);
      if (txvUO == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // would throw ClassCastException here.
      return new ActivityMainPresentationCardBinding((ConstraintLayout) rootView,
          cardViewProfileImage, imvAvatar, imvQrData, binding_includeToolbar, relative,
          txvEmailColaborator, txvNameColaborator, txvPhoneColaborator,
          txvPhonePersonalColaborator, txvPositionColaborator, txvUO);
    }
    // Example: if imvQrData is absent, id still holds R.id.imvQrData when the block is left, so
    // the message names that view and txvUO is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
