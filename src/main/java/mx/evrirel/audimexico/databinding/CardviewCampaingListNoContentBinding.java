/*
 * Binds the cardview_campaing_list_no_content layout: a ConstraintLayout root holding a body text,
 * an AppCompatButton and a Guideline. inflate creates the tree detached, optionally adds it to a
 * parent, and passes it to bind. bind finds body, btn and centerGuide in order, then takes the
 * root as container. The holder is created only once all three children exist and the root cast
 * succeeds.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewCampaingListNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton btn;

  /**
   * A Guideline is still a View with an id, so it is found and held like any other child.
   */
  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ConstraintLayout container;

  private CardviewCampaingListNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull AppCompatButton btn, @NonNull Guideline centerGuide,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.body = body;
    this.btn = btn;
    this.centerGuide = centerGuide;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCampaingListNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCampaingListNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is always the layout root, whatever parent is passed.
    View root = inflater.inflate(R.layout.cardview_campaing_list_no_content, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCampaingListNoContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // Example: with both btn and centerGuide missing, the loop leaves at btn, and the message
      // names btn's resource.
      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A missing child therefore takes
      // precedence over a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CardviewCampaingListNoContentBinding((ConstraintLayout) rootView, body, btn,
          centerGuide, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
