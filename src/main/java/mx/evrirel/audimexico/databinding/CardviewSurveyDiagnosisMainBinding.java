/*
 * Binds the cardview_survey_diagnosis_main layout, a FrameLayout root holding a CardView and two
 * texts, to typed fields. inflate creates the views and passes the root to bind. bind finds the
 * three children by ID before calling the private constructor. It throws a NullPointerException
 * naming the first absent ID if any child is missing, so a returned binding always has every field
 * set.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewSurveyDiagnosisMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cornerBackground;

  @NonNull
  public final TextView timeEstimated;

  @NonNull
  public final TextView title;

  private CardviewSurveyDiagnosisMainBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cornerBackground, @NonNull TextView timeEstimated,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cornerBackground = cornerBackground;
    this.timeEstimated = timeEstimated;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSurveyDiagnosisMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSurveyDiagnosisMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so parent only shapes layout params. The root is added by hand
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_survey_diagnosis_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSurveyDiagnosisMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so breaking out on a null leaves id on the
    // failed view. If cornerBackground and timeEstimated are found but title is missing, the
    // message names R.id.title.
    missingId: {
      id = R.id.cornerBackground;
      CardView cornerBackground = ViewBindings.findChildViewById(rootView, id);
      if (cornerBackground == null) {
        break missingId;
      }

      id = R.id.timeEstimated;
      TextView timeEstimated = ViewBindings.findChildViewById(rootView, id);
      if (timeEstimated == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new CardviewSurveyDiagnosisMainBinding((FrameLayout) rootView, cornerBackground,
          timeEstimated, title);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
