/*
 * Inflates or wraps the card layout R.layout.cardview_detail_gps_off_route and exposes its
 * required child views as typed final fields. A caller either uses inflate, which inflates the
 * layout and hands the new root to bind, or calls bind directly on a view it already holds. bind
 * looks each child up by id in a fixed order and throws on the first one it cannot find, so any
 * binding it returns has every field set. The root CardView is held twice: as the private rootView
 * that getRoot returns and as the public container field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CardviewDetailGpsOffRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnGetTo;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout contentHRSEstimate;

  @NonNull
  public final LinearLayout contentHRSProgram;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView detailPlaceName;

  @NonNull
  public final TextView distance;

  /**
   * Guidelines are looked up like any other child, so removing guide2 or guide4 from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final TextView hourEstimate;

  @NonNull
  public final TextView hourSchedule;

  private CardviewDetailGpsOffRouteBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnGetTo, @NonNull CardView container,
      @NonNull LinearLayout contentHRSEstimate, @NonNull LinearLayout contentHRSProgram,
      @NonNull ImageView detailIcon, @NonNull TextView detailPlaceName, @NonNull TextView distance,
      @NonNull Guideline guide2, @NonNull Guideline guide4, @NonNull TextView hourEstimate,
      @NonNull TextView hourSchedule) {
    this.rootView = rootView;
    this.btnGetTo = btnGetTo;
    this.container = container;
    this.contentHRSEstimate = contentHRSEstimate;
    this.contentHRSProgram = contentHRSProgram;
    this.detailIcon = detailIcon;
    this.detailPlaceName = detailPlaceName;
    this.distance = distance;
    this.guide2 = guide2;
    this.guide4 = guide4;
    this.hourEstimate = hourEstimate;
    this.hourSchedule = hourSchedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailGpsOffRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the card is inflated without layout params from a
    // parent and is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailGpsOffRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, because LayoutInflater returns the
    // parent rather than the inflated view when it attaches; bind must receive the card root
    // itself.
    View root = inflater.inflate(R.layout.cardview_detail_gps_off_route, parent, false);
    if (attachToParent) {
      // The root already carries layout params built from parent during inflate, and addView keeps
      // them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailGpsOffRouteBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one; for example, a layout lacking both btnGetTo and distance reports btnGetTo.
      id = R.id.btnGetTo;
      // findChildViewById searches the descendants of rootView; a match of another class fails
      // with ClassCastException at this assignment, not at the null check.
      AppCompatButton btnGetTo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetTo == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a CardView, or a ClassCastException is thrown
      // before any later id is checked.
      CardView container = (CardView) rootView;

      id = R.id.contentHRSEstimate;
      LinearLayout contentHRSEstimate = ViewBindings.findChildViewById(rootView, id);
      if (contentHRSEstimate == null) {
        break missingId;
      }

      id = R.id.contentHRSProgram;
      LinearLayout contentHRSProgram = ViewBindings.findChildViewById(rootView, id);
      if (contentHRSProgram == null) {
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

      id = R.id.hour_estimate;
      TextView hourEstimate = ViewBindings.findChildViewById(rootView, id);
      if (hourEstimate == null) {
        break missingId;
      }

      id = R.id.hour_schedule;
      TextView hourSchedule = ViewBindings.findChildViewById(rootView, id);
      if (hourSchedule == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the same CardView goes in as both rootView
      // and container.
      return new CardviewDetailGpsOffRouteBinding((CardView) rootView, btnGetTo, container,
          contentHRSEstimate, contentHRSProgram, detailIcon, detailPlaceName, distance, guide2,
          guide4, hourEstimate, hourSchedule);
    }
    // id still holds the value set just before the break, which is the missing view's id;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never gets a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
