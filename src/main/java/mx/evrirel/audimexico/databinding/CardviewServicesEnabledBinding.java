/*
 * Binds the cardview_services_enabled layout, a ConstraintLayout holding two Guidelines and three
 * CardView columns, to typed fields. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up the five children by ID in a fixed order and only then calls the private
 * constructor. An instance exists only if every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewServicesEnabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline buttonSectionGuideLine66;

  @NonNull
  public final Guideline buttonSectionGuideLines33;

  @NonNull
  public final CardView firstColumn;

  @NonNull
  public final CardView secondColumn;

  @NonNull
  public final CardView thirdColumn;

  private CardviewServicesEnabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline buttonSectionGuideLine66,
      @NonNull Guideline buttonSectionGuideLines33, @NonNull CardView firstColumn,
      @NonNull CardView secondColumn, @NonNull CardView thirdColumn) {
    this.rootView = rootView;
    this.buttonSectionGuideLine66 = buttonSectionGuideLine66;
    this.buttonSectionGuideLines33 = buttonSectionGuideLines33;
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
    this.thirdColumn = thirdColumn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewServicesEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewServicesEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the root is added by hand only on request. Because
    // addView is called on parent directly, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_services_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewServicesEnabledBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, and a null result breaks out of this block, leaving id on
    // the missing view. For example, if both guidelines are found but firstColumn is absent, the
    // error names R.id.firstColumn.
    missingId: {
      id = R.id.buttonSectionGuideLine66;
      Guideline buttonSectionGuideLine66 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSectionGuideLine66 == null) {
        break missingId;
      }

      id = R.id.buttonSectionGuideLines33;
      Guideline buttonSectionGuideLines33 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSectionGuideLines33 == null) {
        break missingId;
      }

      id = R.id.firstColumn;
      CardView firstColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.secondColumn;
      CardView secondColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondColumn == null) {
        break missingId;
      }

      id = R.id.thirdColumn;
      CardView thirdColumn = ViewBindings.findChildViewById(rootView, id);
      if (thirdColumn == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here rather than the NullPointerException below.
      return new CardviewServicesEnabledBinding((ConstraintLayout) rootView,
          buttonSectionGuideLine66, buttonSectionGuideLines33, firstColumn, secondColumn,
          thirdColumn);
    }
    // Converts the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
