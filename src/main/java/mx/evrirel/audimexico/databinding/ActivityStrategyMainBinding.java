/*
 * Binds the strategy list layout to typed fields: the included header, a LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and a Spinner. Either inflate overload inflates the layout
 * and passes its root to bind. bind checks the five children in order and throws a
 * NullPointerException naming the first one not found. The root is kept both as getRoot's value
 * and as the public root field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityStrategyMainBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayout lnEmpty;

  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Spinner spFiltterStrategy;

  private ActivityStrategyMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull LinearLayout lnEmpty,
      @NonNull RecyclerView recyclerNews, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout root, @NonNull Spinner spFiltterStrategy) {
    this.rootView = rootView;
    this.include = include;
    this.lnEmpty = lnEmpty;
    this.recyclerNews = recyclerNews;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.spFiltterStrategy = spFiltterStrategy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_strategy_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyMainBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    // If a layout lacks spFiltterStrategy, four lookups pass and the block then breaks with id set
    // to R.id.spFiltterStrategy.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is wrapped in its own binding before the remaining lookups run.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.lnEmpty;
      LinearLayout lnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lnEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerNews;
      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.spFiltterStrategy;
      Spinner spFiltterStrategy = ViewBindings.findChildViewById(rootView, id);
      if (spFiltterStrategy == null) {
        break missingId;
      }

      return new ActivityStrategyMainBinding((RelativeLayout) rootView, binding_include, lnEmpty,
          recyclerNews, refreshLayout, root, spFiltterStrategy);
    }
    // id holds the first failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
