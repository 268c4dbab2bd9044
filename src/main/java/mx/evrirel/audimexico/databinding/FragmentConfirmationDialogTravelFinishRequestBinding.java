/*
 * Binds the travel-finish confirmation layout to typed fields, including two EditText boxes,
 * incidentBox and locationBox, whose text the caller can read. inflate creates the view tree and
 * hands it to bind, and bind resolves each required child by id and throws as soon as one is not
 * found. getRoot and linearLayout both expose the same root ConstraintLayout.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentConfirmationDialogTravelFinishRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText incidentBox;

  /**
   * Holds the root view, not a child: bind casts rootView into this field as well as into
   * rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final EditText locationBox;

  private FragmentConfirmationDialogTravelFinishRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
      @NonNull EditText incidentBox, @NonNull ConstraintLayout linearLayout,
      @NonNull EditText locationBox) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogTitle = dialogTitle;
    this.incidentBox = incidentBox;
    this.linearLayout = linearLayout;
    this.locationBox = locationBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDialogTravelFinishRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogTravelFinishRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root. Attaching is then done
    // explicitly by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirmation_dialog_travel_finish_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDialogTravelFinishRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a break jumps past the return with id still set to
    // the view that was missing, so lookup order decides which name is reported first.
    missingId: {
      id = R.id.acceptBtn;
      AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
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

      id = R.id.incidentBox;
      EditText incidentBox = ViewBindings.findChildViewById(rootView, id);
      if (incidentBox == null) {
        break missingId;
      }

      // This is taken before the locationBox lookup but needs no lookup of its own. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.locationBox;
      EditText locationBox = ViewBindings.findChildViewById(rootView, id);
      if (locationBox == null) {
        break missingId;
      }

      return new FragmentConfirmationDialogTravelFinishRequestBinding((ConstraintLayout) rootView,
          acceptBtn, dialogBody, dialogCloseBtn, dialogTitle, incidentBox, linearLayout,
          locationBox);
    }
    // Example: if every lookup succeeds except locationBox, id holds R.id.locationBox and
    // getResourceName yields a name ending in id/locationBox for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
