/*
 * Binds the views of the activity_service_ubication layout to typed, non-null fields, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by id in a fixed order and builds the
 * nested header binding for the included view. Only after every lookup succeeds does it call the
 * private constructor. If any required child is absent, bind stops at the first one and throws a
 * NullPointerException naming that id, so no instance ever exists with a view missing.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

/**
 * Instances are immutable holders: every public field is final and set once, and the only way to
 * get one is through bind or inflate.
 */
public final class ActivityServiceUbicationBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot; bind requires it to be a ConstraintLayout
     * and casts it without any lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView QRCodeLabel;

    @NonNull
    public final LinearLayout backSection;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final Spinner especificUbicationSpinner;

    @NonNull
    public final TextView especificUbiucationLabel;

    @NonNull
    public final TextView generalUbicationLabel;

    @NonNull
    public final SearchView generalUbicationSearchView;

    /**
     * Holds the nested binding built from the included header view, not the raw view, so the
     * header's own children are reached through include's fields.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final TextView inputInfoLabel;

    @NonNull
    public final TextView instructionsLabel;

    @NonNull
    public final AppCompatButton launchQRActivity;

    @NonNull
    public final ScrollView menuScroll;

    @NonNull
    public final TextInputEditText nivelInputText;

    @NonNull
    public final TextView nivelLabel;

    /**
     * Same object as rootView: bind fills it by casting the root it was given, not by searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView secondUbicationLabel;

    @NonNull
    public final Spinner secondUbicationSpinner;

    @NonNull
    public final TextView seeAll;

    @NonNull
    public final TextView spinnerEspecificContent;

    @NonNull
    public final TextView spinnerSecondContent;

    @NonNull
    public final TextView ubication404;

    /**
     * Only bind calls this, after every argument has been found, so the NonNull markers hold for
     * each field.
     */
    private ActivityServiceUbicationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView QRCodeLabel, @NonNull LinearLayout backSection,
            @NonNull AppCompatButton continueButton, @NonNull Spinner especificUbicationSpinner,
            @NonNull TextView especificUbiucationLabel, @NonNull TextView generalUbicationLabel,
            @NonNull SearchView generalUbicationSearchView, @NonNull TemplateHeaderBinding include,
            @NonNull TextView inputInfoLabel, @NonNull TextView instructionsLabel,
            @NonNull AppCompatButton launchQRActivity, @NonNull ScrollView menuScroll,
            @NonNull TextInputEditText nivelInputText, @NonNull TextView nivelLabel,
            @NonNull ConstraintLayout root, @NonNull TextView secondUbicationLabel,
            @NonNull Spinner secondUbicationSpinner, @NonNull TextView seeAll,
            @NonNull TextView spinnerEspecificContent, @NonNull TextView spinnerSecondContent,
            @NonNull TextView ubication404) {
        this.rootView = rootView;
        this.QRCodeLabel = QRCodeLabel;
        this.backSection = backSection;
        this.continueButton = continueButton;
        this.especificUbicationSpinner = especificUbicationSpinner;
        this.especificUbiucationLabel = especificUbiucationLabel;
        this.generalUbicationLabel = generalUbicationLabel;
        this.generalUbicationSearchView = generalUbicationSearchView;
        this.include = include;
        this.inputInfoLabel = inputInfoLabel;
        this.instructionsLabel = instructionsLabel;
        this.launchQRActivity = launchQRActivity;
        this.menuScroll = menuScroll;
        this.nivelInputText = nivelInputText;
        this.nivelLabel = nivelLabel;
        this.root = root;
        this.secondUbicationLabel = secondUbicationLabel;
        this.secondUbicationSpinner = secondUbicationSpinner;
        this.seeAll = seeAll;
        this.spinnerEspecificContent = spinnerEspecificContent;
        this.spinnerSecondContent = spinnerSecondContent;
        this.ubication404 = ubication404;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceUbicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceUbicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the tree is built standalone first; a non-null
        // parent is still used by LayoutInflater to generate the root's layout params.
        View root = inflater.inflate(R.layout.activity_service_ubication, parent, false);
        if (attachToParent) {
            // Attaches only after inflation and only when the caller asked for it; this step
            // requires a non-null parent.
            parent.addView(root);
        }
        // The root is bound the same way whether or not it was attached, so both overloads yield
        // an equivalent binding.
        return bind(root);
    }

    @NonNull
    public static ActivityServiceUbicationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to that view's
        // identifier; only a run where every lookup succeeds reaches the return inside it. For
        // example, if the search view is absent, id is R.id.generalUbicationSearchView at the
        // break, the lookups from include onward never run, and the message names that resource.
        missingId: {
            id = R.id.QRCodeLabel;
            TextView QRCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (QRCodeLabel == null) {
                break missingId;
            }

            id = R.id.backSection;
            LinearLayout backSection = ViewBindings.findChildViewById(rootView, id);
            if (backSection == null) {
                break missingId;
            }

            id = R.id.continueButton;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.especificUbicationSpinner;
            Spinner especificUbicationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (especificUbicationSpinner == null) {
                break missingId;
            }

            id = R.id.especificUbiucationLabel;
            TextView especificUbiucationLabel = ViewBindings.findChildViewById(rootView, id);
            if (especificUbiucationLabel == null) {
                break missingId;
            }

            id = R.id.generalUbicationLabel;
            TextView generalUbicationLabel = ViewBindings.findChildViewById(rootView, id);
            if (generalUbicationLabel == null) {
                break missingId;
            }

            id = R.id.generalUbicationSearchView;
            SearchView generalUbicationSearchView = ViewBindings.findChildViewById(rootView, id);
            if (generalUbicationSearchView == null) {
                break missingId;
            }

            id = R.id.include;
            // Fetched as a plain View because only the nested binding made from it is kept.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // Built right after its null check and before the remaining lookups, so if a later
            // view is missing this header binding is simply never returned.
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.inputInfoLabel;
            TextView inputInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (inputInfoLabel == null) {
                break missingId;
            }

            id = R.id.instructionsLabel;
            TextView instructionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (instructionsLabel == null) {
                break missingId;
            }

            id = R.id.launchQRActivity;
            AppCompatButton launchQRActivity = ViewBindings.findChildViewById(rootView, id);
            if (launchQRActivity == null) {
                break missingId;
            }

            id = R.id.menu_scroll;
            ScrollView menuScroll = ViewBindings.findChildViewById(rootView, id);
            if (menuScroll == null) {
                break missingId;
            }

            id = R.id.nivelInputText;
            TextInputEditText nivelInputText = ViewBindings.findChildViewById(rootView, id);
            if (nivelInputText == null) {
                break missingId;
            }

            id = R.id.nivelLabel;
            TextView nivelLabel = ViewBindings.findChildViewById(rootView, id);
            if (nivelLabel == null) {
                break missingId;
            }

            // No lookup and no change to id here; the cast throws ClassCastException if the root
            // is another type, and it does so before the remaining children are searched.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.secondUbicationLabel;
            TextView secondUbicationLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondUbicationLabel == null) {
                break missingId;
            }

            id = R.id.secondUbicationSpinner;
            Spinner secondUbicationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (secondUbicationSpinner == null) {
                break missingId;
            }

            id = R.id.seeAll;
            TextView seeAll = ViewBindings.findChildViewById(rootView, id);
            if (seeAll == null) {
                break missingId;
            }

            id = R.id.spinnerEspecificContent;
            TextView spinnerEspecificContent = ViewBindings.findChildViewById(rootView, id);
            if (spinnerEspecificContent == null) {
                break missingId;
            }

            id = R.id.spinnerSecondContent;
            TextView spinnerSecondContent = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSecondContent == null) {
                break missingId;
            }

            id = R.id.ubication404;
            TextView ubication404 = ViewBindings.findChildViewById(rootView, id);
            if (ubication404 == null) {
                break missingId;
            }

            // The root is cast again here; both casts refer to the same object, so the rootView
            // and root fields always match.
            return new ActivityServiceUbicationBinding((ConstraintLayout) rootView, QRCodeLabel,
                    backSection, continueButton, especificUbicationSpinner, especificUbiucationLabel,
                    generalUbicationLabel, generalUbicationSearchView, binding_include, inputInfoLabel,
                    instructionsLabel, launchQRActivity, menuScroll, nivelInputText, nivelLabel,
                    root, secondUbicationLabel, secondUbicationSpinner, seeAll,
                    spinnerEspecificContent, spinnerSecondContent, ubication404);
        }
        // Reached only through a break; getResourceName turns the saved integer id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is an exception rather than a null return, so callers never receive a partly
        // bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
