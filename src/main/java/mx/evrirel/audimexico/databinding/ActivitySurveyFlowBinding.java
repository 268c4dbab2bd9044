/*
 * Binds the survey flow layout to typed fields: a NonSwippeableViewPager, an AppCompatButton, a
 * ProgressBar, three TextViews, three ConstraintLayouts and the included header. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds ten children by id in a fixed
 * order, wrapping the include in a TemplateHeaderBinding. A null lookup ends binding with a
 * NullPointerException naming that id, so a returned binding has every looked-up view present.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.NonSwippeableViewPager;

public final class ActivitySurveyFlowBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to root, since bind passes the one cast view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NonSwippeableViewPager flowPageViewer;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView surveyBackBtn;

  @NonNull
  public final ConstraintLayout surveyHeader;

  @NonNull
  public final TextView surveyStep;

  @NonNull
  public final TextView titleSurvey;

  /**
   * The constructor is private, so the only way to get an instance is through bind.
   */
  private ActivitySurveyFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout btnContainer, @NonNull ConstraintLayout container,
      @NonNull NonSwippeableViewPager flowPageViewer, @NonNull TemplateHeaderBinding include,
      @NonNull AppCompatButton nextBtn, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull TextView surveyBackBtn,
      @NonNull ConstraintLayout surveyHeader, @NonNull TextView surveyStep,
      @NonNull TextView titleSurvey) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.container = container;
    this.flowPageViewer = flowPageViewer;
    this.include = include;
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.root = root;
    this.surveyBackBtn = surveyBackBtn;
    this.surveyHeader = surveyHeader;
    this.surveyStep = surveyStep;
    this.titleSurvey = titleSurvey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when parent is given, which
    // bind relies on.
    View root = inflater.inflate(R.layout.activity_survey_flow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The casts need rootView to be a RelativeLayout, and each of the ten ids must be found beneath
   * it.
   */
  @NonNull
  public static ActivitySurveyFlowBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    // If btnContainer is present but container is not, the block breaks with id set to
    // R.id.container, so only that one view is reported.
    missingId: {
      id = R.id.btnContainer;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flowPageViewer;
      // A view under this id that is not a NonSwippeableViewPager makes this assignment throw
      // ClassCastException instead of breaking out.
      NonSwippeableViewPager flowPageViewer = ViewBindings.findChildViewById(rootView, id);
      if (flowPageViewer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included header gets its own binding here, before the remaining ids are checked.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is made for root; the layout root fills it, so only the cast can fail.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.surveyBackBtn;
      TextView surveyBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (surveyBackBtn == null) {
        break missingId;
      }

      id = R.id.surveyHeader;
      ConstraintLayout surveyHeader = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeader == null) {
        break missingId;
      }

      id = R.id.surveyStep;
      TextView surveyStep = ViewBindings.findChildViewById(rootView, id);
      if (surveyStep == null) {
        break missingId;
      }

      id = R.id.titleSurvey;
      TextView titleSurvey = ViewBindings.findChildViewById(rootView, id);
      if (titleSurvey == null) {
        break missingId;
      }

      // This line is reached only after every lookup has returned non-null.
      return new ActivitySurveyFlowBinding((RelativeLayout) rootView, btnContainer, container,
          flowPageViewer, binding_include, nextBtn, progressBar, root, surveyBackBtn, surveyHeader,
          surveyStep, titleSurvey);
    }
    // The name comes from id as last set, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
