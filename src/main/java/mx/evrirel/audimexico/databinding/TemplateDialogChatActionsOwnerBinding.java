/*
 * Gives typed access to the views of the template_dialog_chat_actions_owner layout: a LinearLayout
 * root, three Buttons and one TextView. Both inflate overloads end in bind. bind looks up each
 * child by id and stops at the first one it cannot find; when all are found it passes the four
 * views and the root to the private constructor. The binding keeps no state beyond these final
 * references, each set once.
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

public final class TemplateDialogChatActionsOwnerBinding implements ViewBinding {
  /**
   * Same object that was handed to bind; getRoot returns it so the caller can attach or show the
   * whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatActiongroupDialogCancel;

  @NonNull
  public final Button chatActiongroupDialogDelete;

  @NonNull
  public final Button chatActiongroupDialogInfo;

  @NonNull
  public final TextView chatActiongroupDialogName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TemplateDialogChatActionsOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatActiongroupDialogCancel, @NonNull Button chatActiongroupDialogDelete,
      @NonNull Button chatActiongroupDialogInfo, @NonNull TextView chatActiongroupDialogName) {
    this.rootView = rootView;
    this.chatActiongroupDialogCancel = chatActiongroupDialogCancel;
    this.chatActiongroupDialogDelete = chatActiongroupDialogDelete;
    this.chatActiongroupDialogInfo = chatActiongroupDialogInfo;
    this.chatActiongroupDialogName = chatActiongroupDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDialogChatActionsOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // nowhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDialogChatActionsOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: a non-null parent still supplies LayoutParams for root,
    // and the inflater returns the layout's own root, not the parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.template_dialog_chat_actions_owner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogChatActionsOwnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so the exception names the earliest missing view;
      // with cancel present but delete and info absent, it reports chat_actiongroup_dialog_delete.
      id = R.id.chat_actiongroup_dialog_cancel;
      Button chatActiongroupDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatActiongroupDialogCancel == null) {
        break missingId;
      }

      id = R.id.chat_actiongroup_dialog_delete;
      Button chatActiongroupDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (chatActiongroupDialogDelete == null) {
        break missingId;
      }

      id = R.id.chat_actiongroup_dialog_info;
      Button chatActiongroupDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatActiongroupDialogInfo == null) {
        break missingId;
      }

      id = R.id.chat_actiongroup_dialog_name;
      TextView chatActiongroupDialogName = ViewBindings.findChildViewById(rootView, id);
      if (chatActiongroupDialogName == null) {
        break missingId;
      }

      // The root of the inflated layout must be a LinearLayout, or this cast throws
      // ClassCastException instead of the missing-view exception.
      return new TemplateDialogChatActionsOwnerBinding((LinearLayout) rootView,
          chatActiongroupDialogCancel, chatActiongroupDialogDelete, chatActiongroupDialogInfo,
          chatActiongroupDialogName);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "mx.evrirel.audimexico:id/chat_actiongroup_dialog_cancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
