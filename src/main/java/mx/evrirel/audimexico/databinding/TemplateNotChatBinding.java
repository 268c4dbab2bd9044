/*
 * Binds the template_not_chat layout, a LinearLayout root that holds one AppCompatButton with id
 * chat_main_create. bind looks up the button and throws with its id's name if it is absent. It
 * exposes the root twice: privately through getRoot and publicly as linearLayout7.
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

public final class TemplateNotChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton chatMainCreate;

  /**
   * This is the same object as rootView, since bind assigns both from the root it receives.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  private TemplateNotChatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton chatMainCreate, @NonNull LinearLayout linearLayout7) {
    this.rootView = rootView;
    this.chatMainCreate = chatMainCreate;
    this.linearLayout7 = linearLayout7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNotChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNotChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.template_not_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNotChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_main_create;
      AppCompatButton chatMainCreate = ViewBindings.findChildViewById(rootView, id);
      if (chatMainCreate == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, but the cast throws ClassCastException
      // for a root of another type before the constructor runs.
      LinearLayout linearLayout7 = (LinearLayout) rootView;

      return new TemplateNotChatBinding((LinearLayout) rootView, chatMainCreate, linearLayout7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
