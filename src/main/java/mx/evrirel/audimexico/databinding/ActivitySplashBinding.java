/*
 * Binds the activity_splash layout's four guidelines, two image views and a text view to final
 * fields. The ConstraintLayout root is exposed both through getRoot and as the root field. inflate
 * builds the tree and defers to bind, which checks each child in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Immutable holder: fields are set once by the private constructor, which only bind reaches.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideH1;

    @NonNull
    public final Guideline guideH2;

    @NonNull
    public final Guideline guideV;

    @NonNull
    public final Guideline guideV1;

    @NonNull
    public final ImageView imageView;

    /**
     * Filled by casting the view passed to bind, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView version;

    @NonNull
    public final TextView versionName;

    /**
     * Called only from bind once every lookup has matched.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideH1,
            @NonNull Guideline guideH2, @NonNull Guideline guideV, @NonNull Guideline guideV1,
            @NonNull ImageView imageView, @NonNull ConstraintLayout root,
            @NonNull ImageView version, @NonNull TextView versionName) {
        this.rootView = rootView;
        this.guideH1 = guideH1;
        this.guideH2 = guideH2;
        this.guideV = guideV;
        this.guideV1 = guideV1;
        this.imageView = imageView;
        this.root = root;
        this.version = version;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; attaching, if requested, happens by hand afterwards and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each null lookup breaks out with id left at that view's identifier. If guideV is
        // missing, id is R.id.guideV at the break, imageView and the later views are not searched,
        // and the message names guideV.
        missingId: {
            id = R.id.guideH1;
            Guideline guideH1 = ViewBindings.findChildViewById(rootView, id);
            if (guideH1 == null) {
                break missingId;
            }

            id = R.id.guideH2;
            Guideline guideH2 = ViewBindings.findChildViewById(rootView, id);
            if (guideH2 == null) {
                break missingId;
            }

            id = R.id.guideV;
            Guideline guideV = ViewBindings.findChildViewById(rootView, id);
            if (guideV == null) {
                break missingId;
            }

            id = R.id.guideV1;
            Guideline guideV1 = ViewBindings.findChildViewById(rootView, id);
            if (guideV1 == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // No lookup here, so id is unchanged; the cast throws ClassCastException for a root
            // that is not a ConstraintLayout, before version is searched.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.version;
            ImageView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.versionName;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            // Reached only on the path where all seven child lookups found a view.
            return new ActivitySplashBinding((ConstraintLayout) rootView, guideH1, guideH2, guideV,
                    guideV1, imageView, root, version, versionName);
        }
        // Reached only by a break; the stored id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
