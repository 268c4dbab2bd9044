/*
 * Gives typed access to the cardview_reportes_status layout: a ConstraintLayout container, title,
 * descritpion and status texts, and one untyped view, all under a RelativeLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the five ids in
 * order and throws a NullPointerException with the resource name of the first one missing. Only
 * when all five resolve does it construct the binding, whose fields never change afterwards.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewReportesStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This container is a ConstraintLayout found by id inside the root; it is not the RelativeLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descritpion;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget under the view id satisfies bind; callers can use only View
   * methods on it without casting.
   */
  @NonNull
  public final View view;

  private CardviewReportesStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView descritpion, @NonNull TextView status,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.descritpion = descritpion;
    this.status = status;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root cast in bind.
    return rootView;
  }

  @NonNull
  public static CardviewReportesStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewReportesStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent, but attaching happens only through the addView
    // below, which throws a NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_reportes_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewReportesStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Ids are checked as container, descritpion, status, title, view; for example, if status and
      // view are both missing, only status is reported.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descritpion;
      TextView descritpion = ViewBindings.findChildViewById(rootView, id);
      if (descritpion == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only when the id is absent, not
      // because the view has the wrong type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // children are found.
      return new CardviewReportesStatusBinding((RelativeLayout) rootView, container, descritpion,
          status, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
