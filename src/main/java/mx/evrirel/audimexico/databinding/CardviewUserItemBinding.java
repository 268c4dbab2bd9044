/*
 * Binds the cardview_user_item layout, holding a name text, an org text and a round picture under
 * a LinearLayout root. It has the group card's fields without the add icon. inflate builds the
 * view and passes it to bind, which returns the binding only when all three children are present.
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
import mx.evrirel.widgets.CircleImageView;

@SuppressWarnings("all")
public final class CardviewUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatItemName;

  @NonNull
  public final TextView chatItemOrg;

  @NonNull
  public final CircleImageView chatItemPicture;

  /**
   * Private; reached only from bind after all three lookups succeeded.
   */
  private CardviewUserItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chatItemName,
      @NonNull TextView chatItemOrg, @NonNull CircleImageView chatItemPicture) {
    this.rootView = rootView;
    this.chatItemName = chatItemName;
    this.chatItemOrg = chatItemOrg;
    this.chatItemPicture = chatItemPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.cardview_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view and later views are not searched, so the error always
    // names the earliest absent id in this order: name, org, picture.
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

      id = R.id.chat_item_picture;
      CircleImageView chatItemPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPicture == null) {
        break missingId;
      }

      return new CardviewUserItemBinding((LinearLayout) rootView, chatItemName, chatItemOrg,
          chatItemPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException with the resource name appended,
    // never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
