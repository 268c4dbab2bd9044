/*
 * Wraps the template_dialog_chat_actions_group layout: a LinearLayout root whose three Buttons and
 * one TextView are exposed as final fields. inflate builds the tree and passes the root to bind,
 * which finds each child by id in order, throws a NullPointerException naming the first absent id,
 * and otherwise calls the private constructor. No listeners or text are set here, so the caller
 * wires each button after binding.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateDialogChatActionsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatActionDialogCancel;

  @NonNull
  public final Button chatActionDialogDelete;

  @NonNull
  public final Button chatActionDialogInfo;

  @NonNull
  public final TextView chatActionDialogUsername;

  /**
   * Private, so instances come only from bind; the three Button parameters share a type, so their
   * order must match the lookups or the wrong buttons get wired.
   */
  private TemplateDialogChatActionsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatActionDialogCancel, @NonNull Button chatActionDialogDelete,
      @NonNull Button chatActionDialogInfo, @NonNull TextView chatActionDialogUsername) {
    this.rootView = rootView;
    this.chatActionDialogCancel = chatActionDialogCancel;
    this.chatActionDialogDelete = chatActionDialogDelete;
    this.chatActionDialogInfo = chatActionDialogInfo;
    this.chatActionDialogUsername = chatActionDialogUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDialogChatActionsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so root is the layout's own root; attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static TemplateDialogChatActionsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_dialog_chat_actions_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogChatActionsGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to it and skips the return; for example, a layout
    // lacking chat_action_dialog_info reports that id, and chat_action_dialog_username is not
    // searched.
    missingId: {
      id = R.id.chat_action_dialog_cancel;
      Button chatActionDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatActionDialogCancel == null) {
        break missingId;
      }

      id = R.id.chat_action_dialog_delete;
      Button chatActionDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (chatActionDialogDelete == null) {
        break missingId;
      }

      id = R.id.chat_action_dialog_info;
      Button chatActionDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatActionDialogInfo == null) {
        break missingId;
      }

      id = R.id.chat_action_dialog_username;
      TextView chatActionDialogUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatActionDialogUsername == null) {
        break missingId;
      }

      return new TemplateDialogChatActionsGroupBinding((LinearLayout) rootView,
          chatActionDialogCancel, chatActionDialogDelete, chatActionDialogInfo,
          chatActionDialogUsername);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
