/*
 * Inflates or wraps the item_cardviewreservaciones layout and exposes fifteen required descendants
 * of its LinearLayout root: five LinearLayouts, a MaterialCardView, a ConstraintLayout and eight
 * TextViews. Both inflate overloads end in bind, which looks up each view by id in the same order
 * as the constructor parameters and stops at the first one not found. The found views go straight
 * into final fields through the private constructor, so code holding an instance can use every
 * field without null checks.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import mx.evrirel.audimexico.R;

public final class ItemCardviewreservacionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Linearbottomcard;

  @NonNull
  public final LinearLayout Lineartopcard;

  @NonNull
  public final MaterialCardView MaterialCardViewItem;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final LinearLayout divider2;

  @NonNull
  public final LinearLayout linearcentercard;

  @NonNull
  public final TextView textviewDateReturn;

  @NonNull
  public final TextView textviewDatego;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewHourReturn;

  @NonNull
  public final TextView textviewPlacesAvailable;

  @NonNull
  public final TextView textviewhourGo;

  @NonNull
  public final TextView txvTitleIda;

  @NonNull
  public final TextView txvTitleRegreso;

  /**
   * Parameter order must match the argument order in bind's return statement; several parameters
   * share a type, so swapping two LinearLayouts or two TextViews would still compile but bind the
   * wrong views.
   */
  private ItemCardviewreservacionesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Linearbottomcard, @NonNull LinearLayout Lineartopcard,
      @NonNull MaterialCardView MaterialCardViewItem, @NonNull ConstraintLayout clData,
      @NonNull LinearLayout divider, @NonNull LinearLayout divider2,
      @NonNull LinearLayout linearcentercard, @NonNull TextView textviewDateReturn,
      @NonNull TextView textviewDatego, @NonNull TextView textviewDescription,
      @NonNull TextView textviewHourReturn, @NonNull TextView textviewPlacesAvailable,
      @NonNull TextView textviewhourGo, @NonNull TextView txvTitleIda,
      @NonNull TextView txvTitleRegreso) {
    this.rootView = rootView;
    this.Linearbottomcard = Linearbottomcard;
    this.Lineartopcard = Lineartopcard;
    this.MaterialCardViewItem = MaterialCardViewItem;
    this.clData = clData;
    this.divider = divider;
    this.divider2 = divider2;
    this.linearcentercard = linearcentercard;
    this.textviewDateReturn = textviewDateReturn;
    this.textviewDatego = textviewDatego;
    this.textviewDescription = textviewDescription;
    this.textviewHourReturn = textviewHourReturn;
    this.textviewPlacesAvailable = textviewPlacesAvailable;
    this.textviewhourGo = textviewhourGo;
    this.txvTitleIda = txvTitleIda;
    this.txvTitleRegreso = txvTitleRegreso;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardviewreservacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewreservacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only takes layout params from parent; attaching is done by
    // addView below, and attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_cardviewreservaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewreservacionesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Ids are checked top to bottom and the first miss wins: if Lineartopcard and
      // txvTitleRegreso are both absent, the message names only Lineartopcard.
      id = R.id.Linearbottomcard;
      LinearLayout Linearbottomcard = ViewBindings.findChildViewById(rootView, id);
      if (Linearbottomcard == null) {
        break missingId;
      }

      id = R.id.Lineartopcard;
      LinearLayout Lineartopcard = ViewBindings.findChildViewById(rootView, id);
      if (Lineartopcard == null) {
        break missingId;
      }

      id = R.id.MaterialCardViewItem;
      // The lookup casts to MaterialCardView, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      MaterialCardView MaterialCardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (MaterialCardViewItem == null) {
        break missingId;
      }

      id = R.id.clData;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and divider2 are typed LinearLayout; if the layout gives these ids another view
      // class, the assignment types here must change or the lookup throws ClassCastException.
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      LinearLayout divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.linearcentercard;
      LinearLayout linearcentercard = ViewBindings.findChildViewById(rootView, id);
      if (linearcentercard == null) {
        break missingId;
      }

      id = R.id.textviewDateReturn;
      TextView textviewDateReturn = ViewBindings.findChildViewById(rootView, id);
      if (textviewDateReturn == null) {
        break missingId;
      }

      id = R.id.textviewDatego;
      TextView textviewDatego = ViewBindings.findChildViewById(rootView, id);
      if (textviewDatego == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewHourReturn;
      TextView textviewHourReturn = ViewBindings.findChildViewById(rootView, id);
      if (textviewHourReturn == null) {
        break missingId;
      }

      // The resource id is textview_placesAvailable, not the field's spelling, and that is the
      // name the error message would show.
      id = R.id.textview_placesAvailable;
      TextView textviewPlacesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlacesAvailable == null) {
        break missingId;
      }

      id = R.id.textviewhourGo;
      TextView textviewhourGo = ViewBindings.findChildViewById(rootView, id);
      if (textviewhourGo == null) {
        break missingId;
      }

      id = R.id.txvTitleIda;
      TextView txvTitleIda = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleIda == null) {
        break missingId;
      }

      id = R.id.txvTitleRegreso;
      TextView txvTitleRegreso = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleRegreso == null) {
        break missingId;
      }

      // Fifteen found views plus the root are passed positionally; the root cast throws
      // ClassCastException unless the layout root is a LinearLayout.
      return new ItemCardviewreservacionesBinding((LinearLayout) rootView, Linearbottomcard,
          Lineartopcard, MaterialCardViewItem, clData, divider, divider2, linearcentercard,
          textviewDateReturn, textviewDatego, textviewDescription, textviewHourReturn,
          textviewPlacesAvailable, textviewhourGo, txvTitleIda, txvTitleRegreso);
    }
    // With divider2 missing, id is still R.id.divider2 and the exception reads "Missing required
    // view with ID: <package>:id/divider2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
