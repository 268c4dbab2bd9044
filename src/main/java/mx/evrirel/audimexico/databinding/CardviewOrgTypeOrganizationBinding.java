/*
 * Gives typed access to the two child views of the cardview_org_type_organization layout, its card
 * container and its name text, so callers need not look them up by id. Both inflate overloads
 * build the view tree and pass its root to bind, which finds the children, throws a
 * NullPointerException naming the first absent id, and otherwise stores them with the LinearLayout
 * root in final fields set once by the private constructor.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewOrgTypeOrganizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView orgTypeOrgContainer;

  @NonNull
  public final TextView orgTypeOrgName;

  private CardviewOrgTypeOrganizationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView orgTypeOrgContainer, @NonNull TextView orgTypeOrgName) {
    this.rootView = rootView;
    this.orgTypeOrgContainer = orgTypeOrgContainer;
    this.orgTypeOrgName = orgTypeOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewOrgTypeOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrgTypeOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without attaching it; if attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cardview_org_type_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOrgTypeOrganizationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.org_type_org_container;
      CardView orgTypeOrgContainer = ViewBindings.findChildViewById(rootView, id);
      if (orgTypeOrgContainer == null) {
        break missingId;
      }

      id = R.id.org_type_org_name;
      TextView orgTypeOrgName = ViewBindings.findChildViewById(rootView, id);
      if (orgTypeOrgName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new CardviewOrgTypeOrganizationBinding((LinearLayout) rootView, orgTypeOrgContainer,
          orgTypeOrgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
