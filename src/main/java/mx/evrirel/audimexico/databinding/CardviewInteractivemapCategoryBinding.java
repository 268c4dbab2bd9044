/*
 * Binds the cardview_interactivemap_category layout, a LinearLayout root holding one required
 * AppCompatButton. The inflate overloads build the layout and pass it to bind, which throws
 * NullPointerException naming the button's ID if it is absent, and otherwise wraps the root and
 * the button.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewInteractivemapCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton interactivemapCategoryBtn;

  private CardviewInteractivemapCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton interactivemapCategoryBtn) {
    this.rootView = rootView;
    this.interactivemapCategoryBtn = interactivemapCategoryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewInteractivemapCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewInteractivemapCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent on the next line only when attachToParent is true, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_interactivemap_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewInteractivemapCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labeled block lets a missing view fall through to the shared
    // exception below.
    missingId: {
      id = R.id.interactivemap_category_btn;
      AppCompatButton interactivemapCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (interactivemapCategoryBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found, so a wrong root type
      // fails here with ClassCastException.
      return new CardviewInteractivemapCategoryBinding((LinearLayout) rootView,
          interactivemapCategoryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
