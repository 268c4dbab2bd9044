/*
 * Wraps the templete_nav_home layout, whose root is a TabLayout. It exposes that root twice, as
 * rootView and mainTabLayout, plus five TabItem entries for calendar, home, map, notification and
 * user. bind casts the root first and then requires each TabItem id in order. It throws on the
 * first one not found.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

public final class TempleteNavHomeBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  /**
   * Same object as rootView and getRoot(); set from the root cast, so it needs no id.
   */
  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final TabItem navCalendar;

  @NonNull
  public final TabItem navHome;

  @NonNull
  public final TabItem navMap;

  @NonNull
  public final TabItem navNotification;

  @NonNull
  public final TabItem navUser;

  private TempleteNavHomeBinding(@NonNull TabLayout rootView, @NonNull TabLayout mainTabLayout,
      @NonNull TabItem navCalendar, @NonNull TabItem navHome, @NonNull TabItem navMap,
      @NonNull TabItem navNotification, @NonNull TabItem navUser) {
    this.rootView = rootView;
    this.mainTabLayout = mainTabLayout;
    this.navCalendar = navCalendar;
    this.navHome = navHome;
    this.navMap = navMap;
    this.navNotification = navNotification;
    this.navUser = navUser;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleteNavHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleteNavHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, parent must be non-null because the view is
    // then added with addView.
    View root = inflater.inflate(R.layout.templete_nav_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleteNavHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Runs before any id is stored, so a root that is not a TabLayout throws ClassCastException
      // here and never reaches the message code.
      TabLayout mainTabLayout = (TabLayout) rootView;

      // If nav_map is absent, navCalendar and navHome are found first, id is R.id.nav_map when the
      // break fires, and nav_notification and nav_user are never searched.
      id = R.id.nav_calendar;
      TabItem navCalendar = ViewBindings.findChildViewById(rootView, id);
      if (navCalendar == null) {
        break missingId;
      }

      id = R.id.nav_home;
      TabItem navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_map;
      TabItem navMap = ViewBindings.findChildViewById(rootView, id);
      if (navMap == null) {
        break missingId;
      }

      id = R.id.nav_notification;
      TabItem navNotification = ViewBindings.findChildViewById(rootView, id);
      if (navNotification == null) {
        break missingId;
      }

      id = R.id.nav_user;
      TabItem navUser = ViewBindings.findChildViewById(rootView, id);
      if (navUser == null) {
        break missingId;
      }

      return new TempleteNavHomeBinding((TabLayout) rootView, mainTabLayout, navCalendar, navHome,
          navMap, navNotification, navUser);
    }
    // Converts the id left by the break into its resource name so the message names the absent tab
    // item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
