/*
 * Binds the template_lost_category layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds the three required children by id and stores them in final fields
 * next to the LinearLayout root. Callers reach the children through the public fields and the
 * whole tree through getRoot.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateLostCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lostcategoryBack;

  @NonNull
  public final View lostcategoryDivider;

  @NonNull
  public final TextView lostcategoryName;

  private TemplateLostCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lostcategoryBack, @NonNull View lostcategoryDivider,
      @NonNull TextView lostcategoryName) {
    this.rootView = rootView;
    this.lostcategoryBack = lostcategoryBack;
    this.lostcategoryDivider = lostcategoryDivider;
    this.lostcategoryName = lostcategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateLostCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLostCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params.
    // Because the view is added by hand below, a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.template_lost_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateLostCategoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Each id is assigned just before its lookup, so after a break, id names the first missing
    // child in lookup order. For example, a layout without lostcategory_name fails with "Missing
    // required view with ID: mx.evrirel.audimexico:id/lostcategory_name".
    missingId: {
      id = R.id.lostcategory_back;
      ImageView lostcategoryBack = ViewBindings.findChildViewById(rootView, id);
      if (lostcategoryBack == null) {
        break missingId;
      }

      id = R.id.lostcategory_divider;
      View lostcategoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (lostcategoryDivider == null) {
        break missingId;
      }

      id = R.id.lostcategory_name;
      TextView lostcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (lostcategoryName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here even
      // after all three children were found.
      return new TemplateLostCategoryBinding((LinearLayout) rootView, lostcategoryBack,
          lostcategoryDivider, lostcategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
