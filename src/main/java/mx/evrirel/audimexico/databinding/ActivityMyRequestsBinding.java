/*
 * Gives typed access to the activity_my_requests layout, whose FrameLayout root holds an included
 * header, an included empty-state template and a RecyclerView. bind checks the three IDs in order
 * and builds the binding only when all resolve; otherwise it names the first missing ID in a
 * NullPointerException. inflate is a wrapper that creates the tree first.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMyRequestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final TemplateNotContentBinding losthingsHistoryEmpty;

  @NonNull
  public final RecyclerView lostthingsHistory;

  private ActivityMyRequestsBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateHeaderBinding include,
      @NonNull TemplateNotContentBinding losthingsHistoryEmpty,
      @NonNull RecyclerView lostthingsHistory) {
    this.rootView = rootView;
    this.include = include;
    this.losthingsHistoryEmpty = losthingsHistoryEmpty;
    this.lostthingsHistory = lostthingsHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not for attachment. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRequestsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.losthings_history_empty;
      View losthingsHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (losthingsHistoryEmpty == null) {
        break missingId;
      }
      // The empty-state include is wrapped the same way as the header, giving a nested
      // TemplateNotContentBinding rather than a raw View.
      TemplateNotContentBinding binding_losthingsHistoryEmpty = TemplateNotContentBinding.bind(losthingsHistoryEmpty);

      id = R.id.lostthings_history;
      RecyclerView lostthingsHistory = ViewBindings.findChildViewById(rootView, id);
      if (lostthingsHistory == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root. A view of any other type passed to bind throws
      // ClassCastException here, even after all lookups have passed.
      return new ActivityMyRequestsBinding((FrameLayout) rootView, binding_include,
          binding_losthingsHistoryEmpty, lostthingsHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
