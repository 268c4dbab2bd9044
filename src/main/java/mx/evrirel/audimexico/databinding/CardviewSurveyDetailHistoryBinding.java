/*
 * Binds the cardview_survey_detail_history layout, a RelativeLayout root with a ConstraintLayout
 * container, two texts and a plain View, to typed fields. inflate creates the views and passes the
 * root to bind. bind looks up all four children by ID in order, and the private constructor runs
 * only if all are found. Otherwise bind throws a NullPointerException that names the first ID it
 * failed to find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewSurveyDetailHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private CardviewSurveyDetailHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView description, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSurveyDetailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSurveyDetailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it. Adding happens below only when attachToParent is true, so a non-null parent is
    // needed then.
    View root = inflater.inflate(R.layout.cardview_survey_detail_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSurveyDetailHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and a null breaks out of this labeled block with id still
    // naming that view. For example, if container and description are found but title is not, the
    // error names R.id.title.
    missingId: {
      // Here the container is a child found by ID, separate from the root passed in.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException at this point.
      return new CardviewSurveyDetailHistoryBinding((RelativeLayout) rootView, container,
          description, title, view);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
