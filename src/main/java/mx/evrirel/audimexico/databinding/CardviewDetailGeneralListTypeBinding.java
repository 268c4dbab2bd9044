/*
 * Binds the cardview_detail_general_list_type layout to typed fields: a ConstraintLayout root
 * holding TextViews for a button label, title and subtitle, an ImageView and a divider View. The
 * inflate methods create the view tree and pass its root to bind. bind resolves five children by
 * id, uses the root itself as container, and builds the holder only if every lookup succeeded. The
 * first missing child stops binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * Clase automatica de databinding para vincular información en res/layout/cardview_detail_general_list_type.xml
 * cardview_detail_general_list_type
 */
public final class CardviewDetailGeneralListTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the view with this id in the layout must be a TextView or a subclass.
     */
    @NonNull
    public final TextView btn;

    /**
     * Same object as the private root, so container and getRoot() return one view.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Plain View, so any view class can carry this id.
     */
    @NonNull
    public final View divInfoBottom;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind after all lookups pass; the arguments follow the
     * lookup order.
     */
    private CardviewDetailGeneralListTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btn, @NonNull ConstraintLayout container,
            @NonNull View divInfoBottom, @NonNull ImageView image, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btn = btn;
        this.container = container;
        this.divInfoBottom = divInfoBottom;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardviewDetailGeneralListTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied, and attaching is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardviewDetailGeneralListTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only builds the root's layout params; when attachToParent is true it must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.cardview_detail_general_list_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardviewDetailGeneralListTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search, so a break leaves it on the failed child. For example, a
        // missing subtitle leaves id equal to R.id.subtitle, and title is never searched.
        missingId: {
            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            // The container is the root itself and needs no lookup, because the lookup helper
            // searches below the root rather than the root view; this step cannot fail and does
            // not change id.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.divInfoBottom;
            View divInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (divInfoBottom == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the cast needs the layout root to be a
            // ConstraintLayout.
            return new CardviewDetailGeneralListTypeBinding((ConstraintLayout) rootView, btn,
                    container, divInfoBottom, image, subtitle, title);
        }
        // Reached only by a break; turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
