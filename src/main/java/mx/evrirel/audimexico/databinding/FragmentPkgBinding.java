/*
 * Binds the fragment_pkg layout, rooted in a NestedScrollView, to typed fields for a
 * MPAndroidChart HorizontalBarChart and CombinedChart, a LinearLayout and two TextViews. Callers
 * inflate the layout or pass an existing tree to bind. bind looks up the five children in order
 * and builds the binding only if all of them exist; the first absent view raises a
 * NullPointerException that names it.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

import mx.evrirel.audimexico.R;

public final class FragmentPkgBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Typed as the chart classes themselves, so a view of another class under this id fails with a
     * ClassCastException in bind instead of being stored.
     */
    @NonNull
    public final HorizontalBarChart chart1;

    @NonNull
    public final CombinedChart chart2;

    @NonNull
    public final LinearLayout linearMont;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private FragmentPkgBinding(@NonNull NestedScrollView rootView, @NonNull HorizontalBarChart chart1,
            @NonNull CombinedChart chart2, @NonNull LinearLayout linearMont,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.chart1 = chart1;
        this.chart2 = chart2;
        this.linearMont = linearMont;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPkgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPkgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent; the
        // root is added to parent below only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_pkg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPkgBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.chart1;
            HorizontalBarChart chart1 = ViewBindings.findChildViewById(rootView, id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.chart2;
            CombinedChart chart2 = ViewBindings.findChildViewById(rootView, id);
            if (chart2 == null) {
                break missingId;
            }

            id = R.id.linearMont;
            LinearLayout linearMont = ViewBindings.findChildViewById(rootView, id);
            if (linearMont == null) {
                break missingId;
            }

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

            // The root is cast to NestedScrollView only after all five lookups succeed, so a tree
            // with another root type fails here with a ClassCastException.
            return new FragmentPkgBinding((NestedScrollView) rootView, chart1, chart2, linearMont,
                    tvSubTitle, tvTitle);
        }
        // Only the first missing view is named: if chart1 is absent, the remaining lookups never
        // run and id still holds R.id.chart1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
