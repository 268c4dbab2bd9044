/*
 * Binds the user confirmation dialog layout to typed fields for its labels, displayed values and
 * three buttons. inflate builds the view tree and calls bind, which resolves each child by id in a
 * fixed order and throws on the first one absent. Unlike the other dialog bindings in this
 * package, no field besides rootView holds the root itself.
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

public final class FragmentConfirmationDialogUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the capitalized form of their layout ids, R.id.TitleUserControl and
   * R.id.TitleUserName, while txvUserControl and txvUserName come from ids written with
   * underscores.
   */
  @NonNull
  public final TextView TitleUserControl;

  @NonNull
  public final TextView TitleUserName;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView txvUserControl;

  @NonNull
  public final TextView txvUserName;

  private FragmentConfirmationDialogUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TitleUserControl, @NonNull TextView TitleUserName,
      @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull TextView txvUserControl, @NonNull TextView txvUserName) {
    this.rootView = rootView;
    this.TitleUserControl = TitleUserControl;
    this.TitleUserName = TitleUserName;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.txvUserControl = txvUserControl;
    this.txvUserName = txvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout root. addView then
    // attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_confirmation_dialog_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDialogUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, and any null result breaks out with id unchanged, so the
    // exception names the first missing view in lookup order.
    missingId: {
      id = R.id.TitleUserControl;
      TextView TitleUserControl = ViewBindings.findChildViewById(rootView, id);
      if (TitleUserControl == null) {
        break missingId;
      }

      id = R.id.TitleUserName;
      TextView TitleUserName = ViewBindings.findChildViewById(rootView, id);
      if (TitleUserName == null) {
        break missingId;
      }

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

      id = R.id.txv_userControl;
      TextView txvUserControl = ViewBindings.findChildViewById(rootView, id);
      if (txvUserControl == null) {
        break missingId;
      }

      id = R.id.txv_userName;
      TextView txvUserName = ViewBindings.findChildViewById(rootView, id);
      if (txvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast here throws ClassCastException, and this
      // happens only after all eight lookups have succeeded.
      return new FragmentConfirmationDialogUserBinding((ConstraintLayout) rootView,
          TitleUserControl, TitleUserName, acceptBtn, cancelBtn, dialogCloseBtn, dialogTitle,
          txvUserControl, txvUserName);
    }
    // Example: if TitleUserControl and TitleUserName are found but acceptBtn is not, id still
    // holds R.id.acceptBtn and the message ends with a resource name ending in id/acceptBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
