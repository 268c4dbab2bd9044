/*
 * Binds the survey diagnosis flow layout to typed fields: a NonSwippeableViewPager, an
 * AppCompatButton, a ProgressBar, four TextViews, three ConstraintLayouts and the included header.
 * inflate builds the view tree and bind resolves eleven children by id in a fixed order, wrapping
 * the include in a TemplateHeaderBinding. The first id that can't be found is named in a
 * NullPointerException, and no binding is returned. Its fields match ActivitySurveyFlowBinding one
 * for one, plus the DateSurvey text view.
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

public final class ActivitySurveyDiagnosisFlowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also assigns this same object to root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps the capital letter of the layout id R.id.DateSurvey. bind looks this view up first.
   */
  @NonNull
  public final TextView DateSurvey;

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
   * The constructor is private, so instances come only from bind after all lookups succeed.
   */
  private ActivitySurveyDiagnosisFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView DateSurvey, @NonNull ConstraintLayout btnContainer,
      @NonNull ConstraintLayout container, @NonNull NonSwippeableViewPager flowPageViewer,
      @NonNull TemplateHeaderBinding include, @NonNull AppCompatButton nextBtn,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull TextView surveyBackBtn, @NonNull ConstraintLayout surveyHeader,
      @NonNull TextView surveyStep, @NonNull TextView titleSurvey) {
    this.rootView = rootView;
    this.DateSurvey = DateSurvey;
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
  public static ActivitySurveyDiagnosisFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyDiagnosisFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the returned view is the layout root that bind
    // expects. Attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_survey_diagnosis_flow, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all eleven ids, or the call throws.
   */
  @NonNull
  public static ActivitySurveyDiagnosisFlowBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // DateSurvey is checked first, so a layout lacking both DateSurvey and titleSurvey reports
      // DateSurvey.
      id = R.id.DateSurvey;
      TextView DateSurvey = ViewBindings.findChildViewById(rootView, id);
      if (DateSurvey == null) {
        break missingId;
      }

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
      // The generic result is cast to NonSwippeableViewPager, so a plain pager under this id
      // throws ClassCastException rather than breaking out.
      NonSwippeableViewPager flowPageViewer = ViewBindings.findChildViewById(rootView, id);
      if (flowPageViewer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // TemplateHeaderBinding.bind runs on the included view before nextBtn and the later ids are
      // checked.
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

      // root needs no lookup because it is the layout root cast once more, so it can't be the
      // missing view.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.surveyBackBtn;
      // Declared as a TextView, so any view class under this id must extend TextView for the cast
      // to pass.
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

      // This line is reached only when every lookup returned non-null.
      return new ActivitySurveyDiagnosisFlowBinding((RelativeLayout) rootView, DateSurvey,
          btnContainer, container, flowPageViewer, binding_include, nextBtn, progressBar, root,
          surveyBackBtn, surveyHeader, surveyStep, titleSurvey);
    }
    // id still holds the failed lookup's value, so the resource name identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
