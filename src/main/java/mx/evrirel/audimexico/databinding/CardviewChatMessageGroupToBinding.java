/*
 * Turns the cardview_chat_message_group_to layout into typed references. The layout is a
 * ConstraintLayout root with a LinearLayout, a CardView, an ImageView, a CircleImageView, four
 * TextViews and a Guideline. inflate creates the tree unattached, optionally adds it to the
 * parent, and hands it to bind. bind resolves all nine children in declaration order and fails on
 * the first one absent. The immutable holder is built only after every lookup succeeds and the
 * root cast holds.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.CircleImageView;

public final class CardviewChatMessageGroupToBinding implements ViewBinding {
  /**
   * Private root, typed as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout found by id inside the root; it is a separate view from the root.
   */
  @NonNull
  public final LinearLayout chatGroupMessageContainer;

  /**
   * CardView for the picture variant of a message, held separately from the plain text views.
   */
  @NonNull
  public final CardView chatGroupMessageContainerPicture;

  @NonNull
  public final TextView chatGroupMessageHeader;

  @NonNull
  public final ImageView chatGroupMessageImage;

  /**
   * Uses the custom CircleImageView type, so the layout must declare that class or a subclass for
   * this id.
   */
  @NonNull
  public final CircleImageView chatGroupMessagePicture;

  @NonNull
  public final TextView chatGroupMessageText;

  @NonNull
  public final TextView chatGroupMessageTime;

  @NonNull
  public final TextView chatGroupMessageUsername;

  /**
   * Field name kept as the guideline11 id.
   */
  @NonNull
  public final Guideline guideline11;

  private CardviewChatMessageGroupToBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatGroupMessageContainer,
      @NonNull CardView chatGroupMessageContainerPicture,
      @NonNull TextView chatGroupMessageHeader, @NonNull ImageView chatGroupMessageImage,
      @NonNull CircleImageView chatGroupMessagePicture, @NonNull TextView chatGroupMessageText,
      @NonNull TextView chatGroupMessageTime, @NonNull TextView chatGroupMessageUsername,
      @NonNull Guideline guideline11) {
    // Every field is final and assigned once; a holder always reflects the single view tree it was
    // bound to.
    this.rootView = rootView;
    this.chatGroupMessageContainer = chatGroupMessageContainer;
    this.chatGroupMessageContainerPicture = chatGroupMessageContainerPicture;
    this.chatGroupMessageHeader = chatGroupMessageHeader;
    this.chatGroupMessageImage = chatGroupMessageImage;
    this.chatGroupMessagePicture = chatGroupMessagePicture;
    this.chatGroupMessageText = chatGroupMessageText;
    this.chatGroupMessageTime = chatGroupMessageTime;
    this.chatGroupMessageUsername = chatGroupMessageUsername;
    this.guideline11 = guideline11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewChatMessageGroupToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewChatMessageGroupToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.cardview_chat_message_group_to, parent, false);
    // parent must be non-null when attachToParent is true; addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewChatMessageGroupToBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, so the reported ID is always
      // the earliest missing one in that list.
      id = R.id.chat_group_message_container;
      LinearLayout chatGroupMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessageContainer == null) {
        break missingId;
      }

      id = R.id.chat_group_message_container_picture;
      CardView chatGroupMessageContainerPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessageContainerPicture == null) {
        break missingId;
      }

      id = R.id.chat_group_message_header;
      TextView chatGroupMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessageHeader == null) {
        break missingId;
      }

      id = R.id.chat_group_message_image;
      ImageView chatGroupMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessageImage == null) {
        break missingId;
      }

      // The CircleImageView lookup relies on the declared type matching; another widget class here
      // fails the assignment at runtime.
      id = R.id.chat_group_message_picture;
      CircleImageView chatGroupMessagePicture = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessagePicture == null) {
        break missingId;
      }

      id = R.id.chat_group_message_text;
      TextView chatGroupMessageText = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessageText == null) {
        break missingId;
      }

      id = R.id.chat_group_message_time;
      TextView chatGroupMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_group_message_username;
      TextView chatGroupMessageUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupMessageUsername == null) {
        break missingId;
      }

      // Example: if chat_group_message_time and guideline11 are both absent, the block exits at
      // the time view, and guideline11 is never checked.
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a missing child is
      // reported before a wrong root type would be.
      return new CardviewChatMessageGroupToBinding((ConstraintLayout) rootView,
          chatGroupMessageContainer, chatGroupMessageContainerPicture, chatGroupMessageHeader,
          chatGroupMessageImage, chatGroupMessagePicture, chatGroupMessageText,
          chatGroupMessageTime, chatGroupMessageUsername, guideline11);
    }
    // The id still holds the last value assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, such as one ending in
    // id/guideline11.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
