/*
 * Binds the two-button confirmation dialog layout to typed fields, so callers reach its buttons,
 * title, guideline and spacing views without repeated lookups. The inflate overloads create the
 * layout and hand the root to bind, and a caller holding an already inflated root can call bind
 * directly. bind checks each required child in a fixed order. It either builds one instance or
 * throws a NullPointerException naming the first absent id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationTwoBtnDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dialogBtn;

  @NonNull
  public final AppCompatButton dialogBtn2;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final Space space2;

  private FragmentConfirmationTwoBtnDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dialogBtn, @NonNull AppCompatButton dialogBtn2,
      @NonNull TextView dialogTitle, @NonNull Guideline guideline,
      @NonNull ConstraintLayout linearLayout, @NonNull Space space2) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogBtn2 = dialogBtn2;
    this.dialogTitle = dialogTitle;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving attachment to the check below. If attachToParent is true and parent
    // is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_confirmation_two_btn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationTwoBtnDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id always holds the id just tried, so after a break it names the absent view. If dialogBtn
    // and dialogTitle are both absent, the message reports dialogBtn because it is checked first.
    missingId: {
      id = R.id.dialogBtn;
      AppCompatButton dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialogBtn2;
      AppCompatButton dialogBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn2 == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // This field is the root itself rather than the result of a lookup, so it never takes the
      // missing-id path. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      return new FragmentConfirmationTwoBtnDialogBinding((ConstraintLayout) rootView, dialogBtn,
          dialogBtn2, dialogTitle, guideline, linearLayout, space2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
