/*
 * Gives typed access to a card in the cardview_org_type_personal layout: its container, name,
 * options image, position, uo and uodescription texts, plus the ConstraintLayout root. Both
 * inflate overloads build the tree and pass the root to bind. bind first casts the root, then
 * looks up six ids in a fixed order, and returns the binding only if all six resolve. Otherwise it
 * throws a NullPointerException naming the first missing id. The private constructor sets every
 * field once, so a binding stays tied to the tree it was created from.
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

public final class CardviewOrgTypePersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root layout itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerConstraint;

  @NonNull
  public final CardView orgTypePersonalContainer;

  @NonNull
  public final TextView orgTypePersonalName;

  /**
   * Exposed as an ImageView so callers can attach a click handler or change its image directly.
   */
  @NonNull
  public final ImageView orgTypePersonalOptions;

  @NonNull
  public final TextView orgTypePersonalPosition;

  @NonNull
  public final TextView orgTypePersonalUo;

  @NonNull
  public final TextView orgTypePersonalUodescription;

  private CardviewOrgTypePersonalBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the ConstraintLayout cast in bind; the same instance is also exposed as
    // containerConstraint.
    return rootView;
  }

  @NonNull
  public static CardviewOrgTypePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrgTypePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root are derived from parent, yet the root is only added through
    // addView below, so attachToParent set to true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.cardview_org_type_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOrgTypePersonalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id message.
      ConstraintLayout containerConstraint = (ConstraintLayout) rootView;

      // Ids are checked in the order container, name, options, position, uo, uodescription, and
      // only the first absent one is reported; for example, a layout lacking both name and uo
      // reports name.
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
      // The generic result of findChildViewById is cast at this assignment, so a view under this
      // id that is not an ImageView throws ClassCastException rather than taking the missing-id
      // path.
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

      // rootView is cast again to the same type, so the first two arguments refer to the same
      // object.
      return new CardviewOrgTypePersonalBinding((ConstraintLayout) rootView, containerConstraint,
          orgTypePersonalContainer, orgTypePersonalName, orgTypePersonalOptions,
          orgTypePersonalPosition, orgTypePersonalUo, orgTypePersonalUodescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example "Missing required view with ID:
    // mx.evrirel.audimexico:id/org_type_personal_uo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
