/*
 * Binds fragment_calendar_colorcodes_dialog, a ConstraintLayout root in which only a close
 * ImageButton and a title TextView are looked up. linearLayout is the root itself. inflate always
 * passes through bind, which throws a NullPointerException naming the first of the two ids not
 * found.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentCalendarColorcodesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentCalendarColorcodesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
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
  public static FragmentCalendarColorcodesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarColorcodesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false and the addView below
    // attaches instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar_colorcodes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarColorcodesDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The close button is checked first. If both views are missing, only dialogCloseBtn is
    // reported, since the break skips the title lookup.
    missingId: {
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

      // No lookup: linearLayout is the same object as the root. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // Reached only when both lookups succeed, so every field of the binding is non-null.
      return new FragmentCalendarColorcodesDialogBinding((ConstraintLayout) rootView,
          dialogCloseBtn, dialogTitle, linearLayout);
    }
    // Only reached through a break. The failed id is expanded to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
