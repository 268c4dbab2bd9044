/*
 * Binds the cardview_user_status layout, a header with a back button, round picture, status text
 * and username text under a LinearLayout root. The inflate overloads create the view and pass it
 * to bind. bind looks up the four children in order and builds the binding only when all are
 * present.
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
public final class CardviewUserStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton chatHeaderBack;

  @NonNull
  public final CircleImageView chatHeaderPicture;

  @NonNull
  public final TextView chatHeaderStatus;

  @NonNull
  public final TextView chatHeaderUsername;

  /**
   * Private, so a binding exists only after bind has found every header view.
   */
  private CardviewUserStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton chatHeaderBack, @NonNull CircleImageView chatHeaderPicture,
      @NonNull TextView chatHeaderStatus, @NonNull TextView chatHeaderUsername) {
    this.rootView = rootView;
    this.chatHeaderBack = chatHeaderBack;
    this.chatHeaderPicture = chatHeaderPicture;
    this.chatHeaderStatus = chatHeaderStatus;
    this.chatHeaderUsername = chatHeaderUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cardview_user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewUserStatusBinding bind(@NonNull View rootView) {
    int id;
    // If chat_header_status is absent, the back button and picture lookups succeed, the third
    // lookup breaks, and the exception names chat_header_status; the username lookup never runs.
    missingId: {
      id = R.id.chat_header_back;
      ImageButton chatHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderBack == null) {
        break missingId;
      }

      id = R.id.chat_header_picture;
      CircleImageView chatHeaderPicture = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderPicture == null) {
        break missingId;
      }

      id = R.id.chat_header_status;
      TextView chatHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderStatus == null) {
        break missingId;
      }

      id = R.id.chat_header_username;
      TextView chatHeaderUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderUsername == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CardviewUserStatusBinding((LinearLayout) rootView, chatHeaderBack,
          chatHeaderPicture, chatHeaderStatus, chatHeaderUsername);
    }
    // Converts the failing integer id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
