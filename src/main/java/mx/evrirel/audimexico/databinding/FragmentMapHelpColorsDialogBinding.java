package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * The type Fragment map help colors dialog binding.
 */
public final class FragmentMapHelpColorsDialogBinding implements ViewBinding {
    /**
     * Holds the same ConstraintLayout object as linearLayout, so both fields point at the layout
     * root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Dialog close btn.
     */
    @NonNull
    public final ImageButton dialogCloseBtn;

    /**
     * The Dialog title.
     */
    @NonNull
    public final TextView dialogTitle;

    /**
     * The Linear layout.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    /**
     * The Space.
     */
    @NonNull
    public final Space space;

    /**
     * The Table layout stops.
     */
    @NonNull
    public final TableLayout tableLayoutStops;

    /**
     * The Text view.
     */
    @NonNull
    public final TextView textView;

    /**
     * The Text view 2.
     */
    @NonNull
    public final TextView textView2;

    /**
     * Private, so only bind builds instances, and only after every lookup has returned non-null.
     */
    private FragmentMapHelpColorsDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogTitle,
            @NonNull ConstraintLayout linearLayout, @NonNull Space space,
            @NonNull TableLayout tableLayoutStops, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.dialogCloseBtn = dialogCloseBtn;
        this.dialogTitle = dialogTitle;
        this.linearLayout = linearLayout;
        this.space = space;
        this.tableLayoutStops = tableLayoutStops;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment map help colors dialog binding.
     *
     * @param inflater the inflater
     * @return the fragment map help colors dialog binding
     */
    @NonNull
    public static FragmentMapHelpColorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment map help colors dialog binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the fragment map help colors dialog binding
     */
    @NonNull
    public static FragmentMapHelpColorsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attachment is manual, so the root, not the
        // parent, is returned and bound.
        View root = inflater.inflate(R.layout.fragment_map_help_colors_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. Otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment map help colors dialog binding.
     *
     * @param rootView the root view
     * @return the fragment map help colors dialog binding
     */
    @NonNull
    public static FragmentMapHelpColorsDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // The order decides which id is reported when several are missing: the first absent one
        // wins.
        missingId: {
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

            // The root is bound by cast rather than by lookup, because findChildViewById searches
            // only the root's children and never matches the root itself. A root that is not a
            // ConstraintLayout throws ClassCastException here, before space, tableLayoutStops and
            // the two text views are checked.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tableLayoutStops;
            TableLayout tableLayoutStops = ViewBindings.findChildViewById(rootView, id);
            if (tableLayoutStops == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new FragmentMapHelpColorsDialogBinding((ConstraintLayout) rootView,
                    dialogCloseBtn, dialogTitle, linearLayout, space, tableLayoutStops, textView,
                    textView2);
        }
        // id holds the id that failed. The root's own id never reaches this point, since it is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
