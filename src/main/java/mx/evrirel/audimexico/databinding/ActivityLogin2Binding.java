/*
 * Binds the views of the activity_login2 layout, a password screen with a Material text input
 * inside a RelativeLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child in a set order and throws on the first one that is missing. The
 * header include is stored as its own binding, and root is simply the bound root view.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.evrirel.audimexico.R;

public final class ActivityLogin2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton ButtonLoggin;

    /**
     * A TextInputEditText, found on its own id rather than taken from etPasswordLayout; both must
     * exist under the root.
     */
    @NonNull
    public final TextInputEditText EditTextPassword;

    @NonNull
    public final TextView TextViewWithoutLogin;

    @NonNull
    public final TextView detail2Instructions;

    @NonNull
    public final TextInputLayout etPasswordLayout;

    /**
     * The binding of the included header, built from the view with id header rather than holding
     * that view.
     */
    @NonNull
    public final TemplateHeaderBinding header;

    @NonNull
    public final TextView passForgotten;

    /**
     * Always the same object as getRoot(), because bind sets it by casting rootView instead of
     * searching for it.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Private constructor; bind is the only caller, and it only calls it once every child has been
     * found.
     */
    private ActivityLogin2Binding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton ButtonLoggin, @NonNull TextInputEditText EditTextPassword,
            @NonNull TextView TextViewWithoutLogin, @NonNull TextView detail2Instructions,
            @NonNull TextInputLayout etPasswordLayout, @NonNull TemplateHeaderBinding header,
            @NonNull TextView passForgotten, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.ButtonLoggin = ButtonLoggin;
        this.EditTextPassword = EditTextPassword;
        this.TextViewWithoutLogin = TextViewWithoutLogin;
        this.detail2Instructions = detail2Instructions;
        this.etPasswordLayout = etPasswordLayout;
        this.header = header;
        this.passForgotten = passForgotten;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the inflated root is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching; the parent, if any, supplies layout params only.
        View root = inflater.inflate(R.layout.activity_login2, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent is not supported and fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogin2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this block to the exception below, and the only normal
        // exit is the return inside it.
        missingId: {
            // id is assigned before each lookup so that it identifies the failed view when control
            // breaks out.
            id = R.id.ButtonLoggin;
            AppCompatButton ButtonLoggin = ViewBindings.findChildViewById(rootView, id);
            if (ButtonLoggin == null) {
                break missingId;
            }

            id = R.id.EditTextPassword;
            TextInputEditText EditTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (EditTextPassword == null) {
                break missingId;
            }

            id = R.id.TextViewWithoutLogin;
            TextView TextViewWithoutLogin = ViewBindings.findChildViewById(rootView, id);
            if (TextViewWithoutLogin == null) {
                break missingId;
            }

            id = R.id.detail2Instructions;
            TextView detail2Instructions = ViewBindings.findChildViewById(rootView, id);
            if (detail2Instructions == null) {
                break missingId;
            }

            id = R.id.etPasswordLayout;
            TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordLayout == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The included header's own views are looked up here, before passForgotten.
            TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

            id = R.id.passForgotten;
            TextView passForgotten = ViewBindings.findChildViewById(rootView, id);
            if (passForgotten == null) {
                break missingId;
            }

            // Cast rather than lookup; a root that is not a RelativeLayout throws
            // ClassCastException here, after all child lookups have passed.
            RelativeLayout root = (RelativeLayout) rootView;

            return new ActivityLogin2Binding((RelativeLayout) rootView, ButtonLoggin,
                    EditTextPassword, TextViewWithoutLogin, detail2Instructions, etPasswordLayout,
                    binding_header, passForgotten, root);
        }
        // Reached only after a break. For example, if passForgotten is missing, id holds
        // R.id.passForgotten, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
