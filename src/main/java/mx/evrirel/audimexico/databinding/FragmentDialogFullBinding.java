/*
 * Binds fragment_dialog_full, a ConstraintLayout root that holds a FrameLayout and an included
 * header. bind finds both by ID and wraps the included view in its own TemplateHeaderBinding, so
 * callers reach the header's views through include rather than through this class.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class FragmentDialogFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout FrameLayoutDialog;

  /**
   * Holds the nested binding for the included header, not the included View itself.
   */
  @NonNull
  public final TemplateHeaderBinding include;

  private FragmentDialogFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout FrameLayoutDialog, @NonNull TemplateHeaderBinding include) {
    this.rootView = rootView;
    this.FrameLayoutDialog = FrameLayoutDialog;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFullBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.FrameLayout_Dialog;
      FrameLayout FrameLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (FrameLayoutDialog == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, since only the nested bind below needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only once the include exists. Anything it throws propagates straight out, because the
      // missing-ID error below is reached only by a break.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      return new FragmentDialogFullBinding((ConstraintLayout) rootView, FrameLayoutDialog,
          binding_include);
    }
    // With FrameLayout_Dialog absent, id still holds that constant, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
