/*
 * Binds the activity_stiba layout to typed fields: buttons, plain divider views, a guideline, a
 * nested header binding and a set of text views. inflate creates the tree, optionally attaches it,
 * and passes the root to bind, which looks up every child in a fixed order. The first absent id
 * ends the lookups and raises a NullPointerException with that resource's name, so a returned
 * instance always holds every view. The ConstraintLayout root is not looked up; bind casts the
 * view it is given, and getRoot returns it.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Immutable holder: all fields are final, and instances come only from bind or inflate.
 */
public final class ActivityStibaBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; it is the one value not found by a child
     * lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnPassword;

    @NonNull
    public final AppCompatButton btnUser;

    /**
     * Typed as plain View, so any view class the layout uses for this id satisfies the lookup.
     */
    @NonNull
    public final View divider4;

    @NonNull
    public final View dividerDate;

    @NonNull
    public final Guideline guideline12;

    /**
     * Nested binding built from the included header view, not the raw view.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView txvDescSecurity;

    @NonNull
    public final TextView txvDescription;

    @NonNull
    public final TextView txvDoubts;

    @NonNull
    public final TextView txvGratitude;

    @NonNull
    public final TextView txvInitDay;

    @NonNull
    public final TextView txvInitMonth;

    @NonNull
    public final TextView txvLabelLink;

    @NonNull
    public final TextView txvLabelPassword;

    @NonNull
    public final TextView txvLabelUser;

    @NonNull
    public final TextView txvLastDay;

    @NonNull
    public final TextView txvLastMonth;

    @NonNull
    public final TextView txvLink;

    @NonNull
    public final TextView txvPassword;

    @NonNull
    public final TextView txvSupport;

    @NonNull
    public final TextView txvUser;

    /**
     * Called only from bind, after every one of the twenty-two lookups has succeeded.
     */
    private ActivityStibaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnPassword, @NonNull AppCompatButton btnUser,
            @NonNull View divider4, @NonNull View dividerDate, @NonNull Guideline guideline12,
            @NonNull TemplateHeaderBinding include, @NonNull TextView textView7,
            @NonNull TextView txvDescSecurity, @NonNull TextView txvDescription,
            @NonNull TextView txvDoubts, @NonNull TextView txvGratitude,
            @NonNull TextView txvInitDay, @NonNull TextView txvInitMonth,
            @NonNull TextView txvLabelLink, @NonNull TextView txvLabelPassword,
            @NonNull TextView txvLabelUser, @NonNull TextView txvLastDay,
            @NonNull TextView txvLastMonth, @NonNull TextView txvLink,
            @NonNull TextView txvPassword, @NonNull TextView txvSupport, @NonNull TextView txvUser) {
        this.rootView = rootView;
        this.btnPassword = btnPassword;
        this.btnUser = btnUser;
        this.divider4 = divider4;
        this.dividerDate = dividerDate;
        this.guideline12 = guideline12;
        this.include = include;
        this.textView7 = textView7;
        this.txvDescSecurity = txvDescSecurity;
        this.txvDescription = txvDescription;
        this.txvDoubts = txvDoubts;
        this.txvGratitude = txvGratitude;
        this.txvInitDay = txvInitDay;
        this.txvInitMonth = txvInitMonth;
        this.txvLabelLink = txvLabelLink;
        this.txvLabelPassword = txvLabelPassword;
        this.txvLabelUser = txvLabelUser;
        this.txvLastDay = txvLastDay;
        this.txvLastMonth = txvLastMonth;
        this.txvLink = txvLink;
        this.txvPassword = txvPassword;
        this.txvSupport = txvSupport;
        this.txvUser = txvUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStibaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStibaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so the tree exists before any attaching; a given parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.activity_stiba, parent, false);
        if (attachToParent) {
            // Attaching is done by hand and requires a non-null parent when requested.
            parent.addView(root);
        }
        // The same root is bound whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityStibaBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each null lookup breaks out of this block with id naming that view. For example, if
        // divider_Date is absent, id is R.id.divider_Date at the break, guideline12 and every
        // later view are never searched, and the exception names divider_Date.
        missingId: {
            id = R.id.btn_password;
            AppCompatButton btnPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnPassword == null) {
                break missingId;
            }

            id = R.id.btn_user;
            AppCompatButton btnUser = ViewBindings.findChildViewById(rootView, id);
            if (btnUser == null) {
                break missingId;
            }

            id = R.id.divider4;
            // Requested as View, so the lookup only checks that the id exists, not the widget
            // class.
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = R.id.divider_Date;
            View dividerDate = ViewBindings.findChildViewById(rootView, id);
            if (dividerDate == null) {
                break missingId;
            }

            id = R.id.guideline12;
            Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
            if (guideline12 == null) {
                break missingId;
            }

            id = R.id.include;
            // Fetched as a plain View because only the nested binding made from it is kept.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Created before the remaining text lookups, so it is never returned if any later view
            // is missing.
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.txv_desc_security;
            TextView txvDescSecurity = ViewBindings.findChildViewById(rootView, id);
            if (txvDescSecurity == null) {
                break missingId;
            }

            id = R.id.txv_description;
            TextView txvDescription = ViewBindings.findChildViewById(rootView, id);
            if (txvDescription == null) {
                break missingId;
            }

            id = R.id.txv_doubts;
            TextView txvDoubts = ViewBindings.findChildViewById(rootView, id);
            if (txvDoubts == null) {
                break missingId;
            }

            id = R.id.txv_gratitude;
            TextView txvGratitude = ViewBindings.findChildViewById(rootView, id);
            if (txvGratitude == null) {
                break missingId;
            }

            // Resource names such as txv_InitDay differ in form from fields such as txvInitDay; a
            // failure is reported by the resource name, not the field name.
            id = R.id.txv_InitDay;
            TextView txvInitDay = ViewBindings.findChildViewById(rootView, id);
            if (txvInitDay == null) {
                break missingId;
            }

            id = R.id.txv_InitMonth;
            TextView txvInitMonth = ViewBindings.findChildViewById(rootView, id);
            if (txvInitMonth == null) {
                break missingId;
            }

            id = R.id.txv_labelLink;
            TextView txvLabelLink = ViewBindings.findChildViewById(rootView, id);
            if (txvLabelLink == null) {
                break missingId;
            }

            id = R.id.txv_labelPassword;
            TextView txvLabelPassword = ViewBindings.findChildViewById(rootView, id);
            if (txvLabelPassword == null) {
                break missingId;
            }

            id = R.id.txv_labelUser;
            TextView txvLabelUser = ViewBindings.findChildViewById(rootView, id);
            if (txvLabelUser == null) {
                break missingId;
            }

            id = R.id.txv_LastDay;
            TextView txvLastDay = ViewBindings.findChildViewById(rootView, id);
            if (txvLastDay == null) {
                break missingId;
            }

            id = R.id.txv_LastMonth;
            TextView txvLastMonth = ViewBindings.findChildViewById(rootView, id);
            if (txvLastMonth == null) {
                break missingId;
            }

            id = R.id.txv_Link;
            TextView txvLink = ViewBindings.findChildViewById(rootView, id);
            if (txvLink == null) {
                break missingId;
            }

            id = R.id.txv_password;
            TextView txvPassword = ViewBindings.findChildViewById(rootView, id);
            if (txvPassword == null) {
                break missingId;
            }

            id = R.id.txv_support;
            TextView txvSupport = ViewBindings.findChildViewById(rootView, id);
            if (txvSupport == null) {
                break missingId;
            }

            id = R.id.txv_User;
            TextView txvUser = ViewBindings.findChildViewById(rootView, id);
            if (txvUser == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException
            // here, after all lookups have succeeded.
            return new ActivityStibaBinding((ConstraintLayout) rootView, btnPassword, btnUser,
                    divider4, dividerDate, guideline12, binding_include, textView7, txvDescSecurity,
                    txvDescription, txvDoubts, txvGratitude, txvInitDay, txvInitMonth, txvLabelLink,
                    txvLabelPassword, txvLabelUser, txvLastDay, txvLastMonth, txvLink, txvPassword,
                    txvSupport, txvUser);
        }
        // Reached only by a break, with id holding the first identifier whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is an exception rather than a null return, so no partly bound instance ever
        // reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
