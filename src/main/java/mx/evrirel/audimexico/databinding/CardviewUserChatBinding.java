/*
 * Binds the cardview_user_chat layout to typed fields: a send button, a picture, a text input and
 * the root LinearLayout. Callers either use one of the two inflate overloads, which end in bind,
 * or call bind on a view they already hold. bind resolves every child once, so the fields can then
 * be read without further lookups.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

@SuppressWarnings("all")
public final class CardviewUserChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatSendBtn;

  @NonNull
  public final ImageView chatSendPicture;

  @NonNull
  public final EditText chatSendText;

  /**
   * Holds the same LinearLayout as rootView, since bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout root;

  private CardviewUserChatBinding(@NonNull LinearLayout rootView, @NonNull Button chatSendBtn,
      @NonNull ImageView chatSendPicture, @NonNull EditText chatSendText,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.chatSendBtn = chatSendBtn;
    this.chatSendPicture = chatSendPicture;
    this.chatSendText = chatSendText;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's own parameters are resolved against it; attaching
    // is left to the next step, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cardview_user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUserChatBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in a fixed order and id always holds the one just tried, so the first
    // missing view breaks out of the block with its id ready for the message below.
    missingId: {
      id = R.id.chat_send_btn;
      Button chatSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatSendBtn == null) {
        break missingId;
      }

      id = R.id.chat_send_picture;
      ImageView chatSendPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatSendPicture == null) {
        break missingId;
      }

      id = R.id.chat_send_text;
      EditText chatSendText = ViewBindings.findChildViewById(rootView, id);
      if (chatSendText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout, even
      // when all three children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new CardviewUserChatBinding((LinearLayout) rootView, chatSendBtn, chatSendPicture,
          chatSendText, root);
    }
    // Reached only through a break. A missing view surfaces as a NullPointerException naming the
    // resource, e.g. "Missing required view with ID: mx.evrirel.audimexico:id/chat_send_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
