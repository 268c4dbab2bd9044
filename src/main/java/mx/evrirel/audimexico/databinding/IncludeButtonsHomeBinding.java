/*
 * Binds the include_buttons_home layout, a ConstraintLayout root with two Guidelines, three
 * CardViews and one ImageButton, to typed fields. The inflate overloads create the tree and pass
 * it to bind. bind resolves the six children in field order, throws on the first one missing, and
 * otherwise builds the binding. Every public field is therefore set to a view that exists in the
 * tree.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class IncludeButtonsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Guidelines are bound and required like the visible views, so a missing guideline makes
   * bind throw.
   */
  @NonNull
  public final Guideline buttonSectionGuideLines33;

  @NonNull
  public final Guideline buttonSectionGuideLines66;

  @NonNull
  public final CardView ideasHomeBtn;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final CardView menuHomeBtn;

  @NonNull
  public final CardView routesHomeBtn;

  /**
   * Private and unchecked; it trusts bind to supply six non-null children and a ConstraintLayout
   * root.
   */
  private IncludeButtonsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonSectionGuideLines33, @NonNull Guideline buttonSectionGuideLines66,
      @NonNull CardView ideasHomeBtn, @NonNull ImageButton imageButton,
      @NonNull CardView menuHomeBtn, @NonNull CardView routesHomeBtn) {
    this.rootView = rootView;
    this.buttonSectionGuideLines33 = buttonSectionGuideLines33;
    this.buttonSectionGuideLines66 = buttonSectionGuideLines66;
    this.ideasHomeBtn = ideasHomeBtn;
    this.imageButton = imageButton;
    this.menuHomeBtn = menuHomeBtn;
    this.routesHomeBtn = routesHomeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeButtonsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeButtonsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached with the parent's LayoutParams. It is attached only by the
    // addView below, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.include_buttons_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeButtonsHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is buttonSectionGuideLines33, buttonSectionGuideLines66, ideasHomeBtn,
      // imageButton, menuHomeBtn, routesHomeBtn. If imageButton and routesHomeBtn are both absent,
      // imageButton is reported.
      id = R.id.buttonSectionGuideLines33;
      Guideline buttonSectionGuideLines33 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSectionGuideLines33 == null) {
        break missingId;
      }

      id = R.id.buttonSectionGuideLines66;
      Guideline buttonSectionGuideLines66 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSectionGuideLines66 == null) {
        break missingId;
      }

      id = R.id.ideasHomeBtn;
      // Each lookup result is cast to its declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of yielding null.
      CardView ideasHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ideasHomeBtn == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.menuHomeBtn;
      CardView menuHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuHomeBtn == null) {
        break missingId;
      }

      id = R.id.routesHomeBtn;
      CardView routesHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (routesHomeBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast still throws if the layout root
      // is not a ConstraintLayout.
      return new IncludeButtonsHomeBinding((ConstraintLayout) rootView, buttonSectionGuideLines33,
          buttonSectionGuideLines66, ideasHomeBtn, imageButton, menuHomeBtn, routesHomeBtn);
    }
    // The id left by the failed lookup is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
