/*
 * Binds the passenger-validation confirmation dialog layout to typed fields: an accept button, a
 * close button, a title text and image, and a body text. Either inflate overload builds the layout
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves each child by id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find, and otherwise returns one instance holding all of them.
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

public final class FragmentConfirmationValidatePassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView dialogTitleImage;

  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentConfirmationValidatePassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ImageView dialogTitleImage, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.dialogTitleImage = dialogTitleImage;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationValidatePassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationValidatePassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView below does the
    // attaching. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirmation_validate_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationValidatePassengerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is updated before each check. If dialogCloseBtn is absent, the block ends with id still
    // set to R.id.dialogCloseBtn, and the later views are never looked up.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogCloseBtn;
      ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialogTitleImage;
      ImageView dialogTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleImage == null) {
        break missingId;
      }

      // This field is taken from the root by cast with no id check, so it and getRoot() return the
      // same object. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentConfirmationValidatePassengerBinding((ConstraintLayout) rootView,
          acceptBtn, dialogBody, dialogCloseBtn, dialogTitle, dialogTitleImage, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
