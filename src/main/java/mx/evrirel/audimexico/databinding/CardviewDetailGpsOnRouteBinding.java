/*
 * Inflates or wraps the card layout R.layout.cardview_detail_gps_on_route and exposes its required
 * children as typed final fields. It has the same ten children as the off-route card, plus
 * txvDescHourEstimate. inflate inflates the layout without attaching it, attaches it by hand if
 * asked, and passes the root to bind. bind checks the children one by one in a fixed order and
 * stops with an exception at the first missing one. So getRoot and every public field are non-null
 * on any instance a caller can obtain. The root CardView appears both as rootView and as
 * container.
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

public final class CardviewDetailGpsOnRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnGetTo;

  /**
   * Holds the root CardView itself, the same reference getRoot returns.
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

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final TextView hourEstimate;

  @NonNull
  public final TextView hourSchedule;

  /**
   * The one field the off-route card lacks; it is checked last, so it is only reported missing
   * when every other view is present.
   */
  @NonNull
  public final TextView txvDescHourEstimate;

  private CardviewDetailGpsOnRouteBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnGetTo, @NonNull CardView container,
      @NonNull LinearLayout contentHRSEstimate, @NonNull LinearLayout contentHRSProgram,
      @NonNull ImageView detailIcon, @NonNull TextView detailPlaceName, @NonNull TextView distance,
      @NonNull Guideline guide2, @NonNull Guideline guide4, @NonNull TextView hourEstimate,
      @NonNull TextView hourSchedule, @NonNull TextView txvDescHourEstimate) {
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
    this.txvDescHourEstimate = txvDescHourEstimate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailGpsOnRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card unattached; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailGpsOnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the returned root as the card, not
    // the parent, while still using parent to build layout params.
    View root = inflater.inflate(R.layout.cardview_detail_gps_on_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailGpsOnRouteBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so after a break id names exactly the view that
      // was not found.
      id = R.id.btnGetTo;
      AppCompatButton btnGetTo = ViewBindings.findChildViewById(rootView, id);
      if (btnGetTo == null) {
        break missingId;
      }

      // Relies on the root being a CardView; a layout with another root type throws
      // ClassCastException here, after only btnGetTo was checked.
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

      // The Java names hourEstimate and hourSchedule map to the snake_case ids hour_estimate and
      // hour_schedule, unlike the camelCase ids around them.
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

      id = R.id.txvDescHourEstimate;
      TextView txvDescHourEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txvDescHourEstimate == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed, so the constructor never sees a null argument.
      return new CardviewDetailGpsOnRouteBinding((CardView) rootView, btnGetTo, container,
          contentHRSEstimate, contentHRSProgram, detailIcon, detailPlaceName, distance, guide2,
          guide4, hourEstimate, hourSchedule, txvDescHourEstimate);
    }
    // Converts the failed id into a package:type/name string; for example, a missing
    // txvDescHourEstimate is reported under its own resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which ends binding at once rather than returning a partial
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
