/*
 * Holds typed references to the views of the fragment_calendar_worktime_update_dialog layout:
 * accept, cancel and close buttons, a title, a body and a Space under a ConstraintLayout root.
 * Callers either inflate the layout or pass an already inflated root to bind. Either way, bind
 * checks every required child and returns a complete instance or throws, and the fields are never
 * reassigned afterwards.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentCalendarWorktimeUpdateDialogBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; linearLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Space div;

  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentCalendarWorktimeUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull TextView dialogBody, @NonNull ImageButton dialogCloseBtn,
      @NonNull TextView dialogTitle, @NonNull Space div, @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.div = div;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarWorktimeUpdateDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, which leaves the root free to be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarWorktimeUpdateDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root even though parent is supplied for
    // layout params; attaching is done by addView when asked. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_calendar_worktime_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarWorktimeUpdateDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id naming exactly the child
      // that was not found, and later children are not checked.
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
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.div;
      Space div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for, so a root of any other type throws
      // ClassCastException here.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // rootView and linearLayout receive the same root object, so both fields point at one view.
      return new FragmentCalendarWorktimeUpdateDialogBinding((ConstraintLayout) rootView, acceptBtn,
          cancelBtn, dialogBody, dialogCloseBtn, dialogTitle, div, linearLayout);
    }
    // Converts the failing id into its readable resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
