/*
 * Binds the chat text request dialog layout to final typed fields: three AppCompatButtons, an
 * ImageButton, a request text and a title. inflate builds the view tree and passes it to bind.
 * bind resolves all six children by id in a fixed order and only then runs the private
 * constructor. Any child not found ends binding with a NullPointerException naming the first
 * missing resource, so a returned binding never has a null field.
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

public final class FragmentConfirmationChatTextRequestDialogBinding implements ViewBinding {
  /**
   * Layout root. bind also passes it as linearLayout, so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogRequestChatAccept;

  @NonNull
  public final ImageButton dialogRequestChatClose;

  @NonNull
  public final AppCompatButton dialogRequestChatRefuese;

  @NonNull
  public final AppCompatButton dialogRequestChatRefueseAndBlock;

  @NonNull
  public final TextView dialogRequestChatText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so only bind creates instances, after all six lookups succeed.
   */
  private FragmentConfirmationChatTextRequestDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogRequestChatAccept,
      @NonNull ImageButton dialogRequestChatClose,
      @NonNull AppCompatButton dialogRequestChatRefuese,
      @NonNull AppCompatButton dialogRequestChatRefueseAndBlock,
      @NonNull TextView dialogRequestChatText, @NonNull TextView dialogTitle,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.dialogRequestChatAccept = dialogRequestChatAccept;
    this.dialogRequestChatClose = dialogRequestChatClose;
    this.dialogRequestChatRefuese = dialogRequestChatRefuese;
    this.dialogRequestChatRefueseAndBlock = dialogRequestChatRefueseAndBlock;
    this.dialogRequestChatText = dialogRequestChatText;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationChatTextRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationChatTextRequestDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params. The manual addView below
    // runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirmation_chat_text_request_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationChatTextRequestDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves the failing one for the message.
    // The order is accept, close, refuese, refuese_and_block, text, title. If both refuese buttons
    // are missing, the message names dialog_request_chat_refuese, the first one checked.
    missingId: {
      id = R.id.dialog_request_chat_accept;
      AppCompatButton dialogRequestChatAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestChatAccept == null) {
        break missingId;
      }

      id = R.id.dialog_request_chat_close;
      ImageButton dialogRequestChatClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestChatClose == null) {
        break missingId;
      }

      id = R.id.dialog_request_chat_refuese;
      AppCompatButton dialogRequestChatRefuese = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestChatRefuese == null) {
        break missingId;
      }

      // Checked separately from dialog_request_chat_refuese; either one missing fails the whole
      // bind.
      id = R.id.dialog_request_chat_refuese_and_block;
      AppCompatButton dialogRequestChatRefueseAndBlock = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestChatRefueseAndBlock == null) {
        break missingId;
      }

      id = R.id.dialog_request_chat_text;
      TextView dialogRequestChatText = ViewBindings.findChildViewById(rootView, id);
      if (dialogRequestChatText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is reused, not looked up. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new FragmentConfirmationChatTextRequestDialogBinding((LinearLayout) rootView,
          dialogRequestChatAccept, dialogRequestChatClose, dialogRequestChatRefuese,
          dialogRequestChatRefueseAndBlock, dialogRequestChatText, dialogTitle, linearLayout);
    }
    // For example, a missing dialogTitle gives "Missing required view with ID:
    // mx.evrirel.audimexico:id/dialogTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
