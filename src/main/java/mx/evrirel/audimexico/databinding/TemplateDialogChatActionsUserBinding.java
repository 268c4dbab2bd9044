/*
 * Binds the template_dialog_chat_actions_user layout to a LinearLayout root, three Buttons and a
 * TextView. inflate builds the view tree and delegates to bind. bind resolves the four children in
 * the order they are declared. The first null result skips the constructor and ends in a
 * NullPointerException carrying that view's resource name. Callers use the public final fields
 * directly and use getRoot to place the layout.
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

public final class TemplateDialogChatActionsUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout rather than View, so callers need no cast.
   */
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
   * Private; bind calls it only once each argument has been found.
   */
  private TemplateDialogChatActionsUserBinding(@NonNull LinearLayout rootView,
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
  public static TemplateDialogChatActionsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDialogChatActionsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; the parent only
    // shapes the LayoutParams.
    View root = inflater.inflate(R.layout.template_dialog_chat_actions_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogChatActionsUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With every view present the block falls through to the return; if only
      // chat_action_dialog_info is missing, the first two lookups pass and the break leaves id set
      // to chat_action_dialog_info.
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

      // Needs the inflated root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new TemplateDialogChatActionsUserBinding((LinearLayout) rootView,
          chatActionDialogCancel, chatActionDialogDelete, chatActionDialogInfo,
          chatActionDialogUsername);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
