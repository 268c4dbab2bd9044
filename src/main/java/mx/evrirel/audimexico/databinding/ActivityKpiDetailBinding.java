/*
 * Binds the activity_kpi_detail layout, exposing final fields for two buttons, month and year
 * spinners, the included header, a LinearLayoutCompat and two LinearLayouts. inflate creates the
 * tree unattached, optionally adds it to a parent, then calls bind. bind looks each view up by id
 * under the root and builds the object only when all are present. A missing view ends in a
 * NullPointerException naming its resource, so callers never see partly bound fields.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * The Class ActivityKpiDetailBinding used to provide access
 * to the views.
 *
 * @see ViewBinding
 */
public final class ActivityKpiDetailBinding implements ViewBinding {

    /**
     * Outermost view of the layout, returned by getRoot; bind fills it by casting the passed view
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonAccumulated;

    @NonNull
    public final AppCompatButton buttonMonthly;

    @NonNull
    public final AppCompatSpinner calendarSpMonths;

    @NonNull
    public final AppCompatSpinner calendarSpYears;

    /**
     * Nested binding of the included header, so the header's views are reached through this
     * field's own fields.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final LinearLayoutCompat linearCompact;

    @NonNull
    public final LinearLayout linearPkg;

    /**
     * bind only checks that this container exists; anything placed in it is added by callers after
     * binding.
     */
    @NonNull
    public final LinearLayout llFragmentContainer;

    /**
     * Takes the already checked views in field order; being private, it is reached only from bind,
     * never with nulls.
     */
    private ActivityKpiDetailBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatButton buttonAccumulated,
                                     @NonNull AppCompatButton buttonMonthly,
                                     @NonNull AppCompatSpinner calendarSpMonths,
                                     @NonNull AppCompatSpinner calendarSpYears,
                                     @NonNull TemplateHeaderBinding include,
                                     @NonNull LinearLayoutCompat linearCompact,
                                     @NonNull LinearLayout linearPkg,
                                     @NonNull LinearLayout llFragmentContainer) {
        this.rootView = rootView;
        this.buttonAccumulated = buttonAccumulated;
        this.buttonMonthly = buttonMonthly;
        this.calendarSpMonths = calendarSpMonths;
        this.calendarSpYears = calendarSpYears;
        this.include = include;
        this.linearCompact = linearCompact;
        this.linearPkg = linearPkg;
        this.llFragmentContainer = llFragmentContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKpiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKpiDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // With a non-null parent the inflater only uses it to create matching layout parameters;
        // the addView below does the attaching, so the binding's root is always this layout's root
        // and never parent.
        View root = inflater.inflate(R.layout.activity_kpi_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKpiDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its id.
        int id;
        // The labeled block stands in for nested checks: one break per view leaves straight to the
        // error path with id already set.
        missingId:
        {
            id = R.id.buttonAccumulated;
            AppCompatButton buttonAccumulated = ViewBindings.findChildViewById(rootView, id);
            if (buttonAccumulated == null) {
                break missingId;
            }

            id = R.id.buttonMonthly;
            AppCompatButton buttonMonthly = ViewBindings.findChildViewById(rootView, id);
            if (buttonMonthly == null) {
                break missingId;
            }

            // The calendar_sp_months and calendar_sp_years ids also appear in ActivityKpiBinding;
            // lookups are scoped to this rootView, so the two layouts don't interfere.
            id = R.id.calendar_sp_months;
            AppCompatSpinner calendarSpMonths = ViewBindings.findChildViewById(rootView, id);
            if (calendarSpMonths == null) {
                break missingId;
            }

            id = R.id.calendar_sp_years;
            AppCompatSpinner calendarSpYears = ViewBindings.findChildViewById(rootView, id);
            if (calendarSpYears == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The header's own views are bound here through TemplateHeaderBinding.bind, before the
            // remaining lookups run.
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.linearCompact;
            LinearLayoutCompat linearCompact = ViewBindings.findChildViewById(rootView, id);
            if (linearCompact == null) {
                break missingId;
            }

            id = R.id.linearPkg;
            LinearLayout linearPkg = ViewBindings.findChildViewById(rootView, id);
            if (linearPkg == null) {
                break missingId;
            }

            id = R.id.llFragmentContainer;
            LinearLayout llFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llFragmentContainer == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; for example, if only linearPkg were
            // missing, the first six lookups pass and the block exits before llFragmentContainer
            // is searched.
            return new ActivityKpiDetailBinding((ConstraintLayout) rootView, buttonAccumulated,
                    buttonMonthly, calendarSpMonths, calendarSpYears, binding_include, linearCompact,
                    linearPkg, llFragmentContainer);
        }
        // getResourceName yields the full package:id/name form, for the case above a name ending
        // in id/linearPkg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
