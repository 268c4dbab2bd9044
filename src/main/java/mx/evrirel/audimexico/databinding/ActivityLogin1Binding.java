/*
 * Gives typed access to the views of the activity_login1 layout, which has a RelativeLayout root.
 * The inflate overloads inflate that layout and hand the root to bind. bind looks up each required
 * child in order and fails with the name of the first missing one. The included header is kept as
 * a TemplateHeaderBinding, and the root field is the passed-in view itself.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityLogin1Binding implements ViewBinding {
    /**
     * The outermost view that getRoot returns; the public root field below refers to the same
     * object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton ButtonLoggin;

    @NonNull
    public final EditText EditTextControlNumber;

    @NonNull
    public final TextView TextViewWithoutLogin;

    @NonNull
    public final CardView cardViewProfileImage;

    /**
     * The binding of the included header layout, built in bind from the view with id header.
     */
    @NonNull
    public final TemplateHeaderBinding header;

    @NonNull
    public final AppCompatImageView profileIcon;

    /**
     * Not looked up by id: bind fills it by casting rootView, so it is always the same object as
     * getRoot().
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final TextView userName;

    /**
     * Private; only bind calls it, after every lookup has returned a non-null view.
     */
    private ActivityLogin1Binding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton ButtonLoggin, @NonNull EditText EditTextControlNumber,
            @NonNull TextView TextViewWithoutLogin, @NonNull CardView cardViewProfileImage,
            @NonNull TemplateHeaderBinding header, @NonNull AppCompatImageView profileIcon,
            @NonNull RelativeLayout root, @NonNull ImageView userImage,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.ButtonLoggin = ButtonLoggin;
        this.EditTextControlNumber = EditTextControlNumber;
        this.TextViewWithoutLogin = TextViewWithoutLogin;
        this.cardViewProfileImage = cardViewProfileImage;
        this.header = header;
        this.profileIcon = profileIcon;
        this.root = root;
        this.userImage = userImage;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and false, so nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless; the parent, when present, only supplies layout
        // params, and attaching happens on the next lines.
        View root = inflater.inflate(R.layout.activity_login1, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogin1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this block to the exception below; the block returns
        // normally only if all views are found.
        missingId: {
            // id is updated before each lookup so that, after a break, it names the view that was
            // missing.
            id = R.id.ButtonLoggin;
            AppCompatButton ButtonLoggin = ViewBindings.findChildViewById(rootView, id);
            if (ButtonLoggin == null) {
                break missingId;
            }

            id = R.id.EditTextControlNumber;
            EditText EditTextControlNumber = ViewBindings.findChildViewById(rootView, id);
            if (EditTextControlNumber == null) {
                break missingId;
            }

            id = R.id.TextViewWithoutLogin;
            TextView TextViewWithoutLogin = ViewBindings.findChildViewById(rootView, id);
            if (TextViewWithoutLogin == null) {
                break missingId;
            }

            id = R.id.cardViewProfileImage;
            CardView cardViewProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewProfileImage == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header's own views are bound at this point, before profileIcon and the views
            // after it are looked up.
            TemplateHeaderBinding binding_header = TemplateHeaderBinding.bind(header);

            id = R.id.profileIcon;
            AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            // No lookup and no null check: the root is the view passed in, and a root of another
            // type throws ClassCastException here, before userImage is looked up.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.userImage;
            ImageView userImage = ViewBindings.findChildViewById(rootView, id);
            if (userImage == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new ActivityLogin1Binding((RelativeLayout) rootView, ButtonLoggin,
                    EditTextControlNumber, TextViewWithoutLogin, cardViewProfileImage,
                    binding_header, profileIcon, root, userImage, userName);
        }
        // Runs only after a break. For example, a layout without userName reaches here with id
        // equal to R.id.userName, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
