/*
 * Gives typed access to the cardview_quick_access layout: an image button, a card view, and title
 * and description texts under a ConstraintLayout root. Unlike the other card bindings, its ids are
 * camel-case (ivSection, routesHomeBtn, tvDescription, tvTitle), and its fields share those names.
 * The inflate overloads create the tree and pass the root to bind. bind resolves the four ids in
 * order and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewQuickAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivSection;

  /**
   * The card view is exposed as a field so callers can attach a click listener to it.
   */
  @NonNull
  public final CardView routesHomeBtn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private CardviewQuickAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ivSection, @NonNull CardView routesHomeBtn,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSection = ivSection;
    this.routesHomeBtn = routesHomeBtn;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root stored by bind.
    return rootView;
  }

  @NonNull
  public static CardviewQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewQuickAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent's layout params; the
    // later addView attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_quick_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewQuickAccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order is ivSection, routesHomeBtn, tvDescription, tvTitle; the first id that resolves
      // to null ends the block and is the one named in the exception.
      id = R.id.ivSection;
      // The result is cast to ImageButton at assignment, so a plain ImageView under this id throws
      // ClassCastException instead of counting as missing.
      ImageButton ivSection = ViewBindings.findChildViewById(rootView, id);
      if (ivSection == null) {
        break missingId;
      }

      id = R.id.routesHomeBtn;
      CardView routesHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (routesHomeBtn == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups succeed.
      return new CardviewQuickAccessBinding((ConstraintLayout) rootView, ivSection, routesHomeBtn,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
