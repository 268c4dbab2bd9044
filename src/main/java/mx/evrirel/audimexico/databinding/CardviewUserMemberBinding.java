/*
 * Binds the cardview_user_member layout: a member's name, owner and uo texts, a round picture and
 * an options image button inside a LinearLayout root. inflate creates the view from the layout and
 * delegates to bind. bind checks all five children in turn. It either returns a binding whose
 * fields are set once, or throws naming the first child it could not find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.CircleImageView;

@SuppressWarnings("all")
public final class CardviewUserMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatMemberName;

  @NonNull
  public final ImageButton chatMemberOptions;

  @NonNull
  public final TextView chatMemberOwner;

  @NonNull
  public final CircleImageView chatMemberPicture;

  @NonNull
  public final TextView chatMemberUo;

  private CardviewUserMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatMemberName, @NonNull ImageButton chatMemberOptions,
      @NonNull TextView chatMemberOwner, @NonNull CircleImageView chatMemberPicture,
      @NonNull TextView chatMemberUo) {
    this.rootView = rootView;
    this.chatMemberName = chatMemberName;
    this.chatMemberOptions = chatMemberOptions;
    this.chatMemberOwner = chatMemberOwner;
    this.chatMemberPicture = chatMemberPicture;
    this.chatMemberUo = chatMemberUo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewUserMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUserMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_user_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUserMemberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the five checks jump to the shared error path below, skipping
    // the constructor; for instance, if chat_member_owner is missing, name and options are found,
    // the third check breaks, and id still holds chat_member_owner.
    missingId: {
      id = R.id.chat_member_name;
      TextView chatMemberName = ViewBindings.findChildViewById(rootView, id);
      if (chatMemberName == null) {
        break missingId;
      }

      id = R.id.chat_member_options;
      ImageButton chatMemberOptions = ViewBindings.findChildViewById(rootView, id);
      if (chatMemberOptions == null) {
        break missingId;
      }

      id = R.id.chat_member_owner;
      TextView chatMemberOwner = ViewBindings.findChildViewById(rootView, id);
      if (chatMemberOwner == null) {
        break missingId;
      }

      id = R.id.chat_member_picture;
      CircleImageView chatMemberPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatMemberPicture == null) {
        break missingId;
      }

      id = R.id.chat_member_uo;
      TextView chatMemberUo = ViewBindings.findChildViewById(rootView, id);
      if (chatMemberUo == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // with ClassCastException here even when all children exist.
      return new CardviewUserMemberBinding((LinearLayout) rootView, chatMemberName,
          chatMemberOptions, chatMemberOwner, chatMemberPicture, chatMemberUo);
    }
    // Resolving the id's name needs Resources, which rootView supplies from its context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
