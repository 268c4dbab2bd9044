/*
 * Binds fragment_dialog_reserved_seats, a ConstraintLayout root with an accept button, a body
 * container, a close image button, a title and a subtitle. Callers get an instance either from
 * inflate, which passes the new tree to bind, or from bind on an existing tree. bind checks the
 * five IDs one after another, and the private constructor runs only after all of them are found,
 * so every public field is non-null for the life of the object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentDialogReservedSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final LinearLayout dialogBody;

  /**
   * Typed as ImageButton, unlike the AppCompatButton used for acceptBtn, so the two IDs must map
   * to different classes in the layout.
   */
  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView texvSubtitle;

  private FragmentDialogReservedSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull LinearLayout dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull TextView texvSubtitle) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.texvSubtitle = texvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReservedSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the returned view is this layout's root, which bind needs.
   * The optional addView comes afterwards, so attachToParent with a null parent throws before bind
   * runs.
   */
  @NonNull
  public static FragmentDialogReservedSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_reserved_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReservedSeatsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The order matters only for the error. If dialogCloseBtn and dialogTitle are both missing,
    // the break after dialogCloseBtn leaves id at R.id.dialogCloseBtn, and that is the name
    // reported.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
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

      id = R.id.texvSubtitle;
      TextView texvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (texvSubtitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast runs only after all five lookups have
      // passed.
      return new FragmentDialogReservedSeatsBinding((ConstraintLayout) rootView, acceptBtn,
          dialogBody, dialogCloseBtn, dialogTitle, texvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
