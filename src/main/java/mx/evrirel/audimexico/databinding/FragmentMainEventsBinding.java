/*
 * Gives typed access to the views of a layout whose root is a NestedScrollView. The inflate
 * overloads inflate that layout and pass its root to bind. bind checks eight ids in a fixed order
 * and throws a NullPointerException naming the first id not found. It builds the object only when
 * all eight are present. No included layouts appear here, so every public field is a plain view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

public final class FragmentMainEventsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to NestedScrollView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnOpenTickets;

  @NonNull
  public final RecyclerView eventListRecycler;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TabItem standByTabItem;

  @NonNull
  public final TabItem statusTabItem;

  @NonNull
  public final TabItem statusTabItemHistoric;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called only from bind, once every argument is known to be non-null.
   */
  private FragmentMainEventsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnOpenTickets, @NonNull RecyclerView eventListRecycler,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TabItem standByTabItem, @NonNull TabItem statusTabItem,
      @NonNull TabItem statusTabItemHistoric, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnOpenTickets = btnOpenTickets;
    this.eventListRecycler = eventListRecycler;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.standByTabItem = standByTabItem;
    this.statusTabItem = statusTabItem;
    this.statusTabItemHistoric = statusTabItemHistoric;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved, and the caller has to attach
    // the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attach set to false so that the returned view is the inflated root, not
    // parent. Otherwise bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_events, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every id check happens in bind after inflation and any attaching.
    return bind(root);
  }

  @NonNull
  public static FragmentMainEventsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if linearLayout2 and
    // tabLayout are both absent, the block exits at linearLayout2 and only that id is named.
    missingId: {
      id = R.id.btnOpenTickets;
      // findChildViewById searches below the root and returns null on no match. Its result is cast
      // on assignment, so a view of another class under this id throws a ClassCastException.
      AppCompatButton btnOpenTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTickets == null) {
        break missingId;
      }

      id = R.id.eventListRecycler;
      RecyclerView eventListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventListRecycler == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.standByTabItem;
      TabItem standByTabItem = ViewBindings.findChildViewById(rootView, id);
      if (standByTabItem == null) {
        break missingId;
      }

      id = R.id.statusTabItem;
      TabItem statusTabItem = ViewBindings.findChildViewById(rootView, id);
      if (statusTabItem == null) {
        break missingId;
      }

      id = R.id.statusTabItemHistoric;
      TabItem statusTabItemHistoric = ViewBindings.findChildViewById(rootView, id);
      if (statusTabItemHistoric == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and only then is the root cast to
      // NestedScrollView.
      return new FragmentMainEventsBinding((NestedScrollView) rootView, btnOpenTickets,
          eventListRecycler, linearLayout, linearLayout2, standByTabItem, statusTabItem,
          statusTabItemHistoric, tabLayout);
    }
    // getResourceName gives the package:type/entry form, for example ending in
    // ":id/eventListRecycler", so the error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
