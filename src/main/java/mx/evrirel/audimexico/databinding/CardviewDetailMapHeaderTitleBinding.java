/*
 * Inflates or wraps the header layout R.layout.cardview_detail_map_header_title, whose root is a
 * ConstraintLayout holding a header_title text view. inflate creates the hierarchy and passes its
 * root to bind. bind casts the root, finds the one child, and throws if that child is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewDetailMapHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root layout itself, the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView headerTitle;

  private CardviewDetailMapHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.container = container;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailMapHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, with a null parent, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailMapHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the card root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.cardview_detail_map_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailMapHeaderTitleBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws before header_title is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The Java field headerTitle maps to the snake_case id header_title.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new CardviewDetailMapHeaderTitleBinding((ConstraintLayout) rootView, container,
          headerTitle);
    }
    // Only header_title can be missing here, so it is the only name this message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
