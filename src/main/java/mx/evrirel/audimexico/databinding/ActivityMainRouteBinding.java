/*
 * Maps the activity_main_route layout onto typed fields: a date TextInputEditText and its
 * TextInputLayout, a platform SearchView, two RecyclerViews with their title TextViews, a
 * LinearLayout container and the included header as a TemplateHeaderBinding. Both inflate
 * overloads end in bind, which resolves nine child ids in order. It returns a complete instance or
 * throws for the first missing one.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.evrirel.audimexico.R;

public final class ActivityMainRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel case forms of the ids, so containerBtnmap is read from
   * R.id.container_btnmap and titleStops from R.id.title_Stops.
   */
  @NonNull
  public final LinearLayout containerBtnmap;

  @NonNull
  public final TextInputEditText ediTextDate;

  @NonNull
  public final RecyclerView favRecyclerView;

  /**
   * Nested binding built from the included header view; it is not itself a View.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TextInputLayout inputLayoutDate;

  /**
   * This is android.widget.SearchView from the platform, as the import shows, so code using this
   * field works with that type.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView stopsRecyclerView;

  @NonNull
  public final TextView titleFav;

  @NonNull
  public final TextView titleStops;

  private ActivityMainRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerBtnmap, @NonNull TextInputEditText ediTextDate,
      @NonNull RecyclerView favRecyclerView, @NonNull TemplateHeaderBinding include,
      @NonNull TextInputLayout inputLayoutDate, @NonNull SearchView searchView,
      @NonNull RecyclerView stopsRecyclerView, @NonNull TextView titleFav,
      @NonNull TextView titleStops) {
    this.rootView = rootView;
    this.containerBtnmap = containerBtnmap;
    this.ediTextDate = ediTextDate;
    this.favRecyclerView = favRecyclerView;
    this.include = include;
    this.inputLayoutDate = inputLayoutDate;
    this.searchView = searchView;
    this.stopsRecyclerView = stopsRecyclerView;
    this.titleFav = titleFav;
    this.titleStops = titleStops;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_main_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRouteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.container_btnmap;
      LinearLayout containerBtnmap = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnmap == null) {
        break missingId;
      }

      // The id keeps its underscore and lowercase tail, ediText_date, while the field uses
      // ediTextDate.
      id = R.id.ediText_date;
      TextInputEditText ediTextDate = ViewBindings.findChildViewById(rootView, id);
      if (ediTextDate == null) {
        break missingId;
      }

      id = R.id.favRecyclerView;
      RecyclerView favRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favRecyclerView == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View and handed to the header binding on the next line.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.inputLayout_date;
      TextInputLayout inputLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDate == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stopsRecyclerView;
      RecyclerView stopsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stopsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_fav;
      TextView titleFav = ViewBindings.findChildViewById(rootView, id);
      if (titleFav == null) {
        break missingId;
      }

      id = R.id.title_Stops;
      TextView titleStops = ViewBindings.findChildViewById(rootView, id);
      if (titleStops == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, the type getRoot
      // returns.
      return new ActivityMainRouteBinding((ConstraintLayout) rootView, containerBtnmap, ediTextDate,
          favRecyclerView, binding_include, inputLayoutDate, searchView, stopsRecyclerView,
          titleFav, titleStops);
    }
    // Example: if title_fav is absent, the message carries the resource name for R.id.title_fav,
    // and title_Stops is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
