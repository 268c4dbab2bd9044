/*
 * Binds the activity_main_request layout to typed fields: a RelativeLayout root, two FrameLayouts,
 * a RecyclerView and the nested header binding from the include. Both inflate overloads funnel
 * into bind, which looks up the four children in order. It either returns a fully populated
 * instance or throws, naming the first absent id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityMainRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameRecycle;

  /**
   * Nested binding for the included header, built in bind from the view whose id is include.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final FrameLayout noContent;

  @NonNull
  public final RecyclerView recyclerHistory;

  private ActivityMainRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameRecycle, @NonNull TemplateHeaderBinding include,
      @NonNull FrameLayout noContent, @NonNull RecyclerView recyclerHistory) {
    this.rootView = rootView;
    this.frameRecycle = frameRecycle;
    this.include = include;
    this.noContent = noContent;
    this.recyclerHistory = recyclerHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens below only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_main_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.frameRecycle;
      FrameLayout frameRecycle = ViewBindings.findChildViewById(rootView, id);
      if (frameRecycle == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built before noContent and recyclerHistory are looked up, so the header is bound even if
      // one of those later turns out missing.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.noContent;
      FrameLayout noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a layout with another
      // root element type fails here.
      return new ActivityMainRequestBinding((RelativeLayout) rootView, frameRecycle,
          binding_include, noContent, recyclerHistory);
    }
    // Example: with noContent absent, id equals R.id.noContent at this point, and recyclerHistory
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
