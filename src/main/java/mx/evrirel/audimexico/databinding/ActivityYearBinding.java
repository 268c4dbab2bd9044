/*
 * Wraps the view tree of the activity_year layout in typed fields: a YearView, a nested header
 * binding and the LinearLayoutCompat root. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing tree to bind. Both routes end in bind, which resolves
 * each required view and throws an exception naming the first id it cannot find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.calendarview.widget.YearView;

/**
 * A view binding class for the layout file activity_year.xml.
 */
public final class ActivityYearBinding implements ViewBinding {
  /**
   * Returned by getRoot(). When built through bind it holds the same object as root, because both
   * come from the one cast of rootView.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final YearView calendarYearView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final LinearLayoutCompat root;

  private ActivityYearBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull YearView calendarYearView, @NonNull TemplateHeaderBinding include,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.calendarYearView = calendarYearView;
    this.include = include;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attachment,
    // when requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first absent view, checked in the order calendar_year_view, then include.
    missingId: {
      id = R.id.calendar_year_view;
      YearView calendarYearView = ViewBindings.findChildViewById(rootView, id);
      if (calendarYearView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included header is wrapped in its own binding from the found view. Any failure in that
      // step comes from TemplateHeaderBinding.bind, not from this block.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ActivityYearBinding((LinearLayoutCompat) rootView, calendarYearView,
          binding_include, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
