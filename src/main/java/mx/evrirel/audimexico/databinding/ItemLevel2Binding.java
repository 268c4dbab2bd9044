/*
 * Binds the item_level_2 layout to typed fields: a FrameLayout root with an AppCompatImageView, an
 * AppCompatTextView and a plain View. inflate produces the tree and delegates to bind, which
 * resolves the three children once and only then runs the private constructor, so no field of a
 * returned object is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemLevel2Binding implements ViewBinding {
  /**
   * Same object as the view given to bind, typed as FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imvItemIcon;

  @NonNull
  public final AppCompatTextView txvTitleItem;

  @NonNull
  public final View vLineItem;

  private ItemLevel2Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imvItemIcon,
      @NonNull AppCompatTextView txvTitleItem, @NonNull View vLineItem) {
    this.rootView = rootView;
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
  public static ItemLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without
    // attaching it; the explicit addView below then attaches only on request.
    View root = inflater.inflate(R.layout.item_level_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevel2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each lookup overwrites id before its null test, so after a break id names exactly the child
    // that failed, e.g. R.id.txvTitleItem when only that view is absent.
    missingId: {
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

      return new ItemLevel2Binding((FrameLayout) rootView, imvItemIcon, txvTitleItem, vLineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
