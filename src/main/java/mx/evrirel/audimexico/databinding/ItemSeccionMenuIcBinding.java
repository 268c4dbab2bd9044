/*
 * Gives typed access to the item_seccion_menu_ic layout: a ConstraintLayout root holding a
 * CardView, an AppCompatImageView, an AppCompatTextView and a plain View. inflate builds the tree
 * and passes the root to bind, which resolves the four children once before the private
 * constructor stores them. bind also works on a view inflated by other code, as long as it carries
 * all four ids.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemSeccionMenuIcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a CardView; the image and text views are found by searching the whole root, so they
   * resolve whether or not they sit inside this card.
   */
  @NonNull
  public final CardView cdIntegridad;

  @NonNull
  public final AppCompatImageView imvIconMenu;

  @NonNull
  public final AppCompatTextView txvTitleMenu;

  @NonNull
  public final View vDividerMenu;

  private ItemSeccionMenuIcBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdIntegridad, @NonNull AppCompatImageView imvIconMenu,
      @NonNull AppCompatTextView txvTitleMenu, @NonNull View vDividerMenu) {
    this.rootView = rootView;
    this.cdIntegridad = cdIntegridad;
    this.imvIconMenu = imvIconMenu;
    this.txvTitleMenu = txvTitleMenu;
    this.vDividerMenu = vDividerMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeccionMenuIcBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeccionMenuIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seccion_menu_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeccionMenuIcBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups go in field order: with cdIntegridad present but imvIconMenu missing, id stays
      // R.id.imvIconMenu and the message names it, whatever else is missing.
      id = R.id.cdIntegridad;
      CardView cdIntegridad = ViewBindings.findChildViewById(rootView, id);
      if (cdIntegridad == null) {
        break missingId;
      }

      id = R.id.imvIconMenu;
      AppCompatImageView imvIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (imvIconMenu == null) {
        break missingId;
      }

      id = R.id.txvTitleMenu;
      AppCompatTextView txvTitleMenu = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleMenu == null) {
        break missingId;
      }

      id = R.id.vDividerMenu;
      View vDividerMenu = ViewBindings.findChildViewById(rootView, id);
      if (vDividerMenu == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children were found.
      return new ItemSeccionMenuIcBinding((ConstraintLayout) rootView, cdIntegridad, imvIconMenu,
          txvTitleMenu, vDividerMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
