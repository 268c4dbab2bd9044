/*
 * Gives typed access to the cardview_org_type_personal_small layout, exposing the same seven views
 * under the same field names and ids as CardviewOrgTypePersonalBinding. Code can therefore fill
 * either card through the same field names. The inflate overloads create the tree and delegate to
 * bind. bind casts the root to ConstraintLayout, resolves the six child ids one after another, and
 * builds the binding only when none is missing. A missing id raises a NullPointerException
 * carrying that id's resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewOrgTypePersonalSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root layout, not a separate child, so it and getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout containerConstraint;

  @NonNull
  public final CardView orgTypePersonalContainer;

  @NonNull
  public final TextView orgTypePersonalName;

  /**
   * Typed as ImageView, which fails with ClassCastException in bind if the layout puts another
   * view type under this id.
   */
  @NonNull
  public final ImageView orgTypePersonalOptions;

  @NonNull
  public final TextView orgTypePersonalPosition;

  @NonNull
  public final TextView orgTypePersonalUo;

  @NonNull
  public final TextView orgTypePersonalUodescription;

  private CardviewOrgTypePersonalSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerConstraint,
      @NonNull CardView orgTypePersonalContainer, @NonNull TextView orgTypePersonalName,
      @NonNull ImageView orgTypePersonalOptions, @NonNull TextView orgTypePersonalPosition,
      @NonNull TextView orgTypePersonalUo, @NonNull TextView orgTypePersonalUodescription) {
    this.rootView = rootView;
    this.containerConstraint = containerConstraint;
    this.orgTypePersonalContainer = orgTypePersonalContainer;
    this.orgTypePersonalName = orgTypePersonalName;
    this.orgTypePersonalOptions = orgTypePersonalOptions;
    this.orgTypePersonalPosition = orgTypePersonalPosition;
    this.orgTypePersonalUo = orgTypePersonalUo;
    this.orgTypePersonalUodescription = orgTypePersonalUodescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind stored, also reachable as containerConstraint.
    return rootView;
  }

  @NonNull
  public static CardviewOrgTypePersonalSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrgTypePersonalSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; the addView
    // below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_org_type_personal_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOrgTypePersonalSmallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Casting before the lookups means a root of the wrong type throws ClassCastException even
      // if every child id is present.
      ConstraintLayout containerConstraint = (ConstraintLayout) rootView;

      // Lookups stop at the first null, so only the earliest missing id in this sequence, starting
      // with container, appears in the exception.
      id = R.id.org_type_personal_container;
      CardView orgTypePersonalContainer = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePersonalContainer == null) {
        break missingId;
      }

      id = R.id.org_type_personal_name;
      TextView orgTypePersonalName = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePersonalName == null) {
        break missingId;
      }

      id = R.id.org_type_personal_options;
      ImageView orgTypePersonalOptions = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePersonalOptions == null) {
        break missingId;
      }

      id = R.id.org_type_personal_position;
      TextView orgTypePersonalPosition = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePersonalPosition == null) {
        break missingId;
      }

      id = R.id.org_type_personal_uo;
      TextView orgTypePersonalUo = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePersonalUo == null) {
        break missingId;
      }

      id = R.id.org_type_personal_uodescription;
      TextView orgTypePersonalUodescription = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePersonalUodescription == null) {
        break missingId;
      }

      // The root is passed twice after identical casts, once as the root and once as
      // containerConstraint.
      return new CardviewOrgTypePersonalSmallBinding((ConstraintLayout) rootView, containerConstraint,
          orgTypePersonalContainer, orgTypePersonalName, orgTypePersonalOptions,
          orgTypePersonalPosition, orgTypePersonalUo, orgTypePersonalUodescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
