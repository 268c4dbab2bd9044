/*
 * Binds the item_level_1 layout to typed fields: a FrameLayout root holding an AppCompatImageView,
 * a RecyclerView, an AppCompatTextView and a plain View. inflate builds the view tree and passes
 * its root to bind, which finds each of the four children once before the private constructor
 * stores them. A caller that already has the inflated view can call bind directly. Either path
 * yields an object whose fields are all non-null, or it throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemLevel1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imvItemIcon;

  @NonNull
  public final RecyclerView rvSubcategorie;

  @NonNull
  public final AppCompatTextView txvTitleItem;

  @NonNull
  public final View vLineItem;

  private ItemLevel1Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imvItemIcon, @NonNull RecyclerView rvSubcategorie,
      @NonNull AppCompatTextView txvTitleItem, @NonNull View vLineItem) {
    this.rootView = rootView;
    this.imvItemIcon = imvItemIcon;
    this.rvSubcategorie = rvSubcategorie;
    this.txvTitleItem = txvTitleItem;
    this.vLineItem = vLineItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added below instead, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevel1Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Missing ids are reported in lookup order: with imvItemIcon present and rvSubcategorie
    // absent, id stays R.id.rvSubcategorie and the later txvTitleItem and vLineItem lookups never
    // run.
    missingId: {
      id = R.id.imvItemIcon;
      AppCompatImageView imvItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvItemIcon == null) {
        break missingId;
      }

      id = R.id.rvSubcategorie;
      RecyclerView rvSubcategorie = ViewBindings.findChildViewById(rootView, id);
      if (rvSubcategorie == null) {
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

      return new ItemLevel1Binding((FrameLayout) rootView, imvItemIcon, rvSubcategorie,
          txvTitleItem, vLineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
