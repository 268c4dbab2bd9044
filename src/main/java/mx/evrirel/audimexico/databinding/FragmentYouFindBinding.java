/*
 * Binds the fragment_you_find layout, a ConstraintLayout root with two buttons, to typed fields.
 * The inflate overloads build the tree and defer to bind. bind resolves the history button and
 * then the pickup button by id, and builds the binding only when both are found; otherwise it
 * throws an exception naming the missing id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentYouFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain Button while the pickup button is an AppCompatButton. The lookup result is
   * cast to each declared type on assignment, so a view of an incompatible class under an id
   * throws ClassCastException.
   */
  @NonNull
  public final Button foundfragmentBtnRequestHistory;

  @NonNull
  public final AppCompatButton foundfragmentBtnRequestPickup;

  private FragmentYouFindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button foundfragmentBtnRequestHistory,
      @NonNull AppCompatButton foundfragmentBtnRequestPickup) {
    this.rootView = rootView;
    this.foundfragmentBtnRequestHistory = foundfragmentBtnRequestHistory;
    this.foundfragmentBtnRequestPickup = foundfragmentBtnRequestPickup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. It is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_you_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouFindBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If both buttons are absent, only foundfragment_btn_request_history is reported, because it
      // is looked up first.
      id = R.id.foundfragment_btn_request_history;
      Button foundfragmentBtnRequestHistory = ViewBindings.findChildViewById(rootView, id);
      if (foundfragmentBtnRequestHistory == null) {
        break missingId;
      }

      id = R.id.foundfragment_btn_request_pickup;
      AppCompatButton foundfragmentBtnRequestPickup = ViewBindings.findChildViewById(rootView, id);
      if (foundfragmentBtnRequestPickup == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentYouFindBinding((ConstraintLayout) rootView, foundfragmentBtnRequestHistory,
          foundfragmentBtnRequestPickup);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
