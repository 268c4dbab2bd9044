/*
 * Binds the views of activity_main_transporte: a SearchView, a RecyclerView and two included
 * layouts, each wrapped in its own nested binding. inflate builds the tree and passes it to bind.
 * bind resolves each id in turn and throws a NullPointerException naming the first one that is
 * absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainTransporteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding over the included view with id detailContainer; the views inside that template
   * are reached through this object, not through fields of this class.
   */
  @NonNull
  public final TemplateMapRoutesBinding detailContainer;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final RecyclerView recycleFilterPlaces;

  @NonNull
  public final SearchView searchView;

  private ActivityMainTransporteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TemplateMapRoutesBinding detailContainer, @NonNull TemplateHeaderBinding include,
      @NonNull RecyclerView recycleFilterPlaces, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.include = include;
    this.recycleFilterPlaces = recycleFilterPlaces;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTransporteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTransporteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent supplies only layout params and the
    // addView below does the attaching; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_transporte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTransporteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailContainer;
      View detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }
      // The nested bind runs at once, so a missing view inside that template throws from
      // TemplateMapRoutesBinding before the include lookup below is tried.
      TemplateMapRoutesBinding binding_detailContainer = TemplateMapRoutesBinding.bind(detailContainer);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.recycleFilterPlaces;
      RecyclerView recycleFilterPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recycleFilterPlaces == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException, but only after all four lookups have succeeded.
      return new ActivityMainTransporteBinding((CoordinatorLayout) rootView,
          binding_detailContainer, binding_include, recycleFilterPlaces, searchView);
    }
    // id still holds the value set just before the failing lookup, which is why every step assigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
