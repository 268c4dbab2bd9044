/*
 * Binds the activity_lost_things_category layout, whose root is a FrameLayout. An inflate call
 * builds the tree and passes its root to bind, which resolves eight required children in a fixed
 * order. Three are includes, each wrapped in its own binding: the header, the category container
 * and the empty-state view. The other five are stored directly: three RecyclerViews, a SearchView
 * and a LinearLayoutCompat. The first absent view ends binding with a NullPointerException that
 * carries its resource name, and the private constructor fills each final field once.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityLostThingsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the header include, found under R.id.include.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Binding for the include found under R.id.lost_categories_container. It is built by
   * TemplateLostCategoryBinding, so its views come from that binding and not from this layout's
   * own lookups.
   */
  @NonNull
  public final TemplateLostCategoryBinding lostCategoriesContainer;

  /**
   * Empty-state include whose binding is built by TemplateNotContentBinding from the view under
   * R.id.lostCategoriesEmpty.
   */
  @NonNull
  public final TemplateNotContentBinding lostCategoriesEmpty;

  @NonNull
  public final RecyclerView lostCategoriesRecycler;

  @NonNull
  public final RecyclerView lostDefaultRecycler;

  @NonNull
  public final RecyclerView lostItemsRecycler;

  @NonNull
  public final SearchView lostSearchview;

  @NonNull
  public final LinearLayoutCompat organigramaContainer;

  private ActivityLostThingsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateHeaderBinding include,
      @NonNull TemplateLostCategoryBinding lostCategoriesContainer,
      @NonNull TemplateNotContentBinding lostCategoriesEmpty,
      @NonNull RecyclerView lostCategoriesRecycler, @NonNull RecyclerView lostDefaultRecycler,
      @NonNull RecyclerView lostItemsRecycler, @NonNull SearchView lostSearchview,
      @NonNull LinearLayoutCompat organigramaContainer) {
    this.rootView = rootView;
    this.include = include;
    this.lostCategoriesContainer = lostCategoriesContainer;
    this.lostCategoriesEmpty = lostCategoriesEmpty;
    this.lostCategoriesRecycler = lostCategoriesRecycler;
    this.lostDefaultRecycler = lostDefaultRecycler;
    this.lostItemsRecycler = lostItemsRecycler;
    this.lostSearchview = lostSearchview;
    this.organigramaContainer = organigramaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostThingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the tree is detached and gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostThingsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always sees the layout root; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_lost_things_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostThingsCategoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // Each lookup first stores its ID in id, so when a null result breaks out of this labeled
    // block, id still names the missing view for the error below.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // Resource IDs here mix snake_case and camelCase, while field names are camelCase; for
      // example, R.id.lost_categories_recycler is held in lostCategoriesRecycler. Any renamed ID
      // must be changed in both places.
      id = R.id.lost_categories_container;
      View lostCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (lostCategoriesContainer == null) {
        break missingId;
      }
      // Binding the include runs that binding's own lookups, which can throw before the later
      // recyclers are checked.
      TemplateLostCategoryBinding binding_lostCategoriesContainer = TemplateLostCategoryBinding.bind(lostCategoriesContainer);

      id = R.id.lostCategoriesEmpty;
      View lostCategoriesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lostCategoriesEmpty == null) {
        break missingId;
      }
      // The empty-state include gets its own binding, so a failure inside it surfaces from
      // TemplateNotContentBinding.bind.
      TemplateNotContentBinding binding_lostCategoriesEmpty = TemplateNotContentBinding.bind(lostCategoriesEmpty);

      id = R.id.lost_categories_recycler;
      RecyclerView lostCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lostCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.lost_default_recycler;
      RecyclerView lostDefaultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lostDefaultRecycler == null) {
        break missingId;
      }

      id = R.id.lost_items_recycler;
      RecyclerView lostItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lostItemsRecycler == null) {
        break missingId;
      }

      id = R.id.lost_searchview;
      SearchView lostSearchview = ViewBindings.findChildViewById(rootView, id);
      if (lostSearchview == null) {
        break missingId;
      }

      id = R.id.organigrama_container;
      LinearLayoutCompat organigramaContainer = ViewBindings.findChildViewById(rootView, id);
      if (organigramaContainer == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all eight lookups succeed, so a root of another
      // type throws ClassCastException instead of the missing-ID error.
      return new ActivityLostThingsCategoryBinding((FrameLayout) rootView, binding_include,
          binding_lostCategoriesContainer, binding_lostCategoriesEmpty, lostCategoriesRecycler,
          lostDefaultRecycler, lostItemsRecycler, lostSearchview, organigramaContainer);
    }
    // The message uses getResourceName, which gives the package:id/name form of the first ID that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
