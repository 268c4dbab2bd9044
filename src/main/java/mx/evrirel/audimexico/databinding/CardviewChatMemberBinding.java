/*
 * Binds the cardview_chat_member layout: a RelativeLayout root holding a name text, an org text, a
 * CircleImageView picture and a LinearLayout. inflate builds the tree unattached, adds it to a
 * parent on request, and delegates to bind. bind finds the four children in that fixed order and
 * returns the holder only if all are present. The first absent one is named in the exception.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.CircleImageView;

public final class CardviewChatMemberBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatItemName;

  @NonNull
  public final TextView chatItemOrg;

  /**
   * Typed as the custom CircleImageView, so the layout must use that class or a subclass under
   * this id.
   */
  @NonNull
  public final CircleImageView chatItemPicture;

  /**
   * A LinearLayout child that is found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout chatMainMember;

  private CardviewChatMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatItemName, @NonNull TextView chatItemOrg,
      @NonNull CircleImageView chatItemPicture, @NonNull LinearLayout chatMainMember) {
    this.rootView = rootView;
    this.chatItemName = chatItemName;
    this.chatItemOrg = chatItemOrg;
    this.chatItemPicture = chatItemPicture;
    this.chatMainMember = chatMainMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout params from the XML root are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the value passed to bind is the layout root.
    View root = inflater.inflate(R.layout.cardview_chat_member, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewChatMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.chat_item_name;
      TextView chatItemName = ViewBindings.findChildViewById(rootView, id);
      if (chatItemName == null) {
        break missingId;
      }

      id = R.id.chat_item_org;
      TextView chatItemOrg = ViewBindings.findChildViewById(rootView, id);
      if (chatItemOrg == null) {
        break missingId;
      }

      // The lookup result is assigned to the declared CircleImageView type, so a different widget
      // class under this id fails the assignment at runtime.
      id = R.id.chat_item_picture;
      CircleImageView chatItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPicture == null) {
        break missingId;
      }

      id = R.id.chat_main_member;
      LinearLayout chatMainMember = ViewBindings.findChildViewById(rootView, id);
      if (chatMainMember == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so any missing child is reported before a wrong root
      // type would be.
      return new CardviewChatMemberBinding((RelativeLayout) rootView, chatItemName, chatItemOrg,
          chatItemPicture, chatMainMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
