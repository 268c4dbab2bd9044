/*
 * Binds the header_date_item_summary layout, a ConstraintLayout root with two AppCompatTextViews
 * for a date and a year, to typed fields. The inflate overloads create the tree and pass it to
 * bind. bind looks up the date view and then the year view, and returns a binding only if both
 * exist; otherwise it throws an exception naming the first one missing.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class HeaderDateItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txvDateSummary;

  @NonNull
  public final AppCompatTextView txvYearSummary;

  /**
   * Stores the two views found by bind; being private, it is never called with views that skipped
   * the null checks.
   */
  private HeaderDateItemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txvDateSummary, @NonNull AppCompatTextView txvYearSummary) {
    this.rootView = rootView;
    this.txvDateSummary = txvDateSummary;
    this.txvYearSummary = txvYearSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDateItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDateItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends LayoutParams without attaching, and attaching is done by addView only on
    // request.
    View root = inflater.inflate(R.layout.header_date_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDateItemSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With both views absent, txvDateSummary is reported because it is looked up first.
      id = R.id.txvDateSummary;
      AppCompatTextView txvDateSummary = ViewBindings.findChildViewById(rootView, id);
      if (txvDateSummary == null) {
        break missingId;
      }

      id = R.id.txvYearSummary;
      AppCompatTextView txvYearSummary = ViewBindings.findChildViewById(rootView, id);
      if (txvYearSummary == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new HeaderDateItemSummaryBinding((ConstraintLayout) rootView, txvDateSummary,
          txvYearSummary);
    }
    // The message carries the resource name of the id whose lookup failed, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
