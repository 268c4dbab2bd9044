/*
 * Binds the cardview_chat_header layout, a LinearLayout root with one required title TextView.
 * inflate creates the tree without attaching, optionally adds it to the parent, and calls bind.
 * bind resolves chat_header_title and returns the holder, or throws naming that ID.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewChatHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name is the camel-case form of the chat_header_title id.
   */
  @NonNull
  public final TextView chatHeaderTitle;

  private CardviewChatHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatHeaderTitle) {
    this.rootView = rootView;
    this.chatHeaderTitle = chatHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.cardview_chat_header, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewChatHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.chat_header_title;
      TextView chatHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderTitle == null) {
        break missingId;
      }

      // The root cast runs only after the title is found and throws ClassCastException if the root
      // is not a LinearLayout.
      return new CardviewChatHeaderBinding((LinearLayout) rootView, chatHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
