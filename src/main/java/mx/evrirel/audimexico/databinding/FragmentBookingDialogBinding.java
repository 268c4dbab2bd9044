/*
 * Binds the fragment_booking_dialog layout: a ConstraintLayout root with accept, cancel and close
 * buttons, two ImageViews, a title, a TextView body, an AudiTextView description and two more
 * TextViews. Both inflate overloads end in bind, which resolves ten children by id in declaration
 * order and builds the binding only when all are present. The first missing child ends the search
 * and is reported by resource name in a NullPointerException. linearLayout is the root view
 * itself, so there are eleven public fields but only ten id lookups.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.AudiTextView;

public final class FragmentBookingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AudiTextView textDescription;

  @NonNull
  public final TextView txvCancel;

  @NonNull
  public final TextView txvDescriptionReservation;

  private FragmentBookingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull ImageView cancelImage, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull ImageView dialogImage,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout linearLayout,
      @NonNull AudiTextView textDescription, @NonNull TextView txvCancel,
      @NonNull TextView txvDescriptionReservation) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.cancelImage = cancelImage;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogImage = dialogImage;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
    this.textDescription = textDescription;
    this.txvCancel = txvCancel;
    this.txvDescriptionReservation = txvDescriptionReservation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attachToRoot is false and attaching is done by
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order. If dialogImage is missing, id is R.id.dialogImage, and the
    // lookups for dialogTitle, the description and both later TextViews never run.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelImage;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      // dialogBody is a TextView in this layout, so a body view of another type with this id fails
      // the cast at this assignment rather than breaking out.
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogCloseBtn;
      ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // linearLayout is the root cast, the same object getRoot returns. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the last three lookups.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // The layout id is text_description while the field is textDescription. The view in the
      // layout must carry this id for the lookup to succeed.
      id = R.id.text_description;
      AudiTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.txvCancel;
      TextView txvCancel = ViewBindings.findChildViewById(rootView, id);
      if (txvCancel == null) {
        break missingId;
      }

      id = R.id.txvDescriptionReservation;
      TextView txvDescriptionReservation = ViewBindings.findChildViewById(rootView, id);
      if (txvDescriptionReservation == null) {
        break missingId;
      }

      return new FragmentBookingDialogBinding((ConstraintLayout) rootView, acceptBtn, cancelBtn,
          cancelImage, dialogBody, dialogCloseBtn, dialogImage, dialogTitle, linearLayout,
          textDescription, txvCancel, txvDescriptionReservation);
    }
    // Only reached through a break. The failed id becomes its full resource name, appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
