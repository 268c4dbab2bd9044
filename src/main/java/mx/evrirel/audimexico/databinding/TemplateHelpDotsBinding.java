/*
 * Binds the template_help_dots layout: a LinearLayout root, exposed both by getRoot and as
 * helpContainer, and two ImageViews found by id. inflate builds the tree and calls bind. bind
 * looks up helpBtn1 and then helpBtn2, and throws naming the first one missing. The binding only
 * holds these final references.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class TemplateHelpDotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView helpBtn1;

  @NonNull
  public final ImageView helpBtn2;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout helpContainer;

  private TemplateHelpDotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView helpBtn1,
      @NonNull ImageView helpBtn2, @NonNull LinearLayout helpContainer) {
    this.rootView = rootView;
    this.helpBtn1 = helpBtn1;
    this.helpBtn2 = helpBtn2;
    this.helpContainer = helpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHelpDotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHelpDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind both searches and casts.
    View root = inflater.inflate(R.layout.template_help_dots, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHelpDotsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before helpBtn2, so when both are missing the message names helpBtn1.
      id = R.id.helpBtn1;
      ImageView helpBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn1 == null) {
        break missingId;
      }

      id = R.id.helpBtn2;
      ImageView helpBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn2 == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a LinearLayout throws ClassCastException here,
      // not the missing-view exception.
      LinearLayout helpContainer = (LinearLayout) rootView;

      // rootView and helpContainer are the same view, passed in twice.
      return new TemplateHelpDotsBinding((LinearLayout) rootView, helpBtn1, helpBtn2,
          helpContainer);
    }
    // Only reached via break; id is the button whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
