/*
 * Binds the fragment_audi_note layout: a NestedScrollView root holding an MPAndroidChart
 * HorizontalBarChart, a TableLayout and four TextViews. inflate always funnels into bind, which
 * looks up each child by id in a fixed order and returns only when all six exist. Otherwise the
 * first missing id is reported in a NullPointerException, and nothing after it is searched.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;

import mx.evrirel.audimexico.R;

public final class FragmentAudiNoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalBarChart chart1;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetText;

  @NonNull
  public final TextView tvTitle;

  private FragmentAudiNoteBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalBarChart chart1, @NonNull TableLayout tableLayout,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTarget, @NonNull TextView tvTargetText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tableLayout = tableLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTarget = tvTarget;
    this.tvTargetText = tvTargetText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudiNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudiNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. Attaching
    // happens in the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audi_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudiNoteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run chart1, tableLayout, tvSubTitle, tvTarget, tvTargetText, then tvTitle. If
    // tableLayout is missing, id stays R.id.tableLayout and the four TextView lookups never run.
    missingId: {
      id = R.id.chart1;
      // The chart's type comes from the variable it is assigned to, so a view with this id that is
      // not a HorizontalBarChart throws ClassCastException instead of breaking out.
      HorizontalBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvTargetText;
      TextView tvTargetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to NestedScrollView, so any
      // other root type throws ClassCastException.
      return new FragmentAudiNoteBinding((NestedScrollView) rootView, chart1, tableLayout,
          tvSubTitle, tvTarget, tvTargetText, tvTitle);
    }
    // id holds the lookup that broke out, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
