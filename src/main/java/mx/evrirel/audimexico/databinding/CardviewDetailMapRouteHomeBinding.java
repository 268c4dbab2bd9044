/*
 * Holds typed references to the views of the cardview_detail_map_route_home card, whose root is a
 * CardView. The inflate methods build the tree and hand it to bind, and bind is also usable on a
 * tree inflated elsewhere. bind casts the root, then fetches nine children by id in a fixed order.
 * It either returns a complete binding from the private constructor or throws naming the first id
 * it could not find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewDetailMapRouteHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Assigned the cast root in bind, so this field and getRoot() refer to the same card.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout contentHRSProd;

  @NonNull
  public final TextView detail1erLabel;

  @NonNull
  public final TextView detail1roText;

  @NonNull
  public final ImageButton detailFavBtn;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView detailPlaceName;

  @NonNull
  public final TextView detailRuteName;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide4;

  /**
   * Filled from the id txv_numAnden. Search the layout by that name, since the field name drops
   * the underscore.
   */
  @NonNull
  public final TextView txvNumAnden;

  /**
   * Private so instances come only from bind with every view already found.
   */
  private CardviewDetailMapRouteHomeBinding(@NonNull CardView rootView,
      @NonNull CardView container, @NonNull LinearLayout contentHRSProd,
      @NonNull TextView detail1erLabel, @NonNull TextView detail1roText,
      @NonNull ImageButton detailFavBtn, @NonNull ImageView detailIcon,
      @NonNull TextView detailPlaceName, @NonNull TextView detailRuteName,
      @NonNull Guideline guide2, @NonNull Guideline guide4, @NonNull TextView txvNumAnden) {
    this.rootView = rootView;
    this.container = container;
    this.contentHRSProd = contentHRSProd;
    this.detail1erLabel = detail1erLabel;
    this.detail1roText = detail1roText;
    this.detailFavBtn = detailFavBtn;
    this.detailIcon = detailIcon;
    this.detailPlaceName = detailPlaceName;
    this.detailRuteName = detailRuteName;
    this.guide2 = guide2;
    this.guide4 = guide4;
    this.txvNumAnden = txvNumAnden;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailMapRouteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the card is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailMapRouteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attaching happens by hand below so the root
    // can still be passed to bind.
    View root = inflater.inflate(R.layout.cardview_detail_map_route_home, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailMapRouteHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out with id set to the missing view's id. The statements after the
    // block use it to build the exception message.
    missingId: {
      // The cast comes before all lookups, so a root that is not a CardView fails at once with
      // ClassCastException.
      CardView container = (CardView) rootView;

      id = R.id.contentHRSProd;
      LinearLayout contentHRSProd = ViewBindings.findChildViewById(rootView, id);
      if (contentHRSProd == null) {
        break missingId;
      }

      id = R.id.detail1erLabel;
      TextView detail1erLabel = ViewBindings.findChildViewById(rootView, id);
      if (detail1erLabel == null) {
        break missingId;
      }

      id = R.id.detail1roText;
      TextView detail1roText = ViewBindings.findChildViewById(rootView, id);
      if (detail1roText == null) {
        break missingId;
      }

      id = R.id.detailFavBtn;
      ImageButton detailFavBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailFavBtn == null) {
        break missingId;
      }

      id = R.id.detailIcon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.detailPlaceName;
      TextView detailPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (detailPlaceName == null) {
        break missingId;
      }

      id = R.id.detailRuteName;
      TextView detailRuteName = ViewBindings.findChildViewById(rootView, id);
      if (detailRuteName == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide4;
      Guideline guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      // The final lookup. If only this view is absent, the message names txv_numAnden after the
      // other eight were found.
      id = R.id.txv_numAnden;
      TextView txvNumAnden = ViewBindings.findChildViewById(rootView, id);
      if (txvNumAnden == null) {
        break missingId;
      }

      return new CardviewDetailMapRouteHomeBinding((CardView) rootView, container, contentHRSProd,
          detail1erLabel, detail1roText, detailFavBtn, detailIcon, detailPlaceName, detailRuteName,
          guide2, guide4, txvNumAnden);
    }
    // Runs only after a break. For example, a missing detailIcon yields a message ending in
    // mx.evrirel.audimexico:id/detailIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
