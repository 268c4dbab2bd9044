/*
 * Binds the single_item_summary layout, which has a ConstraintLayout root containing a
 * LinearLayout and two AppCompatTextView labels. The inflate overloads load the layout, attach it
 * only on request and delegate to bind. bind resolves lnContainer, txvConceptSummary and
 * txvDescSummary in that order, and throws on the first one it cannot find. On success the four
 * views are fixed in final fields for the life of the binding.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class SingleItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final AppCompatTextView txvConceptSummary;

  @NonNull
  public final AppCompatTextView txvDescSummary;

  private SingleItemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lnContainer, @NonNull AppCompatTextView txvConceptSummary,
      @NonNull AppCompatTextView txvDescSummary) {
    this.rootView = rootView;
    this.lnContainer = lnContainer;
    this.txvConceptSummary = txvConceptSummary;
    this.txvDescSummary = txvDescSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false and a separate addView lets a parent shape layout params without attaching;
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.single_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lnContainer;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      // The labels are typed as AppCompatTextView, so the layout has to supply that class or a
      // subclass for these ids.
      id = R.id.txvConceptSummary;
      AppCompatTextView txvConceptSummary = ViewBindings.findChildViewById(rootView, id);
      if (txvConceptSummary == null) {
        break missingId;
      }

      // Reached only when both earlier lookups succeeded; a miss here leaves id set to
      // txvDescSummary.
      id = R.id.txvDescSummary;
      AppCompatTextView txvDescSummary = ViewBindings.findChildViewById(rootView, id);
      if (txvDescSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SingleItemSummaryBinding((ConstraintLayout) rootView, lnContainer,
          txvConceptSummary, txvDescSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
