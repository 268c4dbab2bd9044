/*
 * Binds the cardview_user_group layout: an add icon, name and org text views and a round picture
 * inside a LinearLayout root. The inflate overloads inflate the layout and hand it to bind. bind
 * resolves all four children once and returns them as final fields, or throws if any is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.CircleImageView;

@SuppressWarnings("all")
public final class CardviewUserGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatItemAdd;

  @NonNull
  public final TextView chatItemName;

  @NonNull
  public final TextView chatItemOrg;

  @NonNull
  public final CircleImageView chatItemPicture;

  private CardviewUserGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatItemAdd,
      @NonNull TextView chatItemName, @NonNull TextView chatItemOrg,
      @NonNull CircleImageView chatItemPicture) {
    this.rootView = rootView;
    this.chatItemAdd = chatItemAdd;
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
  public static CardviewUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind receives the new
    // view itself and not the parent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.cardview_user_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUserGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the absent view; for
    // example, a layout lacking chat_item_org passes two lookups, stops at the third, and the
    // error names chat_item_org.
    missingId: {
      id = R.id.chat_item_add;
      ImageView chatItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAdd == null) {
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

      return new CardviewUserGroupBinding((LinearLayout) rootView, chatItemAdd, chatItemName,
          chatItemOrg, chatItemPicture);
    }
    // getResourceName turns the integer id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
