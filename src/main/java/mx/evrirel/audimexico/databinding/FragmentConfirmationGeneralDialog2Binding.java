/*
 * Binds the second general confirmation dialog layout to typed fields, adding an ImageView icon to
 * the title, body, close, accept and cancel views. inflate creates the tree and calls bind, which
 * looks up each required child by id and throws at the first one absent. The root ConstraintLayout
 * is reachable through both getRoot and linearLayout.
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

public final class FragmentConfirmationGeneralDialog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.ImgviewIcon, which bind checks first, so a layout missing this icon is
   * reported before any other absent view.
   */
  @NonNull
  public final ImageView ImgviewIcon;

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
   * Refers to the root view, assigned by cast in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentConfirmationGeneralDialog2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImgviewIcon, @NonNull AppCompatButton acceptBtn,
      @NonNull AppCompatButton cancelBtn, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.ImgviewIcon = ImgviewIcon;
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
  public static FragmentConfirmationGeneralDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationGeneralDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root. The explicit addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirmation_general_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationGeneralDialog2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id at the view that failed.
    missingId: {
      id = R.id.ImgviewIcon;
      ImageView ImgviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImgviewIcon == null) {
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

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentConfirmationGeneralDialog2Binding((ConstraintLayout) rootView, ImgviewIcon,
          acceptBtn, cancelBtn, dialogBody, dialogCloseBtn, dialogTitle, linearLayout);
    }
    // Example: if ImgviewIcon is found but acceptBtn is not, id is R.id.acceptBtn, and
    // getResourceName gives a name ending in id/acceptBtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
