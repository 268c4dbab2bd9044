/*
 * Gives typed, non-null access to the views of the activity_benefits_club layout: a back button,
 * logo and divider in a header container, a linear and a relative container, and a RecyclerView.
 * The header pieces are fields of this class itself rather than a nested header binding. Both
 * inflate overloads inflate the layout and then call bind. bind checks all seven lookups before it
 * builds the instance, so a returned binding never holds a null field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityBenefitsClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton headerBackBtn;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relative;

  /**
   * This constructor is private, so instances only come from bind after every view has been found.
   */
  private ActivityBenefitsClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton headerBackBtn, @NonNull RelativeLayout headerContainer,
      @NonNull View headerDivider, @NonNull ImageView headerLogo, @NonNull LinearLayout linear,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.headerBackBtn = headerBackBtn;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerLogo = headerLogo;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.relative = relative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitsClubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached. The caller decides where it goes, for example through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitsClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that attaching can be done explicitly
    // afterwards. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_benefits_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitsClubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and the first one that returns null breaks out with id
    // still set to it. If headerLogo and recyclerView were both missing, the exception would name
    // only headerLogo. The resource ids mix snake_case and camelCase, and each one must match the
    // layout exactly.
    missingId: {
      id = R.id.header_back_btn;
      ImageButton headerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBackBtn == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerLogo;
      ImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityBenefitsClubBinding((ConstraintLayout) rootView, headerBackBtn,
          headerContainer, headerDivider, headerLogo, linear, recyclerView, relative);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
