/*
 * Gives typed access to the card container and name text of the
 * cardview_org_type_organization_small layout. Its field names and the ids it looks up match
 * CardviewOrgTypeOrganizationBinding exactly, so code that fills one can fill the other the same
 * way. Either inflate overload creates the tree and hands the root to bind. bind resolves both ids
 * in order and fails with a NullPointerException naming the first absent one. When both are
 * present it wraps them with the LinearLayout root, and they stay fixed for the life of the
 * binding.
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

public final class CardviewOrgTypeOrganizationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView orgTypeOrgContainer;

  @NonNull
  public final TextView orgTypeOrgName;

  private CardviewOrgTypeOrganizationSmallBinding(@NonNull LinearLayout rootView,
      @NonNull CardView orgTypeOrgContainer, @NonNull TextView orgTypeOrgName) {
    this.rootView = rootView;
    this.orgTypeOrgContainer = orgTypeOrgContainer;
    this.orgTypeOrgName = orgTypeOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured by bind, the same object passed to it after the cast.
    return rootView;
  }

  @NonNull
  public static CardviewOrgTypeOrganizationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrgTypeOrganizationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_org_type_organization_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOrgTypeOrganizationSmallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The container is checked before the name, so when both are absent the reported id is the
      // container's.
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

      // Casting to LinearLayout throws ClassCastException if the layout's root is another type;
      // that check comes only after both children are found.
      return new CardviewOrgTypeOrganizationSmallBinding((LinearLayout) rootView,
          orgTypeOrgContainer, orgTypeOrgName);
    }
    // This yields the full name, for example "mx.evrirel.audimexico:id/org_type_org_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
