/*
 * Binds the template_not_message layout, whose LinearLayout root has no required children. bind
 * therefore looks nothing up; it only checks the root for null, casts it and stores it both as the
 * private root and as linearLayout7.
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

public final class TemplateNotMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout7;

  private TemplateNotMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout7) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNotMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNotMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_not_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNotMessageBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only case checked here, and it is raised
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as linearLayout7, and a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout linearLayout7 = (LinearLayout) rootView;

    return new TemplateNotMessageBinding((LinearLayout) rootView, linearLayout7);
  }
}
