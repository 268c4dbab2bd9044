/*
 * Binds the chart_fragment layout, a NestedScrollView root containing a CardView, a pie chart and
 * three texts for title, target and real values. inflate creates the view and bind resolves the
 * five children in order. The ids cardView, chart and tvTitle share their names with the bar chart
 * layout, but each is looked up only under this layout's root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import mx.evrirel.audimexico.R;

@SuppressWarnings("all")
public final class ChartFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as PieChart, so the view with id chart in this layout must be a PieChart or bind fails
   * with ClassCastException at this lookup.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  private ChartFragmentBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardView,
      @NonNull PieChart chart, @NonNull TextView tvReal, @NonNull TextView tvTarget,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.tvReal = tvReal;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned binding wraps the new scroll view rather
    // than the parent.
    View root = inflater.inflate(R.layout.chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartFragmentBinding bind(@NonNull View rootView) {
    int id;
    // For a layout missing tvTarget, cardView, chart and tvReal are found, the fourth check
    // breaks, and the error names tvTarget; tvTitle is never looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tvReal;
      TextView tvReal = ViewBindings.findChildViewById(rootView, id);
      if (tvReal == null) {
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

      // The unchecked cast requires the layout root to be a NestedScrollView.
      return new ChartFragmentBinding((NestedScrollView) rootView, cardView, chart, tvReal, tvTarget,
          tvTitle);
    }
    // getResourceName gives the full resource name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
