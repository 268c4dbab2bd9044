/*
 * Holds typed references to the views of the legal-terms update screen so callers don't have to
 * look them up by id. Both inflate overloads inflate the activity_legales_update layout and pass
 * its root to bind. bind finds each required view under that root in a fixed order and stops with
 * an exception naming the first view it can't find. The two included sections are wrapped in their
 * own binding objects and stored in place of the raw included views. After construction, every
 * field is final and non-null.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

public final class ActivityLegalesUpdateBinding implements ViewBinding {
    /**
     * The top-level view of the layout, which getRoot returns; bind casts the view it is given to
     * ConstraintLayout to fill this.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox acceptConditions;

    @NonNull
    public final TextView acceptConditionsText;

    @NonNull
    public final CheckBox acceptTerms;

    @NonNull
    public final TextView acceptTermsText;

    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final TextView closeSession;

    /**
     * Holds the binding of the included header layout, not the included view itself; bind builds
     * it from the view with id include_legals.
     */
    @NonNull
    public final TemplateHeaderBinding includeLegals;

    @NonNull
    public final LinearLayout linearCheckPrivacy;

    @NonNull
    public final LinearLayout linearCheckTerms;

    @NonNull
    public final LinearLayout linearChecks;

    @NonNull
    public final LinearLayout linearTabLayout;

    /**
     * Holds the binding for the included not_content_include layout, built the same way as
     * includeLegals.
     */
    @NonNull
    public final TemplateNotContentBinding notContentInclude;

    @NonNull
    public final com.google.android.material.tabs.TabItem standByTabItem;

    @NonNull
    public final com.google.android.material.tabs.TabItem statusTabItem;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvTyc;

    /**
     * Found through an id constant from the maps library's R class rather than the app's own R;
     * the lookup matches on the numeric id only.
     */
    @NonNull
    public final WebView webview;

    /**
     * Private, so instances come only from bind, which passes a view for every parameter only
     * after every lookup has succeeded.
     */
    private ActivityLegalesUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox acceptConditions, @NonNull TextView acceptConditionsText,
            @NonNull CheckBox acceptTerms, @NonNull TextView acceptTermsText,
            @NonNull AppCompatButton buttonContinue, @NonNull TextView closeSession,
            @NonNull TemplateHeaderBinding includeLegals,
            @NonNull LinearLayout linearCheckPrivacy, @NonNull LinearLayout linearCheckTerms,
            @NonNull LinearLayout linearChecks, @NonNull LinearLayout linearTabLayout,
            @NonNull TemplateNotContentBinding notContentInclude,
            @NonNull com.google.android.material.tabs.TabItem standByTabItem,
            @NonNull com.google.android.material.tabs.TabItem statusTabItem,
            @NonNull TabLayout tabLayout, @NonNull TextView tvTyc, @NonNull WebView webview) {
        this.rootView = rootView;
        this.acceptConditions = acceptConditions;
        this.acceptConditionsText = acceptConditionsText;
        this.acceptTerms = acceptTerms;
        this.acceptTermsText = acceptTermsText;
        this.buttonContinue = buttonContinue;
        this.closeSession = closeSession;
        this.includeLegals = includeLegals;
        this.linearCheckPrivacy = linearCheckPrivacy;
        this.linearCheckTerms = linearCheckTerms;
        this.linearChecks = linearChecks;
        this.linearTabLayout = linearTabLayout;
        this.notContentInclude = notContentInclude;
        this.standByTabItem = standByTabItem;
        this.statusTabItem = statusTabItem;
        this.tabLayout = tabLayout;
        this.tvTyc = tvTyc;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalesUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegalesUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given; the parent only supplies
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_legales_update, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call fails.
            parent.addView(root);
        }
        // Binding runs after the optional attach, so the returned object references the same views
        // that are now in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLegalesUpdateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup that fails breaks out of this labeled block to the error code below; the
        // only normal exit is the return at the end of the block.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id of the view
            // that was not found.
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

            id = R.id.buttonContinue;
            AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            id = R.id.closeSession;
            TextView closeSession = ViewBindings.findChildViewById(rootView, id);
            if (closeSession == null) {
                break missingId;
            }

            id = R.id.include_legals;
            // Fetched as a plain View because only its nested binding is kept; if the view is
            // missing, bind stops here before the nested bind runs.
            View includeLegals = ViewBindings.findChildViewById(rootView, id);
            if (includeLegals == null) {
                break missingId;
            }
            // The nested bind runs right away, so the header layout's own views are looked up
            // before the remaining views of this screen.
            TemplateHeaderBinding binding_includeLegals = TemplateHeaderBinding.bind(includeLegals);

            id = R.id.linearCheckPrivacy;
            LinearLayout linearCheckPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (linearCheckPrivacy == null) {
                break missingId;
            }

            id = R.id.linearCheckTerms;
            LinearLayout linearCheckTerms = ViewBindings.findChildViewById(rootView, id);
            if (linearCheckTerms == null) {
                break missingId;
            }

            id = R.id.linearChecks;
            LinearLayout linearChecks = ViewBindings.findChildViewById(rootView, id);
            if (linearChecks == null) {
                break missingId;
            }

            id = R.id.linearTabLayout;
            LinearLayout linearTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearTabLayout == null) {
                break missingId;
            }

            id = R.id.not_content_include;
            View notContentInclude = ViewBindings.findChildViewById(rootView, id);
            if (notContentInclude == null) {
                break missingId;
            }
            // Same pattern as the header include: the view is found, wrapped in its own binding,
            // and only the binding is passed on.
            TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

            id = R.id.standByTabItem;
            // TabItem views are looked up by id like any other child; both tab items must be found
            // under the root, or bind stops.
            com.google.android.material.tabs.TabItem standByTabItem = ViewBindings.findChildViewById(rootView, id);
            if (standByTabItem == null) {
                break missingId;
            }

            id = R.id.statusTabItem;
            com.google.android.material.tabs.TabItem statusTabItem = ViewBindings.findChildViewById(rootView, id);
            if (statusTabItem == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvTyc;
            TextView tvTyc = ViewBindings.findChildViewById(rootView, id);
            if (tvTyc == null) {
                break missingId;
            }

            id = com.google.maps.android.R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all 17 child lookups succeed, so a root
            // of another type fails here with a ClassCastException instead of the missing-view
            // message.
            return new ActivityLegalesUpdateBinding((ConstraintLayout) rootView, acceptConditions,
                    acceptConditionsText, acceptTerms, acceptTermsText, buttonContinue,
                    closeSession, binding_includeLegals, linearCheckPrivacy, linearCheckTerms,
                    linearChecks, linearTabLayout, binding_notContentInclude, standByTabItem,
                    statusTabItem, tabLayout, tvTyc, webview);
        }
        // Reached only through a break. For example, if tabLayout is absent, id still holds
        // R.id.tabLayout, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
