/*
 * Gives typed access to the request-pickup confirmation screen. The inflate overloads build
 * R.layout.activity_request_pickup_confirm and pass its root to bind. bind binds the included
 * header, then finds the container, the email, name and phone inputs and the next button, and
 * builds the instance through the private constructor. The root must be a RelativeLayout, and any
 * missing view makes bind throw a NullPointerException naming the first id it failed to find.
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

public final class ActivityRequestPickupConfirmBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. It is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final LinearLayoutCompat organigramaContainer;

    @NonNull
    public final TextInputEditText requestpickupConfirmEmail;

    @NonNull
    public final TextInputEditText requestpickupConfirmName;

    @NonNull
    public final Button requestpickupConfirmNext;

    @NonNull
    public final TextInputEditText requestpickupConfirmPhone;

    /**
     * Private, so every instance has already passed all the null checks in bind.
     */
    private ActivityRequestPickupConfirmBinding(@NonNull RelativeLayout rootView,
            @NonNull TemplateHeaderBinding include,
            @NonNull LinearLayoutCompat organigramaContainer,
            @NonNull TextInputEditText requestpickupConfirmEmail,
            @NonNull TextInputEditText requestpickupConfirmName,
            @NonNull Button requestpickupConfirmNext,
            @NonNull TextInputEditText requestpickupConfirmPhone) {
        this.rootView = rootView;
        this.include = include;
        this.organigramaContainer = organigramaContainer;
        this.requestpickupConfirmEmail = requestpickupConfirmEmail;
        this.requestpickupConfirmName = requestpickupConfirmName;
        this.requestpickupConfirmNext = requestpickupConfirmNext;
        this.requestpickupConfirmPhone = requestpickupConfirmPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestPickupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestPickupConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the layout root rather than the parent.
        // The parent still supplies the type of layout params.
        View root = inflater.inflate(R.layout.activity_request_pickup_confirm, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestPickupConfirmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves this block with id still set to the lookup that failed, which the code
        // after the block reports.
        missingId: {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            // A missing header skips the whole if body and falls through to the error, which then
            // names include.
            if (include != null) {
                TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);
                id = R.id.organigrama_container;
                // Lookups run in the order written. If organigrama_container and
                // requestpickup_confirm_phone are both absent, only organigrama_container appears
                // in the message.
                LinearLayoutCompat organigramaContainer = ViewBindings.findChildViewById(rootView, id);
                if (organigramaContainer == null) {
                    break missingId;
                }

                id = R.id.requestpickup_confirm_email;
                TextInputEditText requestpickupConfirmEmail = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupConfirmEmail == null) {
                    break missingId;
                }

                id = R.id.requestpickup_confirm_name;
                TextInputEditText requestpickupConfirmName = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupConfirmName == null) {
                    break missingId;
                }

                id = R.id.requestpickup_confirm_next;
                Button requestpickupConfirmNext = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupConfirmNext == null) {
                    break missingId;
                }

                id = R.id.requestpickup_confirm_phone;
                TextInputEditText requestpickupConfirmPhone = ViewBindings.findChildViewById(rootView, id);
                if (requestpickupConfirmPhone == null) {
                    break missingId;
                }

                // The cast requires the layout root to be a RelativeLayout; any other type throws
                // ClassCastException.
                return new ActivityRequestPickupConfirmBinding((RelativeLayout) rootView,
                        binding_include, organigramaContainer, requestpickupConfirmEmail,
                        requestpickupConfirmName, requestpickupConfirmNext, requestpickupConfirmPhone);
            }
        }
        // Converts the failing numeric id into its package:type/entry resource name for the
        // message, then throws instead of building a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
