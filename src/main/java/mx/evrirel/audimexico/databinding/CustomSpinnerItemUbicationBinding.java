/*
 * Wraps the custom_spinner_item_ubication layout, whose root is a lone TextView reachable only
 * through getRoot. Both inflate overloads delegate to bind.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.evrirel.audimexico.R;

public final class CustomSpinnerItemUbicationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomSpinnerItemUbicationBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemUbicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemUbicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by the addView below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner_item_ubication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemUbicationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are checked. Binding fails only on a null view or on a root that is not a
    // TextView.
    return new CustomSpinnerItemUbicationBinding((TextView) rootView);
  }
}
