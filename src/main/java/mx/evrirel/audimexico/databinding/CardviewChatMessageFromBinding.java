/*
 * Binds the cardview_chat_message_from layout: a ConstraintLayout root with two CardViews, an
 * ImageView, three TextViews and a Guideline. inflate builds the tree detached, adds it to a
 * parent only on request, and passes the root to bind. bind resolves all seven children in a fixed
 * order and returns the holder only when every one is present. The first missing child in that
 * order is named in the exception. The root is cast to ConstraintLayout only at the end.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewChatMessageFromBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate CardViews are held for the picture variant and the text variant, so a caller can
   * reach each one independently.
   */
  @NonNull
  public final CardView chatMessageContainerPicture;

  @NonNull
  public final CardView chatMessageContainerText;

  @NonNull
  public final ImageView chatMessageToPicture;

  @NonNull
  public final TextView chatMessageToPicturetime;

  @NonNull
  public final TextView chatMessageToText;

  @NonNull
  public final TextView chatMessageToTime;

  /**
   * Field name is taken unchanged from the guideline10 id.
   */
  @NonNull
  public final Guideline guideline10;

  private CardviewChatMessageFromBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView chatMessageContainerPicture, @NonNull CardView chatMessageContainerText,
      @NonNull ImageView chatMessageToPicture, @NonNull TextView chatMessageToPicturetime,
      @NonNull TextView chatMessageToText, @NonNull TextView chatMessageToTime,
      @NonNull Guideline guideline10) {
    // All eight references are final and fixed at construction; they follow the view tree passed
    // to bind and never change.
    this.rootView = rootView;
    this.chatMessageContainerPicture = chatMessageContainerPicture;
    this.chatMessageContainerText = chatMessageContainerText;
    this.chatMessageToPicture = chatMessageToPicture;
    this.chatMessageToPicturetime = chatMessageToPicturetime;
    this.chatMessageToText = chatMessageToText;
    this.chatMessageToTime = chatMessageToTime;
    this.guideline10 = guideline10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewChatMessageFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewChatMessageFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.cardview_chat_message_from, parent, false);
    // When the flag is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewChatMessageFromBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.chat_message_container_picture;
      CardView chatMessageContainerPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContainerPicture == null) {
        break missingId;
      }

      id = R.id.chat_message_container_text;
      CardView chatMessageContainerText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContainerText == null) {
        break missingId;
      }

      // The field names say "To" while the layout is "from"; the code binds them exactly as the
      // ids declare.
      id = R.id.chat_message_to_picture;
      ImageView chatMessageToPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageToPicture == null) {
        break missingId;
      }

      id = R.id.chat_message_to_picturetime;
      TextView chatMessageToPicturetime = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageToPicturetime == null) {
        break missingId;
      }

      id = R.id.chat_message_to_text;
      TextView chatMessageToText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageToText == null) {
        break missingId;
      }

      id = R.id.chat_message_to_time;
      TextView chatMessageToTime = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageToTime == null) {
        break missingId;
      }

      // Example: with only guideline10 absent, all six earlier lookups succeed, then the block
      // exits here and the message names guideline10.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      // Reached only after all seven children are found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CardviewChatMessageFromBinding((ConstraintLayout) rootView,
          chatMessageContainerPicture, chatMessageContainerText, chatMessageToPicture,
          chatMessageToPicturetime, chatMessageToText, chatMessageToTime, guideline10);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
