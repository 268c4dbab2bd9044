/*
 * Binds the fragment_qr_help_dialog layout, rooted in a ConstraintLayout, to typed final fields
 * for an AppCompatButton, an ImageButton, three ImageViews and four TextViews. bind checks the
 * children in a fixed order and builds the binding through the private constructor only when all
 * of them are present. Otherwise it throws a NullPointerException naming the first missing id.
 * linearLayout is filled from the root view itself, not from a lookup, so it and rootView are the
 * same object.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentQrHelpDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton acceptBtn;

    @NonNull
    public final TextView dialogBody;

    @NonNull
    public final ImageButton dialogCloseBtn;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ImageView imageDialog;

    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final ImageView upArrowLeft;

    @NonNull
    public final ImageView upArrowRight;

    /**
     * The field and its id both keep the spelling upTextLrft, so code that reaches this view must
     * use that exact name.
     */
    @NonNull
    public final TextView upTextLrft;

    @NonNull
    public final TextView upTextRight;

    /**
     * Private, so bind is the only way to get an instance. Several parameters share the ImageView
     * and TextView types, so the argument order in bind must match this list; a swap compiles but
     * binds the wrong views.
     */
    private FragmentQrHelpDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton acceptBtn, @NonNull TextView dialogBody,
            @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
            @NonNull ImageView imageDialog, @NonNull ConstraintLayout linearLayout,
            @NonNull ImageView upArrowLeft, @NonNull ImageView upArrowRight,
            @NonNull TextView upTextLrft, @NonNull TextView upTextRight) {
        this.rootView = rootView;
        this.acceptBtn = acceptBtn;
        this.dialogBody = dialogBody;
        this.dialogCloseBtn = dialogCloseBtn;
        this.dialogTitle = dialogTitle;
        this.imageDialog = imageDialog;
        this.linearLayout = linearLayout;
        this.upArrowLeft = upArrowLeft;
        this.upArrowRight = upArrowRight;
        this.upTextLrft = upTextLrft;
        this.upTextRight = upTextRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static FragmentQrHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the dialog root itself, which bind
        // needs, while parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_qr_help_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrHelpDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.acceptBtn;
            AppCompatButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptBtn == null) {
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

            id = R.id.imageDialog;
            ImageView imageDialog = ViewBindings.findChildViewById(rootView, id);
            if (imageDialog == null) {
                break missingId;
            }

            // Taken straight from the root between two lookups. It needs no null check and leaves
            // id unchanged, because each later lookup sets id again before it can fail.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.upArrowLeft;
            ImageView upArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (upArrowLeft == null) {
                break missingId;
            }

            id = R.id.upArrowRight;
            ImageView upArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (upArrowRight == null) {
                break missingId;
            }

            id = R.id.upTextLrft;
            TextView upTextLrft = ViewBindings.findChildViewById(rootView, id);
            if (upTextLrft == null) {
                break missingId;
            }

            id = R.id.upTextRight;
            TextView upTextRight = ViewBindings.findChildViewById(rootView, id);
            if (upTextRight == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all nine lookups have succeeded; a
            // different root type throws a ClassCastException here.
            return new FragmentQrHelpDialogBinding((ConstraintLayout) rootView, acceptBtn, dialogBody,
                    dialogCloseBtn, dialogTitle, imageDialog, linearLayout, upArrowLeft, upArrowRight,
                    upTextLrft, upTextRight);
        }
        // id holds the value set just before the failed lookup; for example, if only upTextRight
        // is missing, the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
