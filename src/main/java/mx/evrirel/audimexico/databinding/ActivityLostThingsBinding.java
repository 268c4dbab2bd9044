/*
 * Binds the activity_lost_things layout, whose root is a RelativeLayout. After inflation, bind
 * resolves the header and empty-state includes into their own bindings, casts the root, and then
 * looks up two TabItem views, the TabLayout and the ViewPager. The first view that cannot be found
 * stops the sequence with a NullPointerException naming its ID. All references are final and set
 * once through the private constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

public final class ActivityLostThingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Binding for an included layout, built by TemplateNotContentBinding from the view found under
   * R.id.notContentInclude.
   */
  @NonNull
  public final TemplateNotContentBinding notContentInclude;

  /**
   * Same object as rootView, because bind hands the one cast root to both fields.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabItem standByTabItem;

  @NonNull
  public final TabItem statusTabItem;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLostThingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding include,
      @NonNull TemplateNotContentBinding notContentInclude, @NonNull RelativeLayout root,
      @NonNull TabItem standByTabItem, @NonNull TabItem statusTabItem, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.include = include;
    this.notContentInclude = notContentInclude;
    this.root = root;
    this.standByTabItem = standByTabItem;
    this.statusTabItem = statusTabItem;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostThingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the view passed to bind is always the layout
    // root; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_lost_things, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostThingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it pointing at the
    // view that returned null.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.notContentInclude;
      View notContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (notContentInclude == null) {
        break missingId;
      }
      // Wrapping the include builds its own binding, which may throw on its own missing children
      // before the tab lookups run.
      TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

      // The cast sits between the include lookups and the tab lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before any tab or pager check happens.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.standByTabItem;
      TabItem standByTabItem = ViewBindings.findChildViewById(rootView, id);
      if (standByTabItem == null) {
        break missingId;
      }

      id = R.id.statusTabItem;
      TabItem statusTabItem = ViewBindings.findChildViewById(rootView, id);
      if (statusTabItem == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view; the root is cast a second time for the
      // rootView field.
      return new ActivityLostThingsBinding((RelativeLayout) rootView, binding_include,
          binding_notContentInclude, root, standByTabItem, statusTabItem, tabLayout, viewPager);
    }
    // Converts the failing ID to its resource name for the exception message, reporting only the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
