/*
 * Binds the cardview_item_integrity layout, a FrameLayout root holding a card, an icon, a title
 * and a line view. Both inflate overloads hand the inflated root to bind, which finds the four
 * children in order and throws NullPointerException naming the first one absent. All fields are
 * final and set once in the private constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewItemIntegrityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of the root found by ID, not the root itself, which is a FrameLayout.
   */
  @NonNull
  public final CardView cdItem;

  @NonNull
  public final AppCompatImageView imvItemIcon;

  @NonNull
  public final AppCompatTextView txvTitleItem;

  @NonNull
  public final View vLineItem;

  private CardviewItemIntegrityBinding(@NonNull FrameLayout rootView, @NonNull CardView cdItem,
      @NonNull AppCompatImageView imvItemIcon, @NonNull AppCompatTextView txvTitleItem,
      @NonNull View vLineItem) {
    this.rootView = rootView;
    this.cdItem = cdItem;
    this.imvItemIcon = imvItemIcon;
    this.txvTitleItem = txvTitleItem;
    this.vLineItem = vLineItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewItemIntegrityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewItemIntegrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The root is added to parent below only if requested, and
    // a null parent in that case throws.
    View root = inflater.inflate(R.layout.cardview_item_integrity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewItemIntegrityBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still holding the ID just searched, which the message below
    // reports; later views are skipped.
    missingId: {
      id = R.id.cdItem;
      CardView cdItem = ViewBindings.findChildViewById(rootView, id);
      if (cdItem == null) {
        break missingId;
      }

      id = R.id.imvItemIcon;
      AppCompatImageView imvItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvItemIcon == null) {
        break missingId;
      }

      id = R.id.txvTitleItem;
      AppCompatTextView txvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleItem == null) {
        break missingId;
      }

      id = R.id.vLineItem;
      View vLineItem = ViewBindings.findChildViewById(rootView, id);
      if (vLineItem == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new CardviewItemIntegrityBinding((FrameLayout) rootView, cdItem, imvItemIcon,
          txvTitleItem, vLineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
