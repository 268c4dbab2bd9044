/*
 * Inflates or wraps the card layout R.layout.cardview_detail_gps_route and gives typed access to
 * its favourite button, icon, place name and guideline. inflate creates the view hierarchy and
 * delegates to bind. bind casts the root to CardView and then finds the four children by id,
 * throwing at the first one that is absent. A returned binding therefore has every field set, and
 * container and getRoot refer to the same CardView.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewDetailGpsRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Assigned from the root by a cast in bind, not found by id, so it can never be reported
   * missing.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageButton detailFavBtn;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView detailPlaceName;

  @NonNull
  public final Guideline guide4;

  private CardviewDetailGpsRouteBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull ImageButton detailFavBtn, @NonNull ImageView detailIcon,
      @NonNull TextView detailPlaceName, @NonNull Guideline guide4) {
    this.rootView = rootView;
    this.container = container;
    this.detailFavBtn = detailFavBtn;
    this.detailIcon = detailIcon;
    this.detailPlaceName = detailPlaceName;
    this.guide4 = guide4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailGpsRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the card is left detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailGpsRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so LayoutInflater returns the card root and the card is
    // added to parent only by the addView below.
    View root = inflater.inflate(R.layout.cardview_detail_gps_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailGpsRouteBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-CardView root fails with ClassCastException
      // before any missing-id check.
      CardView container = (CardView) rootView;

      // The first lookup; when several children are missing, detailFavBtn is the one named in the
      // exception.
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

      id = R.id.guide4;
      Guideline guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      // Reached only when the four lookups all found their views.
      return new CardviewDetailGpsRouteBinding((CardView) rootView, container, detailFavBtn,
          detailIcon, detailPlaceName, guide4);
    }
    // id holds the id of the lookup that broke out of the block, which becomes the resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
