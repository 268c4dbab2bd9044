/*
 * Binds the template_chat_pending layout: a LinearLayout root with one TextView, chatInfoText.
 * Both inflate overloads lead to bind, which looks up that text view by id. If the text view is
 * missing, bind throws a NullPointerException with its resource name, so a returned binding always
 * holds both views.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateChatPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatInfoText;

  private TemplateChatPendingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatInfoText) {
    this.rootView = rootView;
    this.chatInfoText = chatInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChatPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChatPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_chat_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChatPendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chatInfoText is the only required child, and id keeps its value for the error message if
      // it is missing.
      id = R.id.chatInfoText;
      TextView chatInfoText = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new TemplateChatPendingBinding((LinearLayout) rootView, chatInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
