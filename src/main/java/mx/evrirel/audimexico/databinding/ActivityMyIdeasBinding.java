/*
 * Gives typed access to the activity_my_ideas layout: an add button, a list with pull-to-refresh,
 * a tab bar with two tab items, an included header and an included empty-content template. inflate
 * creates the tree and routes it to bind. bind looks up each required child by ID in a fixed order
 * and throws on the first absent one, so a returned binding never holds a null view. The two
 * include fields are nested bindings built from the found include roots, not raw views.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

public final class ActivityMyIdeasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final RecyclerView ideaRecycler;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TemplateNotContentBinding notContentInclude;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabItem standByTabItem;

  @NonNull
  public final TabItem statusTabItem;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMyIdeasBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton addBtn,
      @NonNull RecyclerView ideaRecycler, @NonNull TemplateHeaderBinding include,
      @NonNull TemplateNotContentBinding notContentInclude,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout root,
      @NonNull TabItem standByTabItem, @NonNull TabItem statusTabItem,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.ideaRecycler = ideaRecycler;
    this.include = include;
    this.notContentInclude = notContentInclude;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.standByTabItem = standByTabItem;
    this.statusTabItem = statusTabItem;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIdeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIdeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. The explicit addView below attaches only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_ideas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIdeasBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.addBtn;
      // Each result is typed by the assignment target. ViewBindings.findChildViewById returns null
      // when no view below rootView has the ID, and that null triggers the break.
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.ideaRecycler;
      RecyclerView ideaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ideaRecycler == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by TemplateHeaderBinding.bind, so
      // callers reach the header's children through the include field.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.not_content_include;
      View notContentInclude = ViewBindings.findChildViewById(rootView, id);
      if (notContentInclude == null) {
        break missingId;
      }
      TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Not looked up: the root is taken from rootView by cast. bind therefore requires a
      // RelativeLayout and throws ClassCastException for any other root type.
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

      return new ActivityMyIdeasBinding((RelativeLayout) rootView, addBtn, ideaRecycler,
          binding_include, binding_notContentInclude, refreshLayout, root, standByTabItem,
          statusTabItem, tabLayout);
    }
    // Runs only via a break. With addBtn and ideaRecycler present but include missing, id still
    // equals R.id.include, so the message names the include and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
