/*
 * Gives typed access to the service-line main screen, which holds the shared header, an intro and
 * contact text, three employee inputs with their labels, buttons, an image and layout helpers. The
 * inflate overloads build R.layout.activity_service_line_main and hand its root to bind. bind
 * checks every id in the order written, binds the header through TemplateHeaderBinding as soon as
 * it is found, reuses the root view for the root field, and builds the instance through the
 * private constructor. The first missing id ends the lookups and is reported in a
 * NullPointerException.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mx.evrirel.audimexico.R;

public final class ActivityServiceLineMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is also the object stored in the public root field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout backSection;

    /**
     * The four Guideline fields are required like the other views. A layout without any one of
     * them fails bind, even though a Guideline is only a positioning helper.
     */
    @NonNull
    public final Guideline bottomGuideLine;

    @NonNull
    public final TextView contactoInfo;

    @NonNull
    public final TextView contactoLabel;

    @NonNull
    public final Guideline endGuideLine;

    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final TextView introText;

    @NonNull
    public final ScrollView menuScroll;

    @NonNull
    public final AppCompatButton reportFailure;

    /**
     * The three input fields and their label fields are all required. Losing any label from the
     * layout makes bind throw, even if its input is still present.
     */
    @NonNull
    public final TextInputEditText requestServiceEmploteMail;

    @NonNull
    public final TextView requestServiceEmployeMailLabel;

    @NonNull
    public final TextInputEditText requestServiceEmployeNumber;

    @NonNull
    public final TextView requestServiceEmployeNumberLabel;

    @NonNull
    public final TextInputEditText requestServiceEmployeeName;

    @NonNull
    public final TextView requestServiceEmployeeNameLabel;

    /**
     * Taken from rootView in bind without a lookup, so it always equals what getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView serviceLineImage;

    @NonNull
    public final TextView showReports;

    /**
     * The Space is required as well, so removing it from the layout breaks bind.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final Guideline startGuideLine;

    @NonNull
    public final Guideline topGuideLine;

    /**
     * Private, so an instance exists only after all twenty-one views and the header were found.
     */
    private ActivityServiceLineMainBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout backSection, @NonNull Guideline bottomGuideLine,
            @NonNull TextView contactoInfo, @NonNull TextView contactoLabel,
            @NonNull Guideline endGuideLine, @NonNull TemplateHeaderBinding include,
            @NonNull TextView introText, @NonNull ScrollView menuScroll,
            @NonNull AppCompatButton reportFailure,
            @NonNull TextInputEditText requestServiceEmploteMail,
            @NonNull TextView requestServiceEmployeMailLabel,
            @NonNull TextInputEditText requestServiceEmployeNumber,
            @NonNull TextView requestServiceEmployeNumberLabel,
            @NonNull TextInputEditText requestServiceEmployeeName,
            @NonNull TextView requestServiceEmployeeNameLabel, @NonNull RelativeLayout root,
            @NonNull ImageView serviceLineImage, @NonNull TextView showReports,
            @NonNull Space space, @NonNull Guideline startGuideLine,
            @NonNull Guideline topGuideLine) {
        this.rootView = rootView;
        this.backSection = backSection;
        this.bottomGuideLine = bottomGuideLine;
        this.contactoInfo = contactoInfo;
        this.contactoLabel = contactoLabel;
        this.endGuideLine = endGuideLine;
        this.include = include;
        this.introText = introText;
        this.menuScroll = menuScroll;
        this.reportFailure = reportFailure;
        this.requestServiceEmploteMail = requestServiceEmploteMail;
        this.requestServiceEmployeMailLabel = requestServiceEmployeMailLabel;
        this.requestServiceEmployeNumber = requestServiceEmployeNumber;
        this.requestServiceEmployeNumberLabel = requestServiceEmployeNumberLabel;
        this.requestServiceEmployeeName = requestServiceEmployeeName;
        this.requestServiceEmployeeNameLabel = requestServiceEmployeeNameLabel;
        this.root = root;
        this.serviceLineImage = serviceLineImage;
        this.showReports = showReports;
        this.space = space;
        this.startGuideLine = startGuideLine;
        this.topGuideLine = topGuideLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceLineMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceLineMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than the parent.
        // Attachment, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.activity_service_line_main, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceLineMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each break jumps past the return to the error code, and id still holds the id that was
        // just tried.
        missingId: {
            // Lookup order decides the report. If both backSection and topGuideLine are missing,
            // the message names backSection, because it is checked first and the search stops
            // there.
            id = R.id.backSection;
            LinearLayout backSection = ViewBindings.findChildViewById(rootView, id);
            if (backSection == null) {
                break missingId;
            }

            id = R.id.bottomGuideLine;
            Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideLine == null) {
                break missingId;
            }

            id = R.id.contactoInfo;
            TextView contactoInfo = ViewBindings.findChildViewById(rootView, id);
            if (contactoInfo == null) {
                break missingId;
            }

            id = R.id.contactoLabel;
            TextView contactoLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactoLabel == null) {
                break missingId;
            }

            id = R.id.endGuideLine;
            Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (endGuideLine == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            // A missing header is reported as include. When found, it is bound at once, before
            // introText is checked.
            if (include == null) {
                break missingId;
            }
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.introText;
            TextView introText = ViewBindings.findChildViewById(rootView, id);
            if (introText == null) {
                break missingId;
            }

            id = R.id.menu_scroll;
            ScrollView menuScroll = ViewBindings.findChildViewById(rootView, id);
            if (menuScroll == null) {
                break missingId;
            }

            id = R.id.reportFailure;
            AppCompatButton reportFailure = ViewBindings.findChildViewById(rootView, id);
            if (reportFailure == null) {
                break missingId;
            }

            // Each employee input is checked just before its label. If both
            // request_service_emplote_mail and its label are gone, the input's id is reported.
            id = R.id.request_service_emplote_mail;
            TextInputEditText requestServiceEmploteMail = ViewBindings.findChildViewById(rootView, id);
            if (requestServiceEmploteMail == null) {
                break missingId;
            }

            id = R.id.request_service_employe_mail_label;
            TextView requestServiceEmployeMailLabel = ViewBindings.findChildViewById(rootView, id);
            if (requestServiceEmployeMailLabel == null) {
                break missingId;
            }

            id = R.id.request_service_employe_number;
            TextInputEditText requestServiceEmployeNumber = ViewBindings.findChildViewById(rootView, id);
            if (requestServiceEmployeNumber == null) {
                break missingId;
            }

            id = R.id.request_service_employe_number_label;
            TextView requestServiceEmployeNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (requestServiceEmployeNumberLabel == null) {
                break missingId;
            }

            id = R.id.request_service_employee_name;
            TextInputEditText requestServiceEmployeeName = ViewBindings.findChildViewById(rootView, id);
            if (requestServiceEmployeeName == null) {
                break missingId;
            }

            id = R.id.request_service_employee_name_label;
            TextView requestServiceEmployeeNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (requestServiceEmployeeNameLabel == null) {
                break missingId;
            }

            // The root is not looked up by id; rootView is cast directly. A root that is not a
            // RelativeLayout throws ClassCastException here, before the remaining ids are checked.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.serviceLineImage;
            ImageView serviceLineImage = ViewBindings.findChildViewById(rootView, id);
            if (serviceLineImage == null) {
                break missingId;
            }

            id = R.id.showReports;
            TextView showReports = ViewBindings.findChildViewById(rootView, id);
            if (showReports == null) {
                break missingId;
            }

            id = R.id.space;
            // A Space draws nothing but is still required; a null here breaks out like any other
            // view.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.startGuideLine;
            Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (startGuideLine == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return means every required view was found.
            id = R.id.topGuideLine;
            Guideline topGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (topGuideLine == null) {
                break missingId;
            }

            // The same RelativeLayout fills both rootView and root, so the private and public
            // references cannot differ.
            return new ActivityServiceLineMainBinding((RelativeLayout) rootView, backSection,
                    bottomGuideLine, contactoInfo, contactoLabel, endGuideLine, binding_include,
                    introText, menuScroll, reportFailure, requestServiceEmploteMail,
                    requestServiceEmployeMailLabel, requestServiceEmployeNumber,
                    requestServiceEmployeNumberLabel, requestServiceEmployeeName,
                    requestServiceEmployeeNameLabel, root, serviceLineImage, showReports, space,
                    startGuideLine, topGuideLine);
        }
        // getResourceName turns the failing id into its package:type/entry name. Throwing here
        // ensures callers never receive a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
