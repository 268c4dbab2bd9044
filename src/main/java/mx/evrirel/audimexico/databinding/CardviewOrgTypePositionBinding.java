/*
 * Gives typed access to the three text views of the cardview_org_type_position layout, for staff
 * area, staff group and title, alongside its LinearLayout root. The layout holds no card view.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves the three ids
 * in order and throws a NullPointerException naming the first one missing. It builds the binding
 * only when all three are found, and the fields are set once and never change.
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

public final class CardviewOrgTypePositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orgTypePositionStaffarea;

  @NonNull
  public final TextView orgTypePositionStaffgroup;

  @NonNull
  public final TextView orgTypePositionTitle;

  private CardviewOrgTypePositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orgTypePositionStaffarea, @NonNull TextView orgTypePositionStaffgroup,
      @NonNull TextView orgTypePositionTitle) {
    this.rootView = rootView;
    this.orgTypePositionStaffarea = orgTypePositionStaffarea;
    this.orgTypePositionStaffgroup = orgTypePositionStaffgroup;
    this.orgTypePositionTitle = orgTypePositionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored by bind, which is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static CardviewOrgTypePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewOrgTypePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the root only gets layout params from parent; the explicit
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_org_type_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewOrgTypePositionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Ids are checked as staffarea, staffgroup, then title; if staffgroup and title are both
      // absent, only staffgroup is reported.
      id = R.id.org_type_position_staffarea;
      TextView orgTypePositionStaffarea = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePositionStaffarea == null) {
        break missingId;
      }

      id = R.id.org_type_position_staffgroup;
      TextView orgTypePositionStaffgroup = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePositionStaffgroup == null) {
        break missingId;
      }

      id = R.id.org_type_position_title;
      // Each lookup is cast to TextView at assignment, so a view of another type under one of
      // these ids throws ClassCastException, not the missing-id exception.
      TextView orgTypePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (orgTypePositionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // three lookups pass.
      return new CardviewOrgTypePositionBinding((LinearLayout) rootView,
          orgTypePositionStaffarea, orgTypePositionStaffgroup, orgTypePositionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
