/*
 * Turns the fragment_main_market_place layout into one object whose public fields point at its 31
 * named child views, so callers can reach them without id lookups of their own. The inflate
 * overloads create the view tree and pass it to bind. bind looks up every required id under the
 * root, in a fixed order, and either builds the binding or throws naming the first id it could not
 * find. The binding is immutable after construction, and getRoot hands back the NestedScrollView
 * at the top of the tree.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Holds only references into one inflated view tree, so an instance should be used only while that
 * tree is alive.
 */
public final class FragmentMainMarketPlaceBinding implements ViewBinding {
  /**
   * The top of the layout, cast to NestedScrollView in bind, and returned by getRoot as the view
   * to attach or to return from a fragment.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field below is set once in the constructor from a bind lookup, and bind stops
   * before construction if any lookup fails, so none of them is ever null on a built instance.
   */
  @NonNull
  public final TextView allSurveysBtn;

  @NonNull
  public final TextView allSurveysBtnDiagnosis;

  @NonNull
  public final AppCompatButton compensationButton;

  @NonNull
  public final TextView compensationLabel;

  @NonNull
  public final ConstraintLayout constraintSurvey;

  @NonNull
  public final ConstraintLayout constraintSurveyDiagnosis;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerCompensation;

  @NonNull
  public final ConstraintLayout containerPay;

  @NonNull
  public final TextView cuentasConLabel;

  /**
   * Typed as a plain View, so whatever widget carries this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton goToMainIdeas;

  @NonNull
  public final AppCompatButton goToVouchers;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final CardView orgTypeOrgContainer;

  @NonNull
  public final CardView orgTypeOrgContainer1;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final TextView payLabel;

  @NonNull
  public final TextView programaIdeasLabel;

  @NonNull
  public final TextView puntosLabel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView surveyLabel;

  @NonNull
  public final TextView surveyLabelDiagnosis;

  @NonNull
  public final RecyclerView surveyRecycler;

  @NonNull
  public final RecyclerView surveyRecyclerDiagnosis;

  @NonNull
  public final TextView text1;

  /**
   * A Guideline is still a view in the tree, so its id must be present like any other.
   */
  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final TextView valesDespensaLabel;

  @NonNull
  public final View viewNumberOne;

  @NonNull
  public final View viewNumberTwo;

  /**
   * Private, so bind is the only way to get an instance, and it only calls this once every view
   * has been found.
   */
  private FragmentMainMarketPlaceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView allSurveysBtn, @NonNull TextView allSurveysBtnDiagnosis,
      @NonNull AppCompatButton compensationButton, @NonNull TextView compensationLabel,
      @NonNull ConstraintLayout constraintSurvey, @NonNull ConstraintLayout constraintSurveyDiagnosis,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerCompensation,
      @NonNull ConstraintLayout containerPay, @NonNull TextView cuentasConLabel,
      @NonNull View divider, @NonNull AppCompatButton goToMainIdeas,
      @NonNull AppCompatButton goToVouchers, @NonNull ConstraintLayout headerContainer,
      @NonNull CardView orgTypeOrgContainer, @NonNull CardView orgTypeOrgContainer1,
      @NonNull AppCompatButton payButton, @NonNull TextView payLabel,
      @NonNull TextView programaIdeasLabel, @NonNull TextView puntosLabel,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView surveyLabel,
      @NonNull TextView surveyLabelDiagnosis, @NonNull RecyclerView surveyRecycler,
      @NonNull RecyclerView surveyRecyclerDiagnosis, @NonNull TextView text1,
      @NonNull Guideline topGuide, @NonNull TextView totalPoints,
      @NonNull TextView valesDespensaLabel, @NonNull View viewNumberOne,
      @NonNull View viewNumberTwo) {
    this.rootView = rootView;
    this.allSurveysBtn = allSurveysBtn;
    this.allSurveysBtnDiagnosis = allSurveysBtnDiagnosis;
    this.compensationButton = compensationButton;
    this.compensationLabel = compensationLabel;
    this.constraintSurvey = constraintSurvey;
    this.constraintSurveyDiagnosis = constraintSurveyDiagnosis;
    this.container = container;
    this.containerCompensation = containerCompensation;
    this.containerPay = containerPay;
    this.cuentasConLabel = cuentasConLabel;
    this.divider = divider;
    this.goToMainIdeas = goToMainIdeas;
    this.goToVouchers = goToVouchers;
    this.headerContainer = headerContainer;
    this.orgTypeOrgContainer = orgTypeOrgContainer;
    this.orgTypeOrgContainer1 = orgTypeOrgContainer1;
    this.payButton = payButton;
    this.payLabel = payLabel;
    this.programaIdeasLabel = programaIdeasLabel;
    this.puntosLabel = puntosLabel;
    this.refreshLayout = refreshLayout;
    this.surveyLabel = surveyLabel;
    this.surveyLabelDiagnosis = surveyLabelDiagnosis;
    this.surveyRecycler = surveyRecycler;
    this.surveyRecyclerDiagnosis = surveyRecyclerDiagnosis;
    this.text1 = text1;
    this.topGuide = topGuide;
    this.totalPoints = totalPoints;
    this.valesDespensaLabel = valesDespensaLabel;
    this.viewNumberOne = viewNumberOne;
    this.viewNumberTwo = viewNumberTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind cast to NestedScrollView, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMainMarketPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMarketPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build layout parameters suited to it;
    // attaching is always false here and is done below by hand.
    View root = inflater.inflate(R.layout.fragment_main_market_place, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentMainMarketPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before every lookup, so after a break it still holds the id that failed rather
    // than a later one.
    missingId: {
      id = R.id.allSurveysBtn;
      // findChildViewById searches the views below rootView, and the generic result takes the type
      // of the variable, so a view of another class under this id fails with a ClassCastException
      // at this assignment.
      TextView allSurveysBtn = ViewBindings.findChildViewById(rootView, id);
      if (allSurveysBtn == null) {
        // Breaking here skips every later lookup; if both this view and, say, totalPoints are
        // missing, only allSurveysBtn is reported because it is checked first.
        break missingId;
      }

      id = R.id.allSurveysBtnDiagnosis;
      TextView allSurveysBtnDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (allSurveysBtnDiagnosis == null) {
        break missingId;
      }

      id = R.id.compensationButton;
      AppCompatButton compensationButton = ViewBindings.findChildViewById(rootView, id);
      if (compensationButton == null) {
        break missingId;
      }

      id = R.id.compensationLabel;
      TextView compensationLabel = ViewBindings.findChildViewById(rootView, id);
      if (compensationLabel == null) {
        break missingId;
      }

      id = R.id.constraintSurvey;
      ConstraintLayout constraintSurvey = ViewBindings.findChildViewById(rootView, id);
      if (constraintSurvey == null) {
        break missingId;
      }

      id = R.id.constraintSurveyDiagnosis;
      ConstraintLayout constraintSurveyDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (constraintSurveyDiagnosis == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Layout ids with underscores, such as container_compensation, map to camel-case field
      // names, so the field name alone does not show the id to search for.
      id = R.id.container_compensation;
      ConstraintLayout containerCompensation = ViewBindings.findChildViewById(rootView, id);
      if (containerCompensation == null) {
        break missingId;
      }

      id = R.id.container_pay;
      ConstraintLayout containerPay = ViewBindings.findChildViewById(rootView, id);
      if (containerPay == null) {
        break missingId;
      }

      id = R.id.cuentasConLabel;
      TextView cuentasConLabel = ViewBindings.findChildViewById(rootView, id);
      if (cuentasConLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goToMainIdeas;
      AppCompatButton goToMainIdeas = ViewBindings.findChildViewById(rootView, id);
      if (goToMainIdeas == null) {
        break missingId;
      }

      id = R.id.goToVouchers;
      AppCompatButton goToVouchers = ViewBindings.findChildViewById(rootView, id);
      if (goToVouchers == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.org_type_org_container;
      CardView orgTypeOrgContainer = ViewBindings.findChildViewById(rootView, id);
      if (orgTypeOrgContainer == null) {
        break missingId;
      }

      id = R.id.org_type_org_container1;
      CardView orgTypeOrgContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (orgTypeOrgContainer1 == null) {
        break missingId;
      }

      id = R.id.payButton;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payLabel;
      TextView payLabel = ViewBindings.findChildViewById(rootView, id);
      if (payLabel == null) {
        break missingId;
      }

      id = R.id.programaIdeasLabel;
      TextView programaIdeasLabel = ViewBindings.findChildViewById(rootView, id);
      if (programaIdeasLabel == null) {
        break missingId;
      }

      id = R.id.puntosLabel;
      TextView puntosLabel = ViewBindings.findChildViewById(rootView, id);
      if (puntosLabel == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.surveyLabel;
      TextView surveyLabel = ViewBindings.findChildViewById(rootView, id);
      if (surveyLabel == null) {
        break missingId;
      }

      id = R.id.surveyLabelDiagnosis;
      TextView surveyLabelDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (surveyLabelDiagnosis == null) {
        break missingId;
      }

      id = R.id.surveyRecycler;
      RecyclerView surveyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (surveyRecycler == null) {
        break missingId;
      }

      id = R.id.surveyRecyclerDiagnosis;
      RecyclerView surveyRecyclerDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (surveyRecyclerDiagnosis == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.totalPoints;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      id = R.id.valesDespensaLabel;
      TextView valesDespensaLabel = ViewBindings.findChildViewById(rootView, id);
      if (valesDespensaLabel == null) {
        break missingId;
      }

      id = R.id.view_number_one;
      View viewNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberOne == null) {
        break missingId;
      }

      id = R.id.view_number_two;
      View viewNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberTwo == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; the root is cast to NestedScrollView, so a
      // layout whose top view is another type fails here with a ClassCastException.
      return new FragmentMainMarketPlaceBinding((NestedScrollView) rootView, allSurveysBtn,
          allSurveysBtnDiagnosis, compensationButton, compensationLabel, constraintSurvey,
          constraintSurveyDiagnosis, container, containerCompensation, containerPay,
          cuentasConLabel, divider, goToMainIdeas, goToVouchers, headerContainer,
          orgTypeOrgContainer, orgTypeOrgContainer1, payButton, payLabel, programaIdeasLabel,
          puntosLabel, refreshLayout, surveyLabel, surveyLabelDiagnosis, surveyRecycler,
          surveyRecyclerDiagnosis, text1, topGuide, totalPoints, valesDespensaLabel, viewNumberOne,
          viewNumberTwo);
    }
    // Reached only through a break; getResourceName gives the full name of the id, in package,
    // type and entry form, for example one ending in id/payLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that resource name, rather
    // than by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
