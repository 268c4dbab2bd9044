/*
 * Binds the cardview_custom_marker layout, a LinearLayout root holding an ImageButton, an
 * ImageView and a TextView, to typed fields. Both inflate methods end in bind, which looks up the
 * three children by id in order and builds the holder only if all are found. The first missing
 * child ends binding with a NullPointerException naming its id, so the public fields are non-null
 * on any instance.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase automatica de databinding para vincular información en res/layout/cardview_custom_marker.xml
 * cardview_custom_marker
 */
public final class CardviewCustomMarkerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Private, so the only instances are those bind creates after all three lookups succeed.
     */
    private CardviewCustomMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton icon,
            @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attaching is done below when the
        // flag asks, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.cardview_custom_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewCustomMarkerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run icon, image, title; id holds the id being searched, so a break reports the
        // first one that is missing.
        missingId: {
            id = R.id.icon;
            ImageButton icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three children were found; the cast requires the layout root
            // to be a LinearLayout.
            return new CardviewCustomMarkerBinding((LinearLayout) rootView, icon, image, title);
        }
        // Reached only by a break; the failed id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
