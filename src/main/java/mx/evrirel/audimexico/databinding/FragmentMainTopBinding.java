/*
 * Binds the fragment_main_top layout, two images, three text views, a guideline and a linear
 * layout under a FrameLayout root, into one object with a public field for each. inflate creates
 * the tree and passes it to bind. bind looks up all seven ids in order and builds the binding, or
 * throws naming the first missing id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentMainTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final ImageView beforeImage;

  /**
   * Looked up and required like any other child, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView ideaTitle;

  @NonNull
  public final TextView ideaTitle2;

  @NonNull
  public final TextView ideaTitle3;

  @NonNull
  public final LinearLayout linearLayout5;

  private FragmentMainTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView afterImage,
      @NonNull ImageView beforeImage, @NonNull Guideline guideline6, @NonNull TextView ideaTitle,
      @NonNull TextView ideaTitle2, @NonNull TextView ideaTitle3,
      @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.afterImage = afterImage;
    this.beforeImage = beforeImage;
    this.guideline6 = guideline6;
    this.ideaTitle = ideaTitle;
    this.ideaTitle2 = ideaTitle2;
    this.ideaTitle3 = ideaTitle3;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_main_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was not found;
    // with both ideaTitle2 and ideaTitle3 missing, ideaTitle2 is reported.
    missingId: {
      id = R.id.afterImage;
      // The result takes the type of its variable, so a view of another class under this id fails
      // with a ClassCastException at the assignment.
      ImageView afterImage = ViewBindings.findChildViewById(rootView, id);
      if (afterImage == null) {
        break missingId;
      }

      id = R.id.beforeImage;
      ImageView beforeImage = ViewBindings.findChildViewById(rootView, id);
      if (beforeImage == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.ideaTitle;
      TextView ideaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ideaTitle == null) {
        break missingId;
      }

      id = R.id.ideaTitle2;
      TextView ideaTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ideaTitle2 == null) {
        break missingId;
      }

      id = R.id.ideaTitle3;
      TextView ideaTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (ideaTitle3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must be a FrameLayout for this cast to
      // succeed.
      return new FragmentMainTopBinding((FrameLayout) rootView, afterImage, beforeImage, guideline6,
          ideaTitle, ideaTitle2, ideaTitle3, linearLayout5);
    }
    // getResourceName turns the failing numeric id back into its full name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
