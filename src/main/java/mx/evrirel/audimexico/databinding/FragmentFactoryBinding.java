/*
 * Gives typed access to the fragment_factory layout: a NestedScrollView root holding a
 * CombinedChart and five text views. The inflate overloads inflate the layout and then go through
 * bind. bind looks up the six children in order and builds the binding only when every one is
 * present, so a returned instance never has a missing view. getRoot returns the root, already
 * typed as NestedScrollView.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import mx.evrirel.audimexico.R;

public final class FragmentFactoryBinding implements ViewBinding {
  /**
   * The root handed to bind, stored with its concrete type and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CombinedChart chart1;

  @NonNull
  public final TextView tvAdjustText;

  @NonNull
  public final TextView tvPct;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed a null
   * check.
   */
  private FragmentFactoryBinding(@NonNull NestedScrollView rootView,
      @NonNull CombinedChart chart1, @NonNull TextView tvAdjustText, @NonNull TextView tvPct,
      @NonNull TextView tvTarget, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tvAdjustText = tvAdjustText;
    this.tvPct = tvPct;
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
  public static FragmentFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFactoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's ID. For example,
    // if chart1 and tvAdjustText exist but tvPct does not, id is R.id.tvPct when execution reaches
    // the message code.
    missingId: {
      id = R.id.chart1;
      CombinedChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.tvAdjustText;
      TextView tvAdjustText = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustText == null) {
        break missingId;
      }

      id = R.id.tvPct;
      TextView tvPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPct == null) {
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

      // Runs only after all six lookups succeed. The cast fails with ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentFactoryBinding((NestedScrollView) rootView, chart1, tvAdjustText, tvPct,
          tvTarget, tvTitle, tvValue);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
