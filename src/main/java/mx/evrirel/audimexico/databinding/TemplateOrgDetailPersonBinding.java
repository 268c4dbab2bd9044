/*
 * Wraps the template_org_detail_person layout, whose LinearLayout root is the only view exposed.
 * No child is looked up, so bind only checks and casts the root.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.evrirel.audimexico.R;

public final class TemplateOrgDetailPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TemplateOrgDetailPersonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOrgDetailPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOrgDetailPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_org_detail_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOrgDetailPersonBinding bind(@NonNull View rootView) {
    // The @NonNull mark is not enforced at run time, so a null root is caught here with the
    // message rootView. Without this check, it would fail later in a less clear place; a
    // non-LinearLayout root still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TemplateOrgDetailPersonBinding((LinearLayout) rootView);
  }
}
