/*
 * Binds the cardview_custom_marker_interactive layout, a LinearLayout root holding a Button and a
 * TextView, to typed fields. Both inflate methods pass their new root to bind, which finds the two
 * children by id and builds the holder only when both exist. A missing child ends in a
 * NullPointerException naming its id, so the fields are never null on an existing instance.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase automatica de databinding para vincular información en res/layout/cardview_custom_marker_interactive.xml
 * cardview_custom_marker_interactive
 */
public final class CardviewCustomMarkerInteractiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button markerPlacedetail;

    @NonNull
    public final TextView markerPlacename;

    /**
     * Private, so instances come only from bind after both lookups succeed.
     */
    private CardviewCustomMarkerInteractiveBinding(@NonNull LinearLayout rootView,
            @NonNull Button markerPlacedetail, @NonNull TextView markerPlacename) {
        this.rootView = rootView;
        this.markerPlacedetail = markerPlacedetail;
        this.markerPlacename = markerPlacename;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewCustomMarkerInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are dropped and the caller
        // attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewCustomMarkerInteractiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params for the root; attaching happens below, and
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.cardview_custom_marker_interactive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewCustomMarkerInteractiveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The Button is searched before the TextView, so if both are missing the error names
        // marker_placedetail; id holds the searched id at any break.
        missingId: {
            id = R.id.marker_placedetail;
            Button markerPlacedetail = ViewBindings.findChildViewById(rootView, id);
            if (markerPlacedetail == null) {
                break missingId;
            }

            id = R.id.marker_placename;
            TextView markerPlacename = ViewBindings.findChildViewById(rootView, id);
            if (markerPlacename == null) {
                break missingId;
            }

            // Reached only when both children were found; the cast requires the layout root to be
            // a LinearLayout, otherwise ClassCastException.
            return new CardviewCustomMarkerInteractiveBinding((LinearLayout) rootView,
                    markerPlacedetail, markerPlacename);
        }
        // Reached only by a break; converts the failed id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
