/*
 * Binds the views of the activity_share_ticket_event layout, whose root is a RelativeLayout, to
 * final fields. These are a nested header binding, a container, four text inputs and a next
 * button. Either inflate overload builds the tree and passes its root to bind, which looks up each
 * child in a fixed order. bind stops with a NullPointerException naming the first missing id, so a
 * returned instance has every view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

/**
 * Every field is final and non-null once built, and only bind, directly or through inflate,
 * creates instances.
 */
public final class ActivityShareTicketEventBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding made in bind from the child with id include, so header views are reached
     * through this object.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final LinearLayoutCompat organigramaContainer;

    @NonNull
    public final TextInputEditText shareticketConfirmEmail;

    @NonNull
    public final TextInputEditText shareticketConfirmLastname;

    @NonNull
    public final TextInputEditText shareticketConfirmMothername;

    @NonNull
    public final TextInputEditText shareticketConfirmName;

    @NonNull
    public final Button shareticketConfirmNext;

    /**
     * Called only from bind after all seven lookups have succeeded.
     */
    private ActivityShareTicketEventBinding(@NonNull RelativeLayout rootView,
            @NonNull TemplateHeaderBinding include,
            @NonNull LinearLayoutCompat organigramaContainer,
            @NonNull TextInputEditText shareticketConfirmEmail,
            @NonNull TextInputEditText shareticketConfirmLastname,
            @NonNull TextInputEditText shareticketConfirmMothername,
            @NonNull TextInputEditText shareticketConfirmName,
            @NonNull Button shareticketConfirmNext) {
        this.rootView = rootView;
        this.include = include;
        this.organigramaContainer = organigramaContainer;
        this.shareticketConfirmEmail = shareticketConfirmEmail;
        this.shareticketConfirmLastname = shareticketConfirmLastname;
        this.shareticketConfirmMothername = shareticketConfirmMothername;
        this.shareticketConfirmName = shareticketConfirmName;
        this.shareticketConfirmNext = shareticketConfirmNext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static ActivityShareTicketEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareTicketEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached first; when a parent is given it only supplies layout params until the
        // optional addView below.
        View root = inflater.inflate(R.layout.activity_share_ticket_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, on the same root in either case.
        return bind(root);
    }

    @NonNull
    public static ActivityShareTicketEventBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each null lookup breaks out with id naming that view, so the first absent child in this
        // order is the one reported. For instance, a missing organigrama_container leaves id at
        // R.id.organigrama_container, and the text inputs are never searched.
        missingId: {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The header binding is built before the form fields are checked and is never returned
            // if any of them is absent.
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.organigrama_container;
            LinearLayoutCompat organigramaContainer = ViewBindings.findChildViewById(rootView, id);
            if (organigramaContainer == null) {
                break missingId;
            }

            // Whatever integer is stored in id here is what getResourceName resolves for the error
            // message if this lookup fails.
            id = 2131363395;
            TextInputEditText shareticketConfirmEmail = ViewBindings.findChildViewById(rootView, id);
            if (shareticketConfirmEmail == null) {
                break missingId;
            }

            id = 2131363396;
            TextInputEditText shareticketConfirmLastname = ViewBindings.findChildViewById(rootView, id);
            if (shareticketConfirmLastname == null) {
                break missingId;
            }

            id = 2131363397;
            TextInputEditText shareticketConfirmMothername = ViewBindings.findChildViewById(rootView, id);
            if (shareticketConfirmMothername == null) {
                break missingId;
            }

            id = 2131363398;
            TextInputEditText shareticketConfirmName = ViewBindings.findChildViewById(rootView, id);
            if (shareticketConfirmName == null) {
                break missingId;
            }

            id = 2131363399;
            Button shareticketConfirmNext = ViewBindings.findChildViewById(rootView, id);
            if (shareticketConfirmNext == null) {
                break missingId;
            }

            // The cast makes bind require a RelativeLayout root; any other root type throws
            // ClassCastException here, after all lookups have succeeded.
            return new ActivityShareTicketEventBinding((RelativeLayout) rootView, binding_include,
                    organigramaContainer, shareticketConfirmEmail, shareticketConfirmLastname,
                    shareticketConfirmMothername, shareticketConfirmName, shareticketConfirmNext);
        }
        // Reached only by a break, with id holding the first identifier whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
