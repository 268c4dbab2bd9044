/*
 * Inflates or wraps the trip-detail layout and exposes its app bar, included header, tab row, tab
 * layout, toolbar and view pager as typed fields. Both inflate overloads end in bind, which finds
 * each view by id in a fixed order and builds the instance only when all are present. The first
 * missing id stops the lookups and is reported by resource name in a NullPointerException. getRoot
 * returns the top RelativeLayout for the caller to display.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.NonSwippeableViewPager;

public final class ActivityDetailTripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TemplateHeaderBinding includeheader;

  @NonNull
  public final LinearLayout linearTabLayout;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final NonSwippeableViewPager mainViewPager;

  /**
   * Private; only bind creates instances, after it has verified each view exists.
   */
  private ActivityDetailTripBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TemplateHeaderBinding includeheader, @NonNull LinearLayout linearTabLayout,
      @NonNull TabLayout mainTabLayout, @NonNull Toolbar mainToolbar,
      @NonNull NonSwippeableViewPager mainViewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.includeheader = includeheader;
    this.linearTabLayout = linearTabLayout;
    this.mainTabLayout = mainTabLayout;
    this.mainToolbar = mainToolbar;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done below so bind always
    // receives the new root view itself.
    View root = inflater.inflate(R.layout.activity_detail_trip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set, so only the first missing view in this order
    // is named in the error.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.includeheader;
      // Found as a plain View so its presence is checked before it is wrapped in the header's own
      // binding.
      View includeheader = ViewBindings.findChildViewById(rootView, id);
      if (includeheader == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_includeheader = TemplateHeaderBinding.bind(includeheader);

      id = R.id.linearTabLayout;
      LinearLayout linearTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearTabLayout == null) {
        break missingId;
      }

      id = R.id.mainTabLayout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      NonSwippeableViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, otherwise a
      // ClassCastException is thrown here.
      return new ActivityDetailTripBinding((RelativeLayout) rootView, appBar,
          binding_includeheader, linearTabLayout, mainTabLayout, mainToolbar, mainViewPager);
    }
    // Converts the failing numeric id into its readable package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
