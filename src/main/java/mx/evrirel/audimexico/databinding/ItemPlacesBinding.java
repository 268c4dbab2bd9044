/*
 * Exposes the item_places layout through typed fields: its ConstraintLayout root, three plain
 * Views, an ImageView, four TextViews and two Guidelines. inflate creates the tree and hands it to
 * bind; bind looks each child up once, then the private constructor stores them. Unlike the other
 * fields, container is not searched for: bind fills it with the root itself, so container and
 * getRoot() refer to the same object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same instance as rootView; changes made through container act on the root layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View detailDiv;

  @NonNull
  public final View detailDivBottom;

  @NonNull
  public final View detailDivLeft;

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

  /**
   * Guidelines are bound like any other child, so removing guide1 or guide4 from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide4;

  private ItemPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View detailDiv, @NonNull View detailDivBottom,
      @NonNull View detailDivLeft, @NonNull ImageView detailIcon,
      @NonNull TextView detailPlaceName, @NonNull TextView detailRuteName,
      @NonNull TextView distance, @NonNull TextView gate, @NonNull Guideline guide1,
      @NonNull Guideline guide4) {
    this.rootView = rootView;
    this.container = container;
    this.detailDiv = detailDiv;
    this.detailDivBottom = detailDivBottom;
    this.detailDivLeft = detailDivLeft;
    this.detailIcon = detailIcon;
    this.detailPlaceName = detailPlaceName;
    this.detailRuteName = detailRuteName;
    this.distance = distance;
    this.gate = gate;
    this.guide1 = guide1;
    this.guide4 = guide4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, happens via addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlacesBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // The root cast comes first, before any lookup, so a root that is not a ConstraintLayout
    // throws ClassCastException and never reaches the missing-view message.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here lookups run in field order and the first null breaks out: with detailDiv present
      // and detailDivBottom absent, id stays R.id.detailDivBottom and the remaining eight lookups
      // are skipped.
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

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide4;
      Guideline guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; it is the same ConstraintLayout already
      // stored in container.
      return new ItemPlacesBinding((ConstraintLayout) rootView, container, detailDiv,
          detailDivBottom, detailDivLeft, detailIcon, detailPlaceName, detailRuteName, distance,
          gate, guide1, guide4);
    }
    // Only the first missing id is reported; a layout lacking both distance and gate names
    // distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
