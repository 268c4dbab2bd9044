/*
 * Binds the cardview_detail_general_swipe_type layout, a ScrollView root holding TextViews for a
 * title and body and an ImageView, to typed fields. Both inflate methods pass their new root to
 * bind. bind finds the three children by id, uses the root itself as container, and builds the
 * holder only when every lookup succeeds. A missing child stops binding with a
 * NullPointerException naming its id, so the public fields are non-null on any instance.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase automatica de databinding para vincular información en res/layout/cardview_detail_general_swipe_type.xml
 * cardview_detail_general_swipe_type
 */
public final class CardviewDetailGeneralSwipeTypeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView body;

    /**
     * Same object as the private root, so container and getRoot() refer to one ScrollView.
     */
    @NonNull
    public final ScrollView container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances exist only after bind has found every child.
     */
    private CardviewDetailGeneralSwipeTypeBinding(@NonNull ScrollView rootView,
            @NonNull TextView body, @NonNull ScrollView container, @NonNull ImageView image,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.container = container;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewDetailGeneralSwipeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewDetailGeneralSwipeTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; attachToParent true needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.cardview_detail_general_swipe_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewDetailGeneralSwipeTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A ScrollView takes one direct child, so these views sit inside it; the lookup searches
        // below the root, so their depth does not matter. id holds the searched id when a break
        // happens.
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            // The container is the root itself; it needs no lookup and cannot be the view reported
            // missing.
            ScrollView container = (ScrollView) rootView;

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

            // Reached only when every lookup succeeded; the cast requires the layout root to be a
            // ScrollView.
            return new CardviewDetailGeneralSwipeTypeBinding((ScrollView) rootView, body, container,
                    image, title);
        }
        // Reached only by a break; the failed id becomes its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
