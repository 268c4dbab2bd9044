/*
 * Holds typed references to the views of the activity_pay_receipt layout: a label, a list, month
 * and year spinners, an inner container, and bindings for four included templates, two of which
 * share the TemplateNotContentBinding type. Both inflate methods funnel into bind, which resolves
 * each id in a fixed order, binds each included template through that template's own bind, and
 * returns the object only when nothing is missing. The root must be a LinearLayout because bind
 * casts it to one.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityPayReceiptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final TextView payLabel;

    @NonNull
    public final CardviewPayreceiptBinding payreceiptCard;

    /**
     * This and payreceiptHeaderEmpty are two separate instances of the same template type, each
     * wrapping a different view found by ids payreceipt_empty and payreceipt_header_empty.
     */
    @NonNull
    public final TemplateNotContentBinding payreceiptEmpty;

    @NonNull
    public final TemplateNotContentBinding payreceiptHeaderEmpty;

    @NonNull
    public final RecyclerView payreceiptRecycler;

    @NonNull
    public final AppCompatSpinner payreceiptSpMonths;

    @NonNull
    public final AppCompatSpinner payreceiptSpYears;

    /**
     * A child LinearLayout distinct from rootView, even though both have the same type.
     */
    @NonNull
    public final LinearLayout refreshLayout;

    private ActivityPayReceiptBinding(@NonNull LinearLayout rootView,
            @NonNull TemplateHeaderBinding include, @NonNull TextView payLabel,
            @NonNull CardviewPayreceiptBinding payreceiptCard,
            @NonNull TemplateNotContentBinding payreceiptEmpty,
            @NonNull TemplateNotContentBinding payreceiptHeaderEmpty,
            @NonNull RecyclerView payreceiptRecycler, @NonNull AppCompatSpinner payreceiptSpMonths,
            @NonNull AppCompatSpinner payreceiptSpYears, @NonNull LinearLayout refreshLayout) {
        this.rootView = rootView;
        this.include = include;
        this.payLabel = payLabel;
        this.payreceiptCard = payreceiptCard;
        this.payreceiptEmpty = payreceiptEmpty;
        this.payreceiptHeaderEmpty = payreceiptHeaderEmpty;
        this.payreceiptRecycler = payreceiptRecycler;
        this.payreceiptSpMonths = payreceiptSpMonths;
        this.payreceiptSpYears = payreceiptSpYears;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent; the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayReceiptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root passed to bind; with
        // attachToParent true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_pay_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayReceiptBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            TemplateHeaderBinding includeBinding;
            if (include != null) {
                includeBinding = TemplateHeaderBinding.bind(include);
            }
            else {
                break missingId;
            }

            id = R.id.payLabel;
            TextView payLabel = ViewBindings.findChildViewById(rootView, id);
            if (payLabel == null) {
                break missingId;
            }

            id = R.id.payreceipt_card;
            // Looked up as a plain View because only its binding is kept;
            // CardviewPayreceiptBinding.bind then resolves the card's inner views and may throw
            // for one of them first.
            View payreceiptCard = ViewBindings.findChildViewById(rootView, id);
            CardviewPayreceiptBinding payreceiptCardBinding;
            if (payreceiptCard != null) {
                payreceiptCardBinding = CardviewPayreceiptBinding.bind(payreceiptCard);
            }
            else {
                break missingId;
            }

            id = R.id.payreceipt_empty;
            View payreceiptEmpty = ViewBindings.findChildViewById(rootView, id);
            TemplateNotContentBinding payreceiptEmptyBinding;
            if (payreceiptEmpty != null) {
                payreceiptEmptyBinding = TemplateNotContentBinding.bind(payreceiptEmpty);
            }
            else {
                break missingId;
            }

            id = R.id.payreceipt_header_empty;
            View payreceiptHeaderEmpty = ViewBindings.findChildViewById(rootView, id);
            TemplateNotContentBinding payreceiptHeaderEmptyBinding;
            if (payreceiptHeaderEmpty != null) {
                // Same bind as above but on a different view, giving a second, independent
                // TemplateNotContentBinding.
                payreceiptHeaderEmptyBinding = TemplateNotContentBinding.bind(payreceiptHeaderEmpty);
            }
            else {
                break missingId;
            }

            id = R.id.payreceipt_recycler;
            RecyclerView payreceiptRecycler = ViewBindings.findChildViewById(rootView, id);
            if (payreceiptRecycler == null) {
                break missingId;
            }

            id = R.id.payreceipt_sp_months;
            AppCompatSpinner payreceiptSpMonths = ViewBindings.findChildViewById(rootView, id);
            if (payreceiptSpMonths == null) {
                break missingId;
            }

            id = R.id.payreceipt_sp_years;
            AppCompatSpinner payreceiptSpYears = ViewBindings.findChildViewById(rootView, id);
            if (payreceiptSpYears == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            LinearLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout, even
            // when every child id was found.
            return new ActivityPayReceiptBinding((LinearLayout) rootView, includeBinding, payLabel,
                    payreceiptCardBinding, payreceiptEmptyBinding, payreceiptHeaderEmptyBinding,
                    payreceiptRecycler, payreceiptSpMonths, payreceiptSpYears, refreshLayout);
        }
        // id names the lookup that broke the block; for example, with all views up to
        // payreceipt_recycler present but payreceipt_sp_months absent, the message carries the
        // resource name of R.id.payreceipt_sp_months, and later ids such as payreceipt_sp_years
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
