/*
 * Binds the group request dialog layout to final typed fields: two AppCompatButtons, an
 * ImageButton, a request text and a title. Callers use inflate, which builds the view tree and
 * hands it to bind. bind resolves the five children by id in a fixed order before calling the
 * private constructor. The first child not found ends binding with a NullPointerException naming
 * its resource, so a returned binding always has every field set.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationChatGrouptRequestDialogBinding implements ViewBinding {
  /**
   * Layout root. The same object is exposed as linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogRequestAccept;

  @NonNull
  public final ImageButton dialogRequestClose;

  @NonNull
  public final AppCompatButton dialogRequestRefuese;

  @NonNull
  public final TextView dialogRequestText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, and reached only from bind once each lookup has succeeded.
   */
  private FragmentConfirmationChatGrouptRequestDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogRequestAccept, @NonNull ImageButton dialogRequestClose,
      @NonNull AppCompatButton dialogRequestRefuese, @NonNull TextView dialogRequestText,
      @NonNull TextView dialogTitle, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.dialogRequestAccept = dialogRequestAccept;
    this.dialogRequestClose = dialogRequestClose;
    this.dialogRequestRefuese = dialogRequestRefuese;
    this.dialogRequestText = dialogRequestText;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationChatGrouptRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationChatGrouptRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent only provides layout params. addView
    // runs below only when attachToParent is true, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_confirmation_chat_groupt_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationChatGrouptRequestDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go accept, close, refuese, text, title. If both dialog_request_refuese and
    // dialogTitle were missing, the message would name dialog_request_refuese because it is
    // checked first.
    missingId: {
      id = R.id.dialog_request_accept;
      AppCompatButton dialogRequestAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestAccept == null) {
        break missingId;
      }

      id = R.id.dialog_request_close;
      ImageButton dialogRequestClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestClose == null) {
        break missingId;
      }

      id = R.id.dialog_request_refuese;
      AppCompatButton dialogRequestRefuese = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestRefuese == null) {
        break missingId;
      }

      id = R.id.dialog_request_text;
      TextView dialogRequestText = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This is a root cast, not a lookup. A root of another type throws ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new FragmentConfirmationChatGrouptRequestDialogBinding((LinearLayout) rootView,
          dialogRequestAccept, dialogRequestClose, dialogRequestRefuese, dialogRequestText,
          dialogTitle, linearLayout);
    }
    // For example, a missing request text gives "Missing required view with ID:
    // mx.evrirel.audimexico:id/dialog_request_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
