/*
 * Holds typed references to layout fragment_idea_flow5: its ConstraintLayout root and seven child
 * views, namely a Guideline, two ImageViews, a TextView, a CardView, a LinearLayout and a
 * ViewSwitcher. Both inflate methods end in bind, which checks the children one by one in a fixed
 * order and quits at the first absent one. The constructor runs only after all seven are found, so
 * no public field of a built binding is null. container is the root itself, so it and getRoot()
 * return the same view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentIdeaFlow5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuide;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView pickBtn;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final ViewSwitcher switcher;

  private FragmentIdeaFlow5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuide, @NonNull ConstraintLayout container,
      @NonNull ImageView deleteBtn, @NonNull TextView name, @NonNull CardView pickBtn,
      @NonNull ImageView preview, @NonNull LinearLayout previewContainer,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.centerGuide = centerGuide;
    this.container = container;
    this.deleteBtn = deleteBtn;
    this.name = name;
    this.pickBtn = pickBtn;
    this.preview = preview;
    this.previewContainer = previewContainer;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaFlow5Binding inflate(@NonNull LayoutInflater inflater) {
    // This variant has no parent, so the root is left detached and receives no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaFlow5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only provides layout parameters. addView then
    // attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_idea_flow5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaFlow5Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    missingId: {
      // The guideline lookup precedes the root cast. A missing centerGuide is therefore reported
      // by id even on a root of the wrong type; after it, such a root throws ClassCastException.
      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pickBtn;
      CardView pickBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickBtn == null) {
        break missingId;
      }

      // preview and previewContainer are looked up separately, so the layout must keep both ids
      // for bind to succeed.
      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new FragmentIdeaFlow5Binding((ConstraintLayout) rootView, centerGuide, container,
          deleteBtn, name, pickBtn, preview, previewContainer, switcher);
    }
    // id is left at the lookup that failed. For example, if pickBtn is missing, the message names
    // pickBtn even when preview or switcher are missing too, since later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Any id removed from or renamed in the layout fails here, at bind time, rather than appearing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
