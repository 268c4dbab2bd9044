/*
 * Inflates or wraps the item_driver_trips layout, whose root is a CardView, and binds five
 * required descendants found by id. bind checks ida, linearLayout11, tv_ida_date, tv_view_qr and
 * txvTypeBusDirection in that order and throws a NullPointerException naming the first missing
 * one. Otherwise the views go into final fields through the private constructor, so every field of
 * a returned binding is set.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemDriverTripsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout ida;

  @NonNull
  public final ConstraintLayout linearLayout11;

  @NonNull
  public final TextView tvIdaDate;

  @NonNull
  public final TextView tvViewQr;

  @NonNull
  public final TextView txvTypeBusDirection;

  private ItemDriverTripsBinding(@NonNull CardView rootView, @NonNull LinearLayout ida,
      @NonNull ConstraintLayout linearLayout11, @NonNull TextView tvIdaDate,
      @NonNull TextView tvViewQr, @NonNull TextView txvTypeBusDirection) {
    this.rootView = rootView;
    this.ida = ida;
    this.linearLayout11 = linearLayout11;
    this.tvIdaDate = tvIdaDate;
    this.tvViewQr = tvViewQr;
    this.txvTypeBusDirection = txvTypeBusDirection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below; attachToParent true with a null parent
    // makes that call throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_driver_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverTripsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.ida;
      LinearLayout ida = ViewBindings.findChildViewById(rootView, id);
      if (ida == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      // The assignment type is ConstraintLayout; a view with this id of another class throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      // Field names are camel case but these ids keep underscores: tvIdaDate comes from
      // tv_ida_date and tvViewQr from tv_view_qr, the spelling an error message would show.
      id = R.id.tv_ida_date;
      TextView tvIdaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIdaDate == null) {
        break missingId;
      }

      id = R.id.tv_view_qr;
      TextView tvViewQr = ViewBindings.findChildViewById(rootView, id);
      if (tvViewQr == null) {
        break missingId;
      }

      id = R.id.txvTypeBusDirection;
      TextView txvTypeBusDirection = ViewBindings.findChildViewById(rootView, id);
      if (txvTypeBusDirection == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a CardView.
      return new ItemDriverTripsBinding((CardView) rootView, ida, linearLayout11, tvIdaDate,
          tvViewQr, txvTypeBusDirection);
    }
    // If, say, tv_view_qr is absent, id was set to R.id.tv_view_qr just before the break and the
    // message ends with <package>:id/tv_view_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
