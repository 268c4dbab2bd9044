/*
 * Holds typed references to the views of the fragment_chat_contacts layout: a back button, cancel
 * and group buttons, a search container with its EditText, a RecyclerView of users and a results
 * label under a LinearLayout root. The layout can be inflated here, optionally attached to a
 * parent, or an existing root can be passed to bind. bind resolves all seven children in a fixed
 * order and returns a populated instance, or throws naming the first child it could not find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentChatContactsBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton chatContactsBack;

  @NonNull
  public final AppCompatButton chatContactsCancel;

  @NonNull
  public final AppCompatButton chatContactsGroup;

  @NonNull
  public final LinearLayout chatContactsSearch;

  @NonNull
  public final EditText chatContactsSearchview;

  @NonNull
  public final RecyclerView chatContactsUsers;

  @NonNull
  public final TextView chatMainResults;

  private FragmentChatContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton chatContactsBack, @NonNull AppCompatButton chatContactsCancel,
      @NonNull AppCompatButton chatContactsGroup, @NonNull LinearLayout chatContactsSearch,
      @NonNull EditText chatContactsSearchview, @NonNull RecyclerView chatContactsUsers,
      @NonNull TextView chatMainResults) {
    this.rootView = rootView;
    this.chatContactsBack = chatContactsBack;
    this.chatContactsCancel = chatContactsCancel;
    this.chatContactsGroup = chatContactsGroup;
    this.chatContactsSearch = chatContactsSearch;
    this.chatContactsSearchview = chatContactsSearchview;
    this.chatContactsUsers = chatContactsUsers;
    this.chatMainResults = chatMainResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so any layout params on the root are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent only affects how the root's layout params are created; false keeps it
    // detached until addView runs below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatContactsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is updated before each search. On any null result control breaks out with id still set
      // to the child that failed, and the children after it are never searched.
      id = R.id.chat_contacts_back;
      ImageButton chatContactsBack = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsBack == null) {
        break missingId;
      }

      id = R.id.chat_contacts_cancel;
      AppCompatButton chatContactsCancel = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsCancel == null) {
        break missingId;
      }

      id = R.id.chat_contacts_group;
      AppCompatButton chatContactsGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsGroup == null) {
        break missingId;
      }

      id = R.id.chat_contacts_search;
      // The search container and the EditText below are looked up separately, so each needs its
      // own id in the layout.
      LinearLayout chatContactsSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsSearch == null) {
        break missingId;
      }

      id = R.id.chat_contacts_searchview;
      EditText chatContactsSearchview = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsSearchview == null) {
        break missingId;
      }

      id = R.id.chat_contacts_users;
      RecyclerView chatContactsUsers = ViewBindings.findChildViewById(rootView, id);
      if (chatContactsUsers == null) {
        break missingId;
      }

      id = R.id.chat_main_results;
      TextView chatMainResults = ViewBindings.findChildViewById(rootView, id);
      if (chatMainResults == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after every child was found.
      return new FragmentChatContactsBinding((LinearLayout) rootView, chatContactsBack,
          chatContactsCancel, chatContactsGroup, chatContactsSearch, chatContactsSearchview,
          chatContactsUsers, chatMainResults);
    }
    // Builds the message from the resource name of the failing id, for example a name ending in
    // chat_contacts_users when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
