/*
 * Binds the activity_legales layout: the included header, a second included template, a
 * LinearLayout, a TextView, two TabItems, a TabLayout and a WebView, all under a ConstraintLayout
 * root. inflate produces the tree and passes it to bind. bind looks up each view by id below the
 * root, binds the two includes through their own binding classes, and hands everything to the
 * private constructor. If any lookup finds nothing, bind throws a NullPointerException with the
 * missing view's resource name.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mx.evrirel.audimexico.R;

/**
 * The Class ActivityLegalesBinding used to provide access
 * to the views.
 *
 * @see ViewBinding
 */
public final class ActivityLegalesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TemplateHeaderBinding include;

    @NonNull
    public final LinearLayout linearChecks;

    /**
     * Binding for the template found under not_content_include; like include, it is a nested
     * binding object, not a view.
     */
    @NonNull
    public final TemplateNotContentBinding notContentInclude;

    @NonNull
    public final TextView revokeTerms;

    @NonNull
    public final TabItem standByTabItem;

    @NonNull
    public final TabItem statusTabItem;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final WebView webview;

    /**
     * Receives the two nested bindings rather than their root views; callers reach the included
     * roots through those bindings.
     */
    private ActivityLegalesBinding(@NonNull ConstraintLayout rootView, @NonNull TemplateHeaderBinding include,
                                   @NonNull LinearLayout linearChecks,
                                   @NonNull TemplateNotContentBinding notContentInclude,
                                   @NonNull TextView revokeTerms, @NonNull TabItem standByTabItem,
                                   @NonNull TabItem statusTabItem, @NonNull TabLayout tabLayout,
                                   @NonNull WebView webview) {
        this.rootView = rootView;
        this.include = include;
        this.linearChecks = linearChecks;
        this.notContentInclude = notContentInclude;
        this.revokeTerms = revokeTerms;
        this.standByTabItem = standByTabItem;
        this.statusTabItem = statusTabItem;
        this.tabLayout = tabLayout;
        this.webview = webview;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegalesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated against parent without attaching, so layout parameters suit parent and bind
        // still sees this layout's own root.
        View root = inflater.inflate(R.layout.activity_legales, parent, false);
        // attachToParent true with a null parent fails here, which is why the one-argument inflate
        // always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLegalesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its id.
        int id;
        // Lookups run in field order; the first one that returns null breaks to the throw, leaving
        // id set to that view's id.
        missingId:
        {
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            id = R.id.linearChecks;
            LinearLayout linearChecks = ViewBindings.findChildViewById(rootView, id);
            if (linearChecks == null) {
                break missingId;
            }

            // The id is not_content_include while the field is notContentInclude; only the id
            // takes part in the lookup.
            id = R.id.not_content_include;
            View notContentInclude = ViewBindings.findChildViewById(rootView, id);
            if (notContentInclude == null) {
                break missingId;
            }
            // The second include is bound right after its lookup, before the remaining views are
            // checked.
            TemplateNotContentBinding binding_notContentInclude = TemplateNotContentBinding.bind(notContentInclude);

            id = R.id.revokeTerms;
            TextView revokeTerms = ViewBindings.findChildViewById(rootView, id);
            if (revokeTerms == null) {
                break missingId;
            }

            id = R.id.standByTabItem;
            TabItem standByTabItem = ViewBindings.findChildViewById(rootView, id);
            if (standByTabItem == null) {
                break missingId;
            }

            id = R.id.statusTabItem;
            TabItem statusTabItem = ViewBindings.findChildViewById(rootView, id);
            if (statusTabItem == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Reached after all eight lookups found a view; the cast to ConstraintLayout is the
            // last check and throws ClassCastException if the root is another type.
            return new ActivityLegalesBinding((ConstraintLayout) rootView, binding_include, linearChecks,
                    binding_notContentInclude, revokeTerms, standByTabItem, statusTabItem,
                    tabLayout, webview);
        }
        // For example, if revokeTerms is absent, the include, linearChecks and not_content_include
        // lookups pass, id holds R.id.revokeTerms, and the message ends with its full name in
        // package:id/revokeTerms form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
