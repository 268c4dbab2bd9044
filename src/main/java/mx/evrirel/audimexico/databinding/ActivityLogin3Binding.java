/*
 * Binds the four child views of the activity_login3 layout and its RelativeLayout root, taking a
 * validation code with a resend control. inflate inflates the layout and hands it to bind. bind
 * finds each child in order and throws with the name of the first one missing.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityLogin3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton ButtonValidate;

    @NonNull
    public final EditText EditTextValidationCode;

    /**
     * The included header is kept as its own binding, built in bind from the view with id header.
     */
    @NonNull
    public final TemplateHeaderBinding header;

    @NonNull
    public final TextView resendBtn;

    /**
     * Set in bind by casting rootView, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Private; bind creates the only instances, and only after all lookups succeed.
     */
    private ActivityLogin3Binding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton ButtonValidate,
            @NonNull EditText EditTextValidationCode, @NonNull TemplateHeaderBinding header,
            @NonNull TextView resendBtn, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.ButtonValidate = ButtonValidate;
        this.EditTextValidationCode = EditTextValidationCode;
        this.header = header;
        this.resendBtn = resendBtn;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false for attaching: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogin3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when a parent is given it only supplies layout params.
        View root = inflater.inflate(R.layout.activity_login3, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogin3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this block to the exception below; success ends in the
        // return.
        missingId: {
            // id is set before each search so it still names the missing view after a break.
            id = R.id.ButtonValidate;
            AppCompatButton ButtonValidate = ViewBindings.findChildViewById(rootView, id);
            if (ButtonValidate == null) {
                break missingId;
            }

            id = R.id.EditTextValidationCode;
            EditText EditTextValidationCode = ViewBindings.findChildViewById(rootView, id);
            if (EditTextValidationCode == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

            id = R.id.resendBtn;
            TextView resendBtn = ViewBindings.findChildViewById(rootView, id);
            if (resendBtn == null) {
                break missingId;
            }

            // A cast, not a search; a root of another type throws ClassCastException here instead
            // of the missing-view message.
            RelativeLayout root = (RelativeLayout) rootView;

            return new ActivityLogin3Binding((RelativeLayout) rootView, ButtonValidate,
                    EditTextValidationCode, binding_header, resendBtn, root);
        }
        // Runs only after a break. For example, a missing resendBtn leaves id at R.id.resendBtn,
        // and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
