/*
 * Binds the activity_event_tickets layout, whose root is a RelativeLayout, to typed fields for a
 * container, a header, a SwipeRefreshLayout and a ticket RecyclerView. inflate creates the tree
 * detached, adds it to a parent if asked, then calls bind. bind checks the children in order,
 * throws naming the first missing one, and otherwise fills the immutable holder.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityEventTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TemplateHeaderBinding include;

  /**
   * Typed as SwipeRefreshLayout, so a view of another class under refreshLayout would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The same object as rootView, set by casting bind's argument rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView ticketListRecycler;

  private ActivityEventTicketsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout headerContainer,
      @NonNull TemplateHeaderBinding include, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout root, @NonNull RecyclerView ticketListRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.headerContainer = headerContainer;
    this.include = include;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.ticketListRecycler = ticketListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never attaches here, so inflate returns the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_event_tickets, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventTicketsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The header is bound before refreshLayout is looked up, so it is bound even when a later
      // lookup then fails.
      TemplateHeaderBinding includeBinding = TemplateHeaderBinding.bind(include);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout's root view is itself the "root" view.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ticketListRecycler;
      RecyclerView ticketListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ticketListRecycler == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view.
      return new ActivityEventTicketsBinding((RelativeLayout) rootView, container, headerContainer,
          includeBinding, refreshLayout, root, ticketListRecycler);
    }
    // id names the failed lookup, for example "mx.evrirel.audimexico:id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
