/*
 * Holds typed references to the views of the cardview_reward_detail layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID and hands them all to the private constructor.
 * Because bind is the only way to get an instance, every public field is set and non-null once one
 * exists. If a child is missing, binding stops with a NullPointerException that names the first
 * absent ID, in the order the lookups run.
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

public final class CardviewRewardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not looked up by ID: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View detailDiv;

  @NonNull
  public final View detailDivBottom;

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
  public final Guideline guide1;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  private CardviewRewardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View detailDiv, @NonNull View detailDivBottom,
      @NonNull ImageButton detailFavBtn, @NonNull ImageView detailIcon,
      @NonNull TextView detailPlaceName, @NonNull TextView detailRuteName,
      @NonNull TextView distance, @NonNull Guideline guide1, @NonNull Guideline guide3,
      @NonNull Guideline guide4) {
    this.rootView = rootView;
    this.container = container;
    this.detailDiv = detailDiv;
    this.detailDivBottom = detailDivBottom;
    this.detailFavBtn = detailFavBtn;
    this.detailIcon = detailIcon;
    this.detailPlaceName = detailPlaceName;
    this.detailRuteName = detailRuteName;
    this.distance = distance;
    this.guide1 = guide1;
    this.guide3 = guide3;
    this.guide4 = guide4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params for that parent without adding the root to it. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and any null result breaks out of this
    // labeled block. The code after the block therefore always sees the ID that failed. Example:
    // if detailDiv is found but detailDivBottom is not, id holds R.id.detailDivBottom and the
    // message names that resource.
    missingId: {
      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout. No null
      // check is needed because rootView itself is the container.
      ConstraintLayout container  = (ConstraintLayout) rootView;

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

      // Reached only when all ten lookups returned views; rootView is cast again for the private
      // root field.
      return new CardviewRewardDetailBinding((ConstraintLayout) rootView, container, detailDiv,
          detailDivBottom, detailFavBtn, detailIcon, detailPlaceName, detailRuteName, distance,
          guide1, guide3, guide4);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error shows a
    // readable ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
