/*
 * Binds the activity_internal_reader layout, whose ConstraintLayout root holds a single required
 * SurfaceView. inflate builds the tree and hands it to bind, which finds the SurfaceView by the
 * camera_view id and stores it with the root through the private constructor. If that view is
 * absent, bind throws a NullPointerException naming the id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * The Class ActivityInternalReaderBinding used to provide access
 * to the views.
 *
 * @see ViewBinding
 */
public final class ActivityInternalReaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under the camera_view id, not under a name matching this field, so searches of the
     * layout should use camera_view.
     */
    @NonNull
    public final SurfaceView cameraView;

    private ActivityInternalReaderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull SurfaceView cameraView) {
        this.rootView = rootView;
        this.cameraView = cameraView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInternalReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInternalReaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated unattached and added by hand, so bind always gets this layout's own root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_internal_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInternalReaderBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its id.
        int id;
        missingId:
        {
            id = R.id.camera_view;
            SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            // The cast requires the layout's outermost element to be a ConstraintLayout; any other
            // type fails with ClassCastException rather than the missing-view error.
            return new ActivityInternalReaderBinding((ConstraintLayout) rootView, cameraView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
