/*
 * Binds activity_main_update: four text views, two image views, an AppCompatButton, a Guideline
 * and an inner ConstraintLayout under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind resolves each id in field order and takes the container field straight from the root.
 * It throws a NullPointerException with the resource name of the first id that is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audiLabel1;

  @NonNull
  public final TextView audiLabel2;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The root itself, the same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo2;

  private ActivityMainUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audiLabel1, @NonNull TextView audiLabel2, @NonNull AppCompatButton btn,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout container,
      @NonNull Guideline guide, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull ImageView logo, @NonNull ImageView logo2) {
    this.rootView = rootView;
    this.audiLabel1 = audiLabel1;
    this.audiLabel2 = audiLabel2;
    this.btn = btn;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.guide = guide;
    this.label1 = label1;
    this.label2 = label2;
    this.logo = logo;
    this.logo2 = logo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_main_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that finds nothing breaks out with id left
    // naming it; a layout lacking both btn and logo2 reports btn.
    missingId: {
      id = R.id.audiLabel1;
      TextView audiLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (audiLabel1 == null) {
        break missingId;
      }

      id = R.id.audiLabel2;
      TextView audiLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (audiLabel2 == null) {
        break missingId;
      }

      id = R.id.btn;
      // The generic lookup casts to the local's type, so a view with id btn that is not an
      // AppCompatButton throws ClassCastException instead of taking the missing-view path.
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root is taken by cast;
      // a root that is not a ConstraintLayout fails here, after btn and constraintLayout have
      // already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      return new ActivityMainUpdateBinding((ConstraintLayout) rootView, audiLabel1, audiLabel2, btn,
          constraintLayout, container, guide, label1, label2, logo, logo2);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
