/*
 * Inflates or wraps the item_group_booking layout and binds arrowBooking, an ImageView with id
 * arrow_booking, and listTitle, a TextView, under a LinearLayout root. bind looks for
 * arrow_booking first and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemGroupBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBooking;

  @NonNull
  public final TextView listTitle;

  private ItemGroupBookingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBooking, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.arrowBooking = arrowBooking;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_group_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.arrow_booking;
      ImageView arrowBooking = ViewBindings.findChildViewById(rootView, id);
      if (arrowBooking == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemGroupBookingBinding((LinearLayout) rootView, arrowBooking, listTitle);
    }
    // If arrow_booking is present but listTitle is not, id was reassigned to R.id.listTitle before
    // the break, so the message names listTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
