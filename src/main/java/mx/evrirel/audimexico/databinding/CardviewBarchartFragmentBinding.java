/*
 * Binds the cardview_barchart_fragment layout: a card, an MPAndroidChart BarChart, a title text
 * view and the ConstraintLayout root. The inflate methods build the tree from the resource and
 * defer to bind, which resolves the three children by id. The root is exposed twice, as getRoot()
 * and as container. Any absent child stops bind with an exception naming it.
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

import com.github.mikephil.charting.charts.BarChart;

import mx.evrirel.audimexico.R;

/**
 * A view binding class for the layout file cardview_barchart_fragment.xml.
 */
public final class CardviewBarchartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BarChart chart;

  /**
   * When built by bind this is the same object as rootView: the root cast, not a separate lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTitle;

  private CardviewBarchartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull BarChart chart, @NonNull ConstraintLayout container,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart = chart;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBarchartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBarchartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only provides layout params. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cardview_barchart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBarchartFragmentBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast between the chart and title lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, before tvTitle is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardviewBarchartFragmentBinding((ConstraintLayout) rootView, cardView, chart,
          container, tvTitle);
    }
    // id still holds whichever of cardView, chart or tvTitle failed, because each was assigned
    // just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
