/*
 * Binds activity_menu: a date TextView, a RecyclerView and two included templates, each wrapped in
 * its own nested binding (TemplateLoaderBinding and TemplateNotContentBinding). bind resolves them
 * in field order and takes the root field from the root view by cast. It throws a
 * NullPointerException naming the first id that is missing.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TemplateLoaderBinding include3;

  @NonNull
  public final TextView menuDate;

  @NonNull
  public final TemplateNotContentBinding notContentInclude;

  @NonNull
  public final RecyclerView recyclerMenu;

  /**
   * The same object as rootView and the result of getRoot, obtained by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateLoaderBinding include3, @NonNull TextView menuDate,
      @NonNull TemplateNotContentBinding notContentInclude, @NonNull RecyclerView recyclerMenu,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.include3 = include3;
    this.menuDate = menuDate;
    this.notContentInclude = notContentInclude;
    this.recyclerMenu = recyclerMenu;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // TemplateLoaderBinding.bind checks the template's views at once and may throw before
      // menu_date is searched.
      TemplateLoaderBinding binding_include3 = TemplateLoaderBinding.bind(include3);

      // If this view is missing, the error message ends in id/menu_date, the layout's id, not the
      // field name menuDate.
      id = R.id.menu_date;
      TextView menuDate = ViewBindings.findChildViewById(rootView, id);
      if (menuDate == null) {
        break missingId;
      }

      id = R.id.notContentInclude;
      View notContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (notContentInclude == null) {
        break missingId;
      }
      TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

      id = R.id.recyclerMenu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      // Cast rather than looked up, since the search covers only descendants; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityMenuBinding((ConstraintLayout) rootView, binding_include3, menuDate,
          binding_notContentInclude, recyclerMenu, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
