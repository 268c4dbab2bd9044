/*
 * Gives typed access to the fragment_idea_flow10 layout: a ConstraintLayout root with a Guideline,
 * four text views and a SwitchCompat. The inflate methods inflate the layout and pass it to bind.
 * bind finds each child by ID and builds the binding only when all six it looks up are present.
 * The container field is the root itself rather than a looked-up child, so container and getRoot
 * return the same object.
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

public final class FragmentIdeaFlow10Binding implements ViewBinding {
  /**
   * Stored with its ConstraintLayout type for getRoot. container holds this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuide;

  /**
   * The same view as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelScore;

  @NonNull
  public final TextView noLabel;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView yesLabel;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentIdeaFlow10Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull ConstraintLayout container, @NonNull TextView label,
      @NonNull TextView labelScore, @NonNull TextView noLabel, @NonNull SwitchCompat switcher,
      @NonNull TextView yesLabel) {
    this.rootView = rootView;
    this.centerGuide = centerGuide;
    this.container = container;
    this.label = label;
    this.labelScore = labelScore;
    this.noLabel = noLabel;
    this.switcher = switcher;
    this.yesLabel = yesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaFlow10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaFlow10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_idea_flow10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaFlow10Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing ends in an exception naming its ID.
    int id;
    // A missing view breaks out with id holding its ID. For example, if centerGuide, label and
    // labelScore exist but noLabel does not, id is R.id.noLabel at the message code.
    missingId: {
      // The Guideline is looked up like any other child, so the layout must give it this ID or
      // bind throws.
      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root's own ID is not found
      // that way; the root is cast and reused, and this step never triggers the error path.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelScore;
      TextView labelScore = ViewBindings.findChildViewById(rootView, id);
      if (labelScore == null) {
        break missingId;
      }

      id = R.id.noLabel;
      TextView noLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLabel == null) {
        break missingId;
      }

      id = R.id.switcher;
      // Held as SwitchCompat, so the layout must use that class or a subclass for the assignment
      // to succeed.
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.yesLabel;
      TextView yesLabel = ViewBindings.findChildViewById(rootView, id);
      if (yesLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast on the container line.
      return new FragmentIdeaFlow10Binding((ConstraintLayout) rootView, centerGuide, container,
          label, labelScore, noLabel, switcher, yesLabel);
    }
    // Builds a readable package:type/entry name from the numeric ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
