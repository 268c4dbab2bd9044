package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

/**
 * The type Fragment main trips histories binding.
 */
public final class FragmentMainTripsHistoriesBinding implements ViewBinding {
    /**
     * The object getRoot returns. bind requires it to cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Container trips histories.
     */
    @NonNull
    public final FrameLayout containerTripsHistories;

    /**
     * The Tab layout.
     */
    @NonNull
    public final TabLayout tabLayout;

    private FragmentMainTripsHistoriesBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout containerTripsHistories, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.containerTripsHistories = containerTripsHistories;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment main trips histories binding.
     *
     * @param inflater the inflater
     * @return the fragment main trips histories binding
     */
    @NonNull
    public static FragmentMainTripsHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment main trips histories binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the fragment main trips histories binding
     */
    @NonNull
    public static FragmentMainTripsHistoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here and the add is done by hand, so the returned view is the
        // layout's root. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_main_trips_histories, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment main trips histories binding.
     *
     * @param rootView the root view
     * @return the fragment main trips histories binding
     */
    @NonNull
    public static FragmentMainTripsHistoriesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // The lookups run in order, so if both views are absent, the containerTripsHistories id is
        // the one reported.
        missingId: {
            id = R.id.containerTripsHistories;
            FrameLayout containerTripsHistories = ViewBindings.findChildViewById(rootView, id);
            if (containerTripsHistories == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. This is checked only
            // after both lookups pass.
            return new FragmentMainTripsHistoriesBinding((RelativeLayout) rootView,
                    containerTripsHistories, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
