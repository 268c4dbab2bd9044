/*
 * Binds the cardview_org_search layout, a LinearLayout root with a name text and a staff-area
 * text. Either inflate overload or a direct bind call produces the binding. bind checks both ids
 * in order and throws if one is absent.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewOrgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardviewOrgSearchName;

  @NonNull
  public final TextView cardviewOrgSearchStaffArea;

  private CardviewOrgSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardviewOrgSearchName, @NonNull TextView cardviewOrgSearchStaffArea) {
    this.rootView = rootView;
    this.cardviewOrgSearchName = cardviewOrgSearchName;
    this.cardviewOrgSearchStaffArea = cardviewOrgSearchStaffArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewOrgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the card's root; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.cardview_org_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOrgSearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if the name is missing the staff area is never searched.
    missingId: {
      id = R.id.cardview_org_search_name;
      TextView cardviewOrgSearchName = ViewBindings.findChildViewById(rootView, id);
      if (cardviewOrgSearchName == null) {
        break missingId;
      }

      id = R.id.cardview_org_search_staff_area;
      TextView cardviewOrgSearchStaffArea = ViewBindings.findChildViewById(rootView, id);
      if (cardviewOrgSearchStaffArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CardviewOrgSearchBinding((LinearLayout) rootView, cardviewOrgSearchName,
          cardviewOrgSearchStaffArea);
    }
    // A missing staff area gives a message ending in id/cardview_org_search_staff_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
