/*
 * Binds the fragment_photo_card_dialog layout, whose root is a ConstraintLayout, to typed final
 * fields for two buttons, an image button, two texts and a Space. inflate builds the tree and
 * hands it to bind, which finds each child by id in a fixed order. bind throws a
 * NullPointerException naming the first child that is absent, and otherwise builds the binding
 * through the private constructor. The linearLayout field is not looked up at all: it is the root
 * view itself, so it and rootView refer to the same object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentPhotoCardDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton acceptBtn;

    @NonNull
    public final AppCompatButton cancelBtn;

    @NonNull
    public final TextView dialogBody;

    @NonNull
    public final ImageButton dialogCloseBtn;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final Space div;

    /**
     * Because this is the root, changes made through it, such as padding or visibility, apply to
     * the whole view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    private FragmentPhotoCardDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton acceptBtn, @NonNull AppCompatButton cancelBtn,
            @NonNull TextView dialogBody, @NonNull ImageButton dialogCloseBtn,
            @NonNull TextView dialogTitle, @NonNull Space div,
            @NonNull ConstraintLayout linearLayout) {
        this.rootView = rootView;
        this.acceptBtn = acceptBtn;
        this.cancelBtn = cancelBtn;
        this.dialogBody = dialogBody;
        this.dialogCloseBtn = dialogCloseBtn;
        this.dialogTitle = dialogTitle;
        this.div = div;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it receives addView. Inflating
     * with attachToRoot false and adding the view afterwards means bind gets the dialog root
     * rather than parent.
     */
    @NonNull
    public static FragmentPhotoCardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoCardDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.acceptBtn;
            AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptBtn == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.dialogBody;
            TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
            if (dialogBody == null) {
                break missingId;
            }

            id = R.id.dialogCloseBtn;
            ImageButton dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseBtn == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.div;
            Space div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            // Needs no lookup and no null check, since rootView is already a non-null view.
            // findChildViewById searches only beneath the root, so the root could not be found
            // through it.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            return new FragmentPhotoCardDialogBinding((ConstraintLayout) rootView, acceptBtn,
                    cancelBtn, dialogBody, dialogCloseBtn, dialogTitle, div, linearLayout);
        }
        // id holds the value set just before the failed lookup, for example R.id.div when only the
        // Space is missing, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
