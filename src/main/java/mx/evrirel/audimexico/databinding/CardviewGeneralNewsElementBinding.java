/*
 * Binds the views of the cardview_general_news_element layout into final, non-null fields. Either
 * inflate overload builds the layout and hands its root to bind. bind resolves six child IDs in
 * order and throws on the first one missing, so a returned binding always holds every view. The
 * container field is the root itself, not a child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class CardviewGeneralNewsElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletNew;

  /**
   * The same object as the root: bind casts the root view to ConstraintLayout to fill it, so it
   * needs no ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateNew;

  @NonNull
  public final TextView heartCountNew;

  @NonNull
  public final ImageView heartIconNew;

  @NonNull
  public final ImageView iconNew;

  @NonNull
  public final TextView titleNew;

  private CardviewGeneralNewsElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletNew, @NonNull ConstraintLayout container, @NonNull TextView dateNew,
      @NonNull TextView heartCountNew, @NonNull ImageView heartIconNew, @NonNull ImageView iconNew,
      @NonNull TextView titleNew) {
    this.rootView = rootView;
    this.bulletNew = bulletNew;
    this.container = container;
    this.dateNew = dateNew;
    this.heartCountNew = heartCountNew;
    this.heartIconNew = heartIconNew;
    this.iconNew = iconNew;
    this.titleNew = titleNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewGeneralNewsElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewGeneralNewsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added to parent on the next line
    // only when asked, which makes a null parent with attachToParent set to true throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.cardview_general_news_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewGeneralNewsElementBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing. The first
    // failure breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.bulletNew;
      TextView bulletNew = ViewBindings.findChildViewById(rootView, id);
      if (bulletNew == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout, and only after bulletNew was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dateNew;
      TextView dateNew = ViewBindings.findChildViewById(rootView, id);
      if (dateNew == null) {
        break missingId;
      }

      id = R.id.heartCountNew;
      TextView heartCountNew = ViewBindings.findChildViewById(rootView, id);
      if (heartCountNew == null) {
        break missingId;
      }

      id = R.id.heartIconNew;
      ImageView heartIconNew = ViewBindings.findChildViewById(rootView, id);
      if (heartIconNew == null) {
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

      // Only reached after all six children were found.
      return new CardviewGeneralNewsElementBinding((ConstraintLayout) rootView, bulletNew,
          container, dateNew, heartCountNew, heartIconNew, iconNew, titleNew);
    }
    // The message carries the full resource name of the missing ID, for example
    // mx.evrirel.audimexico:id/dateNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
