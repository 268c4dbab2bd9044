/*
 * Binds the views of the fragment_main_transport layout to typed fields, with a FrameLayout as the
 * layout's root. Both inflate overloads end in bind, which looks up twelve child views by id in a
 * fixed order and either builds one immutable binding holding all of them or throws if any is
 * absent. A caller inflates once, keeps the instance and reads the public fields, which can never
 * be null once construction succeeds. getRoot hands back the root view that bind was given, for
 * the fragment to display.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.evrirel.audimexico.R;

/**
 * The type Fragment main transport binding.
 */
public final class FragmentMainTransportBinding implements ViewBinding {
    /**
     * The same object that bind received, narrowed to FrameLayout by the cast in bind; getRoot
     * returns it unchanged.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The Container btn anden.
     */
    @NonNull
    public final LinearLayout containerBtnAnden;

    /**
     * The Container btn map.
     */
    @NonNull
    public final LinearLayout containerBtnmap;

    /**
     * The Edi text date.
     */
    @NonNull
    public final TextInputEditText ediTextDate;

    /**
     * The Fav recycler view.
     */
    @NonNull
    public final RecyclerView favRecyclerView;

    /**
     * The Input layout date.
     */
    @NonNull
    public final TextInputLayout inputLayoutDate;

    /**
     * The Layout direction.
     */
    @NonNull
    public final LinearLayout layoutDirection;

    /**
     * The Search view.
     */
    @NonNull
    public final SearchView searchView;

    /**
     * The Stops recycler view.
     */
    @NonNull
    public final RecyclerView stopsRecyclerView;

    /**
     * The Title fav.
     */
    @NonNull
    public final TextView titleFav;

    /**
     * The Title stops.
     */
    @NonNull
    public final TextView titleStops;

    /**
     * The Txv change route.
     */
    @NonNull
    public final TextView txvChangeRoute;

    /**
     * The Txv desc route.
     */
    @NonNull
    public final TextView txvDescRoute;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup has returned a non-null view.
     */
    private FragmentMainTransportBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerBtnAnden, @NonNull LinearLayout containerBtnmap,
            @NonNull TextInputEditText ediTextDate, @NonNull RecyclerView favRecyclerView,
            @NonNull TextInputLayout inputLayoutDate, @NonNull LinearLayout layoutDirection,
            @NonNull SearchView searchView, @NonNull RecyclerView stopsRecyclerView,
            @NonNull TextView titleFav, @NonNull TextView titleStops,
            @NonNull TextView txvChangeRoute, @NonNull TextView txvDescRoute) {
        this.rootView = rootView;
        this.containerBtnAnden = containerBtnAnden;
        this.containerBtnmap = containerBtnmap;
        this.ediTextDate = ediTextDate;
        this.favRecyclerView = favRecyclerView;
        this.inputLayoutDate = inputLayoutDate;
        this.layoutDirection = layoutDirection;
        this.searchView = searchView;
        this.stopsRecyclerView = stopsRecyclerView;
        this.titleFav = titleFav;
        this.titleStops = titleStops;
        this.txvChangeRoute = txvChangeRoute;
        this.txvDescRoute = txvDescRoute;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment main transport binding.
     *
     * @param inflater the inflater
     * @return the fragment main transport binding
     */
    @NonNull
    public static FragmentMainTransportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflater has no container from which to build
        // layout parameters, so the root's layout_* attributes go unused until some parent later
        // assigns them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment main transport binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the fragment main transport binding
     */
    @NonNull
    public static FragmentMainTransportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the
        // inflated layout root itself comes back instead of the parent; the parent is still passed
        // so the root gets matching layout parameters.
        View root = inflater.inflate(R.layout.fragment_main_transport, parent, false);
        // Attaching is done by hand after inflation. If attachToParent is true while parent is
        // null, the call below throws NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run on the freshly inflated root, so a layout missing any expected id fails here
        // at inflation time.
        return bind(root);
    }

    /**
     * Bind fragment main transport binding.
     *
     * @param rootView the root view
     * @return the fragment main transport binding
     */
    @NonNull
    public static FragmentMainTransportBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // The lookups run in a fixed order and id always holds the last id tried, so when several
        // views are absent the error names only the first one in this order.
        missingId: {
            id = R.id.container_btnAnden;
            // Returns null rather than throwing when nothing under rootView has this id, which is
            // what lets each check below divert to the shared error.
            LinearLayout containerBtnAnden = ViewBindings.findChildViewById(rootView, id);
            if (containerBtnAnden == null) {
                break missingId;
            }

            id = R.id.container_btnmap;
            LinearLayout containerBtnmap = ViewBindings.findChildViewById(rootView, id);
            if (containerBtnmap == null) {
                break missingId;
            }

            id = R.id.ediText_date;
            TextInputEditText ediTextDate = ViewBindings.findChildViewById(rootView, id);
            if (ediTextDate == null) {
                break missingId;
            }

            id = R.id.favRecyclerView;
            RecyclerView favRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (favRecyclerView == null) {
                break missingId;
            }

            id = R.id.inputLayout_date;
            TextInputLayout inputLayoutDate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutDate == null) {
                break missingId;
            }

            id = R.id.layoutDirection;
            LinearLayout layoutDirection = ViewBindings.findChildViewById(rootView, id);
            if (layoutDirection == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.stopsRecyclerView;
            RecyclerView stopsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (stopsRecyclerView == null) {
                break missingId;
            }

            id = R.id.title_fav;
            TextView titleFav = ViewBindings.findChildViewById(rootView, id);
            if (titleFav == null) {
                break missingId;
            }

            id = R.id.title_Stops;
            TextView titleStops = ViewBindings.findChildViewById(rootView, id);
            if (titleStops == null) {
                break missingId;
            }

            id = R.id.txv_changeRoute;
            TextView txvChangeRoute = ViewBindings.findChildViewById(rootView, id);
            if (txvChangeRoute == null) {
                break missingId;
            }

            id = R.id.txv_descRoute;
            TextView txvDescRoute = ViewBindings.findChildViewById(rootView, id);
            if (txvDescRoute == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. If the layout root is not a
            // FrameLayout, this cast throws ClassCastException instead of the missing-view error.
            return new FragmentMainTransportBinding((FrameLayout) rootView, containerBtnAnden,
                    containerBtnmap, ediTextDate, favRecyclerView, inputLayoutDate,
                    layoutDirection, searchView, stopsRecyclerView, titleFav, titleStops,
                    txvChangeRoute, txvDescRoute);
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the message
        // says which view is absent, e.g. the date field if ediText_date was the first lookup to
        // fail.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used here so that a missing view surfaces at bind time rather
        // than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
