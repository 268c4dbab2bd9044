/*
 * Binds the activity_travel_hist layout, which needs only a header include and a RecyclerView
 * under a ConstraintLayout root. Inflation always goes through bind, which finds each child by id,
 * wraps the include in its own binding, and throws if either is absent, so the fields are never
 * null.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityTravelHistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Found with ViewBindings.findChildViewById, which searches the root's descendants, not only its
   * direct children.
   */
  @NonNull
  public final RecyclerView recycler;

  private ActivityTravelHistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.include = include;
    this.main = main;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelHistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelHistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. When attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_travel_hist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelHistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      // The root itself serves as main, taken by cast without a lookup, so it never triggers the
      // missing-view path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityTravelHistBinding((ConstraintLayout) rootView, binding_include, main,
          recycler);
    }
    // If the include is missing, id is still R.id.include here and the message names that id; if
    // only the recycler is missing, it names R.id.recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
