/*
 * Binds the cardview_menu layout, a LinearLayoutCompat root with nine dish texts from beef to
 * watery soup, to one typed field per text. Callers inflate through either inflate overload or
 * pass an existing view to bind. Every route reaches bind, which checks the nine ids in turn and
 * only then calls the private constructor, so each field of a returned binding refers to a view
 * found in that tree.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView menuDishBeef;

  @NonNull
  public final TextView menuDishDesserts;

  @NonNull
  public final TextView menuDishDrysoap;

  @NonNull
  public final TextView menuDishFruit;

  @NonNull
  public final TextView menuDishGarnish;

  @NonNull
  public final TextView menuDishSalad;

  @NonNull
  public final TextView menuDishSauce;

  @NonNull
  public final TextView menuDishVegetarian;

  @NonNull
  public final TextView menuDishWaterySoup;

  /**
   * Private so that bind is the only caller, which keeps the non-null contract on every field true
   * by construction.
   */
  private CardviewMenuBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView menuDishBeef,
      @NonNull TextView menuDishDesserts, @NonNull TextView menuDishDrysoap,
      @NonNull TextView menuDishFruit, @NonNull TextView menuDishGarnish,
      @NonNull TextView menuDishSalad, @NonNull TextView menuDishSauce,
      @NonNull TextView menuDishVegetarian, @NonNull TextView menuDishWaterySoup) {
    this.rootView = rootView;
    this.menuDishBeef = menuDishBeef;
    this.menuDishDesserts = menuDishDesserts;
    this.menuDishDrysoap = menuDishDrysoap;
    this.menuDishFruit = menuDishFruit;
    this.menuDishGarnish = menuDishGarnish;
    this.menuDishSalad = menuDishSalad;
    this.menuDishSauce = menuDishSauce;
    this.menuDishVegetarian = menuDishVegetarian;
    this.menuDishWaterySoup = menuDishWaterySoup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card with no parent layout params, for example when the caller adds
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_menu, parent, false);
    // Attaching here rather than in inflater.inflate means bind receives the card's own root, not
    // the parent; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMenuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps to the throw below with id still holding the id just searched,
    // so the first missing dish in the order beef, desserts, drysoap, fruit, garnish, salad,
    // sauce, vegetarian, watery soup is reported.
    missingId: {
      id = R.id.menu_dish_beef;
      TextView menuDishBeef = ViewBindings.findChildViewById(rootView, id);
      if (menuDishBeef == null) {
        break missingId;
      }

      id = R.id.menu_dish_desserts;
      TextView menuDishDesserts = ViewBindings.findChildViewById(rootView, id);
      if (menuDishDesserts == null) {
        break missingId;
      }

      id = R.id.menu_dish_drysoap;
      TextView menuDishDrysoap = ViewBindings.findChildViewById(rootView, id);
      if (menuDishDrysoap == null) {
        break missingId;
      }

      id = R.id.menu_dish_fruit;
      TextView menuDishFruit = ViewBindings.findChildViewById(rootView, id);
      if (menuDishFruit == null) {
        break missingId;
      }

      id = R.id.menu_dish_garnish;
      TextView menuDishGarnish = ViewBindings.findChildViewById(rootView, id);
      if (menuDishGarnish == null) {
        break missingId;
      }

      id = R.id.menu_dish_salad;
      TextView menuDishSalad = ViewBindings.findChildViewById(rootView, id);
      if (menuDishSalad == null) {
        break missingId;
      }

      id = R.id.menu_dish_sauce;
      TextView menuDishSauce = ViewBindings.findChildViewById(rootView, id);
      if (menuDishSauce == null) {
        break missingId;
      }

      id = R.id.menu_dish_vegetarian;
      TextView menuDishVegetarian = ViewBindings.findChildViewById(rootView, id);
      if (menuDishVegetarian == null) {
        break missingId;
      }

      // This id keeps a camel-case part, menu_dish_waterySoup, so the layout must use that exact
      // spelling for the lookup to succeed.
      id = R.id.menu_dish_waterySoup;
      TextView menuDishWaterySoup = ViewBindings.findChildViewById(rootView, id);
      if (menuDishWaterySoup == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new CardviewMenuBinding((LinearLayoutCompat) rootView, menuDishBeef, menuDishDesserts,
          menuDishDrysoap, menuDishFruit, menuDishGarnish, menuDishSalad, menuDishSauce,
          menuDishVegetarian, menuDishWaterySoup);
    }
    // If only sauce is missing, the message ends in id/menu_dish_sauce, and the method exits
    // without a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
