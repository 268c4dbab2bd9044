/*
 * Gives typed access to the activity_menu_compensations layout, which has a RelativeLayout root,
 * an included header and a RecyclerView. inflate builds the view tree and hands it to bind. bind
 * resolves each child by ID in a fixed order and fails fast on the first one that is absent. The
 * private constructor is reached only from bind, so every instance holds non-null views.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMenuCompensationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final RecyclerView rvMenu;

  private ActivityMenuCompensationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.include = include;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuCompensationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuCompensationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps
    // attachment under this method's control. parent must be non-null whenever attachToParent is
    // true, or addView below throws.
    View root = inflater.inflate(R.layout.activity_menu_compensations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuCompensationsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new ActivityMenuCompensationsBinding((RelativeLayout) rootView, binding_include,
          rvMenu);
    }
    // Reached only after a break, with id still naming the lookup that failed. If include resolves
    // but rvMenu is absent, the message ends with a resource name of the form package:id/rvMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
