/*
 * Wraps the views of the fragment_interactivemap_categories_dialog layout so callers reach them
 * through typed, non-null fields instead of repeated id lookups. Either inflate overload creates
 * the view tree and hands it to bind. Bind resolves every child id in a fixed order and builds the
 * instance only when all nine are present; otherwise it throws, naming the first id it could not
 * find. The root is cast to ConstraintLayout, so the layout's top element must be of that type.
 * Instances hold no other state, and each field keeps pointing at the same view for the binding's
 * lifetime.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import mx.evrirel.audimexico.R;

public final class FragmentInteractivemapCategoriesDialogBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as the layout's top
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton interactivemapCategoriesAccept;

  @NonNull
  public final LinearLayout interactivemapCategoriesBuilds;

  @NonNull
  public final MaterialCheckBox interactivemapCategoriesCheckbox;

  @NonNull
  public final ImageView interactivemapCategoriesClose;

  @NonNull
  public final View interactivemapCategoriesDivider;

  /**
   * Declared as a GridView despite its name, so code that treats it as a RecyclerView will not
   * compile.
   */
  @NonNull
  public final GridView interactivemapCategoriesRecycler;

  @NonNull
  public final TextView interactivemapCategoriesSubtitle;

  @NonNull
  public final TextView interactivemapCategoriesTitle;

  @NonNull
  public final TextView textView5;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup succeeded.
   */
  private FragmentInteractivemapCategoriesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton interactivemapCategoriesAccept,
      @NonNull LinearLayout interactivemapCategoriesBuilds,
      @NonNull MaterialCheckBox interactivemapCategoriesCheckbox,
      @NonNull ImageView interactivemapCategoriesClose, @NonNull View interactivemapCategoriesDivider,
      @NonNull GridView interactivemapCategoriesRecycler,
      @NonNull TextView interactivemapCategoriesSubtitle,
      @NonNull TextView interactivemapCategoriesTitle, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.interactivemapCategoriesAccept = interactivemapCategoriesAccept;
    this.interactivemapCategoriesBuilds = interactivemapCategoriesBuilds;
    this.interactivemapCategoriesCheckbox = interactivemapCategoriesCheckbox;
    this.interactivemapCategoriesClose = interactivemapCategoriesClose;
    this.interactivemapCategoriesDivider = interactivemapCategoriesDivider;
    this.interactivemapCategoriesRecycler = interactivemapCategoriesRecycler;
    this.interactivemapCategoriesSubtitle = interactivemapCategoriesSubtitle;
    this.interactivemapCategoriesTitle = interactivemapCategoriesTitle;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractivemapCategoriesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractivemapCategoriesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Because
    // attachment is false here and done by addView below, the returned view is the inflated
    // layout's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_interactivemap_categories_dialog, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractivemapCategoriesDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // view that was missing. Views are checked in this order and the first absent one stops the
    // search: if both close and title are missing, only close is reported.
    missingId: {
      id = R.id.interactivemap_categories_accept;
      AppCompatButton interactivemapCategoriesAccept = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesAccept == null) {
        break missingId;
      }

      id = R.id.interactivemap_categories_builds;
      LinearLayout interactivemapCategoriesBuilds = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesBuilds == null) {
        break missingId;
      }

      id = R.id.interactivemap_categories_checkbox;
      MaterialCheckBox interactivemapCategoriesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesCheckbox == null) {
        break missingId;
      }

      id = R.id.interactivemap_categories_close;
      ImageView interactivemapCategoriesClose = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesClose == null) {
        break missingId;
      }

      id = R.id.interactivemap_categories_divider;
      View interactivemapCategoriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesDivider == null) {
        break missingId;
      }

      id = R.id.interactivemap_categories_recycler;
      GridView interactivemapCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.interactivemap_categories_subtitle;
      TextView interactivemapCategoriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesSubtitle == null) {
        break missingId;
      }

      id = R.id.interactivemap_categories_title;
      TextView interactivemapCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all nine children were found.
      return new FragmentInteractivemapCategoriesDialogBinding((ConstraintLayout) rootView,
          interactivemapCategoriesAccept, interactivemapCategoriesBuilds,
          interactivemapCategoriesCheckbox, interactivemapCategoriesClose,
          interactivemapCategoriesDivider, interactivemapCategoriesRecycler,
          interactivemapCategoriesSubtitle, interactivemapCategoriesTitle, textView5);
    }
    // Reached only through a break; turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
