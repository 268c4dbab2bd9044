/*
 * Gives typed access to the views of the fragment_survey_rating layout. Both inflate overloads
 * build the view tree and pass its root to bind, which finds each required child by id and returns
 * a binding whose fields never change; bind can also wrap a tree inflated elsewhere. The
 * ConstraintLayout root doubles as the container field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSurveyRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline dialogGuideVertical;

  @NonNull
  public final TextView score;

  @NonNull
  public final RatingBar switchQuestion;

  @NonNull
  public final TextView title;

  private FragmentSurveyRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline dialogGuideVertical,
      @NonNull TextView score, @NonNull RatingBar switchQuestion, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.dialogGuideVertical = dialogGuideVertical;
    this.score = score;
    this.switchQuestion = switchQuestion;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // returned view the layout's own root, which bind expects; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_survey_rating, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the first missing
      // view; for instance, a layout lacking score reports score and never searches for
      // switchQuestion or title.
      id = R.id.dialogGuideVertical;
      Guideline dialogGuideVertical = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideVertical == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.switchQuestion;
      RatingBar switchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (switchQuestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSurveyRatingBinding((ConstraintLayout) rootView, container,
          dialogGuideVertical, score, switchQuestion, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
