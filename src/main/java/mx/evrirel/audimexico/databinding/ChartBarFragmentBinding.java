/*
 * Binds the chart_bar_fragment layout, a NestedScrollView root holding a CardView, a bar chart and
 * a title text. inflate builds the scroll view from the layout. bind resolves the three children
 * and returns a binding only when each one is found.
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

import com.github.mikephil.charting.charts.BarChart;

import mx.evrirel.audimexico.R;

@SuppressWarnings("all")
public final class ChartBarFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as BarChart, so the view with id chart must be a BarChart in this layout or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView tvTitle;

  private ChartBarFragmentBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardView,
      @NonNull BarChart chart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.chart_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartBarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in the order cardView, chart, tvTitle, and the first absent one
    // leaves its id in id for the exception below.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView without a check, so a different root type fails here.
      return new ChartBarFragmentBinding((NestedScrollView) rootView, cardView, chart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
