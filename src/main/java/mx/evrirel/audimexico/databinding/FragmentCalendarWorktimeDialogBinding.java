/*
 * Holds typed references to the views of the fragment_calendar_worktime_dialog layout: a title, a
 * body, a Space, a cancel button and two worktime selection buttons under a ConstraintLayout root.
 * Both inflate methods end in bind. bind looks up each required child and either returns a fully
 * populated instance or throws, so a caller never gets a partly bound object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentCalendarWorktimeDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. The same object is also exposed as
   * linearLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Space div;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatButton selectWorktimeFive;

  @NonNull
  public final AppCompatButton selectWorktimeSix;

  private FragmentCalendarWorktimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull TextView dialogBody,
      @NonNull TextView dialogTitle, @NonNull Space div, @NonNull ConstraintLayout linearLayout,
      @NonNull AppCompatButton selectWorktimeFive, @NonNull AppCompatButton selectWorktimeSix) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogBody = dialogBody;
    this.dialogTitle = dialogTitle;
    this.div = div;
    this.linearLayout = linearLayout;
    this.selectWorktimeFive = selectWorktimeFive;
    this.selectWorktimeSix = selectWorktimeSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarWorktimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the resulting view is left detached from any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarWorktimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, while false stops
    // the inflater from attaching it; attaching is done separately below. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_calendar_worktime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarWorktimeDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest in this order is reported.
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

      // No lookup is done here: linearLayout is the root itself. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.select_worktime_five;
      AppCompatButton selectWorktimeFive = ViewBindings.findChildViewById(rootView, id);
      if (selectWorktimeFive == null) {
        break missingId;
      }

      id = R.id.select_worktime_six;
      AppCompatButton selectWorktimeSix = ViewBindings.findChildViewById(rootView, id);
      if (selectWorktimeSix == null) {
        break missingId;
      }

      return new FragmentCalendarWorktimeDialogBinding((ConstraintLayout) rootView, cancelBtn,
          dialogBody, dialogTitle, div, linearLayout, selectWorktimeFive, selectWorktimeSix);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
