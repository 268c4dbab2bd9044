/*
 * Binds the event confirmation dialog layout to typed fields for its title, body text, close
 * button and accept and cancel buttons. inflate builds the view tree and passes it to bind, which
 * resolves each child by id and throws on the first one not found. linearLayout and getRoot refer
 * to the same root ConstraintLayout.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationEventDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Set from the root view in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentConfirmationEventDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull TextView dialogBody, @NonNull ImageButton dialogCloseBtn,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root itself. addView attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirmation_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationEventDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break out of this block carries the first missing
    // view's id to the exception below.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentConfirmationEventDialogBinding((ConstraintLayout) rootView, acceptBtn,
          cancelBtn, dialogBody, dialogCloseBtn, dialogTitle, linearLayout);
    }
    // Example: with acceptBtn and cancelBtn present but dialogBody absent, id is R.id.dialogBody
    // and the message shows its resource name ending in id/dialogBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
