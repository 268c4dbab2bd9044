/*
 * Gives typed access to fragment_uep, whose NestedScrollView root contains a CombinedChart, a
 * TableLayout and three TextViews. inflate produces the tree, and bind resolves the five children
 * by id. It returns a binding only when all five are present and otherwise throws with the name of
 * the first missing id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import mx.evrirel.audimexico.R;

public final class FragmentUepBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Chart from the MPAndroidChart library; a CombinedChart can draw several chart types on shared
   * axes.
   */
  @NonNull
  public final CombinedChart chart1;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  private FragmentUepBinding(@NonNull NestedScrollView rootView, @NonNull CombinedChart chart1,
      @NonNull TableLayout tableLayout, @NonNull TextView tvSubTitle, @NonNull TextView tvTarget,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tableLayout = tableLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps root pointing at the
    // NestedScrollView itself, which bind casts.
    View root = inflater.inflate(R.layout.fragment_uep, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order chart1, tableLayout, tvSubTitle, tvTarget, tvTitle; the first
      // null ends the block with id still set to that view's id.
      id = R.id.chart1;
      CombinedChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting here means a root that is not a NestedScrollView fails with ClassCastException
      // only after all five children were found.
      return new FragmentUepBinding((NestedScrollView) rootView, chart1, tableLayout, tvSubTitle,
          tvTarget, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
