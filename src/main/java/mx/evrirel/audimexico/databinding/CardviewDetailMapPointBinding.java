/*
 * Inflates or wraps the map point card R.layout.cardview_detail_map_point, a ConstraintLayout
 * root, and exposes its divider views, guidelines, icon, text views and like button as typed final
 * fields. inflate inflates the layout detached, adds it to parent when asked, and calls bind. bind
 * casts the root, then makes twelve id lookups in a fixed order and throws at the first absent
 * view. So a binding only exists when every child is present, and container and getRoot share one
 * ConstraintLayout instance.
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

public final class CardviewDetailMapPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The three dividers are typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View detailDiv;

  @NonNull
  public final View detailDivBottom;

  @NonNull
  public final View detailDivLeft;

  @NonNull
  public final TextView distance;

  /**
   * Only guidelines 1, 3 and 4 are bound; each is required in the same way as the visible
   * children.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageButton like;

  @NonNull
  public final TextView pointdescription;

  @NonNull
  public final TextView pointname;

  private CardviewDetailMapPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View detailDiv, @NonNull View detailDivBottom,
      @NonNull View detailDivLeft, @NonNull TextView distance, @NonNull Guideline guide1,
      @NonNull Guideline guide3, @NonNull Guideline guide4, @NonNull ImageView icon,
      @NonNull TextView level, @NonNull ImageButton like, @NonNull TextView pointdescription,
      @NonNull TextView pointname) {
    this.rootView = rootView;
    this.container = container;
    this.detailDiv = detailDiv;
    this.detailDivBottom = detailDivBottom;
    this.detailDivLeft = detailDivLeft;
    this.distance = distance;
    this.guide1 = guide1;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.icon = icon;
    this.level = level;
    this.like = like;
    this.pointdescription = pointdescription;
    this.pointname = pointname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root; when attachToParent is true the root
    // is still added to parent below.
    View root = inflater.inflate(R.layout.cardview_detail_map_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailMapPointBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order, detailDiv first and pointname last; if detailDiv and like are
      // both missing, the message names detailDiv.
      id = R.id.detailDiv;
      // No cast is needed for View targets, so these three lookups can fail only by returning
      // null.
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

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.like;
      // The like button must be an ImageButton; a view of another class under this id fails with
      // ClassCastException at this assignment.
      ImageButton like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.pointdescription;
      TextView pointdescription = ViewBindings.findChildViewById(rootView, id);
      if (pointdescription == null) {
        break missingId;
      }

      id = R.id.pointname;
      TextView pointname = ViewBindings.findChildViewById(rootView, id);
      if (pointname == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeeded, with rootView passed twice, as root and as
      // container.
      return new CardviewDetailMapPointBinding((ConstraintLayout) rootView, container, detailDiv,
          detailDivBottom, detailDivLeft, distance, guide1, guide3, guide4, icon, level, like,
          pointdescription, pointname);
    }
    // id is left at the last value set before the break, so getResourceName gives the name of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends binding, so no caller ever holds a CardviewDetailMapPointBinding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
