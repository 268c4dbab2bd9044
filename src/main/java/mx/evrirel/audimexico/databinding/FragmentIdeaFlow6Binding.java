/*
 * Holds typed references to layout fragment_idea_flow6: its ConstraintLayout root and one EditText
 * input. Both inflate methods inflate the layout and pass the result to bind. bind either wraps
 * the found input or throws with the input id's resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentIdeaFlow6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because both constructor arguments come from the one cast
   * root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText input;

  private FragmentIdeaFlow6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText input) {
    this.rootView = rootView;
    this.container = container;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaFlow6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaFlow6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters and addView attaches. That
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_idea_flow6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaFlow6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root of another type fails with ClassCastException before
      // input is searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new FragmentIdeaFlow6Binding((ConstraintLayout) rootView, container, input);
    }
    // With input the only lookup, arriving here always means it was absent, so the message always
    // names the input id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
