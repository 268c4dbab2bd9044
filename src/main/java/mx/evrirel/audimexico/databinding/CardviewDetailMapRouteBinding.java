/*
 * Gives typed, non-null access to each named view of the cardview_detail_map_route card. Both
 * inflate methods end in bind, which finds every view by id and passes them to the private
 * constructor. The fields are final, so a binding keeps pointing at the views it was built from.
 * If a required id is missing, bind throws rather than returning a partial binding, so callers
 * never need null checks on the fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewDetailMapRouteBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind stores the exact view it was given, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnGetTo;

  @NonNull
  public final AppCompatButton btnReservation;

  /**
   * Not looked up by id: bind reuses the cast root, so this is the same object as rootView.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout contentHRSProd;

  @NonNull
  public final TextView detail3erLabel;

  @NonNull
  public final TextView detail3roText;

  @NonNull
  public final TextView detail4roText;

  @NonNull
  public final ImageButton detailFavBtn;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView detailPlaceName;

  @NonNull
  public final TextView detailRuteName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide4;

  /**
   * Private, so bind is the only way to build an instance. That ensures every argument was
   * null-checked first.
   */
  private CardviewDetailMapRouteBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnGetTo,
      @NonNull AppCompatButton btnReservation, @NonNull CardView container,
      @NonNull LinearLayout contentHRSProd, @NonNull TextView detail3erLabel,
      @NonNull TextView detail3roText, @NonNull TextView detail4roText,
      @NonNull ImageButton detailFavBtn, @NonNull ImageView detailIcon,
      @NonNull TextView detailPlaceName, @NonNull TextView detailRuteName,
      @NonNull TextView distance, @NonNull Guideline guide2, @NonNull Guideline guide4) {
    this.rootView = rootView;
    this.btnGetTo = btnGetTo;
    this.btnReservation = btnReservation;
    this.container = container;
    this.contentHRSProd = contentHRSProd;
    this.detail3erLabel = detail3erLabel;
    this.detail3roText = detail3roText;
    this.detail4roText = detail4roText;
    this.detailFavBtn = detailFavBtn;
    this.detailIcon = detailIcon;
    this.detailPlaceName = detailPlaceName;
    this.detailRuteName = detailRuteName;
    this.distance = distance;
    this.guide2 = guide2;
    this.guide4 = guide4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    // The caller has to add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // kept false here and done by hand below.
    View root = inflater.inflate(R.layout.cardview_detail_map_route, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailMapRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // code after the block can name it. Only the success path returns from inside.
    missingId: {
      id = R.id.btnGetTo;
      // The generic result is cast to the declared type on assignment. A view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      AppCompatButton btnGetTo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetTo == null) {
        break missingId;
      }

      id = R.id.btnReservation;
      AppCompatButton btnReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnReservation == null) {
        break missingId;
      }

      // This cast runs after the two button lookups. A missing button is therefore reported before
      // a root that is not a CardView fails with ClassCastException.
      CardView container = (CardView) rootView;

      id = R.id.contentHRSProd;
      LinearLayout contentHRSProd = ViewBindings.findChildViewById(rootView, id);
      if (contentHRSProd == null) {
        break missingId;
      }

      id = R.id.detail3erLabel;
      TextView detail3erLabel = ViewBindings.findChildViewById(rootView, id);
      if (detail3erLabel == null) {
        break missingId;
      }

      id = R.id.detail3roText;
      TextView detail3roText = ViewBindings.findChildViewById(rootView, id);
      if (detail3roText == null) {
        break missingId;
      }

      id = R.id.detail4roText;
      TextView detail4roText = ViewBindings.findChildViewById(rootView, id);
      if (detail4roText == null) {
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

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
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

      return new CardviewDetailMapRouteBinding((CardView) rootView, btnGetTo, btnReservation,
          container, contentHRSProd, detail3erLabel, detail3roText, detail4roText, detailFavBtn,
          detailIcon, detailPlaceName, detailRuteName, distance, guide2, guide4);
    }
    // Turns the last tried id into its full resource name. For example, a missing detailIcon gives
    // a message ending in mx.evrirel.audimexico:id/detailIcon. Lookups run in order, so only the
    // first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
