/*
 * Inflates or wraps the layout R.layout.cardview_detail_map_no_content, a ConstraintLayout root
 * with a single required text view, detailPlaceName. inflate creates the hierarchy, optionally
 * attaches it to a parent, and hands the root to bind. bind casts the root and then finds
 * detailPlaceName, throwing if it is absent, so every instance holds non-null fields.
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

public final class CardviewDetailMapNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself; bind assigns it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView detailPlaceName;

  private CardviewDetailMapNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView detailPlaceName) {
    this.rootView = rootView;
    this.container = container;
    this.detailPlaceName = detailPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDetailMapNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailMapNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.cardview_detail_map_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailMapNoContentBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.detailPlaceName;
      // Searches below rootView for the single required child.
      TextView detailPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (detailPlaceName == null) {
        break missingId;
      }

      return new CardviewDetailMapNoContentBinding((ConstraintLayout) rootView, container,
          detailPlaceName);
    }
    // The only id that can reach this point is detailPlaceName's, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
