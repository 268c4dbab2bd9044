/*
 * Gives typed access to the item_my_trips layout: a CardView root plus fifteen child views, namely
 * three LinearLayouts, one plain View and eleven TextViews. inflate creates the tree and passes
 * the root to bind, and bind can also be called on a view inflated elsewhere. bind resolves all
 * fifteen children in a fixed order before the private constructor stores them. A returned object
 * therefore never holds a null field, and a layout lacking any of them causes an exception
 * instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemMyTripsBinding implements ViewBinding {
  /**
   * The card passed to bind, returned by getRoot; it is never looked up as a child, only cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final LinearLayout ida;

  @NonNull
  public final LinearLayout regreso;

  @NonNull
  public final View separador;

  @NonNull
  public final TextView tvIdaDate;

  @NonNull
  public final TextView tvIdaHour;

  @NonNull
  public final TextView tvIdaInicia;

  @NonNull
  public final TextView tvIdaTermina;

  @NonNull
  public final TextView tvReturnHour;

  @NonNull
  public final TextView tvReturnInicia;

  @NonNull
  public final TextView tvReturnTermina;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvViewQr;

  @NonNull
  public final TextView txvTitleTrip;

  @NonNull
  public final TextView txvTypeBusDirection;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance; the argument
   * order must match the call in bind, since most parameters share the TextView type and a swap
   * would still compile.
   */
  private ItemMyTripsBinding(@NonNull CardView rootView, @NonNull LinearLayout date,
      @NonNull LinearLayout ida, @NonNull LinearLayout regreso, @NonNull View separador,
      @NonNull TextView tvIdaDate, @NonNull TextView tvIdaHour, @NonNull TextView tvIdaInicia,
      @NonNull TextView tvIdaTermina, @NonNull TextView tvReturnHour,
      @NonNull TextView tvReturnInicia, @NonNull TextView tvReturnTermina,
      @NonNull TextView tvRoute, @NonNull TextView tvViewQr, @NonNull TextView txvTitleTrip,
      @NonNull TextView txvTypeBusDirection) {
    this.rootView = rootView;
    this.date = date;
    this.ida = ida;
    this.regreso = regreso;
    this.separador = separador;
    this.tvIdaDate = tvIdaDate;
    this.tvIdaHour = tvIdaHour;
    this.tvIdaInicia = tvIdaInicia;
    this.tvIdaTermina = tvIdaTermina;
    this.tvReturnHour = tvReturnHour;
    this.tvReturnInicia = tvReturnInicia;
    this.tvReturnTermina = tvReturnTermina;
    this.tvRoute = tvRoute;
    this.tvViewQr = tvViewQr;
    this.txvTitleTrip = txvTitleTrip;
    this.txvTypeBusDirection = txvTypeBusDirection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached card with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here; when it is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTripsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Lookups go in field order and stop at the first null. For instance, if date, ida and regreso
    // exist but separador is missing, id ends as R.id.separador and none of the eleven TextView
    // lookups run.
    missingId: {
      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ida;
      LinearLayout ida = ViewBindings.findChildViewById(rootView, id);
      if (ida == null) {
        break missingId;
      }

      id = R.id.regreso;
      LinearLayout regreso = ViewBindings.findChildViewById(rootView, id);
      if (regreso == null) {
        break missingId;
      }

      id = R.id.separador;
      View separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
        break missingId;
      }

      // Each TextView lookup returns whatever view carries the id; if that view is not a TextView,
      // the assignment fails with ClassCastException rather than reaching the missing-id path.
      id = R.id.tv_ida_date;
      TextView tvIdaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIdaDate == null) {
        break missingId;
      }

      id = R.id.tv_ida_hour;
      TextView tvIdaHour = ViewBindings.findChildViewById(rootView, id);
      if (tvIdaHour == null) {
        break missingId;
      }

      id = R.id.tv_ida_inicia;
      TextView tvIdaInicia = ViewBindings.findChildViewById(rootView, id);
      if (tvIdaInicia == null) {
        break missingId;
      }

      id = R.id.tv_ida_termina;
      TextView tvIdaTermina = ViewBindings.findChildViewById(rootView, id);
      if (tvIdaTermina == null) {
        break missingId;
      }

      id = R.id.tv_return_hour;
      TextView tvReturnHour = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHour == null) {
        break missingId;
      }

      id = R.id.tv_return_inicia;
      TextView tvReturnInicia = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnInicia == null) {
        break missingId;
      }

      id = R.id.tv_return_termina;
      TextView tvReturnTermina = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTermina == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_view_qr;
      TextView tvViewQr = ViewBindings.findChildViewById(rootView, id);
      if (tvViewQr == null) {
        break missingId;
      }

      id = R.id.txvTitleTrip;
      TextView txvTitleTrip = ViewBindings.findChildViewById(rootView, id);
      if (txvTitleTrip == null) {
        break missingId;
      }

      id = R.id.txvTypeBusDirection;
      TextView txvTypeBusDirection = ViewBindings.findChildViewById(rootView, id);
      if (txvTypeBusDirection == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemMyTripsBinding((CardView) rootView, date, ida, regreso, separador, tvIdaDate,
          tvIdaHour, tvIdaInicia, tvIdaTermina, tvReturnHour, tvReturnInicia, tvReturnTermina,
          tvRoute, tvViewQr, txvTitleTrip, txvTypeBusDirection);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
