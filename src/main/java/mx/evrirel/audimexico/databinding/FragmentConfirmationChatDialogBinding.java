/*
 * Binds the chat welcome dialog layout to final typed fields: a LinearLayout root holding accept,
 * close and terms controls plus a title and body. inflate creates the view tree and passes it to
 * bind. bind finds the five children by id in order and then calls the private constructor. A
 * missing child stops binding with a NullPointerException naming that child, so callers never get
 * a binding with null fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationChatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton chatWelcomeAccept;

  @NonNull
  public final ImageButton chatWelcomeClose;

  @NonNull
  public final AppCompatButton chatWelcomeTerms;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentConfirmationChatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton chatWelcomeAccept, @NonNull ImageButton chatWelcomeClose,
      @NonNull AppCompatButton chatWelcomeTerms, @NonNull TextView dialogBody,
      @NonNull TextView dialogTitle, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.chatWelcomeAccept = chatWelcomeAccept;
    this.chatWelcomeClose = chatWelcomeClose;
    this.chatWelcomeTerms = chatWelcomeTerms;
    this.dialogBody = dialogBody;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes the layout params. addView below runs only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirmation_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationChatDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the error, while id keeps
    // the id of the lookup that failed.
    missingId: {
      id = R.id.chat_welcome_accept;
      AppCompatButton chatWelcomeAccept = ViewBindings.findChildViewById(rootView, id);
      if (chatWelcomeAccept == null) {
        break missingId;
      }

      id = R.id.chat_welcome_close;
      ImageButton chatWelcomeClose = ViewBindings.findChildViewById(rootView, id);
      if (chatWelcomeClose == null) {
        break missingId;
      }

      id = R.id.chat_welcome_terms;
      AppCompatButton chatWelcomeTerms = ViewBindings.findChildViewById(rootView, id);
      if (chatWelcomeTerms == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is reused rather than looked up. A root of any other type throws
      // ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new FragmentConfirmationChatDialogBinding((LinearLayout) rootView, chatWelcomeAccept,
          chatWelcomeClose, chatWelcomeTerms, dialogBody, dialogTitle, linearLayout);
    }
    // The exception names the resource, e.g. "mx.evrirel.audimexico:id/chat_welcome_terms" when that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
