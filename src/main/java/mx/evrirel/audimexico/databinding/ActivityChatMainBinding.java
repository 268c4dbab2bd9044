/*
 * Binds the activity_chat_main layout, whose root is a ConstraintLayout. It holds a floating
 * action button, a RecyclerView, an AppCompatButton, a LinearLayout and three included templates.
 * inflate creates the tree and delegates to bind. bind checks each child in declaration order,
 * wraps every include in its matching binding class, and constructs the instance. The first
 * missing child stops binding with a NullPointerException carrying its resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.evrirel.audimexico.R;

public final class ActivityChatMainBinding implements ViewBinding {
  /**
   * Layout root, cast from the view given to bind; a root of any other type fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton chatMainAdd;

  @NonNull
  public final RecyclerView chatMainChats;

  /**
   * Wraps the included chat_main_empty template; it is reached through TemplateNotChatBinding
   * rather than as a bare view.
   */
  @NonNull
  public final TemplateNotChatBinding chatMainEmpty;

  @NonNull
  public final TemplateHeaderBinding chatMainHeader;

  /**
   * Loader template include, wrapped in TemplateLoaderBinding.
   */
  @NonNull
  public final TemplateLoaderBinding chatMainLoader;

  @NonNull
  public final AppCompatButton chatMainRequests;

  @NonNull
  public final LinearLayout linearLayoutChat;

  /**
   * Private; every argument reaching it has already been checked non-null by bind.
   */
  private ActivityChatMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton chatMainAdd, @NonNull RecyclerView chatMainChats,
      @NonNull TemplateNotChatBinding chatMainEmpty,
      @NonNull TemplateHeaderBinding chatMainHeader, @NonNull TemplateLoaderBinding chatMainLoader,
      @NonNull AppCompatButton chatMainRequests, @NonNull LinearLayout linearLayoutChat) {
    this.rootView = rootView;
    this.chatMainAdd = chatMainAdd;
    this.chatMainChats = chatMainChats;
    this.chatMainEmpty = chatMainEmpty;
    this.chatMainHeader = chatMainHeader;
    this.chatMainLoader = chatMainLoader;
    this.chatMainRequests = chatMainRequests;
    this.linearLayoutChat = linearLayoutChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so inflate returns the layout root; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_chat_main, parent, false);
    // Manual attach; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A break here jumps past the return to the throw, with id left at the last ID tried.
    missingId: {
      id = R.id.chat_main_add;
      FloatingActionButton chatMainAdd = ViewBindings.findChildViewById(rootView, R.id.chat_main_add);
      if (chatMainAdd == null) {
        break missingId;
      }

      id = R.id.chat_main_chats;
      RecyclerView chatMainChats = ViewBindings.findChildViewById(rootView, R.id.chat_main_chats);
      if (chatMainChats == null) {
        break missingId;
      }

      id = R.id.chat_main_empty;
      // Includes are found as plain Views; each template's bind then validates the views inside
      // it.
      View chatMainEmpty = ViewBindings.findChildViewById(rootView, R.id.chat_main_empty);
      if (chatMainEmpty == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so a failure inside the template surfaces before the later
      // lookups run.
      TemplateNotChatBinding binding_chatMainEmpty = TemplateNotChatBinding.bind(chatMainEmpty);

      id = R.id.chat_main_header;
      View chatMainHeader = ViewBindings.findChildViewById(rootView, R.id.chat_main_header);
      if (chatMainHeader == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_chatMainHeader = TemplateHeaderBinding.bind(chatMainHeader);

      id = R.id.chat_main_loader;
      View chatMainLoader = ViewBindings.findChildViewById(rootView, R.id.chat_main_loader);
      if (chatMainLoader == null) {
        break missingId;
      }
      TemplateLoaderBinding binding_chatMainLoader = TemplateLoaderBinding.bind(chatMainLoader);

      id = R.id.chat_main_requests;
      AppCompatButton chatMainRequests = ViewBindings.findChildViewById(rootView, R.id.chat_main_requests);
      if (chatMainRequests == null) {
        break missingId;
      }

      id = R.id.linear_layout_chat;
      LinearLayout linearLayoutChat = ViewBindings.findChildViewById(rootView, R.id.linear_layout_chat);
      if (linearLayoutChat == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the three include bindings fill the template
      // fields.
      return new ActivityChatMainBinding((ConstraintLayout) rootView, chatMainAdd, chatMainChats,
          binding_chatMainEmpty, binding_chatMainHeader, binding_chatMainLoader, chatMainRequests,
          linearLayoutChat);
    }
    // Example: if linear_layout_chat is absent, every earlier lookup succeeded, id equals
    // R.id.linear_layout_chat, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
