/*
 * Maps the cardview_chart_fragment layout to typed fields: a CardView, an MPAndroidChart PieChart
 * and three text views under a ConstraintLayout root. inflate builds the tree detached, adds it to
 * the parent only if asked, and hands it to bind. bind looks up cardView and chart, casts the root
 * to container, then finds tvReal, tvTarget and tvTitle. The holder is returned only when every
 * lookup and the cast succeed.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import mx.evrirel.audimexico.R;

public final class CardviewChartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The PieChart is found by id like any other view; configuring and filling it with data is left
   * to whoever holds the binding.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  private CardviewChartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull PieChart chart, @NonNull ConstraintLayout container,
      @NonNull TextView tvReal, @NonNull TextView tvTarget, @NonNull TextView tvTitle) {
    // Each reference is final and set exactly once here; binding a different view tree needs a new
    // instance from bind.
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.container = container;
    this.tvReal = tvReal;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.cardview_chart_fragment, parent, false);
    // With attachToParent true, a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewChartFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      // The PieChart is resolved through the generic lookup, so the layout must declare a PieChart
      // or a subclass under this id.
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing cardView or chart is reported as a missing ID,
      // but with both present, a wrong root type throws ClassCastException before the text views
      // are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // Example: if tvTarget and tvTitle are both absent, the exception names tvTarget, the
      // earlier one in this order.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardviewChartFragmentBinding((ConstraintLayout) rootView, cardView, chart,
          container, tvReal, tvTarget, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
