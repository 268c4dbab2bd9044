/*
 * Gives typed access to the three children of fragment_dialog_reader, whose root is a
 * LinearLayout: an accept button, an icon and a message text. inflate creates the tree and passes
 * it to bind. bind builds the binding only when all three IDs are present; otherwise it throws
 * with the name of the first missing one.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentDialogReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton readerSuccessAccept;

  @NonNull
  public final ImageView readerSuccessIcon;

  @NonNull
  public final TextView readerSuccessMessage;

  /**
   * Only bind calls this, after all three lookups succeeded, so the fields start non-null and stay
   * fixed.
   */
  private FragmentDialogReaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton readerSuccessAccept, @NonNull ImageView readerSuccessIcon,
      @NonNull TextView readerSuccessMessage) {
    this.rootView = rootView;
    this.readerSuccessAccept = readerSuccessAccept;
    this.readerSuccessIcon = readerSuccessIcon;
    this.readerSuccessMessage = readerSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater. The view joins parent through addView,
   * and only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentDialogReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in the order button, icon, message, so if both the icon and the message are
      // missing, only the icon's ID is reported.
      id = R.id.reader_success_accept;
      AppCompatButton readerSuccessAccept = ViewBindings.findChildViewById(rootView, id);
      if (readerSuccessAccept == null) {
        break missingId;
      }

      id = R.id.reader_success_icon;
      ImageView readerSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (readerSuccessIcon == null) {
        break missingId;
      }

      id = R.id.reader_success_message;
      TextView readerSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (readerSuccessMessage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root class fails this cast only after all
      // three children were found.
      return new FragmentDialogReaderBinding((LinearLayout) rootView, readerSuccessAccept,
          readerSuccessIcon, readerSuccessMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
