/*
 * Holds typed references for the cardview_campaing_flow_btn_no_content layout, with the same two
 * fields as the plain button card. inflate creates the tree detached, adds it to the parent only
 * on request, and then calls bind. bind resolves btn, takes the root as container, and fails fast
 * if either step fails.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewCampaingFlowBtnNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ConstraintLayout container;

  private CardviewCampaingFlowBtnNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.btn = btn;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCampaingFlowBtnNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attaching; the caller adds the
    // returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCampaingFlowBtnNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout root instead of the parent, because
    // the add is done separately just below.
    View root = inflater.inflate(R.layout.cardview_campaing_flow_btn_no_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCampaingFlowBtnNoContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root doubles as container, so both fields point to one object. A root of any other
      // type fails this cast with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CardviewCampaingFlowBtnNoContentBinding((ConstraintLayout) rootView, btn,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
