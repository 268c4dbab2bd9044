/*
 * Binds the cardview_diagnosis_survey_main_list card to final fields for its seven named children.
 * inflate builds the tree and delegates to bind, which finds each child by id in a fixed order. A
 * missing child raises a NullPointerException naming its id. Here container is a child found by id
 * rather than the root, so it and getRoot() are different views.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewDiagnosisSurveyMainListBinding implements ViewBinding {
  /**
   * The card handed to bind, returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A child ConstraintLayout with id container, found by lookup. It is not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * Declared as View, so any view class under the divider id is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only creator and every field is known to be non-null.
   */
  private CardviewDiagnosisSurveyMainListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull TextView description,
      @NonNull View divider, @NonNull ProgressBar progress, @NonNull TextView progressText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.description = description;
    this.divider = divider;
    this.progress = progress;
    this.progressText = progressText;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDiagnosisSurveyMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDiagnosisSurveyMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done below when requested.
    View root = inflater.inflate(R.layout.cardview_diagnosis_survey_main_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDiagnosisSurveyMainListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id holding that view's id, which the message below uses.
    missingId: {
      id = R.id.container;
      // The found view is cast to ConstraintLayout on assignment. Another view class under this id
      // throws ClassCastException.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all seven lookups. A root of another type
      // therefore fails only when every child exists.
      return new CardviewDiagnosisSurveyMainListBinding((CardView) rootView, container, date,
          description, divider, progress, progressText, title);
    }
    // Names the first missing id, for example mx.evrirel.audimexico:id/progress, in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
