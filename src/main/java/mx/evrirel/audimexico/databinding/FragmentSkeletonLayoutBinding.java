/*
 * Binds the fragment_skeleton_layout tree: a SwipeRefreshLayout root holding a ConstraintLayout, a
 * homeImage view and seven plain placeholder views. inflate builds the tree from the layout
 * resource and hands it to bind, which finds each child by id in a fixed order and keeps it in a
 * final field. The root is held twice, as the private rootView returned by getRoot and as the
 * public refreshLayout field, and both refer to one object. Binding stops at the first absent id
 * and throws a NullPointerException carrying that id's resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View homeImage;

  /**
   * Same object as rootView, so changes made through either reference apply to the one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View skeleton1;

  @NonNull
  public final View skeleton2;

  @NonNull
  public final View skeleton3;

  @NonNull
  public final View skeleton4;

  @NonNull
  public final View skeleton5;

  @NonNull
  public final View skeleton6;

  @NonNull
  public final View skeleton7;

  private FragmentSkeletonLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View homeImage,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View skeleton1,
      @NonNull View skeleton2, @NonNull View skeleton3, @NonNull View skeleton4,
      @NonNull View skeleton5, @NonNull View skeleton6, @NonNull View skeleton7) {
    this.rootView = rootView;
    this.container = container;
    this.homeImage = homeImage;
    this.refreshLayout = refreshLayout;
    this.skeleton1 = skeleton1;
    this.skeleton2 = skeleton2;
    this.skeleton3 = skeleton3;
    this.skeleton4 = skeleton4;
    this.skeleton5 = skeleton5;
    this.skeleton6 = skeleton6;
    this.skeleton7 = skeleton7;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent, if given, only shapes the layout
    // parameters, and addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkeletonLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each lookup assigns id before searching, so after a break the id names exactly the view that
    // was not found. Views checked later in the order are not reported even if they are also
    // missing.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.homeImage;
      View homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      // This reference is the root itself, taken by casting rather than by lookup, because
      // findChildViewById searches only below the view it is given. A root of another type fails
      // here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.skeleton1;
      View skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      id = R.id.skeleton2;
      View skeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton2 == null) {
        break missingId;
      }

      id = R.id.skeleton3;
      View skeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton3 == null) {
        break missingId;
      }

      id = R.id.skeleton4;
      View skeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton4 == null) {
        break missingId;
      }

      id = R.id.skeleton5;
      View skeleton5 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton5 == null) {
        break missingId;
      }

      id = R.id.skeleton6;
      View skeleton6 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton6 == null) {
        break missingId;
      }

      id = R.id.skeleton7;
      View skeleton7 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton7 == null) {
        break missingId;
      }

      return new FragmentSkeletonLayoutBinding((SwipeRefreshLayout) rootView, container, homeImage,
          refreshLayout, skeleton1, skeleton2, skeleton3, skeleton4, skeleton5, skeleton6,
          skeleton7);
    }
    // Converts the last assigned id into its package:type/entry name for the exception message, so
    // the failure points at a named view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
