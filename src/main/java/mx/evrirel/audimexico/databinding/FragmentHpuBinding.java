/*
 * Gives typed access to the fragment_hpu layout, whose root is a NestedScrollView holding a
 * CombinedChart, an arrow image, a LinearLayout, a TableLayout and six text views. Both inflate
 * methods inflate that layout and pass the result to bind. Callers that already have a root can
 * call bind directly. bind finds every child before it calls the private constructor, so any
 * instance it returns has all ten view fields set, and getRoot returns the root for the caller to
 * place.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;

import mx.evrirel.audimexico.R;

public final class FragmentHpuBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view passed to bind, narrowed to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A MPAndroidChart chart that can combine several data kinds in one plot, held with its concrete
   * type so callers can set its data without a cast.
   */
  @NonNull
  public final CombinedChart chart1;

  @NonNull
  public final TextView lastValue;

  @NonNull
  public final LinearLayout linearMont;

  @NonNull
  public final TableLayout tableLayout;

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

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentHpuBinding(@NonNull NestedScrollView rootView, @NonNull ImageView arrow,
      @NonNull CombinedChart chart1, @NonNull TextView lastValue,
      @NonNull LinearLayout linearMont, @NonNull TableLayout tableLayout,
      @NonNull TextView tvDifference, @NonNull TextView tvSubTitle, @NonNull TextView tvTarget,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.chart1 = chart1;
    this.lastValue = lastValue;
    this.linearMont = linearMont;
    this.tableLayout = tableLayout;
    this.tvDifference = tvDifference;
    this.tvSubTitle = tvSubTitle;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static FragmentHpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and false
    // leaves attaching to the check below. With attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_hpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHpuBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, and id keeps the ID
    // that was not found. For example, if arrow, chart1 and lastValue are found but linearMont is
    // not, the block is left with id equal to R.id.linearMont.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.chart1;
      CombinedChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.lastValue;
      TextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }

      id = R.id.linearMont;
      LinearLayout linearMont = ViewBindings.findChildViewById(rootView, id);
      if (linearMont == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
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

      // Reached only when all ten lookups succeed. The cast needs the layout's root to be a
      // NestedScrollView, and any other type throws ClassCastException.
      return new FragmentHpuBinding((NestedScrollView) rootView, arrow, chart1, lastValue,
          linearMont, tableLayout, tvDifference, tvSubTitle, tvTarget, tvTitle, tvValue);
    }
    // getResourceName converts the integer ID into a package:type/entry string, such as one ending
    // in id/linearMont, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
