/*
 * Gives typed access to fragment_trips, whose ConstraintLayout root holds two included layouts and
 * a TextView. bind finds the root view of each included layout by id and wraps it with that
 * layout's own binding class, so callers reach nested views through templateEmptyTrips and
 * templateTrips. inflate builds the tree and then defers to bind.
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

public final class FragmentTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the included view, not the view itself; its inner views are
   * resolved by TemplateEmptyTripsBinding.bind.
   */
  @NonNull
  public final TemplateEmptyTripsBinding templateEmptyTrips;

  @NonNull
  public final TemplateMyTripsBinding templateTrips;

  @NonNull
  public final TextView tvQr;

  private FragmentTripsBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view found under this id is handed whole to TemplateEmptyTripsBinding.bind, which
      // resolves the views inside it.
      id = R.id.template_empty_trips;
      View templateEmptyTrips = ViewBindings.findChildViewById(rootView, id);
      if (templateEmptyTrips == null) {
        break missingId;
      }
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

      // The root is cast only here, after every lookup has succeeded, so a root of the wrong type
      // gives ClassCastException rather than the missing-view error.
      return new FragmentTripsBinding((ConstraintLayout) rootView, binding_templateEmptyTrips,
          binding_templateTrips, tvQr);
    }
    // Reached only through a break. id is the last one assigned, e.g. R.id.tv_qr when both
    // templates were found but the TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
