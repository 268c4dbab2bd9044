/*
 * Binds the projektstatus_fragment layout, whose NestedScrollView root contains a
 * HorizontalBarChart from the charting library and two title text views. Creating a binding goes
 * through inflate or straight through bind. bind finds chart1, tvSubTitle and tvTitle in that
 * order and refuses to build a partial binding: the first absent id aborts the search and is
 * reported by name. getRoot returns the scroll view itself, the view a fragment would hand back as
 * its content.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;

import mx.evrirel.audimexico.R;

public final class ProjektstatusFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalBarChart chart1;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ProjektstatusFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalBarChart chart1, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chart1 = chart1;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjektstatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjektstatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching; the explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.projektstatus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjektstatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart comes first; if chart1 is missing, neither text view is looked up and the error
      // names chart1.
      id = R.id.chart1;
      HorizontalBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      // This runs only after chart1 was found; a missing tvSubTitle leaves id set to tvSubTitle
      // for the message.
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ProjektstatusFragmentBinding((NestedScrollView) rootView, chart1, tvSubTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
