/*
 * Gives typed access to the fragment_voucher_general_dialog layout: two AppCompatButtons, an
 * ImageButton, two TextViews, a CardView and a Space under a ConstraintLayout root. inflate builds
 * the tree, and bind looks up the seven children by id in field order, throwing with the name of
 * the first one absent. The root is exposed twice, through getRoot and through the linearLayout
 * field, which bind fills from the root itself rather than by id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentVoucherGeneralDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * Looked up by its own id, separately from cancelBtn, so the layout must provide both the card
   * and the button.
   */
  @NonNull
  public final CardView cancelBtnContainer;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageButton dialogCloseBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A Space view, which takes room in the layout without drawing anything.
   */
  @NonNull
  public final Space div;

  /**
   * Same ConstraintLayout object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private FragmentVoucherGeneralDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
      @NonNull CardView cancelBtnContainer, @NonNull TextView dialogBody,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle, @NonNull Space div,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.cancelBtnContainer = cancelBtnContainer;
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
  public static FragmentVoucherGeneralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherGeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs; when
    // requested, attaching is done below with addView.
    View root = inflater.inflate(R.layout.fragment_voucher_general_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherGeneralDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so when a lookup returns null and breaks out, the throw
      // below reports that view. A layout lacking dialogBody, say, reports dialogBody and leaves
      // dialogCloseBtn, dialogTitle and div unsearched.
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

      id = R.id.cancelBtnContainer;
      CardView cancelBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnContainer == null) {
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

      // Cast after all seven lookups, so a root of another type fails here with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FragmentVoucherGeneralDialogBinding((ConstraintLayout) rootView, acceptBtn,
          cancelBtn, cancelBtnContainer, dialogBody, dialogCloseBtn, dialogTitle, div, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
