/*
 * Binds the fragment_main_calendar_events layout, whose RelativeLayout root contains a TabLayout,
 * two TabItem entries and a FrameLayout container. The inflate overloads create the view tree and
 * pass it to bind, which looks up the four ids in order. It builds the object only if all four are
 * present; otherwise it throws, naming the first absent id.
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

public final class FragmentMainCalendarEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabItem calendarTabItem;

  @NonNull
  public final FrameLayout containerCalendarEvent;

  @NonNull
  public final TabItem eventsTabItem;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private; bind is the only caller, and only after all four lookups return non-null.
   */
  private FragmentMainCalendarEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull TabItem calendarTabItem, @NonNull FrameLayout containerCalendarEvent,
      @NonNull TabItem eventsTabItem, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.calendarTabItem = calendarTabItem;
    this.containerCalendarEvent = containerCalendarEvent;
    this.eventsTabItem = eventsTabItem;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCalendarEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCalendarEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets parent supply layout parameters without adding the view;
    // the add happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_calendar_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCalendarEventsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id tracks the current lookup, so a break here leaves R.id.calendarTabItem as the id named
      // in the exception.
      id = R.id.calendarTabItem;
      TabItem calendarTabItem = ViewBindings.findChildViewById(rootView, id);
      if (calendarTabItem == null) {
        break missingId;
      }

      id = R.id.containerCalendarEvent;
      FrameLayout containerCalendarEvent = ViewBindings.findChildViewById(rootView, id);
      if (containerCalendarEvent == null) {
        break missingId;
      }

      id = R.id.eventsTabItem;
      TabItem eventsTabItem = ViewBindings.findChildViewById(rootView, id);
      if (eventsTabItem == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMainCalendarEventsBinding((RelativeLayout) rootView, calendarTabItem,
          containerCalendarEvent, eventsTabItem, tabLayout);
    }
    // For example mx.evrirel.audimexico:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
