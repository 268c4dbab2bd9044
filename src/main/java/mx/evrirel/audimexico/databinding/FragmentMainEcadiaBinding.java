/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout. inflate creates the
 * views and hands the root to bind, which looks up each required id in turn. bind then either
 * builds the object or throws a NullPointerException naming the first id not found. The view under
 * the include id is wrapped in TemplateHeaderBinding and stored as that binding, not as a view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

public final class FragmentMainEcadiaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerEcadia;

  @NonNull
  public final TabItem ecadiaOptions;

  @NonNull
  public final TabItem ecadiaWebView;

  /**
   * A nested binding for the included header, built from the view found under the include id.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMainEcadiaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerEcadia, @NonNull TabItem ecadiaOptions,
      @NonNull TabItem ecadiaWebView, @NonNull TemplateHeaderBinding include,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.containerEcadia = containerEcadia;
    this.ecadiaOptions = ecadiaOptions;
    this.ecadiaWebView = ecadiaWebView;
    this.include = include;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEcadiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEcadiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false yields layout params from parent but keeps the
    // returned view as the layout root, which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_main_ecadia, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEcadiaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // id is set before each search, so when a lookup comes back null and breaks out, id is the one
    // reported.
    missingId: {
      id = R.id.containerEcadia;
      FrameLayout containerEcadia = ViewBindings.findChildViewById(rootView, id);
      if (containerEcadia == null) {
        break missingId;
      }

      id = R.id.ecadiaOptions;
      TabItem ecadiaOptions = ViewBindings.findChildViewById(rootView, id);
      if (ecadiaOptions == null) {
        break missingId;
      }

      id = R.id.ecadiaWebView;
      TabItem ecadiaWebView = ViewBindings.findChildViewById(rootView, id);
      if (ecadiaWebView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapped right after it is found and before the tabLayout lookup, so it is discarded if
      // tabLayout is then missing.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a RelativeLayout
      // throws a ClassCastException here.
      return new FragmentMainEcadiaBinding((RelativeLayout) rootView, containerEcadia, ecadiaOptions,
          ecadiaWebView, binding_include, tabLayout);
    }
    // The message carries the resource name, for example ending in ":id/containerEcadia" when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
