/*
 * Binds the activity_chat_conversation layout into typed fields for a chat screen: a status bar,
 * an empty-state view, a pending notice, an input card, a loader, an unlock panel, a message
 * RecyclerView and two dividers. Six of these are included layouts, and each is wrapped in its own
 * nested binding during bind. The inflate methods inflate the layout and call bind. bind checks
 * the ids in a fixed order and throws on the first missing one, so every field of a returned
 * binding is non-null. containerRoot is the root itself rather than a separate child.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityChatConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardviewUserStatusBinding chatConversationBar;

  @NonNull
  public final TemplateNotMessageBinding chatConversationEmpty;

  @NonNull
  public final TemplateChatPendingBinding chatConversationInfo;

  @NonNull
  public final CardviewUserChatBinding chatConversationInput;

  @NonNull
  public final TemplateLoaderBinding chatConversationLoader;

  @NonNull
  public final RecyclerView chatConversationMessages;

  @NonNull
  public final TemplateUserUnlockBinding chatConversationUnlock;

  @NonNull
  public final RelativeLayout containerRoot;

  @NonNull
  public final View dividerInput;

  @NonNull
  public final View dividerUser;

  /**
   * This constructor is private. bind is the only caller and has already resolved every argument,
   * including the nested bindings.
   */
  private ActivityChatConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardviewUserStatusBinding chatConversationBar,
      @NonNull TemplateNotMessageBinding chatConversationEmpty,
      @NonNull TemplateChatPendingBinding chatConversationInfo,
      @NonNull CardviewUserChatBinding chatConversationInput,
      @NonNull TemplateLoaderBinding chatConversationLoader,
      @NonNull RecyclerView chatConversationMessages,
      @NonNull TemplateUserUnlockBinding chatConversationUnlock,
      @NonNull RelativeLayout containerRoot, @NonNull View dividerInput, @NonNull View dividerUser) {
    this.rootView = rootView;
    this.chatConversationBar = chatConversationBar;
    this.chatConversationEmpty = chatConversationEmpty;
    this.chatConversationInfo = chatConversationInfo;
    this.chatConversationInput = chatConversationInput;
    this.chatConversationLoader = chatConversationLoader;
    this.chatConversationMessages = chatConversationMessages;
    this.chatConversationUnlock = chatConversationUnlock;
    this.containerRoot = containerRoot;
    this.dividerInput = dividerInput;
    this.dividerUser = dividerUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent, so the root is not attached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached manually afterwards. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before testing, so a break leaves id naming the first missing view. If
    // chat_conversation_loader and divider_user were both missing, only chat_conversation_loader
    // would be reported.
    missingId: {
      id = R.id.chat_conversation_bar;
      View chatConversationBar = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationBar == null) {
        break missingId;
      }
      // Each included layout is found as a plain View and passed to the matching nested bind right
      // away. Any failure inside that nested bind happens before the later top-level ids here are
      // checked.
      CardviewUserStatusBinding binding_chatConversationBar = CardviewUserStatusBinding.bind(chatConversationBar);

      id = R.id.chat_conversation_empty;
      View chatConversationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationEmpty == null) {
        break missingId;
      }
      TemplateNotMessageBinding binding_chatConversationEmpty = TemplateNotMessageBinding.bind(chatConversationEmpty);

      id = R.id.chat_conversation_info;
      View chatConversationInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationInfo == null) {
        break missingId;
      }
      TemplateChatPendingBinding binding_chatConversationInfo = TemplateChatPendingBinding.bind(chatConversationInfo);

      id = R.id.chat_conversation_input;
      View chatConversationInput = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationInput == null) {
        break missingId;
      }
      CardviewUserChatBinding binding_chatConversationInput = CardviewUserChatBinding.bind(chatConversationInput);

      id = R.id.chat_conversation_loader;
      View chatConversationLoader = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationLoader == null) {
        break missingId;
      }
      TemplateLoaderBinding binding_chatConversationLoader = TemplateLoaderBinding.bind(chatConversationLoader);

      id = R.id.chat_conversation_messages;
      // The message list is the only RecyclerView here and is stored directly rather than through
      // a nested binding.
      RecyclerView chatConversationMessages = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationMessages == null) {
        break missingId;
      }

      id = R.id.chat_conversation_unlock;
      View chatConversationUnlock = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationUnlock == null) {
        break missingId;
      }
      TemplateUserUnlockBinding binding_chatConversationUnlock = TemplateUserUnlockBinding.bind(chatConversationUnlock);

      // containerRoot is the root view cast to RelativeLayout, not a child lookup, so it can never
      // be missing. It is the same object that getRoot returns.
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      id = R.id.divider_input;
      View dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.divider_user;
      View dividerUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerUser == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time for the rootView field, so both fields
      // refer to one view. A root of another type throws ClassCastException at the earlier cast.
      return new ActivityChatConversationBinding((RelativeLayout) rootView, binding_chatConversationBar,
          binding_chatConversationEmpty, binding_chatConversationInfo, binding_chatConversationInput,
          binding_chatConversationLoader, chatConversationMessages, binding_chatConversationUnlock,
          containerRoot, dividerInput, dividerUser);
    }
    // This code runs only after a break. It converts the id recorded before that break into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
