/*
 * Gives typed access to the service-request screen: a recycler of services, detail texts, a
 * continue button and the shared header. The inflate overloads build
 * R.layout.activity_request_service and pass its root to bind. bind checks each id in turn and
 * builds the instance through the private constructor. Unlike the pickup bindings, it tests the
 * header with an explicit break, and it takes the root field from the root view instead of looking
 * it up.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityRequestServiceBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public root field below.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final TextView detailService;

    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final TextView instructionsLabel2;

    /**
     * Set from rootView itself in bind, so root and getRoot return one view.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView servicesRecyclerView;

    @NonNull
    public final TextView titleDetailService;

    /**
     * Typed as a plain View, so any view type carrying this id is accepted.
     */
    @NonNull
    public final View viewDetailService;

    private ActivityRequestServiceBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton continueButton, @NonNull TextView detailService,
            @NonNull TemplateHeaderBinding include, @NonNull TextView instructionsLabel2,
            @NonNull RelativeLayout root, @NonNull RecyclerView servicesRecyclerView,
            @NonNull TextView titleDetailService, @NonNull View viewDetailService) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.detailService = detailService;
        this.include = include;
        this.instructionsLabel2 = instructionsLabel2;
        this.root = root;
        this.servicesRecyclerView = servicesRecyclerView;
        this.titleDetailService = titleDetailService;
        this.viewDetailService = viewDetailService;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than the parent, and
        // that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_request_service, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestServiceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block, leaving id set to the lookup that failed so
        // the error below can name it.
        missingId: {
            id = R.id.continueButton;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.detailService;
            TextView detailService = ViewBindings.findChildViewById(rootView, id);
            if (detailService == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            // A missing header breaks here and is reported as include. The header is bound right
            // after it is found, before instructionsLabel2 is checked.
            if (include == null) {
                break missingId;
            }
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.instructionsLabel2;
            TextView instructionsLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (instructionsLabel2 == null) {
                break missingId;
            }

            // Needs no lookup and cannot be missing; the only way this step fails is a root that
            // is not a RelativeLayout, which throws ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;

            // Checked after the header and before the detail views. If servicesRecyclerView and
            // viewDetailService are both absent, the message names servicesRecyclerView.
            id = R.id.servicesRecyclerView;
            RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (servicesRecyclerView == null) {
                break missingId;
            }

            id = R.id.titleDetailService;
            TextView titleDetailService = ViewBindings.findChildViewById(rootView, id);
            if (titleDetailService == null) {
                break missingId;
            }

            id = R.id.viewDetailService;
            View viewDetailService = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailService == null) {
                break missingId;
            }

            // rootView and root are passed as the same RelativeLayout, filling both the private
            // root and the public field.
            return new ActivityRequestServiceBinding((RelativeLayout) rootView, continueButton,
                    detailService, binding_include, instructionsLabel2, root, servicesRecyclerView,
                    titleDetailService, viewDetailService);
        }
        // Reached only by a break. It converts id to its package:type/entry resource name and
        // throws, so no partial binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
