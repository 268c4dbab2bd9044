/*
 * Wraps the view tree of the activity_integrity_subdetail layout in an object whose final fields
 * hold its two cards, icons, titles, two lists, a statistics text view, two web views and the
 * nested header binding. Both inflate overloads create the tree and hand it to bind. bind looks up
 * every required view once under the root and passes them all to the private constructor, so the
 * fields stay fixed for the object's lifetime. A layout missing any listed view yields a
 * NullPointerException naming the first missing id, never an object with null fields.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

/**
 * The Class ActivityIntegritySubdetailBinding used to provide access
 * to the views.
 *
 * @see ViewBinding
 */
public final class ActivityIntegritySubdetailBinding implements ViewBinding {

    /**
     * Root of the inflated tree, exposed only through getRoot; bind casts the passed view to
     * RelativeLayout, so the layout's outermost element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cdItemCafe;

    @NonNull
    public final CardView cdItemForo;

    @NonNull
    public final AppCompatImageView imvItemIcon;

    /**
     * Binding for the included header, built from the view found under the include id rather than
     * a plain view reference, so callers reach the header's own views through this object.
     */
    @NonNull
    public final TemplateHeaderBinding include;

    /**
     * Holds the same object as rootView, because bind takes it from the root itself rather than
     * from an id lookup.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RecyclerView rvSections;

    @NonNull
    public final RecyclerView rvSectionsCoffe;

    @NonNull
    public final TextView txvDescEstadistics;

    @NonNull
    public final AppCompatImageView txvItem2Icon;

    @NonNull
    public final AppCompatTextView txvItem2Title;

    @NonNull
    public final AppCompatTextView txvTitleItem;

    @NonNull
    public final View vLineItem;

    @NonNull
    public final WebView wbDescOne;

    @NonNull
    public final WebView wbDescTwo;

    /**
     * Private so that instances only come from bind, which checks every argument for null before
     * calling it.
     */
    private ActivityIntegritySubdetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdItemCafe,
                                              @NonNull CardView cdItemForo, @NonNull AppCompatImageView imvItemIcon,
                                              @NonNull TemplateHeaderBinding include, @NonNull RelativeLayout main,
                                              @NonNull RecyclerView rvSections, @NonNull RecyclerView rvSectionsCoffe,
                                              @NonNull TextView txvDescEstadistics,
                                              @NonNull AppCompatImageView txvItem2Icon,
                                              @NonNull AppCompatTextView txvItem2Title,
                                              @NonNull AppCompatTextView txvTitleItem, @NonNull View vLineItem,
                                              @NonNull WebView wbDescOne, @NonNull WebView wbDescTwo) {
        this.rootView = rootView;
        this.cdItemCafe = cdItemCafe;
        this.cdItemForo = cdItemForo;
        this.imvItemIcon = imvItemIcon;
        this.include = include;
        this.main = main;
        this.rvSections = rvSections;
        this.rvSectionsCoffe = rvSectionsCoffe;
        this.txvDescEstadistics = txvDescEstadistics;
        this.txvItem2Icon = txvItem2Icon;
        this.txvItem2Title = txvItem2Title;
        this.txvTitleItem = txvTitleItem;
        this.vLineItem = vLineItem;
        this.wbDescOne = wbDescOne;
        this.wbDescTwo = wbDescTwo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller sets it as content or adds it somewhere.
     */
    @NonNull
    public static ActivityIntegritySubdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    @NonNull
    public static ActivityIntegritySubdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters that fit parent
        // without attaching, and it returns the layout's own root; attaching is left to addView
        // below, so bind always receives that root and not the parent.
        View root = inflater.inflate(R.layout.activity_integrity_subdetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, not a container holding it, since the lookups
     * search below it and the cast applies to it.
     */
    @NonNull
    public static ActivityIntegritySubdetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its id.
        int id;
        // Labeled block: each failed lookup leaves with break, skipping the return and falling
        // through to the exception below while id still holds the id that failed.
        missingId:
        {
            id = R.id.cdItemCafe;
            CardView cdItemCafe = ViewBindings.findChildViewById(rootView, id);
            if (cdItemCafe == null) {
                break missingId;
            }

            id = R.id.cdItemForo;
            CardView cdItemForo = ViewBindings.findChildViewById(rootView, id);
            if (cdItemForo == null) {
                break missingId;
            }

            id = R.id.imvItemIcon;
            AppCompatImageView imvItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvItemIcon == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The lookup of the included view only proves it exists; the header's inner views are
            // bound by TemplateHeaderBinding.bind.
            TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

            // The root is not looked up by id because the lookups here search below the root; this
            // cast is the only check, and a root of another type throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.rvSections;
            RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
            if (rvSections == null) {
                break missingId;
            }

            id = R.id.rvSectionsCoffe;
            RecyclerView rvSectionsCoffe = ViewBindings.findChildViewById(rootView, id);
            if (rvSectionsCoffe == null) {
                break missingId;
            }

            id = R.id.txvDescEstadistics;
            TextView txvDescEstadistics = ViewBindings.findChildViewById(rootView, id);
            if (txvDescEstadistics == null) {
                break missingId;
            }

            id = R.id.txvItem2Icon;
            AppCompatImageView txvItem2Icon = ViewBindings.findChildViewById(rootView, id);
            if (txvItem2Icon == null) {
                break missingId;
            }

            id = R.id.txvItem2Title;
            AppCompatTextView txvItem2Title = ViewBindings.findChildViewById(rootView, id);
            if (txvItem2Title == null) {
                break missingId;
            }

            id = R.id.txvTitleItem;
            AppCompatTextView txvTitleItem = ViewBindings.findChildViewById(rootView, id);
            if (txvTitleItem == null) {
                break missingId;
            }

            id = R.id.vLineItem;
            View vLineItem = ViewBindings.findChildViewById(rootView, id);
            if (vLineItem == null) {
                break missingId;
            }

            id = R.id.wbDescOne;
            WebView wbDescOne = ViewBindings.findChildViewById(rootView, id);
            if (wbDescOne == null) {
                break missingId;
            }

            id = R.id.wbDescTwo;
            WebView wbDescTwo = ViewBindings.findChildViewById(rootView, id);
            if (wbDescTwo == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view, so every field of the new
            // binding is non-null.
            return new ActivityIntegritySubdetailBinding((RelativeLayout) rootView, cdItemCafe,
                    cdItemForo, imvItemIcon, binding_include, main, rvSections, rvSectionsCoffe,
                    txvDescEstadistics, txvItem2Icon, txvItem2Title, txvTitleItem, vLineItem,
                    wbDescOne, wbDescTwo);
        }
        // Turns the failed id into its full resource name; for example, if only rvSectionsCoffe is
        // absent, every earlier lookup succeeds, id is R.id.rvSectionsCoffe, and the message ends
        // with a name of the form package:id/rvSectionsCoffe.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
