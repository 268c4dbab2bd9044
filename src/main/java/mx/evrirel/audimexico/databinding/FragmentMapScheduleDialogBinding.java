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

/**
 * The type Fragment map schedule dialog binding.
 */
public final class FragmentMapScheduleDialogBinding implements ViewBinding {
    /**
     * The same object is also stored in linearLayout, so getRoot and linearLayout return one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Accept btn.
     */
    @NonNull
    public final AppCompatButton acceptBtn;

    /**
     * The Cancel btn.
     */
    @NonNull
    public final AppCompatButton cancelBtn;

    /**
     * The Dialog body.
     */
    @NonNull
    public final TextView dialogBody;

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
     * The Div.
     */
    @NonNull
    public final Space div;

    /**
     * The Linear layout.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    /**
     * Private, so every instance comes from bind with all views already checked as non-null.
     */
    private FragmentMapScheduleDialogBinding(@NonNull ConstraintLayout rootView,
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

    /**
     * Inflate fragment map schedule dialog binding.
     *
     * @param inflater the inflater
     * @return the fragment map schedule dialog binding
     */
    @NonNull
    public static FragmentMapScheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment map schedule dialog binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the fragment map schedule dialog binding
     */
    @NonNull
    public static FragmentMapScheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand rather than through inflate keeps the returned view as the layout root
        // instead of the parent. The parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_map_schedule_dialog, parent, false);
        if (attachToParent) {
            // Throws NullPointerException here if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment map schedule dialog binding.
     *
     * @param rootView the root view
     * @return the fragment map schedule dialog binding
     */
    @NonNull
    public static FragmentMapScheduleDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // The first missing id in this order is the one reported. acceptBtn is checked first.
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

            // Cast instead of lookup, because findChildViewById searches only below the root and
            // cannot find the root itself. It runs last, so all six child ids are verified before
            // a wrong root type throws ClassCastException.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            return new FragmentMapScheduleDialogBinding((ConstraintLayout) rootView, acceptBtn,
                    cancelBtn, dialogBody, dialogCloseBtn, dialogTitle, div, linearLayout);
        }
        // Resources gives the full package:type/entry name for the failing id, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
