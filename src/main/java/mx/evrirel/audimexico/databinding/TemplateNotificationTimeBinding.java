/*
 * Holds typed references to the views of the template_notification_time layout: a save button, an
 * hour NumberPicker, a progress bar and header parts. Either inflate overload builds the view tree
 * and passes it to bind. bind finds every child by id and hands them, with the ConstraintLayout
 * root, to the private constructor. All fields are final and set once, so a binding stays tied to
 * the tree it was built from. A failed lookup ends bind with an exception, so no binding is ever
 * made with null fields.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateNotificationTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a root of another
   * type throws ClassCastException once every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnsaveHour;

  @NonNull
  public final View detailGuide;

  @NonNull
  public final LinearLayout detailSubtitle;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final NumberPicker nbTimeHour;

  @NonNull
  public final ProgressBar progressDivider;

  private TemplateNotificationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnsaveHour, @NonNull View detailGuide,
      @NonNull LinearLayout detailSubtitle, @NonNull ConstraintLayout headerContainer,
      @NonNull NumberPicker nbTimeHour, @NonNull ProgressBar progressDivider) {
    this.rootView = rootView;
    this.btnsaveHour = btnsaveHour;
    this.detailGuide = detailGuide;
    this.detailSubtitle = detailSubtitle;
    this.headerContainer = headerContainer;
    this.nbTimeHour = nbTimeHour;
    this.progressDivider = progressDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNotificationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNotificationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params and attaching is
    // left to the addView below; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.template_notification_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNotificationTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view: if btnsaveHour and detailGuide are found but detailSubtitle is not, id is
    // R.id.detailSubtitle and the last three ids are never searched.
    missingId: {
      id = R.id.btnsaveHour;
      AppCompatButton btnsaveHour = ViewBindings.findChildViewById(rootView, id);
      if (btnsaveHour == null) {
        break missingId;
      }

      id = R.id.detailGuide;
      View detailGuide = ViewBindings.findChildViewById(rootView, id);
      if (detailGuide == null) {
        break missingId;
      }

      id = R.id.detailSubtitle;
      LinearLayout detailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.nbTimeHour;
      NumberPicker nbTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (nbTimeHour == null) {
        break missingId;
      }

      id = R.id.progressDivider;
      ProgressBar progressDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressDivider == null) {
        break missingId;
      }

      return new TemplateNotificationTimeBinding((ConstraintLayout) rootView, btnsaveHour,
          detailGuide, detailSubtitle, headerContainer, nbTimeHour, progressDivider);
    }
    // Turns the numeric id into its resource name so the message says which required view the tree
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
