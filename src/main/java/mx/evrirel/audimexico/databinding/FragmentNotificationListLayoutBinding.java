package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * The type Fragment notification list layout binding.
 */
public final class FragmentNotificationListLayoutBinding implements ViewBinding {
    /**
     * The same SwipeRefreshLayout is also held in refreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * The Container.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The Notification recycler.
     */
    @NonNull
    public final RecyclerView notificationRecycler;

    /**
     * The Refresh layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentNotificationListLayoutBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ConstraintLayout container, @NonNull RecyclerView notificationRecycler,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.container = container;
        this.notificationRecycler = notificationRecycler;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment notification list layout binding.
     *
     * @param inflater the inflater
     * @return the fragment notification list layout binding
     */
    @NonNull
    public static FragmentNotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment notification list layout binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the fragment notification list layout binding
     */
    @NonNull
    public static FragmentNotificationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Adding by hand keeps the layout root as the
        // returned and bound view.
        View root = inflater.inflate(R.layout.fragment_notification_list_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment notification list layout binding.
     *
     * @param rootView the root view
     * @return the fragment notification list layout binding
     */
    @NonNull
    public static FragmentNotificationListLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // container is checked before notificationRecycler, so container is the one reported when
        // both are missing.
        missingId: {
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.notificationRecycler;
            RecyclerView notificationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (notificationRecycler == null) {
                break missingId;
            }

            // The root itself is the refresh layout. findChildViewById looks only at descendants,
            // so the root is taken by cast, and a root of any other type throws
            // ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentNotificationListLayoutBinding((SwipeRefreshLayout) rootView,
                    container, notificationRecycler, refreshLayout);
        }
        // Only the container or notificationRecycler id can reach this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
