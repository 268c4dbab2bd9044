/*
 * Binds the cardview_user_message layout, whose root is a CardView holding counter, last, name,
 * org and time texts plus a round picture. Both inflate overloads end in bind. bind first takes
 * the root itself as cardViewMessage, then looks up the six children in order. It returns the
 * binding or throws naming the first missing child.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.CircleImageView;

@SuppressWarnings("all")
public final class CardviewUserMessageBinding implements ViewBinding {
  /**
   * Same object as cardViewMessage; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewMessage;

  @NonNull
  public final TextView chatItemCounter;

  @NonNull
  public final TextView chatItemLast;

  @NonNull
  public final TextView chatItemName;

  @NonNull
  public final TextView chatItemOrg;

  @NonNull
  public final CircleImageView chatItemPicture;

  @NonNull
  public final TextView chatItemTime;

  /**
   * Private; only bind calls it, after every child lookup returned a view.
   */
  private CardviewUserMessageBinding(@NonNull CardView rootView, @NonNull CardView cardViewMessage,
      @NonNull TextView chatItemCounter, @NonNull TextView chatItemLast,
      @NonNull TextView chatItemName, @NonNull TextView chatItemOrg,
      @NonNull CircleImageView chatItemPicture, @NonNull TextView chatItemTime) {
    this.rootView = rootView;
    this.cardViewMessage = cardViewMessage;
    this.chatItemCounter = chatItemCounter;
    this.chatItemLast = chatItemLast;
    this.chatItemName = chatItemName;
    this.chatItemOrg = chatItemOrg;
    this.chatItemPicture = chatItemPicture;
    this.chatItemTime = chatItemTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUserMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the message card itself, so no lookup is done for it and it can never be the
      // missing view. A root that is not a CardView fails here with ClassCastException before any
      // child is checked.
      CardView cardViewMessage = (CardView) rootView;

      // From here each id is set before its lookup, so a break carries it to the error path. The
      // six checks run in the order counter, last, name, org, picture, time.
      id = R.id.chat_item_counter;
      TextView chatItemCounter = ViewBindings.findChildViewById(rootView, id);
      if (chatItemCounter == null) {
        break missingId;
      }

      id = R.id.chat_item_last;
      TextView chatItemLast = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLast == null) {
        break missingId;
      }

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

      id = R.id.chat_item_picture;
      CircleImageView chatItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPicture == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTime == null) {
        break missingId;
      }

      return new CardviewUserMessageBinding((CardView) rootView, cardViewMessage, chatItemCounter,
          chatItemLast, chatItemName, chatItemOrg, chatItemPicture, chatItemTime);
    }
    // Reached only by a break, so id always names one of the six children, never the card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
