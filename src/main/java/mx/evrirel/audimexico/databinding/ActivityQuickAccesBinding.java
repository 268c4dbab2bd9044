/*
 * Binds the quick access screen layout: a RecyclerView list, a button with its container, an
 * instruction text and an included header. inflate loads R.layout.activity_quick_acces and passes
 * the root to bind. bind checks each required child by ID and wraps the header include in
 * TemplateHeaderBinding before building the binding. A missing child makes bind throw, naming the
 * first one absent in lookup order.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ActivityQuickAccesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accesListRecycler;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final TemplateHeaderBinding include;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvInstructions;

  private ActivityQuickAccesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accesListRecycler, @NonNull ConstraintLayout btnContainer,
      @NonNull TemplateHeaderBinding include, @NonNull AppCompatButton nextBtn,
      @NonNull RelativeLayout root, @NonNull TextView tvInstructions) {
    this.rootView = rootView;
    this.accesListRecycler = accesListRecycler;
    this.btnContainer = btnContainer;
    this.include = include;
    this.nextBtn = nextBtn;
    this.root = root;
    this.tvInstructions = tvInstructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickAccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand, so bind always gets the layout's own
   * root; attachToParent true needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityQuickAccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_acces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickAccesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still holding that view's ID, which skips the return
    // and leads to the exception below.
    missingId: {
      id = R.id.accesListRecycler;
      RecyclerView accesListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accesListRecycler == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      ConstraintLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included header is bound separately, so its children are accessed through this nested
      // binding and not as fields of this class.
      TemplateHeaderBinding binding_include = TemplateHeaderBinding.bind(include);

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // A direct cast with no null check, because the root is the view passed in; a
      // non-RelativeLayout root throws a ClassCastException here instead of the missing-view
      // message.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      return new ActivityQuickAccesBinding((RelativeLayout) rootView, accesListRecycler,
          btnContainer, binding_include, nextBtn, root, tvInstructions);
    }
    // For example, a missing nextBtn reports a resource name of the form package:id/nextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
