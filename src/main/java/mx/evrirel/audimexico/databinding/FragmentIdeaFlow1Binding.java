/*
 * Gives typed access to the fragment_idea_flow1 layout: a ConstraintLayout root with a
 * RecyclerView and three text views. inflate hands the inflated root to bind, and bind looks up
 * the four children in order, building the binding only when all are found. The container field is
 * the root itself, taken by cast rather than by lookup, so container and getRoot refer to the same
 * view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentIdeaFlow1Binding implements ViewBinding {
  /**
   * Kept with its ConstraintLayout type for getRoot; container points to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as RecyclerView so callers can attach an adapter and layout manager without casting.
   */
  @NonNull
  public final RecyclerView campaignRecycler;

  /**
   * Identical to rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView generalIdeaBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView question;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private FragmentIdeaFlow1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView campaignRecycler, @NonNull ConstraintLayout container,
      @NonNull TextView generalIdeaBtn, @NonNull TextView name, @NonNull TextView question) {
    this.rootView = rootView;
    this.campaignRecycler = campaignRecycler;
    this.container = container;
    this.generalIdeaBtn = generalIdeaBtn;
    this.name = name;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaFlow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaFlow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attachment is a separate addView that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_idea_flow1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaFlow1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing ID. For example, if
    // campaignRecycler is found but generalIdeaBtn is not, id is R.id.generalIdeaBtn.
    missingId: {
      id = R.id.campaignRecycler;
      RecyclerView campaignRecycler = ViewBindings.findChildViewById(rootView, id);
      if (campaignRecycler == null) {
        break missingId;
      }

      // The root's own ID is not reachable through findChildViewById, which searches only
      // children, so the root is reused here. This step cannot fail the lookup, but the cast can
      // throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.generalIdeaBtn;
      TextView generalIdeaBtn = ViewBindings.findChildViewById(rootView, id);
      if (generalIdeaBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed.
      return new FragmentIdeaFlow1Binding((ConstraintLayout) rootView, campaignRecycler, container,
          generalIdeaBtn, name, question);
    }
    // Produces the package:type/entry name for the missing ID so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
