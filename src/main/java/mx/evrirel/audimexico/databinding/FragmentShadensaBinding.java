/*
 * Binds the fragment_shadensa layout: inflate builds the view tree from the layout resource, and
 * bind looks up a CombinedChart, a LinearLayout and five TextViews under the NestedScrollView
 * root. The found views are stored in final fields next to the root. Callers either call inflate,
 * or call bind directly for a tree that is already inflated. Both paths end in bind, so a layout
 * lacking any of the seven ids fails the same way, with a NullPointerException naming the first
 * absent id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import mx.evrirel.audimexico.R;

public final class FragmentShadensaBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is reached only through getRoot, while each
   * child view is a public final field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CombinedChart chart1;

  @NonNull
  public final LinearLayout linearMont;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private FragmentShadensaBinding(@NonNull NestedScrollView rootView, @NonNull CombinedChart chart1,
      @NonNull LinearLayout linearMont, @NonNull TextView tvDifference,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTarget, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.linearMont = linearMont;
    this.tvDifference = tvDifference;
    this.tvSubTitle = tvSubTitle;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShadensaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShadensaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters. Attaching is done by the explicit addView below, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shadensa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShadensaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in a fixed order inside this labelled block. The first null result breaks out
    // with id still holding that view's id, so when several views are missing only the first one
    // in this order is reported.
    missingId: {
      id = R.id.chart1;
      CombinedChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.linearMont;
      LinearLayout linearMont = ViewBindings.findChildViewById(rootView, id);
      if (linearMont == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; another root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new FragmentShadensaBinding((NestedScrollView) rootView, chart1, linearMont,
          tvDifference, tvSubTitle, tvTarget, tvTitle, tvValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only the tvTarget lookup returned null, the message ends in id/tvTarget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
