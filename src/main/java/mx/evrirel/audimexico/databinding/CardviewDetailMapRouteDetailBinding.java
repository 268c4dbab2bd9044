/*
 * Binds the views of the cardview_detail_map_route_detail layout, whose root is a
 * ConstraintLayout, to final typed fields. Inflating with either inflate method, or passing an
 * existing tree to bind, ends in the same by-id lookups. Those lookups fill all twenty non-root
 * views through the private constructor. Any absent id stops the lookups and raises a
 * NullPointerException that names that id, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewDetailMapRouteDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed through getRoot as a ConstraintLayout rather than a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself, not from a child lookup, so container and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView detail1erLabel;

  @NonNull
  public final TextView detail1roText;

  @NonNull
  public final TextView detail2doLabel;

  @NonNull
  public final TextView detail2doText;

  @NonNull
  public final TextView detail3erLabel;

  @NonNull
  public final TextView detail3roText;

  /**
   * Typed only as View, so the layout may use any view class under this id without a cast failing.
   * The same holds for detailDivBottom and detailDivLeft.
   */
  @NonNull
  public final View detailDiv;

  @NonNull
  public final View detailDivBottom;

  @NonNull
  public final View detailDivLeft;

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
  public final TextView gate;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  /**
   * Only bind calls this, after confirming every view exists. The root is passed twice, once as
   * rootView and once as container.
   */
  private CardviewDetailMapRouteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView detail1erLabel,
      @NonNull TextView detail1roText, @NonNull TextView detail2doLabel,
      @NonNull TextView detail2doText, @NonNull TextView detail3erLabel,
      @NonNull TextView detail3roText, @NonNull View detailDiv, @NonNull View detailDivBottom,
      @NonNull View detailDivLeft, @NonNull ImageButton detailFavBtn,
      @NonNull ImageView detailIcon, @NonNull TextView detailPlaceName,
      @NonNull TextView detailRuteName, @NonNull TextView distance, @NonNull TextView gate,
      @NonNull Guideline guide1, @NonNull Guideline guide2, @NonNull Guideline guide3,
      @NonNull Guideline guide4) {
    this.rootView = rootView;
    this.container = container;
    this.detail1erLabel = detail1erLabel;
    this.detail1roText = detail1roText;
    this.detail2doLabel = detail2doLabel;
    this.detail2doText = detail2doText;
    this.detail3erLabel = detail3erLabel;
    this.detail3roText = detail3roText;
    this.detailDiv = detailDiv;
    this.detailDivBottom = detailDivBottom;
    this.detailDivLeft = detailDivLeft;
    this.detailFavBtn = detailFavBtn;
    this.detailIcon = detailIcon;
    this.detailPlaceName = detailPlaceName;
    this.detailRuteName = detailRuteName;
    this.distance = distance;
    this.gate = gate;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailMapRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is then neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailMapRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.cardview_detail_map_route_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true. A null parent makes addView
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailMapRouteDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and each one breaks out of this labeled block on null. The id
    // variable then still holds the id that was not found.
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException even if every child view exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.detail1erLabel;
      // The assignment casts the found view to TextView. A view with this id but a different class
      // throws ClassCastException, not the missing-view error.
      TextView detail1erLabel = ViewBindings.findChildViewById(rootView, id);
      if (detail1erLabel == null) {
        break missingId;
      }

      id = R.id.detail1roText;
      TextView detail1roText = ViewBindings.findChildViewById(rootView, id);
      if (detail1roText == null) {
        break missingId;
      }

      id = R.id.detail2doLabel;
      TextView detail2doLabel = ViewBindings.findChildViewById(rootView, id);
      if (detail2doLabel == null) {
        break missingId;
      }

      id = R.id.detail2doText;
      TextView detail2doText = ViewBindings.findChildViewById(rootView, id);
      if (detail2doText == null) {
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

      id = R.id.detailDiv;
      View detailDiv = ViewBindings.findChildViewById(rootView, id);
      if (detailDiv == null) {
        break missingId;
      }

      id = R.id.detailDivBottom;
      View detailDivBottom = ViewBindings.findChildViewById(rootView, id);
      if (detailDivBottom == null) {
        break missingId;
      }

      id = R.id.detailDivLeft;
      View detailDivLeft = ViewBindings.findChildViewById(rootView, id);
      if (detailDivLeft == null) {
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

      id = R.id.gate;
      TextView gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child. A layout lacking one of the four guideline
      // ids fails here, even though guidelines draw nothing.
      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide4;
      Guideline guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again for the rootView
      // argument, which cannot fail after the earlier cast.
      return new CardviewDetailMapRouteDetailBinding((ConstraintLayout) rootView, container,
          detail1erLabel, detail1roText, detail2doLabel, detail2doText, detail3erLabel,
          detail3roText, detailDiv, detailDivBottom, detailDivLeft, detailFavBtn, detailIcon,
          detailPlaceName, detailRuteName, distance, gate, guide1, guide2, guide3, guide4);
    }
    // Reached only by a break. getResourceName turns the stored id into a readable name such as
    // mx.evrirel.audimexico:id/gate for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
