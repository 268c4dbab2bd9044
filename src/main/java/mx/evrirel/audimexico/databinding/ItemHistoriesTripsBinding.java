/*
 * Gives typed access to the item_histories_trips layout: its root ConstraintLayout and four child
 * views. inflate creates the layout and hands its root to bind. bind can also be called on an
 * existing view; it looks up each child once and only then calls the private constructor, so every
 * field of a returned object is non-null.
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

import mx.evrirel.audimexico.R;

public final class ItemHistoriesTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout regreso;

  @NonNull
  public final TextView tvDateHour;

  @NonNull
  public final TextView tvTypeTrip;

  @NonNull
  public final TextView tvViewMore;

  private ItemHistoriesTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout regreso, @NonNull TextView tvDateHour, @NonNull TextView tvTypeTrip,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.regreso = regreso;
    this.tvDateHour = tvDateHour;
    this.tvTypeTrip = tvTypeTrip;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoriesTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoriesTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_histories_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoriesTripsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Children are checked in field order and the first null breaks out: if regreso exists but
    // tv_dateHour does not, the message names tv_dateHour even when tv_view_more is also missing.
    missingId: {
      id = R.id.regreso;
      LinearLayout regreso = ViewBindings.findChildViewById(rootView, id);
      if (regreso == null) {
        break missingId;
      }

      id = R.id.tv_dateHour;
      TextView tvDateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHour == null) {
        break missingId;
      }

      id = R.id.tv_type_trip;
      TextView tvTypeTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTrip == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root cast is reached only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemHistoriesTripsBinding((ConstraintLayout) rootView, regreso, tvDateHour,
          tvTypeTrip, tvViewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
