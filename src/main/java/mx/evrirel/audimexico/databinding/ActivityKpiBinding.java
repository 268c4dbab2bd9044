/*
 * Binds the activity_kpi layout: a detail button, month and year spinners, two image views, a
 * LinearLayoutCompat, the included header and a NonSwippeableViewPager under a ConstraintLayout
 * root. Both inflate overloads end in bind, which resolves each view by id once and stores them in
 * final fields through the private constructor. If any required view is absent, bind throws a
 * NullPointerException carrying the resource name of the first missing one in lookup order, so no
 * instance has a null field.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;
import mx.evrirel.widgets.NonSwippeableViewPager;

/**
 * The Class ActivityKpiBinding used to provide access
 * to the views.
 *
 * @see ViewBinding
 */
public final class ActivityKpiBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonDetail;

    /**
     * Found under the calendar_sp_months id; the field uses the camel-case form, which matters
     * when searching the layout for it.
     */
    @NonNull
    public final AppCompatSpinner calendarSpMonths;

    @NonNull
    public final AppCompatSpinner calendarSpYears;

    @NonNull
    public final ImageView changeTabMinus;

    @NonNull
    public final ImageView changeTabPlus;

    /**
     * Header binding built from the included view; the header's inner views are reached through
     * this object, not through fields of this class.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final LinearLayoutCompat linearCompact;

    /**
     * Typed as NonSwippeableViewPager, so a view of an unrelated class under mainViewPager fails
     * with ClassCastException in bind instead of the missing-view error.
     */
    @NonNull
    public final NonSwippeableViewPager mainViewPager;

    /**
     * Private; bind is its only caller and supplies every argument already checked for null.
     */
    private ActivityKpiBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonDetail,
                               @NonNull AppCompatSpinner calendarSpMonths, @NonNull AppCompatSpinner calendarSpYears,
                               @NonNull ImageView changeTabMinus, @NonNull ImageView changeTabPlus,
                               @NonNull TemplateHeaderBinding include,
                               @NonNull LinearLayoutCompat linearCompact,
                               @NonNull NonSwippeableViewPager mainViewPager) {
        this.rootView = rootView;
        this.buttonDetail = buttonDetail;
        this.calendarSpMonths = calendarSpMonths;
        this.calendarSpYears = calendarSpYears;
        this.changeTabMinus = changeTabMinus;
        this.changeTabPlus = changeTabPlus;
        this.include = include;
        this.linearCompact = linearCompact;
        this.mainViewPager = mainViewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKpiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; the root is attached by the addView below
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_kpi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKpiBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its id.
        int id;
        // Every lookup that returns null breaks out of this block to the throw below; the return
        // inside is the only way out with a result.
        missingId:
        {
            id = R.id.buttonDetail;
            AppCompatButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
            if (buttonDetail == null) {
                break missingId;
            }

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

            id = R.id.changeTabMinus;
            ImageView changeTabMinus = ViewBindings.findChildViewById(rootView, id);
            if (changeTabMinus == null) {
                break missingId;
            }

            id = R.id.changeTabPlus;
            ImageView changeTabPlus = ViewBindings.findChildViewById(rootView, id);
            if (changeTabPlus == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Runs only after the include view was found, so TemplateHeaderBinding.bind always
            // gets a non-null view.
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.linearCompact;
            LinearLayoutCompat linearCompact = ViewBindings.findChildViewById(rootView, id);
            if (linearCompact == null) {
                break missingId;
            }

            id = R.id.mainViewPager;
            NonSwippeableViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mainViewPager == null) {
                break missingId;
            }

            // Lookup order decides the reported view: if both changeTabPlus and mainViewPager were
            // absent, the block exits at changeTabPlus and the later views are never searched.
            return new ActivityKpiBinding((ConstraintLayout) rootView, buttonDetail, calendarSpMonths,
                    calendarSpYears, changeTabMinus, changeTabPlus, binding_include, linearCompact,
                    mainViewPager);
        }
        // id keeps the value of the last assignment before the break, so the message names exactly
        // the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
