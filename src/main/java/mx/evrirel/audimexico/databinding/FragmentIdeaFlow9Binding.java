/*
 * Holds typed references to layout fragment_idea_flow9: its ConstraintLayout root and six child
 * views, namely a Guideline, three TextViews, an EditText and a SwitchCompat. Both inflate methods
 * end in bind, which looks the children up in a fixed order and stops at the first absent one. The
 * binding is built only when all six are found, so its public fields are never null. container is
 * the root itself.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentIdeaFlow9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuide;

  /**
   * This is the same object as rootView, because both constructor arguments come from the one cast
   * root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView noLabel;

  @NonNull
  public final EditText reason;

  /**
   * Here switcher is a SwitchCompat, while the field of the same name in the flow3, flow5 and
   * flow8 bindings is a ViewSwitcher. Code shared across these bindings cannot treat switcher as
   * one type.
   */
  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView yesLabel;

  private FragmentIdeaFlow9Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull ConstraintLayout container,
      @NonNull TextView label, @NonNull TextView noLabel, @NonNull EditText reason,
      @NonNull SwitchCompat switcher, @NonNull TextView yesLabel) {
    this.rootView = rootView;
    this.centerGuide = centerGuide;
    this.container = container;
    this.label = label;
    this.noLabel = noLabel;
    this.reason = reason;
    this.switcher = switcher;
    this.yesLabel = yesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaFlow9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaFlow9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout parameters and addView attaches. That
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_idea_flow9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaFlow9Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    missingId: {
      // The guideline is checked before the root cast, so its absence is reported by id even on a
      // root of the wrong type.
      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.noLabel;
      TextView noLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLabel == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // The lookup returns whatever view has the switcher id. A layout that puts another widget
      // type under that id fails on the assignment to SwitchCompat rather than with the
      // missing-view message.
      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.yesLabel;
      TextView yesLabel = ViewBindings.findChildViewById(rootView, id);
      if (yesLabel == null) {
        break missingId;
      }

      return new FragmentIdeaFlow9Binding((ConstraintLayout) rootView, centerGuide, container,
          label, noLabel, reason, switcher, yesLabel);
    }
    // id names the first absent view in lookup order. For example, with label and noLabel both
    // missing, only label is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
