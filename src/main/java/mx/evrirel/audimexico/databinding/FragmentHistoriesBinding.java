/*
 * Gives typed access to the fragment_histories layout: a ConstraintLayout root holding two
 * included sub-layouts and a TextView. The inflate methods hand the inflated root to bind. bind
 * finds each included layout's root view and passes it to that layout's own binding class, so the
 * returned object nests a TemplateEmptyTripsBinding and a TemplateMyTripsBinding. Callers reach
 * views inside the includes through those nested bindings.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase modelo para acceder a los recursos del layout fragment_histories
 */
public final class FragmentHistoriesBinding implements ViewBinding {
  /**
   * The root passed to bind, kept with its concrete type for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layout templateEmptyTrips
   */
  @NonNull
  public final TemplateEmptyTripsBinding templateEmptyTrips;

  /**
   * Layout templateTrips
   */
  @NonNull
  public final TemplateMyTripsBinding templateTrips;

  /**
   * Texto tvQr
   */
  @NonNull
  public final TextView tvQr;

  /**
   * Private, so every instance comes from bind.
   */
  private FragmentHistoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateEmptyTripsBinding templateEmptyTrips,
      @NonNull TemplateMyTripsBinding templateTrips, @NonNull TextView tvQr) {
    this.rootView = rootView;
    this.templateEmptyTrips = templateEmptyTrips;
    this.templateTrips = templateTrips;
    this.tvQr = tvQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Método que infla el layout y retorna su binding
   */
  @NonNull
  public static FragmentHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Método que infla el layout, opcionalmente lo agrega al contenedor padre y retorna su binding
   */
  @NonNull
  public static FragmentHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; addView is called directly on it, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoriesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing ID.
    missingId: {
      // Resource IDs here use underscores, such as template_empty_trips, while the fields use
      // camel case, so the ID is not always the field name.
      id = R.id.template_empty_trips;
      // Fetched as a plain View because it is only handed on to the included layout's binding,
      // never used directly.
      View templateEmptyTrips = ViewBindings.findChildViewById(rootView, id);
      if (templateEmptyTrips == null) {
        break missingId;
      }
      // The nested bind runs its own lookups against the included layout's root. That runs before
      // the remaining lookups here, so the order of the nested binds is the order of their checks.
      TemplateEmptyTripsBinding binding_templateEmptyTrips = TemplateEmptyTripsBinding.bind(templateEmptyTrips);

      id = R.id.template_trips;
      View templateTrips = ViewBindings.findChildViewById(rootView, id);
      if (templateTrips == null) {
        break missingId;
      }
      TemplateMyTripsBinding binding_templateTrips = TemplateMyTripsBinding.bind(templateTrips);

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      // Reached only when both includes and tv_qr are found. The cast requires a ConstraintLayout
      // root.
      return new FragmentHistoriesBinding((ConstraintLayout) rootView, binding_templateEmptyTrips,
          binding_templateTrips, tvQr);
    }
    // getResourceName yields a package:type/entry string. If template_trips is missing, for
    // example, the message ends in id/template_trips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
