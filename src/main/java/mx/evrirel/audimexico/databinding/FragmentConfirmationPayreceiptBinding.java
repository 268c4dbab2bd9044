/*
 * Binds the views of fragment_confirmation_payreceipt to typed fields: a title and message, a
 * check box, an accept button and a close button under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind resolves the five children in a fixed order, throws on the
 * first one missing, and then calls the private constructor. The root is stored both as rootView
 * and as linearLayout, so the two fields point to the same view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationPayreceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching the children.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatButton payreceiptdialogAccept;

  @NonNull
  public final AppCompatCheckBox payreceiptdialogCheck;

  @NonNull
  public final ImageButton payreceiptdialogClose;

  @NonNull
  public final TextView payreceiptdialogMessage;

  @NonNull
  public final TextView payreceiptdialogTitle;

  private FragmentConfirmationPayreceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout,
      @NonNull AppCompatButton payreceiptdialogAccept,
      @NonNull AppCompatCheckBox payreceiptdialogCheck,
      @NonNull ImageButton payreceiptdialogClose, @NonNull TextView payreceiptdialogMessage,
      @NonNull TextView payreceiptdialogTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.payreceiptdialogAccept = payreceiptdialogAccept;
    this.payreceiptdialogCheck = payreceiptdialogCheck;
    this.payreceiptdialogClose = payreceiptdialogClose;
    this.payreceiptdialogMessage = payreceiptdialogMessage;
    this.payreceiptdialogTitle = payreceiptdialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationPayreceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationPayreceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind. attachToParent is
    // applied afterwards through addView, so a true flag with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_confirmation_payreceipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationPayreceiptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken first and with no null check because it is the root itself. The cast throws
      // ClassCastException if the layout root is of another type, before any child is searched.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // From here each id is written to id before its lookup so the failure path can name it. A
      // missing payreceiptdialog_accept is reported even when later views are missing as well.
      id = R.id.payreceiptdialog_accept;
      AppCompatButton payreceiptdialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (payreceiptdialogAccept == null) {
        break missingId;
      }

      id = R.id.payreceiptdialog_check;
      AppCompatCheckBox payreceiptdialogCheck = ViewBindings.findChildViewById(rootView, id);
      if (payreceiptdialogCheck == null) {
        break missingId;
      }

      id = R.id.payreceiptdialog_close;
      ImageButton payreceiptdialogClose = ViewBindings.findChildViewById(rootView, id);
      if (payreceiptdialogClose == null) {
        break missingId;
      }

      id = R.id.payreceiptdialog_message;
      TextView payreceiptdialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (payreceiptdialogMessage == null) {
        break missingId;
      }

      id = R.id.payreceiptdialog_title;
      TextView payreceiptdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (payreceiptdialogTitle == null) {
        break missingId;
      }

      return new FragmentConfirmationPayreceiptBinding((ConstraintLayout) rootView, linearLayout,
          payreceiptdialogAccept, payreceiptdialogCheck, payreceiptdialogClose,
          payreceiptdialogMessage, payreceiptdialogTitle);
    }
    // getResourceName turns id into its resource name, which is appended to "Missing required view
    // with ID: " to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
