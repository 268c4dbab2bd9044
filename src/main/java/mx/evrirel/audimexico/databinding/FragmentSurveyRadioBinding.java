/*
 * Binds the fragment_survey_radio layout: a NestedScrollView root containing a ConstraintLayout, a
 * question TextView, a RadioGroup and a LinearLayout called rootContainer. inflate builds the tree
 * and passes it to bind. bind looks up the four children by id in that order and stores them with
 * the root in final fields. The first missing child causes a NullPointerException carrying its
 * resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSurveyRadioBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView question;

  /**
   * Public final reference found by id under the root, so it is never null once binding returns.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout rootContainer;

  private FragmentSurveyRadioBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView question,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.container = container;
    this.question = question;
    this.radioGroup = radioGroup;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView below rather than by the inflater; attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_survey_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyRadioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The labelled block exits at the first null lookup, leaving id set to that view, so container
    // is reported ahead of question, radioGroup and rootContainer.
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast fails with ClassCastException even
      // though all children were found.
      return new FragmentSurveyRadioBinding((NestedScrollView) rootView, container, question,
          radioGroup, rootContainer);
    }
    // The message names the first absent view, for example ending in id/radioGroup when only the
    // RadioGroup lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
