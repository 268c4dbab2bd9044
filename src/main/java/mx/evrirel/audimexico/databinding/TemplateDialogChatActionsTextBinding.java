/*
 * Gives typed access to the views of the template_dialog_chat_actions_text layout: a LinearLayout
 * root, two Buttons and a TextView. Either inflate overload inflates the layout and hands its root
 * to bind. bind finds the three children by id in a fixed order and builds the binding only when
 * all of them are present; otherwise it throws, naming the first absent id. The fields are final
 * and set once, so a binding always refers to the tree it was built from.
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

public final class TemplateDialogChatActionsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatActionDialogTextCancel;

  @NonNull
  public final Button chatActionDialogTextCopy;

  @NonNull
  public final TextView chatActionDialogUsername;

  private TemplateDialogChatActionsTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatActionDialogTextCancel, @NonNull Button chatActionDialogTextCopy,
      @NonNull TextView chatActionDialogUsername) {
    this.rootView = rootView;
    this.chatActionDialogTextCancel = chatActionDialogTextCancel;
    this.chatActionDialogTextCopy = chatActionDialogTextCopy;
    this.chatActionDialogUsername = chatActionDialogUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDialogChatActionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDialogChatActionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.template_dialog_chat_actions_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogChatActionsTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_action_dialog_text_cancel;
      // Order matters only for error reporting: if cancel exists but copy and username do not, the
      // message names chat_action_dialog_text_copy.
      Button chatActionDialogTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatActionDialogTextCancel == null) {
        break missingId;
      }

      id = R.id.chat_action_dialog_text_copy;
      Button chatActionDialogTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (chatActionDialogTextCopy == null) {
        break missingId;
      }

      id = R.id.chat_action_dialog_username;
      TextView chatActionDialogUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatActionDialogUsername == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new TemplateDialogChatActionsTextBinding((LinearLayout) rootView,
          chatActionDialogTextCancel, chatActionDialogTextCopy, chatActionDialogUsername);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
