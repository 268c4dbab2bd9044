/*
 * Holds typed references to the views of the activity_chat_detail_group layout, so callers do not
 * repeat ID lookups. Both inflate methods end in bind, and a caller with an already inflated root
 * can call bind directly. bind looks up each required child by ID in a fixed order and wraps the
 * two included layouts in their own binding classes. It then passes everything to the private
 * constructor; a missing child instead ends in a NullPointerException naming its ID. Every field
 * is final and set once, so a binding keeps the references it found at bind time.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.evrirel.audimexico.R;

public final class ActivityChatDetailGroupBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final FloatingActionButton chatGroupAdd;

  @NonNull
  public final TextView chatGroupCreated;

  @NonNull
  public final Button chatGroupExit;

  /**
   * An included layout, held as its own binding rather than a raw view; its inner views are
   * reached through that object's fields.
   */
  @NonNull
  public final TemplateLoaderBinding chatGroupLoader;

  @NonNull
  public final RecyclerView chatGroupMembers;

  @NonNull
  public final TextView chatGroupMemberscount;

  @NonNull
  public final TextView chatGroupName;

  @NonNull
  public final ImageView chatGroupPicture;

  @NonNull
  public final ImageView chatGroupUpdate;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Header include, wrapped in a binding the same way as chatGroupLoader.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private ActivityChatDetailGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull FloatingActionButton chatGroupAdd,
      @NonNull TextView chatGroupCreated, @NonNull Button chatGroupExit,
      @NonNull TemplateLoaderBinding chatGroupLoader, @NonNull RecyclerView chatGroupMembers,
      @NonNull TextView chatGroupMemberscount, @NonNull TextView chatGroupName,
      @NonNull ImageView chatGroupPicture, @NonNull ImageView chatGroupUpdate,
      @NonNull CoordinatorLayout coordinator, @NonNull TemplateHeaderBinding include) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.chatGroupAdd = chatGroupAdd;
    this.chatGroupCreated = chatGroupCreated;
    this.chatGroupExit = chatGroupExit;
    this.chatGroupLoader = chatGroupLoader;
    this.chatGroupMembers = chatGroupMembers;
    this.chatGroupMemberscount = chatGroupMemberscount;
    this.chatGroupName = chatGroupName;
    this.chatGroupPicture = chatGroupPicture;
    this.chatGroupUpdate = chatGroupUpdate;
    this.coordinator = coordinator;
    this.include = include;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must put getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityChatDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, and bind
    // needs that root; parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_chat_detail_group, parent, false);
    // Attaching is done by hand after inflating; a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and lands on the
    // throw below with id still holding the ID that was not found.
    missingId: {
      // id is set before each lookup so the failure path reports the exact view; when several
      // views are absent, the order of these steps decides which one is named.
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, R.id.appBarLayout2);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.chat_group_add;
      FloatingActionButton chatGroupAdd = ViewBindings.findChildViewById(rootView, R.id.chat_group_add);
      if (chatGroupAdd == null) {
        break missingId;
      }

      id = R.id.chat_group_created;
      TextView chatGroupCreated = ViewBindings.findChildViewById(rootView, R.id.chat_group_created);
      if (chatGroupCreated == null) {
        break missingId;
      }

      id = R.id.chat_group_exit;
      Button chatGroupExit = ViewBindings.findChildViewById(rootView, R.id.chat_group_exit);
      if (chatGroupExit == null) {
        break missingId;
      }

      id = R.id.chat_group_loader;
      // The include is fetched as a plain View and handed to the template's bind, so the views
      // inside it are checked by that binding, not here.
      View chatGroupLoader = ViewBindings.findChildViewById(rootView, R.id.chat_group_loader);
      if (chatGroupLoader == null) {
        break missingId;
      }
      TemplateLoaderBinding binding_chatGroupLoader = TemplateLoaderBinding.bind(chatGroupLoader);

      id = R.id.chat_group_members;
      RecyclerView chatGroupMembers = ViewBindings.findChildViewById(rootView, R.id.chat_group_members);
      if (chatGroupMembers == null) {
        break missingId;
      }

      id = R.id.chat_group_memberscount;
      TextView chatGroupMemberscount = ViewBindings.findChildViewById(rootView, R.id.chat_group_memberscount);
      if (chatGroupMemberscount == null) {
        break missingId;
      }

      id = R.id.chat_group_name;
      TextView chatGroupName = ViewBindings.findChildViewById(rootView, R.id.chat_group_name);
      if (chatGroupName == null) {
        break missingId;
      }

      id = R.id.chat_group_picture;
      ImageView chatGroupPicture = ViewBindings.findChildViewById(rootView, R.id.chat_group_picture);
      if (chatGroupPicture == null) {
        break missingId;
      }

      id = R.id.chat_group_update;
      ImageView chatGroupUpdate = ViewBindings.findChildViewById(rootView, R.id.chat_group_update);
      if (chatGroupUpdate == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // The cast works only when the layout root is a RelativeLayout; otherwise a
      // ClassCastException escapes instead of the NullPointerException below.
      return new ActivityChatDetailGroupBinding((RelativeLayout) rootView, appBarLayout2,
          chatGroupAdd, chatGroupCreated, chatGroupExit, binding_chatGroupLoader, chatGroupMembers,
          chatGroupMemberscount, chatGroupName, chatGroupPicture, chatGroupUpdate, coordinator,
          binding_include);
    }
    // Example: if chat_group_exit is absent, id holds R.id.chat_group_exit and the message is the
    // fixed prefix followed by the full resource name, in package:id/chat_group_exit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
