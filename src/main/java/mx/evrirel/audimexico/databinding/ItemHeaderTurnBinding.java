/*
 * Inflates or wraps the item_header_turn layout, whose ConstraintLayout root is exposed twice, as
 * the root and as the container field, along with two required TextViews. bind casts the root
 * first, then looks up description_empty and title_header in that order, throwing a
 * NullPointerException naming the first missing one.
 */
package mx.evrirel.audimexico.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mx.evrirel.audimexico.R;

public final class ItemHeaderTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one root cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionEmpty;

  @NonNull
  public final TextView titleHeader;

  private ItemHeaderTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView descriptionEmpty,
      @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionEmpty = descriptionEmpty;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_header_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTurnBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException even
    // if both TextViews exist; container has no id of its own to look up.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On a failed lookup the block is left with id still set to that view's id, which the code
    // after the block turns into the error message.
    int id;
    missingId: {
      id = R.id.description_empty;
      TextView descriptionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEmpty == null) {
        break missingId;
      }

      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      return new ItemHeaderTurnBinding((ConstraintLayout) rootView, container, descriptionEmpty,
          titleHeader);
    }
    // With title_header missing, the message reads "Missing required view with ID:
    // <package>:id/title_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
