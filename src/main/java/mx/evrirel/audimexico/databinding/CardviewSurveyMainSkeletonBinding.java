/*
 * Binds the survey skeleton card layout, which has a LinearLayout root and a single required title
 * child. bind checks only that one id, so it needs no shared id variable or labeled block.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewSurveyMainSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root: bind assigns it from the root by casting instead of looking
   * it up.
   */
  @NonNull
  public final LinearLayout linearSkeleton;

  @NonNull
  public final TextView title;

  private CardviewSurveyMainSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSkeleton, @NonNull TextView title) {
    this.rootView = rootView;
    this.linearSkeleton = linearSkeleton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSurveyMainSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSurveyMainSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_survey_main_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSurveyMainSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.

    LinearLayout linearSkeleton = (LinearLayout) rootView;
    // The lookup searches below the root, which is why the root-level linearSkeleton is cast and
    // not searched for.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    // A missing title is the only failure case; the message names R.id.title, the id checked just
    // above.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root argument and linearSkeleton are the same LinearLayout, so a root of another
    // type throws ClassCastException at the casts.
    return new CardviewSurveyMainSkeletonBinding((LinearLayout) rootView, linearSkeleton, title);
  }
}
