/*
 * Holds typed references to the views of the activity_organigrama layout: three lists, three
 * counter labels, two no-results labels, a container, a search field and the binding of the
 * included header. Inflation and binding follow one path: inflate creates the tree and hands its
 * root to bind, which resolves all eleven references in a fixed order and either returns a
 * complete binding or throws naming the first missing id. The object never changes after
 * construction.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityOrganigramaBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts any root type and needs no cast.
     */
    @NonNull
    private final View rootView;

    /**
     * Binding of the included header template, created from the view with id include.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final RecyclerView orgRecyclerBottom;

    @NonNull
    public final RecyclerView orgRecyclerMain;

    @NonNull
    public final RecyclerView orgRecyclerTop;

    @NonNull
    public final TextView orgTvCounterBottom;

    @NonNull
    public final TextView orgTvCounterMiddle;

    @NonNull
    public final TextView orgTvCounterTop;

    @NonNull
    public final TextView orgTvNotresultsBottom;

    @NonNull
    public final TextView orgTvNotresultsCurrent;

    @NonNull
    public final LinearLayoutCompat organigramaContainer;

    @NonNull
    public final SearchView organigramaSearchview;

    /**
     * Private, so instances come only from bind, which passes only views it has found.
     */
    private ActivityOrganigramaBinding(@NonNull View rootView, @NonNull TemplateHeaderBinding include,
            @NonNull RecyclerView orgRecyclerBottom, @NonNull RecyclerView orgRecyclerMain,
            @NonNull RecyclerView orgRecyclerTop, @NonNull TextView orgTvCounterBottom,
            @NonNull TextView orgTvCounterMiddle, @NonNull TextView orgTvCounterTop,
            @NonNull TextView orgTvNotresultsBottom, @NonNull TextView orgTvNotresultsCurrent,
            @NonNull LinearLayoutCompat organigramaContainer,
            @NonNull SearchView organigramaSearchview) {
        this.rootView = rootView;
        this.include = include;
        this.orgRecyclerBottom = orgRecyclerBottom;
        this.orgRecyclerMain = orgRecyclerMain;
        this.orgRecyclerTop = orgRecyclerTop;
        this.orgTvCounterBottom = orgTvCounterBottom;
        this.orgTvCounterMiddle = orgTvCounterMiddle;
        this.orgTvCounterTop = orgTvCounterTop;
        this.orgTvNotresultsBottom = orgTvNotresultsBottom;
        this.orgTvNotresultsCurrent = orgTvNotresultsCurrent;
        this.organigramaContainer = organigramaContainer;
        this.organigramaSearchview = organigramaSearchview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrganigramaBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrganigramaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so inflate returns the
        // layout root itself; the view is added to parent afterwards, so parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.activity_organigrama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrganigramaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            TemplateHeaderBinding includeBinding;
            if (include != null) {
                // Binding the header also checks the header's own children; if one is missing, the
                // header's bind throws and none of the lookups below run.
                includeBinding = TemplateHeaderBinding.bind(include);
            }
            else {
                break missingId;
            }

            // From here on, ids are checked in the same order the fields are passed to the
            // constructor; only the first gap is reported, even if several views are missing.
            id = R.id.org_recycler_bottom;
            RecyclerView orgRecyclerBottom = ViewBindings.findChildViewById(rootView, id);
            if (orgRecyclerBottom == null) {
                break missingId;
            }

            id = R.id.org_recycler_main;
            RecyclerView orgRecyclerMain = ViewBindings.findChildViewById(rootView, id);
            if (orgRecyclerMain == null) {
                break missingId;
            }

            id = R.id.org_recycler_top;
            RecyclerView orgRecyclerTop = ViewBindings.findChildViewById(rootView, id);
            if (orgRecyclerTop == null) {
                break missingId;
            }

            id = R.id.org_tv_counter_bottom;
            TextView orgTvCounterBottom = ViewBindings.findChildViewById(rootView, id);
            if (orgTvCounterBottom == null) {
                break missingId;
            }

            id = R.id.org_tv_counter_middle;
            TextView orgTvCounterMiddle = ViewBindings.findChildViewById(rootView, id);
            if (orgTvCounterMiddle == null) {
                break missingId;
            }

            id = R.id.org_tv_counter_top;
            TextView orgTvCounterTop = ViewBindings.findChildViewById(rootView, id);
            if (orgTvCounterTop == null) {
                break missingId;
            }

            id = R.id.org_tv_notresults_bottom;
            TextView orgTvNotresultsBottom = ViewBindings.findChildViewById(rootView, id);
            if (orgTvNotresultsBottom == null) {
                break missingId;
            }

            id = R.id.org_tv_notresults_current;
            TextView orgTvNotresultsCurrent = ViewBindings.findChildViewById(rootView, id);
            if (orgTvNotresultsCurrent == null) {
                break missingId;
            }

            id = R.id.organigrama_container;
            LinearLayoutCompat organigramaContainer = ViewBindings.findChildViewById(rootView, id);
            if (organigramaContainer == null) {
                break missingId;
            }

            id = R.id.organigrama_searchview;
            SearchView organigramaSearchview = ViewBindings.findChildViewById(rootView, id);
            if (organigramaSearchview == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded, so no argument is null.
            return new ActivityOrganigramaBinding(rootView, includeBinding, orgRecyclerBottom,
                    orgRecyclerMain, orgRecyclerTop, orgTvCounterBottom, orgTvCounterMiddle,
                    orgTvCounterTop, orgTvNotresultsBottom, orgTvNotresultsCurrent,
                    organigramaContainer, organigramaSearchview);
        }
        // Every break leaves id at the lookup that failed; for example, a layout lacking
        // org_tv_counter_middle but holding all earlier views gives R.id.org_tv_counter_middle,
        // whose full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
