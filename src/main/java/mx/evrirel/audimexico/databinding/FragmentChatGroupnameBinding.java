/*
 * Holds typed references to the views of the fragment_chat_groupname layout under a LinearLayout
 * root: a create button, a name field, two CircleImageViews, a total label, a RecyclerView of
 * users, a search container and an included loader. The loader is exposed as its own nested
 * binding rather than as a plain view. Inflating and binding follow one path: inflate produces the
 * root, and bind resolves every child in order. bind then either returns a complete instance or
 * throws for the first child that is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.CircleImageView;

public final class FragmentChatGroupnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included loader. Its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final TemplateLoaderBinding chatGroupLoader;

  @NonNull
  public final Button chatGroupnameCreate;

  @NonNull
  public final EditText chatGroupnameName;

  @NonNull
  public final CircleImageView chatGroupnamePicture;

  @NonNull
  public final CircleImageView chatGroupnameTake;

  @NonNull
  public final TextView chatGroupnameTotal;

  @NonNull
  public final RecyclerView chatGroupnameUsers;

  @NonNull
  public final LinearLayout chatMainSearch;

  private FragmentChatGroupnameBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateLoaderBinding chatGroupLoader, @NonNull Button chatGroupnameCreate,
      @NonNull EditText chatGroupnameName, @NonNull CircleImageView chatGroupnamePicture,
      @NonNull CircleImageView chatGroupnameTake, @NonNull TextView chatGroupnameTotal,
      @NonNull RecyclerView chatGroupnameUsers, @NonNull LinearLayout chatMainSearch) {
    this.rootView = rootView;
    this.chatGroupLoader = chatGroupLoader;
    this.chatGroupnameCreate = chatGroupnameCreate;
    this.chatGroupnameName = chatGroupnameName;
    this.chatGroupnamePicture = chatGroupnamePicture;
    this.chatGroupnameTake = chatGroupnameTake;
    this.chatGroupnameTotal = chatGroupnameTotal;
    this.chatGroupnameUsers = chatGroupnameUsers;
    this.chatMainSearch = chatMainSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGroupnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for resolving layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the root's layout params be built for that container, while false defers
    // attaching to the addView call. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_groupname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupnameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each id is stored before its search so that a break leaves id pointing at the missing
      // child. Nothing after that child is examined.
      id = R.id.chat_group_loader;
      // The loader is first found as a plain View, because only its presence is checked at this
      // level; the nested binding is built from it next.
      View chatGroupLoader = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupLoader == null) {
        break missingId;
      }
      // Runs only after the loader passed the null check. Any exception TemplateLoaderBinding.bind
      // throws leaves this method as it is and does not reach the missing-id report below.
      TemplateLoaderBinding binding_chatGroupLoader = TemplateLoaderBinding.bind(chatGroupLoader);

      id = R.id.chat_groupname_create;
      Button chatGroupnameCreate = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupnameCreate == null) {
        break missingId;
      }

      id = R.id.chat_groupname_name;
      EditText chatGroupnameName = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupnameName == null) {
        break missingId;
      }

      id = R.id.chat_groupname_picture;
      CircleImageView chatGroupnamePicture = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupnamePicture == null) {
        break missingId;
      }

      id = R.id.chat_groupname_take;
      CircleImageView chatGroupnameTake = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupnameTake == null) {
        break missingId;
      }

      id = R.id.chat_groupname_total;
      TextView chatGroupnameTotal = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupnameTotal == null) {
        break missingId;
      }

      id = R.id.chat_groupname_users;
      RecyclerView chatGroupnameUsers = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupnameUsers == null) {
        break missingId;
      }

      id = R.id.chat_main_search;
      LinearLayout chatMainSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatMainSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class ends in
      // ClassCastException despite all children being present.
      return new FragmentChatGroupnameBinding((LinearLayout) rootView, binding_chatGroupLoader,
          chatGroupnameCreate, chatGroupnameName, chatGroupnamePicture, chatGroupnameTake,
          chatGroupnameTotal, chatGroupnameUsers, chatMainSearch);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
