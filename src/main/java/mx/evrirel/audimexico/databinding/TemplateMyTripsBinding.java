/*
 * Binds the template_my_trips layout, whose ConstraintLayout root must contain a RecyclerView with
 * id recycle_trips, exposed as recycleTrips. Both inflate overloads end in bind, which throws with
 * that id's name when the view is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateMyTripsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleTrips;

  private TemplateMyTripsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleTrips) {
    this.rootView = rootView;
    this.recycleTrips = recycleTrips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so the returned view is always the
    // layout root.
    View root = inflater.inflate(R.layout.template_my_trips, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view, the only missing-view message bind can produce names recycle_trips,
   * and the root cast throws ClassCastException for a root that is not a ConstraintLayout.
   */
  @NonNull
  public static TemplateMyTripsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycle_trips;
      RecyclerView recycleTrips = ViewBindings.findChildViewById(rootView, id);
      if (recycleTrips == null) {
        break missingId;
      }

      return new TemplateMyTripsBinding((ConstraintLayout) rootView, recycleTrips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
