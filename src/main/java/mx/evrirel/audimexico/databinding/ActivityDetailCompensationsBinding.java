/*
 * Gives typed access to a RelativeLayout screen that holds an included header and two
 * RecyclerViews. Either inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up each required child by id and returns a binding only when all three are
 * found; otherwise it throws, naming the first id it could not find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityDetailCompensationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final RecyclerView rvDetailOne;

  @NonNull
  public final RecyclerView rvDetailTwo;

  private ActivityDetailCompensationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TemplateHeaderBinding include, @NonNull RecyclerView rvDetailOne,
      @NonNull RecyclerView rvDetailTwo) {
    this.rootView = rootView;
    this.include = include;
    this.rvDetailOne = rvDetailOne;
    this.rvDetailTwo = rvDetailTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailCompensationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCompensationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_compensations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCompensationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup stores its id and breaks out of this block, skipping the return, so the
    // throw below reports the first missing id in lookup order: with only rvDetailTwo absent, id
    // is R.id.rvDetailTwo.
    missingId: {
      View include = ViewBindings.findChildViewById(rootView, R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      RecyclerView rvDetailOne = ViewBindings.findChildViewById(rootView, R.id.rvDetailOne);
      if (rvDetailOne == null) {
        id = R.id.rvDetailOne;
        break missingId;
      }

      RecyclerView rvDetailTwo = ViewBindings.findChildViewById(rootView, R.id.rvDetailTwo);
      if (rvDetailTwo == null) {
        id = R.id.rvDetailTwo;
        break missingId;
      }

      return new ActivityDetailCompensationsBinding((RelativeLayout) rootView, binding_include,
          rvDetailOne, rvDetailTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
