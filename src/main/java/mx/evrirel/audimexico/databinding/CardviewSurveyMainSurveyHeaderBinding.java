/*
 * Binds the survey question header card, which holds two answer buttons, guidelines, a percent
 * container and time and title texts, to typed fields. The inflate overloads inflate the layout
 * unattached, add it to the parent only on request, and pass the root to bind. bind checks each
 * required id in a fixed order and throws a NullPointerException naming the first one absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewSurveyMainSurveyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton answer1;

  @NonNull
  public final AppCompatButton answer2;

  @NonNull
  public final Guideline centerGuide;

  /**
   * Set from the root by casting in bind, so it is the same ConstraintLayout as getRoot() rather
   * than a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline horizontalGuide;

  @NonNull
  public final ConstraintLayout percentContainer;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private CardviewSurveyMainSurveyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton answer1, @NonNull AppCompatButton answer2,
      @NonNull Guideline centerGuide, @NonNull ConstraintLayout container,
      @NonNull Guideline guideLine, @NonNull Guideline horizontalGuide,
      @NonNull ConstraintLayout percentContainer, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.centerGuide = centerGuide;
    this.container = container;
    this.guideLine = guideLine;
    this.horizontalGuide = horizontalGuide;
    this.percentContainer = percentContainer;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSurveyMainSurveyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSurveyMainSurveyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so the call returns it; attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.cardview_survey_main_survey_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSurveyMainSurveyHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order answer1, answer2, centerGuide, guideLine, horizontalGuide,
    // percentContainer, time, title, and id tracks the current one so the first missing view is
    // the one reported.
    missingId: {
      id = R.id.answer1;
      AppCompatButton answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      AppCompatButton answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      // The root is cast here because the child lookup does not match the root; a
      // non-ConstraintLayout root throws ClassCastException before guideLine is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.horizontalGuide;
      Guideline horizontalGuide = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuide == null) {
        break missingId;
      }

      id = R.id.percentContainer;
      ConstraintLayout percentContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast a second time for the rootView
      // field, yielding the same object as container.
      return new CardviewSurveyMainSurveyHeaderBinding((ConstraintLayout) rootView, answer1,
          answer2, centerGuide, container, guideLine, horizontalGuide, percentContainer, time,
          title);
    }
    // Entered only through a break, so id names the failing view, for example time if that
    // TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
