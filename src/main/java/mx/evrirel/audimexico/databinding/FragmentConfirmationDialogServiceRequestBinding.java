/*
 * Binds the service-request confirmation layout to typed view fields. inflate builds the view tree
 * and passes it to bind, which looks up every required child by id and throws at the first one
 * missing. The resulting holder is immutable, and getRoot returns the layout's ConstraintLayout
 * root.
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

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationDialogServiceRequestBinding implements ViewBinding {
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
  public final TextView emailLabel;

  @NonNull
  public final TextInputEditText emailValue;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentConfirmationDialogServiceRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull TextView emailLabel, @NonNull TextInputEditText emailValue,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDialogServiceRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogServiceRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned View is the layout root, not the parent,
    // while a non-null parent still supplies layout params. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_confirmation_dialog_service_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDialogServiceRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first absent view in the order below.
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

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextInputEditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentConfirmationDialogServiceRequestBinding((ConstraintLayout) rootView,
          acceptBtn, dialogBody, dialogCloseBtn, dialogTitle, emailLabel, emailValue,
          linearLayout);
    }
    // Example: if acceptBtn through emailLabel are found but emailValue is not, id still holds
    // R.id.emailValue and the message ends with its resource name, one ending in id/emailValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
