/*
 * Binds the person detail dialog layout, rooted in a CardView, to final typed fields for a close
 * image and seven text views. inflate builds the tree and passes it to bind. bind resolves all
 * eight children by id in a fixed order and then calls the private constructor. A child that
 * cannot be found ends binding with a NullPointerException naming it. No public field refers to
 * the root view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationDialogPersonDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot, since no public field points to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView orgDialogClose;

  @NonNull
  public final TextView orgDialogEmail;

  @NonNull
  public final TextView orgDialogExtension;

  @NonNull
  public final TextView orgDialogName;

  @NonNull
  public final TextView orgDialogPhone;

  @NonNull
  public final TextView orgDialogPosition;

  @NonNull
  public final TextView orgDialogUo;

  @NonNull
  public final TextView orgDialogUodescription;

  /**
   * Private, so instances exist only once all eight lookups in bind have succeeded.
   */
  private FragmentConfirmationDialogPersonDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView orgDialogClose, @NonNull TextView orgDialogEmail,
      @NonNull TextView orgDialogExtension, @NonNull TextView orgDialogName,
      @NonNull TextView orgDialogPhone, @NonNull TextView orgDialogPosition,
      @NonNull TextView orgDialogUo, @NonNull TextView orgDialogUodescription) {
    this.rootView = rootView;
    this.orgDialogClose = orgDialogClose;
    this.orgDialogEmail = orgDialogEmail;
    this.orgDialogExtension = orgDialogExtension;
    this.orgDialogName = orgDialogName;
    this.orgDialogPhone = orgDialogPhone;
    this.orgDialogPosition = orgDialogPosition;
    this.orgDialogUo = orgDialogUo;
    this.orgDialogUodescription = orgDialogUodescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDialogPersonDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogPersonDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and parent only provides layout params. addView below runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_confirmation_dialog_person_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDialogPersonDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the id of the failing view. The order runs
    // close, email, extension, name, phone, position, uo, uodescription. If both email and phone
    // are absent, the message names org_dialog_email.
    missingId: {
      id = R.id.org_dialog_close;
      ImageView orgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogClose == null) {
        break missingId;
      }

      id = R.id.org_dialog_email;
      TextView orgDialogEmail = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogEmail == null) {
        break missingId;
      }

      id = R.id.org_dialog_extension;
      TextView orgDialogExtension = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogExtension == null) {
        break missingId;
      }

      id = R.id.org_dialog_name;
      TextView orgDialogName = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogName == null) {
        break missingId;
      }

      id = R.id.org_dialog_phone;
      TextView orgDialogPhone = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogPhone == null) {
        break missingId;
      }

      id = R.id.org_dialog_position;
      TextView orgDialogPosition = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogPosition == null) {
        break missingId;
      }

      id = R.id.org_dialog_uo;
      TextView orgDialogUo = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogUo == null) {
        break missingId;
      }

      id = R.id.org_dialog_uodescription;
      TextView orgDialogUodescription = ViewBindings.findChildViewById(rootView, id);
      if (orgDialogUodescription == null) {
        break missingId;
      }

      // The CardView cast comes only after every lookup succeeds. So a missing child reports a
      // NullPointerException first, and a complete tree under a root that is not a CardView throws
      // ClassCastException here.
      return new FragmentConfirmationDialogPersonDetailBinding((CardView) rootView, orgDialogClose,
          orgDialogEmail, orgDialogExtension, orgDialogName, orgDialogPhone, orgDialogPosition,
          orgDialogUo, orgDialogUodescription);
    }
    // For example, a missing org_dialog_uo gives "Missing required view with ID:
    // mx.evrirel.audimexico:id/org_dialog_uo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
