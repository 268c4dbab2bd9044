/*
 * Binds the cardview_news_horizontal layout: a ConstraintLayout root with a bullet text, a title
 * text, an icon and two Guideline helpers. bind is reached from both inflate overloads or called
 * directly. It finds all five children by id and raises an exception naming the first absent one,
 * so a returned binding carries non-null references.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewNewsHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletNew;

  /**
   * Guideline is a ConstraintLayout helper that anchors constraints without drawing anything; bind
   * still requires both lines to exist, like any visible view.
   */
  @NonNull
  public final Guideline cardviewNewsGuideLine1;

  @NonNull
  public final Guideline cardviewNewsGuideLine2;

  @NonNull
  public final ImageView iconNew;

  @NonNull
  public final TextView titleNew;

  private CardviewNewsHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletNew, @NonNull Guideline cardviewNewsGuideLine1,
      @NonNull Guideline cardviewNewsGuideLine2, @NonNull ImageView iconNew,
      @NonNull TextView titleNew) {
    this.rootView = rootView;
    this.bulletNew = bulletNew;
    this.cardviewNewsGuideLine1 = cardviewNewsGuideLine1;
    this.cardviewNewsGuideLine2 = cardviewNewsGuideLine2;
    this.iconNew = iconNew;
    this.titleNew = titleNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the card itself; with attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cardview_news_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewNewsHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order bulletNew, both guidelines, iconNew, titleNew; id is updated before
    // each search so the throw below reports the right one.
    missingId: {
      id = R.id.bulletNew;
      TextView bulletNew = ViewBindings.findChildViewById(rootView, id);
      if (bulletNew == null) {
        break missingId;
      }

      id = R.id.cardviewNewsGuideLine1;
      // A view with this id that is not a Guideline fails with ClassCastException here instead of
      // the missing-view exception.
      Guideline cardviewNewsGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewNewsGuideLine1 == null) {
        break missingId;
      }

      id = R.id.cardviewNewsGuideLine2;
      Guideline cardviewNewsGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cardviewNewsGuideLine2 == null) {
        break missingId;
      }

      id = R.id.iconNew;
      ImageView iconNew = ViewBindings.findChildViewById(rootView, id);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.titleNew;
      TextView titleNew = ViewBindings.findChildViewById(rootView, id);
      if (titleNew == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new CardviewNewsHorizontalBinding((ConstraintLayout) rootView, bulletNew,
          cardviewNewsGuideLine1, cardviewNewsGuideLine2, iconNew, titleNew);
    }
    // Without iconNew, for example, the message ends in id/iconNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
