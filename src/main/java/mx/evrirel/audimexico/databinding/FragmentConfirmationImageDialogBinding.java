/*
 * Binds the image confirmation dialog layout, which has a title, a close button and an ImageView
 * but no accept or cancel buttons, to typed fields. inflate builds the tree and calls bind, which
 * finds each child by id and throws at the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root, since bind casts rootView into it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentConfirmationImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ImageView image, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.image = image;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root. addView attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirmation_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups, so a break carries the missing view's id to the
    // exception.
    missingId: {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentConfirmationImageDialogBinding((ConstraintLayout) rootView, dialogCloseBtn,
          dialogTitle, image, linearLayout);
    }
    // Example: if dialogCloseBtn and dialogTitle exist but image does not, id holds R.id.image and
    // the message shows a resource name ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
