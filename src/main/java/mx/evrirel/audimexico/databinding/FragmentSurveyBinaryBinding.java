/*
 * Binds the fragment_survey_binary layout, whose ConstraintLayout root contains a vertical
 * Guideline, two question TextViews, a SwitchCompat and a title. inflate builds the tree from the
 * layout resource and calls bind. bind resolves the children by id and keeps them, together with
 * the root, in final fields. The container field and the private rootView are the same
 * ConstraintLayout. Binding fails with a NullPointerException on the first missing child id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSurveyBinaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. It is not looked up by id, so it can never be the view
   * named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline dialogGuideVertical;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView question2;

  @NonNull
  public final SwitchCompat switchQuestion;

  @NonNull
  public final TextView title;

  private FragmentSurveyBinaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline dialogGuideVertical,
      @NonNull TextView question, @NonNull TextView question2,
      @NonNull SwitchCompat switchQuestion, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.dialogGuideVertical = dialogGuideVertical;
    this.question = question;
    this.question2 = question2;
    this.switchQuestion = switchQuestion;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; the manual
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_binary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // Taken by casting the root, because findChildViewById only searches the root's descendants.
      // The cast runs before any id check, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dialogGuideVertical;
      Guideline dialogGuideVertical = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideVertical == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.switchQuestion;
      SwitchCompat switchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (switchQuestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSurveyBinaryBinding((ConstraintLayout) rootView, container,
          dialogGuideVertical, question, question2, switchQuestion, title);
    }
    // The reported name is the first id in lookup order that was absent, for example ending in
    // id/switchQuestion if the guideline and both questions were found but the switch was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
