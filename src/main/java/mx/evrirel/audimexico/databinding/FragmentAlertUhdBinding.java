/*
 * Binds the fragment_alert_uhd dialog layout: a ConstraintLayout root with an icon, accept, cancel
 * and close buttons, a title and a LinearLayout body. Both inflate overloads end in bind, which
 * looks up six children in a fixed order and returns a binding only when all are found. The first
 * missing child stops the lookup and is named in a NullPointerException. The linearLayout field is
 * not looked up; it is the root view itself.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentAlertUhdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImgviewIcon;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final LinearLayout dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentAlertUhdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImgviewIcon, @NonNull AppCompatButton acceptBtn,
      @NonNull AppCompatButton cancelBtn, @NonNull LinearLayout dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.ImgviewIcon = ImgviewIcon;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertUhdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertUhdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false leaves
    // attaching to the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_alert_uhd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertUhdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is set just before its lookup, so after a break it names the failed one. For
    // example, if ImgviewIcon and acceptBtn are found but cancelBtn is not, id is R.id.cancelBtn
    // and the later lookups are skipped.
    missingId: {
      id = R.id.ImgviewIcon;
      ImageView ImgviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImgviewIcon == null) {
        break missingId;
      }

      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      LinearLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogCloseBtn;
      ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // No lookup here: linearLayout is the same object as the root. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentAlertUhdBinding((ConstraintLayout) rootView, ImgviewIcon, acceptBtn,
          cancelBtn, dialogBody, dialogCloseBtn, dialogTitle, linearLayout);
    }
    // Only reached through a break. getResourceName turns the failed id into its full resource
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
