/*
 * Wraps the inflated fragment_main_calendar layout and holds typed references to its buttons,
 * spinners, text views, switch, calendar view, event list and two included sub-layouts. A caller
 * either inflates the layout through one of the inflate overloads, which then call bind, or passes
 * an already inflated root straight to bind. bind resolves each id in turn and builds the object
 * only when every view is found, so every public field is set once and is non-null for the
 * object's life. getRoot hands back that same root for the caller to display.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.calendarview.widget.CalendarView;
import mx.evrirel.calendarview.widget.LabeledSwitch;

/**
 * Instances come only from bind, through the private constructor, and hold no state beyond these
 * final view references.
 */
public final class FragmentMainCalendarBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownloadOfficialCalendar;

  @NonNull
  public final AppCompatButton btnOpenMenu;

  @NonNull
  public final LinearLayout calandarDayContainer;

  @NonNull
  public final TextView calendarCentral;

  @NonNull
  public final TextView calendarProduction;

  @NonNull
  public final AppCompatSpinner calendarSpMonths;

  @NonNull
  public final AppCompatSpinner calendarSpYears;

  @NonNull
  public final LabeledSwitch calendarSwitch;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView eventRecycler;

  /**
   * Holds the nested binding built from the included view, not the view itself; notContentCalendar
   * works the same way.
   */
  @NonNull
  public final TemplateHelpDotsBinding include2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TemplateNotContentBinding notContentCalendar;

  @NonNull
  public final TextView selectedDay;

  /**
   * Only stores references; every lookup and null check has already passed in bind before this
   * runs.
   */
  private FragmentMainCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownloadOfficialCalendar,
      @NonNull AppCompatButton btnOpenMenu, @NonNull LinearLayout calandarDayContainer,
      @NonNull TextView calendarCentral, @NonNull TextView calendarProduction,
      @NonNull AppCompatSpinner calendarSpMonths, @NonNull AppCompatSpinner calendarSpYears,
      @NonNull LabeledSwitch calendarSwitch, @NonNull CalendarView calendarView,
      @NonNull RecyclerView eventRecycler, @NonNull TemplateHelpDotsBinding include2,
      @NonNull LinearLayout linearLayout4, @NonNull TemplateNotContentBinding notContentCalendar,
      @NonNull TextView selectedDay) {
    this.rootView = rootView;
    this.btnDownloadOfficialCalendar = btnDownloadOfficialCalendar;
    this.btnOpenMenu = btnOpenMenu;
    this.calandarDayContainer = calandarDayContainer;
    this.calendarCentral = calendarCentral;
    this.calendarProduction = calendarProduction;
    this.calendarSpMonths = calendarSpMonths;
    this.calendarSpYears = calendarSpYears;
    this.calendarSwitch = calendarSwitch;
    this.calendarView = calendarView;
    this.eventRecycler = eventRecycler;
    this.include2 = include2;
    this.linearLayout4 = linearLayout4;
    this.notContentCalendar = notContentCalendar;
    this.selectedDay = selectedDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout parameters for the
    // root, while the actual add is left to the next step.
    View root = inflater.inflate(R.layout.fragment_main_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is absent the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the required views among rootView's descendants in a fixed order and stops at the
   * first one not found.
   */
  @NonNull
  public static FragmentMainCalendarBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // id always holds the id being checked, so after a break it names the first absent view; if
      // only btnOpenMenu were absent, the break at its check leaves id equal to R.id.btnOpenMenu.
      id = R.id.btnDownloadOfficialCalendar;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // but of another class raises ClassCastException here instead of yielding null.
      AppCompatButton btnDownloadOfficialCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOfficialCalendar == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      AppCompatButton btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.calandar_day_container;
      LinearLayout calandarDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (calandarDayContainer == null) {
        break missingId;
      }

      id = R.id.calendar_central;
      TextView calendarCentral = ViewBindings.findChildViewById(rootView, id);
      if (calendarCentral == null) {
        break missingId;
      }

      id = R.id.calendar_production;
      TextView calendarProduction = ViewBindings.findChildViewById(rootView, id);
      if (calendarProduction == null) {
        break missingId;
      }

      id = R.id.calendar_sp_months;
      AppCompatSpinner calendarSpMonths = ViewBindings.findChildViewById(rootView, id);
      if (calendarSpMonths == null) {
        break missingId;
      }

      id = R.id.calendar_sp_years;
      AppCompatSpinner calendarSpYears = ViewBindings.findChildViewById(rootView, id);
      if (calendarSpYears == null) {
        break missingId;
      }

      id = R.id.calendar_switch;
      LabeledSwitch calendarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (calendarSwitch == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.eventRecycler;
      RecyclerView eventRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventRecycler == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The found view is passed to TemplateHelpDotsBinding.bind, and the binding it returns is
      // what the field stores.
      TemplateHelpDotsBinding binding_include2 = TemplateHelpDotsBinding.bind(include2);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.not_content_calendar;
      View notContentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (notContentCalendar == null) {
        break missingId;
      }
      TemplateNotContentBinding binding_notContentCalendar = TemplateNotContentBinding.bind(notContentCalendar);

      id = R.id.selected_day;
      TextView selectedDay = ViewBindings.findChildViewById(rootView, id);
      if (selectedDay == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentMainCalendarBinding((ConstraintLayout) rootView,
          btnDownloadOfficialCalendar, btnOpenMenu, calandarDayContainer, calendarCentral,
          calendarProduction, calendarSpMonths, calendarSpYears, calendarSwitch, calendarView,
          eventRecycler, binding_include2, linearLayout4, binding_notContentCalendar, selectedDay);
    }
    // getResourceName gives the package:type/name form, e.g. mx.evrirel.audimexico:id/btnOpenMenu.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever of the 14 lookups failed; only the
    // message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
