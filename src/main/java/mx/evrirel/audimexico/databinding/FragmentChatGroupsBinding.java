/*
 * Holds typed references to the views of the fragment_chat_groups layout: a search container and
 * its EditText, a cancel button, a counter label, a next button, a RecyclerView of users and a
 * further LinearLayout, all under a LinearLayout root. Callers obtain an instance by inflating the
 * layout or by binding an existing root. bind searches for every child in a fixed order, then
 * returns a fully populated instance or throws naming the first absent child.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentChatGroupsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is not exposed as any of the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatContactsSearch;

  @NonNull
  public final ImageButton chatGroupCancel;

  @NonNull
  public final TextView chatGroupCounter;

  @NonNull
  public final Button chatGroupNext;

  @NonNull
  public final EditText chatGroupSearchview;

  @NonNull
  public final RecyclerView chatGroupUsers;

  @NonNull
  public final LinearLayout linearLayout8;

  private FragmentChatGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatContactsSearch, @NonNull ImageButton chatGroupCancel,
      @NonNull TextView chatGroupCounter, @NonNull Button chatGroupNext,
      @NonNull EditText chatGroupSearchview, @NonNull RecyclerView chatGroupUsers,
      @NonNull LinearLayout linearLayout8) {
    this.rootView = rootView;
    this.chatContactsSearch = chatContactsSearch;
    this.chatGroupCancel = chatGroupCancel;
    this.chatGroupCounter = chatGroupCounter;
    this.chatGroupNext = chatGroupNext;
    this.chatGroupSearchview = chatGroupSearchview;
    this.chatGroupUsers = chatGroupUsers;
    this.linearLayout8 = linearLayout8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; false leaves attaching to the
    // addView call below. When attachToParent is true, a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_chat_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is assigned before every search, so a break out of the block carries the id of the
      // first missing child. Lookups after it are skipped.
      id = R.id.chat_contacts_search;
      LinearLayout chatContactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsSearch == null) {
        break missingId;
      }

      id = R.id.chat_group_cancel;
      ImageButton chatGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupCancel == null) {
        break missingId;
      }

      id = R.id.chat_group_counter;
      TextView chatGroupCounter = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupCounter == null) {
        break missingId;
      }

      id = R.id.chat_group_next;
      Button chatGroupNext = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupNext == null) {
        break missingId;
      }

      id = R.id.chat_group_searchview;
      EditText chatGroupSearchview = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupSearchview == null) {
        break missingId;
      }

      id = R.id.chat_group_users;
      RecyclerView chatGroupUsers = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupUsers == null) {
        break missingId;
      }

      // linearLayout8 is a child found by its own id, not the root itself, so it is subject to the
      // same missing-view check.
      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type throws ClassCastException at
      // this point.
      return new FragmentChatGroupsBinding((LinearLayout) rootView, chatContactsSearch,
          chatGroupCancel, chatGroupCounter, chatGroupNext, chatGroupSearchview, chatGroupUsers,
          linearLayout8);
    }
    // Turns the failing id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
