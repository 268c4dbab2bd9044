/*
 * Holds typed references to the template_survey_covid layout: three question labels, their yes/no
 * answer controls, two further text views, a title text view and a next button. inflate builds the
 * tree and passes it to bind. bind finds all sixteen children by id in field order and stops at
 * the first one absent. The ConstraintLayout root is stored twice, as rootView and rootLayout, so
 * both name one object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.AudiTextView;

public final class TemplateSurveyCovidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields use the custom text view type from the widgets package; the generic lookup in
   * bind casts to that type on assignment, so a view of another class at such an id throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AudiTextView aDolorMus;

  @NonNull
  public final AudiTextView aHaberEst;

  @NonNull
  public final TextView cuestionari;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final AudiTextView question1;

  @NonNull
  public final AudiTextView question2;

  @NonNull
  public final AudiTextView question3;

  /**
   * Each question follows the same pattern: a RadioGroup plus a Yes and a No RadioButton, all
   * found separately by their own ids. Callers can read either the group's selection or a single
   * button.
   */
  @NonNull
  public final RadioGroup radioQuestion1;

  @NonNull
  public final RadioButton radioQuestion1No;

  @NonNull
  public final RadioButton radioQuestion1Yes;

  @NonNull
  public final RadioGroup radioQuestion2;

  @NonNull
  public final RadioButton radioQuestion2No;

  @NonNull
  public final RadioButton radioQuestion2Yes;

  @NonNull
  public final RadioGroup radioQuestion3;

  @NonNull
  public final RadioButton radioQuestion3No;

  @NonNull
  public final RadioButton radioQuestion3Yes;

  /**
   * Not a child view: bind fills it from the root cast, so rootLayout, rootView and getRoot() all
   * refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private TemplateSurveyCovidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudiTextView aDolorMus, @NonNull AudiTextView aHaberEst,
      @NonNull TextView cuestionari, @NonNull AppCompatButton nextBtn,
      @NonNull AudiTextView question1, @NonNull AudiTextView question2,
      @NonNull AudiTextView question3, @NonNull RadioGroup radioQuestion1,
      @NonNull RadioButton radioQuestion1No, @NonNull RadioButton radioQuestion1Yes,
      @NonNull RadioGroup radioQuestion2, @NonNull RadioButton radioQuestion2No,
      @NonNull RadioButton radioQuestion2Yes, @NonNull RadioGroup radioQuestion3,
      @NonNull RadioButton radioQuestion3No, @NonNull RadioButton radioQuestion3Yes,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.aDolorMus = aDolorMus;
    this.aHaberEst = aHaberEst;
    this.cuestionari = cuestionari;
    this.nextBtn = nextBtn;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.radioQuestion1 = radioQuestion1;
    this.radioQuestion1No = radioQuestion1No;
    this.radioQuestion1Yes = radioQuestion1Yes;
    this.radioQuestion2 = radioQuestion2;
    this.radioQuestion2No = radioQuestion2No;
    this.radioQuestion2Yes = radioQuestion2Yes;
    this.radioQuestion3 = radioQuestion3;
    this.radioQuestion3No = radioQuestion3No;
    this.radioQuestion3Yes = radioQuestion3Yes;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSurveyCovidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSurveyCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_survey_covid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSurveyCovidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in field order, and id is set before each one, so the first null
    // reports that id. For example, if radioQuestion2No is absent, the first eleven succeed, id
    // holds R.id.radioQuestion2No when the break fires, and the last four ids are never searched.
    missingId: {
      id = R.id.a_dolor_mus;
      AudiTextView aDolorMus = ViewBindings.findChildViewById(rootView, id);
      if (aDolorMus == null) {
        break missingId;
      }

      id = R.id.a_haber_est;
      AudiTextView aHaberEst = ViewBindings.findChildViewById(rootView, id);
      if (aHaberEst == null) {
        break missingId;
      }

      id = R.id.cuestionari;
      TextView cuestionari = ViewBindings.findChildViewById(rootView, id);
      if (cuestionari == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.question1;
      AudiTextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      AudiTextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question3;
      AudiTextView question3 = ViewBindings.findChildViewById(rootView, id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.radioQuestion1;
      RadioGroup radioQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion1 == null) {
        break missingId;
      }

      id = R.id.radioQuestion1No;
      RadioButton radioQuestion1No = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion1No == null) {
        break missingId;
      }

      id = R.id.radioQuestion1Yes;
      RadioButton radioQuestion1Yes = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion1Yes == null) {
        break missingId;
      }

      id = R.id.radioQuestion2;
      RadioGroup radioQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion2 == null) {
        break missingId;
      }

      id = R.id.radioQuestion2No;
      RadioButton radioQuestion2No = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion2No == null) {
        break missingId;
      }

      id = R.id.radioQuestion2Yes;
      RadioButton radioQuestion2Yes = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion2Yes == null) {
        break missingId;
      }

      id = R.id.radioQuestion3;
      RadioGroup radioQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion3 == null) {
        break missingId;
      }

      id = R.id.radioQuestion3No;
      RadioButton radioQuestion3No = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion3No == null) {
        break missingId;
      }

      id = R.id.radioQuestion3Yes;
      RadioButton radioQuestion3Yes = ViewBindings.findChildViewById(rootView, id);
      if (radioQuestion3Yes == null) {
        break missingId;
      }

      // Taken from the root rather than searched by id, so this step cannot trigger the break. A
      // root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new TemplateSurveyCovidBinding((ConstraintLayout) rootView, aDolorMus, aHaberEst,
          cuestionari, nextBtn, question1, question2, question3, radioQuestion1, radioQuestion1No,
          radioQuestion1Yes, radioQuestion2, radioQuestion2No, radioQuestion2Yes, radioQuestion3,
          radioQuestion3No, radioQuestion3Yes, rootLayout);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
