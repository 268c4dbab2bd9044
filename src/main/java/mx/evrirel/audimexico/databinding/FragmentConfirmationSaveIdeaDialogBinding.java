/*
 * Binds the views of fragment_confirmation_save_idea_dialog to typed fields under a
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind finds each
 * child by id in a fixed order, throws on the first one absent, and otherwise builds the binding
 * through the private constructor. The root is also stored as linearLayout, assigned after every
 * child lookup has passed.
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

public final class FragmentConfirmationSaveIdeaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * Typed as a TextView, not a button class; the view under cancelSmallBtn must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView cancelSmallBtn;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A Space is bound like the other views, so removing it from the layout makes bind throw even
   * though it shows nothing.
   */
  @NonNull
  public final Space div;

  /**
   * Same view as rootView, set by casting the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Private; bind calls it only with views that were all found.
   */
  private FragmentConfirmationSaveIdeaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull TextView cancelSmallBtn, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle, @NonNull Space div,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.cancelSmallBtn = cancelSmallBtn;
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
  public static FragmentConfirmationSaveIdeaDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationSaveIdeaDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind casts. addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirmation_save_idea_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationSaveIdeaDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching: if div is the only view missing, id holds R.id.div at
    // the break and the message names it.
    missingId: {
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

      id = R.id.cancelSmallBtn;
      TextView cancelSmallBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSmallBtn == null) {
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

      // Cast rather than searched because the child search excludes the root. It comes after the
      // lookups, so a missing child is reported before a wrong root type shows up as
      // ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentConfirmationSaveIdeaDialogBinding((ConstraintLayout) rootView, acceptBtn,
          cancelBtn, cancelSmallBtn, dialogBody, dialogCloseBtn, dialogTitle, div, linearLayout);
    }
    // Reached only by a break; the missing id's resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
