/*
 * Binds the row_item_booking_rating layout: a ConstraintLayout root holding a single CheckBox,
 * itemReason. inflate loads the layout and calls bind, and bind looks up the checkbox and wraps
 * both views in an immutable holder. If the checkbox cannot be found, bind throws a
 * NullPointerException that names its id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class RowItemBookingRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemReason;

  private RowItemBookingRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemReason) {
    this.rootView = rootView;
    this.itemReason = itemReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBookingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBookingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this point; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_item_booking_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBookingRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child; on failure id is left as itemReason and the block is abandoned.
      id = R.id.itemReason;
      CheckBox itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new RowItemBookingRatingBinding((ConstraintLayout) rootView, itemReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
