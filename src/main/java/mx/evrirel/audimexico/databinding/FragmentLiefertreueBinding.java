/*
 * Gives typed access to the views of the fragment_liefertreue layout: a CombinedChart, a
 * LinearLayout and five text views under a NestedScrollView root. The inflate overloads build the
 * view tree and pass it to bind. Bind must find all seven children by id before constructing the
 * binding; if one is missing, it throws a NullPointerException carrying that view's resource name.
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

public final class FragmentLiefertreueBinding implements ViewBinding {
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

  private FragmentLiefertreueBinding(@NonNull NestedScrollView rootView,
      @NonNull CombinedChart chart1, @NonNull LinearLayout linearMont,
      @NonNull TextView tvDifference, @NonNull TextView tvSubTitle, @NonNull TextView tvTarget,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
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
  public static FragmentLiefertreueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() in the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiefertreueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the view returned here is always the
    // layout's own root, which bind expects; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_liefertreue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiefertreueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null leaves its id in id and jumps past the return to the
    // error path, so later views are not checked.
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

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentLiefertreueBinding((NestedScrollView) rootView, chart1, linearMont,
          tvDifference, tvSubTitle, tvTarget, tvTitle, tvValue);
    }
    // Reached only via break; the message names a single id even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
