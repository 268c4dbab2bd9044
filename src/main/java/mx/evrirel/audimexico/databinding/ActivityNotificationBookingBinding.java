/*
 * Holds typed references to the views of the activity_notification_booking layout, including
 * bindings for two included templates. Both inflate methods end in bind, which looks up each child
 * by id and builds the object only when every one is found; callers that already have the inflated
 * root call bind directly.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityNotificationBookingBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to CoordinatorLayout, so a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton btnSaveAlarm;

    /**
     * Not a view but the binding of the included template, built by that template's own bind from
     * the view with id detailContainer.
     */
    @NonNull
    public final TemplateNotificationTimeBinding detailContainer;

    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final LinearLayout lnData;

    @NonNull
    public final RecyclerView rvDay;

    private ActivityNotificationBookingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton btnSaveAlarm, @NonNull TemplateNotificationTimeBinding detailContainer,
            @NonNull TemplateHeaderBinding include, @NonNull LinearLayout lnData,
            @NonNull RecyclerView rvDay) {
        this.rootView = rootView;
        this.btnSaveAlarm = btnSaveAlarm;
        this.detailContainer = detailContainer;
        this.include = include;
        this.lnData = lnData;
        this.rvDay = rvDay;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // parent, which is what bind needs, while parent still supplies layout params; when
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_notification_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationBookingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnSaveAlarm;
            AppCompatButton btnSaveAlarm = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveAlarm == null) {
                break missingId;
            }

            id = R.id.detailContainer;
            View detailContainer = ViewBindings.findChildViewById(rootView, id);
            TemplateNotificationTimeBinding detailContainerBinding;
            if (detailContainer != null) {
                // If the template's own bind finds a child missing, it throws from there before
                // any of the later ids here are checked.
                detailContainerBinding = TemplateNotificationTimeBinding.bind(detailContainer);
            }
            else {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            TemplateHeaderBinding includeBinding;
            if (include != null) {
                includeBinding = TemplateHeaderBinding.bind(include);
            }
            else {
                break missingId;
            }

            id = R.id.lnData;
            LinearLayout lnData = ViewBindings.findChildViewById(rootView, id);
            if (lnData == null) {
                break missingId;
            }

            id = R.id.rvDay;
            RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
            if (rvDay == null) {
                break missingId;
            }

            return new ActivityNotificationBookingBinding((CoordinatorLayout) rootView, btnSaveAlarm,
                    detailContainerBinding, includeBinding, lnData, rvDay);
        }
        // Only reached by a break, so id holds the first missing view in check order; for example,
        // if btnSaveAlarm exists but detailContainer does not, id is R.id.detailContainer and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
