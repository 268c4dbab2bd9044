/*
 * Binds the fragment_survey_check layout: a NestedScrollView root with a ConstraintLayout, a
 * question TextView and a LinearLayout called rootContainer beneath it. inflate creates the tree
 * and passes it to bind. bind looks up those three views by id in that order and stores them. The
 * first one missing causes a NullPointerException carrying its resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSurveyCheckBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView question;

  /**
   * A descendant found by id, distinct from the NestedScrollView that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private FragmentSurveyCheckBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView question,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.container = container;
    this.question = question;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_survey_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The order here decides which id is reported: container is checked first, so it is named
    // whenever it is absent, regardless of the other two.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException after all
      // lookups succeed.
      return new FragmentSurveyCheckBinding((NestedScrollView) rootView, container, question,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
