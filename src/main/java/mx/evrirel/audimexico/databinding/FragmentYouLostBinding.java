/*
 * Binds the fragment_you_lost layout, a ConstraintLayout root with a single AppCompatButton, to a
 * typed field. inflate builds the tree and calls bind. bind throws an exception naming
 * youlost_btn_search when that button is absent, and otherwise wraps the root and the button.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentYouLostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton youlostBtnSearch;

  private FragmentYouLostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton youlostBtnSearch) {
    this.rootView = rootView;
    this.youlostBtnSearch = youlostBtnSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; attaching is left to addView so the
    // view is added once.
    View root = inflater.inflate(R.layout.fragment_you_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouLostBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With a single lookup, id can only be youlost_btn_search when the block is left early.
      id = R.id.youlost_btn_search;
      AppCompatButton youlostBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (youlostBtnSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentYouLostBinding((ConstraintLayout) rootView, youlostBtnSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
