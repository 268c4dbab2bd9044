/*
 * Gives typed access to the views of the activity_login4 layout: a password screen with a
 * confirmation field, two validation icons and two acceptance checkboxes. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks all twelve required children in a
 * fixed order and throws on the first missing one. Unlike the other login bindings here, the root
 * field is found by id under the outer view instead of being the outer view itself.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityLogin4Binding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot and obtained in bind by casting the view it is
     * given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton ButtonNext;

    @NonNull
    public final EditText EditTextConfirmPassword;

    @NonNull
    public final EditText EditTextPassword;

    @NonNull
    public final ImageView ImageViewValidationCharacters;

    @NonNull
    public final ImageView ImageViewValidationLength;

    @NonNull
    public final CheckBox acceptConditions;

    @NonNull
    public final TextView acceptConditionsText;

    @NonNull
    public final CheckBox acceptTerms;

    @NonNull
    public final TextView acceptTermsText;

    /**
     * The binding of the included header, built from the view with id header.
     */
    @NonNull
    public final TemplateHeaderBinding header;

    @NonNull
    public final TextView passLoginLabel;

    /**
     * Filled by an id lookup below rootView rather than by casting rootView, so it is a separate
     * view found by id and not the object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Private; bind is the only caller, and it calls it only after every lookup has returned a
     * view.
     */
    private ActivityLogin4Binding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton ButtonNext,
            @NonNull EditText EditTextConfirmPassword, @NonNull EditText EditTextPassword,
            @NonNull ImageView ImageViewValidationCharacters,
            @NonNull ImageView ImageViewValidationLength, @NonNull CheckBox acceptConditions,
            @NonNull TextView acceptConditionsText, @NonNull CheckBox acceptTerms,
            @NonNull TextView acceptTermsText, @NonNull TemplateHeaderBinding header,
            @NonNull TextView passLoginLabel, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.ButtonNext = ButtonNext;
        this.EditTextConfirmPassword = EditTextConfirmPassword;
        this.EditTextPassword = EditTextPassword;
        this.ImageViewValidationCharacters = ImageViewValidationCharacters;
        this.ImageViewValidationLength = ImageViewValidationLength;
        this.acceptConditions = acceptConditions;
        this.acceptConditionsText = acceptConditionsText;
        this.acceptTerms = acceptTerms;
        this.acceptTermsText = acceptTermsText;
        this.header = header;
        this.passLoginLabel = passLoginLabel;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogin4Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the result is a detached view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogin4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given; the parent supplies layout
        // params only.
        View root = inflater.inflate(R.layout.activity_login4, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogin4Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labeled block to the exception code; only full
        // success reaches the return.
        missingId: {
            // id is written before each lookup so that a break leaves it holding the missing
            // view's id.
            id = R.id.ButtonNext;
            AppCompatButton ButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (ButtonNext == null) {
                break missingId;
            }

            id = R.id.EditTextConfirmPassword;
            EditText EditTextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (EditTextConfirmPassword == null) {
                break missingId;
            }

            id = R.id.EditTextPassword;
            EditText EditTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (EditTextPassword == null) {
                break missingId;
            }

            id = R.id.ImageViewValidationCharacters;
            ImageView ImageViewValidationCharacters = ViewBindings.findChildViewById(rootView, id);
            if (ImageViewValidationCharacters == null) {
                break missingId;
            }

            id = R.id.ImageViewValidationLength;
            ImageView ImageViewValidationLength = ViewBindings.findChildViewById(rootView, id);
            if (ImageViewValidationLength == null) {
                break missingId;
            }

            id = R.id.acceptConditions;
            CheckBox acceptConditions = ViewBindings.findChildViewById(rootView, id);
            if (acceptConditions == null) {
                break missingId;
            }

            id = R.id.acceptConditionsText;
            TextView acceptConditionsText = ViewBindings.findChildViewById(rootView, id);
            if (acceptConditionsText == null) {
                break missingId;
            }

            id = R.id.acceptTerms;
            CheckBox acceptTerms = ViewBindings.findChildViewById(rootView, id);
            if (acceptTerms == null) {
                break missingId;
            }

            id = R.id.acceptTermsText;
            TextView acceptTermsText = ViewBindings.findChildViewById(rootView, id);
            if (acceptTermsText == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header's own views are looked up at this point, before passLoginLabel and root.
            TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

            id = R.id.passLoginLabel;
            TextView passLoginLabel = ViewBindings.findChildViewById(rootView, id);
            if (passLoginLabel == null) {
                break missingId;
            }

            // Unlike the other login bindings, this is a real lookup with a null check, so the
            // layout must contain a view with id root under the outer view.
            id = R.id.root;
            RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            // The outer view is cast to RelativeLayout only after all twelve lookups succeed; a
            // different root type then throws ClassCastException.
            return new ActivityLogin4Binding((RelativeLayout) rootView, ButtonNext,
                    EditTextConfirmPassword, EditTextPassword, ImageViewValidationCharacters,
                    ImageViewValidationLength, acceptConditions, acceptConditionsText, acceptTerms,
                    acceptTermsText, binding_header, passLoginLabel, root);
        }
        // Reached only through a break. For example, if ImageViewValidationLength is absent, id is
        // R.id.ImageViewValidationLength, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
