/*
 * Wraps the template_user_unlock layout, exposing its LinearLayout root and one required button.
 * bind fails if that button cannot be found under the root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateUserUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton chatConversationBtnunlock;

  private TemplateUserUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton chatConversationBtnunlock) {
    this.rootView = rootView;
    this.chatConversationBtnunlock = chatConversationBtnunlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added with addView, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.template_user_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup the block has two outcomes. Either the button is found and the binding is
    // returned, or id still holds R.id.chatConversationBtnunlock and control falls through to the
    // exception.
    missingId: {
      id = R.id.chatConversationBtnunlock;
      AppCompatButton chatConversationBtnunlock = ViewBindings.findChildViewById(rootView, id);
      if (chatConversationBtnunlock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even after the button was found.
      return new TemplateUserUnlockBinding((LinearLayout) rootView, chatConversationBtnunlock);
    }
    // Converts the id into its resource name so the message identifies the absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
