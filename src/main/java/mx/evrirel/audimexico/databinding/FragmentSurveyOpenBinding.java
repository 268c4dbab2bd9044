/*
 * Binds the fragment_survey_open layout: a NestedScrollView root with a characters-remaining
 * TextView, a ConstraintLayout, a vertical Guideline, an EditText and a title beneath it. inflate
 * creates the tree from the layout resource and calls bind. bind finds the five children by id in
 * a fixed order and keeps them in final fields alongside the root. Any absent child stops binding
 * at the first one in that order with a NullPointerException naming its id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSurveyOpenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView charactersRemaining;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline dialogGuideVertical;

  @NonNull
  public final EditText openQuestion;

  @NonNull
  public final TextView title;

  private FragmentSurveyOpenBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView charactersRemaining, @NonNull ConstraintLayout container,
      @NonNull Guideline dialogGuideVertical, @NonNull EditText openQuestion,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.charactersRemaining = charactersRemaining;
    this.container = container;
    this.dialogGuideVertical = dialogGuideVertical;
    this.openQuestion = openQuestion;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only provides layout parameters; the
    // addView call needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyOpenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // charactersRemaining is checked first and title last. If, say, both openQuestion and title
    // are missing, only openQuestion is reported, because the block is left at the first null.
    missingId: {
      id = R.id.charactersRemaining;
      TextView charactersRemaining = ViewBindings.findChildViewById(rootView, id);
      if (charactersRemaining == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dialogGuideVertical;
      Guideline dialogGuideVertical = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideVertical == null) {
        break missingId;
      }

      id = R.id.openQuestion;
      EditText openQuestion = ViewBindings.findChildViewById(rootView, id);
      if (openQuestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type raises ClassCastException
      // after all five lookups succeed.
      return new FragmentSurveyOpenBinding((NestedScrollView) rootView, charactersRemaining,
          container, dialogGuideVertical, openQuestion, title);
    }
    // Builds the error text from the resource name of the failing id rather than its raw integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
